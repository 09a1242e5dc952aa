/*
 * Shows a list of per-merchant account entries with an offline balance column, built on a shared
 * simple-list fragment base. launch starts ShellActivity with this fragment's name as an extra.
 * Once the list view is ready, the fragment sets its title and header and requests OFFLINE_BALANCE
 * data. The response is parsed into OfflineModel rows for the adapter. Tapping a row opens
 * DetailFragment for that row's app_token.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.CheckShopIntegralAdapter;
import com.quatevex.yishopcustomer.ResponseModel.User.OfflineModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.HttpRequest;

public class AccountDetailFragment extends CommonSimpleListFragment {

    /**
     * Starts the activity immediately through mContext; the returned Intent is the one already
     * launched, so changing it afterwards has no effect.
     */
    public static Intent launch(Context mContext) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "AccountDetailFragment");
        intent.setClass(mContext, ShellActivity.class);
        mContext.startActivity(intent);
        return intent;
    }

    @BindView(R.id.tv_shop_integral)
    TextView tvShopIntegral;

    /**
     * Built in createAdapter and kept so the fragment holds its own typed reference to the list
     * adapter.
     */
    CheckShopIntegralAdapter shopIntegralAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_shop_integral;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        shopIntegralAdapter = new CheckShopIntegralAdapter();
        // Routes the adapter's button clicks to this fragment's onClick, where item taps are told
        // apart from other views.
        shopIntegralAdapter.buttonClickListener = this;
        return shopIntegralAdapter;
    }

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        // Runs after the base default is set, so only the background colour is overridden and
        // other empty-state settings stay.
        emptyModel.bgColor = "#ffffff";
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Title and header text are fixed escaped literals set here rather than in the layout;
        // refreshData then issues the first load.
        getActivity().setTitle("\u67e5\u770b\u5404\u5546\u5bb6\u8d26\u6237\u660e\u7ec6");
        tvShopIntegral.setText("\u7ebf\u4e0b\u4f59\u989d\uff08\u5143\uff09");
        refreshData();
    }

    @Override
    protected void onDataLoaded(String response) {
        // Only the success callback is handled here; setListData receives result.data.list as
        // parsed.
        ResponseParser.parse(response, OfflineModel.class, new ResponseParser.ResponseCallback<OfflineModel>() {
            @Override
            public void onSuccess(OfflineModel result) {
                setListData( result.data.list);
            }
        },true);

    }

    @Override
    public void onClick(View v) {
        // Item views carry their row model as extra info; any other view type goes to the base
        // class's click handling.
        if(ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_ITEM) {
            OfflineModel.DataBean.ListBean mo = ViewUtils.getExtraInfo( v, OfflineModel.DataBean.ListBean.class);
            DetailFragment.launch(getContext(), mo.app_token);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void refreshData() {
        // Uses the refresh request code, so the base class can tell this response apart from other
        // requests when it calls onDataLoaded.
        addRequest(new HttpRequest(ApiUrls.OFFLINE_BALANCE, getRefreshRequestCode()));
    }

}
