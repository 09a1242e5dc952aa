/*
 * Lists the signed-in user's reviews under four filter tabs. The selected tab picks the
 * comment_rank sent with the paging parameters to USER_COMMENT_LIST, and a tab change resets to
 * page 1 and reloads. onDataLoaded takes paging and tab counts from the reply and turns each
 * review into three adapter rows: a title, an item row and a divider. It also keeps each review in
 * a list, so onClick can map the position of a clicked item row back to its review and open
 * GoodsActivity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.ReviewListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.ReviewList.ReviewGoodsInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.ReviewList.ReviewListModel;
import com.quatevex.yishopcustomer.ResponseModel.ReviewList.ReviewTitleModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价：全部/好评/中评/差评四个页签，每条为评分、购买时间和商品、评价内容（USER_COMMENT_LIST，需登录）。
 * 点商品打开商品页。
 */
public class ReviewListFragment extends CommonSimpleListFragment {
    @BindView(R.id.fragment_review_list_all_comment_textView)
    TextView mAllCommentTextView;
    @BindView(R.id.fragment_review_list_favourable_comment_textView)
    TextView mFavourableCommentTextView;
    @BindView(R.id.fragment_review_list_moderate_comment_textView)
    TextView mModerateCommentTextView;
    @BindView(R.id.fragment_review_list_negative_comment_textView)
    TextView mNegativeCommentTextView;

    /**
     * 页签的评价类型：0 全部，1 好评，3 中评，4 差评
     */
    private static final String[] RANKS = {"0", "1", "3", "4"};
    /**
     * Tab names in the same order as tabs() and RANKS; onDataLoaded appends counts to them.
     */
    private static final String[] NAMES = {"全部", "好评", "中评", "差评"};

    /**
     * Index shared by tabs(), RANKS and NAMES.
     */
    private int selectedTab = 0;
    /**
     * Loaded reviews in adapter order, one entry for every three rows; onClick uses it to find a
     * review's goods_id.
     */
    private final List<ReviewListModel.ReviewModel> reviews = new ArrayList<>();

    /**
     * Opens the list inside ShellActivity by fragment name and marks sign-in as required with the
     * string value true.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ReviewListFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "我的评价");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_review_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        ReviewListAdapter reviewAdapter = new ReviewListAdapter();
        // The adapter reports row clicks to this fragment's onClick.
        reviewAdapter.onClickListener = this;
        return reviewAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(Color.WHITE);
        TextView[] tabs = tabs();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setText(NAMES[i]);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // The tab colours are set first, then the first page is loaded.
        showTabs();
        refreshData();
    }

    private TextView[] tabs() {
        return new TextView[]{mAllCommentTextView, mFavourableCommentTextView, mModerateCommentTextView, mNegativeCommentTextView};
    }

    private void selectTab(int index) {
        // Tapping the tab that is already selected does nothing and triggers no reload.
        if (index == selectedTab) {
            return;
        }
        selectedTab = index;
        showTabs();
        // Resets to page 1 before loading, so onDataLoaded clears the old reviews for the new
        // filter.
        pageIndex = 1;
        refreshData();
    }

    private void showTabs() {
        TextView[] tabs = tabs();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == selectedTab ? AppState.getInstance().getPrimaryColor() : Color.DKGRAY);
        }
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.USER_COMMENT_LIST, getRefreshRequestCode());
        request.add("comment_rank", RANKS[selectedTab]);
        request.add("page[cur_page]", pageIndex);
        // Ten reviews are requested per page.
        request.add("page[page_size]", 10);
        // setNeedLogin(true) marks this request as one that needs login.
        request.setNeedLogin(true);
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String data) {
        ReviewListModel model = JsonUtils.fromJson(data, ReviewListModel.class);
        totalPages = model.data.page.page_count;
        // The server's current page replaces the local page index, and it decides below whether
        // stored reviews are cleared.
        pageIndex = model.data.page.cur_page;
        if (model.data.comment_counts != null) {
            TextView[] tabs = tabs();
            // Counts are applied by position in tab order; if fewer counts arrive than there are
            // tabs, the rest keep their old labels. Example: counts 12, 8, 3, 1 show 全部(12),
            // 好评(8), 中评(3), 差评(1).
            for (int i = 0; i < tabs.length && i < model.data.comment_counts.size(); i++) {
                tabs[i].setText(NAMES[i] + "(" + model.data.comment_counts.get(i) + ")");
            }
        }
        if (pageIndex == 1) {
            // Clearing on page 1 keeps the stored reviews in step with a restarted list.
            reviews.clear();
        }
        List<Object> rows = new ArrayList<>();
        if (model.data.list != null) {
            for (ReviewListModel.ReviewModel review : model.data.list) {
                reviews.add(review);
                ReviewTitleModel title = new ReviewTitleModel();
                // A review with an empty desc_mark is shown with a mark of 5.
                title.desc_mark = StringUtil.isEmpty(review.desc_mark) ? "5" : review.desc_mark;
                title.score_desc = review.score_desc;
                title.order_add_time = review.order_add_time;
                rows.add(title);

                ReviewGoodsInfoModel goods = new ReviewGoodsInfoModel();
                goods.goods_name = review.goods_name;
                goods.goods_image = review.goods_image;
                goods.spec_info = review.spec_info;
                goods.time = review.comment_time;
                goods.message = review.comment_desc;
                // Null comment images become an empty list.
                goods.images = review.comment_images == null ? new ArrayList<>() : review.comment_images;
                rows.add(goods);
                // Each review always adds exactly three rows, and the division by 3 in onClick
                // relies on that.
                rows.add(new DividerModel());
            }
        }
        setListData(rows);
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.getViewType(v) == com.quatevex.yishopcustomer.constants.ViewType.VIEW_TYPE_GIFT) {
            // 商品行在每条评价的第二行
            int review = StringUtil.getPosition(v) / 3;
            // Positions beyond the stored reviews are ignored, and no activity opens.
            if (review >= 0 && review < reviews.size()) {
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), reviews.get(review).goods_id);
                startActivity(intent);
            }
            return;
        }
        // Clicks on anything other than an item row go to the parent.
        super.onClick(v);
    }
}
