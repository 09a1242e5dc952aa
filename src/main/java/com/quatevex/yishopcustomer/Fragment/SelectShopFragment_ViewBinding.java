/*
 * Extends the base list fragment's binding to fill SelectShopFragment's search, app bar and tip
 * panel fields with views found by id under the source view. The superclass constructor runs
 * first, so the base fields are bound before these. unbind clears these fields and then calls
 * super.unbind, so the base fields are released last. The four plain View fields use
 * findRequiredView with no cast, while the others use findRequiredViewAsType to cast to the given
 * class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class SelectShopFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private SelectShopFragment target;

    public SelectShopFragment_ViewBinding(SelectShopFragment target, View source) {
        super(target, source);
        this.target = target;

        target.imageView_search = Utils.findRequiredViewAsType(source, R.id.imageView_search, "field 'imageView_search'", ImageView.class);
        target.mKeywordEditText = Utils.findRequiredViewAsType(source, R.id.activity_search_search_eidttext, "field 'mKeywordEditText'", CommonEditText.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.relativeLayout_dialog = Utils.findRequiredView(source, R.id.relativeLayout_dialog, "field 'relativeLayout_dialog'");
        target.linearlayout_parent = Utils.findRequiredView(source, R.id.linearlayout_parent, "field 'linearlayout_parent'");
        target.fragment_attribute_cancel = Utils.findRequiredView(source, R.id.fragment_attribute_cancel, "field 'fragment_attribute_cancel'");
        target.fragment_attribute_confirm = Utils.findRequiredView(source, R.id.fragment_attribute_confirm, "field 'fragment_attribute_confirm'");
    }

    @Override
    public void unbind() {
        SelectShopFragment target = this.target;
        // A second unbind throws here before reaching super.unbind, because target is already null
        // after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView_search = null;
        target.mKeywordEditText = null;
        target.appBarLayout = null;
        target.relativeLayout_dialog = null;
        target.linearlayout_parent = null;
        target.fragment_attribute_cancel = null;
        target.fragment_attribute_confirm = null;

        super.unbind();
    }
}
