/*
 * Looks up EmptyViewHolder's six views in the source view and clears them on unbind. The image,
 * the two texts and the button are required and typed, so a missing or mistyped view fails
 * construction. rootLayout and relativeLayout use plain findViewById and stay null when absent.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {

  private EmptyViewHolder target;

  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_view_imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.empty_view_titleTextView, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.empty_view_subtitleTextView, "field 'subTitle'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.empty_view_button, "field 'button'", Button.class);
    target.rootLayout = source.findViewById(R.id.rootLayout);
    target.relativeLayout = source.findViewById(R.id.relativeLayout_empty);
  }

  @Override
  public void unbind() {
    // Reading target and nulling the field first makes a second unbind throw instead of clearing
    // the fields twice.
    EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.subTitle = null;
    target.button = null;
    target.rootLayout = null;
    target.relativeLayout = null;
  }
}
