/*
 * Links a BonusCodeDialog to its views through ButterKnife. It looks up the root layout, the logo,
 * the name and the QR image, then finds the three clickable views. It stores the two buttons in
 * the dialog and gives each clickable view a debouncing listener that calls onViewClicked. The
 * clickable views are also kept in this object, so that unbind can remove their listeners after it
 * nulls the dialog's fields.
 */
package com.quatevex.yishopcustomer.View;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhongcizx.www.R;

public class BonusCodeDialog_ViewBinding implements Unbinder {
    private BonusCodeDialog target;

    /**
     * These references are kept only so unbind can detach the listeners. The image close button
     * has no field in the dialog, so this object is the only place it is held.
     */
    private View confirmButtonView;
    private View closeButtonView;
    private View imgCloseButtonView;

    public BonusCodeDialog_ViewBinding(BonusCodeDialog target, View source) {
        this.target = target;
        
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        View view;
        // The message names both the field and the method, so a missing id reports both uses.
        // castView then checks that the view is a Button before it is stored.
        view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onViewClicked'");
        
        target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
        confirmButtonView = view;
        
        // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
        // it posts after the first click. A quick double tap therefore calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onViewClicked'");
        
        target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", Button.class);
        closeButtonView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is looked up only for its click handler and is never stored in the dialog.
        view = Utils.findRequiredView(source, R.id.img_close_button, "method 'onViewClicked'");
        
        imgCloseButtonView = view;
        
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BonusCodeDialog target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        
        target.rootLayout = null;
        target.ivShopLogo = null;
        target.tvShopName = null;
        target.ivQrcode = null;
        target.confirmButton = null;
        target.closeButton = null;

        // The anonymous listeners capture target, so removing them ends the link from the views
        // back to the dialog through this binding.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        imgCloseButtonView.setOnClickListener(null);
        imgCloseButtonView = null;
    }
}
