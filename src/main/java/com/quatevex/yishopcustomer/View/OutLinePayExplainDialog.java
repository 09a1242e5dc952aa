/*
 * Shows a centred explanation dialog, five sixths of the screen wide, that closes on its close
 * view or on a touch outside it.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhongcizx.www.R;

public class OutLinePayExplainDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because onCreate casts it to read the default display; any other
     * Context throws ClassCastException.
     */
    private Context context;

    @BindView(R.id.imageViewClose)
    View imageViewClose;

    public OutLinePayExplainDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageViewClose) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_outline_pay_explain);
        // Binding must follow setContentView, since it looks up imageViewClose in the view tree
        // that call just set.
        ButterKnife.bind(this);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer math: a 1080px display gives 1080*5/6 = 900px.
        p.width = display.getWidth() * 5 / 6;
        getWindow().setAttributes(p);     //设置生效

        setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog

        imageViewClose.setOnClickListener(this);

    }
}
