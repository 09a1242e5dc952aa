/*
 * Shows a centred dialog at 5/6 of the display width that lists sign-in rules as bulleted lines.
 * onCreate binds the views and then calls showRules. showRules joins the rules into one string
 * with a "* " prefix on each, and highlightBullets colours every asterisk red. Tapping outside the
 * dialog or on the close image dismisses it.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignInRuleDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.imageView_close)
    ImageView imageView_close;
    @BindView(R.id.tvMessage)
    TextView messageTv;
    private Context context;
    List<String> rules;

    /**
     * The rule list is read in onCreate, so it must not be null by then; an empty list gives empty
     * text.
     */
    public SignInRuleDialog(Context context, List<String> rules) {
        super(context, R.style.dialog);
        this.context = context;
        this.rules = rules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        setContentView(R.layout.dialog_sign_in_rule);
        ButterKnife.bind(this);

        // context must be an Activity, or this cast throws.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = display.getWidth() * 5 / 6;

        this.getWindow().setAttributes(params);

        setCanceledOnTouchOutside(true);

        showRules();

        imageView_close.setOnClickListener(this);
    }

    private void showRules() {
        StringBuffer stringBuffer = new StringBuffer();
        // Newlines go only between rules, so ["A","B"] becomes "* A\n* B" with no trailing
        // newline.
        for (int i = 0; i < this.rules.size(); i++) {
            stringBuffer.append("* ");
            stringBuffer.append(this.rules.get(i));
            if (i != this.rules.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        SpannableStringBuilder spannableStringBuilder = highlightBullets(stringBuffer.toString());
        messageTv.setText(spannableStringBuilder);
    }

    private SpannableStringBuilder highlightBullets(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Every asterisk is coloured, including any that appear inside a rule's own text.
        Pattern pattern = Pattern.compile("\\*");
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            int start = matcher.start();
            // Each span covers just the one matched character.
            int end = start + 1;

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F56456"));
            builder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return builder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_close:
                this.dismiss();
                break;
        }
    }
}
