/*
 * Shows a paged list of points records, optionally topped by a header that sums up online
 * available, online frozen and offline member points. initRecyclerView reads the "showHeader"
 * argument to decide whether to attach the header and fire the offline-balance request, then loads
 * the first page through refreshData. In handleResponseSucceed, the offline-balance reply is
 * parsed into offlinePoints and written to the header, and every other request code goes to the
 * base class. List pages are parsed in onDataLoaded, which fills the header's online figures on
 * page 1 and hands the rows to the list. The two requests run independently and write to different
 * header views, so either may finish first.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Adapter.IntegrationDetailAdapter;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.IntegrationDetailModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

public class ChildIntegrationDetailsFragment extends CommonSimpleListFragment {

    private IntegrationDetailAdapter detailAdapter;
    /**
     * Offline balance as text; it starts at "0" and changes only when the offline reply carries a
     * "points" key.
     */
    private String offlinePoints = "0";

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The header is shown by default when the fragment has no arguments or the key is absent;
        // newInstance is where the key is set.
        boolean showHeader = true;
        if (getArguments() != null) {
            showHeader = getArguments().getBoolean("showHeader", true);
        }
        if (showHeader) {
            View header = LayoutInflater.from(getContext()).inflate(R.layout.fragment_integrat_detail_header_layout, null);
            header.setMinimumWidth(ViewUtils.getScreenWidth(getContext()));
            detailAdapter.addHeaderView(header);
            detailAdapter.setHeaderWithEmptyEnable(true);

            // The offline balance is fetched only when there is a header, since showOfflinePoints
            // has no other place to put it.
            requestOfflinePoints();
        }

        // This runs whether or not the header is shown, so the list always loads its first page.
        refreshData();
    }

    /**
     * 请求线下积分余额
     */
    private void requestOfflinePoints() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_CAPITAL_ACCOUNT_OFFLINE, HttpRequestType.HTTP_CAPITAL_ACCOUNT_OFFLINE.getCode());
        // The request is sent with showLoading off, so any loading indicator belongs to the list
        // request.
        httpRequest.showLoading = false;
        addRequest(httpRequest);
    }

    public static ChildIntegrationDetailsFragment newInstance(boolean isShowHeader){
        ChildIntegrationDetailsFragment f = new ChildIntegrationDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean("showHeader", isShowHeader);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String data) {
        // Only the offline-balance code is handled here; every other code, including list pages,
        // is passed to the base class.
        if (HttpRequestType.fromCode(requestCode) == HttpRequestType.HTTP_CAPITAL_ACCOUNT_OFFLINE) {
            try {
                JSONObject jsonObject = JsonUtils.parseJsonObject(data);
                // A reply without "points" leaves offlinePoints and the header text unchanged, and
                // a parse failure is caught and only printed.
                if (jsonObject.containsKey("points")) {
                    offlinePoints = jsonObject.getString("points");
                    showOfflinePoints();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
        super.handleResponseSucceed(requestCode,data);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // detailAdapter must be assigned here before initRecyclerView adds the header to it.
        detailAdapter = new IntegrationDetailAdapter();
        return detailAdapter;
    }


    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_INTEGRAL_DETAIL, getRefreshRequestCode());
        httpRequest.add("page[cur_page]", pageIndex);
        // The loading indicator shows only when needReload is set, and the flag is cleared at
        // once, so later pages load without it until something sets it again.
        httpRequest.showLoading = needReload;
        needReload = false;
        addRequest(httpRequest);
    }

    /**
     * 显示线下积分余额
     */
    private void showOfflinePoints() {
        View view = detailAdapter.getHeaderLayout();
        // Covers the case of a fragment with no header, where there is no view to write into.
        if (view != null) {
            TextView tv_offline_points_num = view.findViewById(R.id.tv_offline_points_num);
            tv_offline_points_num.setText(offlinePoints);
        }
    }

    /**
     * 绑定线上积分数据
     */
    private void bindPointsHeader(final IntegrationDetailModel.DataBean dataBean) {
        View view = detailAdapter.getHeaderLayout();
        if (view != null) {

            View tv_check_integrall = view.findViewById(R.id.tv_check_integrall);
            // Binding again on each page-1 load replaces this listener rather than adding another
            // one.
            tv_check_integrall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckShopsIntegralFragment.launch(getContext());
                }
            });

            TextView tv_online_user_points = view.findViewById(R.id.tv_online_user_points);
            // Each label puts AppState's integralName text after the fixed prefix.
            tv_online_user_points.setText(String.format("线上可用%s", AppState.getInstance().integralName));

            TextView tv_online_frozen_points = view.findViewById(R.id.tv_online_frozen_points);
            tv_online_frozen_points.setText(String.format("线上冻结%s", AppState.getInstance().integralName));

            TextView tv_offline_points = view.findViewById(R.id.tv_offline_points);
            tv_offline_points.setText(String.format("线下会员%s", AppState.getInstance().integralName));
            //可用积分
            TextView tv_online_user_points_num = view.findViewById(R.id.tv_online_user_points_num);
            tv_online_user_points_num.setText(dataBean.user_pay_points);
            //冻结积分
            TextView tv_online_frozen_points_num = view.findViewById(R.id.tv_online_frozen_points_num);
            tv_online_frozen_points_num.setText(dataBean.user_frozen_points);
        }
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, IntegrationDetailModel.class, new ResponseParser.ResponseCallback<IntegrationDetailModel>() {
            @Override
            public void onSuccess(IntegrationDetailModel responseModel) {
                // Header figures come from page 1 only, so a refresh that restarts at page 1
                // updates them, while later pages only add rows.
                if (pageIndex == 1) {
                    bindPointsHeader(responseModel.data);//绑定头部
                }
                // totalPages is overwritten from the page_count of every page that arrives.
                totalPages = responseModel.data.page.page_count;
                setListData(responseModel.data.list);
            }
        }, true);
    }
}
