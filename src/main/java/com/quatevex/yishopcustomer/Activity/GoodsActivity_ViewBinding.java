/*
 * Fills the activity's annotated view fields from the given root view after the base binding has
 * handled its own fields, and clears them again on unbind. The activity reference held here
 * doubles as the bound state: unbind nulls it before clearing the fields, then lets the base class
 * unbind. A second unbind throws.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zhongcizx.www.R;

public class GoodsActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    /**
     * Non-null only while the bindings are live.
     */
    private GoodsActivity activity;

    public GoodsActivity_ViewBinding(GoodsActivity activity, View source) {
        super(activity, source);

        this.activity = activity;
        // Each required lookup fails if the id is absent from source or the view has another type;
        // the quoted field name identifies the field in that failure.
        activity.fullScreenView = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'fullScreenView'", FrameLayout.class);
        activity.halfPriceBottomLayout = Utils.findRequiredViewAsType(source, R.id.half_price_bottom_layout, "field 'halfPriceBottomLayout'", LinearLayout.class);
        activity.halfPriceTvTitle = Utils.findRequiredViewAsType(source, R.id.half_price_title, "field 'halfPriceTvTitle'", TextView.class);
        activity.halfPriceTvTimeTip = Utils.findRequiredViewAsType(source, R.id.half_price_tv_time_tip, "field 'halfPriceTvTimeTip'", TextView.class);
        activity.halfPriceCountdownView = Utils.findRequiredViewAsType(source, R.id.half_price_cdv, "field 'halfPriceCountdownView'", CountdownView.class);
        activity.halfPriceTvAction = Utils.findRequiredViewAsType(source, R.id.half_price_tv_action, "field 'halfPriceTvAction'", TextView.class);
        // halfPriceTvClose and layoutOutOpenhour are declared as plain View, so no type is
        // requested for them.
        activity.halfPriceTvClose = Utils.findRequiredView(source, R.id.half_price_iv_close, "field 'halfPriceTvClose'");
        activity.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        activity.img_cart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'img_cart'", ImageView.class);
        activity.btn_more_dark = Utils.findRequiredViewAsType(source, R.id.btn_more_dark, "field 'btn_more_dark'", ImageView.class);
        activity.layoutOutOpenhour = Utils.findRequiredView(source, R.id.layout_out_openhour, "field 'layoutOutOpenhour'");
        activity.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulling the fields drops the activity's references to these views.
        target.fullScreenView = null;
        target.halfPriceBottomLayout = null;
        target.halfPriceTvTitle = null;
        target.halfPriceTvTimeTip = null;
        target.halfPriceCountdownView = null;
        target.halfPriceTvAction = null;
        target.halfPriceTvClose = null;
        target.img_back = null;
        target.img_cart = null;
        target.btn_more_dark = null;
        target.layoutOutOpenhour = null;
        target.tv_open_time = null;

        // The base fields are cleared last, after this class's own.
        super.unbind();
    }
}
