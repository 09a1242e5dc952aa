/*
 * Butter Knife binding for UserHistoryFragment. The constructor first lets the list-fragment
 * binding bind its own views, then looks up five views by id and assigns them to the fragment's
 * bound fields, failing if a view is missing or of the wrong class. unbind nulls those fields and
 * then the superclass's.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class UserHistoryFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private UserHistoryFragment target;

  public UserHistoryFragment_ViewBinding(UserHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.fragment_user_history_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mSelectAllButton = Utils.findRequiredViewAsType(source, R.id.image_checkbox, "field 'mSelectAllButton'", ImageView.class);
    target.mSelectNumberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_user_history_goods_number, "field 'mSelectNumberTextView'", TextView.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.user_history_delete_button, "field 'mDeleteButton'", TextView.class);
    target.relativeLayout_content = Utils.findRequiredViewAsType(source, R.id.relativeLayout_content, "field 'relativeLayout_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserHistoryFragment target = this.target;
    // target is nulled before the fields are cleared, so any second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLayout = null;
    target.mSelectAllButton = null;
    target.mSelectNumberTextView = null;
    target.mDeleteButton = null;
    target.relativeLayout_content = null;

    super.unbind();
  }
}
