/*
 * A popup that shows a new-order notice with a user's avatar and name near the top left of the
 * screen. The constructor inflates the layout and configures the window once. showNewOrder fills
 * in the content and showAt displays it, so content set before showAt is what appears.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.ResponseModel.WebSocketModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

/**
 * 有新订单弹框提醒
 */
public class NewOrderPopwindow extends PopupWindow {

    private View contentView;
    private Context context;
    private RoundedImageView imageView;
    private TextView textView;

    public NewOrderPopwindow(Context context) {
        super(context);

        this.context = context;

        initViews(context);

        setupPopup();
    }

    /**
     * 初始化控件
     * @param context
     */
    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_new_order_remind_pop, null);
        imageView = contentView.findViewById(R.id.imageview);
        textView = contentView.findViewById(R.id.textview);

    }

    /**
     * 设置弹框属性
     */
    private void setupPopup() {

        // 设置弹框内容布局
        setContentView(contentView);

        // 设置弹框宽高
        setWidth(RadioGroup.LayoutParams.WRAP_CONTENT);
        setHeight(RadioGroup.LayoutParams.WRAP_CONTENT);

        // Not focusable and not dismissed by outside touches, so the window beneath keeps key
        // focus and only dismiss removes the popup.
        setFocusable(false);
        setOutsideTouchable(false);

        update();

        // 设置弹框背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setAnimationStyle(android.R.style.Animation_Toast);


    }

    public void showNewOrder(WebSocketModel.MessageRemindUser.MessageModel messageModel) {
        // A null message changes nothing, so the popup keeps whatever it showed before.
        if(messageModel != null) {
            ViewUtils.loadImage(context, messageModel.headimg, imageView);
            // The text is the user name followed by a fixed suffix.
            textView.setText(messageModel.user_name + "在1秒前下单了");
        }
    }

    public void showAt(View view) {
        try {
            // Placed 10 dp from the left and 55 dp plus the status-bar height from the top,
            // converted to pixels. Any exception from showing is printed and swallowed, so callers
            // never learn of a failed show.
            showAtLocation(view, Gravity.LEFT | Gravity.TOP, ViewUtils.dpToPx(context,10), ViewUtils.dpToPx(context,55) + ViewUtils.getStatusBarHeight(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
