/*
 * Shows a message with one confirm button that closes the dialog, and reports nothing back to the
 * caller. onCreate binds the views, sizes the window and fills in the text, so the message is
 * fixed at construction.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class OrderCancleRefruseDialog extends Dialog {

    @BindView(R.id.tv_content)TextView tv_content;
    @BindView(R.id.tv_confirm)TextView tv_confirm;
    private Context context;
    private String message;

    public OrderCancleRefruseDialog(Context context,String message) {
        super(context, R.style.dialog);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_cancle_refruse);
        ButterKnife.bind(this);

        // Precondition: context must be an Activity, or this cast throws. Width is five sixths of
        // the display width, e.g. 1080 px gives 900 px; multiplying before dividing keeps the
        // integer result close.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        p.width = size.x * 5 / 6; //宽度为屏幕大小的5/6
        getWindow().setAttributes(p); //设置生效

        tv_content.setText(message);
        int br = ViewUtils.dpToPx(context, 5);
        // The 5 dp radius, converted to pixels, goes to two of the four corner arguments, and the
        // fill is the primary color from AppState.
        tv_confirm.setBackground(DrawableManager.getInstance().createCornerRadiiDrawable(AppState.getInstance().getPrimaryColor(), 0, 0, br, br));

        tv_confirm.setOnClickListener(v -> {
            dismiss();
        });
    }
}
