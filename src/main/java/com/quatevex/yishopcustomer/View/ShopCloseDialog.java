/*
 * Shows a full-screen dialog with an optional remote image, dismissed by tapping its root view.
 * onCreate inflates the layout, binds views through ButterKnife and sizes the window to the
 * display. It also turns off cancel-on-outside-touch. When imageUrl is non-empty it loads the
 * image, hides the divider line, moves the close button below the image, and caps the image at
 * three quarters of the screen. The constructor only stores its arguments, so all view work waits
 * until the dialog is created.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class ShopCloseDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.close_shop_image)
    ImageView closeImageView;
    @BindView(R.id.root_view)
    View root_view;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.close_button)
    ImageView closeButton;

    private Context context;
    private String imageUrl;

    /**
     * context must be an Activity, since onCreate casts it to one to read the display.
     */
    public ShopCloseDialog(Context context, String imageUrl) {
        super(context, R.style.dialog);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_view:
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shop_close);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        // A non-Activity context makes this cast throw a ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);

        // Width and height are set to the full display size in pixels, so the dialog covers the
        // screen.
        lp.width = size.x;
        lp.height = size.y;

        this.getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);

        // With an empty URL the layout's own positions for the line and close button are kept.
        if (!StringUtil.isEmpty(imageUrl)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(this.imageUrl), closeImageView);
            viewLine.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
            // The button is detached from the parent's bottom and anchored under the image with a
            // 30dp gap instead.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = ViewUtils.dpToPx(getContext(), 30);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.close_shop_image);

            RelativeLayout.LayoutParams closeImageViewLayoutParams = (RelativeLayout.LayoutParams) closeImageView.getLayoutParams();
            // Wrap-content lets the image take its own size, bounded only by the maxima set below.
            closeImageViewLayoutParams.height = closeImageViewLayoutParams.WRAP_CONTENT;
            closeImageViewLayoutParams.width = closeImageViewLayoutParams.WRAP_CONTENT;

            // Integer maths caps the image at 3/4 of the screen, e.g. a 1920px height gives a
            // 1440px maximum.
            closeImageView.setMaxHeight(ViewUtils.getScreenHeight(getContext()) * 3 / 4);
            closeImageView.setMaxWidth(ViewUtils.getScreenWidth(getContext()) * 3 / 4);
        }

        // Only the root view gets this listener, so onClick only ever sees R.id.root_view.
        root_view.setOnClickListener(this);
    }
}
