/*
 * Runs the distributor application screen for a signed-in user. It first loads the saved
 * application, then shows either the form or the review result, depending on the returned status.
 * Submitting posts the shop name, QQ and WeChat fields, and a successful reply reloads the
 * application so showApply can switch to the result view. The status is kept in a field because
 * the result buttons act on it later. start() passes the distributor wording through intent
 * extras, which onCreate reads back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.DistribActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribApplyModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * 申请成为分销商：填店铺名称、QQ、微信后提交；已申请时显示审核结果
 */
public class DistributorApplyFragment extends YSCBaseFragment {
    /**
     * Request codes that handleResponseSucceed switches on: loading the current application and
     * submitting the form.
     */
    private static final int REQUEST_INFO = 1;
    private static final int REQUEST_APPLY = 2;

    @BindView(R.id.fragment_distributor_apply_shop_name)
    CommonEditText mShopNameEditText;
    @BindView(R.id.fragment_distributor_apply_qq)
    CommonEditText mQqEditText;
    @BindView(R.id.fragment_distributor_apply_weixin)
    CommonEditText mWeixinEditText;
    @BindView(R.id.fragment_distributor_apply_tip_layout)
    LinearLayout mTipLayout;
    @BindView(R.id.fragment_edit_password_tip)
    TextView mTipOne;
    @BindView(R.id.fragment_distributor_apply_tip_layout2)
    LinearLayout mTipLayout2;
    @BindView(R.id.fragment_distrib_apply_tip2)
    TextView mTipTwo;
    @BindView(R.id.fragment_distributor_apply_tip_layout3)
    LinearLayout mTipLayout3;
    @BindView(R.id.fragment_distrib_apply_tip3)
    TextView mTipThree;
    @BindView(R.id.submit_button)
    Button mApplyButton;
    @BindView(R.id.fragment_distributor_applay_layout)
    LinearLayout mApplylLayout;
    @BindView(R.id.fragment_distributor_result)
    LinearLayout mResutlLayout;
    @BindView(R.id.fragment_distributor_result_tip)
    TextView mResutlTip;
    @BindView(R.id.fragment_distributor_result_buttonOne)
    Button mResutlButtonOne;
    @BindView(R.id.fragment_distributor_result_buttonTwo)
    Button mResutlButtonTwo;
    @BindView(R.id.ic_alert_circleddd)
    ImageView ic_alert_circled;
    @BindView(R.id.rootLayout)
    View rootLayout;

    /**
     * Wording for the distributor role, used in the result text and the centre button; it falls
     * back to 分销商 when the intent gives none.
     */
    String distribText;
    /**
     * Custom title from the caller, forwarded unchanged when opening the distributor centre.
     */
    String getDistributorText;
    /**
     * Application status from the last info reply; empty or "0" means no application yet. onClick
     * reads it for the first result button.
     */
    String status;

    /**
     * Opens this fragment inside ShellActivity with sign-in required. The title is
     * getDistributorText, or 申请成为分销商 when that is empty.
     */
    public static void start(Context context, String distribText, String getDistributorText) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "DistributorApplyFragment");
        intent.putExtra(RequestKey.KEY_TITLE.getValue(), StringUtil.isEmpty(getDistributorText) ? "申请成为分销商" : getDistributorText);
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        intent.putExtra(RequestKey.KEY_DISTRIB_TEXT.getValue(), distribText);
        intent.putExtra(RequestKey.KEY_GETDISTRIBUTOR_TEXT.getValue(), getDistributorText);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_distributor_apply;
        distribText = getActivity().getIntent().getStringExtra(RequestKey.KEY_DISTRIB_TEXT.getValue());
        getDistributorText = getActivity().getIntent().getStringExtra(RequestKey.KEY_GETDISTRIBUTOR_TEXT.getValue());
        if (StringUtil.isEmpty(distribText)) {
            distribText = "分销商";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mApplyButton.setOnClickListener(this);
        mResutlButtonOne.setOnClickListener(this);
        mResutlButtonTwo.setOnClickListener(this);
        // Both layouts stay hidden until the info request returns and showApply picks one, so
        // neither shows before the status is known.
        mApplylLayout.setVisibility(View.GONE);
        mResutlLayout.setVisibility(View.GONE);
        addRequest(new HttpRequest(ApiUrls.API_DISTRIBUTOR_APPLY, REQUEST_INFO));
        return view;
    }

    /**
     * Shows the tip layout only when tips has a non-empty entry at index. A null list, a too-short
     * list or an empty entry hides it; for example, with two tips the third layout is hidden.
     */
    private void showTip(LinearLayout layout, TextView tipView, java.util.List<String> tips, int index) {
        boolean has = tips != null && tips.size() > index && !StringUtil.isEmpty(tips.get(index));
        layout.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            tipView.setText(tips.get(index));
        }
    }

    private void showApply(DistribApplyModel.DataBean data) {
        status = data.status;
        // Any status other than empty or "0" counts as applied and shows the result view instead
        // of the form.
        boolean applied = !StringUtil.isEmpty(status) && !"0".equals(status);
        mApplylLayout.setVisibility(applied ? View.GONE : View.VISIBLE);
        mResutlLayout.setVisibility(applied ? View.VISIBLE : View.GONE);
        showTip(mTipLayout, mTipOne, data.tips, 0);
        showTip(mTipLayout2, mTipTwo, data.tips, 1);
        showTip(mTipLayout3, mTipThree, data.tips, 2);
        // The form is filled in even when it is hidden, so 重新申请 brings back the earlier answers
        // for editing.
        mShopNameEditText.setText(data.shop_name);
        mQqEditText.setText(data.qq);
        mWeixinEditText.setText(data.weixin);
        if (!applied) {
            return;
        }
        // Button two is hidden first and shown again only in the approved case below.
        mResutlButtonTwo.setVisibility(View.GONE);
        // "1" shows the awaiting-review text, and "2" shows the approved text plus a link to the
        // centre. Every other non-zero status, e.g. "3", gets the not-approved text and a 重新申请
        // button. A non-empty result_tip from the server replaces the default text for "1" and for
        // the default case.
        switch (status) {
            case "1":
                mResutlTip.setText(StringUtil.isEmpty(data.result_tip) ? "您的申请已提交，请等待审核" : data.result_tip);
                mResutlButtonOne.setText("返回");
                break;
            case "2":
                mResutlTip.setText("恭喜您已成为" + distribText);
                mResutlButtonOne.setText("返回");
                mResutlButtonTwo.setText("进入" + distribText + "中心");
                mResutlButtonTwo.setVisibility(View.VISIBLE);
                break;
            default:
                mResutlTip.setText(StringUtil.isEmpty(data.result_tip) ? "您的申请未通过审核" : data.result_tip);
                mResutlButtonOne.setText("重新申请");
                break;
        }
    }

    /**
     * Only the shop name is required; QQ and WeChat are sent trimmed and may be empty. The post is
     * tagged REQUEST_APPLY.
     */
    private void apply() {
        String shopName = mShopNameEditText.getText().toString().trim();
        if (StringUtil.isEmpty(shopName)) {
            showToast("请输入店铺名称");
            return;
        }
        HttpRequest request = new HttpRequest(ApiUrls.API_DISTRIBUTOR_APPLY_SUBMIT, REQUEST_APPLY, RequestMethod.POST);
        request.add("shop_name", shopName);
        request.add("qq", mQqEditText.getText().toString().trim());
        request.add("weixin", mWeixinEditText.getText().toString().trim());
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        switch (what) {
            case REQUEST_INFO:
                ResponseParser.parse(response, DistribApplyModel.class, new ResponseParser.ResponseCallback<DistribApplyModel>() {
                    @Override
                    public void onSuccess(DistribApplyModel model) {
                        showApply(model.data);
                    }
                }, true);
                break;
            case REQUEST_APPLY:
                ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                    @Override
                    public void onSuccess(ResponseCommonModel model) {
                        showToast(model.message);
                        // Reloading the application lets showApply move to the result view with
                        // the new status.
                        addRequest(new HttpRequest(ApiUrls.API_DISTRIBUTOR_APPLY, REQUEST_INFO));
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                apply();
                break;
            case R.id.fragment_distributor_result_buttonOne:
                // Only status "3" reopens the form in place; any other status closes this screen
                // through dispatchCallbackFinish.
                if ("3".equals(status)) {
                    mResutlLayout.setVisibility(View.GONE);
                    mApplylLayout.setVisibility(View.VISIBLE);
                } else {
                    dispatchCallbackFinish();
                }
                break;
            case R.id.fragment_distributor_result_buttonTwo:
                // Opens the distributor centre with both wording extras, then closes this screen
                // through dispatchCallbackFinish.
                Intent intent = new Intent(getContext(), DistribActivity.class);
                intent.putExtra(RequestKey.KEY_DISTRIB_TEXT.getValue(), distribText);
                intent.putExtra(RequestKey.KEY_GETDISTRIBUTOR_TEXT.getValue(), getDistributorText);
                startActivity(intent);
                dispatchCallbackFinish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
