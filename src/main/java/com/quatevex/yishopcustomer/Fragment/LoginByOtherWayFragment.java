/*
 * A sheet that lists the other ways to log in. The whole sheet passes through one onClick. Cancel
 * goes back through the activity's back handling. Each login row passes its name to the listener
 * set with setThirdPartyListener, and what happens next is up to that listener.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.callback.StringCallback;
import com.zhongcizx.www.R;

/**
 * The "other ways to log in" sheet: phone, QQ or Weibo, each handed to the third-party listener
 * by name ("phone", "qq", "weibo"); cancel closes the sheet.
 */
public class LoginByOtherWayFragment extends YSCBaseFragment {
    @BindView(R.id.cancel_button)
    Button mCancelButton;
    @BindView(R.id.cancel_layout)
    TextView mCancelLayout;
    @BindView(R.id.login_by_weibo_layout)
    LinearLayout mWeiboLogin;
    @BindView(R.id.login_by_qq_layout)
    LinearLayout mQQLogin;
    @BindView(R.id.login_by_phone_layout)
    LinearLayout mPhoneLogin;

    /**
     * Set from outside after creation. Until then, a tap on a login row does nothing.
     */
    private StringCallback thirdPartyListener;

    public void setThirdPartyListener(StringCallback thirdPartyListener) {
        this.thirdPartyListener = thirdPartyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_login_by_other_way;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCancelButton.setOnClickListener(this);
        // Both the cancel button and the cancel text are set to the same click handling.
        mCancelLayout.setOnClickListener(this);
        mWeiboLogin.setOnClickListener(this);
        mQQLogin.setOnClickListener(this);
        mPhoneLogin.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
            case R.id.cancel_layout:
                // onBackPressed lets the activity decide how the sheet closes, rather than the
                // fragment removing itself.
                getActivity().onBackPressed();
                break;
            case R.id.login_by_weibo_layout:
                choose("weibo");
                break;
            case R.id.login_by_qq_layout:
                choose("qq");
                break;
            case R.id.login_by_phone_layout:
                choose("phone");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The sheet is not closed here. Whether it closes after a choice is left to the listener.
     */
    private void choose(String way) {
        if (thirdPartyListener != null) {
            thirdPartyListener.onResult(way);
        }
    }
}
