/*
 * Binds ShopTakeoutInfoFragment's annotated fields to views found under a root view, and later
 * releases them. The constructor looks up each view by id, casts it to the field's type and
 * assigns it. For the five clickable views it installs a listener that forwards to onViewClicked
 * and keeps its own reference to each view. unbind nulls the fields, removes those listeners and
 * clears target, so it can run once; a second call throws IllegalStateException.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class ShopTakeoutInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the guard against a second unbind.
     */
    private ShopTakeoutInfoFragment target;

    /**
     * These references let unbind remove the listeners after the fragment's fields have been
     * nulled.
     */
    private View layoutPhoneView;
    private View layoutCodeView;
    private View serviceImageButtonView;
    private View nationalEmblemLightView;
    private View nationalEmblemLight2View;

    public ShopTakeoutInfoFragment_ViewBinding(final ShopTakeoutInfoFragment target, View source) {
        this.target = target;

        // A missing id or wrong view type makes the lookup fail with a message naming the field.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        // Each clickable view is looked up once; the same instance is cast for the field and gets
        // the listener.
        view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onViewClicked'");
        target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
        layoutPhoneView = view;
        // The debouncing listener ignores repeat taps in quick succession before forwarding the
        // click to the fragment's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_code, "field 'layoutCode' and method 'onViewClicked'");
        target.layoutCode = Utils.castView(view, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
        layoutCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_shop_takeout_info_serviceImageButton, "field 'mServiceImageButton' and method 'onViewClicked'");
        target.mServiceImageButton = Utils.castView(view, R.id.fragment_shop_takeout_info_serviceImageButton, "field 'mServiceImageButton'", ImageButton.class);
        serviceImageButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Assigned as a plain View, so no cast is needed.
        target.layout_shopLicense = Utils.findRequiredView(source, R.id.layout_shopLicense, "field 'layout_shopLicense'");
        target.fragment_shop_info_item_image_nameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_info_item_image_nameTextView, "field 'fragment_shop_info_item_image_nameTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.national_emblem_light, "field 'national_emblem_light' and method 'onViewClicked'");
        target.national_emblem_light = Utils.castView(view, R.id.national_emblem_light, "field 'national_emblem_light'", ImageView.class);
        nationalEmblemLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.national_emblem_light2, "field 'national_emblem_light2' and method 'onViewClicked'");
        target.national_emblem_light2 = Utils.castView(view, R.id.national_emblem_light2, "field 'national_emblem_light2'", ImageView.class);
        nationalEmblemLight2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShopTakeoutInfoFragment target = this.target;
        // A repeated unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopName = null;
        target.tvPhone = null;
        target.layoutPhone = null;
        target.layoutCode = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.mServiceImageButton = null;
        target.layout_shopLicense = null;
        target.fragment_shop_info_item_image_nameTextView = null;
        target.national_emblem_light = null;
        target.national_emblem_light2 = null;

        // Removing the listeners stops the views from calling back into a fragment whose fields
        // are now null.
        layoutPhoneView.setOnClickListener(null);
        layoutPhoneView = null;
        layoutCodeView.setOnClickListener(null);
        layoutCodeView = null;
        serviceImageButtonView.setOnClickListener(null);
        serviceImageButtonView = null;
        nationalEmblemLightView.setOnClickListener(null);
        nationalEmblemLightView = null;
        nationalEmblemLight2View.setOnClickListener(null);
        nationalEmblemLight2View = null;
    }
}
