/*
 * Looks up the guide screen's pager and three enter controls in a root view, stores them on a
 * GuideFragment, and later clears them. Every lookup in the constructor throws if its id is
 * missing or the view has the wrong type.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;

    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_guide_viewPager, "field 'mViewPager'", ViewPager.class);
        target.mEnterImageButton = Utils.findRequiredViewAsType(source, R.id.fragment_guide_enterImageButton, "field 'mEnterImageButton'", ImageButton.class);
        target.mEnterButton = Utils.findRequiredViewAsType(source, R.id.fragment_guide_enterButton, "field 'mEnterButton'", Button.class);
        target.mEnterTextView = Utils.findRequiredViewAsType(source, R.id.fragment_guide_enter_text_view, "field 'mEnterTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        GuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call throw instead of nulling the fields
        // again.
        this.target = null;

        target.mViewPager = null;
        target.mEnterImageButton = null;
        target.mEnterButton = null;
        target.mEnterTextView = null;
    }
}
