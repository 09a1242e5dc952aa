/*
 * Shows one of three short-video follow lists. The list is chosen by an int mode passed in the
 * launching intent: 0 (the default) loads URL_SHORT_VIDEO_NEW_FANS, 1 loads
 * URL_SHORT_VIDEO_MY_FOLLOW and 2 loads URL_SHORT_VIDEO_MY_FANS. onCreate reads the mode, which
 * then picks the request URL, the screen title, the empty text and the adapter's showMode. Tapping
 * a row's status view follows at once, or unfollows after a confirm dialog. The shared
 * clickPosition ties each tap to the dialog result and to the server response, which updates or
 * removes the row and posts a follow event on EventBus.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.NewFansAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.NewFansBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.NewFansModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class NewFansFragment extends CommonSimpleListFragment
{
    /**
     * Kept so the click, dialog and response handlers can read and change rows; it is assigned in
     * createAdapter.
     */
    NewFansAdapter fansAdapter;
    /**
     * Comes from the intent's KEY_TYPE extra as 0, 1 or 2. refreshData, setDefaultEmptyModel and
     * initRecyclerView treat any other value like 0.
     */
    private int fansType;

    /**
     * Opens ShellActivity with this fragment's name and stores showMode under KEY_TYPE, which
     * onCreate reads back into fansType.
     */
    public static void launch(Context context, int showMode)
    {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.NewFansFragment");
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), showMode);
        context.startActivity(intent);
    }


    /**
     * Row of the most recent status tap. The unfollow request and the success handler both read it
     * back, so it must still point at that row when the response arrives.
     */
    private int clickPosition;

    @Override
    public void onConfirmDialogConfirmed(int requestCode, int viewType, int code) {
        // Only a dialog raised with VIEW_TYPE_FOLLOW's ordinal as its request code sends an
        // unfollow; every other dialog is passed to the base class.
        switch (ViewType.fromOrdinal(requestCode)) {
            case VIEW_TYPE_FOLLOW:
                //取消关注
                HttpRequest request = new HttpRequest(ApiUrls.URL_SHORT_VIDEO_UNFOLLOW, HttpRequestType.HTTP_SHORT_VIDEO_UNFOLLOW.getCode());
                if (fansType == 0) {
                    //新增关注界面使用follower_id
                    request.add("id", fansAdapter.getItem(clickPosition).follower_id);
                } else {
                    //其他界面使用user_id
                    request.add("id", fansAdapter.getItem(clickPosition).user_id);
                }
                addRequest(request);
                break;
            default:
                super.onConfirmDialogConfirmed(requestCode, viewType, code);
        }
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String status) {
        // Each branch below posts EVENT_SHORT_VIDEO_FOLLOW_USER after changing the row, so
        // EventBus subscribers hear about every follow change.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_SHORT_VIDEO_FOLLOW://点击关注
                // The flag is flipped in place rather than reloading the list, and
                // notifyItemChanged redraws only that row.
                fansAdapter.getItem(clickPosition).is_follow = true;
                fansAdapter.notifyItemChanged(clickPosition);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_FOLLOW_USER.getValue()));
                break;
            case HTTP_SHORT_VIDEO_UNFOLLOW://点击取消关注
                // In mode 1 the row is dropped instead of updated.
                if (fansType == 1) {
                    //如果是我的关注界面，取消关注，那么就移除
                    fansAdapter.removeAt(clickPosition);
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_FOLLOW_USER.getValue()));
                    // If the last followed user is removed, the list would be blank, so the empty
                    // state with mode 1's text is shown instead.
                    if (fansAdapter.getData().size() == 0) {
                        showEmptyState();
                    }
                } else {
                    //其他界面，取消关注，要去掉关注状态
                    fansAdapter.getItem(clickPosition).is_follow = false;
                    fansAdapter.notifyItemChanged(clickPosition);
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_SHORT_VIDEO_FOLLOW_USER.getValue()));
                }
                break;
            default:
                super.handleResponseSucceed(requestCode, status);
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // fansType must already hold the intent value when this runs, so that showMode matches the
        // list mode.
        fansAdapter = new NewFansAdapter();
        fansAdapter.showMode = fansType;
        // Only taps on R.id.tv_status reach the child click listener below.
        fansAdapter.addChildClickViewIds(R.id.tv_status);
        fansAdapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // Quick repeated taps are dropped, so one tap cannot queue two requests or two
            // dialogs.
            if (ViewUtils.isFastClick()) {
                return;
            }
            NewFansModel model = fansAdapter.getItem(position);
            clickPosition = position;
            // In mode 1 a tap always leads to the unfollow dialog, whatever is_follow says. In the
            // other modes is_follow decides.
            if (model.is_follow || fansType == 1) {
                //如果你已经关注，取消关注
                showConfirmDialog(R.string.shortVideoCancleFollow, ViewType.VIEW_TYPE_FOLLOW.getOrdinal());
            } else {
                //没有关注就添加关注
                HttpRequest request = new HttpRequest(ApiUrls.URL_SHORT_VIDEO_FOLLOW, HttpRequestType.HTTP_SHORT_VIDEO_FOLLOW.getCode());
                // The follow request sends follower_id in every mode.
                request.add("id", fansAdapter.getItem(position).follower_id);
                addRequest(request);
            }
        });
        fansAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        return fansAdapter;
    }

    @Override
    protected void setDefaultEmptyModel()
    {
        // Base defaults are set first; then only the title is replaced to suit the mode.
        super.setDefaultEmptyModel();
        if (fansType == 1)
        {
            emptyModel.emptyTitle = "你还没有关注任何人呢";
        }
        else if (fansType == 2)
        {
            emptyModel.emptyTitle = "你还没有任何粉丝呢";
        }
        else
        {
            emptyModel.emptyTitle = "你还没有收到任何关注呢";
        }
    }

    @Override
    protected void initRecyclerView()
    {
        super.initRecyclerView();
        // Sets the title for the mode, then starts the first page load once the list view exists.
        if (fansType == 1)
        {
            getActivity().setTitle("我的关注");
        }
        else if (fansType == 2)
        {
            getActivity().setTitle("我的粉丝");
        }
        else
        {
            getActivity().setTitle("新增关注");
        }
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.colorShortVideoBg));
        refreshData();
    }

    @Override
    protected void onDataLoaded(String response)
    {
        ResponseParser.parse(response, NewFansBean.class, new ResponseParser.ResponseCallback<NewFansBean>()
        {
            @Override
            public void onSuccess(NewFansBean responseM)
            {
                // page_count is stored in totalPages before this page's rows are handed to
                // setListData.
                totalPages = responseM.data.page.page_count;
                setListData(responseM.data.list);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        fansType = getActivity().getIntent().getIntExtra(RequestKey.KEY_TYPE.getValue(), 0);
    }

    @Override
    public void refreshData()
    {
        String url = ApiUrls.URL_SHORT_VIDEO_NEW_FANS;
        // Mode 0 and any value not listed keep the new-fans URL.
        switch (fansType)
        {
            case 1:
                url = ApiUrls.URL_SHORT_VIDEO_MY_FOLLOW;
                break;
            case 2:
                url = ApiUrls.URL_SHORT_VIDEO_MY_FANS;
                break;
        }
        HttpRequest httpRequest = new HttpRequest(url, getRefreshRequestCode());
        // The current page index is sent as the page[cur_page] form field.
        httpRequest.add("page[cur_page]", pageIndex);
        // needReload shows the loading indicator for this one request and is cleared right after,
        // so later page loads run without it until it is set again.
        httpRequest.showLoading = needReload;
        needReload = false;
        addRequest(httpRequest);
    }

    @Override
    protected boolean isTechSupportEnabled()
    {
        return false;
    }
}
