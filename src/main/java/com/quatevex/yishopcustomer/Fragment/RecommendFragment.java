/*
 * Shows how many users the current user recommended and their total bonus, above a paged list of
 * those users. start opens it in ShellActivity with the menu enabled in style 3 and sign-in
 * required. getLayoutResId supplies the layout that holds the summary views. Each page reply
 * rewrites both summaries and passes its rows and page count to the base list.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.RecommendUserAdapter;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.ViewModel.RecommendListModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

/**
 * 我推荐的会员：人数、累计奖励和会员列表
 */
public class RecommendFragment extends CommonSimpleListFragment {
    @BindView(R.id.fragment_recommend_user_count)
    TextView mUserCount;
    @BindView(R.id.fragmen_recommend_user_total_bonus)
    TextView mUserTotalBonus;
    @BindView(R.id.fragment_recommend_bonus_layout)
    LinearLayout mBonusLayout;
    @BindView(R.id.view)
    View topView;

    /**
     * Every flag is passed as a string: the menu style as "3", and the menu and sign-in switches
     * as "true".
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RecommendFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), "我的推荐");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        // Replaces the base list layout so that the summary views bound above exist.
        return R.layout.fragment_recommend;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new RecommendUserAdapter();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        refreshData();
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, RecommendListModel.class, new ResponseParser.ResponseCallback<RecommendListModel>() {
            @Override
            public void onSuccess(RecommendListModel model) {
                // The summaries are rewritten on every page load, not only on the first one.
                mUserCount.setText(model.data.user_count);
                mUserTotalBonus.setText(model.data.total_bonus);
                // page_count becomes totalPages before the rows are handed to setListData.
                totalPages = model.data.page.page_count;
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_RECOMMEND_LIST, getRefreshRequestCode());
        // Requests the base list's current pageIndex with a page size of 10.
        request.add("page[cur_page]", pageIndex);
        request.add("page[page_size]", 10);
        // The loading indicator shows only while needReload is set; the flag is then cleared.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }
}
