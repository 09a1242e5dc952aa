/*
 * Assigns the close button, content view and title view from the given root to the dialog's bound
 * fields, and throws if any id is missing or has another type. unbind nulls all three fields and
 * may be called only once.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class MessageDetailDialog_ViewBinding implements Unbinder {
  private MessageDetailDialog target;

  public MessageDetailDialog_ViewBinding(MessageDetailDialog target, View source) {
    this.target = target;

    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.message_close_button, "field 'mCloseButton'", ImageView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'mContentTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.message_title_textView, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailDialog target = this.target;
    // Because target is cleared just below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseButton = null;
    target.mContentTextView = null;
    target.mTitleTextView = null;
  }
}
