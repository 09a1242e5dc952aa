/*
 * Binds and releases the five view fields of TopicChoiceFragment. The constructor looks up each
 * view by id in the source view and casts it to the field's type. Butter Knife's
 * findRequiredViewAsType throws if a view is absent or of another type. unbind nulls every field
 * so the fragment no longer holds its views.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicChoiceFragment_ViewBinding implements Unbinder {
  private TopicChoiceFragment target;

  public TopicChoiceFragment_ViewBinding(TopicChoiceFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", CommonEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicChoiceFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.indicator = null;
    target.viewPager = null;
    target.recyclerView = null;
  }
}
