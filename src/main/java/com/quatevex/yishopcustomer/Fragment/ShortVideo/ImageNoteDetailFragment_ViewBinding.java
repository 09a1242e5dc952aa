/*
 * Connects the views in an ImageNoteDetailFragment layout to the fragment's fields and sends their
 * clicks to its onViewClicked method. It builds on the bindings made by
 * CommonSimpleListFragment_ViewBinding. The constructor finds each view by resource id and casts
 * it to its field's type. For nine of these views it also keeps the view in a private field and
 * attaches a debouncing click listener. unbind undoes this in order: it clears the target's
 * fields, detaches and drops the nine listened views, and then calls the superclass; a second call
 * throws IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment_ViewBinding;
import com.zhongcizx.www.R;

public class ImageNoteDetailFragment_ViewBinding extends CommonSimpleListFragment_ViewBinding {
  /**
   * This is the fragment whose fields are filled in. unbind sets it to null, and that null is how
   * a repeated unbind is detected.
   */
  private ImageNoteDetailFragment target;
  
  /**
   * Kept so unbind can remove the click listener from the back view. The eight View fields below
   * do the same job for their views.
   */
  private View ivBackView;
  
  private View rivUserHeadView;
  
  private View tvUserNameView;
  
  private View ivShareView;
  
  private View tvFollowUserView;
  
  private View viewActionCommentView;
  
  private View tvCommentNumView;
  
  private View tvCollectNumView;
  
  private View tvLikeNumView;
  
  public ImageNoteDetailFragment_ViewBinding(ImageNoteDetailFragment target, View source) {
    // super runs first, so the base list bindings exist before this layout's views are bound.
    super(target, source);
    this.target = target;
    // Utils.findRequiredView throws when the id is not in source, and it puts the quoted
    // description, naming the field and method, into the error message.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The same View instance is both cast into the typed field and kept in ivBackView, so the
    // listener can be removed later without going through the target.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    this.ivBackView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been dispatched, so quick double taps do not call onViewClicked twice. Each listener passes
    // on the clicked view, so one handler can tell the nine sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.riv_user_head, "field 'rivUserHead' and method 'onViewClicked'");
    target.rivUserHead = Utils.castView(view, R.id.riv_user_head, "field 'rivUserHead'", RoundedImageView.class);
    this.rivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    this.tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    this.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_follow_user, "field 'tvFollowUser' and method 'onViewClicked'");
    target.tvFollowUser = Utils.castView(view, R.id.tv_follow_user, "field 'tvFollowUser'", TextView.class);
    this.tvFollowUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.view_action_comment, "field 'viewActionComment' and method 'onViewClicked'");
    // viewActionComment is bound as an ImageView; castView throws if the view inflated under this
    // id is of another type.
    target.viewActionComment = Utils.castView(view, R.id.view_action_comment, "field 'viewActionComment'", ImageView.class);
    this.viewActionCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    // ivComment gets no listener and no private View field, so unbind only nulls it. ivCollectTip
    // and ivLikeTip below are bound the same way.
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum' and method 'onViewClicked'");
    target.tvCommentNum = Utils.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    this.tvCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum' and method 'onViewClicked'");
    target.tvCollectNum = Utils.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    this.tvCollectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    target.ivCollectTip = Utils.findRequiredViewAsType(source, R.id.iv_collect_tip, "field 'ivCollectTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    this.tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    target.ivLikeTip = Utils.findRequiredViewAsType(source, R.id.iv_like_tip, "field 'ivLikeTip'", ImageView.class);
  }
  
  @Override
  public void unbind() {
    // Copying target into a local variable lets the null check and the clearing work on one
    // reference.
    ImageNoteDetailFragment imageNoteDetailFragment = this.target;
    if (imageNoteDetailFragment != null) {
      // Clearing target first means any later unbind skips this block and reaches the exception
      // below.
      this.target = null;
      imageNoteDetailFragment.ivBack = null;
      imageNoteDetailFragment.rivUserHead = null;
      imageNoteDetailFragment.tvUserName = null;
      imageNoteDetailFragment.ivShare = null;
      imageNoteDetailFragment.tvFollowUser = null;
      imageNoteDetailFragment.viewActionComment = null;
      imageNoteDetailFragment.ivComment = null;
      imageNoteDetailFragment.tvCommentNum = null;
      imageNoteDetailFragment.tvCollectNum = null;
      imageNoteDetailFragment.ivCollectTip = null;
      imageNoteDetailFragment.tvLikeNum = null;
      imageNoteDetailFragment.ivLikeTip = null;
      // Removing each listener drops the reference that the anonymous listener holds to the
      // fragment through the view.
      this.ivBackView.setOnClickListener(null);
      this.ivBackView = null;
      this.rivUserHeadView.setOnClickListener(null);
      this.rivUserHeadView = null;
      this.tvUserNameView.setOnClickListener(null);
      this.tvUserNameView = null;
      this.ivShareView.setOnClickListener(null);
      this.ivShareView = null;
      this.tvFollowUserView.setOnClickListener(null);
      this.tvFollowUserView = null;
      this.viewActionCommentView.setOnClickListener(null);
      this.viewActionCommentView = null;
      this.tvCommentNumView.setOnClickListener(null);
      this.tvCommentNumView = null;
      this.tvCollectNumView.setOnClickListener(null);
      this.tvCollectNumView = null;
      this.tvLikeNumView.setOnClickListener(null);
      this.tvLikeNumView = null;
      // The superclass unbind runs last, after this layout's own fields and listeners are
      // released.
      super.unbind();
      return;
    } 
    // Reached only when target is already null, which means unbind has run before.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
