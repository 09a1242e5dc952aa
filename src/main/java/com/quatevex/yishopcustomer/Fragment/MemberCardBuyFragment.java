/*
 * Runs a member-card purchase screen and its order-and-pay flow. refreshData sends request 1 for
 * the card's price options and payment methods, and handlePayInfoResponse builds one adapter list
 * from the reply and picks defaults. Taps on pricing or payment rows then update the shared
 * selection fields. The buy button sends request 2, and its reply yields an order number that is
 * passed to requestPayment. openResultPage starts the result screen, and the overridden
 * startActivity attaches the price, method and card fields that screen reads.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.yishopcustomer.Adapter.MemberCardPayAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PayItemModel;
import com.quatevex.yishopcustomer.ResponseModel.MemberCard.PayInfoModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberCardBuyFragment extends CommonPayFragment {
    
    /**
     * RecyclerView列表
     */
    @BindView(R.id.pay_recyclerView)
    RecyclerView recyclerView;
    /**
     * 实际需要支付的
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    
    /**
     * 立即购买按钮
     */
    @BindView(R.id.btn_buy_now)
    TextView btnBuyNow;
    
    MemberCardPayAdapter adapter;
    private String rankId;//会员卡ID
    private String renewals;//用户卡状态    0 默认开通 1 申请续费
    /**
     * Reset to 0 on each pay-info reply. Later price choices are tracked through the checked flags
     * and through payName, payPrice and payDays, not through this index.
     */
    private int pricingIndex = 0;//选择支付的索引
    
    /**
     * -1 means no payment row is selected yet. A row the server marks checked sets payCode and
     * this index.
     */
    private int payItemIndex = -1; //支付方式选择的index
    
    /**
     * payName, payPrice and payDays hold the chosen pricing entry and are sent as they are by
     * submitOrder. payPrice also travels to the result screen.
     */
    private String payPrice;
    private String payName;
    private String payDays;//会员天数
    private String orderSn;//订单号
    
    private String payCode;//选择支付的code
    private String payMethodName;//支付的方式
    
    private int userCardId; //用户卡ID
    private String endTime; //过期时间
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews uses recyclerView and btnBuyNow, so it runs after the base call. The request
        // comes last so the adapter already exists when the reply arrives.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        refreshData();
        return rootView;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_member_card_buy;
        // Both values come from the hosting activity's intent. renewals may be absent, in which
        // case refreshData leaves it out of the request.
        rankId = getActivity().getIntent().getStringExtra(RequestKey.KEY_RANK_ID.getValue());
        renewals = getActivity().getIntent().getStringExtra(RequestKey.KEY_TYPE.getValue());
    }
    
    /*
     *  初始化View
     */
    private void initViews() {
        adapter = new MemberCardPayAdapter();
        adapter.onClickListener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Without this, each notifyItemChanged from a selection would play a change animation on
        // the row. The cast relies on the list's item animator being a SimpleItemAnimator.
        itemAnimator.setSupportsChangeAnimations(false);
        btnBuyNow.setOnClickListener(this);
        btnBuyNow.setBackground(DrawableManager.getInstance().createRoundDrawable(AppState.getInstance().getPrimaryColor(), 20));
        ViewUtils.setViewType(btnBuyNow, ViewType.VIEW_TYPE_BUY_NOW);
    }
    
    /*
     *  点击的事件
     */
    @Override
    public void onClick(View view) {
        // Dispatches on the view-type tag set on the clicked view. Types not listed here are
        // ignored.
        ViewType viewType = ViewUtils.getViewType(view);
        switch (viewType) {
            case VIEW_TYPE_PAYMENT_ITEM: //选择方式
                selectPayItem(StringUtil.getPosition(view));
                break;
            case VIEW_TYPE_USER_CARD: //规格的ITEM
                selectPricing(view);
                break;
            case VIEW_TYPE_BUY_NOW://立即购买
                submitOrder();
                break;
        }
    }
    
    /*
     * 选中价格
     */
    
    private void selectPricing(View view) {
        int position = StringUtil.getPosition(view);
        PayInfoModel.ModelBean modelBean = (PayInfoModel.ModelBean) adapter.getItem(position);
        // Only the tapped row's pricing entries are cleared. Then the entry attached to the tapped
        // view is marked, so exactly one entry in that row stays checked.
        for (PayInfoModel.ModelBean.PricingDataBean priceModel : modelBean.pricing_data) {
            priceModel.checked = false;
        }
        PayInfoModel.ModelBean.PricingDataBean pricingModel = ViewUtils.getExtraInfo(view, PayInfoModel.ModelBean.PricingDataBean.class);
        pricingModel.checked = true;
        payName = pricingModel.name;
        payPrice = pricingModel.price;
        payDays = pricingModel.days;
        
        tvPrice.setText("￥" + pricingModel.price);
        adapter.notifyItemChanged(StringUtil.getPosition(view));
    }
    
    /*
     *  处理选中的状态
     * @param position 选中的索引位置
     */
    private void selectPayItem(int position) {
        // Tapping the already selected row does nothing. Otherwise, for example with row 3
        // selected and row 5 tapped, row 5 is marked and supplies payCode, row 3 is cleared, and
        // payItemIndex becomes 5. When the index is -1 there is no old row to clear.
        if (position == payItemIndex) return;
        PayItemModel payModel = (PayItemModel) adapter.getItem(position);
        payModel.checked = "checked";
        payCode = payModel.code;
        payMethodName = payModel.name;
        adapter.notifyItemChanged(position);
        if (payItemIndex != -1) {
            PayItemModel lastPayModel = (PayItemModel) adapter.getItem(payItemIndex);
            lastPayModel.checked = "";
            adapter.notifyItemChanged(payItemIndex);
        }
        //记录上次选中的位置
        payItemIndex = position;
    }
    
    /*
     * 提交订单
     */
    private void submitOrder() {
        // Sent with index 2 so the reply reaches handleOrderResponse through onPayResponse. The
        // body carries the selection fields as they stand when the button is tapped.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_MEMBER_CARD_BUY, 2, RequestMethod.POST);
        httpRequest.add("is_miniprogram", 0);
        httpRequest.add("rank_id", rankId);
        httpRequest.add("pay_name", payName);
        httpRequest.add("pay_price", payPrice);
        httpRequest.add("pay_days", payDays);
        httpRequest.add("paycode", payCode);
        httpRequest.add("renewals", renewals);
        httpRequest.showLoading = true;
        addRequest(httpRequest);
    }
    
    /*
     *  相关请求返回
     * @param index 请求返回索引
     * @param responseString 返回数据
     */
    @Override
    protected void onPayResponse(int index, String responseString) {
        switch (index) {
            case 1: //支付信息列表
                handlePayInfoResponse(responseString);
                break;
            case 2: //创建订单
                handleOrderResponse(responseString);
                break;
        }
        // Checked separately from the switch above, so the payment reply is recognised by its
        // request code rather than by the indexes 1 and 2.
        if (HttpRequestType.fromCode(index) == HttpRequestType.HTTP_PAYMENT) {
            handlePaymentResponse(responseString);
        }
    }
    
    /*
     * 创建订单请求返回
     * @param responseString 返回数据
     */
    private void handleOrderResponse(String responseString) {
        //解析数据
        ResponseParser.parse(responseString, ResponseCommonStringModel.class, new ResponseParser.ResponseCallback<ResponseCommonStringModel>() {
            @Override
            public void onSuccess(ResponseCommonStringModel responseModel) {
                // Keeps the text after the first '=', so a reply of "x=42" gives "42". With no
                // '=', indexOf returns -1 and the whole string is used.
                orderSn = responseModel.data.substring(responseModel.data.indexOf("=") + 1);
                requestPayment(orderSn, getPayType(), "", "");
            }
        });
    }
    
    /*
     * 支付信息列表请求返回
     * @param responseString 返回数据
     */
    private void handlePayInfoResponse(String responseString) {
        //解析数据
        ResponseParser.parse(responseString, PayInfoModel.class, new ResponseParser.ResponseCallback<PayInfoModel>() {
            @Override
            public void onSuccess(PayInfoModel responseModel) {
                // The server's value replaces the one read from the intent, so later requests and
                // the result screen use it.
                renewals = responseModel.data.renewals + ""; //用户卡状态 ( 0 默认开通 1 申请续费)
                userCardId = responseModel.data.card_info.user_card_id;//用户卡ID
                endTime = responseModel.data.card_info.end_time_temp; //过期时间
                // Row order is user info, then the pricing model if it has entries, then the
                // "title" string, then one row per payment method. selectPayItem indexes rows by
                // their positions in this list.
                List<Object> listData = new ArrayList<>();
                listData.add(responseModel.data.context.user_info);
                if (!StringUtil.isEmpty(responseModel.data.model.pricing_data)) {
                    // The first pricing entry is the default, so buying without tapping a price
                    // sends its name, price and days.
                    pricingIndex = 0;
                    payName = responseModel.data.model.pricing_data.get(pricingIndex).name;
                    payPrice = responseModel.data.model.pricing_data.get(pricingIndex).price;
                    payDays = responseModel.data.model.pricing_data.get(pricingIndex).days;
                    responseModel.data.model.pricing_data.get(pricingIndex).checked = true;
                    listData.add(responseModel.data.model);
                }
                listData.add("title");
                payItemIndex = -1;
                for (Map.Entry<String, PayItemModel> data : responseModel.data.pay_list.entrySet()) {
                    listData.add(data.getValue());
                    if ("checked".equals(data.getValue().checked)) {
                        payCode = data.getValue().code;
                        payMethodName = data.getValue().name;
                        // Stores the row's position in listData, for example 3 when user info,
                        // model and title come first. If several methods are marked checked, the
                        // last one wins. If none are, payItemIndex stays -1 and payCode keeps its
                        // earlier value.
                        payItemIndex = listData.size() - 1;
                    }
                }
                adapter.setList(listData);
                if (!StringUtil.isEmpty(responseModel.data.model.pricing_data)) {
                    tvPrice.setText("￥" + responseModel.data.model.pricing_data.get(0).price);
                }
                // Button text follows the server's renewals flag: 1 shows the renew label, and any
                // other value shows the open label.
                if (responseModel.data.renewals == 1) {
                    btnBuyNow.setText("立即续费");
                } else {
                    btnBuyNow.setText("立即开通");
                }
            }
        });
    }
    
    /*
     * 打开结果页
     */
    @Override
    public void openResultPage() {
        // The intent targets the shell host, and this fragment's startActivity override adds the
        // price, method and card extras before launching. The purchase screen then finishes its
        // activity.
        Intent intent = MemberCardBuyResultFragment.createResultIntent(getContext());
        intent.putExtra(RequestKey.KEY_ORDER_PAY_SUCCESS.getValue(), payStatus);
        intent.putExtra(RequestKey.KEY_ORDER_PAY_TYPE.getValue(), getPayType());
        intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), orderSn);
        startActivity(intent);
        getActivity().finish();
    }
    
    /*
     *  请求支付信息
     */
    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_MEMBER_CARD_BUY, 1);
        httpRequest.add("rank_id", rankId);
        if (!StringUtil.isEmpty(renewals)) {
            httpRequest.add("renewals", renewals);
        }
        addRequest(httpRequest);
    }
    
    /**
     * @return 支付类型
     */
    @Override
    public String getPayType() {
        return "12";
    }
    
    /**
     * eventBus回调
     */
    @Override
    public void onEvent(EventMessage eventMessage) {
        EventType eventType = EventType.fromValue(eventMessage.getType());
        switch (eventType) {
            // Posted by the result screen when it opens; this screen answers by calling
            // dispatchCallbackFinish.
            case EVENT_CHECKOUT_FINISH:
                dispatchCallbackFinish();
                break;
            default:
                super.onEvent(eventMessage);
        }
    }
    
    /*
     * 携带数据
     */
    @Override
    public void startActivity(Intent intent) {
        // Every intent started from this fragment gets these extras under the keys the result
        // screen reads, "randId" included. userCardId is sent as text, so 0 becomes "0".
        intent.putExtra(RequestKey.KEY_RANK_PRICE.getValue(), payPrice);
        intent.putExtra("method", payMethodName);
        intent.putExtra("randId", rankId);
        intent.putExtra("userCardId", userCardId + "");
        // renewals is forwarded only when the pay-info reply gave an expiry time.
        if (!StringUtil.isEmpty(endTime)) {
            intent.putExtra("renewals", renewals);
        }
        super.startActivity(intent);
    }
}
