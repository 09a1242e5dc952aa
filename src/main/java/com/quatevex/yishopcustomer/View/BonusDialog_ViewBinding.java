/*
 * Connects a BonusDialog's close button, check button and three text views through ButterKnife,
 * and clears those five fields in unbind. No click handling is set up here, because the dialog
 * registers itself as the listener in its own onCreate.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BonusDialog_ViewBinding implements Unbinder {
    private BonusDialog target;

    /**
     * Every lookup is required: a missing id, or a view of another class, throws with the field
     * named in the message.
     */
    public BonusDialog_ViewBinding(BonusDialog target, View source) {
        this.target = target;

        target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mCloseButton'", ImageView.class);
        target.mCheckBonusButton = Utils.findRequiredViewAsType(source, R.id.check_bonus_button, "field 'mCheckBonusButton'", ImageView.class);
        target.mRegisterBonusTip = Utils.findRequiredViewAsType(source, R.id.register_bonus_tip, "field 'mRegisterBonusTip'", TextView.class);
        target.mRegisterBonusValue = Utils.findRequiredViewAsType(source, R.id.register_bonus_value, "field 'mRegisterBonusValue'", TextView.class);
        target.mRegisterBonusValueTip = Utils.findRequiredViewAsType(source, R.id.register_bonus_value_tip, "field 'mRegisterBonusValueTip'", TextView.class);
    }

    @Override
    public void unbind() {
        BonusDialog target = this.target;
        // Clearing target before the fields makes a repeated unbind throw IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCloseButton = null;
        target.mCheckBonusButton = null;
        target.mRegisterBonusTip = null;
        target.mRegisterBonusValue = null;
        target.mRegisterBonusValueTip = null;
    }
}
