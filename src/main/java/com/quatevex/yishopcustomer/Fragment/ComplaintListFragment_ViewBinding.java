/*
 * Extends the base list binding with the four search-bar views of ComplaintListFragment. The
 * superclass binds its own fields first. unbind clears these four and then delegates, so the base
 * fields are released as well.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ComplaintListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private ComplaintListFragment target13;

    public ComplaintListFragment_ViewBinding(ComplaintListFragment target13, View source) {
        super(target13, source);
        this.target13 = target13;

        target13.searchLayout = Utils.findRequiredView(source, R.id.searchLayout, "field 'searchLayout'");
        target13.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");

        target13.editText = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_search_input, "field 'editText'", EditText.class);
        target13.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplaintListFragment target = this.target13;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target13 = null;

        target.searchLayout = null;
        target.img_back = null;
        target.editText = null;
        target.tv_search = null;

        // The superclass unbind runs last and clears the inherited list bindings.
        super.unbind();
    }
}
