/*
 * Shows a centered dialog offering a group-buy deal for new users. It is 80% of the screen width
 * and does not close on an outside tap. The cancel button only dismisses it; the confirm button is
 * tagged with the buy-now view type, dismisses the dialog, and then forwards the click to the
 * listener given to the constructor.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

/**
 * 拼团新人专享弹框
 */
public class GrouponNewUserDialog extends Dialog {
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private View.OnClickListener clickListener;


    public GrouponNewUserDialog(Context context, View.OnClickListener clickListener) {
        super(context, R.style.dialog);
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_groupon_new_user_layout);
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 80% of the screen, truncated: a 1080px screen gives 864px.
        lp.width = (int) (ViewUtils.getScreenWidth(this.getContext()) * 0.8);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        tvCancle.setOnClickListener((v) -> {
            GrouponNewUserDialog.this.dismiss();
        });
        ViewUtils.setViewType(tvConfirm, ViewType.VIEW_TYPE_BUY_NOW);
        tvConfirm.setOnClickListener((v) -> {
            GrouponNewUserDialog.this.dismiss();
            // The listener receives tvConfirm itself, which carries the view type set above.
            clickListener.onClick(v);
        });
    }


}
