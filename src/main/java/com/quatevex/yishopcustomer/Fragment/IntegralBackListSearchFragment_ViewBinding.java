/*
 * Attaches the search fragment's input box, search button, back view and operate layout to an
 * IntegralBackListSearchFragment. This happens after the parent binding has bound the common list
 * views from the same source. Each lookup is required and throws if its id is missing; the two
 * typed lookups also throw on a wrong view type. unbind clears these four fields before delegating
 * to the parent, and throws on a second call.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class IntegralBackListSearchFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
    private IntegralBackListSearchFragment target;

    public IntegralBackListSearchFragment_ViewBinding(IntegralBackListSearchFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mOrderListSearchInput = Utils.findRequiredViewAsType(source, R.id.fragment_order_list_search_input, "field 'mOrderListSearchInput'", EditText.class);
        target.mOrderListSearchButton = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mOrderListSearchButton'", TextView.class);
        target.img_back = Utils.findRequiredView(source, R.id.img_back, "field 'img_back'");
        target.fragment_order_list_operate_layout = Utils.findRequiredView(source, R.id.fragment_order_list_operate_layout, "field 'fragment_order_list_operate_layout'");
    }

    @Override
    public void unbind() {
        IntegralBackListSearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mOrderListSearchInput = null;
        target.mOrderListSearchButton = null;
        target.img_back = null;
        target.fragment_order_list_operate_layout = null;

        super.unbind();
    }
}
