/*
 * Connects an account-balance fragment to its inflated layout. The constructor looks up each view
 * by resource id inside the given root view and stores it on a field of the fragment. unbind later
 * drops every one of those references. Bind and unbind are paired: one binding object supports a
 * single unbind call, and a second call throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AccountBalanceFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; unbind sets it to null, which is what marks this binding as
     * already cleared.
     */
    private AccountBalanceFragment target;

    /**
     * source must be the root of the inflated layout. Every lookup here is a required one, so any
     * id not present under source makes construction fail instead of leaving a field null.
     */
    public AccountBalanceFragment_ViewBinding(AccountBalanceFragment target, View source) {
        this.target = target;

        // findRequiredView returns a plain View. The quoted text names the field and appears in
        // the failure message if the id is missing.
        target.mDetail = Utils.findRequiredView(source, R.id.fragment_accountbalance_detail, "field 'mDetail'");
        target.mDeposit = Utils.findRequiredView(source, R.id.fragment_accountbalance_deposit, "field 'mDeposit'");
        // findRequiredViewAsType also casts the found view to the given class, so a layout that
        // gives this id a different widget type fails here.
        target.mPrepaid = Utils.findRequiredViewAsType(source, R.id.fragment_accountbalance_prepaid, "field 'mPrepaid'", TextView.class);
        target.fragment_account_layout = Utils.findRequiredView(source, R.id.fragment_account_layout, "field 'fragment_account_layout'");
        target.mTopUpRecord = Utils.findRequiredView(source, R.id.fragment_account_top_up_record, "field 'mTopUpRecord'");
        target.mBind = Utils.findRequiredView(source, R.id.fragment_account_balance_bind, "field 'mBind'");
        target.goLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'goLoginButton'", Button.class);
        target.noLogin = Utils.findRequiredView(source, R.id.no_login, "field 'noLogin'");
        target.mWithddrawal=Utils.findRequiredViewAsType(source,R.id.fragment_accountbalance_withddrawal,"field 'mWithddrawal'",TextView.class);
        target.relativeLayoutBackground=Utils.findRequiredView(source,R.id.relativeLayoutBackground,"field 'relativeLayoutBackground'");
        target.mAvailableFunds=Utils.findRequiredViewAsType(source,R.id.fragment_accountbalance_available_funds_text_view,"field 'mAvailableFunds'",TextView.class);
        target.limitFunds=Utils.findRequiredViewAsType(source,R.id.fragment_accountbalance_unavailable_funds_text_view,"field 'limitFunds'",TextView.class);
        target.mFreezeFunds=Utils.findRequiredViewAsType(source,R.id.fragment_accountbalance_freezefunds_text_view,"field 'mFreezeFunds'",TextView.class);
        target.detailTextView=Utils.findRequiredViewAsType(source,R.id.fragment_accountbalance_detail_text_view,"field 'detailTextView'",TextView.class);
        target.balanceTextView=Utils.findRequiredViewAsType(source,R.id.fragment_accountbalance_under_line_money_text_view,"field 'balanceTextView'",TextView.class);

        // These five views come in two groups, the layouts named erpLayout/noerpLayout and the
        // noerp balance text views. They are bound the same way as the ones above.
        target.erpLayout= Utils.findRequiredView(source,R.id.erpLayout,"field 'erpLayout'");
        target.noerpLayout=Utils.findRequiredView(source,R.id.noerpLayout,"field 'noerpLayout'");
        target.noerp_availableBalance=Utils.findRequiredViewAsType(source,R.id.tv_noerp_availableBalance,"field 'noerp_availableBalance'",TextView.class);
        target.noerp_noavailableBalance=Utils.findRequiredViewAsType(source,R.id.tv_noerp_noavailableBalance,"field 'noerp_noavailableBalance'",TextView.class);
        target.noerp_freezeBalance=Utils.findRequiredViewAsType(source,R.id.tv_noerp_freezeBalance,"field 'noerp_freezeBalance'",TextView.class);

    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field before nulling the views, so a
        // repeated unbind reaches the exception on the next line.
        AccountBalanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field stops the fragment from keeping views alive after the layout is
        // destroyed; any field added in the constructor also needs a matching line here.
        target.mDetail = null;
        target.mDeposit = null;
        target.mPrepaid = null;
        target.fragment_account_layout = null;
        target.mTopUpRecord = null;
        target.mBind = null;
        target.goLoginButton = null;
        target.noLogin = null;
        target.mWithddrawal=null;
        target.relativeLayoutBackground=null;
        target.mAvailableFunds=null;
        target.limitFunds=null;
        target.mFreezeFunds=null;
        target.detailTextView=null;
        target.balanceTextView=null;

        target.erpLayout=null;
        target.noerpLayout=null;
        target.noerp_availableBalance=null;
        target.noerp_noavailableBalance=null;
        target.noerp_freezeBalance=null;
    }
}
