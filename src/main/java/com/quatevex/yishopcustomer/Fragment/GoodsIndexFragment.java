/*
 * Shows a product's main tab and drives collecting, sharing, adding to cart and buying. onCreate
 * reads the ids and URLs from the arguments; onCreateView wires listeners and adapters and calls
 * refresh, which requests the product. handleResponseSucceed dispatches each reply by request
 * type: the product reply is cached in goodsResponse, fans out to the render helpers and then
 * triggers a description request, whose reply is re-posted on EventBus for the detail tab.
 * Purchases go through onBuyClick, the attribute picker and onActivityResult to addToCart or
 * quickBuy. When storeUrl is set it replaces the mall base in the product, description, cart and
 * quick-buy URLs.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.CheckoutActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.PickUpListActivity;
import com.quatevex.yishopcustomer.Activity.ShareActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.GoodsContractAdapter;
import com.quatevex.yishopcustomer.Adapter.GoodsPackageAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.AddToCartModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.BonusModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ContractModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsBannerModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ResponseGoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsMix;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.quatevex.yishopcustomer.View.Banner.PageGridView;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.View.GrouponAutosScrollView;
import com.quatevex.yishopcustomer.View.SlideDetailsLayout;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.yanzhenjie.nohttp.RequestMethod;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品页的“商品”页签：轮播图、名称、价格、销量、规格、自提、优惠套餐、评价摘要、店铺卡片；
 * 收藏商品、分享、加入购物车和立即购买（按钮在 GoodsActivity 底部）。
 * 商品地址：有 KEY_URL 用它，否则 /goods-规格ID 或 /goods/商品ID，多门店时换成门店地址。
 */
public class GoodsIndexFragment extends YSCBaseFragment {
    @BindView(R.id.fragment_goods_index_slide_layout)
    SlideDetailsLayout mSlideLayout;
    @BindView(R.id.go_up_button)
    ImageView mGoUp;
    @BindView(R.id.goods_button_name)
    TextView goods_button_name;
    @BindView(R.id.fragment_goods_index_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.tv_goods_config)
    TextView tv_goods_config;
    @BindView(R.id.fragment_goods_index_video_show)
    ImageView videoShowButton;
    @BindView(R.id.fragment_goods_name)
    TagTextView mGoodsName;
    @BindView(R.id.fragmeng_goods_description)
    TextView mGoodsDescription;
    @BindView(R.id.fragment_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.fragment_goods_evaluate_number)
    TextView mGoodEvaluateNumber;
    @BindView(R.id.fragment_goods_market_price)
    TextView mGoodsMarketPrice;
    @BindView(R.id.fragment_goods_sale_number)
    TextView mGoodsSaleNumber;
    @BindView(R.id.fragment_goods_bonus_layout)
    LinearLayout mGoodsBonusLayout;
    @BindView(R.id.bonus_tag_one)
    TextView bonus_tag_one;
    @BindView(R.id.bonus_tag_two)
    TextView bonus_tag_two;
    @BindView(R.id.fragment_goods_step_price)
    LinearLayout mGoodsStepPrice;
    @BindView(R.id.fragment_goods_spec_layout)
    LinearLayout mGoodsSpecLayout;
    @BindView(R.id.fragment_goods_spec_title)
    TextView mGoodsSpecTitle;
    @BindView(R.id.fragment_goods_spec_list)
    TextView mGoodsSpecList;
    @BindView(R.id.fragment_goods_region_layout)
    RelativeLayout mGoodsRegionLayout;
    @BindView(R.id.fragment_goods_region)
    TextView mGoodsRegion;
    @BindView(R.id.fragment_goods_freight_title)
    TextView mGoodsFreightTitle;
    @BindView(R.id.fragment_goods_gift_layout)
    LinearLayout mGoodsGiftLayout;
    @BindView(R.id.fragment_goods_pick_up)
    TextView mGoodsPickUp;
    @BindView(R.id.fragment_goods_pick_uplayout)
    LinearLayout mGoodsPickUpLayout;
    @BindView(R.id.fragment_goods_shipperlayout)
    View fragment_goods_shipperlayout;
    @BindView(R.id.goods_img_shipper_image)
    ImageView goods_img_shipper_image;
    @BindView(R.id.goods_tv_shipper)
    TextView goods_tv_shipper;
    @BindView(R.id.fragment_goods_gift_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_goods_comment_layout)
    LinearLayout mGoodsCommentLayout;
    @BindView(R.id.fragment_comment_count)
    TextView mGoodsCommentCount;
    @BindView(R.id.circleImageView)
    RoundedImageView mGoodsCommentUserPhoto;
    @BindView(R.id.fragment_comment_user_name)
    TextView mGoodsCommentUserName;
    @BindView(R.id.fragment_comment_user_rank)
    ImageView mGoodsCommentUserRank;
    @BindView(R.id.comment_content)
    TextView mGoodsCommentContent;
    @BindView(R.id.comment_time)
    TextView mGoodsCommentTime;
    @BindView(R.id.fragment_comment_check_more)
    TextView mGoodsCommentCheckMore;
    @BindView(R.id.fragment_goods_comment_arrow)
    ImageView fragment_goods_comment_arrow;
    @BindView(R.id.fragment_goods_shop_normal_info_layout)
    RelativeLayout mShopLayout;
    @BindView(R.id.fragment_goods_shop_logo)
    ImageView mShopLogo;
    @BindView(R.id.fragment_goods_shop_name)
    TextView mShopName;
    @BindView(R.id.fragment_goods_shop_type)
    TextView mShopType;
    @BindView(R.id.fragment_goods_shop_logistics_score)
    TextView mShopLogisticsScore;
    @BindView(R.id.fragment_goods_shop_desc_score)
    TextView mShopDescScore;
    @BindView(R.id.fragment_goods_all_products)
    TextView mShopGoodsCount;
    @BindView(R.id.fragment_goods_all_products_layout)
    LinearLayout mShopGoodsLayout;
    @BindView(R.id.fragment_goods_collect_number)
    TextView mShopCollectCount;
    @BindView(R.id.fragment_goods_shop_service_score)
    TextView mShopServiceScore;
    @BindView(R.id.fragment_goods_shop_send_score)
    TextView mShopSendScore;
    @BindView(R.id.fragmnet_goods_collect_button)
    LinearLayout mShopCollectButton;
    @BindView(R.id.fragment_goods_enter_shop_button)
    LinearLayout mShopEnterButton;
    @BindView(R.id.ic_shop_collection)
    ImageView mIcShopCollection;
    @BindView(R.id.ic_shop_collection_tip)
    TextView mIcShopCollectionTip;
    @BindView(R.id.btn_share_layout)
    LinearLayout mShareButton;
    @BindView(R.id.fragment_goods_shop_fans_layout)
    LinearLayout mShopFansLayout;
    @BindView(R.id.view_line_fans)
    View fansLineView;
    @BindView(R.id.fragment_goods_group_buy_countdown)
    LinearLayout mCountDown;
    @BindView(R.id.linearLayout_price_sales)
    View mPriceLayout;
    @BindView(R.id.cv_countdownViewTestHasBg)
    CountdownView mCvCountdownViewTestHasBg;
    @BindView(R.id.fragment_goods_group_buy_price)
    TextView mGroupBuyPrice;
    @BindView(R.id.bargain_tv_start_price_tip)
    View bargainTvStartPriceTip;
    @BindView(R.id.bargain_tv_start_price_unit)
    View bargainTvStartPriceUnit;
    @BindView(R.id.fragment_group_buy_market_price)
    TextView mGroupBuyMarketPrice;
    @BindView(R.id.fragment_group_buy_sale_count)
    TextView mGroupBuySaleCount;
    @BindView(R.id.groupon_rules_titleLayoutOne)
    View mViewGrouponRules;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fragment_goods_shop_info_layout)
    View fragment_goods_shop_info_layout;
    @BindView(R.id.fragment_goods_contract_list)
    RelativeLayout contractListLayout;
    @BindView(R.id.fragment_contract_list_recyclerView)
    RecyclerView mContractListRecyclerView;
    @BindView(R.id.layout_fragment_goods_item)
    LinearLayout layout_fragment_goods_item;
    @BindView(R.id.layout_fragment_goods_disable_layout)
    LinearLayout layout_fragment_goods_disable_layout;
    @BindView(R.id.fragment_goods_mix_layout)
    View fragment_goods_mix_layout;
    @BindView(R.id.fragment_goods_mix_textView)
    TextView fragment_goods_mix_textView;
    @BindView(R.id.layout_fragment_goods_top_list)
    View topView;
    @BindView(R.id.fragment_goods_top_view)
    View topGap;
    @BindView(R.id.fragment_goods_top_sale)
    TextView topSaleTextView;
    @BindView(R.id.fragment_goods_top_collect)
    TextView topCollectTextView;
    @BindView(R.id.pageGridView)
    PageGridView pageGridView;
    @BindView(R.id.linearlayout_countdown)
    View linearlayout_countdown;
    @BindView(R.id.fragment_group_buy_tip)
    TextView fragment_group_buy_tip;
    @BindView(R.id.fragment_group_buy_market_price_prefix)
    TextView fragment_group_buy_market_price_prefix;
    @BindView(R.id.relativeLayoutLeftInfo)
    View relativeLayoutLeftInfo;
    @BindView(R.id.fragment_goods_price_tip)
    TextView fragment_goods_price_tip;
    @BindView(R.id.layout_fragment_goods_pre_sale)
    View layout_fragment_goods_pre_sale;
    @BindView(R.id.fragment_goods_pre_sale_iv_bg)
    ImageView fragment_goods_pre_sale_iv_bg;
    @BindView(R.id.guide_one)
    Guideline guide_one;
    @BindView(R.id.guide_two)
    Guideline guide_two;
    @BindView(R.id.fragment_goods_pre_sale_tv_deposit)
    TextView fragment_goods_pre_sale_tv_deposit;
    @BindView(R.id.tv_tail_money)
    TextView tv_tail_money;
    @BindView(R.id.tv_tail_money_time)
    TextView tv_tail_money_time;
    @BindView(R.id.layout_pre_sale_goods_tail_money)
    Group layout_pre_sale_goods_tail_money;
    @BindView(R.id.tv_pre_sale_goods_delivery_time)
    TextView tv_pre_sale_goods_delivery_time;
    @BindView(R.id.tv_deliver_tip)
    TextView tv_deliver_tip;
    @BindView(R.id.linearlayout_discount)
    View linearlayout_discount;
    @BindView(R.id.fragment_promotion_info)
    View fragment_promotion_info;
    @BindView(R.id.textView_activity_name)
    TextView textView_activity_name;
    @BindView(R.id.textView_activity_discount)
    TextView textView_activity_discount;
    @BindView(R.id.textView_activity_starttime)
    TextView textView_activity_starttime;
    @BindView(R.id.linearlayout_activity_countdown)
    View linearlayout_activity_countdown;
    @BindView(R.id.view_activity_countdown)
    CountdownView view_activity_countdown;
    @BindView(R.id.ll_member_price)
    View ll_member_price;
    @BindView(R.id.tv_member_price_message)
    TextView tv_member_price_message;
    @BindView(R.id.ll_full_cut)
    View ll_full_cut;
    @BindView(R.id.tv_reduce_cash)
    TextView tv_reduce_cash;
    @BindView(R.id.ll_fullcut_layout)
    View ll_fullcut_layout;
    @BindView(R.id.tv_fullcut_message)
    TextView tv_fullcut_message;
    @BindView(R.id.tv_freight_free)
    TextView tv_freight_free;
    @BindView(R.id.tv_gift)
    TextView tv_gift;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.fragment_goods_index_video_duration)
    TextView tvDuration;
    @BindView(R.id.tv_cash_back)
    TextView tv_cash_back;
    @BindView(R.id.fragment_goods_item_spec_divider)
    View fragment_goods_item_spec_divider;
    @BindView(R.id.fragment_goods_virtual_layout)
    View fragment_goods_virtual_layout;
    @BindView(R.id.fragment_goods_virtual_valid_period_type_layout)
    View fragment_goods_virtual_valid_period_type_layout;
    @BindView(R.id.ll_virtual_start_use)
    View ll_virtual_start_use;
    @BindView(R.id.tv_virtual_start_use)
    TextView tv_virtual_start_use;
    @BindView(R.id.fragment_goods_virtual_valid_period_type)
    TextView fragment_goods_virtual_valid_period_type;
    @BindView(R.id.fragment_goods_virtual_use_limit_layout)
    View fragment_goods_virtual_use_limit_layout;
    @BindView(R.id.view_no_appointment)
    View view_no_appointment;
    @BindView(R.id.view_holidays_available)
    View view_holidays_available;
    @BindView(R.id.view_expired_refund)
    View view_expired_refund;
    @BindView(R.id.flowLayoutTag)
    FlowLayout flowLayoutTag;
    @BindView(R.id.textViewSetMealTip)
    TextView textViewSetMealTip;
    @BindView(R.id.textViewMembershipPriceTip)
    TextView textViewMembershipPriceTip;
    @BindView(R.id.fragment_goods_store_info_layout)
    View storeInfoLayout;
    @BindView(R.id.fragment_goods_store_tv_name)
    TextView storeInfoName;
    @BindView(R.id.fragment_goods_store_tv_address)
    TextView storeInfoAddress;
    @BindView(R.id.memberCardOpenLayout)
    View memberCardOpenLayout;
    @BindView(R.id.memberCardOpenTextView)
    TextView memberCardOpenTextView;
    @BindView(R.id.tv_member_card_open)
    TextView memberCardOpenTv;
    @BindView(R.id.rv_goods_template_top)
    RecyclerView goodsTemplateTop;
    @BindView(R.id.rv_goods_template_bottom)
    RecyclerView goodsTemplateBottom;
    @BindView(R.id.ll_limit_layout)
    View limitLayout;
    @BindView(R.id.tv_limit_title)
    TextView tvLimitTitle;
    @BindView(R.id.tv_limit_message)
    TextView tvLimitMessage;
    @BindView(R.id.ll_half_price_layout)
    View halfPriceLayout;
    @BindView(R.id.tv_half_price_title)
    TextView tvHalfPriceTitle;
    @BindView(R.id.tv_half_price_message)
    TextView tvHalfPriceMessage;
    @BindView(R.id.fragment_goods_package_box)
    View packageBoxLayout;
    @BindView(R.id.view_package_box_title_left)
    View packageBoxViewLeft;
    @BindView(R.id.tv_package_box_show_more)
    TextView packageBoxShowMore;
    @BindView(R.id.recyclerView_package_box)
    RecyclerView packageBoxRv;
    @BindView(R.id.tv_package_box_price)
    TextView packageBoxTvPrice;
    @BindView(R.id.tv_package_box_price_old)
    TextView packageBoxTvPriceOld;
    @BindView(R.id.tv_package_box_price_save)
    TextView packageBoxTvPriceSave;
    @BindView(R.id.fragment_goods_spell_group_layout_countdown)
    View spellInfoLayout;
    @BindView(R.id.fragment_goods_spell_group_cdv)
    CountdownView spellCountdownView;
    @BindView(R.id.fragment_goods_index_spell_tv_num)
    TextView spellTvNum;
    @BindView(R.id.fragment_goods_index_spell_tv_price)
    TextView spellTvPrice;
    @BindView(R.id.fragment_goods_index_spell_tv_market_price)
    TextView spellTvMarketPrice;
    @BindView(R.id.spell_old_and_new_space_layout)
    View spellOldAndNewLayout;
    @BindView(R.id.spell_old_and_new_iv)
    ImageView spellOldAndNewIv;
    @BindView(R.id.spell_old_and_new_tv_one)
    TextView spellOldAndNewTv;
    @BindView(R.id.fragment_goods_groupon_detail)
    View mGroupOnLayout;
    @BindView(R.id.fragment_goods_groupon_detail_titleLayout)
    View mGroupOnLinearLayout;
    @BindView(R.id.fragment_goods_groupon_recyclerView)
    GrouponAutosScrollView mGroupOnRecycler;
    @BindView(R.id.spell_activity_list_view_title)
    View spellActivityListViewTip;
    @BindView(R.id.ll_plat_bargain)
    View ll_plat_bargain;
    @BindView(R.id.ll_plat_bargain_rule)
    View ll_plat_bargain_rule;
    @BindView(R.id.ll_plat_bargain_help)
    View ll_plat_bargain_help;
    @BindView(R.id.ll_user_info)
    View ll_user_info;
    @BindView(R.id.ll_user_info_view)
    View ll_user_info_view;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.img_headimg)
    ImageView img_headimg;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_now_price)
    TextView tv_now_price;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_join_num)
    TextView tv_join_num;

    /**
     * goodsId and skuId start from the arguments and are overwritten by each product reply. skuId
     * also takes the sku chosen in the attribute picker.
     */
    public String goodsId;
    public String skuId;
    /**
     * shopId is known only after a reply carrying shop info, so openShop does nothing until then.
     */
    public String shopId;
    /**
     * A non-empty storeUrl marks store goods: requests, the cart counter and checkout all switch
     * to the store side.
     */
    public String storeUrl;
    /**
     * isMultiStore starts true only when a store URL was passed, and becomes true when a reply
     * carries multi_store. Nothing in this class sets it back to false.
     */
    public boolean isMultiStore;
    /**
     * 等定位结果再请求（见 LocationPermissionListener）
     */
    public boolean pendingRequest;
    /**
     * 定位的经度、纬度，“0”为未定位
     */
    public String longitude;
    public String latitude;

    /**
     * When present, this URL is requested as is and the id-based URL building in requestData is
     * skipped.
     */
    private String goodsUrl;
    /**
     * goodsResponse stays null until the first successful product reply, and the methods that read
     * it return early until then.
     */
    private ResponseGoodsModel goodsResponse;
    /**
     * This list is cleared and refilled on every reply, in the same order as the banner models. A
     * tapped banner position therefore indexes the matching preview image, and its first entry is
     * the share image.
     */
    private ArrayList<String> bannerImageUrls = new ArrayList<>();
    private GoodsContractAdapter contractAdapter;
    private GoodsPackageAdapter packageAdapter;
    /**
     * onTabSwitchListener is optional; without it, tapping "check more" on comments does nothing.
     */
    private OnTabSwitchListener onTabSwitchListener;
    /**
     * 最近一次加入购物车的数量
     */
    private int addedNumber;

    /**
     * 切换页签：“2”为评价页
     */
    public interface OnTabSwitchListener {
        void onTabSwitch(String name);
    }

    public void setOnTabSwitchListener(OnTabSwitchListener listener) {
        this.onTabSwitchListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_goods_index;

        Bundle arguments = getArguments();
        if (arguments != null) {
            goodsId = arguments.getString(RequestKey.KEY_GOODS_ID.getValue());
            skuId = arguments.getString(RequestKey.KEY_SKU_ID.getValue());
            goodsUrl = arguments.getString(RequestKey.KEY_URL.getValue());
            storeUrl = arguments.getString(RequestKey.KEY_STORE_URL.getValue());
        }
        // Without arguments storeUrl stays null, so the page starts in mall mode.
        isMultiStore = !StringUtil.isEmpty(storeUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The go-up button starts invisible, and tapping it smooth-scrolls the page back to the
        // top.
        mGoUp.setVisibility(View.INVISIBLE);
        mGoUp.setOnClickListener(v -> mScrollView.smoothScrollTo(0, 0));

        // Setting the banner height to the screen width makes the image area square.
        banner.getLayoutParams().height = ViewUtils.getScreenWidth(getContext());
        banner.setAutoPlay(true);
        // The banner auto-plays but does not loop past its last image.
        banner.setCanLoop(false);
        banner.setIndicatorConfig(new BannerIndicatorConfig(3, null));
        // The preview opens the full image list at the tapped position.
        banner.setOnItemClickListener((b, position) -> ImageUtils.startImagePreviewList(getContext(), bannerImageUrls, position));

        mGoodsSpecLayout.setOnClickListener(v -> openAttribute());
        mGoodsPickUpLayout.setOnClickListener(v -> openPickUpList());
        mGoodsCommentCheckMore.setOnClickListener(v -> {
            if (onTabSwitchListener != null) {
                onTabSwitchListener.onTabSwitch("2");
            }
        });
        mShopEnterButton.setOnClickListener(v -> openShop());
        mShopLayout.setOnClickListener(v -> openShop());
        mShopCollectButton.setOnClickListener(v -> toggleCollect());
        mShareButton.setOnClickListener(v -> share());

        contractAdapter = new GoodsContractAdapter();
        // Tapping a contract item and tapping the whole contract row both open the same contract
        // list.
        contractAdapter.clickListener = v -> openContractList();
        mContractListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mContractListRecyclerView.setAdapter(contractAdapter);
        contractListLayout.setOnClickListener(v -> openContractList());

        packageAdapter = new GoodsPackageAdapter(new ArrayList<>());
        packageBoxRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the package list moves with the outer ScrollView
        // instead of scrolling on its own.
        packageBoxRv.setNestedScrollingEnabled(false);
        packageBoxRv.setAdapter(packageAdapter);
        fragment_goods_mix_layout.setOnClickListener(v -> openPackageList());
        packageBoxShowMore.setOnClickListener(v -> openPackageList());

        // The product is requested every time the view is created, not only on the fragment's
        // first creation.
        refresh();
        return view;
    }

    /**
     * 重新请求商品
     */
    public void refresh() {
        requestData(null);
    }

    @Override
    public void refreshData() {
        // Refreshes triggered by the base class go through the same product request as the initial
        // load.
        refresh();
    }

    /**
     * 请求商品信息；tag 不用
     */
    public void requestData(String tag) {
        // URL choice: goodsUrl wins if set. Otherwise, with skuId "12" the URL is base +
        // "/goods-12"; with no sku and goodsId "5" it is base + "/goods/5". The base is storeUrl
        // for store goods and the app base URL otherwise.
        String url;
        if (!StringUtil.isEmpty(goodsUrl)) {
            url = goodsUrl;
        } else {
            String base = StringUtil.isEmpty(storeUrl) ? ViewUtils.getBaseUrl() : storeUrl;
            url = StringUtil.isEmpty(skuId) ? base + "/goods/" + goodsId : base + "/goods-" + skuId;
        }
        // The reply comes back as HTTP_GOODS and is handled by renderGoods.
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_GOODS.getCode());
        addRequest(request);
    }

    /**
     * 多门店商品在本门店无货时换一家门店
     */
    public void changeStore() {
        // Switching stores needs a loaded reply whose shop info has multi_store. The cast assumes
        // the host is GoodsActivity.
        if (goodsResponse != null && goodsResponse.data.shop_info != null && goodsResponse.data.shop_info.multi_store != null) {
            ((GoodsActivity) getActivity()).openStoreChoice(goodsResponse.data.shop_info.multi_store);
        }
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        switch (HttpRequestType.fromCode(what)) {
            case HTTP_GOODS:
                renderGoods(response);
                break;
            case HTTP_ADD_TO_CART:
                handleAddToCart(response);
                break;
            case HTTP_QUICK_BUY:
                handleQuickBuy(response);
                break;
            case HTTP_COLLECT:
                handleCollect(response);
                break;
            case HTTP_GOODS_DESC:
                // 详情页签的子页按 GoodsActivity 的 requestId 认领描述
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_GOODS_DESC.getValue(), response,
                        ((GoodsActivity) getActivity()).getRequestId()));
                break;
            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    private void renderGoods(String response) {
        ResponseParser.parse(response, ResponseGoodsModel.class, new ResponseParser.ResponseCallback<ResponseGoodsModel>() {
            @Override
            public void onSuccess(ResponseGoodsModel model) {
                // The reply is cached before anything is rendered, because renderSpec reads the
                // spec list from goodsResponse rather than from its argument.
                goodsResponse = model;
                GoodsModel goods = model.data.goods;
                com.quatevex.yishopcustomer.ResponseModel.Goods.SkuModel sku = model.data.sku;
                // Taking the server's ids means later cart, collect and share calls use the
                // resolved sku, even when the page was opened by goods id only.
                goodsId = goods.goods_id;
                skuId = sku.sku_id;
                if (model.data.shop_info != null && model.data.shop_info.shop != null) {
                    shopId = model.data.shop_info.shop.shop_id;
                }

                List<GoodsBannerModel> bannerModels = new ArrayList<>();
                bannerImageUrls.clear();
                // Each entry of sku_images is a list of strings, and only its last element is
                // shown and previewed.
                if (sku.sku_images != null) {
                    for (List<String> image : sku.sku_images) {
                        GoodsBannerModel bannerModel = new GoodsBannerModel();
                        bannerModel.image_url = image.get(image.size() - 1);
                        bannerImageUrls.add(bannerModel.image_url);
                        bannerModels.add(bannerModel);
                    }
                }
                // The banner's current page is passed along with the new data.
                banner.setData(bannerModels, banner.getCurrentPager());

                mGoodsName.setText(goods.goods_name);
                if (StringUtil.isEmpty(goods.goods_subname)) {
                    mGoodsDescription.setVisibility(View.GONE);
                } else {
                    mGoodsDescription.setVisibility(View.VISIBLE);
                    mGoodsDescription.setText(goods.goods_subname);
                }
                mGoodsPrice.setText(sku.goods_price_format);
                mGoodsMarketPrice.setText(ViewUtils.formatStrikePrice(getContext(), sku.market_price_format));
                // Example: sale_num 30 with unit_name "件" gives "销量：30件". A null unit adds
                // nothing.
                mGoodsSaleNumber.setText("销量：" + goods.sale_num + (goods.unit_name == null ? "" : goods.unit_name));

                renderSpec(sku);
                // The pickup row appears only when pickup_enable is exactly "1".
                mGoodsPickUpLayout.setVisibility("1".equals(goods.pickup_enable) ? View.VISIBLE : View.GONE);
                mGoodsPickUp.setText("支持到店自提");
                renderComment(model.data.comment_count, model.data.comment);
                renderBonus(model.data.bonus_list);
                renderContracts(model.data.contract_list);
                renderPackages(model.data.goods_mix);
                renderShop(model.data.shop_info == null ? null : model.data.shop_info.shop);
                renderCollect(goods.is_collect);
                renderButtons(sku);
                // The description is requested after every product render, so the detail tab
                // follows the currently resolved sku.
                requestGoodsDesc();

                GoodsActivity activity = (GoodsActivity) getActivity();
                // The reviews tab is added for the current skuId.
                activity.addReviewTab(true, skuId);
                // The cart icon is marked whenever the shared cart count is above zero.
                activity.updateCartIcon(AppState.getCartCount() > 0);
                // A multi_store entry in the reply switches the page into multi-store mode and
                // shows the store bar.
                if (model.data.shop_info != null && model.data.shop_info.multi_store != null) {
                    isMultiStore = true;
                    activity.showStore(model.data.shop_info.multi_store);
                }
                // The opening-hours check runs only when the shop's out_openhour_order_enable is
                // "1".
                if (model.data.shop_info != null && model.data.shop_info.shop != null
                        && "1".equals(model.data.shop_info.shop.out_openhour_order_enable)) {
                    activity.checkOutOpenHour(shopId);
                }
            }

            @Override
            public void onFailure(String message) {
                // An empty failure message is replaced with "商品不存在".
                showToast(StringUtil.isEmpty(message) ? "商品不存在" : message);
            }
        });
    }

    private void requestGoodsDesc() {
        // Store goods fetch the description from storeUrl + "/goods/desc"; other goods use the
        // fixed description URL.
        String url = StringUtil.isEmpty(storeUrl) ? ApiUrls.GOODS_DESC_URL : storeUrl + "/goods/desc";
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_GOODS_DESC.getCode());
        request.add("sku_id", skuId);
        // The loading indicator is turned off so the description loads in the background behind
        // the already-rendered page.
        request.showLoading = false;
        addRequest(request);
    }

    private void renderSpec(com.quatevex.yishopcustomer.ResponseModel.Goods.SkuModel sku) {
        // The spec row is hidden when the product has no spec list. Its text shows the chosen
        // sku's spec values, or nothing when they are empty.
        boolean hasSpec = !StringUtil.isEmpty(goodsResponse.data.goods.spec_list);
        mGoodsSpecLayout.setVisibility(hasSpec ? View.VISIBLE : View.GONE);
        mGoodsSpecTitle.setText("已选");
        mGoodsSpecList.setText(StringUtil.isEmpty(sku.spec_attr_value) ? "" : sku.spec_attr_value);
    }

    private void renderComment(String count, CommentItemModel comment) {
        // An empty count is shown as "评价(0)".
        mGoodsCommentCount.setText("评价(" + (StringUtil.isEmpty(count) ? "0" : count) + ")");
        // Without a comment the name and time are cleared, a placeholder is shown and "check more"
        // is hidden.
        if (comment == null) {
            mGoodsCommentUserName.setText("");
            mGoodsCommentContent.setText("暂无评价");
            mGoodsCommentTime.setText("");
            mGoodsCommentCheckMore.setVisibility(View.GONE);
            return;
        }
        mGoodsCommentUserName.setText(comment.user_name_encrypt);
        mGoodsCommentContent.setText(comment.comment_desc);
        // comment_time is turned into a string and formatted; a null time shows nothing.
        mGoodsCommentTime.setText(comment.comment_time == null ? "" : ViewUtils.formatTime(String.valueOf(comment.comment_time)));
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(comment.headimg), mGoodsCommentUserPhoto);
        mGoodsCommentCheckMore.setVisibility(View.VISIBLE);
    }

    /**
     * 领券行：前两个红包名，点开领券弹窗
     */
    private void renderBonus(List<BonusModel> bonusList) {
        if (bonusList == null || bonusList.isEmpty()) {
            mGoodsBonusLayout.setVisibility(View.GONE);
            return;
        }
        mGoodsBonusLayout.setVisibility(View.VISIBLE);
        // Example: with three bonuses only the first two names show. With one bonus the second tag
        // is hidden and cleared.
        bonus_tag_one.setText(bonusList.get(0).bonus_name);
        bonus_tag_two.setVisibility(bonusList.size() > 1 ? View.VISIBLE : View.GONE);
        bonus_tag_two.setText(bonusList.size() > 1 ? bonusList.get(1).bonus_name : "");
        // The dialog receives the shopId from the latest reply, so it lists that shop's bonuses.
        mGoodsBonusLayout.setOnClickListener(v -> GoodsBonusFragment.start(getContext(), shopId));
    }

    /**
     * 服务说明行：各项服务名，点开看服务说明
     */
    private void renderContracts(List<ContractModel> contractList) {
        // The row is hidden for an empty list, but the adapter still receives the list as is.
        contractListLayout.setVisibility(StringUtil.isEmpty(contractList) ? View.GONE : View.VISIBLE);
        contractAdapter.setList(contractList);
    }

    private void openContractList() {
        // The cached contract list is copied into a new ArrayList for the contract dialog.
        if (goodsResponse != null && !StringUtil.isEmpty(goodsResponse.data.contract_list)) {
            ContractListFragment.start(getContext(), new ArrayList<>(goodsResponse.data.contract_list));
        }
    }

    /**
     * 优惠套餐：套餐行（套餐数）和第一个套餐（商品、套餐价、原价合计、省多少）；不在套餐里的商品都不显示
     */
    private void renderPackages(List<GoodsMix> packages) {
        boolean hasPackage = !StringUtil.isEmpty(packages);
        fragment_goods_mix_layout.setVisibility(hasPackage ? View.VISIBLE : View.GONE);
        packageBoxLayout.setVisibility(hasPackage ? View.VISIBLE : View.GONE);
        if (!hasPackage) {
            return;
        }
        GoodsMix first = packages.get(0);
        // Example: three packages give "共3个套餐", but only the first package's goods and prices are
        // laid out.
        fragment_goods_mix_textView.setText("共" + packages.size() + "个套餐");
        packageAdapter.setList(first.goods_info);
        packageBoxTvPrice.setText("套餐价：" + first.act_price_format);
        packageBoxTvPriceOld.setText(ViewUtils.formatStrikePrice(getContext(), first.min_all_goods_format));
        packageBoxTvPriceSave.setText("省" + first.min_goods_diff_format);
    }

    /**
     * 本商品的优惠套餐列表（PromotionFragment）
     */
    private void openPackageList() {
        Map<String, String> params = new HashMap<>();
        // The promotion list receives only the goods id.
        params.put(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        ShellActivity.launchWithParams(getContext(), PromotionFragment.class, params);
    }

    private void renderShop(ShopModel shop) {
        // With no shop in the reply the whole shop card is hidden.
        if (shop == null) {
            fragment_goods_shop_info_layout.setVisibility(View.GONE);
            return;
        }
        fragment_goods_shop_info_layout.setVisibility(View.VISIBLE);
        mShopName.setText(shop.shop_name);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shop.shop_image), mShopLogo);
        mShopDescScore.setText(shop.desc_score);
        mShopServiceScore.setText(shop.service_score);
        mShopSendScore.setText(shop.send_score);
        mShopLogisticsScore.setText(shop.logistics_score);
    }

    private void renderCollect(boolean collected) {
        // The star icon and its label both follow the collected flag, so they always change
        // together.
        mIcShopCollection.setImageResource(collected ? R.mipmap.ic_star_selected : R.mipmap.ic_star_normal);
        mIcShopCollectionTip.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * 底部按钮：无货时只显示不可购买
     */
    private void renderButtons(com.quatevex.yishopcustomer.ResponseModel.Goods.SkuModel sku) {
        GoodsActivity activity = (GoodsActivity) getActivity();
        // The item counts as sold out when goods_number is empty or "0". That hides both the cart
        // and buy buttons and shows the disabled "已售罄" button instead.
        boolean soldOut = StringUtil.isEmpty(sku.goods_number) || "0".equals(sku.goods_number);
        // The bottom bar is shown on every render, and its click listeners are set again each
        // time.
        activity.bottomButtonLayout.setVisibility(View.VISIBLE);
        activity.addToCartLayout.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        activity.buyNowLayout.setVisibility(soldOut ? View.GONE : View.VISIBLE);
        activity.buyDisableLayout.setVisibility(soldOut ? View.VISIBLE : View.GONE);
        activity.buyDisableLayout.setText("已售罄");
        activity.addToCartLayout.setOnClickListener(v -> onBuyClick(false));
        activity.buyNowLayout.setOnClickListener(v -> onBuyClick(true));
    }

    /**
     * 有规格先选规格，否则直接按当前规格 1 件加入购物车或立即购买
     */
    private void onBuyClick(boolean buyNow) {
        // Taps before the first product reply do nothing.
        if (goodsResponse == null) {
            return;
        }
        // With a spec list both buttons open the picker, and the picker's result decides between
        // the cart and buy-now in onActivityResult.
        if (!StringUtil.isEmpty(goodsResponse.data.goods.spec_list)) {
            openAttribute();
        } else if (buyNow) {
            quickBuy(skuId, "1", null);
        } else {
            addToCart(skuId, "1", null);
        }
    }

    private void openAttribute() {
        if (goodsResponse == null) {
            return;
        }
        GoodsModel goods = goodsResponse.data.goods;
        ArrayList<SkuModel> skuList = new ArrayList<>();
        if (goods.sku_list != null) {
            // sku_list is a map, and its values are copied in the map's iteration order.
            skuList.addAll(goods.sku_list.values());
        }
        ArrayList<SpecificationModel> specList = new ArrayList<>();
        if (goods.spec_list != null) {
            specList.addAll(goods.spec_list);
        }
        ArrayList<PropModel> propList = new ArrayList<>();
        if (goods.prop_list != null) {
            propList.addAll(goods.prop_list);
        }
        // The picker opens with the current skuId preselected and the goods id attached.
        Intent intent = AttributeFragment.createIntent(getContext(), skuList, specList, propList, skuId, goodsId, 0);
        intent.putExtra(RequestKey.KEY_IS_STOCK.getValue(), true);
        // The picker's result comes back under REQUEST_CODE_ADD_CART.
        startActivityForResult(intent, RequestCode.REQUEST_CODE_ADD_CART.getValue());
    }

    private void addToCart(String skuId, String number, String propVids) {
        // The quantity is parsed before sending so the success handler can add it to the cart
        // counter. A non-numeric value throws before any request is made.
        addedNumber = Integer.parseInt(number);
        String url = StringUtil.isEmpty(storeUrl) ? ApiUrls.API_CART_ADD : storeUrl + "/cart/add";
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_ADD_TO_CART.getCode(), RequestMethod.POST);
        request.add("goods_id", goodsId);
        request.add("sku_id", skuId);
        request.add("number", number);
        // prop_vids is sent only when non-empty.
        if (!StringUtil.isEmpty(propVids)) {
            request.add("prop_vids", propVids);
        }
        addRequest(request);
    }

    private void quickBuy(String skuId, String number, String propVids) {
        // Unlike addToCart, quick buy sends only the sku, the quantity and the optional
        // properties, with no goods id.
        String url = StringUtil.isEmpty(storeUrl) ? ApiUrls.API_QUICK_BUY : storeUrl + "/cart/quick-buy";
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_QUICK_BUY.getCode(), RequestMethod.POST);
        request.add("sku_id", skuId);
        request.add("number", number);
        if (!StringUtil.isEmpty(propVids)) {
            request.add("prop_vids", propVids);
        }
        addRequest(request);
    }

    private void handleAddToCart(String response) {
        ResponseParser.parse(response, AddToCartModel.class, new ResponseParser.ResponseCallback<AddToCartModel>() {
            @Override
            public void onSuccess(AddToCartModel model) {
                showToast(StringUtil.isEmpty(model.message) ? "加入购物车成功" : model.message);
                // 门店商品加到门店的购物车数，其余加到商城的
                if (StringUtil.isEmpty(storeUrl)) {
                    // addedNumber holds the quantity of the latest addToCart call, so it reflects
                    // the most recent add.
                    AppState.addCartCount(addedNumber, getContext());
                } else {
                    AppState.addStoreCartCount(addedNumber, getContext());
                }
                ((GoodsActivity) getActivity()).updateCartIcon(AppState.getCartCount() > 0);
            }

            @Override
            public void onUnauthorized() {
                // After login, onActivityResult only refreshes the page, so the user has to tap
                // add-to-cart again.
                startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_REFRESH.getValue());
            }
        }, true);
    }

    private void handleQuickBuy(String response) {
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                // Checkout is opened without sku details; only the store URL is passed, and only
                // for store goods.
                Intent intent = new Intent(getContext(), CheckoutActivity.class);
                if (!StringUtil.isEmpty(storeUrl)) {
                    intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String message) {
                // The validation screen gets the first chance to handle the failure code. Only
                // when it declines does the default failure handling run.
                if (!GoodsValidateFragment.openValidateIfAsked(getContext(), code, storeUrl)) {
                    super.onFailure(code, message);
                }
            }

            @Override
            public void onUnauthorized() {
                // After login the page is refreshed, and the purchase is not resent automatically.
                startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_QUICK_BUY.getValue());
            }
        }, true);
    }

    /**
     * 收藏或取消收藏商品，需登录
     */
    private void toggleCollect() {
        if (goodsResponse == null) {
            return;
        }
        // Collecting always uses the mall's collect URL, even for store goods.
        HttpRequest request = new HttpRequest(ApiUrls.GOODS_COLLECT, HttpRequestType.HTTP_COLLECT.getCode(), RequestMethod.POST);
        request.add("goods_id", goodsId);
        request.add("sku_id", skuId);
        addRequest(request);
    }

    private void handleCollect(String response) {
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                // The cached flag is flipped locally instead of reloading the product, and both
                // icon and label are redrawn from it.
                goodsResponse.data.goods.is_collect = !goodsResponse.data.goods.is_collect;
                renderCollect(goodsResponse.data.goods.is_collect);
                showToast(model.message);
            }

            @Override
            public void onUnauthorized() {
                // After login, onActivityResult calls toggleCollect again, re-sending the same
                // collect request.
                startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_LOGIN_FOR_COLLECTION.getValue());
            }
        }, true);
    }

    private void openShop() {
        // Opening the shop does nothing until a reply has provided a shop id.
        if (StringUtil.isEmpty(shopId)) {
            return;
        }
        Intent intent = new Intent(getContext(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    private void openPickUpList() {
        Intent intent = new Intent(getContext(), PickUpListActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        // storeUrl is passed even when it is null for mall goods.
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        startActivity(intent);
    }

    /**
     * 分享商品：ShareActivity 的商品海报页（share_type 1）
     */
    private void share() {
        if (goodsResponse == null) {
            return;
        }
        ArrayList<String> shareData = new ArrayList<>();
        // Example: skuId "12" gives base + "/goods-12.html", with the store base used for store
        // goods.
        shareData.add((StringUtil.isEmpty(storeUrl) ? ViewUtils.getBaseUrl() : storeUrl) + "/goods-" + skuId + ".html");
        shareData.add(goodsResponse.data.goods.goods_name);
        shareData.add(goodsResponse.data.goods.goods_subname);
        // The first banner image is shared as a full URL, or an empty string when the product has
        // no images.
        shareData.add(bannerImageUrls.isEmpty() ? "" : ViewUtils.getImageUrl(bannerImageUrls.get(0)));
        Intent intent = new Intent(getContext(), ShareActivity.class);
        intent.putExtra("share_type", 1);
        intent.putStringArrayListExtra("share_data", shareData);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        RequestCode code = RequestCode.fromValue(requestCode);
        // Request codes that RequestCode does not recognise are ignored.
        if (code == null) {
            return;
        }
        switch (code) {
            case REQUEST_CODE_ADD_CART:
                ResultModel result = data == null ? null : data.getParcelableExtra(RequestKey.KEY_RESULT.getValue());
                if (result == null) {
                    return;
                }
                // The chosen sku becomes the page's current sku, so later collect and share calls
                // use it too.
                skuId = result.skuId;
                // Only "RESULT_TYPE_BUY_NOW" goes to quick buy; any other result type adds to the
                // cart with the chosen quantity and properties.
                if ("RESULT_TYPE_BUY_NOW".equals(result.resultType)) {
                    quickBuy(result.skuId, result.goodsNumber, result.prop_vids);
                } else {
                    addToCart(result.skuId, result.goodsNumber, result.prop_vids);
                }
                break;
            case REQUEST_CODE_LOGIN_FOR_COLLECTION:
                toggleCollect();
                break;
            case REQUEST_CODE_LOGIN_FOR_QUICK_BUY:
            case REQUEST_CODE_LOGIN_FOR_REFRESH:
                refresh();
                break;
            default:
                break;
        }
    }
}
