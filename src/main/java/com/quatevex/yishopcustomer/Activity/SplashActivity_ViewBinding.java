/*
 * Butter Knife binding that finds SplashActivity's skip text, ad image and ad video views by id in
 * source and assigns them to its fields. Each view is required, so a missing id makes the lookup
 * throw. It implements Unbinder directly, with no base binding, and unbind clears the three
 * fields.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.CustomVideoView;
import com.zhongcizx.www.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.start_up_tv_skip, "field 'tvSkip'", TextView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.start_ad_iv, "field 'ivAd'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.start_ad_videoView, "field 'videoView'", CustomVideoView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvSkip = null;
        target.ivAd = null;
        target.videoView = null;
    }
}
