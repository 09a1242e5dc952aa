/*
 * Shows the outcome of a member-card payment inside the shell activity. onCreate reads the outcome
 * and card details from the intent extras the purchase screen attached. onCreateView posts the
 * checkout-finish event, which the purchase screen handles by calling dispatchCallbackFinish, and
 * then updateResultView picks the failure or success layout. The action button's view type, set
 * there, decides in onClick whether a tap reopens the purchase screen or opens the card info
 * screen. Either path then calls dispatchCallbackFinish.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.yishopcustomer.Activity.MemberCardBuyActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;

public class MemberCardBuyResultFragment extends YSCBaseFragment {
    @BindView(R.id.tv_success_tip)
    TextView tvSuccessTip;
    @BindView(R.id.iv_pay_tip)
    ImageView ivPayTip;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_need_pay)
    TextView tvPriceNeedPay;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    /**
     * Made visible only when the payment did not succeed.
     */
    @BindView(R.id.layoutPay)
    LinearLayout layoutPay;
    /**
     * Made visible only after a successful payment.
     */
    @BindView(R.id.layoutCard)
    View layoutCard;
    @BindView(R.id.layoutPayImage)
    FrameLayout layoutPayImage;
    @BindView(R.id.tv_pay_method)
    TextView payMethod;
    @BindView(R.id.tv_card_check)
    View cardCheck;
    
    private String payStatus;
    private String rankPrice;
    private String payMethodName; //支付方式
    private String renewals;//用户卡状态    0 默认开通 1 申请续费
    private String rankId;//会员卡ID
    private String userCardId; //用户卡ID
    
    /**
     * The fragment name travels as an extra alongside the activity class. Callers add the payment
     * extras before starting it.
     */
    public static Intent createResultIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MemberCardBuyResultFragment");
        intent.setClass(context, ShellActivity.class);
        return intent;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        
        // MemberCardBuyFragment reacts to this event with dispatchCallbackFinish as soon as the
        // result appears.
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_CHECKOUT_FINISH.getValue()));
        updateResultView();
        return view;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_member_card_buy_result;
        getActivity().setTitle(R.string.activityResult);
        // These keys match the ones set by MemberCardBuyFragment.startActivity and openResultPage,
        // including the "randId" spelling. renewals is null unless that screen had an expiry time.
        payStatus = getActivity().getIntent().getStringExtra(RequestKey.KEY_ORDER_PAY_SUCCESS.getValue());
        rankPrice = getActivity().getIntent().getStringExtra(RequestKey.KEY_RANK_PRICE.getValue());
        payMethodName = getActivity().getIntent().getStringExtra("method");
        rankId = getActivity().getIntent().getStringExtra("randId");
        userCardId = getActivity().getIntent().getStringExtra("userCardId");
        renewals = getActivity().getIntent().getStringExtra("renewals");
    }
    
    @Override
    public void onClick(View view) {
        // Base handling runs first. The switch then acts on the view type that updateResultView
        // placed on tvPayNow.
        super.onClick(view);
        switch (ViewUtils.getViewType(view)) {
            case VIEW_TYPE_USER_CARD://会员卡信息
                navigateToMemberCardInfo();
                break;
            case VIEW_TYPE_SUBMIT://立即开通
                navigateToMemberCardBuy();
                break;
        }
    }
    
    /*
     * UI界面的处理
     */
    private void updateResultView() {
        //公用部分
        layoutPayImage.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#03c160"), 50f));
        tvPrice.setText("￥" + rankPrice);
        // Only the exact string "0" counts as failure. Any other value, null included, takes the
        // success branch.
        if ("0".equals(payStatus)) {
            //未支付成功的UI处理
            ivPayTip.setImageResource(R.mipmap.tab_liveoff);
            tvSuccessTip.setText("尚未支付成功");
            tvPriceNeedPay.setText("￥" + rankPrice);
            layoutPay.setVisibility(View.VISIBLE);
            //设置按钮的样式
            ViewUtils.setViewType(tvPayNow, ViewType.VIEW_TYPE_SUBMIT);
            layoutCard.setVisibility(View.GONE);
        } else {
            //支付成功界面的处理
            ivPayTip.setImageResource(R.mipmap.ic_check_red);
            tvSuccessTip.setText("支付成功");
            layoutPay.setVisibility(View.GONE);
            //设置按钮的样式
            ViewUtils.setViewType(tvPayNow, ViewType.VIEW_TYPE_USER_CARD);
            payMethod.setText(payMethodName);
            //处理卡信息的
            layoutCard.setVisibility(View.VISIBLE);
        }
        tvPayNow.setVisibility(View.VISIBLE);
        tvPayNow.setOnClickListener(this);
        tvPayNow.setBackground(DrawableManager.getInstance().createRoundDrawable(AppState.getInstance().getPrimaryColor(), 50f));
    }
    
    /*
     *  跳转到会员卡开通界面
     */
    private void navigateToMemberCardBuy() {
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_RANK_ID.getValue(), rankId);
        // Only a renewal state is forwarded. Otherwise the purchase screen gets no type, and its
        // refreshData omits renewals.
        if ("1".equals(renewals)) {
            bundle.putString(RequestKey.KEY_TYPE.getValue(), renewals);
        }
        startActivityWith(MemberCardBuyActivity.class, bundle);
        //跳转后关闭当前界面
        dispatchCallbackFinish();
    }
    
    /*
     *  界面跳转 跳转到卡信息界面
     */
    private void navigateToMemberCardInfo() {
        // Passes the user card id as text, as the purchase screen sent it, then calls
        // dispatchCallbackFinish as the purchase path does.
        MemberCardInfoFragment.start(getContext(), userCardId, null);
        dispatchCallbackFinish();
    }
    
    @OnClick({R.id.tv_card_check})
    public void onViewClicked() {
    }
}
