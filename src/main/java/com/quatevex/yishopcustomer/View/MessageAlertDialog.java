/*
 * Shows a message with confirm and cancel buttons. A Builder collects the message, button labels
 * and listeners, and create passes it to the constructor, which copies every field. onCreate fills
 * the layout and falls back to default labels when a label is empty. Each button dismisses the
 * dialog before calling its listener, and showMessage is a one-call shortcut that sets only a
 * confirm listener.
 */
package com.quatevex.yishopcustomer.View;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.zhongcizx.www.R;

public class MessageAlertDialog extends AlertDialog {
    private Context context;
    private String message;
    private String confirmText;
    private String cancelText;
    private OnDialogButtonListener confirmListener;
    private OnDialogButtonListener cancelListener;
    private DrawableManager drawableManager;

    public MessageAlertDialog(Context context, MessageAlertDialog.Builder builder) {
        super(context);
        // The context comes from the builder, and create passes that same context as the first
        // argument, so the two match when the dialog is built through the Builder.
        this.context = builder.context;
        this.message = builder.message;
        this.confirmText = builder.confirmText;
        this.cancelText = builder.cancelText;
        this.confirmListener = builder.confirmListener;
        this.cancelListener = builder.cancelListener;
        drawableManager = new DrawableManager(context);
    }

    public static void showMessage(Context context, String message, OnDialogButtonListener listener) {
        MessageAlertDialog.Builder builder = new MessageAlertDialog.Builder(context);
        builder.setMessage(message);
        // An empty label makes onCreate show the default confirm text.
        builder.setConfirmButton("", listener);
        MessageAlertDialog messageAlertDialog = builder.create();
        messageAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_confirm);
        //dialog以外的地方可以点击
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView messageTextView = (TextView) findViewById(R.id.dialog_common_confirm_textView);
        // A null or empty message hides the text view entirely.
        if (TextUtils.isEmpty(message)) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setText(message);
        }

        Button confirmButton = (Button) findViewById(R.id.dialog_common_confirm_confirmButton);
        confirmButton.setOnClickListener(v -> {
            dismiss();
            // The confirm listener is called here without a null check, so callers must supply one
            // through setConfirmButton.
            confirmListener.onAction();
        });
        if (TextUtils.isEmpty(confirmText)) {
            confirmButton.setText("确定");
        } else {
            confirmButton.setText(confirmText);
        }
        // The background is built by DrawableManager from AppState's primary color.
        confirmButton.setBackground(drawableManager.createHalfRoundDrawable(AppState.getInstance().getPrimaryColor()));

        Button cancelButton = (Button) findViewById(R.id.dialog_common_confirm_cancelButton);
        cancelButton.setOnClickListener(v -> {
            dismiss();
            // The cancel listener is optional; without one the button only dismisses the dialog.
            if (cancelListener != null) {
                cancelListener.onAction();
            }
        });
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(cancelText);
        }
    }

    public interface OnDialogButtonListener {
        void onAction();
    }

    /**
     * Each setter returns the builder for chaining. create may be called more than once, and each
     * call yields a new dialog with the current values.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String confirmText;
        private String cancelText;
        private OnDialogButtonListener confirmListener;
        private OnDialogButtonListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public MessageAlertDialog create() {
            return new MessageAlertDialog(context, this);
        }

        /**
         * Passing an empty label keeps the default cancel text.
         */
        public MessageAlertDialog.Builder setCancelButton(String cancelText, OnDialogButtonListener onDialogButtonListener) {
            this.cancelText = cancelText;
            this.cancelListener = onDialogButtonListener;
            return this;
        }

        public MessageAlertDialog.Builder setConfirmButton(String confirmText, OnDialogButtonListener onDialogButtonListener) {
            this.confirmText = confirmText;
            this.confirmListener = onDialogButtonListener;
            return this;
        }

        public MessageAlertDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
