/*
 * Binds PhotoTagFragment's four views from a layout and wires the back and next-step views to its
 * onViewClicked, in ButterKnife's Unbinder form. The constructor looks up each required view by
 * id, casts it, and keeps the two clickable views so that unbind can detach their listeners.
 * unbind then nulls the fragment's fields and may run only once.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class PhotoTagFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; this is how a second call is detected.
     */
    private PhotoTagFragment target;

    private View ivBackView;
    private View tvNextStepView;

    public PhotoTagFragment_ViewBinding(final PhotoTagFragment target, View source)
    {
        this.target = target;
        // The description string names the field and method in the error raised when the view is
        // missing from the layout.
        View viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(viewIvBack, R.id.iv_back, "field 'ivBack'",
                ImageView.class);
        ivBackView = viewIvBack;
        // DebouncingOnClickListener drops a click that arrives right after another, then forwards
        // to onViewClicked, which runs its own isFastClick check as well.
        viewIvBack.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'",
                TextView.class);
        View viewTvNextStep = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' " +
                "and method 'onViewClicked'");
        target.tvNextStep = Utils.castView(viewTvNextStep, R.id.tv_next_step, "field " +
                "'tvNextStep'", TextView.class);
        tvNextStepView = viewTvNextStep;
        viewTvNextStep.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field " +
                "'vp_content'", ViewPager2.class);
    }

    @Override
    public void unbind()
    {
        PhotoTagFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvNum = null;
        target.tvNextStep = null;
        target.vp_content = null;

        // Listeners are removed so the views no longer hold the fragment through these callbacks.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNextStepView.setOnClickListener(null);
        tvNextStepView = null;
    }
}
