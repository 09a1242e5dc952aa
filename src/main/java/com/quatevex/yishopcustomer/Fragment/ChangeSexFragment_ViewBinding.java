/*
 * Looks up three RelativeLayouts and three ImageViews by id in the source view and stores them in
 * the fragment's fields. unbind later nulls the same six fields, and a second unbind call throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ChangeSexFragment_ViewBinding implements Unbinder {
    private ChangeSexFragment target;

    /**
     * Each lookup fails with an exception if its id is missing from the source view or the view
     * has a different type, so the layout must contain all six.
     */
    public ChangeSexFragment_ViewBinding(ChangeSexFragment target, View source) {
        this.target = target;

        target.mSelectman = Utils.findRequiredViewAsType(source, R.id.fragment_change_sex_man, "field 'mSelectman'", RelativeLayout.class);
        target.mSelectWoman = Utils.findRequiredViewAsType(source, R.id.fragment_change_sex_wman, "field 'mSelectWoman'", RelativeLayout.class);
        target.mSelectSecrecy = Utils.findRequiredViewAsType(source, R.id.fragment_change_sex_secrecy, "field 'mSelectSecrecy'", RelativeLayout.class);
        target.mSelectImageMan = Utils.findRequiredViewAsType(source, R.id.fragment_change_sex_checked_man, "field 'mSelectImageMan'", ImageView.class);
        target.mSelectImageWoman = Utils.findRequiredViewAsType(source, R.id.fragment_change_sex_checked_wman, "field 'mSelectImageWoman'", ImageView.class);
        target.mSelectImageSecrecy = Utils.findRequiredViewAsType(source, R.id.fragment_change_sex_checked_secrecy, "field 'mSelectImageSecrecy'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The reference is read into a local and the field is nulled before the views are cleared,
        // so a repeated call finds null and throws instead of clearing twice.
        ChangeSexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectman = null;
        target.mSelectWoman = null;
        target.mSelectSecrecy = null;
        target.mSelectImageMan = null;
        target.mSelectImageWoman = null;
        target.mSelectImageSecrecy = null;
    }
}
