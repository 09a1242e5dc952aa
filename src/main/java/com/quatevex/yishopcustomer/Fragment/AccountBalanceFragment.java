/*
 * Shows the signed-in user's balances and routes taps to the related money screens. Each onResume
 * calls refreshData, which either shows the login prompt or sends the capital-account request.
 * handleResponseSucceed then fills in the amounts and, from the reply, decides which layouts and
 * actions are visible. onCreateView registers this fragment as the single click listener, so
 * onClick dispatches purely on view id. Replies to other request codes and clicks on other views
 * are passed to the base class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.DetailModel.Model;
import com.quatevex.yishopcustomer.ResponseModel.DetailModel.UserModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;

import butterknife.BindView;

/**
 * 账户余额: available, unavailable and frozen funds of the signed-in user, with the ways on to
 * the details, withdrawal, recharge, recharge records and the withdrawal accounts. A shop with an
 * ERP system also shows the offline balance.
 */
public class AccountBalanceFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_accountbalance_detail)
    View mDetail;
    @BindView(R.id.fragment_accountbalance_deposit)
    View mDeposit;
    @BindView(R.id.fragment_accountbalance_prepaid)
    TextView mPrepaid;
    @BindView(R.id.fragment_account_layout)
    View fragment_account_layout;
    @BindView(R.id.fragment_account_top_up_record)
    View mTopUpRecord;
    @BindView(R.id.fragment_account_balance_bind)
    View mBind;
    @BindView(R.id.login_button)
    Button goLoginButton;
    @BindView(R.id.no_login)
    View noLogin;
    @BindView(R.id.fragment_accountbalance_withddrawal)
    TextView mWithddrawal;
    @BindView(R.id.relativeLayoutBackground)
    View relativeLayoutBackground;
    @BindView(R.id.fragment_accountbalance_available_funds_text_view)
    TextView mAvailableFunds;
    @BindView(R.id.fragment_accountbalance_unavailable_funds_text_view)
    TextView limitFunds;
    @BindView(R.id.fragment_accountbalance_freezefunds_text_view)
    TextView mFreezeFunds;
    @BindView(R.id.fragment_accountbalance_detail_text_view)
    TextView detailTextView;
    /**
     * Tapping this amount opens AccountDetailFragment instead of the general detail screen.
     */
    @BindView(R.id.fragment_accountbalance_under_line_money_text_view)
    TextView balanceTextView;
    @BindView(R.id.erpLayout)
    View erpLayout;
    /**
     * Alternative layout, shown when the reply says no ERP shop exists. Its three text views
     * receive the same values as the ERP layout.
     */
    @BindView(R.id.noerpLayout)
    View noerpLayout;
    @BindView(R.id.tv_noerp_availableBalance)
    TextView noerp_availableBalance;
    @BindView(R.id.tv_noerp_noavailableBalance)
    TextView noerp_noavailableBalance;
    @BindView(R.id.tv_noerp_freezeBalance)
    TextView noerp_freezeBalance;

    /**
     * Opens this page inside ShellActivity. The flags are passed as the string "true", and the
     * fragment is named by a string literal, which a class rename would not update.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "AccountBalanceFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), context.getString(R.string.activityAccountBalance));
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which the fragment lifecycle runs before onCreateView, so the layout id
        // is in place when super.onCreateView runs.
        layoutResId = R.layout.fragment_account_balance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound views are used only after super.onCreateView returns, so this call must come after
        // it.
        relativeLayoutBackground.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        // One loop registers the same listener on all nine clickable views. A view that is added
        // to onClick must also be added here, or its taps never arrive.
        for (View button : new View[]{mDetail, detailTextView, mDeposit, mWithddrawal, mPrepaid, mTopUpRecord, mBind, goLoginButton, balanceTextView}) {
            button.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a withdrawal or recharge the amounts are fetched again.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Login state is checked on every refresh, so signing in elsewhere and coming back
        // switches from the prompt to the account view.
        boolean loggedIn = AppState.getInstance().isLoggedIn();
        noLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        fragment_account_layout.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // When logged out, nothing is requested, and the hidden amounts keep whatever they last
        // showed.
        if (!loggedIn) {
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_CAPITAL_ACCOUNT, HttpRequestType.HTTP_CAPITAL_ACCOUNT.getCode());
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        // Replies for any other request code go to the base class untouched.
        if (HttpRequestType.fromCode(requestCode) != HttpRequestType.HTTP_CAPITAL_ACCOUNT) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                UserModel user = model.data.user;
                // Both layouts receive the same three values, so whichever one is shown is already
                // filled without another request.
                mAvailableFunds.setText(user.user_money_format);
                limitFunds.setText(user.user_money_limit);
                mFreezeFunds.setText(user.frozen_money);
                noerp_availableBalance.setText(user.user_money_format);
                noerp_noavailableBalance.setText(user.user_money_limit);
                noerp_freezeBalance.setText(user.frozen_money);
                // erp_shop_exists selects exactly one of the two layouts and hides the other.
                erpLayout.setVisibility(model.data.erp_shop_exists ? View.VISIBLE : View.GONE);
                noerpLayout.setVisibility(model.data.erp_shop_exists ? View.GONE : View.VISIBLE);
                // 提现、充值由后台开关决定
                int deposit = "1".equals(model.data.is_deposit) ? View.VISIBLE : View.GONE;
                // is_deposit is compared with the string "1". "0", any other value or null hides
                // both the deposit entry and the withdrawal text, and both of these open the same
                // screen.
                mDeposit.setVisibility(deposit);
                mWithddrawal.setVisibility(deposit);
                // is_recharge gets the same string test and controls both the recharge entry and
                // the recharge-record entry.
                int recharge = "1".equals(model.data.is_recharge) ? View.VISIBLE : View.GONE;
                mPrepaid.setVisibility(recharge);
                mTopUpRecord.setVisibility(recharge);
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_accountbalance_detail:
            case R.id.fragment_accountbalance_detail_text_view:
                // Both the detail row and its text view open the same screen, passing null as the
                // second argument.
                DetailFragment.launch(getContext(), null);
                break;
            case R.id.fragment_accountbalance_deposit:
            case R.id.fragment_accountbalance_withddrawal:
                // Deposit and withdrawal taps share one target fragment.
                ShellActivity.launch(getContext(), DepositFragment.class);
                break;
            case R.id.fragment_account_balance_bind:
                ShellActivity.launch(getContext(), BindAccountFragment.class);
                break;
            case R.id.fragment_accountbalance_prepaid:
                ShellActivity.launch(getContext(), RechargeFragment.class);
                break;
            case R.id.fragment_account_top_up_record:
                ShellActivity.launch(getContext(), RechargeRecordFragment.class);
                break;
            case R.id.fragment_accountbalance_under_line_money_text_view:
                AccountDetailFragment.launch(getContext());
                break;
            case R.id.login_button:
                // Opens login. When the user returns, onResume refreshes the page, and the account
                // view appears if login succeeded.
                startActivityWith(LoginActivity.class, null);
                break;
            default:
                // Ids not handled here are passed to the base class.
                super.onClick(v);
                break;
        }
    }
}
