/*
 * Binds ShortVideoActivity's annotated fields to views in the inflated layout and wires up its
 * click handler. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target. For the seven clickable views it also installs a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this: it nulls every field,
 * detaches each listener and then lets the base class clear its own bindings.
 */
package com.quatevex.yishopcustomer.Activity.ShortVideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.Activity.YSCBaseActivity_ViewBinding;
import com.zhongcizx.www.R;

public class ShortVideoActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    /**
     * Non-null between construction and unbind; a null value marks the bindings as already
     * cleared.
     */
    private ShortVideoActivity target;

    /**
     * These references are kept only so that unbind can detach the listeners from the same views.
     */
    private View viewHome;
    private View viewMall;
    private View viewPlus;
    private View viewMessage;
    private View viewMine;
    private View viewFloatMessage;
    private View viewFloatPublish;

    public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup names its field in the description string, which appears in the
        // error raised when the id is missing from the layout or the view has the wrong type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // The same view serves both as the tvHome field and as a click source, so it is fetched
        // once, cast for the field and kept in viewHome.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        viewHome = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // processed the previous one, then passes the view on. onViewClicked switches on the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mall, "field 'tvMall' and method 'onViewClicked'");
        target.tvMall = Utils.castView(view, R.id.tv_mall, "field 'tvMall'", TextView.class);
        viewMall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        viewPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
        target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
        viewMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are assigned directly.
        target.fullScreenView = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'fullScreenView'", FrameLayout.class);
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.navLayout = Utils.findRequiredView(source, R.id.navLayout, "field 'navLayout'");
        target.floatLayout = Utils.findRequiredView(source, R.id.floatLayout, "field 'floatLayout'");
        // floatMessage and floatPublish are plain View fields, so no cast is made.
        view = Utils.findRequiredView(source, R.id.iv_float_message, "field 'floatMessage' and method 'onViewClicked'");
        target.floatMessage = view;
        viewFloatMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_float_publish, "field 'floatPublish' and method 'onViewClicked'");
        target.floatPublish = view;
        viewFloatPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and then cleared first, so a second call hits the exception instead
        // of touching released views.
        ShortVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.container = null;
        target.tvHome = null;
        target.tvMall = null;
        target.ivPlus = null;
        target.tvMessage = null;
        target.tvMine = null;
        target.fullScreenView = null;
        target.rootLayout = null;
        target.navLayout = null;
        target.floatLayout = null;
        target.floatMessage = null;
        target.floatPublish = null;

        // Listeners are removed from the stored views so they no longer call into the released
        // activity.
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewMall.setOnClickListener(null);
        viewMall = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewMine.setOnClickListener(null);
        viewMine = null;
        viewFloatMessage.setOnClickListener(null);
        viewFloatMessage = null;
        viewFloatPublish.setOnClickListener(null);
        viewFloatPublish = null;
        // The base class runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
