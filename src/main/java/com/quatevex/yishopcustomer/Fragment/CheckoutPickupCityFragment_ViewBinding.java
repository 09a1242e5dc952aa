/*
 * Adds this fragment's search box, current-city label and index bar views on top of the bindings
 * made by CommonSimpleListFragment_ViewBinding. Binding runs parent first and unbinding runs child
 * first, so each level clears only the fields it set.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class CheckoutPickupCityFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
	private CheckoutPickupCityFragment target;

	public CheckoutPickupCityFragment_ViewBinding(CheckoutPickupCityFragment target, View source) {
		// The parent binds its own fields first; a missing id in either level throws while the
		// binding is built.
		super(target, source);

		this.target = target;

		target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", CommonEditText.class);
		target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
		target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
		target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutIndex'", LinearLayout.class);
		target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv_show'", TextView.class);
	}

	@Override
	public void unbind() {
		// This class keeps its own target reference, separate from the parent's, so each level can
		// detect a repeat unbind.
		CheckoutPickupCityFragment target = this.target;

		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;
		target.etInput = null;
		target.tvSearch = null;
		target.tvCityName = null;
		target.layoutIndex = null;
		target.tv_show = null;

		// Calls the parent last, after this level's fields are null, so the parent clears the
		// inherited fields.
		super.unbind();
	}
}
