/*
 * Binds views the way ButterKnife does: the constructor looks up the pager and the indicator by id
 * in the given view and assigns them to the fragment, failing if either is missing or of the wrong
 * type. unbind nulls both fields. It works once and throws if called again.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WebCastListFragment_ViewBinding implements Unbinder {
    private WebCastListFragment target;

    public WebCastListFragment_ViewBinding(WebCastListFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'mViewPager'", ViewPager2.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        WebCastListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;
    }
}
