/*
 * ButterKnife view binding for TagChoiceActivity: the constructor looks up four views by id,
 * checks their types, and stores them in the activity's fields; unbind sets those fields back to
 * null. The base class's views are bound first and released last.
 */
package com.quatevex.yishopcustomer.Activity.ShortVideo;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity_ViewBinding;
import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TagChoiceActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
  private TagChoiceActivity target;

  public TagChoiceActivity_ViewBinding(TagChoiceActivity target, View source) {
    // The base binding runs first, so the base class's views are already set before these four are
    // looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // field name appears in that error message.
    target.mSearchTextView = Utils.findRequiredViewAsType(source, R.id.activity_search_srearch_button, "field 'mSearchTextView'", TextView.class);
    target.mKeywordEditText = Utils.findRequiredViewAsType(source, R.id.activity_search_search_eidttext, "field 'mKeywordEditText'", CommonEditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    TagChoiceActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTextView = null;
    target.mKeywordEditText = null;
    target.mViewPager = null;
    target.mIndicator = null;

    super.unbind();
  }
}
