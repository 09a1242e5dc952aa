/*
 * Shows a list of per-shop integral balances and lets the user move one shop's balance by tapping
 * it. A tap on a list item stores that item in selectedShop and opens a confirm dialog. Confirming
 * posts a request tagged with the submit code, carrying the shop's token and balance.
 * handleResponseSucceed tells responses apart by request code. A submit response shows the server
 * message and reloads the list, while other codes go to the superclass. List loads go out under
 * the refresh code and arrive parsed through onDataLoaded into setListData.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.ShopIntegralAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Integral.ShopsIntegtalModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CheckShopsIntegralFragment extends CommonSimpleListFragment {
    @BindView(R.id.tv_shop_integral)
    TextView tvShopIntegral;

    /**
     * Starts the activity at once and also returns the intent it used. The fragment is chosen only
     * by the literal name string in the extra.
     */
    public static Intent launch(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CheckShopsIntegralFragment");
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
        return intent;
    }

    @Override
    public void onConfirmDialogConfirmed(int requestCode, int resultCode, int data) {
        // selectedShop was set by the item tap in onClick that opened this dialog. The HTTP_SUBMIT
        // code is what routes the reply to the first branch of handleResponseSucceed.
        HttpRequest request = new HttpRequest(ApiUrls.API_OFFLINE_INTEGRAL_SWITCH, HttpRequestType.HTTP_SUBMIT.getCode(), RequestMethod.POST);
        request.add("app_token", selectedShop.app_token);
        request.add("balance", selectedShop.pay_point);
        request.add("type", "2");
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String result) {
        // Only submit replies are parsed here; refresh-coded replies are left to the superclass.
        if (HttpRequestType.fromCode(requestCode) == HttpRequestType.HTTP_SUBMIT) {
            ResponseParser.parse(result, ResponseCommonStringModel.class, new ResponseParser.ResponseCallback<ResponseCommonStringModel>() {
                @Override
                public void onSuccess(ResponseCommonStringModel response) {
                    showToast(response.message);
                    // Reloads the list so the changed balance is shown.
                    refreshData();
                }
            }, true);
        } else {
            super.handleResponseSucceed(requestCode, result);
        }
    }

    ShopIntegralAdapter shopIntegralAdapter;

    @Override
    public BaseQuickAdapter createAdapter() {
        shopIntegralAdapter = new ShopIntegralAdapter();
        // Registers this fragment as the adapter's click listener, which is how item taps reach
        // onClick.
        shopIntegralAdapter.clickListener = this;
        return shopIntegralAdapter;
    }

    ShopsIntegtalModel.ShopsIntegtalBean selectedShop;

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        // The empty-state view gets a white background instead of the default.
        emptyModel.bgColor = "#ffffff";
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("查看各商家账户积分");
        // The label's wording comes from the integral name held in AppState.
        tvShopIntegral.setText(String.format("线下账户%s", AppState.getInstance().integralName));
        // Triggers the first load once the list is set up.
        refreshData();
    }

    @Override
    protected void onDataLoaded(String data) {
        ResponseParser.parse(data, ShopsIntegtalModel.class, new ResponseParser.ResponseCallback<ShopsIntegtalModel>() {
            @Override
            public void onSuccess(ShopsIntegtalModel response) {
                // The parsed list replaces the adapter's data as is.
                setListData(response.data.list);
            }
        }, true);
    }

    @Override
    public void onClick(View view) {
        // Only item views open the dialog; any other clicked view is passed to the superclass.
        if (ViewUtils.getViewType(view) == ViewType.VIEW_TYPE_ITEM) {
            selectedShop = ViewUtils.getExtraInfo(view, ShopsIntegtalModel.ShopsIntegtalBean.class);
            showConfirmDialog(R.string.offlineIntegralSwitchTip);
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    @Override
    public void refreshData() {
        // Tagged with the refresh code, so the reply takes the superclass path rather than the
        // submit branch.
        addRequest(new HttpRequest(ApiUrls.API_SHOPS_INTEGRAL_LIST, getRefreshRequestCode()));
    }


    @Override
    protected boolean isTechSupportEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_shop_integral;
    }
}
