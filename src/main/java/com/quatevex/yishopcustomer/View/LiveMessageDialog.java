/*
 * Builds a bottom-anchored dialog in code with an input field and send and share buttons. The
 * keyboard's send action and the send button both call send(), which forwards the raw text to the
 * listener. clearInput lets the caller empty the field once it has handled a message.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

/**
 * 直播间的发言框：底部一行输入框、“发送”和“分享”。Send hands the text to onSendText, share asks
 * for shareRoom; the listener decides when to close the dialog and clear the input.
 */
public class LiveMessageDialog extends Dialog {

    /**
     * Both methods are called from click or editor-action handlers on the UI thread.
     */
    public interface OnSendListener {
        void onSendText(String text);

        void shareRoom();
    }

    /**
     * Must not be null: send and the share button call it directly.
     */
    private final OnSendListener onSendListener;
    /**
     * Created in onCreate, so it is null until the dialog is first shown; clearInput checks for
     * that.
     */
    private EditText inputEditText;

    public LiveMessageDialog(Activity activity, OnSendListener onSendListener) {
        super(activity, R.style.dialog);
        this.onSendListener = onSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // 8dp converted to pixels for the current screen density.
        int padding = ViewUtils.dpToPx(getContext(), 8);
        layout.setPadding(padding, padding, padding, padding);

        inputEditText = new EditText(getContext());
        inputEditText.setHint("说点什么...");
        inputEditText.setSingleLine(true);
        // Asks the keyboard for a send key; the action listener handles only that action and
        // returns false for any other, so default handling continues.
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        // Width 0 with weight 1 gives the input all the space the two buttons leave.
        layout.addView(inputEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView sendButton = new TextView(getContext());
        sendButton.setText("发送");
        sendButton.setPadding(padding, padding, padding, padding);
        sendButton.setOnClickListener(v -> send());
        layout.addView(sendButton);

        TextView shareButton = new TextView(getContext());
        shareButton.setText("分享");
        shareButton.setPadding(padding, padding, padding, padding);
        shareButton.setOnClickListener(v -> onSendListener.shareRoom());
        layout.addView(shareButton);

        setContentView(layout);
        Window window = getWindow();
        // Set after setContentView so the window spans the full width and sits at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void send() {
        // The text goes out as typed, including empty or whitespace-only input.
        onSendListener.onSendText(inputEditText.getText().toString());
    }

    public void clearInput() {
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }
}
