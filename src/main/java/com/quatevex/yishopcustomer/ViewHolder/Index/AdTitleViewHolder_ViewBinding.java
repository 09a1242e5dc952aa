/*
 * Binds the title text and the two line views of an AdTitleViewHolder and nulls them on unbind;
 * unbind may run only once per binding.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class AdTitleViewHolder_ViewBinding implements Unbinder {
  private AdTitleViewHolder target;

  public AdTitleViewHolder_ViewBinding(AdTitleViewHolder target, View source) {
    this.target = target;

    // The line views are fetched as plain Views, so any view class with these ids passes; a
    // missing one throws with a message naming its field.
    target.leftLineView = Utils.findRequiredView(source, R.id.fragment_index_ad_title_left_line_view, "field 'leftLineView'");
    target.rightLineView = Utils.findRequiredView(source, R.id.fragment_index_ad_title_right_line_view, "field 'rightLineView'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_index_ad_title_textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLineView = null;
    target.rightLineView = null;
    target.textView = null;
  }
}
