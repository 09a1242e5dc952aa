/*
 * Binds TopicActivity.fullScreenView to the video_full_screen view when constructed and clears it
 * in unbind. Inherited fields are handled by chaining to the base activity's binding.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class TopicActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    private TopicActivity target;


    public TopicActivity_ViewBinding(TopicActivity target, View source) {
        super(target, source);

        this.target = target;

        target.fullScreenView = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'fullScreenView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TopicActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullScreenView = null;

        // Own fields are cleared first, then the base binding releases the inherited ones.
        super.unbind();
    }
}
