/*
 * Binds the filter tabs and title-bar views of UserGroupOnListFragment, on top of the list
 * bindings that CommonSimpleListFragment_ViewBinding supplies. Construction runs the base binding
 * first and then looks up the eight views added here. unbind works in the reverse order: it clears
 * this class's fields and then hands off to the base unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class UserGroupOnListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private UserGroupOnListFragment target;

    public UserGroupOnListFragment_ViewBinding(UserGroupOnListFragment target, View source) {
        // The base binding runs first against the same source, so its fields are already set
        // before the filter and title views are looked up.
        super(target, source);

        // This subclass keeps its own typed reference to the fragment, and the null check in
        // unbind relies on it.
        this.target = target;

        target.mAllTextView = Utils.findRequiredViewAsType(source, R.id.fragment_groupon_list_all_textView, "field 'mAllTextView'", TextView.class);
        target.mActiveTextView = Utils.findRequiredViewAsType(source, R.id.fragment_groupon_list_active_textView, "field 'mActiveTextView'", TextView.class);
        target.mSuccessTextView = Utils.findRequiredViewAsType(source, R.id.fragment_groupon_list_success_textView, "field 'mSuccessTextView'", TextView.class);
        target.mFailTextView = Utils.findRequiredViewAsType(source, R.id.fragment_groupon_list_fail_textView, "field 'mFailTextView'", TextView.class);
        target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.img_search = Utils.findRequiredView(source, R.id.img_search, "field 'img_search'");
        target.btn_more_dark = Utils.findRequiredView(source, R.id.btn_more_dark, "field 'btn_more_dark'");
    }

    @Override
    public void unbind() {
        UserGroupOnListFragment target = this.target;
        // On a repeated call this check throws before super.unbind() is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mAllTextView = null;
        target.mActiveTextView = null;
        target.mSuccessTextView = null;
        target.mFailTextView = null;
        target.img_back = null;
        target.tv_title = null;
        target.img_search = null;
        target.btn_more_dark = null;

        // The base unbind is called last, after this class's fields are cleared, so the base
        // binding's own state is released through its own method.
        super.unbind();
    }
}
