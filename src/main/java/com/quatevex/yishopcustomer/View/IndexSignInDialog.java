/*
 * Shows a centered prompt dialog with a close icon and a sign-in button. onCreate inflates the
 * layout, binds the two views with ButterKnife, sizes the window and sends both clicks to onClick.
 * There, the sign-in button dismisses the dialog and then opens the sign-in page.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Fragment.SignInFragment;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.zhongcizx.www.R;

public class IndexSignInDialog extends Dialog implements View.OnClickListener {
    private Context context;
    @BindView(R.id.imageView_close)
    ImageView imageView_close;

    @BindView(R.id.tv_sign_in_now)
    TextView signInNow;

    public IndexSignInDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_index_sign_in_tip);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // content.
        ButterKnife.bind(this);

        // The context given to the constructor must be an Activity, since it is cast here to reach
        // its window manager.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is three quarters of the display width, so a 1080 px display gives 810 px.
        params.width = display.getWidth() * 3 / 4;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        imageView_close.setOnClickListener(this);
        signInNow.setOnClickListener(this);
        signInNow.setBackground(DrawableManager.getInstance().createGradientDrawable(Color.parseColor("#ff7d01"), Color.parseColor("#ff9501"), 50, GradientDrawable.Orientation.TOP_BOTTOM));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_close:
                dismiss();
                break;
            case R.id.tv_sign_in_now:
                dismiss();
                SignInFragment.launchSignInPage(context);
                break;
        }
    }
}
