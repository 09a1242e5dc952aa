/*
 * Shows the paged list of likes and favorites received on short videos, in a NewLikeAdapter with
 * no click handling. initRecyclerView sets the title and background and starts the first load
 * through refreshData. onDataLoaded then parses each response into totalPages and that page's
 * rows.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.shortvideo.NewLikeAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.ShortVideo.NewLikeBean;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewLikeFragment extends CommonSimpleListFragment
{
    /**
     * No mode extra is passed, unlike the follow lists; ShellActivity receives only this
     * fragment's name.
     */
    public static void launch(Context context)
    {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.NewLikeFragment");
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        return new NewLikeAdapter();
    }

    @Override
    protected void setDefaultEmptyModel()
    {
        super.setDefaultEmptyModel();
        // Keeps the base empty model and replaces only its title.
        emptyModel.emptyTitle = "你还没有收到赞和收藏消息哦";
    }

    @Override
    protected void initRecyclerView()
    {
        super.initRecyclerView();
        getActivity().setTitle("收到的赞和收藏");
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.colorShortVideoBg));
        refreshData();
    }

    @Override
    protected void onDataLoaded(String response)
    {
        ResponseParser.parse(response, NewLikeBean.class, new ResponseParser.ResponseCallback<NewLikeBean>()
        {
            @Override
            public void onSuccess(NewLikeBean responseM)
            {
                // page_count from the response becomes totalPages before the rows are handed to
                // setListData.
                totalPages = responseM.data.page.page_count;
                setListData(responseM.data.list);
            }
        });
    }

    @Override
    public void refreshData()
    {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.URL_SHORT_VIDEO_NEW_LIKE, getRefreshRequestCode());
        httpRequest.add("page[cur_page]", pageIndex);
        // needReload drives the loading indicator for this request only and is reset at once, so
        // later pages load without it.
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
