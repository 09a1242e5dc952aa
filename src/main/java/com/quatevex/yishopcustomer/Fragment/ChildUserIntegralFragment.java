/*
 * Shows the user's points balance in a header above a paged list of per-shop points entries; each
 * entry can open that shop's points mall or its offline-spend page. createAdapter makes the
 * fragment the adapter's click listener, and initRecyclerView always attaches the header and then
 * loads page 1. onDataLoaded stores the parsed model, gives the adapter its payment flag,
 * refreshes the header on page 1 and hands the rows to the list. showUserPoints reads the stored
 * model, so it must run after that assignment.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.IntegralMallActivity;
import com.quatevex.yishopcustomer.Activity.IntegralOutLinePayActivity;
import com.quatevex.yishopcustomer.Adapter.UserIntegralAdapter;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.UserIntegralModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

public class ChildUserIntegralFragment extends CommonSimpleListFragment {
    private UserIntegralAdapter integralAdapter;
    /**
     * Latest parsed reply; showUserPoints reads frozen_point from it, and it stays null until the
     * first page arrives.
     */
    private UserIntegralModel userIntegralModel;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        View header = LayoutInflater.from(getContext()).inflate(R.layout.fragment_userintegral_listview_header, null);
        header.setMinimumWidth(ViewUtils.getScreenWidth(getContext()));
        integralAdapter.setHeaderView(header);
        // Keeps the header showing when the list is empty, so the balance still appears for an
        // account with no entries.
        integralAdapter.setHeaderWithEmptyEnable(true);
        refreshData();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        integralAdapter = new UserIntegralAdapter();
        // Item clicks from the adapter arrive in onClick below, which reads the view type and
        // position from the clicked view.
        integralAdapter.clickListener = this;
        return integralAdapter;
    }

    /**
     * The frozen row is shown only when frozen_point parses to a value above 0, and hidden
     * otherwise.
     */
    void showUserPoints(String points) {
        View view = integralAdapter.getHeaderLayout();
        if (view != null) {
            TextView textView_my_points = view.findViewById(R.id.textView_my_points);
            TextView tv_my_integral = view.findViewById(R.id.tv_my_integral);

            textView_my_points.setText((points));
            tv_my_integral.setText("我的" + AppState.getInstance().integralName);

            //冻结积分
            View frozenRow = view.findViewById(R.id.ll_frozen_point);
            if (frozenRow != null) {
                // The row is hidden first on every call, so a frozen amount from an earlier load
                // does not linger once it falls to zero.
                frozenRow.setVisibility(View.GONE);
            }
            if (!ViewUtils.isNull(userIntegralModel)) {
                String frozen_point = userIntegralModel.data.frozen_point;
                if (!StringUtil.isEmpty(frozen_point)) {
                    // For example, "15" parses to 15 and shows the row with that text, while "0"
                    // leaves the row hidden.
                    int frozenPoint = Integer.parseInt(frozen_point);
                    if (frozenPoint > 0) {
                        View frozenPointView = view.findViewById(R.id.ll_frozen_point);
                        TextView tv_frozen_point = view.findViewById(R.id.tv_frozen_point);
                        TextView tv_frozen_point_tip = view.findViewById(R.id.tv_frozen_point_tip);
                        if (frozenPointView != null) {
                            frozenPointView.setVisibility(View.VISIBLE);
                        }
                        if (tv_frozen_point != null) {
                            tv_frozen_point_tip.setText("冻结" + AppState.getInstance().integralName);
                            tv_frozen_point.setText(userIntegralModel.data.frozen_point);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, UserIntegralModel.class, new ResponseParser.ResponseCallback<UserIntegralModel>() {
            @Override
            public void onSuccess(UserIntegralModel responseModel) {
                // This must be stored before showUserPoints runs, because that method reads
                // frozen_point from this field.
                userIntegralModel = responseModel;
                totalPages = responseModel.data.page.page_count;
                // The flag is set before setListData so the rows are bound with the current value.
                integralAdapter.paymentFlag = responseModel.data.integral_qrcode_guide;
                if (pageIndex == 1) {
                    showUserPoints(responseModel.data.user_points);
                }
                setListData(responseModel.data.list);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Quick repeated taps are dropped, so one tap opens only one screen.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(view);
        // The position comes from the clicked view itself and picks the list item whose shop_id is
        // passed to the next screen.
        int clickIndex = StringUtil.getPosition(view);

        Intent intent;
        // View types other than these two fall through and do nothing.
        switch (viewType) {
            case VIEW_TYPE_SHIPPING_TYPE:
                //去商家积分商城
                UserIntegralModel.DataBean.ListBean listBean = integralAdapter.getItem(clickIndex);
                intent = new Intent();
                intent.setClass(getActivity(), IntegralMallActivity.class);
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), listBean.shop_id);
                startActivity(intent);
                break;
            case VIEW_TYPE_ACTIVITY_S1: {
                //去线下消费送积分页面
                UserIntegralModel.DataBean.ListBean integralBean = integralAdapter.getItem(clickIndex);
                intent = new Intent(getActivity(), IntegralOutLinePayActivity.class);
                intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), integralBean.shop_id);
                startActivity(intent);
            }
        }

    }

    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_USER_INTEGRAL, getRefreshRequestCode());
        httpRequest.add("page[cur_page]", pageIndex);
        // The loading indicator appears only while a reload is pending, and the flag is reset
        // right away so later pages load without it.
        httpRequest.showLoading = needReload;
        needReload = false;
        addRequest(httpRequest);
    }
}
