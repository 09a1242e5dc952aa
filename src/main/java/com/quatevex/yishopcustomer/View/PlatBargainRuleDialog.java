/*
 * Shows bargain rule text from the caller on a card with a top-to-bottom gradient, three quarters
 * of the screen wide. Outside touches are ignored, so the close icon or the back key closes it.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.zhongcizx.www.R;

public class PlatBargainRuleDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because onCreate casts it to read the display.
     */
    private Context context;
    private String ruleText;

    @BindView(R.id.imageView_close)
    ImageView mCloseButton;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.layoutContent)
    View layoutContent;

    public PlatBargainRuleDialog(Context context, String ruleText) {
        super(context, R.style.dialog);
        this.context = context;
        this.ruleText = ruleText;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_close) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plat_bargain_rule);
        ButterKnife.bind(this);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer math: 1080*3/4 = 810px.
        p.width = display.getWidth() * 3/4;
        getWindow().setAttributes(p);     //设置生效

        setCanceledOnTouchOutside(false);//设置点击Dialog外部区域不关闭Dialog

        mCloseButton.setOnClickListener(this);

        // The gradient runs from the first colour at the top to the second at the bottom.
        layoutContent.setBackground(DrawableManager.getInstance().createGradientDrawable(0xFFFF4A51, 0xFFFF8453, 10, GradientDrawable.Orientation.TOP_BOTTOM));


        // ruleText is applied here, so its value at creation time is what shows, not its value at
        // construction.
        tv_rule.setText(ruleText);

    }
}
