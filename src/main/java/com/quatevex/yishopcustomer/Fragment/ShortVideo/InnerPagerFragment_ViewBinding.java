/*
 * Binds the seven views that InnerPagerFragment declares with @BindView. Each one is looked up by
 * id in the inflated layout and cast to its field's type, and a missing or mistyped view makes the
 * constructor throw. No click listeners are attached, so unbind only has to null those fields and
 * the target. A second unbind finds the target already null and throws IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InnerPagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null after that marks the bindings as cleared.
   */
  private InnerPagerFragment target;
  
  public InnerPagerFragment_ViewBinding(InnerPagerFragment target, View source) {
    this.target = target;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.inner_page_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.inner_page_vp2, "field 'mViewPager'", ViewPager2.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layoutIndicator, "field 'layoutIndicator'", FrameLayout.class);
    target.layoutMask = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'layoutMask'", LinearLayout.class);
    target.cateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_category, "field 'cateRecyclerView'", RecyclerView.class);
    target.flowLayoutCategory = Utils.findRequiredViewAsType(source, R.id.flowLayout_category, "field 'flowLayoutCategory'", FlowLayout.class);
  }
  
  @Override
  public void unbind() {
    InnerPagerFragment innerPagerFragment = this.target;
    if (innerPagerFragment != null) {
      // Clearing target before the fields means a repeated call skips this block and reaches the
      // exception.
      this.target = null;
      innerPagerFragment.mIndicator = null;
      innerPagerFragment.mViewPager = null;
      innerPagerFragment.ivArrowDown = null;
      innerPagerFragment.layoutIndicator = null;
      innerPagerFragment.layoutMask = null;
      innerPagerFragment.cateRecyclerView = null;
      innerPagerFragment.flowLayoutCategory = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
