/*
 * Builds the dialog from the app info it is given. onCreate inflates the layout, binds views with
 * ButterKnife, stretches the window over the whole screen, and routes all four clickable views to
 * onClick. onClick dispatches by view id. A tap on the root layout reaches onClick but matches no
 * case, so it does nothing.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.ResponseModel.AppInfo.ResponseAppInfoModel;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 新版本提示：显示更新内容，“立即更新”打开下载地址。As on the splash screen, the dismiss button shows
 * only for an unforced update (app_enable_unforced_updates "1"); a tap beside the card closes it.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.relativeLayout_back)
    View relativeLayout_back;
    @BindView(R.id.relativeLayout_root)
    View relativeLayout_root;
    @BindView(R.id.activity_splash_update_textView)
    TextView mUpdateTextView;
    @BindView(R.id.activity_splash_update_button)
    Button mUpdateButton;
    @BindView(R.id.activity_splash_dismiss_button)
    Button mDismissButton;

    private final ResponseAppInfoModel appInfoModel;

    public UpdateDialog(Context context, ResponseAppInfoModel appInfoModel) {
        super(context, R.style.dialog);
        this.appInfoModel = appInfoModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        // The window fills the screen, so the back layout covers the area around the card and can
        // take the closing taps.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // With no update text, the text view keeps the text it has in the layout.
        if (!StringUtil.isEmpty(appInfoModel.data.app_android_update_content)) {
            mUpdateTextView.setText(appInfoModel.data.app_android_update_content);
        }
        // Any other value, null included, hides the button; calling equals on the literal avoids a
        // null check.
        mDismissButton.setVisibility("1".equals(appInfoModel.data.app_enable_unforced_updates) ? View.VISIBLE : View.GONE);

        relativeLayout_back.setOnClickListener(this);
        relativeLayout_root.setOnClickListener(this);
        mUpdateButton.setOnClickListener(this);
        mDismissButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_splash_update_button:
                // Without an update URL the tap does nothing and the dialog stays open.
                if (StringUtil.isEmpty(appInfoModel.data.update_url)) {
                    return;
                }
                StringUtil.openUrl(getContext(), appInfoModel.data.update_url);
                dismiss();
                break;
            // Reached from both the dismiss button and the back layout.
            case R.id.relativeLayout_back:
            case R.id.activity_splash_dismiss_button:
                dismiss();
                break;
        }
    }
}
