/*
 * Asks the user to accept the privacy policy in a dialog that neither the back key nor an outside
 * touch can close. The body text embeds a tappable policy title that opens UserAgreementFragment
 * with the privacy URL. Agreeing stores a flag and sets AppState.privacyAgreed. Either button then
 * dismisses the dialog and calls callback.onDone, so the caller learns the choice from those
 * flags, not from the callback.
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
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.callback.SimpleCallback;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class ProtocolAllServerDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Called once per button tap, after dismiss, whether or not the user agreed.
     */
    private SimpleCallback callback;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_disagree)
    TextView tv_disagree;

    public ProtocolAllServerDialog(Context context, SimpleCallback callback) {
        super(context, R.style.dialog);
        this.context = context;
        this.callback = callback;
    }

    private void setupProtocolText() {
        SpannableString spannableString = new SpannableString("《用户隐私政策》");
        // The clickable range 1 to length-1 skips the brackets: of the 8 characters, only the 6
        // title characters respond to taps.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserAgreementFragment.launch(context, ApiUrls.PRIVACY_PROTOCOL, context.getString(R.string.privacyProtocol));
            }
        }, 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colour covers all 8 characters, brackets included.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F56456")), 0, spannableString.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the background flash that a tapped span would otherwise
        // show.
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setText("我们将充分尊重并保护您的隐私，有关个人信息的详细说明请查看");
        tv_content.append(spannableString);
        tv_content.append("。若不同意隐私政策，我们将无法正常提供登录、购买、售后等服务。");
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        tv_agree.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#F56456"), 50f));
        tv_agree.setOnClickListener(this);

        tv_disagree.setTextColor(Color.parseColor("#F56456"));
        // An outlined white button with a 0.6 stroke, in the same colour as the agree button's
        // fill.
        tv_disagree.setBackground(DrawableManager.getInstance().createStrokedDrawable(Color.parseColor("#F56456"), 0.6f, Color.WHITE, 50f));
        tv_disagree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_agree) {
            // Stores the flag through StringUtil under KEY_AGREE_PROTOCOL and mirrors it in
            // AppState for the running process.
            StringUtil.putBoolean(context, RequestKey.KEY_AGREE_PROTOCOL.getValue(), true);
            AppState.getInstance().privacyAgreed = true;
        }
        // Dismiss runs before the callback, so the callback sees the dialog already closed.
        dismiss();
        callback.onDone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_protocol_allserver);
        ButterKnife.bind(this);

        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Point point = new Point();
        // If no WindowManager comes back, point stays at 0×0 and the width below becomes 0.
        if (wm != null){
            // getRealSize counts the full display, including system bars.
            wm.getDefaultDisplay().getRealSize(point);
        }
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer division: 1080*6/7 = 925px.
        p.width = point.x * 6/7;
        getWindow().setAttributes(p);     //设置生效

        // This also blocks the back key, so within this class only the two buttons close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);//设置点击Dialog外部区域不关闭Dialog

        // Runs after bind because it uses all three bound views.
        setupProtocolText();
    }
}
