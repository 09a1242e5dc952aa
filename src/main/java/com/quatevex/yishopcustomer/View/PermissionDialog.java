/*
 * Holds the tv_action_cancle and tv_action_confirm views for PermissionDialog_ViewBinding to fill,
 * and adds no behaviour beyond Dialog.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;

import com.zhongcizx.www.R;

public class PermissionDialog extends Dialog {
    @BindView(R.id.tv_action_cancle)
    TextView tv_action_cancle;
    @BindView(R.id.tv_action_confirm)
    TextView tv_action_confirm;

    protected PermissionDialog() {
        super(null);
    }
}
