/*
 * Lists points-mall goods page by page, ten per request, under a sort bar with four tabs. The
 * sort, order and keyword fields are shared by refreshData, changeSort and showSort. A tab click
 * updates them, redraws the bar's selected states, resets to page 1 and reloads. Each response
 * sets totalPages, lets onMallLoaded show the banner on the first page, and hands the goods to
 * setListData. Tapping a goods row opens GoodsIntegralActivity. Subclasses can override
 * canExchange and onMallLoaded to change what is listed and how the banner is handled.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.GoodsIntegralActivity;
import com.quatevex.yishopcustomer.Adapter.IntegralGoodsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Integral.IntegralMallModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 可兑换: the points-mall goods the user's points can pay, sorted by default, exchange count,
 * points or shelf time (a second tap on a sort turns its order). IntegralMallFragment shows all
 * goods the same way.
 */
public class ConvertibleFragment extends CommonSimpleListFragment {

    /**
     * Bound from the layout named by getLayoutResId. Each sort tab has a container, a label, and
     * up and down arrow images whose selected state marks asc and desc.
     */
    @BindView(R.id.fragment_integral_sort_default)
    View fragment_integral_sort_default;
    @BindView(R.id.fragment_integral_sort_exchange_amount)
    View fragment_integral_sort_exchange_amount;
    @BindView(R.id.fragment_integral_sort_integral_value)
    View fragment_integral_sort_integral_value;
    @BindView(R.id.fragment_integral_sort_shelf_time)
    View fragment_integral_sort_shelf_time;
    @BindView(R.id.fragment_integral_sort_default_textview)
    TextView fragment_integral_sort_default_textview;
    @BindView(R.id.fragment_integral_sort_exchange_amount_textView)
    TextView fragment_integral_sort_exchange_amount_textView;
    @BindView(R.id.fragment_integral_sort_integral_value_textview)
    TextView fragment_integral_sort_integral_value_textview;
    @BindView(R.id.fragment_integral_sort_shelf_time_textview)
    TextView fragment_integral_sort_shelf_time_textview;
    @BindView(R.id.fragment_integral_sort_exchange_amount_imageview_top)
    ImageView fragment_integral_sort_exchange_amount_imageview_top;
    @BindView(R.id.fragment_integral_sort_integral_value_imageview_top)
    ImageView fragment_integral_sort_integral_value_imageview_top;
    @BindView(R.id.fragment_integral_sort_shelf_time_imageview_top)
    ImageView fragment_integral_sort_shelf_time_imageview_top;
    @BindView(R.id.fragment_integral_sort_exchange_amount_imageview)
    ImageView fragment_integral_sort_exchange_amount_imageview;
    @BindView(R.id.fragment_integral_sort_integral_value_imageview)
    ImageView fragment_integral_sort_integral_value_imageview;
    @BindView(R.id.fragment_integral_sort_shelf_time_imageview)
    ImageView fragment_integral_sort_shelf_time_imageview;
    @BindView(R.id.relativeLayout_empty)
    View relativeLayout_empty;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bannerLayout)
    View bannerLayout;

    /**
     * Sort field sent as "sort": empty (default), exchange_number, goods_integral or add_time.
     */
    protected String sort = "";
    /**
     * Starts at "desc"; changeSort flips it only when the same non-default tab is tapped again.
     */
    protected String order = "desc";
    /**
     * Sent as keyword with every request; this class leaves it empty.
     */
    protected String keyword = "";
    protected IntegralGoodsAdapter goodsAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_convertible;
    }

    /**
     * "1" lists only the goods the user can pay.
     */
    protected String canExchange() {
        return "1";
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        goodsAdapter = new IntegralGoodsAdapter();
        goodsAdapter.onClickListener = this;
        return goodsAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The title is set only when the hosting activity has none, so a title already given by
        // the caller is kept.
        if (getActivity().getTitle() == null || getActivity().getTitle().length() == 0) {
            getActivity().setTitle(R.string.convertible);
        }
        fragment_integral_sort_default_textview.setText(R.string.sortDefault);
        fragment_integral_sort_exchange_amount_textView.setText(R.string.sortExchangeAmount);
        // The points tab is labelled with the app's configured points name rather than a fixed
        // string.
        fragment_integral_sort_integral_value_textview.setText(AppState.getInstance().integralName);
        fragment_integral_sort_shelf_time_textview.setText(R.string.sortShelfTime);
        // All four tab containers report to onClick, which maps each view id to a sort field.
        for (View tab : new View[]{fragment_integral_sort_default, fragment_integral_sort_exchange_amount,
                fragment_integral_sort_integral_value, fragment_integral_sort_shelf_time}) {
            tab.setOnClickListener(this);
        }
        // IntegralMallFragment's binding has neither view.
        if (relativeLayout_empty != null) {
            relativeLayout_empty.setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
        }
        // showSort runs before the first load, so the default tab is already selected when the
        // list appears.
        showSort();
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_INTEGRAL_MALL, getRefreshRequestCode());
        request.add("sort", sort);
        request.add("order", order);
        request.add("keyword", keyword);
        request.add("can_exchange", canExchange());
        // IntegralMallActivity opened from a shop's points lists that shop's goods.
        String shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        if (shopId != null) {
            request.add("shop_id", shopId);
        }
        // pageIndex comes from the base list class; page_size is fixed at 10.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        // The loading indicator shows only when needReload is set, for example after a sort
        // change. The flag is cleared at once, so following requests load quietly unless it is set
        // again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, IntegralMallModel.class, new ResponseParser.ResponseCallback<IntegralMallModel>() {
            @Override
            public void onSuccess(IntegralMallModel model) {
                // totalPages is taken from the reply's page_count before the goods are handed to
                // the list.
                totalPages = model.data.page.page_count;
                onMallLoaded(model.data);
                setListData(model.data.list);
            }
        }, true);
    }

    protected void onMallLoaded(IntegralMallModel.DataBean data) {
        // The banner is refilled only on page 1 and only when the reply has banners, so loading
        // later pages leaves it as it was.
        if (pageIndex == 1 && !StringUtil.isEmpty(data.banner)) {
            // The wrapper is shown only if this layout binds it.
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.VISIBLE);
            }
            banner.setPages(data.banner);
        }
    }

    private void changeSort(String newSort) {
        // Tapping the active tab again flips the order, so add_time desc becomes add_time asc.
        // Tapping another tab starts that tab at desc, and the default tab (empty sort) never
        // flips and always resets to desc.
        if (newSort.equals(sort) && !newSort.isEmpty()) {
            order = "desc".equals(order) ? "asc" : "desc";
        } else {
            order = "desc";
        }
        sort = newSort;
        showSort();
        // A new sort restarts from page 1 and shows the loading indicator.
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    /**
     * The chosen sort is selected; its arrow shows the order.
     */
    private void showSort() {
        // The default tab has no arrows and is selected whenever sort is empty.
        fragment_integral_sort_default_textview.setSelected(sort.isEmpty());
        showSort("exchange_number", fragment_integral_sort_exchange_amount_textView, fragment_integral_sort_exchange_amount_imageview_top, fragment_integral_sort_exchange_amount_imageview);
        showSort("goods_integral", fragment_integral_sort_integral_value_textview, fragment_integral_sort_integral_value_imageview_top, fragment_integral_sort_integral_value_imageview);
        showSort("add_time", fragment_integral_sort_shelf_time_textview, fragment_integral_sort_shelf_time_imageview_top, fragment_integral_sort_shelf_time_imageview);
    }

    private void showSort(String field, TextView text, ImageView up, ImageView down) {
        // With sort "goods_integral" and order "asc", that tab's label and up arrow are selected,
        // while its down arrow and the other two tabs' views are not.
        boolean selected = field.equals(sort);
        text.setSelected(selected);
        up.setSelected(selected && "asc".equals(order));
        down.setSelected(selected && "desc".equals(order));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_integral_sort_default:
                changeSort("");
                break;
            case R.id.fragment_integral_sort_exchange_amount:
                changeSort("exchange_number");
                break;
            case R.id.fragment_integral_sort_integral_value:
                changeSort("goods_integral");
                break;
            case R.id.fragment_integral_sort_shelf_time:
                changeSort("add_time");
                break;
            default:
                // Any other click is treated as a goods row when its view type says so; the goods
                // id travels with the view as its extra info.
                if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_GOODS) {
                    Intent intent = new Intent(getContext(), GoodsIntegralActivity.class);
                    intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), ViewUtils.getExtraInfo(v, String.class));
                    startActivity(intent);
                } else {
                    super.onClick(v);
                }
                break;
        }
    }
}
