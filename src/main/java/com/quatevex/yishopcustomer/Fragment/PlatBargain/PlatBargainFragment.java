/*
 * Drives the bargain index screen, which has a goods grid, a banner header, the user's own running
 * bargains and two tabs whose index is sent as finish_type. refreshData posts the tab, the page
 * and an optional shop id. onDataLoaded applies the header styling and list layout once, then
 * refreshes the own-bargain list and the goods page on every reply. A goods tap opens the goods
 * screen, starts a bargain, or for goods with options posts add-to-cart so that an attribute
 * picker can be opened from the reply. A shared CountDownTask feeds the goods adapter and is
 * cancelled in onDestroy.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.platbargain.OwnBargainAdapter;
import com.quatevex.yishopcustomer.Adapter.platbargain.PlatBargainGoodsAdapter;
import com.quatevex.yishopcustomer.Fragment.AttributeFragment;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.AddToCartModel.ResponseAddToCartModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainIndexModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.quatevex.yishopcustomer.View.SpacingItemDecoration;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.ViewModel.BannerBean;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import lib.countdown.core.timer.CountDownTask;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlatBargainFragment extends CommonSimpleListFragment {
    /**
     * Created in initCountDownTask and handed to the goods adapter. It is released, and detached
     * from the adapter, in onDestroy.
     */
    CountDownTask countDownTask;

    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.ll_bargaing)
    View ll_bargaing;
    @BindView(R.id.ll_bargaing_title)
    View ll_bargaing_title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.own_bargain_recyclerView)
    public RecyclerView own_bargain_recyclerView;
    @BindView(R.id.tv_tab_one)
    public TextView tv_tab_one;
    @BindView(R.id.tv_tab_two)
    public TextView tv_tab_two;

    private OwnBargainAdapter ownBargainAdapter;
    /**
     * Holds 0 or 1 and is set only by selectTab. It is sent as finish_type and copied to the
     * adapter's pageType, and in onClick only tab 0 lets a goods tap start a bargain.
     */
    private int tabIndex = 0;
    /**
     * Set on the first successful reply so the banner, colours, padding, item decoration and
     * layout manager are applied once; otherwise every page would add one more decoration.
     */
    boolean headerLoaded = false;
    private PlatBargainGoodsAdapter bargainGoodsAdapter;

    /**
     * Read from the launching intent; "0" makes refreshData use the alternate index URL.
     */
    private String type;
    /**
     * Optional and read from the launching intent; it is sent only when non-empty.
     */
    private String shopId;
    /**
     * goodsId and skuId are stored in onClick just before addToCart, because showAttributeDialog,
     * which runs from that reply, reads these fields.
     */
    private String goodsId;
    private String skuId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_plat_bargain;
    }

    private void startGoodsActivity(String goodsId, String skuId) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        // When skuId is null the extra is left out, so the goods screen gets only the goods id.
        if (skuId != null) {
            intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        }
        startActivity(intent);
    }

    /**
     * The goods list and the attribute picker pass an empty barId, and the own-bargain list passes
     * that bargain's bar_id.
     */
    private void startBargainInfo(String skuId, String barId, String propVids) {
        PlatBargainInfoFragment.start(getContext(), skuId, barId, propVids, null);
    }

    private void addToCart(String goodsId) {
        // Only goods_id is posted. The reply is read just for sku_open, prop_open and the SKU,
        // spec and property data behind the picker.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_ADD_TO_CART, HttpRequestType.HTTP_ADD_TO_CART.getCode(), RequestMethod.POST);
        httpRequest.showLoading = true;
        httpRequest.add("goods_id", goodsId);
        addRequest(httpRequest);
    }


    private void initCountDownTask() {
        // Needs bargainGoodsAdapter to have been created by createAdapter already, or this call
        // fails on null.
        countDownTask = CountDownTask.create();
        bargainGoodsAdapter.setCountDownTask(countDownTask);
    }

    private void selectTab(int index) {
        tabIndex = index;
        switch (index) {
            case 0:
                tv_tab_one.setSelected(true);
                tv_tab_two.setSelected(false);
                break;
            case 1:
                tv_tab_one.setSelected(false);
                tv_tab_two.setSelected(true);
                break;
        }
        // Paging restarts at page 1 with one known page, and onDataLoaded then sets totalPages
        // from the reply's page_count.
        pageIndex = 1;
        totalPages = 1;
        refreshData();
    }

    ///处理添加到购物车返回的结果
    private void handleAddToCartResult(String responseString) {
        ResponseParser.parse(responseString, ResponseAddToCartModel.class, new ResponseParser.ResponseCallback<ResponseAddToCartModel>() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(ResponseAddToCartModel model) {
                // The flags arrive as strings with "1" meaning on; if neither is on, a successful
                // reply does nothing further.
                if ("1".equals(model.data.sku_open) || "1".equals(model.data.prop_open)) {
                    showAttributeDialog(model);  //显示勾选商品属性框
                }
            }
        }, true);
    }

    ///释放资源
    private void releaseRequests() {
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        if (bargainGoodsAdapter != null) {
            bargainGoodsAdapter.setCountDownTask(null);
        }
    }

    ///取消砍价
    private void cancelBargain(String barId) {
        // bar_id comes from the message of the timeout event, and the reply only produces a toast
        // in handleCancelResult.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_BARGAIN_CANCEL,
                HttpRequestType.HTTP_CANCEL.getCode());
        httpRequest.add("bar_id", barId);
        addRequest(httpRequest);
    }

    ///处理取消结果
    private void handleCancelResult(String responseString) {
        ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public void onSuccess(CommonModel model) {
                showToast(model.message);
            }
        }, true);
    }

    ///显示商品属性选择框
    private void showAttributeDialog(ResponseAddToCartModel responseAddToCartModel) {
        ArrayList<SkuModel> skuList = new ArrayList<SkuModel>();
        Map<String, SkuModel> responseSkuList = responseAddToCartModel.data.sku_list;
        // A missing sku_list, spec_list or prop_list becomes an empty list, so the picker never
        // receives null lists.
        if (responseSkuList != null) {
            for (Map.Entry<String, SkuModel> skuModelEntry : responseSkuList.entrySet()) {
                // Only the map's values are kept, in the map's iteration order; the lookup by the
                // entry's key returns the same value as the entry itself.
                skuList.add(responseAddToCartModel.data.sku_list.get(skuModelEntry.getKey()));
            }
        }
        ArrayList<SpecificationModel> specificationList = new ArrayList<SpecificationModel>();
        List<SpecificationModel> specListContainer = responseAddToCartModel.data.spec_list;
        if (specListContainer != null) {
            specificationList.addAll(specListContainer);
        }

        ArrayList<PropModel> propList = new ArrayList<>();
        List<PropModel> propListContainer = responseAddToCartModel.data.prop_list;
        if (propListContainer != null) {
            propList.addAll(propListContainer);
        }

        // skuId and goodsId are the fields stored by the last goods tap that went through
        // addToCart.
        Intent intent = AttributeFragment.createIntent(
                getContext(),
                skuList,
                specificationList,
                propList, skuId, goodsId, AttributeFragment.TYPE_BUY_NOW);

        intent.putExtra(RequestKey.KEY_IS_STOCK.getValue(), responseAddToCartModel.data.show_goods_stock);

        // Request code 0 is the code that onActivityResult sends on to handleAttributeResult.
        startActivityForResult(intent, 0);
    }

    ///处理属性选择框返回的结果
    private void handleAttributeResult(Intent data) {
        // A missing intent or a missing result ends the handling quietly.
        if (data == null) {
            return;
        }
        ResultModel resultModel = data.getParcelableExtra(RequestKey.KEY_RESULT.getValue());
        if (resultModel == null) {
            return;
        }
        // Only a RESULT_TYPE_BUY_NOW result continues, passing the picked skuId and prop_vids with
        // an empty barId.
        if (resultModel.resultType.equals("RESULT_TYPE_BUY_NOW")) {
            startBargainInfo(resultModel.skuId, "", resultModel.prop_vids);   //开始砍价
        }

    }

    public static void start(Context context) {
        Intent intent = new Intent();
        // No sign-in extra is set here; login is checked inside onClick for goods taps only.
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseString) {
        // Only add-to-cart and cancel replies are handled here; every other request code,
        // including the list refresh, goes to the base class.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_ADD_TO_CART:
                handleAddToCartResult(responseString);
                break;
            case HTTP_CANCEL:
                handleCancelResult(responseString);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseString);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        bargainGoodsAdapter = new PlatBargainGoodsAdapter();
        // The adapter reports clicks to this fragment's onClick, which reads the view type and
        // position back from the clicked view.
        bargainGoodsAdapter.clickListener = this;
        return bargainGoodsAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // This two-column grid is only the starting layout, since onDataLoaded replaces it once
        // the list style is known.
        return new androidx.recyclerview.widget.GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        type = getActivity().getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());  //获取砍价商品的类型
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());  //获取店铺SHOPID

        //更改默认的更新动画
        ((androidx.recyclerview.widget.SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();

        //初始化banners
        banner.setAutoPlay(true);
        banner.setLoop(true);
        banner.setIndicatorColor(Color.WHITE);
        banner.setIndicatorConfig(new BannerIndicatorConfig(2, null));

        //初始化砍价信息
        ownBargainAdapter = new OwnBargainAdapter();
        ownBargainAdapter.clickListener = this;
        own_bargain_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        own_bargain_recyclerView.setAdapter(ownBargainAdapter);
        own_bargain_recyclerView.setNestedScrollingEnabled(false);    //取消嵌套纵向滑动

        //初始化选择状态
        selectTab(0);

        //绑定句柄到商品列表适配器
        initCountDownTask();
    }

    @Override
    public void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, PlatBargainIndexModel.class, new ResponseParser.ResponseCallback<PlatBargainIndexModel>() {
            @Override
            public void onSuccess(PlatBargainIndexModel model) {
                // Updated on every reply, because the page count depends on the tab and the
                // filters.
                totalPages = model.data.page.page_count;

                if (!headerLoaded) {
                    headerLoaded = true;

                    getActivity().setTitle(model.data.bargain_index_title);
                    //背景颜色
                    if (!StringUtil.isEmpty(model.data.not_bargain_bg_color)) {
                        // Color.parseColor throws IllegalArgumentException on text it cannot
                        // parse, so the value must be a colour string such as "#RRGGBB".
                        bg.setBackgroundColor(Color.parseColor(model.data.not_bargain_bg_color));
                    }

                    //初始化上面的轮播图
                    if (!StringUtil.isEmpty(model.data.slide_list)) {
                        List<BannerBean> bannerBeans = new ArrayList<>();
                        for (PlatBargainIndexModel.DataBean.SlideListBean slideModel : model.data.slide_list) {
                            // Adding the current time as a query string makes each image URL
                            // differ between loads, so an image cached from an earlier load is not
                            // reused.
                            BannerBean bannerBean = new BannerBean(slideModel.image + "?" + System.currentTimeMillis(), slideModel.link);
                            bannerBeans.add(bannerBean);
                        }
                        banner.setVisibility(View.VISIBLE);
                        banner.setPages(bannerBeans);
                    } else {
                        banner.setVisibility(View.GONE);
                    }

                    //盒子间隙
                    if (!StringUtil.isEmpty(model.data.bargain_page_margin)) {
                        // The margin is in dp and is parsed with Float.parseFloat, which throws on
                        // non-numeric text; for example "10" becomes 10dp of padding on all four
                        // sides.
                        int space = ViewUtils.dpToPx(getActivity(), Float.parseFloat(model.data.bargain_page_margin));
                        mRecyclerView.setPadding(space, space, space, space);
                    }

                    int pageMargin = 0;
                    if (!StringUtil.isEmpty(model.data.bargain_goods_margin)) {
                        pageMargin = ViewUtils.dpToPx(getContext(), Float.parseFloat(model.data.bargain_goods_margin));
                        bargainGoodsAdapter.itemPadding = ViewUtils.dpToPx(getContext(), 5);
                    }

                    // Example: a goods margin of "10" gives dp(10) − dp(5) from itemPadding, about
                    // dp(5) of decoration. With no goods margin, pageMargin is 0 and the
                    // difference is clamped to 0 below.
                    int itemDecorationLength = pageMargin - bargainGoodsAdapter.itemPadding;

                    itemDecorationLength = itemDecorationLength < 0 ? 0 : itemDecorationLength;

                    SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(itemDecorationLength, false);

                    //设置列表样式（分为列表和网格）
                    if ("0".equals(model.data.bargain_list_style)) {
                        androidx.recyclerview.widget.LinearLayoutManager manager = new androidx.recyclerview.widget.LinearLayoutManager(getActivity());
                        manager.setOrientation(RecyclerView.VERTICAL);
                        mRecyclerView.setLayoutManager(manager);
                    } else {
                        spacingItemDecoration.setFooterCount(0);

                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                        mRecyclerView.setLayoutManager(layoutManager);

                    }

                    mRecyclerView.addItemDecoration(spacingItemDecoration);
                    mRecyclerView.setAdapter(bargainGoodsAdapter);
                }

                //自己的砍价列表
                if (!StringUtil.isEmpty(model.data.bar_list)) {
                    ll_bargaing.setVisibility(View.VISIBLE);
                    if (!StringUtil.isEmpty(model.data.yes_bargain_bg_color)) {
                        ll_bargaing_title.setBackgroundColor(Color.parseColor(model.data.yes_bargain_bg_color));
                    }
                    // The adapter receives the server's current time together with the rows.
                    ownBargainAdapter.currentServerTime = model.data.context.current_time;
                    ownBargainAdapter.setList(model.data.bar_list);
                } else {
                    ll_bargaing.setVisibility(View.GONE);
                }

                // The style fields and the tab are copied on every reply, so they match the latest
                // response before setListData binds the rows.
                bargainGoodsAdapter.layoutType = model.data.bargain_list_style;
                bargainGoodsAdapter.shadowStyle = model.data.bargain_goods_style1;
                bargainGoodsAdapter.borderStyle = model.data.bargain_goods_style2;
                bargainGoodsAdapter.pageType = tabIndex;
                bargainGoodsAdapter.currentServerTime = model.data.context.current_time;
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0: {
                // Cancelled and other non-OK results from the picker are ignored.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                handleAttributeResult(data);
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }


    }

    @Override
    public void onClick(View v) {
        //禁止双击操作，防止出现打开两层
        if (ViewUtils.isFastClick()) {
            return;
        }

        // The view type and the list position are both read back from the clicked view itself.
        ViewType viewType = ViewUtils.getViewType(v);
        int position = StringUtil.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_GOODS:
                // Only goods taps require login; the continue and image branches do not check it.
                if (!AppState.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                PlatBargainIndexModel.DataBean.BargainGoodsBean bargainGoodsBean = bargainGoodsAdapter.getItem(position);

                if (tabIndex == 0) {
                    // multi_store_open_enable is an int here with 1 meaning on, while BarListBean
                    // holds it as a boolean.
                    if (1 == bargainGoodsBean.multi_store_open_enable) {
                        startGoodsActivity(bargainGoodsBean.goods_id, bargainGoodsBean.sku_id);  //跳转到商品
                    } else {
                        // Goods with SKU or property options go through add-to-cart so that
                        // options can be picked; other goods start with the listed SKU, an empty
                        // barId and empty prop_vids.
                        if (bargainGoodsBean.sku_open || bargainGoodsBean.prop_open) {
                            goodsId = bargainGoodsBean.goods_id;
                            skuId = bargainGoodsBean.sku_id;
                            addToCart(goodsId);
                        } else {
                            startBargainInfo(bargainGoodsBean.sku_id, "", "");
                        }
                    }
                } else {
                    startGoodsActivity(bargainGoodsBean.goods_id, bargainGoodsBean.sku_id);  //跳转到商品
                }
                break;
            case VIEW_TYPE_CONTINUE:
                PlatBargainIndexModel.DataBean.BarListBean barBean = ownBargainAdapter.getItem(position);

                if (barBean.multi_store_open_enable) {
                    startGoodsActivity(barBean.goods_id, barBean.sku_id);  //跳转到商品
                } else {
                    startBargainInfo(barBean.sku_id, barBean.bar_id, barBean.prop_vids);   //继续砍价
                }
                break;
            case VIEW_TYPE_VIEW_IMAGE:
                // This branch takes the goods from extra info attached to the view, not from the
                // adapter by position.
                PlatBargainIndexModel.DataBean.BargainGoodsBean bargainGoodsBean1 = ViewUtils.getExtraInfo(v, PlatBargainIndexModel.DataBean.BargainGoodsBean.class);
                startGoodsActivity(bargainGoodsBean1.goods_id, bargainGoodsBean1.sku_id);  //跳转到商品
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled and detached only after the base class has finished its own
        // teardown.
        releaseRequests();
    }

    @Override
    public void onEvent(EventMessage messageEvent) {
        switch (EventType.fromValue(messageEvent.getType())) {
            case EVENT_TIME_OUT:
                // The event message carries the bar_id of the bargain that timed out. The list
                // then returns to tab 0 with a loading indicator.
                cancelBargain(messageEvent.getMessage());  //发起取消请求
                needReload = true;
                selectTab(0);
                pageIndex = 1;
                refreshData();
                break;
            case EVENT_REFRESH_PLAT_BARGAIN:
                selectTab(0);
                needReload = true;
                pageIndex = 1;
                refreshData();
                break;
            default:
                super.onEvent(messageEvent);
                break;
        }
    }

    @OnClick({R.id.ll_tab_one, R.id.ll_tab_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_one:
                selectTab(0);
                break;
            case R.id.ll_tab_two:
                selectTab(1);
                break;
        }
    }

    @Override
    public void refreshData() {
        // type "0" selects the alternate endpoint, and every other value, null included, uses the
        // default index URL.
        String url = "0".equals(type) ? ApiUrls.API_BARGAIN_INDEX_TYPE_ZERO : ApiUrls.API_BARGAIN_INDEX;
        HttpRequest request = new HttpRequest(url, getRefreshRequestCode());
        // finish_type is the tab index, 0 or 1, and page[cur_page] is the inherited pageIndex.
        request.add("finish_type", tabIndex);
        request.add("page[cur_page]", pageIndex);
        if (!StringUtil.isEmpty(shopId)) {
            request.add("shop_id", shopId);
        }
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
