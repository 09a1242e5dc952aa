/*
 * Shows whether the signed-in user meets the condition to become a distributor, along with the
 * privilege, rebate and explanation texts from the server. The check is requested on every resume.
 * Its reply fills the views and enables the apply button only when the condition is met. The
 * button then opens DistributorApplyFragment with the same wording extras this screen received.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribCheckModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 成为分销商的条件：是否已满足、分销特权、返利和说明；满足时可去申请
 */
public class DistributorCheckFragment extends YSCBaseFragment {
    /**
     * Request code for the condition check; replies with any other code go to the base class.
     */
    private static final int REQUEST_CHECK = 1;

    @BindView(R.id.fragment_distributor_check_title)
    TextView mCheckTitle;
    @BindView(R.id.fragment_distributor_check_permise)
    TextView mCheckPermise;
    @BindView(R.id.fragment_distributor_check_status_imageView)
    ImageView mCheckPermiseStatusImageView;
    @BindView(R.id.fragment_distributor_check_permise_status)
    TextView mCheckPermiseStatus;
    @BindView(R.id.fragment_distributor_check_permise_status2)
    TextView mCheckPermiseStatus2;
    @BindView(R.id.fragment_distributor_check_permise_layout)
    RelativeLayout mCheckPermiseLayout;
    @BindView(R.id.fragment_distributor_check_button)
    Button mCheckPermiseButton;
    @BindView(R.id.fragment_distributor_check_privilege)
    TextView mCheckPermisePrivilege;
    @BindView(R.id.fragment_distributor_check_rebate)
    TextView mCheckPermiseRebate;
    @BindView(R.id.fragment_distributor_check_explain)
    TextView mCheckPermiseExplain;
    @BindView(R.id.root_view)
    View root_view;

    /**
     * Wording extras from start(), forwarded unchanged to DistributorApplyFragment; no default is
     * set here.
     */
    String distribText;
    String getDistributorText;

    /**
     * Same launch pattern as the apply screen, with 成为分销商 as the fallback title.
     */
    public static void start(Context context, String distribText, String getDistributorText) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistributorCheckFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), StringUtil.isEmpty(getDistributorText) ? "成为分销商" : getDistributorText);
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        intent.putExtra(RequestKey.KEY_DISTRIB_TEXT.getValue(), distribText);
        intent.putExtra(RequestKey.KEY_GETDISTRIBUTOR_TEXT.getValue(), getDistributorText);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_distributor_check;
        distribText = getActivity().getIntent().getStringExtra(RequestKey.KEY_DISTRIB_TEXT.getValue());
        getDistributorText = getActivity().getIntent().getStringExtra(RequestKey.KEY_GETDISTRIBUTOR_TEXT.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mCheckPermiseButton.setOnClickListener(this);
        // Disabled until a check reply says the condition is met, so a tap before the data arrives
        // does nothing.
        mCheckPermiseButton.setEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        // Requesting in onResume refreshes the state each time the screen comes back into view,
        // for example after returning from the apply screen.
        super.onResume();
        addRequest(new HttpRequest(ApiUrls.API_DISTRIBUTOR_CHECK, REQUEST_CHECK));
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        if (what != REQUEST_CHECK) {
            super.handleResponseSucceed(what, response);
            return;
        }
        ResponseParser.parse(response, DistribCheckModel.class, new ResponseParser.ResponseCallback<DistribCheckModel>() {
            @Override
            public void onSuccess(DistribCheckModel model) {
                DistribCheckModel.DataBean data = model.data;
                // Only the exact string "1" counts as met; "0", null or any other value leaves the
                // button disabled.
                boolean met = "1".equals(data.is_met);
                mCheckTitle.setText(data.title);
                mCheckPermise.setText(data.condition);
                mCheckPermiseStatus.setText(met ? "已满足" : "未满足");
                mCheckPermiseStatus2.setText(data.status_text);
                // The status icon shows the met flag through its selected state.
                mCheckPermiseStatusImageView.setSelected(met);
                mCheckPermisePrivilege.setText(data.privilege);
                mCheckPermiseRebate.setText(data.rebate);
                mCheckPermiseExplain.setText(data.explain);
                mCheckPermiseButton.setEnabled(met);
                // The button text follows the same flag: 立即申请 when met, otherwise the not-eligible
                // label.
                mCheckPermiseButton.setText(met ? "立即申请" : "暂未满足申请条件");
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fragment_distributor_check_button) {
            DistributorApplyFragment.start(getContext(), distribText, getDistributorText);
        } else {
            super.onClick(v);
        }
    }
}
