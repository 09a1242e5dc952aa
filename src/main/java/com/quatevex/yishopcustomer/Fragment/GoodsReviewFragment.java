/*
 * Shows the review tab of an item: a row of rating tags (all, good, medium, bad) above a paged
 * list of reviews. refreshData asks for one page filtered by the selected tag's rank, using either
 * the default comment URL or a store-specific one. onDataLoaded rebuilds the tag row with counts
 * and flattens every review into a user row, a text row and, when present, a seller-reply row.
 * Tapping a tag changes selectedTag, resets to page 1 and reloads.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Adapter.GoodsCommentAdapter;
import com.quatevex.yishopcustomer.Adapter.GoodsCommentTagAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentUserInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsCommentDescModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsCommentTagModel;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品页的“评价”页签：全部/好评/中评/差评标签和评价列表（GOODS_COMMENT_LIST，按 sku_id、comment_rank 分页）。
 */
public class GoodsReviewFragment extends CommonSimpleListFragment {
    @BindView(R.id.fragment_comment_recyclerView)
    RecyclerView mCommentTagRecyclerView;

    /**
     * 标签名和评价类型：0 全部，1 好评，3 中评，4 差评；comment_counts 下标 0 全部，2 好评，3 中评，4 差评
     */
    private static final String[] TAG_NAMES = {"全部", "好评", "中评", "差评"};
    private static final String[] TAG_RANKS = {"0", "1", "3", "4"};
    /**
     * The three arrays are parallel and indexed by tag position, which is also the value of
     * selectedTag.
     */
    private static final int[] TAG_COUNT_INDEX = {0, 2, 3, 4};

    private GoodsCommentTagAdapter tagAdapter;
    private String skuId;
    private String goodsId;
    private String storeUrl;
    /**
     * Index into the tag arrays; 0 is the unfiltered "all" tag.
     */
    private int selectedTag = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_goods_review;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the sku id, goods id and store URL all stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            skuId = arguments.getString(RequestKey.KEY_SKU_ID.getValue());
            goodsId = arguments.getString(RequestKey.KEY_GOODS_ID.getValue());
            storeUrl = arguments.getString(RequestKey.KEY_STORE_URL.getValue());
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        GoodsCommentAdapter commentAdapter = new GoodsCommentAdapter();
        // Clicks inside comment rows are delivered to this fragment's onClick.
        commentAdapter.onClickListener = this;
        return commentAdapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyGoodsCommentTitle);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(Color.WHITE);

        tagAdapter = new GoodsCommentTagAdapter();
        // Tag clicks share onClick with the comment list, which tells them apart by the containing
        // recycler.
        tagAdapter.itemClickListener = this;
        mCommentTagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCommentTagRecyclerView.setAdapter(tagAdapter);
        // The first page is requested once both recyclers are set up.
        refreshData();
    }

    @Override
    public void refreshData() {
        // When a store URL is given, the comment path is appended to it instead of using the
        // shared endpoint.
        String url = StringUtil.isEmpty(storeUrl) ? ApiUrls.GOODS_COMMENT_LIST : storeUrl + "/goods/comment-list";
        HttpRequest request = new HttpRequest(url, getRefreshRequestCode());
        request.add("sku_id", skuId);
        request.add("goods_id", goodsId);
        request.add("comment_rank", TAG_RANKS[selectedTag]);
        // pageIndex is the base list's current page, echoed back below from the reply.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String data) {
        CommentModel model = JsonUtils.fromJson(data, CommentModel.class);
        // Paging state is taken from the server's reply, overwriting the local values.
        totalPages = model.data.page.page_count;
        pageIndex = model.data.page.cur_page;

        // Without counts in the reply, the previous tag row stays as it was.
        if (model.data.comment_counts != null) {
            List<GoodsCommentTagModel> tags = new ArrayList<>();
            for (int i = 0; i < TAG_NAMES.length; i++) {
                GoodsCommentTagModel tag = new GoodsCommentTagModel();
                tag.comment_rank = TAG_NAMES[i];
                int index = TAG_COUNT_INDEX[i];
                // A short counts list falls back to "0"; with three entries, the bad tag at index
                // 4 shows "0".
                tag.number = index < model.data.comment_counts.size() ? model.data.comment_counts.get(index) : "0";
                // comment_rank here carries the display name, not the rank sent to the server.
                tag.selected = i == selectedTag;
                tags.add(tag);
            }
            tagAdapter.setList(tags);
        }

        // Each review becomes two or three rows, so the row count is not the review count.
        List<Object> rows = new ArrayList<>();
        if (model.data.list != null) {
            for (CommentItemModel item : model.data.list) {
                CommentUserInfoModel user = new CommentUserInfoModel();
                user.headimg = item.headimg;
                // The encrypted nickname is preferred, falling back to the encrypted user name
                // when it is empty.
                user.userName = StringUtil.isEmpty(item.nickname_encrypt) ? item.user_name_encrypt : item.nickname_encrypt;
                user.rank_img = item.rank_img;
                user.is_anonymous = item.is_anonymous;
                rows.add(user);

                GoodsCommentDescModel desc = new GoodsCommentDescModel();
                desc.value = item.comment_desc;
                desc.time = item.comment_time;
                desc.goodsSpec = item.spec_info;
                desc.image = item.comment_images;
                rows.add(desc);

                if (!StringUtil.isEmpty(item.seller_reply_desc)) {
                    GoodsCommentDescModel reply = new GoodsCommentDescModel();
                    reply.value = "[卖家回复]：" + item.seller_reply_desc;
                    reply.time = item.seller_reply_time;
                    rows.add(reply);
                }
            }
        }
        // Handed to the base list, which handles paging and the empty view.
        setListData(rows);
    }

    @Override
    public void onClick(View v) {
        // Only item views inside the tag recycler are handled here; every other click goes to the
        // base handler.
        if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_ITEM && v.getParent() != null
                && mCommentTagRecyclerView.findContainingItemView(v) != null) {
            int position = StringUtil.getPosition(v);
            // Tapping the already selected tag or an out-of-range position does nothing.
            if (position >= 0 && position < TAG_NAMES.length && position != selectedTag) {
                selectedTag = position;
                // The page resets to 1 before reloading, because refreshData sends pageIndex as
                // the current page.
                pageIndex = 1;
                refreshData();
            }
            return;
        }
        super.onClick(v);
    }
}
