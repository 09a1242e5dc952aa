/*
 * Shows a full-screen tip saying how many more people a group deal still needs. The constructor
 * turns the count into text. onCreate inflates the layout, binds the views through ButterKnife,
 * stretches the window to the display size, lets a tap on the root layout or outside the dialog
 * close it, and fills in the text.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class GroupOnShareTipDialog extends Dialog {

    @BindView(R.id.diff_number)
    TextView textView;
    @BindView(R.id.layout)
    View layout;

    private Context context;
    private String countText;

    public GroupOnShareTipDialog(Context context, int diffNumber) {

        super(context, R.style.dialog);
        this.context = context;
        countText = String.valueOf(diffNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_user_groupon_share_tip);
        ButterKnife.bind(this);

        Window window = getWindow();
        // The context is cast to Activity, so the dialog must be built with an Activity context;
        // any other context throws ClassCastException here.
        Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        Point point = new Point();
        display.getSize(point);
        lp.width = point.x;
        lp.height = point.y;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);


        layout.setOnClickListener(v -> GroupOnShareTipDialog.this.dismiss());


        String tempString = "还差" + countText + "人就能组团成功\n快邀请小伙伴参团吧";
        // Offset 2 is the length of the two-character prefix before the number, and the length
        // passed is the number's digit count. For diffNumber 12 the arguments are 2 and 2, which
        // cover exactly the "12" in the message.
        textView.setText(ViewUtils.highlightText(tempString, ContextCompat.getColor(context, R.color.colorCyan), 2, ("" + countText).length()));

    }


}
