/*
 * Looks up each of PublishEditFragment's views by id in the given root view, stores it in the
 * fragment's field, and sends clicks on nine of them to the fragment's single onViewClicked(View),
 * which has to tell them apart by view id. The constructor does every lookup and every listener
 * setup in one pass. unbind reverses this by nulling the fragment's fields and detaching the nine
 * listeners through the private View fields kept for that purpose. unbind can succeed only once,
 * because it clears target and a second call throws.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

public class PublishEditFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target means the bindings are already released.
   */
  private PublishEditFragment target;

  /**
   * This field and the eight View fields after it each hold a clickable view, so unbind can still
   * remove its listener after the fragment's own field has been nulled.
   */
  private View ivCloseView;

  private View rivCoverView;

  private View layoutTopicView;

  private View layoutAddressView;

  private View layoutSaveAlbumView;

  private View tvSaveView;

  private View layoutTagView;

  private View layoutEmojView;

  private View tvToolDoneView;

  /**
   * Every lookup is required. A missing id throws with the description string in the message, and
   * castView throws if the view is not the stated class, so a layout that drops or retypes one of
   * these ids fails here at bind time.
   */
  public PublishEditFragment_ViewBinding(final PublishEditFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click has
    // finished being handled, so fast repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_cover, "field 'rivCover' and method 'onViewClicked'");
    target.rivCover = Utils.castView(view, R.id.riv_cover, "field 'rivCover'", RoundedImageView.class);
    rivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call, and no reference is kept
    // for unbind.
    target.etContentTitle = Utils.findRequiredViewAsType(source, R.id.et_content_title, "field 'etContentTitle'", CommonEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CommonEditText.class);
    target.ivTopicLeftView = Utils.findRequiredViewAsType(source, R.id.tv_topic_left_view, "field 'ivTopicLeftView'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvTopicTip = Utils.findRequiredViewAsType(source, R.id.tv_topic_tip, "field 'tvTopicTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_topic, "field 'layoutTopic' and method 'onViewClicked'");
    target.layoutTopic = Utils.castView(view, R.id.layout_topic, "field 'layoutTopic'", LinearLayout.class);
    layoutTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAddressLeftView = Utils.findRequiredViewAsType(source, R.id.iv_address_left_view, "field 'ivAddressLeftView'", ImageView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save_album, "field 'layoutSaveAlbum' and method 'onViewClicked'");
    target.layoutSaveAlbum = Utils.castView(view, R.id.layout_save_album, "field 'layoutSaveAlbum'", LinearLayout.class);
    layoutSaveAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSaveAlbum = Utils.findRequiredViewAsType(source, R.id.tv_save_album, "field 'tvSaveAlbum'", TextView.class);
    target.ivSaveAlbum = Utils.findRequiredViewAsType(source, R.id.iv_save_album, "field 'ivSaveAlbum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupCoverTip = Utils.findRequiredViewAsType(source, R.id.group_cover_tip, "field 'groupCoverTip'", Group.class);
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
    // layoutTool, layoutTag, layoutEmoj and tvToolDone are assigned without a cast, so those
    // fragment fields must accept a plain View.
    target.layoutTool = Utils.findRequiredView(source, R.id.layout_tool, "field 'layoutTool'");
    view = Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTag' and method 'onViewClicked'");
    target.layoutTag = view;
    layoutTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_emoj, "field 'layoutEmoj' and method 'onViewClicked'");
    target.layoutEmoj = view;
    layoutEmojView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_done, "field 'tvToolDone' and method 'onViewClicked'");
    target.tvToolDone = view;
    tvToolDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishEditFragment target = this.target;
    // A second unbind throws here instead of failing on the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view hierarchy alive after its
    // view is gone.
    target.ivClose = null;
    target.rivCover = null;
    target.etContentTitle = null;
    target.etContent = null;
    target.ivTopicLeftView = null;
    target.tvTopicTitle = null;
    target.tvTopicTip = null;
    target.layoutTopic = null;
    target.ivAddressLeftView = null;
    target.tvAddressTitle = null;
    target.layoutAddress = null;
    target.layoutSaveAlbum = null;
    target.tvSaveAlbum = null;
    target.ivSaveAlbum = null;
    target.tvSave = null;
    target.groupCoverTip = null;
    target.recyclerViewImage = null;
    target.layoutTool = null;
    target.layoutTag = null;
    target.layoutEmoj = null;
    target.tvToolDone = null;

    // Removing each listener drops the anonymous listener's reference to target, which the view
    // would otherwise keep.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rivCoverView.setOnClickListener(null);
    rivCoverView = null;
    layoutTopicView.setOnClickListener(null);
    layoutTopicView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutSaveAlbumView.setOnClickListener(null);
    layoutSaveAlbumView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    layoutTagView.setOnClickListener(null);
    layoutTagView = null;
    layoutEmojView.setOnClickListener(null);
    layoutEmojView = null;
    tvToolDoneView.setOnClickListener(null);
    tvToolDoneView = null;
  }
}
