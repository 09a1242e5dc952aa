/*
 * Dialog that shows one image from a URL with a close button, centered and sized to five sixths of
 * the screen width. onCreate inflates the layout, binds the two image views, applies the window
 * width and then loads the image.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class DemoDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.imageView_close)
    ImageView imageView_close;

    @BindView(R.id.image_demo)
    ImageView image_demo;

    /**
     * Must be an Activity, because onCreate casts it to read the display size.
     */
    private Context context;
    private String imageUrl;

    public DemoDialog(Context context, String imageUrl) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageView_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_demo);
        // Must follow setContentView, since binding looks the views up in the inflated content.
        ButterKnife.bind(this);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 1080 px wide display gives a 900 px wide dialog.
        layoutParams.width = display.getWidth() * 5 / 6;
        getWindow().setAttributes(layoutParams);
        // Taps outside do not close it; the close icon does, through onClick.
        setCanceledOnTouchOutside(false);
        imageView_close.setOnClickListener(this);
        ViewUtils.loadImage(context, ViewUtils.getImageUrl(imageUrl), image_demo);
    }
}
