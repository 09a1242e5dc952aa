/*
 * Wires the views of a distributor application screen into the fields of a
 * DistributorApplyFragment and later releases them. The constructor looks up each view by resource
 * id inside the given root view and stores it on the fragment. The views are three edit boxes,
 * three tip rows with their texts, the apply button, an application layout, a result layout with
 * its tip and two buttons, an icon and a root view. unbind must follow the constructor and may run
 * only once; it drops the fragment reference and nulls every field the constructor set, so the
 * fragment no longer holds views once its layout is gone.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class DistributorApplyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; null afterwards marks the bindings
     * as cleared.
     */
    private DistributorApplyFragment target;

    /**
     * source must be the inflated layout containing every id below. Each lookup fails with an
     * exception naming the quoted field if its view is missing or is not of the requested class,
     * so a layout change that drops or retypes one of these views breaks binding here.
     */
    public DistributorApplyFragment_ViewBinding(DistributorApplyFragment target, View source) {
        this.target = target;

        target.mShopNameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_apply_shop_name, "field 'mShopNameEditText'", CommonEditText.class);
        target.mQqEditText = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_apply_qq, "field 'mQqEditText'", CommonEditText.class);
        target.mWeixinEditText = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_apply_weixin, "field 'mWeixinEditText'", CommonEditText.class);
        target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_apply_tip_layout, "field 'mTipLayout'", LinearLayout.class);
        target.mTipOne = Utils.findRequiredViewAsType(source, R.id.fragment_edit_password_tip, "field 'mTipOne'", TextView.class);
        target.mTipLayout2 = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_apply_tip_layout2, "field 'mTipLayout2'", LinearLayout.class);
        target.mTipTwo = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_apply_tip2, "field 'mTipTwo'", TextView.class);
        target.mTipLayout3 = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_apply_tip_layout3, "field 'mTipLayout3'", LinearLayout.class);
        target.mTipThree = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_apply_tip3, "field 'mTipThree'", TextView.class);
        target.mApplyButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'mApplyButton'", Button.class);
        target.mApplylLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_applay_layout, "field 'mApplylLayout'", LinearLayout.class);
        target.mResutlLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_result, "field 'mResutlLayout'", LinearLayout.class);
        target.mResutlTip = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_result_tip, "field 'mResutlTip'", TextView.class);
        target.mResutlButtonOne = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_result_buttonOne, "field 'mResutlButtonOne'", Button.class);
        target.mResutlButtonTwo = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_result_buttonTwo, "field 'mResutlButtonTwo'", Button.class);
        target.ic_alert_circled = Utils.findRequiredViewAsType(source, R.id.ic_alert_circleddd, "field 'ic_alert_circled'", ImageView.class);
        // Looked up without a type, so any View at this id is accepted.
        target.rootLayout=Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    }

    @Override
    public void unbind() {
        DistributorApplyFragment target = this.target;
        // A second unbind call ends here with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches any later call.
        this.target = null;

        target.mShopNameEditText = null;
        target.mQqEditText = null;
        target.mWeixinEditText = null;
        target.mTipLayout = null;
        target.mTipOne = null;
        target.mTipLayout2 = null;
        target.mTipTwo = null;
        target.mTipLayout3 = null;
        target.mTipThree = null;
        target.mApplyButton = null;
        target.mApplylLayout = null;
        target.mResutlLayout = null;
        target.mResutlTip = null;
        target.mResutlButtonOne = null;
        target.mResutlButtonTwo = null;
        target.ic_alert_circled = null;
        target.rootLayout=null;
    }
}
