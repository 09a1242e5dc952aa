/*
 * Shows an order's pickup code three ways: as a 400×400 QR image, as an 800×200 black-on-white
 * barcode and as labelled text. onCreate sets the layout, binds the views, sizes the window to 80%
 * of screen width, then renders both codes from orderSn. The close button reaches onViewClicked
 * through the binding's click wiring.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatevex.yishopcustomer.Util.BarcodeGenerator;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhongcizx.www.R;

public class PickupCodeDialog extends Dialog {

    private Context context;
    /**
     * Encoded into both images and shown as text; it is read only when onCreate runs.
     */
    private String orderSn;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.cardLayout)
    View cardLayout;
    @BindView(R.id.close_button)
    ImageView closeButton;


    public PickupCodeDialog(Context context, String orderSn) {
        super(context, R.style.dialog);
        this.orderSn = orderSn;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_pickup_code);
        // Must come after setContentView, since binding searches the view tree that call installs.
        ButterKnife.bind(this);


        // context must be an Activity, or this cast throws.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // The cast truncates: a 1080px-wide display gives 864px.
        p.width = (int) (point.x * 0.8);
        getWindow().setAttributes(p);

        setCanceledOnTouchOutside(true);

        cardLayout.setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.white, 8));
        ivQrcode.setImageBitmap(CodeUtils.createImage(orderSn, 400, 400, null));

        BarcodeGenerator.BarcodeBuilder builder = BarcodeGenerator.newBuilder(orderSn);
        builder.setBackgroundColor(Color.WHITE);
        builder.setForegroundColor(Color.BLACK);
        builder.setWidth(800);
        builder.setHeight(200);
        builder.into(ivBarcode);

        // Prefixes the raw order number with a "pickup code:" label.
        tvOrderSn.setText("提货码：" + orderSn);
    }

    @OnClick(R.id.close_button)
    public void onViewClicked() {
        dismiss();
    }
}
