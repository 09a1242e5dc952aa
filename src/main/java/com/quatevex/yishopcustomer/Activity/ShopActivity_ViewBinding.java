/*
 * Binds ShopActivity's two FrameLayout fields to their views by id from the source view, after the
 * base class binds its own fields. unbind clears both fields and then the base bindings.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    private ShopActivity target;

    public ShopActivity_ViewBinding(ShopActivity target, View source) {
        super(target, source);

        this.target = target;

        target.fullScreenView = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'fullScreenView'", FrameLayout.class);
        target.index_bg_view = Utils.findRequiredViewAsType(source, R.id.index_bg_view, "field 'index_bg_view'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShopActivity target = this.target;
        // A second unbind throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullScreenView = null;
        target.index_bg_view = null;

        super.unbind();
    }
}
