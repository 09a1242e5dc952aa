/*
 * Looks up the close button and ad image view of a FloatADFragment in the given view, assigns them
 * to its fields, and clears those fields again in unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class FloatADFragment_ViewBinding implements Unbinder {
    private FloatADFragment target;

    public FloatADFragment_ViewBinding(FloatADFragment target, View source) {
        this.target = target;

        // Fails if either id is missing or is not an ImageView; the message names the field.
        target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'mCloseButton'", ImageView.class);
        target.mAdImageView = Utils.findRequiredViewAsType(source, R.id.ad_image_view, "field 'mAdImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FloatADFragment target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCloseButton = null;
        target.mAdImageView = null;
    }
}
