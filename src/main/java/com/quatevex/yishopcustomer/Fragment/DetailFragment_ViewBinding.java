/*
 * Binds the ViewPager2 and MagicIndicator of the indicator layout into a DetailFragment, and nulls
 * them again on unbind; a second unbind throws IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DetailFragment_ViewBinding implements Unbinder{

    private DetailFragment target;

    public DetailFragment_ViewBinding(DetailFragment target, View source){
        this.target = target;
        this.target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'mViewPager'", ViewPager2.class);
        this.target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        DetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so a repeated unbind hits the guard above.
        this.target = null;
        target.mViewPager = null;
        target.mIndicator = null;
    }
}
