/*
 * Binds the three views of the store search layout to the fragment's fields, after the parent
 * binding has bound its own. unbind clears them and then hands off to the parent. A second unbind
 * throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class MultistoreSearchFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private MultistoreSearchFragment target;

    public MultistoreSearchFragment_ViewBinding(MultistoreSearchFragment target, View source) {
        // Runs first, so the base list fields are bound before this layout's own views are looked
        // up.
        super(target, source);

        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_etSearch, "field 'mEtSearch'", CommonEditText.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_tvCancle, "field 'tvCancle'", TextView.class);
        target.searchTitle = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_title, "field 'searchTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MultistoreSearchFragment target = this.target;
        if (target == null) {
            // A second unbind call fails fast instead of clearing an already released target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtSearch = null;
        target.tvCancle = null;
        target.searchTitle = null;

        // This class's own fields are cleared before the parent's, which reverses the order of
        // binding.
        super.unbind();
    }
}
