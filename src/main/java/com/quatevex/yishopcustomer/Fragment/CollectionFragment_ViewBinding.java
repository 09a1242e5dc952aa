/*
 * Binds CollectionFragment's cart badge, bottom selection bar, select-all checkbox, selection
 * count, delete button and content container to views in its layout, on top of what the parent
 * binding class binds. The constructor looks up each view by id and assigns it to the fragment's
 * field. unbind nulls those same fields, then lets the parent clear its own, and may be called
 * only once per binding.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class CollectionFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private CollectionFragment target;

  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    // The parent's bindings are made first, before this class assigns its own fields.
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type fails here, and the
    // quoted field name appears in the message.
    target.mCartRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_float_cart, "field 'mCartRelativeLayout'", RelativeLayout.class);
    target.mCartMumberTextView = Utils.findRequiredViewAsType(source, R.id.cart_number_textView, "field 'mCartMumberTextView'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.fragment_collection_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mSelectAllButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mSelectAllButton'", ImageView.class);
    target.mSelectNumberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_collection_goods_number, "field 'mSelectNumberTextView'", TextView.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.collection_delete_button, "field 'mDeleteButton'", TextView.class);
    target.relativeLayout_content = Utils.findRequiredViewAsType(source, R.id.relativeLayout_content, "field 'relativeLayout_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind fails rather than doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCartRelativeLayout = null;
    target.mCartMumberTextView = null;
    target.mBottomLayout = null;
    target.mSelectAllButton = null;
    target.mSelectNumberTextView = null;
    target.mDeleteButton = null;
    target.relativeLayout_content = null;

    // The parent's fields are cleared last, which reverses the order the constructor used.
    super.unbind();
  }
}
