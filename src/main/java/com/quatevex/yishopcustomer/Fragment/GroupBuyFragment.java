/*
 * Lists group-buy activities under a banner, fetched from the group-buy index for one state at a
 * time: running ("1") or not yet started ("0"). Four tab views are built, a pair in the header row
 * and an identical pair in a floating row. Selecting any tab marks every tab with the same tag,
 * stores the state and reloads. The response fills the banner and the list. Tapping an activity
 * opens its goods with the activity id, plus the shop id when this screen was opened for one shop.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.yishopcustomer.ResponseModel.GroupBuy.GroupBuyModel;
import com.quatevex.yishopcustomer.ResponseModel.GroupBuy.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import butterknife.BindView;

/**
 * 团购: the banner and the group-buy activities running now or starting soon (two tabs, also
 * floating); an activity opens its goods (GroupBuyListFragment). With a shop id only that shop's.
 */
public class GroupBuyFragment extends CommonSimpleListFragment {

    @BindView(R.id.fragment_group_buy_tab)
    LinearLayout fragment_group_buy_tab;
    @BindView(R.id.fragment_group_buy_tab_float)
    LinearLayout fragment_group_buy_tab_float;
    @BindView(R.id.activity_appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * 1 running, 0 not started, sent as is_start.
     */
    private String isStart = "1";
    private String shopId;
    /**
     * Header tabs sit at 0 and 1, floating copies at 2 and 3; selectTab walks all four, so every
     * slot must be filled before it first runs, which initRecyclerView does before calling it.
     */
    private final TextView[] tabs = new TextView[4];

    /**
     * The button label reads the fragment's current isStart when a row is bound, so rows bound
     * after a tab switch show the label for the new state.
     */
    private final BaseQuickAdapter<GroupBuyModel, BaseViewHolder> actAdapter =
            new BaseQuickAdapter<GroupBuyModel, BaseViewHolder>(R.layout.fragment_index_group_buy_list_item) {
                @Override
                protected void convert(BaseViewHolder holder, GroupBuyModel act) {
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(act.act_img), holder.getView(R.id.item_group_buy_goods_thumbImageView));
                    holder.setText(R.id.item_group_buy_goods_nameTextView, act.act_name);
                    holder.setText(R.id.item_group_buy_goods_actPriceTextView, act.min_price);
                    holder.setText(R.id.item_goods_buy_sales, "已售" + act.total_sale_count);
                    holder.setText(R.id.item_group_buy_button, "1".equals(isStart) ? "去团购" : "即将开始");
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; null or empty means no shop filter, and both the request and the click
        // intent then leave the shop id out.
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        getActivity().setTitle(R.string.groupBuy);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_buy;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The item is looked up in actAdapter by the clicked position, so the intent carries the
        // act_id of the activity shown in that row.
        actAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = GroupBuyListFragment.newIntent(getContext());
            intent.putExtra(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), actAdapter.getItem(position).act_id);
            if (!StringUtil.isEmpty(shopId)) {
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
            }
            startActivity(intent);
        });
        return actAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Each pair uses the same tag values "1" and "0", which is how selectTab keeps a header
        // tab and its floating copy selected together.
        tabs[0] = addTab(fragment_group_buy_tab, R.string.groupBuyRunning, "1");
        tabs[1] = addTab(fragment_group_buy_tab, R.string.groupBuyComing, "0");
        tabs[2] = addTab(fragment_group_buy_tab_float, R.string.groupBuyRunning, "1");
        tabs[3] = addTab(fragment_group_buy_tab_float, R.string.groupBuyComing, "0");
        // Hidden until the listener below sees -offset reach the total scroll range; the offset !=
        // 0 check keeps it hidden when that range is zero, where offset 0 and range 0 would
        // otherwise pass.
        fragment_group_buy_tab_float.setVisibility(View.GONE);
        // The floating tabs stand in for the header's once the banner has scrolled away.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBar, offset) ->
                fragment_group_buy_tab_float.setVisibility(-offset >= appBar.getTotalScrollRange() && offset != 0 ? View.VISIBLE : View.GONE));
        // Starts on the running tab; this also sends the first request, with the loading
        // indicator, because selectTab sets needReload.
        selectTab("1");
    }

    /**
     * Builds an equal-width tab (width 0, weight 1, 44dp tall) in the given row; its tag is the
     * is_start value, and clicking it calls selectTab even if it is already selected, which
     * reloads.
     */
    private TextView addTab(LinearLayout parent, int title, String value) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(colorManager.getSelectedDefaultColors());
        tab.setTag(value);
        tab.setOnClickListener(v -> selectTab(value));
        parent.addView(tab, new LinearLayout.LayoutParams(0, ViewUtils.dpToPx(getContext(), 44), 1));
        return tab;
    }

    /**
     * Selects by value rather than by view, so both copies of a tab change. It then resets to page
     * 1 and asks for the loading indicator before requesting.
     */
    private void selectTab(String value) {
        for (TextView tab : tabs) {
            tab.setSelected(value.equals(tab.getTag()));
        }
        isStart = value;
        pageIndex = 1;
        needReload = true;
        refreshData();
    }

    @Override
    public void refreshData() {
        // Only is_start and the optional shop_id are sent, with no paging fields; load-more is
        // turned off above.
        HttpRequest request = new HttpRequest(ApiUrls.API_GROUP_BUY_INDEX, getRefreshRequestCode());
        request.add("is_start", isStart);
        if (!StringUtil.isEmpty(shopId)) {
            request.add("shop_id", shopId);
        }
        // needReload is used up here, so only the first request after it is set shows loading;
        // later calls that do not set it again run without the indicator.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // An empty or absent slide list hides the banner instead of giving it no pages.
                if (!StringUtil.isEmpty(model.data.slide_list)) {
                    banner.setPages(model.data.slide_list);
                } else {
                    banner.setVisibility(View.GONE);
                }
                setListData(model.data.group_buy_list);
            }
        }, true);
    }
}
