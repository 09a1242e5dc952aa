/*
 * Binds the loading image of a LoadingItemViewHolder and clears it on unbind; unbind throws if
 * called again on the same binding.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class LoadingItemViewHolder_ViewBinding implements Unbinder {
  private LoadingItemViewHolder target;

  public LoadingItemViewHolder_ViewBinding(LoadingItemViewHolder target, View source) {
    this.target = target;

    // The view must exist and be an ImageView; otherwise this throws with a message naming
    // imageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_loading_imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
