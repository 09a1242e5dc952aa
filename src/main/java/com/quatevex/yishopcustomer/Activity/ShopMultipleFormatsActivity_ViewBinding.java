/*
 * Binds ShopMultipleFormatsActivity's tab wrapper, content view and full-screen frame through
 * Butter Knife. The constructor runs the base binding first and then looks each view up by id in
 * source; the views are required, so a missing id makes the lookup throw. unbind clears these
 * fields before the base bindings.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopMultipleFormatsActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    private ShopMultipleFormatsActivity target;

    public ShopMultipleFormatsActivity_ViewBinding(ShopMultipleFormatsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.activity_root_tabWrapperLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_root_tabWrapperLinearLayout, "field 'activity_root_tabWrapperLinearLayout'", LinearLayout.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.activity_root_contentView, "field 'mContentView'", ViewGroup.class);
        target.fullScreenView = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'fullScreenView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShopMultipleFormatsActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.activity_root_tabWrapperLinearLayout = null;
        target.mContentView = null;
        target.fullScreenView = null;

        super.unbind();
    }
}
