/*
 * Dialog that shows one image loaded from a given URL, with a close button, at 80% of the display
 * width. Touching outside the dialog dismisses it. onCreate sets the layout, binds the views,
 * sizes the window and then starts loading the image.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class TransferVoucherDialog extends Dialog {

    private String voucherUrl;

    private Context context;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_voucher)
    ImageView ivVoucher;

    public TransferVoucherDialog(Context context, String url) {
        super(context, R.style.dialog);
        this.voucherUrl = url;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_transfer_voucher);
        // Binding must follow setContentView so the ivClose and ivVoucher views already exist.
        ButterKnife.bind(this);

        //设置对话框的宽
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        // For example, a 1080-pixel-wide display gives an 864-pixel dialog. The window height
        // keeps its existing setting.
        p.width = (int) (size.x * 0.8);
        getWindow().setAttributes(p);
        this.setCanceledOnTouchOutside(true);
        ivClose.setOnClickListener(v -> dismiss());
        ViewUtils.loadImage(context, ViewUtils.getImageUrl(voucherUrl), ivVoucher);
    }
}
