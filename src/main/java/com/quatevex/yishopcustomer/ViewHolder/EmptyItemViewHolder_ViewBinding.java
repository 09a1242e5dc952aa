/*
 * Fills EmptyItemViewHolder's four views from the source view and nulls them on unbind, which
 * throws IllegalStateException if called twice. Only emptyImageview is required: if that view is
 * missing, the constructor throws, while the other three fields are left null when their ids are
 * not found.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class EmptyItemViewHolder_ViewBinding implements Unbinder {

  private EmptyItemViewHolder target;

  public EmptyItemViewHolder_ViewBinding(EmptyItemViewHolder target, View source) {
    this.target = target;

    target.emptyImageview = Utils.findRequiredView(source, R.id.fragment_goods_list_item_imageView, "field 'emptyImageview'");
    target.layout_technical_support = source.findViewById(R.id.layout_technical_support);
    // Optional lookups still fail if the view found has a different type.
    target.support_logo = Utils.findOptionalViewAsType(source, R.id.support_logo, "field 'support_logo'", ImageView.class);
    target.support_name = Utils.findOptionalViewAsType(source, R.id.support_name, "field 'support_name'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImageview = null;
    target.layout_technical_support = null;
    target.support_logo = null;
    target.support_name = null;
  }
}
