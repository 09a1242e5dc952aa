/*
 * A full-width dialog anchored to the bottom of the screen, holding a single comment field. The
 * field's text goes to CommentSendListener when the send view is tapped or a search/done/enter
 * action arrives from the keyboard. The optional CommentDismissListener gets the remaining text on
 * every dismissal. Views are bound in onCreate, so methods that touch them only work after the
 * dialog has been shown once.
 */
package com.quatevex.yishopcustomer.View.ShortVideo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class ShortVideoCommentDialog extends Dialog {
    @BindView(R.id.et_comment)
    CommonEditText etComment;
    @BindView(R.id.tv_action_send)
    TextView tvActionSend;
    @BindView(R.id.iv_emoj)
    ImageView ivEmoj;
    @BindView(R.id.root_view)
    View rootView;

    /**
     * Required by the constructor and called without a null check.
     */
    private CommentSendListener sendListener;
    private CommentDismissListener dismissListener;

    public ShortVideoCommentDialog(Context context, CommentSendListener sendListener) {
        super(context, R.style.dialog);
        this.sendListener = sendListener;
    }

    /**
     * etComment stays null until onCreate binds the views, so before the first show this does
     * nothing.
     */
    public void clearText() {
        if (etComment != null) {
            etComment.setText("");
        }
    }

    public void setDismissListener(CommentDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationAddressList);
        setContentView(R.layout.dialog_short_video_comment);
        // Must follow setContentView so the views exist to be found by id.
        ButterKnife.bind(this);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        // Runs only on cancel (back key or touch outside), not on a plain dismiss().
        setOnCancelListener(dialog -> ViewUtils.hideKeyboard(etComment));

        // Posting to etComment delays the focus and keyboard requests until the view is attached
        // in the shown window.
        setOnShowListener(dialog -> etComment.post(() -> {
            etComment.requestFocus();
            ViewUtils.showKeyboard(etComment);
        }));

        etComment.setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorShortVideoRed, 0.8f, 0, 50.0f));

        etComment.setOnEditorActionListener((v, actionId, event) -> {  //设置监听
            //当actionId为搜索、完成或IME_NULL（回车键）时触发
            if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_DONE == actionId ||
                    EditorInfo.IME_NULL == actionId) {
                //处理事件；回车键按下和抬起各报一次，只在按下时发送
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The dialog neither clears the field nor dismisses itself after sending;
                    // callers use clearText.
                    sendListener.onSend(etComment.getText().toString());
                }
                // Returning true consumes both the key-down and the key-up events, so the editor's
                // default action handling does not run.
                return true;
            }
            return false;
        });
        // Fires after cancel as well as after an explicit dismiss.
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismissed(etComment.getText().toString());
            }
        });
    }

    /**
     * Both views route here, but only tv_action_send has a case; a tap on iv_emoj reaches this
     * method and does nothing.
     */
    @OnClick({R.id.tv_action_send, R.id.iv_emoj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_action_send: {
                sendListener.onSend(etComment.getText().toString());
                break;
            }
        }
    }

    public interface CommentSendListener {
        void onSend(String comment);
    }

    public interface CommentDismissListener {
        void onDismissed(String comment);
    }
}
