/*
 * Shows a centred loading dialog with a spinning image and an optional message. The layout, views
 * and rotation animation are set up in the constructor. Each window focus change restarts the
 * spin, and setMessage returns the dialog so calls can be chained.
 */
package com.quatevex.common.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.base.AnimIds;
import app.resources.LayoutRes;
import app.common.base.StyleIds;
import app.resources.ViewIds;

public class CustomProgressDialog extends Dialog {

    private ImageView loadingImage;
    private TextView loadingMessage;
    private RotateAnimation rotateAnimation;

    public CustomProgressDialog(Context context){
        super(context, StyleIds.CustomProgressDialog);

        setContentView(LayoutRes.progressdialog_style1);

        // Either view stays null if the layout lacks that id.
        loadingImage=(ImageView)findViewById(ViewIds.image_loading_view);
        loadingMessage=(TextView)findViewById(ViewIds.text_loading_msg);

        getWindow().getAttributes().gravity= Gravity.CENTER;

        // The cast requires the animation resource to load as a RotateAnimation, or a
        // ClassCastException is thrown here.
        rotateAnimation=(RotateAnimation)AnimationUtils.loadAnimation(getContext(), AnimIds.rotate_animation);
    }

    public CustomProgressDialog setMessage(String msg){
        // A missing message view turns this into a no-op that still returns the dialog.
        if (loadingMessage !=null) {
            loadingMessage.setText(msg);
        }

        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on both gaining and losing focus, and each call restarts the rotation from the
        // start.
        loadingImage.startAnimation(rotateAnimation);
    }

    @Override
    public void show() {
        super.show();
    }
}
