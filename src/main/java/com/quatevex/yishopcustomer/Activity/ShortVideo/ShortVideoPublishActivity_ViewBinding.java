/*
 * Binds ShortVideoPublishActivity's container and MagicIndicator fields to views in its layout,
 * looking each up by id and casting it to the field's type. unbind clears both fields once and
 * then the base bindings.
 */
package com.quatevex.yishopcustomer.Activity.ShortVideo;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.Activity.YSCBaseActivity_ViewBinding;
import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShortVideoPublishActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    private ShortVideoPublishActivity target;

    public ShortVideoPublishActivity_ViewBinding(ShortVideoPublishActivity target, View source) {
        super(target, source);

        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        ShortVideoPublishActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.container = null;
        target.mIndicator = null;
        super.unbind();
    }
}
