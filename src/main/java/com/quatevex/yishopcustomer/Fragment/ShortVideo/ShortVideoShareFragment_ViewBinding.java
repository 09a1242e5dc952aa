/*
 * Binds the four extra views of ShortVideoShareFragment after the base binding has bound its own.
 * findRequiredViewAsType fails if an id is absent from source or the view has a different type.
 * unbind clears these fields before calling super.unbind.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.Fragment.ShareFragment_ViewBinding;
import com.zhongcizx.www.R;

public class ShortVideoShareFragment_ViewBinding extends ShareFragment_ViewBinding {
  /**
   * Held only until unbind, which sets it to null to mark the bindings cleared.
   */
  private ShortVideoShareFragment target;

  public ShortVideoShareFragment_ViewBinding(ShortVideoShareFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivBgCover = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'ivBgCover'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_share_recyclerView_second, "field 'secondRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortVideoShareFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgCover = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.secondRecyclerView = null;

    super.unbind();
  }
}
