/*
 * Reads the flow type from the host intent and the action title from its arguments, then marks
 * step index 2 in the step bar. It shows the title followed by 成功, and the finish button closes
 * the host activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.AccountSecurityStepActivity;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.stepview.HorizontalStepView;
import com.zhongcizx.www.R;

/**
 * The last step of an email, mobile or payment password change: done, back to security.
 */
public class EditDefaultThreeFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_edit_password_next_button)
    Button mNextButton;
    @BindView(R.id.fragment_edit_password_tip)
    TextView fragment_edit_password_tip;
    @BindView(R.id.stepview)
    HorizontalStepView stepView;

    /**
     * Argument key for the action title, written by newInstance and read in onCreateView.
     */
    private static final String KEY_TITLE = "title";

    /**
     * The title should be supplied here because onCreateView appends 成功 to it; for example, 修改邮箱
     * becomes 修改邮箱成功.
     */
    public static EditDefaultThreeFragment newInstance(String title) {
        EditDefaultThreeFragment fragment = new EditDefaultThreeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_edit_default_three;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without the type extra, the step bar falls back to the email flow.
        int type = getActivity().getIntent().getIntExtra(AccountSecurityStepActivity.KEY_TYPE_STEP, AccountSecurityStepActivity.TYPE_EMAIL);
        AccountSecurityStepActivity.showSteps(stepView, type, 2);
        fragment_edit_password_tip.setText(getArguments().getString(KEY_TITLE) + "成功");
        mNextButton.setText(R.string.finish);
        mNextButton.setOnClickListener(this);
        ViewUtils.applyStyle(mNextButton);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_edit_password_next_button) {
            // Finishing the host activity ends the whole multi-step flow, not just this fragment.
            getActivity().finish();
        } else {
            super.onClick(v);
        }
    }
}
