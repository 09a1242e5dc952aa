/*
 * Binds the back-apply fragment's submit button and its empty-state views (layout, image, title,
 * subtitle, button) from the inflated view into the fragment's fields, and clears them again on
 * unbind. The constructor lets the parent list binding bind the inherited views first, then fills
 * this fragment's own fields. Unbind reverses this: it drops the target, nulls these six fields,
 * and only then hands over to the parent to clear the rest.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BackApplyFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private BackApplyFragment target;

    public BackApplyFragment_ViewBinding(final BackApplyFragment backApplyFragment, View source) {
        // The parent gets the same target and source, so the list views declared on the base
        // fragment are bound before the six below.
        super(backApplyFragment, source);
        this.target = backApplyFragment;
        // Each lookup here is required, so a layout missing any of these ids makes the constructor
        // throw, with the quoted field name in the message.
        backApplyFragment.mSubmitButton = (TextView) Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'mSubmitButton'", TextView.class);
        backApplyFragment.mEmptyLayout = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyLayout'");
        backApplyFragment.mEmptyImage = (ImageView) Utils.findRequiredViewAsType(source, R.id.empty_view_imageView, "field 'mEmptyImage'", ImageView.class);
        backApplyFragment.mEmptyTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'mEmptyTitle'", TextView.class);
        backApplyFragment.mEmptySubTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.empty_view_subtitleTextView, "field 'mEmptySubTitle'", TextView.class);
        backApplyFragment.mEmptySubButton = (Button) Utils.findRequiredViewAsType(source, R.id.empty_view_button, "field 'mEmptySubButton'", Button.class);
    }

    @Override
    public void unbind() {
        BackApplyFragment backApplyFragment = this.target;
        if (backApplyFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping the target first means a second unbind call hits the null check above and
            // throws instead of running twice.
            this.target = null;
            backApplyFragment.mSubmitButton = null;
            backApplyFragment.mEmptyLayout = null;
            backApplyFragment.mEmptyImage = null;
            backApplyFragment.mEmptyTitle = null;
            backApplyFragment.mEmptySubTitle = null;
            backApplyFragment.mEmptySubButton = null;
            // The parent unbind runs last, after this class has nulled its own fields, so the
            // inherited views are cleared afterwards.
            super.unbind();
        }
    }
}
