/*
 * Last step of password recovery: shows a selected check mark and a login button, and the button
 * closes the flow and opens LoginActivity. The submit click reaches onClick through the binding
 * class.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

public class FindPasswordFourFragment extends YSCBaseFragment {
    @BindView(R.id.bg_check_selected)
    ImageView bg_check_selected;

    @BindView(R.id.submit_button)
    Button mLoginButton;

    /**
     * The new password is stored under KEY_NEW_PASSWORD in the fragment's arguments so it is still
     * there when the framework recreates the fragment.
     */
    public static FindPasswordFourFragment newInstance(String newPassword) {
        FindPasswordFourFragment fragment = new FindPasswordFourFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_NEW_PASSWORD.getValue(), newPassword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @OnClick({R.id.submit_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                // Finishes the host activity first, so going back from login does not return to
                // the recovery flow.
                getActivity().finish();
                startActivityWithLoginCheck(LoginActivity.class);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_find_password_four;

        // The arguments can be null when the fragment is built without newInstance, so they are
        // read only after a null check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String newPassword = bundle.getString(RequestKey.KEY_NEW_PASSWORD.getValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The button is enabled and relabelled here so the layout's initial button state does not
        // carry over to this step.
        mLoginButton.setText(R.string.loginNow);
        mLoginButton.setEnabled(true);

        ViewUtils.applyStyle(mLoginButton);

        // Selected state together with the check selector makes the icon show its checked image.
        bg_check_selected.setSelected(true);
        bg_check_selected.setImageDrawable(DrawableManager.getInstance().createCheckSelector());

        return view;
    }
}
