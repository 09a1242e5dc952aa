/*
 * Shows one topic category's short-video and image-note cards as a two-column staggered grid,
 * paged by CommonSimpleListFragment. start puts the category id and title in the intent for the
 * shell activity, and initRecyclerView reads them back, sets a "#"-prefixed title and sends the
 * first request. refreshData asks for the current pageIndex of that category. onDataLoaded records
 * the page count and hands the list to setListData. Tapping a card opens the video detail when
 * video_type is "0" and the image-note detail for any other value.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.ShortVideoCardAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.UserCardListBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SpacingItemDecoration;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.base.HttpRequest;

public class TopicDetailFragment extends CommonSimpleListFragment {

    public static void start(Context context, String id, String title) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.TopicDetailFragment");
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_CATEGORY.getValue(), id);
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), title);
        context.startActivity(intent);
    }

    private String categoryId;

    @Override
    public BaseQuickAdapter createAdapter() {
        ShortVideoCardAdapter adapter = new ShortVideoCardAdapter();
        adapter.hideFollow = true;
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ViewUtils.isFastClick()) {
                return;
            }
            CardListModel responseModel = (CardListModel) adapter1.getItem(position);
            // Calling equals on the literal means a null video_type opens the image-note detail
            // instead of throwing.
            if ("0".equals(responseModel.video_type)) {
                VideoDetailFragment.startVideoDetail(getContext(), responseModel.video_id);
            } else {
                ImageNoteDetailFragment.start(getContext(), responseModel.video_id);
            }
        });
        return adapter;
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Spacing between cards is 5dp, converted to pixels for the current screen.
        return new SpacingItemDecoration(ViewUtils.dpToPx(getContext(), 5));
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.colorShortVideoBg));
        // If the title extra is absent, string concatenation makes the title "#null".
        getActivity().setTitle("#" + getActivity().getIntent().getStringExtra(RequestKey.KEY_TITLE.getValue()));
        categoryId = getActivity().getIntent().getStringExtra(RequestKey.KEY_CATEGORY.getValue());
        // categoryId must be read before this call, because the request sends it as cat_id.
        refreshData();
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, UserCardListBean.class, new ResponseParser.ResponseCallback<UserCardListBean>() {
            @Override
            public void onSuccess(UserCardListBean responseModel) {
                totalPages = responseModel.data.page.page_count;
                setListData(responseModel.data.list);
            }
        });
    }

    @Override
    public void refreshData() {
        HttpRequest httpRequestForPageList = new HttpRequest(ApiUrls.TOPIC_DETAIL_LIST, getRefreshRequestCode());
        httpRequestForPageList.add("cat_id", categoryId);
        httpRequestForPageList.add("page[cur_page]", pageIndex);
        // The loading indicator shows only when needReload was set, and the flag is cleared at
        // once so later page loads stay silent.
        httpRequestForPageList.showLoading = needReload;
        needReload = false;
        addRequest(httpRequestForPageList);
    }
}
