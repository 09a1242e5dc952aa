/*
 * Binds statusBarView from the inflated view into a YSCBaseActivity and nulls it again on unbind.
 * findViewById returns null when the layout has no such id, which the activity's status-bar
 * methods allow for.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;

import butterknife.Unbinder;

import com.zhongcizx.www.R;

public class YSCBaseActivity_ViewBinding implements Unbinder {
    private YSCBaseActivity target;

    public YSCBaseActivity_ViewBinding(YSCBaseActivity target, View source) {
        this.target = target;

        target.statusBarView = source.findViewById(R.id.statusBarView);
    }

    @Override
    public void unbind() {
        YSCBaseActivity target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;
    }
}
