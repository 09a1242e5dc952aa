/*
 * ButterKnife-style view binding for the bargain result dialog. The constructor looks up the five
 * dialog views by id inside the source view and stores them on the target dialog's fields.
 * unbind() clears those fields again and drops the reference to the dialog.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PlatBargainInfoFragment$PlatBargainInfoDialog_ViewBinding implements Unbinder {

    private PlatBargainInfoFragment.PlatBargainInfoDialog target;

    @UiThread
    public PlatBargainInfoFragment$PlatBargainInfoDialog_ViewBinding(PlatBargainInfoFragment.PlatBargainInfoDialog target, View source) {
        // The target is kept only so unbind() can reach it; a null target is how a second unbind
        // is detected.
        this.target = target;

        target.tv_bar_amount = Utils.findRequiredViewAsType(source, R.id.tv_bar_amount, "field 'tv_bar_amount'", TextView.class);
        target.tv_bonus_amount = Utils.findRequiredViewAsType(source, R.id.tv_bonus_amount, "field 'tv_bonus_amount'", TextView.class);
        target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.imageView_close, "field 'mCloseButton'", ImageView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    }

    @Override
    public void unbind() {
        PlatBargainInfoFragment.PlatBargainInfoDialog target = this.target;
        // Calling unbind twice is rejected. The target is set to null first, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bar_amount = null;
        target.tv_bonus_amount = null;
        target.mCloseButton = null;
        target.tv_share = null;
        target.layoutContent = null;
    }
}
