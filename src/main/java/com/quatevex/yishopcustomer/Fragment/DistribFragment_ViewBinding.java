/*
 * Looks up seventeen views in a distribution fragment's inflated layout and stores them in its
 * fields: eight text and image views for user details and amounts, and nine LinearLayout rows. The
 * constructor does all the lookups at once. The fragment's fields stay valid until unbind nulls
 * each one and drops the stored target. Unbind may run only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class DistribFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; it is null once bindings are cleared.
     */
    private DistribFragment target;

    /**
     * Each lookup throws if the id is absent from source or the view is not of the requested
     * class, so the layout must contain every id below; the quoted text names the field in that
     * error.
     */
    public DistribFragment_ViewBinding(DistribFragment target, View source) {
        this.target = target;

        target.mUserSetting = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_setting, "field 'mUserSetting'", ImageView.class);
        // The view at this id must be a RoundedImageView or a subclass of it, or the type check
        // fails.
        target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_user_photo, "field 'mUserPhoto'", RoundedImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_user_name, "field 'mUserName'", TextView.class);
        // Field names need not match ids: mParentName is taken from fragment_distrib_tip.
        target.mParentName = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_tip, "field 'mParentName'", TextView.class);
        target.mUserTotalAmount = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_total_amount, "field 'mUserTotalAmount'", TextView.class);
        target.mUserDepositMoney = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_deposit_money, "field 'mUserDepositMoney'", TextView.class);
        target.mTabDistribOrderTextView = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_order_textView, "field 'mTabDistribOrderTextView'", TextView.class);
        // The field name keeps its underscores because the binding writes to the fragment field
        // exactly as declared.
        target.tv_cash_title = Utils.findRequiredViewAsType(source, R.id.tv_cash_title, "field 'tv_cash_title'", TextView.class);

        // The nine LinearLayout rows are bound the same way as the text views above.
        target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_money_layout, "field 'mMoneyLayout'", LinearLayout.class);
        target.mIncomeAddLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_income_add, "field 'mIncomeAddLayout'", LinearLayout.class);
        target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_order_layout, "field 'mOrderLayout'", LinearLayout.class);
        target.mTeamLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_team_layout, "field 'mTeamLayout'", LinearLayout.class);
        target.mHelpLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_help_layout, "field 'mHelpLayout'", LinearLayout.class);
        target.mDistributorIndexLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distributor_index_layout, "field 'mDistributorIndexLayout'", LinearLayout.class);
        target.mIncomeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_income_layout, "field 'mIncomeLayout'", LinearLayout.class);
        target.mDistribCateboryLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_category_layout, "field 'mDistribCateboryLayout'", LinearLayout.class);
        target.mDistribShopSetLayout = Utils.findRequiredViewAsType(source, R.id.fragment_distrib_shop_set_layout, "field 'mDistribShopSetLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DistribFragment target = this.target;
        // Calling unbind twice fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields makes any repeat call fail at the check
        // above.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the fragment holds no
        // references to the views once they are released.
        target.mUserSetting = null;
        target.mUserPhoto = null;
        target.mUserName = null;
        target.mParentName = null;
        target.mUserTotalAmount = null;
        target.mUserDepositMoney = null;
        target.mTabDistribOrderTextView = null;
        target.tv_cash_title = null;

        // A row added to the constructor needs a matching line here, or the fragment keeps that
        // view after unbind.
        target.mMoneyLayout = null;
        target.mIncomeAddLayout = null;
        target.mOrderLayout = null;
        target.mTeamLayout = null;
        target.mHelpLayout = null;
        target.mDistributorIndexLayout = null;
        target.mIncomeLayout = null;
        target.mDistribCateboryLayout = null;
        target.mDistribShopSetLayout = null;
    }
}
