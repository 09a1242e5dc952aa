/*
 * Binds the title bar and empty-state view of the distribution category fragment on top of the
 * views bound by the base category binding, and releases them in reverse order on unbind.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

/**
 * 分销分类
 */
public class DistribCategoryFragment_ViewBinding extends CategoryFragment_ViewBinding {
    private DistribCategoryFragment target;

    public DistribCategoryFragment_ViewBinding(DistribCategoryFragment target, View source) {
        // The base binding runs first, so inherited fields are set before this class adds its own
        // two.
        super(target, source);

        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_category_title, "field 'mTitle'", RelativeLayout.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.relativeLayout_empty, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        DistribCategoryFragment target = this.target;
        // A second unbind throws here instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEmptyView = null;

        // Own fields are cleared before handing off, because the base class keeps its own
        // reference to the target and clears that separately.
        super.unbind();
    }
}
