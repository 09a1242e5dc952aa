/*
 * Preview controller for the image picker that keeps the WXPreviewControllerView controls and only
 * changes the title bar color to white.
 */
package com.quatevex.yishopcustomer.View.PictureDisplay;

import android.content.Context;
import android.graphics.Color;

import com.ypx.imagepicker.views.wx.WXPreviewControllerView;

public class CustomPreviewControllerView extends WXPreviewControllerView {
    public CustomPreviewControllerView(Context context) {
        super(context);
    }

    @Override
    public void initTitleBarColor() {
        setTitleBarColor(Color.WHITE);
    }
}
