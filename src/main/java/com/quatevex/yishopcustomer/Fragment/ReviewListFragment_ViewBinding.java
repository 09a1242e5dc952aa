/*
 * Copies four required TextViews from the given view into a ReviewListFragment's fields after the
 * parent binding has bound the views it handles, and unbind clears those four fields before
 * handing off to the parent's unbind. The binder keeps the fragment it filled so unbind can find
 * it again, and a second unbind call throws.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ReviewListFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  private ReviewListFragment target;

  public ReviewListFragment_ViewBinding(ReviewListFragment target, View source) {
    // The parent constructor runs first, so the inherited bindings exist before the four review
    // text views are looked up.
    super(target, source);

    this.target = target;

    target.mAllCommentTextView = Utils.findRequiredViewAsType(source, R.id.fragment_review_list_all_comment_textView, "field 'mAllCommentTextView'", TextView.class);
    target.mFavourableCommentTextView = Utils.findRequiredViewAsType(source, R.id.fragment_review_list_favourable_comment_textView, "field 'mFavourableCommentTextView'", TextView.class);
    target.mModerateCommentTextView = Utils.findRequiredViewAsType(source, R.id.fragment_review_list_moderate_comment_textView, "field 'mModerateCommentTextView'", TextView.class);
    target.mNegativeCommentTextView = Utils.findRequiredViewAsType(source, R.id.fragment_review_list_negative_comment_textView, "field 'mNegativeCommentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewListFragment target = this.target;
    // Nulling this.target right after the check makes any later unbind call fail here rather than
    // clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllCommentTextView = null;
    target.mFavourableCommentTextView = null;
    target.mModerateCommentTextView = null;
    target.mNegativeCommentTextView = null;

    // The parent's unbind runs only after this class has released its own four fields.
    super.unbind();
  }
}
