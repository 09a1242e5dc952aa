/*
 * Shows one member card and lets the user claim, buy, renew, set as default or delete it. On view
 * creation it asks for the card's info by card id, or by rank id when no card id came in the
 * intent. The response with request code 1 stores the parsed data in cardInfo and fills the
 * header, validity line, status, rights grid, bonus list and bottom buttons; the click handlers
 * later read cardInfo. A claim (code 4) returns a new card id and reloads, setting the default
 * (code 2) reloads, and a confirmed delete (code 3) closes the screen. Each of these successful
 * changes posts a member-card refresh event on EventBus.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.imageview.ShapeableImageView;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.MemberCardBuyActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.MemberCardRightsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.MemberCard.DeliverCardModel;
import com.quatevex.yishopcustomer.ResponseModel.MemberCard.MemberCardInfoModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewToggleAnimator;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.User.TitleModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MemberCardInfoFragment extends YSCBaseFragment {

    /**
     * Both come from the host activity's intent in onCreate, and either may be null because
     * start() only puts non-empty values; cardId takes precedence in refreshData and is replaced
     * after a successful claim.
     */
    private String cardId, rankId;
    /**
     * Created in initViews before the first info response, so setList in bindCardInfo always has
     * an adapter to fill.
     */
    private MemberCardRightsAdapter powerAdapter;
    /**
     * Null until the first info response parses; onClick, confirmDelete, setDefaultCard,
     * openCardBuy, bindBonusList and toggleBonusList all read it.
     */
    private MemberCardInfoModel.DataBean cardInfo;
    /**
     * Taken from shop_info on each info response and passed to ShopActivity when the shop logo or
     * name is tapped.
     */
    private String shopId;

    @BindView(R.id.tv_use_desc)
    TextView useDesc;
    @BindView(R.id.group_desc)
    Group groupDesc;
    @BindView(R.id.rootImage)
    ShapeableImageView rootImage;
    @BindView(R.id.rootScrollView)
    View rootScrollView;
    @BindView(R.id.img_shop_logo)
    ShapeableImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_default_tip)
    TextView tvDefaultTip;
    @BindView(R.id.tv_card_level)
    TextView tvCardLevel;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.iv_member_power)
    ImageView ivMemberPower;
    @BindView(R.id.recyclerView_power)
    RecyclerView recyclerViewPower;
    @BindView(R.id.layoutBonusRoot)
    LinearLayout layoutBonusRoot;
    @BindView(R.id.tv_card_renew)
    TextView tvCardRenew;
    @BindView(R.id.layoutBottomBtn)
    LinearLayout layoutBottomBtn;
    @BindView(R.id.riv_user_logo)
    ShapeableImageView rivUserLogo;
    @BindView(R.id.space_user)
    Space spaceUser;
    @BindView(R.id.group_user)
    Group groupUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;


    /**
     * The request code is the ViewType ordinal that confirmDelete passes to showConfirmDialog, so
     * only the delete type is acted on here; it sends the user card id with request code 3, which
     * handleResponseSucceed routes to handleDeleteResponse.
     */
    @Override
    public void onConfirmDialogConfirmed(int requestCode, int tag, int position) {
        super.onConfirmDialogConfirmed(requestCode, tag, position);
        HttpRequest request;
        switch (ViewType.fromOrdinal(requestCode)) {
            case VIEW_TYPE_DELETE:
                request = new HttpRequest(ApiUrls.API_MEMBER_CARD_DELETE, 3, RequestMethod.GET);
                request.add("id", cardInfo.user_card_info.user_card_id);
                request.showLoading = true;
                addRequest(request);
                break;
        }
    }

    /**
     * Dispatches on the integer code given to each HttpRequest: 1 is the info load from
     * refreshData, 2 is set-default, 3 is delete and 4 is claim; the string is handed on unchanged
     * to the matching parser method.
     */
    @Override
    protected void handleResponseSucceed(int requestCode, String url) {
        switch (requestCode) {
            case 1:
                bindCardInfo(url);
                break;
            case 2:
                handleRefreshResponse(url);
                break;
            case 3:
                handleDeleteResponse(url);
                break;
            case 4:
                handleCardIdResponse(url);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Returns before any work when ViewUtils.isFastClick reports a rapid repeat, so one tap
        // sends at most one request or opens one screen.
        if (ViewUtils.isFastClick()) return;
        HttpRequest request;
        Bundle bundle;
        String httpUrl;
        // Every clickable view here was tagged with setViewType: bottom buttons, the renew label,
        // the shop logo and name, and the go-use buttons in the bonus list.
        ViewType tag = ViewUtils.getViewType(v);
        switch (tag) {
            case VIEW_TYPE_BUY_NOW:
                // 	领取
                request = new HttpRequest(ApiUrls.API_MEMBER_CARD_RECEIVE, 4, RequestMethod.POST);
                // Sends the rank with request code 4; handleCardIdResponse then switches the
                // screen from rank-based to id-based loading.
                request.add("rank_id", cardInfo.shop_card_info.rank_id);
                request.showLoading = true;
                addRequest(request);
                break;
            case VIEW_TYPE_BUY_NOW_SPEC:
                // 	购买
                bundle = new Bundle();
                // Opens the purchase screen with only the rank id, unlike the renew path in
                // openCardBuy, which also sends a type of "1".
                bundle.putString(RequestKey.KEY_RANK_ID.getValue(), String.valueOf(cardInfo.shop_card_info.rank_id));
                startActivityWith(MemberCardBuyActivity.class, bundle);
                break;
            case VIEW_TYPE_SET_DEFAULT:
                // 	设为默认
                setDefaultCard();
                break;
            case VIEW_TYPE_CONTINUE_SHOPPING:
                //  续费
                openCardBuy();
                break;
            case VIEW_TYPE_DELETE:
                // 删除卡片
                confirmDelete();
                break;

            case VIEW_TYPE_BONUS_ITEM:
                // 红包列表
                toggleBonusList();
                break;
            case VIEW_TYPE_BONUS:
                // 去使用
                httpUrl = ViewUtils.getExtraInfo(v, String.class);
                shareText(httpUrl);
                break;
            case VIEW_TYPE_SHOP:
                bundle = new Bundle();
                // shopId is null until an info response has arrived.
                bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                startActivityWith(ShopActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the layout id is in place by the time onCreateView calls
        // super.onCreateView.
        layoutResId = R.layout.fragment_member_card_info;
        super.getActivity().setTitle("会员卡");
        // Read from the activity's intent rather than fragment arguments, since start() puts them
        // on the ShellActivity intent.
        cardId = getActivity().getIntent().getStringExtra(RequestKey.KEY_CARD_ID.getValue());
        rankId = getActivity().getIntent().getStringExtra(RequestKey.KEY_RANK_ID.getValue());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews and refreshData use the bound view fields, so they run only after the base
        // class has returned the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        refreshData();
        return view;
    }

    @Override
    public void onEvent(EventMessage event) {
        // A checkout-finish event closes this screen; any other event type goes to the base class.
        switch (EventType.fromValue(event.getType())) {
            case EVENT_CHECKOUT_FINISH:
                dispatchCallbackFinish();
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    @Override
    public void refreshData() {
        // Request code 1 routes the response to bindCardInfo; no method is passed, so the
        // HttpRequest default applies.
        HttpRequest request = new HttpRequest(ApiUrls.API_MEMBER_CARD_INFO, 1);
        // rank_id is sent only when no card id is known; once a claim sets cardId, every later
        // reload queries by id.
        if (!StringUtil.isEmpty(cardId)) {
            request.add("id", cardId);
        } else {
            request.add("rank_id", rankId);
        }
        addRequest(request);
    }


    //    <editor-fold desc="private method">

    private void addBottomButton(String buttonName, @ColorInt int buttonColor, ViewType tag) {

        // Builds a 130x35dp rounded button with white 16dp text and 10dp margins on all sides,
        // tags it with the ViewType and routes its clicks to onClick.
        TextView textView = new TextView(getContext());
        textView.setText(buttonName);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setBackground(drawableManager.createRoundDrawable(buttonColor, 20));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(getContext(), 130), ViewUtils.dpToPx(getContext(), 35));
        int margin = ViewUtils.dpToPx(getContext(), 10);
        params.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(params);
        ViewUtils.setViewType(textView, tag);
        textView.setOnClickListener(this);
        layoutBottomBtn.addView(textView);
    }

    private void bindCardInfo(String url) {
        // The scroll view hidden in initViews is shown before parsing, so it becomes visible even
        // when parsing fails and the error screen is shown.
        rootScrollView.setVisibility(View.VISIBLE);
        ResponseParser.parse(url, MemberCardInfoModel.class, new ResponseParser.ResponseCallback<MemberCardInfoModel>() {
            @Override
            public void onSuccess(MemberCardInfoModel response) {
                cardInfo = response.data;
                // A background image takes precedence over a background color; with neither,
                // rootImage keeps whatever it already shows. The color string must be in a form
                // Color.parseColor accepts, such as #RRGGBB.
                if (!StringUtil.isEmpty(response.data.shop_card_info.background_image)) {
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(response.data.shop_card_info.background_image), rootImage);
                } else if (!StringUtil.isEmpty(response.data.shop_card_info.background_color)) {
                    rootImage.setImageDrawable(DrawableManager.getInstance().createRoundDrawable(Color.parseColor(response.data.shop_card_info.background_color), 6));
                }
                shopId = response.data.shop_info.shop_id;
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(response.data.shop_info.shop_image), imgShopLogo, R.mipmap.ic_shop_empty);
                tvShopName.setText(response.data.shop_info.shop_name);
                tvCardLevel.setText(response.data.shop_card_info.rank_name);
                // The default badge needs an existing user card with is_default 1; it is tinted
                // with the card's background color, or a fixed red when that is empty.
                if (!ViewUtils.isNull(response.data.user_card_info) && response.data.user_card_info.is_default == 1) {
                    tvDefaultTip.setVisibility(View.VISIBLE);
                    if (!StringUtil.isEmpty(response.data.shop_card_info.background_color)){
                        tvDefaultTip.setTextColor(Color.parseColor(response.data.shop_card_info.background_color));
                    }else {
                        tvDefaultTip.setTextColor(Color.parseColor("#F56456"));
                    }
                } else tvDefaultTip.setVisibility(View.GONE);
                // 	会员卡类型：0：按规则发放；1：直接领取；2：付费购买；
                switch (response.data.shop_card_info.card_type) {
                    case 0:
                        tvCardType.setText("类型：按规则发放");
                        break;
                    case 1:
                        tvCardType.setText("类型：直接领取");
                        break;
                    case 2:
                        tvCardType.setText("类型：付费购买");
                        break;
                }
                // A missing user card or a user_card_id of 0 means the user has no card; then only
                // type 1 cards fill the validity line from the shop template, where
                // time_limit_type "0" is permanent, "1" is a date range and any other value shows
                // valid_days counted from claiming.
                if (ViewUtils.isNull(response.data.user_card_info) || response.data.user_card_info.user_card_id == 0) {
                    // 无会员卡
                    if (response.data.shop_card_info.card_type == 1) {

                        if ("0".equals(response.data.shop_card_info.time_limit_type)) {
                            tvCardTime.setText("有效期：永久有效");
                        } else if ("1".equals(response.data.shop_card_info.time_limit_type)) {
                            tvCardTime.setText("有效期：" + ViewUtils.formatTime(response.data.shop_card_info.start_time, "yyyy-MM-dd") + "~" + ViewUtils.formatTime(response.data.shop_card_info.end_time, "yyyy-MM-dd"));
                        } else {
                            tvCardTime.setText("有效期：领卡时起" + response.data.shop_card_info.valid_days + "天内有效");
                        }
                    }
                } else {
                    // For a held card, both timestamps must be non-empty and above zero to show a
                    // range; an end_time of "0" shows permanent validity instead.
                    if (!StringUtil.isEmpty(response.data.user_card_info.start_time) && Long.valueOf(response.data.user_card_info.start_time) > 0
                            && !StringUtil.isEmpty(response.data.user_card_info.end_time) && Long.valueOf(response.data.user_card_info.end_time) > 0) {
                        tvCardTime.setText("有效期：" + ViewUtils.formatTime(response.data.user_card_info.start_time, "yyyy-MM-dd") + "~" + ViewUtils.formatTime(response.data.user_card_info.end_time, "yyyy-MM-dd"));
                    } else {
                        tvCardTime.setText("有效期：永久有效");
                    }
                }
                // For an unopened paid card the price overwrites the validity line; equal min and
                // max show one price, while min "10" and max "30" give 售价：10~30元.
                if (ViewUtils.isNull(response.data.user_card_info) || response.data.user_card_info.is_enable == 0) {
                    // 未获取卡片
                    if (response.data.shop_card_info.card_type == 2) {
                        String buyPrice = response.data.shop_card_info.min_price.equals(response.data.shop_card_info.max_price) ?
                                "售价：" + response.data.shop_card_info.min_price + "元" :
                                "售价：" + response.data.shop_card_info.min_price + "~" + response.data.shop_card_info.max_price + "元";
                        tvCardTime.setText(buyPrice);
                    }
                }
                // The status pill is rebuilt on every load with a translucent white round
                // background.
                tvCardStatus.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#33ffffff"), 20));
                if (ViewUtils.isNull(response.data.user_card_info) || response.data.user_card_info.is_enable == 0) {
                    tvCardStatus.setText("未开通");
                } else {
                    // end_time is in seconds, so it is scaled by 1000 before comparing with
                    // currentTimeMillis; an end_time of 100 becomes 100000 ms, which is past, so
                    // the card shows as expired. An empty end_time counts as in use.
                    if (!StringUtil.isEmpty(response.data.user_card_info.end_time) && (Long.valueOf(response.data.user_card_info.end_time) * 1000 < System.currentTimeMillis())) {
                        tvCardStatus.setText("已过期");
                    } else {
                        tvCardStatus.setText("使用中");
                    }
                }
                tvCardStatus.setVisibility(View.VISIBLE);
                // The user row, with avatar and name from context.user_info, only appears for an
                // enabled card; otherwise a spacer takes its place.
                if (!ViewUtils.isNull(response.data.user_card_info) && response.data.user_card_info.is_enable == 1) {
                    groupUser.setVisibility(View.VISIBLE);
                    spaceUser.setVisibility(View.GONE);
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(response.data.context.user_info.headimg), rivUserLogo);
                    tvUserName.setText(response.data.context.user_info.user_name);
                    tvCardNumber.setText(response.data.user_card_info.card_no);
                    tvCardRenew.setBackground(drawableManager.createRoundDrawable(Color.parseColor("#ffc241"), 20));
                    // 	是否付款：0：未付款；1：已付款
                    if (response.data.user_card_info.is_payed == 1
                            // 是否续费：0：否；1：是；
                            && response.data.shop_card_info.is_renewals == 1) {
                        // Uses the same paid-and-renewable test as the bottom renew button, and
                        // both views carry the renew ViewType.
                        tvCardRenew.setVisibility(View.VISIBLE);
                    } else tvCardRenew.setVisibility(View.GONE);

                } else {
                    groupUser.setVisibility(View.GONE);
                    tvCardRenew.setVisibility(View.GONE);
                    spaceUser.setVisibility(View.VISIBLE);
                }

                // 	包邮：is_free_shipping ：（0：不包邮 1：包邮）
                List<TitleModel> powerList = new ArrayList<>();
                if (response.data.shop_card_info.is_free_shipping == 1) {
                    powerList.add(new TitleModel("包邮", false, "购物免运费", R.mipmap.ic_member_card_send, 0));
                }
                // 	折扣：is_discount ：（0：不打折 1：打折）
                if (response.data.shop_card_info.is_discount == 1
                        && !StringUtil.isEmpty(response.data.shop_card_info.discount)
                        && Float.valueOf(response.data.shop_card_info.discount) > 0) {
                    powerList.add(new TitleModel(response.data.shop_card_info.discount + "折", false, "消费享" + response.data.shop_card_info.discount + "折", R.mipmap.ic_member_card_discount, 0));
                }
                // 	赠送红包：is_give_bonus ：（0:不送 1:送）
                if (response.data.shop_card_info.is_give_bonus == 1
                        && !StringUtil.isEmpty(response.data.bonus_list)
                        && Integer.parseInt(response.data.bonus_count) > 0) {
                    String bonusPower;
                    int bonusCount;
                    if (ViewUtils.isNull(response.data.user_card_info) || response.data.user_card_info.is_enable == 0) {
                        // 	未开通卡
                        bonusPower = "开通即送红包 >";
                        bonusCount = 0;
                    } else {
                        // 	已领取的红包数
                        bonusCount = Integer.parseInt(response.data.bonus_count);
                        bonusPower = "已领取 " + response.data.bonus_count + " 张 >";
                    }
                    powerList.add(new TitleModel("送红包", true, bonusPower, R.mipmap.ic_member_card_bonus, bonusCount));
                }
                // 积分：is_give_points ：（0：不赠送 1：赠送）
                // points ：积分数
                if (response.data.shop_card_info.is_give_points == 1
                        && response.data.shop_card_info.points > 0) {
                    String integralPower;
                    if (ViewUtils.isNull(response.data.user_card_info) || response.data.user_card_info.is_enable == 0) {
                        // 	未开通卡
                        integralPower = "可获得 " + response.data.shop_card_info.points + " ";
                    } else {
                        integralPower = "已获得 " + response.data.shop_card_info.points + " ";
                    }
                    powerList.add(new TitleModel(AppState.getInstance().integralName, false, integralPower + AppState.getInstance().integralName, R.mipmap.ic_member_card_integral, response.data.shop_card_info.points));
                }

                // Replaces the grid's contents, so a reload does not append to earlier rights.
                powerAdapter.setList(powerList);


                // 	红包
                bindBonusList();

                // The notice group shows only when there is notice text and is hidden again when a
                // later load has none.
                if (!StringUtil.isEmpty(response.data.shop_card_info.notice)){
                    useDesc.setText(response.data.shop_card_info.notice);
                    groupDesc.setVisibility(View.VISIBLE);
                }else {
                    groupDesc.setVisibility(View.GONE);
                }

                // Buttons are rebuilt on every load, and clearing them first keeps a refresh from
                // doubling them. An unopened paid card gets an open button leading to the purchase
                // screen; any other unopened card gets a claim button.
                layoutBottomBtn.removeAllViews();
                if (ViewUtils.isNull(response.data.user_card_info) || (response.data.user_card_info.is_enable == 0)) {
                    // 未开通卡
                    if (response.data.shop_card_info.card_type == 2) {
                        addBottomButton("立即开通", AppState.getInstance().getPrimaryColor(), ViewType.VIEW_TYPE_BUY_NOW_SPEC);
                    } else {
                        addBottomButton("立即领取", AppState.getInstance().getPrimaryColor(), ViewType.VIEW_TYPE_BUY_NOW);
                    }
                } else {
                    // 未设置为默认 并且未过期
                    if (response.data.user_card_info.is_default == 0
                            && (StringUtil.isEmpty(response.data.user_card_info.end_time) || Long.valueOf(response.data.user_card_info.end_time) * 1000 > System.currentTimeMillis())) {
                        addBottomButton("设为默认", AppState.getInstance().getPrimaryColor(), ViewType.VIEW_TYPE_SET_DEFAULT);
                    }
                    // 已支付 可续费
                    if (response.data.user_card_info.is_payed == 1 && response.data.shop_card_info.is_renewals == 1) {
                        addBottomButton("立即续费", AppState.getInstance().getPrimaryColor(), ViewType.VIEW_TYPE_CONTINUE_SHOPPING);
                    }
                    if (response.data.shop_card_info.card_type != 2) {
                        // 付费的卡不可删除
                        addBottomButton("删除卡片", Color.parseColor("#fb8f46"), ViewType.VIEW_TYPE_DELETE);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a parse failure an error screen replaces the content and the title changes to
                // a system notice.
                InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(), -1, msg, false);
                getActivity().setTitle("系统提示");
            }
        });

    }

    /**
     * After a delete, the refresh event is posted before this screen closes, so whatever handles
     * that event can update its member card data.
     */
    private void handleDeleteResponse(String url) {
        ResponseParser.parse(url, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel response) {
                showToast("删除成功！");
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_MEMBER_CARD.getValue()));
                dispatchCallbackFinish();
            }
        }, true);
    }

    /**
     * The claim response carries the new user card id; storing it makes refreshData query by id
     * instead of rank_id, so the reload shows the card as held.
     */
    private void handleCardIdResponse(String url) {
        ResponseParser.parse(url, DeliverCardModel.class, new ResponseParser.ResponseCallback<DeliverCardModel>() {
            @Override
            public void onSuccess(DeliverCardModel response) {
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_MEMBER_CARD.getValue()));
                cardId = response.id;
                refreshData();
            }
        }, true);
    }

    /**
     * Used for set-default; reloading refreshes the default badge and drops the set-default
     * button.
     */
    private void handleRefreshResponse(String url) {
        ResponseParser.parse(url, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel response) {
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_MEMBER_CARD.getValue()));
                refreshData();
            }
        }, true);
    }

    private void initViews() {
        // INVISIBLE rather than GONE hides the content but keeps its layout space until
        // bindCardInfo shows it.
        rootScrollView.setVisibility(View.INVISIBLE);
        tvCardRenew.setOnClickListener(this);
        // The in-card renew label shares the bottom renew button's ViewType, so both reach
        // openCardBuy.
        ViewUtils.setViewType(tvCardRenew, ViewType.VIEW_TYPE_CONTINUE_SHOPPING);
        powerAdapter = new MemberCardRightsAdapter();
        // Routes taps on rights items to this fragment's onClick.
        powerAdapter.clickListener = this;
        // Rights are laid out three per row.
        recyclerViewPower.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewPower.setAdapter(powerAdapter);
        tvShopName.setOnClickListener(this);
        imgShopLogo.setOnClickListener(this);
        ViewUtils.setViewType(imgShopLogo, ViewType.VIEW_TYPE_SHOP);
        ViewUtils.setViewType(tvShopName, ViewType.VIEW_TYPE_SHOP);

    }

    /**
     * Starts ShellActivity with this fragment's name and flags passed as strings; an empty card id
     * or rank id is left out, so onCreate reads null for it.
     */
    public static void start(Context context, String cardId, String rankId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MemberCardInfoFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        if (!StringUtil.isEmpty(cardId)) {
            intent.putExtra(RequestKey.KEY_CARD_ID.getValue(), cardId);
        }
        if (!StringUtil.isEmpty(rankId)) {
            intent.putExtra(RequestKey.KEY_RANK_ID.getValue(), rankId);
        }
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }


    private void openCardBuy() {
        Bundle bundle = new Bundle();
        bundle.putString(RequestKey.KEY_RANK_ID.getValue(), String.valueOf(cardInfo.shop_card_info.rank_id));
        // The type "1" marks this as a renewal; the buy path from the bottom button sends only the
        // rank id.
        bundle.putString(RequestKey.KEY_TYPE.getValue(), "1");
        startActivityWith(MemberCardBuyActivity.class, bundle);
    }

    private void bindBonusList() {
        // Collapses and clears the bonus container before rebuilding, so a reload starts from an
        // empty list.
        layoutBonusRoot.setVisibility(View.GONE);
        layoutBonusRoot.removeAllViews();
        if (!StringUtil.isEmpty(cardInfo.bonus_list)) {
            int count = cardInfo.bonus_list.size();
            for (int i = 0; i < count; i++) {
                MemberCardInfoModel.DataBean.BonusModel bonus = cardInfo.bonus_list.get(i);
                // Entries with a bonus_id of zero or below are skipped and produce no view.
                if (bonus.bonus_id > 0) {
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_member_card_bonus_item, null);
                    View layoutBonus = itemView.findViewById(R.id.layoutBonus);
                    TextView tvBonusAmount = (TextView) itemView.findViewById(R.id.tv_bonus_amount);
                    TextView tvBonusCondition = (TextView) itemView.findViewById(R.id.tv_bonus_condition);
                    TextView tvBonusType = (TextView) itemView.findViewById(R.id.tv_bonus_type);
                    TextView tvBonusNum = (TextView) itemView.findViewById(R.id.tv_bonus_num);
                    TextView tvGoUse = (TextView) itemView.findViewById(R.id.tv_go_use);
                    View viewTop = itemView.findViewById(R.id.view_top);
                    View viewBottom = itemView.findViewById(R.id.view_bottom);
                    viewTop.setBackground(drawableManager.createStrokedDrawable(Color.parseColor("#cfae68"), 0.6f, Color.WHITE, 20));
                    viewBottom.setBackground(drawableManager.createStrokedDrawable(Color.parseColor("#cfae68"), 0.6f, Color.WHITE, 20));
                    layoutBonus.setBackground(drawableManager.createStrokedDrawable(Color.parseColor("#cfae68"), 0.6f, Color.parseColor("#fffbf0"), 6));
                    tvBonusAmount.setText(bonus.bonus_amount);
                    tvBonusCondition.setText("满" + bonus.min_goods_amount + "可用");
                    // 	使用范围 ：（1：指定商品可用 其他：全品类）
                    if ("1".equals(bonus.use_range)) {
                        tvBonusType.setText("指定商品可用");
                    } else {
                        tvBonusType.setText("全品类");
                    }
                    tvBonusNum.setText(bonus.count + "张");
                    // For an enabled card the button reads used when count_used equals count as
                    // strings, expired when count_passed is "1", and use otherwise; in all three
                    // cases it stays clickable and carries search_url.
                    if (!ViewUtils.isNull(cardInfo.user_card_info) && (cardInfo.user_card_info.is_enable == 1
                    )) {
                        // 	权益卡可用
                        tvGoUse.setBackground(drawableManager.createRoundDrawable(Color.parseColor("#cc9c2d"), 20));
                        tvGoUse.setVisibility(View.VISIBLE);
                        if (bonus.count_used.equals(bonus.count)) {
                            //    如果使用完也显示已使用
                            tvGoUse.setText("已使用");
                        } else if ("1".equals(bonus.count_passed)) {
                            //    如果已过期
                            tvGoUse.setText("已过期");
                        } else {
                            tvGoUse.setText("去使用");
                        }
                        tvGoUse.setOnClickListener(this);
                        ViewUtils.setViewType(tvGoUse, ViewType.VIEW_TYPE_BONUS);
                        ViewUtils.setExtraInfo(tvGoUse, bonus.search_url);
                    } else if (ViewUtils.isNull(cardInfo.user_card_info) || cardInfo.user_card_info.is_enable == 0) {
                        //             未开通卡
                        tvGoUse.setBackground(drawableManager.createRoundDrawable(Color.parseColor("#F0DEB5"), 20));
                        tvGoUse.setVisibility(View.VISIBLE);
                        tvGoUse.setText("开通后领取");
                        tvGoUse.setOnClickListener(null);
                    } else {
                        tvGoUse.setVisibility(View.INVISIBLE);
                    }
                    // Each item is 100dp high plus 10dp margins above and below, 120dp in all, the
                    // same 120 that toggleBonusList multiplies by the list size.
                    int margin = ViewUtils.dpToPx(getContext(), 10);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(getContext(), 100));
                    params.setMargins(0, margin, 0, margin);
                    itemView.setLayoutParams(params);
                    layoutBonusRoot.addView(itemView);
                }
            }
        }
    }

    private void toggleBonusList() {
        if (!StringUtil.isEmpty(cardInfo.bonus_list)) {
            // The target size is the bonus count times 120, so three bonuses give 360; nothing
            // happens when the list is empty.
            ViewToggleAnimator.create(getContext(), layoutBonusRoot, cardInfo.bonus_list.size() * 120, 300).toggle();
        }
    }

    private void setDefaultCard() {
        // Request code 2 routes the result to handleRefreshResponse, which reloads the card.
        HttpRequest request = new HttpRequest(ApiUrls.API_MEMBER_CARD_SET_DEFAULT, 2, RequestMethod.POST);
        request.add("id", cardInfo.user_card_info.user_card_id);
        request.showLoading = true;
        addRequest(request);
    }

    private void confirmDelete() {
        // Paid cards and the default card are refused with a toast; otherwise the confirm dialog
        // is opened with the delete ViewType ordinal as its request code, and
        // onConfirmDialogConfirmed answers it.
        if (cardInfo.shop_card_info.card_type == 2) {
            showToast("付费权益卡不可删除！");
        } else if (cardInfo.user_card_info.is_default == 1) {
            showToast("默认权益卡不可删除！");
        } else {
            showConfirmDialog(R.string.memberCardDeleteTip, ViewType.VIEW_TYPE_DELETE.getOrdinal());
        }
    }

    private void shareText(String url) {
        UrlRouter2 urlRouter;
        // 处理URL
        urlRouter = new UrlRouter2();
        urlRouter.handleUrl(getContext(), url);
    }
//    </editor-fold>
}
