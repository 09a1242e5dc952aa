/*
 * Binds the views of a PrepaidRefillFragment layout to that fragment's fields by resource id, and
 * clears them again. The constructor finds each required view inside the given source view and
 * casts it to the field's type. Butter Knife's helper fails with an error naming the field if a
 * view is missing. unbind nulls the same seven fields and may run only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class PrepaidRefillFragment_ViewBinding implements Unbinder {
  private PrepaidRefillFragment target;

  public PrepaidRefillFragment_ViewBinding(PrepaidRefillFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error Butter Knife raises when this id is
    // absent from the source view or has a different type.
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_prepaid_refill, "field 'gridView'", GridView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.cet_prepaid_refill_phone, "field 'phoneEditText'", CommonEditText.class);
    target.phoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_refill_phone_info, "field 'phoneInfo'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_refill_total, "field 'total'", TextView.class);
    target.mRecords = Utils.findRequiredViewAsType(source, R.id.tv_prepaid_refil_records, "field 'mRecords'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PrepaidRefillFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference before clearing its fields means this binding no longer
    // keeps the fragment reachable.
    this.target = null;

    target.submitButton = null;
    target.gridView = null;
    target.phoneEditText = null;
    target.phoneInfo = null;
    target.total = null;
    target.mRecords = null;
    target.mToolBar = null;
  }
}
