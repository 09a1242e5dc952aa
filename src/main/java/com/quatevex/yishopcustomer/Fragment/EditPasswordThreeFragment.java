/*
 * Ends the password change flow: it shows the last slot of the step bar and a single button that
 * calls ViewUtils.logout, opens LoginActivity and finishes the hosting activity, so the user signs
 * in again with the new password.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.AccountSecurityStepActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.zhongcizx.www.R;

/**
 * The login password is changed: the user logs in again with it.
 */
public class EditPasswordThreeFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_edit_password_next_button)
    Button mNextButton;
    @BindView(R.id.stepview)
    HorizontalStepView stepView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_edit_password_three;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Index 2, the third slot of the password flow, after EditPasswordTwoFragment's index 1.
        AccountSecurityStepActivity.showSteps(stepView, AccountSecurityStepActivity.TYPE_PASSWORD, 2);
        mNextButton.setText(R.string.loginNow);
        mNextButton.setOnClickListener(this);
        ViewUtils.applyStyle(mNextButton);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_edit_password_next_button) {
            // Logout runs before LoginActivity starts, and finish() takes the security activity
            // off the back stack, so Back cannot return to this flow.
            ViewUtils.logout(getContext());
            startActivity(new android.content.Intent(getContext(), LoginActivity.class));
            getActivity().finish();
        } else {
            super.onClick(v);
        }
    }
}
