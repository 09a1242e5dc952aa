/*
 * Binds FilterActivity's close view by id on construction and clears it on unbind before the base
 * bindings. A second unbind throws because the activity reference is already null.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class FilterActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    private FilterActivity activity;

    public FilterActivity_ViewBinding(FilterActivity activity, View view) {
        super(activity, view);

        this.activity = activity;
        activity.mCloseView = Utils.findRequiredView(view, R.id.activity_filter_closeView, "field 'mCloseView'");
    }

    @Override
    public void unbind() {
        FilterActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;
        activity.mCloseView = null;

        super.unbind();
    }
}
