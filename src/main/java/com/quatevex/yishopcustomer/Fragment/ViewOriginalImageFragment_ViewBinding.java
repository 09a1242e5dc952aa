/*
 * Fills a ViewOriginalImageFragment's image pager and position label fields from its layout in the
 * constructor. unbind clears both fields and throws if it is called a second time.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.HackyViewPager;
import com.zhongcizx.www.R;

public class ViewOriginalImageFragment_ViewBinding implements Unbinder {
  private ViewOriginalImageFragment target;

  /**
   * Both lookups throw if the id is missing under source or the view has the wrong class.
   * mGoodsThumbViewPager is read from the id fragment_goods_original_thumb, not from an id
   * matching its name.
   */
  public ViewOriginalImageFragment_ViewBinding(ViewOriginalImageFragment target, View source) {
    this.target = target;

    target.mGoodsThumbViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_goods_original_thumb, "field 'mGoodsThumbViewPager'", HackyViewPager.class);
    target.textView_position_tag = Utils.findRequiredViewAsType(source, R.id.textView_position_tag, "field 'textView_position_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewOriginalImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the IllegalStateException check.
    this.target = null;

    target.mGoodsThumbViewPager = null;
    target.textView_position_tag = null;
  }
}
