/*
 * Shows a message's title and HTML content in a dialog that fills the display. onCreate binds the
 * views, sizes the window, renders the content with Html.fromHtml and enables link clicks. For the
 * "yikf_message" and "bonus_expire_remind" types, it replaces every URL span with a
 * UrlClickableSpan that handles the click inside the app: it opens the bonus page, or
 * CustomServiceActivity with the span's URL.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Fragment.BonusFragment;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class MessageDetailDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String title;
    private String content;
    private String type;

    public MessageDetailDialog(Context context, String title, String content, String type) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    @BindView(R.id.message_close_button)
    ImageView mCloseButton;//关闭按钮
    @BindView(R.id.message_content)
    TextView mContentTextView;//消息内容
    @BindView(R.id.message_title_textView)
    TextView mTitleTextView;//消息标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_detail);
        ButterKnife.bind(this);

        // The constructor's context must be an Activity, since it is cast here to read the display
        // size.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        Point outSize = new Point();
        display.getSize(outSize);
        //设置宽高
        layoutParams.width = outSize.x;
        layoutParams.height = outSize.y;
        getWindow().setAttributes(layoutParams);
        //点击外部不关闭
        setCanceledOnTouchOutside(false);

        //设置点击事件
        mCloseButton.setOnClickListener(this);

        // Links in the HTML become URLSpans, which the rewrite below reads for their targets and
        // positions.
        mContentTextView.setText(Html.fromHtml(content));
        //设置可点击
        mContentTextView.setClickable(true);
        //支持链接点击
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        //设置title
        mTitleTextView.setText(title);

        /*客服消息或红包过期提醒，重新设定点击事件*/
        if ("yikf_message".equals(type) || "bonus_expire_remind".equals(type)) {
            //创建ClickableSpan并且重写onclick方法，获取到其URL
            CharSequence text = mContentTextView.getText();
            // Only Spannable text exposes span positions; any other text keeps the default link
            // handling.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) mContentTextView.getText();
                // The spans are collected before clearSpans, because clearing removes them from
                // the copy built next.
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Clearing drops every span, including HTML styling such as bold, so only the new
                // clickable spans remain and the old URLSpans no longer open links themselves.
                style.clearSpans();//should clear old spans
                for (URLSpan urlSpan : urlSpans) {
                    UrlClickableSpan clickableSpan = new UrlClickableSpan(urlSpan.getURL());
                    // Start and end come from the original text, which holds the same characters
                    // as the copy, so the offsets line up.
                    style.setSpan(clickableSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mContentTextView.setText(style);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_close_button:
                dismiss();
                break;
        }
    }

    //内部类，用来处理被点击的URLSpan
    private class UrlClickableSpan extends ClickableSpan {
        /**
         * As an inner class, the span can read the dialog's type and context when clicked.
         */
        String url;

        UrlClickableSpan(String url) {
            super();
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // A click is ignored when ViewUtils.isFastClick returns true.
            if (ViewUtils.isFastClick()) {
                return;
            }
            // Bonus-expiry messages ignore the link target and open the bonus page. The other
            // rewritten type opens the customer service screen with the span's URL.
            if ("bonus_expire_remind".equals(type)) {
                BonusFragment.launchBonusPage(getContext(), 1, 0);
            } else {
                CustomServiceActivity.start(context, url);
            }
        }
    }
}
