/*
 * Looks up the detail and configuration text views in the fragment's view and assigns them to its
 * fields; unbind nulls both and may run only once.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
    this.target = target;

    // If the id is missing, the lookup throws, and the quoted field name appears in the message.
    target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
    target.tv_goods_config = Utils.findRequiredViewAsType(source, R.id.tv_goods_config, "field 'tv_goods_config'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_goods_detail = null;
    target.tv_goods_config = null;
  }
}
