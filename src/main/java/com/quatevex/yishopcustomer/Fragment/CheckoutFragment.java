/*
 * Runs the checkout page. It fetches the checkout reply and flattens it into one mixed list for
 * CheckoutAdapter: address or buyer info, each shop's rows, send times, balance, points deduction
 * and payment methods. Each user change is posted as its own request, and the success branch for
 * all of them calls refreshData, so the list is rebuilt from the new reply. Typed shop messages
 * and buyer information are held in fields that survive those rebuilds. Submitting validates, asks
 * for the balance password when needed, posts the order and opens the result or pay page. All
 * endpoints come from overridable getters rewritten by buildUrl against storeUrl.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatevex.yishopcustomer.Activity.ResultActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.CheckoutAdapter;
import com.quatevex.yishopcustomer.Other.BalancePasswordDialog;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BestTimeModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BonusItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutDividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ConsigneeModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.GroupModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.IntegralDeductModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.InvoiceCompanyModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.InvoiceGoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.Model;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.MultistoreGoShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PayItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PostscriptModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.SendTimeItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShipItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.StoreCardModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.UserInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ExtInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.UserInformationModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.EmptyItemModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结算页：收货地址、各店铺商品与留言、发票、余额与积分抵扣、支付方式，提交订单后去支付。
 * 每次修改（地址、配送、支付方式）都由接口重新算出整单，再整页重绘。
 * 积分商城（IntegralCheckoutFragment）换用自己的接口地址与列表项。
 */
public class CheckoutFragment extends YSCBaseFragment {

    @BindView(R.id.fragment_checkout_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_checkout_address_float_layout)
    LinearLayout mAddressFloatLayout;
    @BindView(R.id.fragment_checkout_address_float_tv)
    TextView mAddressFloatTv;
    @BindView(R.id.fragment_checkout_totalPriceTextView)
    TextView mTotalPriceTextView;
    @BindView(R.id.fragment_checkout_submitOrderButton)
    TextView mSubmitOrderButton;
    @BindView(R.id.fullView)
    View fullView;
    @BindView(R.id.layoutOtherStore)
    LinearLayout layoutOtherStore;
    @BindView(R.id.tv_switch_store)
    TextView tv_switch_store;
    @BindView(R.id.layoutFloat)
    View layoutFloat;

    /**
     * The last checkout reply. It is null until the first reply arrives, and the click handlers,
     * openInvoice, validateCheckout and the price bar all read from it.
     */
    protected Model mModel;
    protected CheckoutAdapter mAdapter;
    protected UserInfoModel mUserInfo;
    protected MultistoreGoShopModel mGoShopModel;
    protected CheckoutDividerModel mDividerModel;
    /**
     * 店铺 id → 选中的配送方式 id
     */
    protected Map<String, String> mShippingIdMap = new HashMap<>();
    /**
     * 店铺 id → 给卖家的留言；重新取结算数据后仍是用户填写的那一条
     */
    protected Map<String, PostscriptModel> mPostscriptMap = new HashMap<>();
    /**
     * 虚拟商品要填写的购买人信息；重新取结算数据后仍是用户填写的那一份
     */
    protected ExtInfoModel mExtInfo;
    protected int mShippingType = 0;
    /**
     * mPickupEnabled means some shop offers shipping id "1". mPickupSelected means every shop has
     * chosen it. processCheckoutData recomputes both on each reply.
     */
    protected boolean mPickupEnabled = false;
    protected boolean mPickupSelected = false;
    protected boolean mOtherStoreEnabled = false;
    /**
     * The user's balance and points toggles live here rather than in the reply, so showCheckout
     * copies them onto each freshly parsed row.
     */
    protected boolean mUseBalance = false;
    protected boolean mUseIntegral = false;
    /**
     * Kept after the password dialog so the retried submit does not ask again. It is cleared when
     * the submit reply is a failure.
     */
    protected String mBalancePassword;
    protected String mPayType;
    /**
     * The host that buildUrl rewrites every API address against.
     */
    protected String storeUrl;
    /**
     * 正在选自提点、提货人或提货时间的配送项及其所在行
     */
    private ShipItemModel mPickingShip;
    /**
     * Adapter position of the row whose pickup time is being chosen. It is set together with
     * mPickingShip before the time picker opens.
     */
    private int mPickingPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_checkout;
        Bundle arguments = getArguments();
        if (arguments != null) {
            storeUrl = arguments.getString(RequestKey.KEY_STORE_URL.getValue());
        }
        // Arguments win. The intent extra is read only when the arguments give no non-empty value.
        if (StringUtil.isEmpty(storeUrl)) {
            storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle(R.string.checkout);
        mAdapter = new CheckoutAdapter();
        // The adapter calls back into this fragment and sends row clicks to onClick below.
        mAdapter.fragment = this;
        mAdapter.onClickListener = this;
        // 配送方式：单选组里的序号就是该店配送列表里的序号
        mAdapter.checkedChangeListener = (group, checkedId) -> {
            // With a shop offering [express, pickup], checkedId 1 sends the pickup item to
            // changeShipping.
            List<?> shipping = ViewUtils.getExtraInfo(group, List.class);
            changeShipping((ShipItemModel) shipping.get(checkedId));
        };
        mAdapter.textChangedListener = (editText, text) -> {
            Object model = ViewUtils.getExtraInfo(editText, Object.class);
            // Typing writes straight into the PostscriptModel, which is the same object held in
            // mPostscriptMap. The text therefore survives reloads, and submitCheckout reads it
            // back.
            if (model instanceof PostscriptModel) {
                ((PostscriptModel) model).content = text;
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mSubmitOrderButton.setOnClickListener(this);
        mAddressFloatLayout.setVisibility(View.GONE);
        layoutOtherStore.setVisibility(View.GONE);
        // First load; the reply is drawn by showCheckout.
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // Both the URL getter and buildUrl can be overridden, so subclasses change the endpoint
        // and host here.
        HttpRequest request = new HttpRequest(buildUrl(getCheckoutUrl()), HttpRequestType.HTTP_CHECKOUT.getCode());
        // The loading indicator also covers every reload triggered by a change.
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_CHECKOUT:
                ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        showCheckout(model);
                    }
                }, true);
                break;
            // A change answers nothing to draw: the checkout is asked again.
            case HTTP_CHANGE_ADDRESS:
            case HTTP_CHANGE_SHIPPING:
            case HTTP_CHANGE_PICKUP:
            case HTTP_CHANGE_PAYMENT:
            case HTTP_CHANGE_CONSIGNEE:
            case HTTP_CHANGE_BEST_TIME:
            case HTTP_LIST_ADD:
            case HTTP_CANCEL:
            case HTTP_CHANGE_INVOICE:
                // Only success matters here; the JSON body is not read. A change that fails is not
                // followed by a reload, so the screen keeps its old figures.
                ResponseParser.parse(response, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        refreshData();
                    }
                }, true);
                break;
            case HTTP_CHECKOUT_SUBMIT:
                handleSubmit(response);
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        // 提货人新增、修改或删除后重新取结算数据（提货人列表）
        if (EventType.fromValue(message.getType()) == EventType.EVENT_MULTISTORE_ADD_CONSIGNEE) {
            refreshData();
        } else {
            super.onEvent(message);
        }
    }

    /**
     * Clears and rebuilds the whole adapter list on every reply, in this order: address, buyer
     * info or an empty-address row; the shop rows; send times; user info; points deduction;
     * payment methods. Fragment-held state is then laid back over the new models.
     */
    private void showCheckout(Model model) {
        mModel = model;
        mUserInfo = model.data.user_info;
        if (mUserInfo != null) {
            // The fresh user_info object knows nothing of the toggle, so the fragment's choice is
            // copied onto it.
            mUserInfo.balancedEnabled = mUseBalance;
        }
        mAdapter.getData().clear();

        // 收货地址；虚拟商品不用，换成购买人信息
        mAdapter.virtualOrder = isVirtualOrder(model);
        if (mAdapter.virtualOrder) {
            if (mExtInfo == null) {
                // Taken once, from the first shop's first goods line. Later replies keep the
                // object the user has been filling in.
                mExtInfo = model.data.cart_info.shop_list.get(0).goods_list.get(0).ext_info;
            }
            if (mExtInfo != null) {
                mAdapter.getData().add(mExtInfo);
            }
        } else if (model.data.address != null) {
            mAdapter.getData().add(model.data.address);
        } else {
            mAdapter.getData().add(new EmptyItemModel());
        }

        // Must run before the send-time check below, which reads the mPickupSelected value set
        // here.
        processCheckoutData(model);
        addCheckoutItems();

        // 送货时间：快递配送才选
        mAdapter.sendTimeVisible = model.data.send_time_show && !mPickupSelected && !mAdapter.virtualOrder;
        if (mAdapter.sendTimeVisible && model.data.send_time_list != null) {
            mAdapter.getData().addAll(model.data.send_time_list);
        }

        if (mUserInfo != null) {
            mAdapter.getData().add(mUserInfo);
        }
        // 积分抵扣：没有可抵扣的金额时这一行不显示
        mAdapter.getData().add(new IntegralDeductModel(model.data.integral_deduction_amount, model.data.integral_deduction_amount_format, mUseIntegral));
        if (model.data.pay_list != null) {
            mAdapter.getData().addAll(model.data.pay_list);
        }
        mAdapter.notifyDataSetChanged();
        // Read after the list is built; it is "" when no payment method is checked.
        mPayType = getPayType();
        updatePriceDisplay();
    }

    /**
     * Whether every shop's goods are virtual goods (its first goods line's buy_type "7", as
     * CheckoutAdapter tells them): nothing is delivered.
     */
    protected boolean isVirtualOrder(Model m) {
        if (StringUtil.isEmpty(m.data.cart_info.shop_list)) {
            return false;
        }
        for (ShopItemModel shop : m.data.cart_info.shop_list) {
            // One shop with no goods, or whose first line is not buy_type "7", makes the whole
            // order non-virtual. Later lines in a shop are not checked.
            if (StringUtil.isEmpty(shop.goods_list) || !"7".equals(shop.goods_list.get(0).buy_type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Records each shop's chosen shipping; the pickup option is shipping id "1".
     */
    protected void processCheckoutData(Model m) {
        // Reset on each reply, so a pickup option that has disappeared does not stay enabled.
        mPickupEnabled = false;
        // 每家店都选了上门自提时不需要收货地址
        mPickupSelected = m.data.cart_info.shop_list != null && !m.data.cart_info.shop_list.isEmpty();
        if (m.data.cart_info.shop_list == null) {
            return;
        }
        for (ShopItemModel shop : m.data.cart_info.shop_list) {
            boolean shopPickup = false;
            if (shop.shipping_list != null) {
                for (ShipItemModel ship : shop.shipping_list) {
                    // Every option is stamped with its shop id, so a later click can post it
                    // without looking up the shop.
                    ship.shop_id = shop.shop_info.shop_id;
                    if ("1".equals(ship.id)) {
                        mPickupEnabled = true;
                    }
                    // The server marks a choice as "selected" or "true". Both are stored as
                    // "selected", with isCheck set.
                    if ("selected".equals(ship.selected) || "true".equals(ship.selected)) {
                        ship.selected = "selected";
                        ship.isCheck = true;
                        mShippingIdMap.put(shop.shop_info.shop_id, ship.id);
                        // If several options come back selected, the last one decides this shop's
                        // pickup flag.
                        shopPickup = "1".equals(ship.id);
                    }
                }
            }
            mPickupSelected &= shopPickup;
        }
        mAdapter.pickupEnabled = mPickupEnabled;
        mAdapter.pickupOnly = mPickupSelected;
    }

    /**
     * 每家店铺：店铺名、商品、配送、红包、购物卡、给卖家的留言；最后是发票。
     */
    protected void addCheckoutItems() {
        // Each shop's rows are added together, in this order, before the next shop's.
        for (ShopItemModel shop : mModel.data.cart_info.shop_list) {
            mAdapter.getData().add(shop.shop_info);
            mAdapter.getData().addAll(shop.goods_list);
            if (!mAdapter.virtualOrder && shop.shipping_list != null && !shop.shipping_list.isEmpty()) {
                // The whole shipping list is added as a single row. updatePickupTime expects a
                // List at that position.
                mAdapter.getData().add(shop.shipping_list);
            }
            // 店铺红包：可用的每张一行，点选使用或取消
            if (shop.bonus_list != null) {
                for (BonusItemModel bonus : shop.bonus_list) {
                    // Stamped so changeBonus and changeStoreCard can post the right shop id.
                    bonus.shop_id = shop.shop_info.shop_id;
                    mAdapter.getData().add(bonus);
                }
            }
            // 店铺购物卡：点选使用或不用
            if (shop.store_card_list != null) {
                for (StoreCardModel card : shop.store_card_list) {
                    card.shop_id = shop.shop_info.shop_id;
                    mAdapter.getData().add(card);
                }
            }
            if (shop.postscriptModel == null) {
                // The reply never carries the typed message, so the row comes from mPostscriptMap.
                // The null check keeps any object already attached to this shop model.
                shop.postscriptModel = getPostscript(shop.shop_info.shop_id);
            }
            mAdapter.getData().add(shop.postscriptModel);
        }
        // 发票
        GroupModel invoice = new GroupModel("发票信息", mModel.data.invoice == null ? "不开发票" : mModel.data.invoice.name, null);
        invoice.viewType = ViewType.VIEW_TYPE_INVOICE;
        mAdapter.getData().add(invoice);
        // A new divider each render, also kept in mDividerModel.
        mDividerModel = new CheckoutDividerModel();
        mAdapter.getData().add(mDividerModel);
    }

    /**
     * The shop's message row: the one already typed in, kept across reloads.
     */
    protected PostscriptModel getPostscript(String shopId) {
        // Creates an empty row the first time a shop id is seen. For example, shop "12" gets
        // PostscriptModel("12") once and the same object on every later reload.
        if (!mPostscriptMap.containsKey(shopId)) {
            mPostscriptMap.put(shopId, new PostscriptModel(shopId));
        }
        return mPostscriptMap.get(shopId);
    }

    protected void updatePriceDisplay() {
        // The total is the server's formatted order_amount_format and nothing is computed locally.
        // Toggling balance or points therefore does not change it until the next reply.
        mTotalPriceTextView.setText(mModel.data.cart_info.order.order_amount_format);
        mTotalPriceTextView.setTextColor(AppState.getInstance().getSecondaryColor());
        mSubmitOrderButton.setText(R.string.submitOrder);
    }

    @Override
    public void onClick(View v) {
        // The submit button is matched by identity before any row lookup.
        if (v == mSubmitOrderButton) {
            proceedCheckout();
            return;
        }
        // The adapter position carried by the clicked view, used below to read rows via
        // mAdapter.getItem.
        int position = StringUtil.getPosition(v);
        // 分组行（发票）的点击：分组在布局的附加信息里
        GroupModel group = ViewUtils.getExtraInfo(v, GroupModel.class);
        if (group != null && group.viewType == ViewType.VIEW_TYPE_INVOICE) {
            openInvoice();
            return;
        }
        switch (ViewUtils.getViewType(v)) {
            case VIEW_TYPE_ADDRESS:
            case VIEW_TYPE_ADDRESS_CHOICE:
                // The chosen address comes back in onActivityResult under REQUEST_CODE_ADDRESS.
                startActivityForResult(AddressListFragment.createIntent(getContext(), 1, 1, true), RequestCode.REQUEST_CODE_ADDRESS.getValue());
                break;
            case VIEW_TYPE_PAYMENT_ITEM:
                Object item = mAdapter.getItem(position);
                // Tapping the method that is already checked sends nothing.
                if (item instanceof PayItemModel && !"checked".equals(((PayItemModel) item).checked)) {
                    changePayment(((PayItemModel) item).code);
                }
                break;
            case VIEW_TYPE_SHIP_ITEM:
                Object ship = ViewUtils.getExtraInfo(v, Object.class);
                if (ship instanceof ShipItemModel) {
                    changeShipping((ShipItemModel) ship);
                }
                break;
            case VIEW_TYPE_PICK_UP:
                // Remembered so onActivityResult knows which shop's option the picked point
                // belongs to. A result that arrives while it is null is ignored.
                mPickingShip = ViewUtils.getExtraInfo(v, ShipItemModel.class);
                Intent pickup = CheckoutPickupFragment.createIntent(getContext());
                pickup.putExtra(RequestKey.KEY_SHOP_ID.getValue(), mPickingShip.shop_id);
                pickup.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                startActivityForResult(pickup, RequestCode.REQUEST_CODE_LOCAL_POSITION.getValue());
                break;
            case VIEW_TYPE_CONSIGNEE:
                mPickingShip = ViewUtils.getExtraInfo(v, ShipItemModel.class);
                Intent consignee = PickUpFragment.createIntent(getContext(), mPickingShip.shop_id);
                consignee.putExtra("isConsigneeList", true);
                // The result's item_position indexes into this same list from the last reply.
                consignee.putParcelableArrayListExtra(RequestKey.KEY_PICKUP_LIST.getValue(), getPickupUserList());
                consignee.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                if (mPickingShip.pickup_user_info != null) {
                    consignee.putExtra(RequestKey.KEY_PICKUP_ID.getValue(), mPickingShip.pickup_user_info.consignee_id);
                }
                startActivityForResult(consignee, RequestCode.REQUEST_PICK.getValue());
                break;
            case VIEW_TYPE_PICK_TIME:
                mPickingShip = ViewUtils.getExtraInfo(v, ShipItemModel.class);
                // Saved for setBestPickupTime, which receives a row position.
                mPickingPosition = position;
                startActivityForResult(BestTimeFragment.createIntent(getContext(), mPickingShip.best_pickup_time, mPickingShip.leftIndex,
                        mPickingShip.rightIndex, mPickingShip.is_show_more, mPickingShip.shop_id, mPickingShip.pickup_id, mPickingShip.middleIndex),
                        RequestCode.REQUEST_CODE_BEST_TIME.getValue());
                break;
            case VIEW_TYPE_SEND_TIME_ITEM:
                SendTimeItemModel sendTime = ViewUtils.getExtraInfo(v, SendTimeItemModel.class);
                // Only an unchecked time is posted; tapping the checked one does nothing.
                if (!"checked".equals(sendTime.checked)) {
                    HttpRequest request = new HttpRequest(buildUrl(ApiUrls.API_CHECKOUT_CHANGE_BEST_TIME), HttpRequestType.HTTP_CHANGE_BEST_TIME.getCode(), RequestMethod.POST);
                    request.add("send_time", sendTime.value);
                    addRequest(request);
                }
                break;
            case VIEW_TYPE_BONUS:
                Object row = mAdapter.getItem(position);
                if (row instanceof BonusItemModel) {
                    changeBonus((BonusItemModel) row);
                }
                break;
            case VIEW_TYPE_STORE_CARD_ITEM:
                Object card = mAdapter.getItem(position);
                if (card instanceof StoreCardModel) {
                    changeStoreCard((StoreCardModel) card);
                }
                break;
            case VIEW_TYPE_DEDUCT:
                // 使用积分抵扣
                mUseIntegral = !mUseIntegral;
                ((IntegralDeductModel) mAdapter.getItem(position)).integralDeductEnabled = mUseIntegral;
                mAdapter.notifyItemChanged(position);
                break;
            case VIEW_TYPE_SWITCH:
                // 使用余额
                mUseBalance = !mUseBalance;
                mUserInfo.balancedEnabled = mUseBalance;
                mAdapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the checkout unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == RequestCode.REQUEST_CODE_ADDRESS.getValue()) {
            HttpRequest request = new HttpRequest(buildUrl(ApiUrls.API_CHECKOUT_CHANGE_ADDRESS), HttpRequestType.HTTP_CHANGE_ADDRESS.getCode(), RequestMethod.POST);
            request.add("address_id", data.getStringExtra(RequestKey.KEY_ADDRESS_ID.getValue()));
            addRequest(request);
        } else if (requestCode == RequestCode.REQUEST_CODE_LOCAL_POSITION.getValue() && mPickingShip != null) {
            // The picked point is written onto the remembered option before it is posted.
            PickUpModel pickUp = data.getParcelableExtra("pickup_data");
            mPickingShip.pickup_id = pickUp.pickup_id;
            mPickingShip.pickup_name = pickUp.pickup_name;
            changePickupPoint(mPickingShip);
        } else if (requestCode == RequestCode.REQUEST_PICK.getValue() && mPickingShip != null) {
            // item_position defaults to 0, so a result without it picks the first pickup person.
            ConsigneeModel consignee = getPickupUserList().get(data.getIntExtra("item_position", 0));
            changeConsignee(consignee.consignee_id, mPickingShip.shop_id);
        } else if (requestCode == RequestCode.REQUEST_CODE_INVOICE.getValue()) {
            // The title and taxpayer number are posted, and the reload that follows shows the new
            // invoice name.
            InvoiceCompanyModel invoice = data.getParcelableExtra(RequestKey.KEY_INVOICE_INFO.getValue());
            HttpRequest request = new HttpRequest(buildUrl(ApiUrls.API_CHECKOUT_CHANGE_INVOICE), HttpRequestType.HTTP_CHANGE_INVOICE.getCode(), RequestMethod.POST);
            request.add("inv_title", invoice.name);
            request.add("inv_taxpayer", invoice.taxpayer);
            addRequest(request);
        } else if (requestCode == RequestCode.REQUEST_CODE_BEST_TIME.getValue() && mPickingShip != null) {
            // The pickup point sent is mPickingShip.pickup_id, not a value from the result.
            setBestPickupTime(data.getStringExtra(RequestKey.KEY_BEST_TIME.getValue()),
                    data.getIntExtra(RequestKey.KEY_LEFT_INDEX.getValue(), -1), data.getIntExtra(RequestKey.KEY_RIGHT_INDEX.getValue(), -1),
                    mPickingPosition, data.getIntExtra(RequestKey.KEY_MIDDLE_INDEX.getValue(), -1), 0, mPickingShip.pickup_id);
        }
    }

    private void changePayment(String payCode) {
        HttpRequest request = new HttpRequest(buildUrl(getChangePaymentUrl()), HttpRequestType.HTTP_CHANGE_PAYMENT.getCode(), RequestMethod.POST);
        request.add("pay_code", payCode);
        addRequest(request);
    }

    /**
     * Uses the coupon for its shop, or stops using it when it is the one in use.
     */
    private void changeBonus(BonusItemModel bonus) {
        // A coupon already "selected" is cancelled by posting bonus_id "0". HTTP_CANCEL and
        // HTTP_LIST_ADD only tell the replies apart; both lead to a reload.
        boolean cancel = "selected".equals(bonus.selected);
        HttpRequest request = new HttpRequest(buildUrl(ApiUrls.API_CHECKOUT_CHANGE_BONUS),
                (cancel ? HttpRequestType.HTTP_CANCEL : HttpRequestType.HTTP_LIST_ADD).getCode(), RequestMethod.POST);
        request.add("shop_id", bonus.shop_id);
        request.add("bonus_id", cancel ? "0" : bonus.bonus_id);
        addRequest(request);
    }

    /**
     * Uses the shop's store card for the order, or stops using it.
     */
    private void changeStoreCard(StoreCardModel card) {
        // Its reply goes through the HTTP_CHANGE_PAYMENT branch, which reloads the checkout.
        HttpRequest request = new HttpRequest(buildUrl(ApiUrls.API_CHECKOUT_CHANGE_STORE_CARD), HttpRequestType.HTTP_CHANGE_PAYMENT.getCode(), RequestMethod.POST);
        request.add("shop_id", card.shop_id);
        // Flips use: a "selected" card posts "0", and any other state posts "1".
        request.add("use_store_card", "selected".equals(card.selected) ? "0" : "1");
        addRequest(request);
    }

    /**
     * 发票信息：带上当前抬头与要开票的商品
     */
    private void openInvoice() {
        ArrayList<InvoiceGoodsModel> goods = new ArrayList<>();
        for (ShopItemModel shop : mModel.data.cart_info.shop_list) {
            for (GoodsItemModel item : shop.goods_list) {
                InvoiceGoodsModel invoiceGoods = new InvoiceGoodsModel();
                invoiceGoods.sku_name = item.goods_name;
                // Uses the goods image when the line has no SKU image.
                invoiceGoods.sku_image = StringUtil.isEmpty(item.sku_image) ? item.goods_image : item.sku_image;
                invoiceGoods.shop_name = shop.shop_info.shop_name;
                goods.add(invoiceGoods);
            }
        }
        Intent intent = new Intent(getContext(), ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "InvoiceInfoFragment");
        intent.putExtra(RequestKey.KEY_INVOICE_INFO.getValue(), mModel.data.invoice);
        // The goods list travels as a JSON string extra.
        intent.putExtra(RequestKey.KEY_INVOICE_INFO_GOODS.getValue(), JSON.toJSONString(goods));
        // The chosen invoice comes back in onActivityResult under REQUEST_CODE_INVOICE.
        startActivityForResult(intent, RequestCode.REQUEST_CODE_INVOICE.getValue());
    }

    private void changeShipping(ShipItemModel ship) {
        HttpRequest request = new HttpRequest(buildUrl(getChangeShippingUrl()), HttpRequestType.HTTP_CHANGE_SHIPPING.getCode(), RequestMethod.POST);
        request.add("shop_id", ship.shop_id);
        request.add("shipping_id", ship.id);
        addRequest(request);
    }

    /**
     * 选自提点：门店 id 交给接口
     */
    protected void changePickupPoint(ShipItemModel shipItemModel) {
        HttpRequest request = new HttpRequest(buildUrl(getChangeShippingUrl()), HttpRequestType.HTTP_CHANGE_PICKUP.getCode(), RequestMethod.POST);
        request.add("shop_id", shipItemModel.shop_id);
        // Choosing a point also selects pickup shipping (id "1") for that shop.
        request.add("shipping_id", "1");
        request.add("pickup_id", shipItemModel.pickup_id);
        addRequest(request);
    }

    public void changePickupUser(ShipItemModel shipItemModel) {
        // Re-posts the option's current pickup person, unless ViewUtils.isNull rejects it.
        if (!ViewUtils.isNull(shipItemModel.pickup_user_info)) {
            changeConsignee(shipItemModel.pickup_user_info.consignee_id, shipItemModel.shop_id);
        }
    }

    protected void changeConsignee(String pickupUserId, String shopId) {
        HttpRequest request = new HttpRequest(buildUrl(getPickupUserUrl()), HttpRequestType.HTTP_CHANGE_CONSIGNEE.getCode(), RequestMethod.POST);
        request.add("pickup_user_id", pickupUserId);
        request.add("shop_id", shopId);
        addRequest(request);
    }

    protected void setBestPickupTime(String time, int left, int right, int position, int middle, int timeType, String pickupId) {
        HttpRequest request = new HttpRequest(buildUrl(getChangeShippingUrl()), HttpRequestType.HTTP_CHANGE_BEST_TIME.getCode(), RequestMethod.POST);
        // Without a remembered option, the shop id is left out of the request.
        if (mPickingShip != null) {
            request.add("shop_id", mPickingShip.shop_id);
        }
        request.add("pickup_id", pickupId);
        request.add("pickup_time", time);
        addRequest(request);
    }

    /**
     * The pickup times asked for the row at position arrived.
     */
    public void updatePickupTime(int position, ArrayList<BestTimeModel> times, String showMore) {
        // Handles two row shapes. In a shop's shipping list, only the pickup option (id "1") takes
        // the times; a MultistoreGoShopModel row takes them directly. Any other row is left
        // untouched.
        Object row = mAdapter.getItem(position);
        if (row instanceof List) {
            for (Object item : (List<?>) row) {
                if (item instanceof ShipItemModel && "1".equals(((ShipItemModel) item).id)) {
                    ((ShipItemModel) item).best_pickup_time = times;
                    ((ShipItemModel) item).is_show_more = showMore;
                }
            }
            mAdapter.notifyItemChanged(position);
        } else if (row instanceof MultistoreGoShopModel) {
            ((MultistoreGoShopModel) row).shipItemModel.best_pickup_time = times;
            ((MultistoreGoShopModel) row).shipItemModel.is_show_more = showMore;
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * proceedCheckout, confirmPaymentIfDue and submitPaymentIfDue are overridable steps. Here each
     * one simply passes on, ending in submitCheckout.
     */
    protected void proceedCheckout() {
        confirmPaymentIfDue();
    }

    protected void confirmPaymentIfDue() {
        submitPaymentIfDue();
    }

    protected void submitPaymentIfDue() {
        submitCheckout();
    }

    /**
     * 快递配送需要收货地址；虚拟商品要填好购买人信息
     */
    protected boolean validateCheckout() {
        // Virtual orders skip the address check entirely.
        if (mAdapter.virtualOrder) {
            String warning = getUserInformationWarning();
            if (warning != null) {
                showToast(warning);
                return false;
            }
            return true;
        }
        // An address is needed unless every shop chose pickup.
        if (!mPickupSelected && mModel.data.address == null) {
            showToast(getString(R.string.pleaseAddAddress));
            return false;
        }
        return true;
    }

    /**
     * The first buyer-information entry that stops the order, in the words its field shows
     * (UserInformationAdapter): a required one left empty, or one that failed its check; null when
     * none does.
     */
    protected String getUserInformationWarning() {
        if (mExtInfo == null || mExtInfo.user_information == null) {
            return null;
        }
        for (UserInformationModel entry : mExtInfo.user_information) {
            // Entries are checked in list order, and the first problem wins. A required entry left
            // empty yields its own name followed by the must-not-be-empty text.
            if (entry.is_required && StringUtil.isEmpty(entry.value)) {
                return entry.name + "不能为空";
            }
            if (!entry.is_valid) {
                // A failed check picks its message by type: mobile, cardno, and any other type
                // gets the email message.
                return "mobile".equals(entry.type) ? "请输入正确的手机号" : "cardno".equals(entry.type) ? "请输入正确的身份证号" : "请输入正确的邮箱地址";
            }
        }
        return null;
    }

    protected void submitCheckout() {
        if (!validateCheckout()) {
            return;
        }
        // 使用余额但还没有输入支付密码：先问密码
        if (mUserInfo != null && mUseBalance && StringUtil.isEmpty(mBalancePassword)) {
            // The dialog's callback stores the password and calls submitCheckout again, which then
            // passes this check.
            requestBalancePassword();
            return;
        }

        HttpRequest request = new HttpRequest(buildUrl(getSubmitPath()), HttpRequestType.HTTP_CHECKOUT_SUBMIT.getCode(), RequestMethod.POST);
        request.showLoading = true;
        for (Object model : mAdapter.getData()) {
            // Only non-empty messages are sent, keyed by shop as postscript[shopId], for example
            // postscript[12].
            if (model instanceof PostscriptModel && !StringUtil.isEmpty(((PostscriptModel) model).content)) {
                request.add("postscript[" + ((PostscriptModel) model).shop_id + "]", ((PostscriptModel) model).content);
            }
        }
        // 虚拟商品的购买人信息
        if (mAdapter.virtualOrder && mExtInfo != null) {
            request.add("user_information", JSON.toJSONString(mExtInfo.user_information));
        }
        // Read from the current reply's pay list, so this is the method the server last confirmed.
        request.add("pay_code", getPayType());
        request.add("use_balance", mUseBalance ? "1" : "0");
        request.add("use_integral", mUseIntegral ? "1" : "0");
        if (!StringUtil.isEmpty(mBalancePassword)) {
            // Encrypted first when AppState asks for it.
            request.add("balance_password", AppState.getInstance().encryptPassword ? ViewUtils.encrypt(mBalancePassword) : mBalancePassword);
        }
        // Disabled to block a second submit. handleSubmit and onRequestFailed turn it back on.
        mSubmitOrderButton.setEnabled(false);
        addRequest(request);
    }

    protected void requestBalancePassword() {
        BalancePasswordDialog.showPasswordDialog(getActivity(), password -> {
            mBalancePassword = password;
            submitCheckout();
        });
    }

    /**
     * A failed submit (no reply, or one that is not JSON) enables the button again, so the order
     * can be sent once more.
     */
    @Override
    protected void onRequestFailed(int what, String response) {
        if (what == HttpRequestType.HTTP_CHECKOUT_SUBMIT.getCode()) {
            mSubmitOrderButton.setEnabled(true);
        }
        super.onRequestFailed(what, response);
    }

    /**
     * Paid in full by the balance: the result page; else the cashier for the orders made.
     */
    private void handleSubmit(String response) {
        // Re-enabled before parsing, so the button is usable again whether or not the reply
        // succeeds.
        mSubmitOrderButton.setEnabled(true);
        ResponseParser.parse(response, JSONObject.class, new ResponseParser.ResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                JSONObject data = model.getJSONObject("data");
                // The order changed the cart, so listeners are told to update its count.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_CART_NUMBER.getValue()));
                mPayType = getPayType();
                if (data.getIntValue("is_paid") == 1) {
                    Intent intent = new Intent(getContext(), ResultActivity.class);
                    intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), data.getString("order_id"));
                    intent.putExtra(RequestKey.KEY_ORDER_SN.getValue(), data.getString("order_sn"));
                    intent.putExtra(RequestKey.KEY_ORDER_PAY_SUCCESS.getValue(), "1");
                    putIntegralExtra(intent);
                    startActivity(intent);
                } else {
                    OrderPayFragment.start(getContext(), data.getString("order_id"), data.getString("order_sn"), null, null, false);
                }
                // Runs in both branches, after the next page has been started.
                dispatchCallbackFinish();
            }

            @Override
            public void onFailure(String message) {
                // A wrong pay password is asked again on the next submit.
                mBalancePassword = null;
                super.onFailure(message);
            }
        }, true);
    }

    /**
     * 直接下单付款（积分订单不用付钱时跳过确认）
     */
    protected void startPayment() {
        submitCheckout();
    }

    /**
     * The code of the checked payment method, or "" when none is.
     */
    protected String getPayType() {
        if (mModel != null && mModel.data.pay_list != null) {
            for (PayItemModel payItem : mModel.data.pay_list) {
                if ("checked".equals(payItem.checked)) {
                    return payItem.code;
                }
            }
        }
        return "";
    }

    /**
     * Hook for subclasses to add extras to the result page; here it returns the same intent.
     */
    public Intent putIntegralExtra(Intent intent) {
        return intent;
    }

    protected ArrayList<ConsigneeModel> getPickupUserList() {
        return mModel.data.pickup_user_list;
    }

    protected String buildUrl(String api) {
        // Every API address passes through here, so requests go to the host in storeUrl.
        return NavListUtils.replaceHost(api, storeUrl);
    }

    protected String getCheckoutUrl() {
        return ApiUrls.API_CHECKOUT;
    }

    protected String getSubmitPath() {
        return ApiUrls.API_CHECKOUT_SUBMIT;
    }

    protected String getChangePaymentUrl() {
        return ApiUrls.API_CHECKOUT_CHANGE_PAYMENT;
    }

    protected String getChangeShippingUrl() {
        return ApiUrls.API_CHECKOUT_CHANGE_SHIPPING;
    }

    /**
     * Pickup-person changes post to the shipping-change address.
     */
    protected String getPickupUserUrl() {
        return ApiUrls.API_CHECKOUT_CHANGE_SHIPPING;
    }

    protected String getDataUrl() {
        return ApiUrls.API_CHECKOUT;
    }

    public String getOrderUrl() {
        return ApiUrls.ORDER_LIST;
    }

    public String getCartUrl() {
        return ApiUrls.API_CART_LIST;
    }
}
