/*
 * Binds four views of PickUpListActivity's search header from the root view after the base binding
 * runs: the search layout as a plain View, plus the back image, show-type text and search edit
 * text with their widget types. unbind clears these fields before the base bindings. It throws
 * IllegalStateException if called again after clearing.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PickUpListActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
  private PickUpListActivity activity;

  public PickUpListActivity_ViewBinding(PickUpListActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    // layoutSearch is looked up without a type check, so it is bound as a plain View.
    activity.layoutSearch = Utils.findRequiredView(view, R.id.layout_search, "field 'layoutSearch'");
    activity.activity_goods_list_backImage = Utils.findRequiredViewAsType(view, R.id.activity_goods_list_backImage, "field 'activity_goods_list_backImage'", ImageView.class);
    activity.activity_goods_list_showType = Utils.findRequiredViewAsType(view, R.id.activity_goods_list_showType, "field 'activity_goods_list_showType'", TextView.class);
    activity.activity_goods_list_commonEditText = Utils.findRequiredViewAsType(view, R.id.activity_goods_list_commonEditText, "field 'activity_goods_list_commonEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    PickUpListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.layoutSearch = null;
    activity.activity_goods_list_backImage = null;
    activity.activity_goods_list_showType = null;
    activity.activity_goods_list_commonEditText = null;

    super.unbind();
  }
}
