/*
 * Inflates the select-shop layout into a styled dialog and binds its views with ButterKnife in the
 * constructor, so the setters work before show is called. The shop name and address come only from
 * setShopName and setAddress.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * Asks whether to switch to the tapped shop: shows its name and address; "切换门店" runs the
 * confirm listener and closes, "取消" only closes.
 */
public class SelectShopDialog extends Dialog {

    @BindView(R.id.fragment_cancel)
    View fragment_cancel;
    @BindView(R.id.fragment_switch)
    View fragment_switch;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.textView_shop_address)
    TextView textView_shop_address;

    private View.OnClickListener onConfirmListener;

    public SelectShopDialog(Activity activity) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_select_shop);
        ButterKnife.bind(this);
        // Cancel only closes the dialog; the confirm listener is not run.
        fragment_cancel.setOnClickListener(v -> dismiss());
        fragment_switch.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs; with no listener set, the tap only
            // closes it.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
    }

    /**
     * Read at tap time, so it can be set any time before the user taps.
     */
    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setShopName(String name) {
        shopName.setText(name);
    }

    public void setAddress(String address) {
        textView_shop_address.setText(address);
    }
}
