/*
 * Distributor home page. When the view is created, ten entry views are wired to this fragment's
 * click handler and the distributor index is requested. The index is requested again whenever the
 * fragment is shown after being hidden. The reply fills in the name, referrer, totals, order count
 * and avatar. onClick routes each entry to a screen started through its static start method, an
 * EventBus message, or a web page under the base URL.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIndexModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 分销中心首页：头像、推荐人、累计收入和可转出收入，以及收入、转出、订单、团队、帮助、我的店、选商品、店铺设置入口
 */
public class DistribFragment extends YSCBaseFragment {
    /**
     * Request code that comes back as the what argument of handleResponseSucceed; replies with any
     * other code go to the superclass.
     */
    private static final int REQUEST_INDEX = 1;

    @BindView(R.id.fragment_distrib_setting)
    ImageView mUserSetting;
    @BindView(R.id.fragment_distrib_user_photo)
    RoundedImageView mUserPhoto;
    @BindView(R.id.fragment_distrib_user_name)
    TextView mUserName;
    @BindView(R.id.fragment_distrib_tip)
    TextView mParentName;
    @BindView(R.id.fragment_distrib_total_amount)
    TextView mUserTotalAmount;
    @BindView(R.id.fragment_distrib_deposit_money)
    TextView mUserDepositMoney;
    @BindView(R.id.fragment_distrib_order_textView)
    TextView mTabDistribOrderTextView;
    @BindView(R.id.tv_cash_title)
    TextView tv_cash_title;
    @BindView(R.id.fragment_distrib_money_layout)
    LinearLayout mMoneyLayout;
    @BindView(R.id.fragment_distrib_income_add)
    LinearLayout mIncomeAddLayout;
    @BindView(R.id.fragment_distrib_order_layout)
    LinearLayout mOrderLayout;
    @BindView(R.id.fragment_distrib_team_layout)
    LinearLayout mTeamLayout;
    @BindView(R.id.fragment_distrib_help_layout)
    LinearLayout mHelpLayout;
    @BindView(R.id.fragment_distributor_index_layout)
    LinearLayout mDistributorIndexLayout;
    @BindView(R.id.fragment_distrib_income_layout)
    LinearLayout mIncomeLayout;
    @BindView(R.id.fragment_distrib_category_layout)
    LinearLayout mDistribCateboryLayout;
    @BindView(R.id.fragment_distrib_shop_set_layout)
    LinearLayout mDistribShopSetLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_distrib;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Each view in this array sends taps to onClick below. A new entry also needs a matching
        // case there, or its tap falls through to the superclass.
        View[] clickables = {mUserSetting, mMoneyLayout, mIncomeAddLayout, mOrderLayout, mTeamLayout, mHelpLayout,
                mDistributorIndexLayout, mIncomeLayout, mDistribCateboryLayout, mDistribShopSetLayout};
        for (View clickable : clickables) {
            clickable.setOnClickListener(this);
        }
        refresh();
        return view;
    }

    private void refresh() {
        addRequest(new HttpRequest(ApiUrls.API_DISTRIB_INDEX, REQUEST_INDEX));
    }

    /**
     * Hiding and showing the fragment does not call onCreateView again, so the index is fetched
     * here to keep the amounts current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        if (what != REQUEST_INDEX) {
            super.handleResponseSucceed(what, response);
            return;
        }
        ResponseParser.parse(response, DistribIndexModel.class, new ResponseParser.ResponseCallback<DistribIndexModel>() {
            @Override
            public void onSuccess(DistribIndexModel model) {
                DistribIndexModel.DataBean data = model.data;
                mUserName.setText(data.user_name);
                // An empty or missing parent name shows the referrer label with 无 instead of a
                // blank name.
                mParentName.setText(StringUtil.isEmpty(data.parent_name) ? "推荐人：无" : "推荐人：" + data.parent_name);
                mUserTotalAmount.setText(data.total_money);
                mUserDepositMoney.setText(data.deposit_money);
                // Without an order count the tab keeps its layout text; a count of 5 gives
                // "分销订单（5）".
                if (!StringUtil.isEmpty(data.order_count)) {
                    mTabDistribOrderTextView.setText("分销订单（" + data.order_count + "）");
                }
                // The avatar is loaded only when the server returns a path, which is passed
                // through ViewUtils.getImageUrl before loading.
                if (!StringUtil.isEmpty(data.headimg)) {
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.headimg), mUserPhoto);
                }
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The settings icon and the shop-settings row open the same screen.
            case R.id.fragment_distrib_setting:
            case R.id.fragment_distrib_shop_set_layout:
                DistribShopSetFragment.start(getContext());
                break;
            case R.id.fragment_distrib_money_layout:
                DistribIncomeFragment.start(getContext());
                break;
            case R.id.fragment_distrib_income_add:
                DistribIncomeAddFragment.start(getContext());
                break;
            case R.id.fragment_distrib_income_layout:
                DistribIncomeDetialsFragment.start(getContext());
                break;
            case R.id.fragment_distrib_order_layout:
                DistribOrderFragment.start(getContext());
                break;
            case R.id.fragment_distributor_index_layout:
                DistributorIndexFragment.start(getContext());
                break;
            case R.id.fragment_distrib_category_layout:
                // Category selection is not opened here. An event carrying
                // EVENT_OPEN_DISTRIB_CATEGORY is posted on the default EventBus for whichever
                // subscriber handles it.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_DISTRIB_CATEGORY.getValue()));
                break;
            case R.id.fragment_distrib_team_layout:
                // Team and help are web pages, built from the base URL plus a fixed path.
                ViewUtils.openWebView(getContext(), ViewUtils.getBaseUrl() + "/distributor/team.html");
                break;
            case R.id.fragment_distrib_help_layout:
                ViewUtils.openWebView(getContext(), ViewUtils.getBaseUrl() + "/distributor/help.html");
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
