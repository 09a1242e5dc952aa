/*
 * Binds SearchActivity's search button and keyword field by looking each one up by id in the given
 * view and casting it to the field's type, after the parent binding has run. unbind clears both
 * fields and the parent's bindings, and a second call throws because the target has already been
 * set to null.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class SearchActivity_ViewBinding extends YSCBaseActivity_ViewBinding {

    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mSearchTextView = Utils.findRequiredViewAsType(view, R.id.activity_search_srearch_button, "field 'mSearchTextView'", TextView.class);
        target.mKeywordEditText = Utils.findRequiredViewAsType(view, R.id.activity_search_search_eidttext, "field 'mKeywordEditText'", CommonEditText.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchTextView = null;
        target.mKeywordEditText = null;

        super.unbind();
    }
}
