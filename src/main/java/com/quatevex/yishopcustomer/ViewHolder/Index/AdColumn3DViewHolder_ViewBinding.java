/*
 * Looks up the root LinearLayout and the Banner of an AdColumn3DViewHolder and nulls both on
 * unbind; unbind may be called only once.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.zhongcizx.www.R;

public class AdColumn3DViewHolder_ViewBinding implements Unbinder {
  private AdColumn3DViewHolder target;

  public AdColumn3DViewHolder_ViewBinding(AdColumn3DViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so a failure here throws before banner is looked up, with a
    // message naming rootLayout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    AdColumn3DViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.banner = null;
  }
}
