/*
 * Shows a shop's customer reviews as a paged list, with a header of shop scores and filter tabs.
 * initRecyclerView reads the shop ID and endpoint from the arguments and calls refreshData. The
 * response arrives in onDataLoaded, which parses it and updates paging; buildCommentList then
 * flattens each review into consecutive rows (author, body, then follow-ups in time order) and
 * hands them to the base list. On the first page the header is rebuilt by addTopView, which tags
 * every tab with a review type and a tab index. onClick reads those tags back into selectedType
 * and selectedPosition, resets to page 1 and requests again, so these two fields carry the filter
 * from the click to the request and on to the next header.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Adapter.ShopEvaluateAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentDataModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentUserInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsCommentDescModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.EvaluateTopModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.View.StarBar;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import app.resources.base.HttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paging state (pageIndex, totalPages), needReload, emptyModel, mRecyclerView and the request
 * plumbing are inherited rather than declared here.
 */
public class ShopEvaluateFragment extends CommonSimpleListFragment {
    /**
     * Last parsed response. It stays null until the first load succeeds, which onHiddenChanged
     * uses to tell whether the first request still needs to be made.
     */
    protected CommentModel commentModel = null;

    private String shopId;
    private String url;
    private ShopEvaluateAdapter adapter;
    /**
     * Review type sent as the type request parameter. It is also the index of that tab's count in
     * comment_counts: for example, 2 asks for good reviews and comment_counts.get(2) is their
     * count. The default 0 matches the All tab.
     */
    private int selectedType = 0;   //1：晒单 2：好评 3:中评 4：差评
    /**
     * Index of the highlighted tab in header order All, Good, Middle, Bad, Image (0 to 4). It
     * differs from selectedType; for example, the image tab is position 4 but type 1.
     */
    private int selectedPosition = 0;

    /**
     * Packs the shop ID, request URL and store URL into the arguments bundle. initRecyclerView
     * reads the first two back, so an instance built without this factory has null arguments
     * there.
     */
    public static ShopEvaluateFragment newInstance(String storeUrl, String shopId, String url) {
        ShopEvaluateFragment fragment = new ShopEvaluateFragment();
        Bundle args = new Bundle();
        args.putString(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        args.putString(RequestKey.KEY_URL.getValue(), url);
        args.putString(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        // Shown when there are no rows; the white background matches the recycler view colour set
        // in initRecyclerView.
        emptyModel.emptyTitle = getString(R.string.emptyGoodsCommentTitle);
        emptyModel.bgColor = "#FFFFFF";
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Kept in a field because addTopView and onClick use it. Pointing its listener at this
        // fragment sends the clicks it forwards to onClick, where image taps are handled.
        adapter = new ShopEvaluateAdapter();
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Tells the base list that refresh is off; in this class new data is requested only
        // through refreshData.
        return false;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(Color.WHITE);

        // The request built by refreshData uses url and shopId, so the refreshData call below must
        // stay after these reads.
        Bundle bundle = getArguments();
        shopId = bundle.getString(RequestKey.KEY_REQUEST_SHOP_ID.getValue());
        url = bundle.getString(RequestKey.KEY_URL.getValue());
        // Keeps the header visible while the empty view is shown, so the filter tabs stay
        // reachable when a filter has no reviews.
        adapter.setHeaderWithEmptyEnable(true);
        refreshData();
    }

    @Override
    protected void onDataLoaded(String data) {
        // Paging is taken from the server's response rather than counted locally, so pageIndex
        // becomes whatever page the server says it returned. buildCommentList relies on this to
        // decide whether to rebuild the header.
        CommentModel responseModel = JsonUtils.fromJson(data, CommentModel.class);
        totalPages = responseModel.data.page.page_count;
        pageIndex = responseModel.data.page.cur_page;

        commentModel = responseModel;
        buildCommentList(responseModel.data);
    }

    private void buildCommentList(CommentDataModel dataModel) {
        List listData = new ArrayList<>();
        // Only the first page carries the header; later pages just add rows. Counts are read by
        // review type, so comment_counts [120, 15, 100, 12, 8] gives All 120, Image 15, Good 100,
        // Middle 12 and Bad 8. The list needs at least five entries, or get throws.
        if (pageIndex == 1) {
            EvaluateTopModel topModel = new EvaluateTopModel();
            topModel.selectedPosition = selectedPosition;
            topModel.logistics_score = dataModel.shop_info.shop.logistics_score;
            topModel.desc_score = dataModel.shop_info.shop.desc_score;
            topModel.service_score = dataModel.shop_info.shop.service_score;
            topModel.send_score = dataModel.shop_info.shop.send_score;
            topModel.allEvaluateNum = dataModel.comment_counts.get(0);//全部评论数
            topModel.goodEvaluateNum = dataModel.comment_counts.get(2);//好评
            topModel.middleEvaluateNum = dataModel.comment_counts.get(3);//中评
            topModel.badEvaluateNum = dataModel.comment_counts.get(4);//差评
            topModel.imageEvaluateNum = dataModel.comment_counts.get(1);//晒图评论数
            addTopView(topModel);
        }
        if (!ViewUtils.isNull(dataModel)) {
            for (CommentItemModel itemModel : dataModel.list) {
                // Each review expands into consecutive rows: always an author row, then an
                // optional body row, then one row per timed follow-up.
                CommentUserInfoModel commentUserInfoModel = new CommentUserInfoModel();
                commentUserInfoModel.headimg = itemModel.headimg;
                // The nickname field is used when it is non-empty; otherwise the user name field
                // is shown, even if it is empty too.
                if (!StringUtil.isEmpty(itemModel.nickname_encrypt)) {
                    commentUserInfoModel.userName = itemModel.nickname_encrypt;
                } else {
                    commentUserInfoModel.userName = itemModel.user_name_encrypt;
                }
                commentUserInfoModel.rank_img = itemModel.rank_img;
                commentUserInfoModel.is_anonymous = itemModel.is_anonymous;
                listData.add(commentUserInfoModel);

                // A body row is added when there is text or images, so a review with only images
                // still gets a row.
                if (!StringUtil.isEmpty(itemModel.comment_desc) || !StringUtil.isEmpty(itemModel.comment_images)) {
                    GoodsCommentDescModel commentDescModel = new GoodsCommentDescModel();
                    commentDescModel.value = itemModel.comment_desc;
                    commentDescModel.time = itemModel.comment_time;
                    commentDescModel.goodsSpec = itemModel.spec_info;
                    commentDescModel.image = itemModel.comment_images;
                    listData.add(commentDescModel);
                }
                //用于排序
                List<Integer> sortTime = new ArrayList<>();
                // Zero and null times count as absent, so a follow-up with text but no time never
                // gets a row.
                if (!ViewUtils.isNull(itemModel.seller_reply_time) && itemModel.seller_reply_time != 0) {
                    sortTime.add(itemModel.seller_reply_time);
                }
                if (!ViewUtils.isNull(itemModel.add_time) && itemModel.add_time != 0) {
                    sortTime.add(itemModel.add_time);
                }
                if (!ViewUtils.isNull(itemModel.user_reply_time) && itemModel.user_reply_time != 0) {
                    sortTime.add(itemModel.user_reply_time);
                }

                if (!StringUtil.isEmpty(sortTime)) {
                    Integer[] integers = sortTime.toArray(new Integer[0]);
                    // Ascending bubble sort over at most three values. For example, seller 300,
                    // added 100 and buyer 200 become [100, 200, 300].
                    for (int i = integers.length - 1; i > 0; i--) {
                        for (int j = 1; j <= i; j++) {
                            if (integers[j - 1] > integers[j]) {
                                int temp = integers[j - 1];
                                integers[j - 1] = integers[j];
                                integers[j] = temp;
                            }
                        }
                    }

                    sortTime = new ArrayList<>();
                    sortTime = Arrays.asList(integers);

                    // For each sorted time, emits the follow-up that owns it. With the example
                    // above, the rows come out as added review, buyer reply, seller reply. Each
                    // row gets a label prefix, and only the added review carries images.
                    for (int i = 0; i < sortTime.size(); i++) {
                        GoodsCommentDescModel commentDescModel = new GoodsCommentDescModel();
                        if (!ViewUtils.isNull(itemModel.seller_reply_time) && itemModel.seller_reply_time != 0) {
                            if (sortTime.get(i) == itemModel.seller_reply_time) {
                                commentDescModel.time = itemModel.seller_reply_time;
                                commentDescModel.value = "[卖家回复]：" + itemModel.seller_reply_desc;
                                listData.add(commentDescModel);
                            }
                        }
                        if (!ViewUtils.isNull(itemModel.add_time) && itemModel.add_time != 0) {
                            if (sortTime.get(i) == itemModel.add_time) {
                                commentDescModel.time = itemModel.add_time;
                                commentDescModel.value = "[追加评价]：" + itemModel.add_comment_desc;
                                commentDescModel.image = itemModel.add_images;
                                listData.add(commentDescModel);
                            }
                        }
                        if (!ViewUtils.isNull(itemModel.user_reply_time) && itemModel.user_reply_time != 0) {
                            if (sortTime.get(i) == itemModel.user_reply_time) {
                                commentDescModel.time = itemModel.user_reply_time;
                                commentDescModel.value = "[买家回复]：" + itemModel.user_reply_desc;
                                listData.add(commentDescModel);
                            }
                        }
                    }
                }
            }
        }
        // Hands the flat rows to the base list, including when no review was found.
        setListData(listData);
    }

    private void addTopView(EvaluateTopModel evaluateInfoModel) {
        // Clears the previous header first, because every page-1 load (including each tab switch)
        // calls this again and would otherwise stack headers.
        adapter.removeAllHeaderView();
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_evaluate_top, null, false);
        TextView totalStarTextView = topView.findViewById(R.id.shop_evalute_top_tv_total_evaluate);
        //描述相符
        StarBar despStarBar = topView.findViewById(R.id.shop_evaluate_despStar);
        TextView despStarTextView = topView.findViewById(R.id.shop_evaluate_despTextView);
        //服务态度
        StarBar serviceStarBar = topView.findViewById(R.id.shop_evaluate_serviceStar);
        TextView serviceStarTextView = topView.findViewById(R.id.shop_evaluate_serviceTextView);
        //发货速度
        StarBar deliveryStarBar = topView.findViewById(R.id.shop_evaluate_deliveryStar);
        TextView deliveryStarTextView = topView.findViewById(R.id.shop_evaluate_deliveryTextView);
        //选项卡
        TextView allEvaluateTextView = topView.findViewById(R.id.evaluateAllTextView);
        TextView goodEvaluateTextView = topView.findViewById(R.id.evaluateGoodTextView);
        TextView mediumEvaluateTextView = topView.findViewById(R.id.evaluateMiddleTextView);
        TextView badEvaluateTextView = topView.findViewById(R.id.evaluateBadTextView);
        TextView imageEvaluateTextView = topView.findViewById(R.id.evaluateImageTextView);
        //计算总星
        float ratings = (Float.valueOf(evaluateInfoModel.desc_score) + Float.valueOf(evaluateInfoModel.service_score) + Float.valueOf(evaluateInfoModel.send_score)) / 3;
        totalStarTextView.setText(new DecimalFormat("0.00").format(ratings));
        despStarBar.setStarMark(Float.valueOf(evaluateInfoModel.desc_score));
        despStarTextView.setText(evaluateInfoModel.desc_score);
        serviceStarBar.setStarMark(Float.valueOf(evaluateInfoModel.service_score));
        serviceStarTextView.setText(evaluateInfoModel.service_score);
        deliveryStarBar.setStarMark(Float.valueOf(evaluateInfoModel.send_score));
        deliveryStarTextView.setText(evaluateInfoModel.send_score);
        allEvaluateTextView.setText("全部 " + evaluateInfoModel.allEvaluateNum);
        goodEvaluateTextView.setText("好评 " + evaluateInfoModel.goodEvaluateNum);
        mediumEvaluateTextView.setText("中评 " + evaluateInfoModel.middleEvaluateNum);
        badEvaluateTextView.setText("差评 " + evaluateInfoModel.badEvaluateNum);
        imageEvaluateTextView.setText("晒图 " + evaluateInfoModel.imageEvaluateNum);
        /** 设置标签颜色 **/
        allEvaluateTextView.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        goodEvaluateTextView.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        mediumEvaluateTextView.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        badEvaluateTextView.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        imageEvaluateTextView.setTextColor(ColorManager.getInstance().getSelectedDefaultColors());
        /** 设置所有为未选中 **/
        allEvaluateTextView.setSelected(false);
        goodEvaluateTextView.setSelected(false);
        mediumEvaluateTextView.setSelected(false);
        badEvaluateTextView.setSelected(false);
        imageEvaluateTextView.setSelected(false);
        // A position outside 0 to 4 leaves every tab unselected.
        switch (evaluateInfoModel.selectedPosition) {
            case 0:
                allEvaluateTextView.setSelected(true);
                break;
            case 1:
                goodEvaluateTextView.setSelected(true);
                break;
            case 2:
                mediumEvaluateTextView.setSelected(true);
                break;
            case 3:
                badEvaluateTextView.setSelected(true);
                break;
            case 4:
                imageEvaluateTextView.setSelected(true);
                break;
            default:
                break;
        }
        // Each tab stores its view type, its review type as extra info, and its tab position, and
        // onClick reads these back. The extra info must equal the comment_counts index used above,
        // and the position must match the cases of the switch.
        allEvaluateTextView.setOnClickListener(this);
        ViewUtils.setViewType(allEvaluateTextView, ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(allEvaluateTextView, 0);
        StringUtil.setPosition(allEvaluateTextView, 0);
        goodEvaluateTextView.setOnClickListener(this);
        ViewUtils.setViewType(goodEvaluateTextView, ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(goodEvaluateTextView, 2); // 点击事件中拿选中的Evaluate.type
        StringUtil.setPosition(goodEvaluateTextView, 1);
        mediumEvaluateTextView.setOnClickListener(this);
        ViewUtils.setViewType(mediumEvaluateTextView, ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(mediumEvaluateTextView, 3); // 点击事件中拿选中的Evaluate.type
        StringUtil.setPosition(mediumEvaluateTextView, 2);
        badEvaluateTextView.setOnClickListener(this);
        ViewUtils.setViewType(badEvaluateTextView, ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(badEvaluateTextView, 4); // 点击事件中拿选中的Evaluate.type
        StringUtil.setPosition(badEvaluateTextView, 3);
        imageEvaluateTextView.setOnClickListener(this);
        ViewUtils.setViewType(imageEvaluateTextView, ViewType.VIEW_TYPE_TAB);
        StringUtil.setExtraInfo(imageEvaluateTextView, 1); // 点击事件中拿选中的Evaluate.type
        StringUtil.setPosition(imageEvaluateTextView, 4);
        adapter.addHeaderView(topView);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks, as judged by ViewUtils.isFastClick, are dropped, so a double tap on
        // a tab sends one request.
        if (ViewUtils.isFastClick()) return;
        ViewType viewType = ViewUtils.getViewType(view);
        int position = StringUtil.getPosition(view);
        // The meaning of these values depends on the view type. For tabs, tag is the review type
        // and position is the tab index. For images, tag is the adapter row index and position is
        // the image index within that row.
        int tag = StringUtil.getExtraInfo(view);
        switch (viewType) {
            case VIEW_TYPE_VIEW_IMAGE:
                // Assumes the row at index tag is a description row holding the image list.
                GoodsCommentDescModel goodsCommentDescModel = (GoodsCommentDescModel) (adapter.getItem(tag));
                ImageUtils.startImagePreviewList(getActivity(), goodsCommentDescModel.image, position);
                break;
            case VIEW_TYPE_TAB:
                // Tapping the active tab does nothing. Otherwise the filter is stored and page 1
                // is requested, which also rebuilds the header with the new highlight.
                if (selectedType == tag) return;
                selectedPosition = position;
                selectedType = tag;
                pageIndex = 1;
                refreshData();
                break;
            default:
                // Other view types go to the base class handler.
                super.onClick(view);
        }
    }


    @Override
    public void refreshData() {
        // Builds one page request: pageIndex is sent both as page[cur_page] and as go, with ten
        // reviews per page, the selected review type and the shop ID.
        HttpRequest request = new HttpRequest(url, getRefreshRequestCode());
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        request.add("go", pageIndex);
        request.add("type", selectedType);
        request.add("shop_id", shopId);
        // needReload is used up here, so only the first request after it was set shows the loading
        // indicator. Later ones, such as tab switches, load silently unless it is set again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible and no response has been parsed yet, the first load is
        // made again.
        if (!hidden && commentModel == null)
            refreshData();
    }
}
