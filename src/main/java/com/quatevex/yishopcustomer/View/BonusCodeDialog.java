/*
 * Shows a dialog holding a shop's logo, the shop's name and a QR code built from the bonus data
 * passed in. The constructor only stores the context and the data. onCreate inflates the layout,
 * binds fields through ButterKnife, sizes the window to 80 percent of the display width and then
 * fills the views. Any of the three clickable views dismisses the dialog.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatevex.yishopcustomer.ResponseModel.Bonus.BonusQRCodeModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhongcizx.www.R;

/**
 * 红包二维码弹窗
 */
public class BonusCodeDialog extends Dialog {
    private Context context;
    private BonusQRCodeModel.DataBean bonusData;


    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.confirm_button)
    Button confirmButton;
    @BindView(R.id.close_button)
    Button closeButton;

    @BindView(R.id.rootLayout)
    View rootLayout;


    /**
     * context must be an Activity, because onCreate casts it to read the display size. dataBean
     * and its shopInfo are read in onCreate, so they must be set before the dialog is shown.
     */
    public BonusCodeDialog(Context context, BonusQRCodeModel.DataBean dataBean) {
        super(context, R.style.dialog);
        this.context = context;
        this.bonusData = dataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bonus_code);
        ButterKnife.bind(this);


        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();

        Point size = new Point();
        d.getSize(size);
        // Width example: on a 1080-pixel-wide display, 1080 * 0.8 = 864.0, which is cast to 864
        // pixels. The height stays as the window attributes already had it.
        p.width = (int) (size.x * 0.8);
        getWindow().setAttributes(p);


        setCanceledOnTouchOutside(true);

        // A white rounded background with a 5.0 radius is set on the root layout, replacing
        // whatever background the layout declared.
        Drawable drawable = DrawableManager.getInstance().createColorRoundDrawable(R.color.white, 5.0F);

        rootLayout.setBackground(drawable);

        String url = ViewUtils.getImageUrl(bonusData.shopInfo.shop_logo);
        ViewUtils.loadImage(context, url, ivShopLogo);

        tvShopName.setText(bonusData.shopInfo.shop_name);

        // The qrcode string is rendered into a 400 by 400 bitmap. The last argument is null, so no
        // logo is placed over the code.
        ivQrcode.setImageBitmap(CodeUtils.createImage(bonusData.qrcode, 400, 400, null));

        Drawable cancelDrawable = ViewUtils.getTintedDrawable(getContext(), R.drawable.dialog_common_confirm_cancel_button, true);
        confirmButton.setBackground(cancelDrawable);

        Drawable confirmDrawable = ViewUtils.getTintedDrawable(getContext(), R.drawable.dialog_common_confirm_confirm_button, Color.WHITE);
        closeButton.setBackground(confirmDrawable);

    }


    @OnClick({R.id.close_button, R.id.confirm_button, R.id.img_close_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_button:
            case R.id.confirm_button:
            case R.id.img_close_button:
                dismiss();
                break;
        }
    }
}
