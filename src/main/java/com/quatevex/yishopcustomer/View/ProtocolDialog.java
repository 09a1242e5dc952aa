/*
 * Shows a centered consent dialog whose header text embeds two tappable links, one opening the
 * user agreement page and one the privacy policy page, each with its title. The agree and disagree
 * buttons both report to a single listener passed in by the caller. onCreate inflates the layout,
 * binds the views, sizes the window from the screen's real size, and only then calls
 * setupAgreementText, which needs the bound fields.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Fragment.UserAgreementFragment;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.zhongcizx.www.R;

public class ProtocolDialog extends Dialog {
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_disagree)
    TextView tv_disagree;
    /**
     * Kept to launch the linked pages and to read strings and the window service.
     */
    private Context context;
    /**
     * Shared by both buttons, so the caller must tell agree from disagree by the clicked view's
     * id.
     */
    private View.OnClickListener clickListener;

    public ProtocolDialog(Context context, View.OnClickListener clickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.clickListener = clickListener;
    }

    private void setupAgreementText() {
        SpannableString agreementText = new SpannableString("《用户注册协议》");
        // The clickable range 1 to length-1 leaves out the 《 and 》 brackets: for this 8-character
        // title only indices 1 to 6 respond to taps, while the color span below covers all 8.
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UserAgreementFragment.launch(context, ApiUrls.USER_AGREEMENT, context.getString(R.string.agreement));
            }
        }, 1, agreementText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#F56456")),0,agreementText.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString privacyPolicyText = new SpannableString("《用户隐私政策》");
        privacyPolicyText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UserAgreementFragment.launch(context, ApiUrls.PRIVACY_POLICY, context.getString(R.string.privacyProtocol));
            }
        }, 1, privacyPolicyText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyPolicyText.setSpan(new ForegroundColorSpan(Color.parseColor("#F56456")),0,agreementText.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the background flash a tapped ClickableSpan would
        // otherwise show.
        tv_header.setHighlightColor(Color.TRANSPARENT);
        tv_header.setText("欢迎使用" + context.getResources().getString(R.string.app_name) + "，我们将通过");
        tv_header.append(agreementText);
        tv_header.append("、");
        tv_header.append(privacyPolicyText);
        tv_header.append("帮助您了解我们收集、使用、存储和共享个人信息的情况以及您享有的相关权利。");
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so
        // neither link would open.
        tv_header.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#F56456"), 50.0F));
        tv_agree.setOnClickListener(clickListener);
        tv_disagree.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_protocol);
        // Has to follow setContentView, since binding looks up the views in the inflated content.
        ButterKnife.bind(this);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        if (wm != null) {
            // If the window service is unavailable, outPoint stays at 0,0 and the width and height
            // below become 0.
            wm.getDefaultDisplay().getRealSize(outPoint);
        }
        //这里设置dialog的宽高属性
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080x2340 screen gives 1080*6/7 =
        // 925 wide and 2340*3/5 = 1404 high.
        params.width = outPoint.x * 6 / 7;
        params.height = outPoint.y * 3 / 5;
        getWindow().setAttributes(params);
        // Back presses and outside taps don't close the dialog, so the user has to pick agree or
        // disagree.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setupAgreementText();
    }
}
