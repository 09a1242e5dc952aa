/*
 * Binds the search fragment's views after the base binder has bound its own. The constructor looks
 * up the input, the search button, the back button and two layout wrappers; unbind clears the same
 * set before delegating to the parent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

/**
 * The super call comes first, so the common list views are bound before the five declared here.
 */
public class IntegralOrderListSearchFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private IntegralOrderListSearchFragment target;

    public IntegralOrderListSearchFragment_ViewBinding(IntegralOrderListSearchFragment target, View source) {
        super(target, source);
        this.target = target;

        // Typed lookups fail if the view has another class. The plain findRequiredView calls only
        // require the id to exist in fragment_order_search.
        target.mOrderListSearchInput = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_search_input, "field 'mOrderListSearchInput'", EditText.class);
        target.mOrderListSearchButton = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mOrderListSearchButton'", TextView.class);
        target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.activity_root_tabWrapperLinearLayout = Utils.findRequiredView(source, R.id.activity_root_tabWrapperLinearLayout, "field 'activity_root_tabWrapperLinearLayout'");
        target.fragment_order_list_operate_layout = Utils.findRequiredView(source, R.id.fragment_order_list_operate_layout, "field 'fragment_order_list_operate_layout'");
    }

    @Override
    public void unbind() {
        IntegralOrderListSearchFragment target = this.target;
        // A second call throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderListSearchInput = null;
        target.mOrderListSearchButton = null;
        target.img_back = null;
        target.activity_root_tabWrapperLinearLayout = null;
        target.fragment_order_list_operate_layout = null;
        super.unbind();
    }
}
