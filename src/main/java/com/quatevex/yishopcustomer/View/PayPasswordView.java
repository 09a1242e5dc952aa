/*
 * Inflates the pay-password layout, binds its close, modify and forget views with ButterKnife, and
 * adds six equal-width bordered boxes to the box container. This view watches the EditText itself:
 * after each edit, afterTextChanged redraws the boxes from the current text length and, at six
 * characters, passes the text to the listener.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

/**
 * 支付密码输入框：六个格子，每输入一位显示一个圆点，输满六位时交给 OnPasswordFullListener。
 * The close, modify and forget views report their clicks to the action click listener.
 */
public class PayPasswordView extends LinearLayout implements TextWatcher {

    /**
     * Sets both how many boxes are created and the length that fires the callback.
     */
    public static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordFullListener {
        void onPasswordFull(String password);
    }

    /**
     * Filled by ButterKnife.bind in the constructor from the inflated layout.
     */
    @BindView(R.id.textView_forget_paypwd)
    View textView_forget_paypwd;
    @BindView(R.id.button_close_paypwd)
    View button_close_paypwd;
    @BindView(R.id.button_modify_paypwd)
    View button_modify_paypwd;

    private final EditText passwordEditText;
    private final LinearLayout boxLayout;
    private OnPasswordFullListener onPasswordFullListener;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // attachToRoot true puts the layout's views directly under this LinearLayout, so the bind
        // and findViewById calls that follow can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_password_view, this, true);
        ButterKnife.bind(this);

        passwordEditText = findViewById(R.id.pay_password_editText);
        boxLayout = findViewById(R.id.pay_password_boxes);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // A 1 px light-grey border on a white fill.
            border.setStroke(1, 0xFFCCCCCC);
            box.setBackground(border);
            // Width 0 with weight 1 splits the container's width equally across the boxes.
            boxLayout.addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Registered last, after the boxes exist, because afterTextChanged reads them by index.
        passwordEditText.addTextChangedListener(this);
    }

    public void setOnPasswordFullListener(OnPasswordFullListener onPasswordFullListener) {
        this.onPasswordFullListener = onPasswordFullListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Box i shows a dot while the text has more than i characters: a length of 3 fills boxes 0
        // to 2 and clears 3 to 5. Only the length is shown, never the characters.
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            ((TextView) boxLayout.getChildAt(i)).setText(i < s.length() ? "●" : "");
        }
        // Fires only when the length is exactly six, once per edit that reaches it; a listener set
        // after the field is full is not called for that value.
        if (s.length() == PASSWORD_LENGTH && onPasswordFullListener != null) {
            onPasswordFullListener.onPasswordFull(s.toString());
        }
    }
}
