/*
 * Looks up the views of a goods detail fragment's layout and stores them in that fragment's
 * fields, then clears those fields again on request. The constructor runs one required lookup per
 * field against the source view tree, casting to the field's type where one is given. Once it
 * returns, the fragment can use its view fields directly. Calling unbind once detaches the binder
 * from the fragment and sets the same fields back to null, so binding and unbinding must happen
 * strictly in that order and unbind must not be repeated.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.PageGridView;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.View.GrouponAutosScrollView;
import com.quatevex.yishopcustomer.View.SlideDetailsLayout;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.zhongcizx.www.R;

/**
 * Implements ButterKnife's Unbinder, so the object returned from binding the fragment is what must
 * later receive the single unbind call. Its only state is the fragment reference, which unbind
 * both reads and clears.
 */
public class GoodsIndexFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor before any lookup runs, and set to null by the first unbind. A null
     * value here is how a second unbind call is detected.
     */
    private GoodsIndexFragment target;

    /**
     * Both arguments are used without null checks: a null target fails at the first field write,
     * and a null source fails inside the first lookup. The source must be the root (or an
     * ancestor) of the inflated layout, because each lookup searches only inside the source's own
     * hierarchy. The fields are written in order, so an exception part way through leaves the
     * earlier fields assigned and the later ones untouched.
     */
    public GoodsIndexFragment_ViewBinding(GoodsIndexFragment target, View source) {
        // Stored before the lookups so the binder already refers to the fragment even if a later
        // lookup throws. After such a failure the constructor never returns, though, so no caller
        // gets this binder to unbind.
        this.target = target;

        // Each findRequiredViewAsType call finds the view with the given id in source and casts it
        // to the given class. The quoted field text is used only in the error message. If the id
        // is absent it throws IllegalStateException naming that field. If the view exists but is
        // of another class, the failed cast is reported as an IllegalStateException too. For
        // example, a layout without this id stops the constructor here, before any other field is
        // set.
        target.mSlideLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_slide_layout, "field 'mSlideLayout'", SlideDetailsLayout.class);
        target.mGoUp = Utils.findRequiredViewAsType(source, R.id.go_up_button, "field 'mGoUp'", ImageView.class);
        // The id and the field name are the same here, so a missing view's error message is easy
        // to trace back to the layout. Other ids below differ from their field names, so the id,
        // not the field name, is what the layout must contain.
        target.goods_button_name = Utils.findRequiredViewAsType(source, R.id.goods_button_name, "field 'goods_button_name'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_scroll_view, "field 'mScrollView'", ScrollView.class);
        target.tv_goods_detail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tv_goods_detail'", TextView.class);
        target.tv_goods_config = Utils.findRequiredViewAsType(source, R.id.tv_goods_config, "field 'tv_goods_config'", TextView.class);
        target.videoShowButton = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_video_show, "field 'videoShowButton'", ImageView.class);
        // Bound as the custom TagTextView rather than a plain TextView, so the layout must declare
        // that exact class or a subclass at this id, or the cast fails.
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.fragment_goods_name, "field 'mGoodsName'", TagTextView.class);
        // The id spelling must match the layout's id exactly, however it reads. Changing either
        // side alone makes this lookup throw at runtime, not at compile time.
        target.mGoodsDescription = Utils.findRequiredViewAsType(source, R.id.fragmeng_goods_description, "field 'mGoodsDescription'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_price, "field 'mGoodsPrice'", TextView.class);
        target.mGoodEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.fragment_goods_evaluate_number, "field 'mGoodEvaluateNumber'", TextView.class);
        target.mGoodsMarketPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_market_price, "field 'mGoodsMarketPrice'", TextView.class);
        target.mGoodsSaleNumber = Utils.findRequiredViewAsType(source, R.id.fragment_goods_sale_number, "field 'mGoodsSaleNumber'", TextView.class);
        // Layout containers are bound with their concrete class, such as LinearLayout here and
        // RelativeLayout below. Swapping the container type in the layout therefore needs the
        // matching change in this type argument.
        target.mGoodsBonusLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_bonus_layout, "field 'mGoodsBonusLayout'", LinearLayout.class);
        target.bonus_tag_one = Utils.findRequiredViewAsType(source, R.id.bonus_tag_one, "field 'bonus_tag_one'", TextView.class);
        target.bonus_tag_two = Utils.findRequiredViewAsType(source, R.id.bonus_tag_two, "field 'bonus_tag_two'", TextView.class);
        target.mGoodsStepPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_step_price, "field 'mGoodsStepPrice'", LinearLayout.class);
        target.mGoodsSpecLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_spec_layout, "field 'mGoodsSpecLayout'", LinearLayout.class);
        target.mGoodsSpecTitle = Utils.findRequiredViewAsType(source, R.id.fragment_goods_spec_title, "field 'mGoodsSpecTitle'", TextView.class);
        target.mGoodsSpecList = Utils.findRequiredViewAsType(source, R.id.fragment_goods_spec_list, "field 'mGoodsSpecList'", TextView.class);
        // A RelativeLayout lookup. A layout that changes this container to another ViewGroup makes
        // the cast here fail, even though the fragment might only need it as a View.
        target.mGoodsRegionLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_region_layout, "field 'mGoodsRegionLayout'", RelativeLayout.class);
        target.mGoodsRegion = Utils.findRequiredViewAsType(source, R.id.fragment_goods_region, "field 'mGoodsRegion'", TextView.class);
        target.mGoodsFreightTitle = Utils.findRequiredViewAsType(source, R.id.fragment_goods_freight_title, "field 'mGoodsFreightTitle'", TextView.class);
        target.mGoodsGiftLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_gift_layout, "field 'mGoodsGiftLayout'", LinearLayout.class);
        target.mGoodsPickUp = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pick_up, "field 'mGoodsPickUp'", TextView.class);
        target.mGoodsPickUpLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pick_uplayout, "field 'mGoodsPickUpLayout'", LinearLayout.class);
        // findRequiredView has no type argument and returns a plain View. The id is still
        // required, but any view class is accepted, so this field survives layout changes to the
        // view's class.
        target.fragment_goods_shipperlayout = Utils.findRequiredView(source, R.id.fragment_goods_shipperlayout, "field 'fragment_goods_shipperlayout'");
        target.goods_img_shipper_image = Utils.findRequiredViewAsType(source, R.id.goods_img_shipper_image, "field 'goods_img_shipper_image'", ImageView.class);
        target.goods_tv_shipper = Utils.findRequiredViewAsType(source, R.id.goods_tv_shipper, "field 'goods_tv_shipper'", TextView.class);
        // The gift list is bound as a RecyclerView, and its id differs from the field name. The
        // fragment still has to give it a layout manager and adapter itself, because binding only
        // finds the view.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_gift_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mGoodsCommentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_comment_layout, "field 'mGoodsCommentLayout'", LinearLayout.class);
        target.mGoodsCommentCount = Utils.findRequiredViewAsType(source, R.id.fragment_comment_count, "field 'mGoodsCommentCount'", TextView.class);
        // Bound as RoundedImageView from the third-party rounded image library. A plain ImageView
        // at this id would fail the cast, because the cast goes down from ImageView to the
        // subclass.
        target.mGoodsCommentUserPhoto = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'mGoodsCommentUserPhoto'", RoundedImageView.class);
        target.mGoodsCommentUserName = Utils.findRequiredViewAsType(source, R.id.fragment_comment_user_name, "field 'mGoodsCommentUserName'", TextView.class);
        // The rank indicator is an ImageView, not text. Any code setting text on it would not
        // compile, so its type here matches how the fragment must use it.
        target.mGoodsCommentUserRank = Utils.findRequiredViewAsType(source, R.id.fragment_comment_user_rank, "field 'mGoodsCommentUserRank'", ImageView.class);
        target.mGoodsCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mGoodsCommentContent'", TextView.class);
        target.mGoodsCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mGoodsCommentTime'", TextView.class);
        target.mGoodsCommentCheckMore = Utils.findRequiredViewAsType(source, R.id.fragment_comment_check_more, "field 'mGoodsCommentCheckMore'", TextView.class);
        target.fragment_goods_comment_arrow = Utils.findRequiredViewAsType(source, R.id.fragment_goods_comment_arrow, "field 'fragment_goods_comment_arrow'", ImageView.class);
        // The shop block starts here. The ids point to separate views inside the shop area of the
        // same layout. Each one is still required individually, so removing any single shop view
        // breaks the whole binding.
        target.mShopLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_normal_info_layout, "field 'mShopLayout'", RelativeLayout.class);
        target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_logo, "field 'mShopLogo'", ImageView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_name, "field 'mShopName'", TextView.class);
        target.mShopType = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_type, "field 'mShopType'", TextView.class);
        target.mShopLogisticsScore = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_logistics_score, "field 'mShopLogisticsScore'", TextView.class);
        target.mShopDescScore = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_desc_score, "field 'mShopDescScore'", TextView.class);
        target.mShopGoodsCount = Utils.findRequiredViewAsType(source, R.id.fragment_goods_all_products, "field 'mShopGoodsCount'", TextView.class);
        target.mShopGoodsLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_all_products_layout, "field 'mShopGoodsLayout'", LinearLayout.class);
        target.mShopCollectCount = Utils.findRequiredViewAsType(source, R.id.fragment_goods_collect_number, "field 'mShopCollectCount'", TextView.class);
        target.mShopServiceScore = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_service_score, "field 'mShopServiceScore'", TextView.class);
        target.mShopSendScore = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_send_score, "field 'mShopSendScore'", TextView.class);
        // The collect button's id is bound as a LinearLayout, not a Button. Click handling has to
        // be attached to the container by the fragment, because this binder registers no
        // listeners.
        target.mShopCollectButton = Utils.findRequiredViewAsType(source, R.id.fragmnet_goods_collect_button, "field 'mShopCollectButton'", LinearLayout.class);
        target.mShopEnterButton = Utils.findRequiredViewAsType(source, R.id.fragment_goods_enter_shop_button, "field 'mShopEnterButton'", LinearLayout.class);
        target.mIcShopCollection = Utils.findRequiredViewAsType(source, R.id.ic_shop_collection, "field 'mIcShopCollection'", ImageView.class);
        target.mIcShopCollectionTip = Utils.findRequiredViewAsType(source, R.id.ic_shop_collection_tip, "field 'mIcShopCollectionTip'", TextView.class);
        target.mShareButton = Utils.findRequiredViewAsType(source, R.id.btn_share_layout, "field 'mShareButton'", LinearLayout.class);
        target.mShopFansLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_shop_fans_layout, "field 'mShopFansLayout'", LinearLayout.class);
        // A plain View lookup, used for a divider-like element whose class does not matter to the
        // fragment.
        target.fansLineView = Utils.findRequiredView(source, R.id.view_line_fans, "field 'fansLineView'");
        // mCountDown is typed LinearLayout, while the actual countdown widget is bound separately
        // on the next lookups. The two must not be confused when changing the countdown display.
        target.mCountDown = Utils.findRequiredViewAsType(source, R.id.fragment_goods_group_buy_countdown, "field 'mCountDown'", LinearLayout.class);
        target.mPriceLayout = Utils.findRequiredView(source, R.id.linearLayout_price_sales, "field 'mPriceLayout'");
        // CountdownView comes from the cn.iwgang countdown library. The id must belong to that
        // view class, or the cast check throws.
        target.mCvCountdownViewTestHasBg = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTestHasBg, "field 'mCvCountdownViewTestHasBg'", CountdownView.class);
        target.mGroupBuyPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_group_buy_price, "field 'mGroupBuyPrice'", TextView.class);
        // These two are plain View lookups, so only their presence is checked, not their class.
        target.bargainTvStartPriceTip = Utils.findRequiredView(source, R.id.bargain_tv_start_price_tip, "field 'bargainTvStartPriceTip'");
        target.bargainTvStartPriceUnit = Utils.findRequiredView(source, R.id.bargain_tv_start_price_unit, "field 'bargainTvStartPriceUnit'");
        target.mGroupBuyMarketPrice = Utils.findRequiredViewAsType(source, R.id.fragment_group_buy_market_price, "field 'mGroupBuyMarketPrice'", TextView.class);
        target.mGroupBuySaleCount = Utils.findRequiredViewAsType(source, R.id.fragment_group_buy_sale_count, "field 'mGroupBuySaleCount'", TextView.class);
        // Another untyped lookup. The id and the field name differ, so a search by field name will
        // not find it in the layout.
        target.mViewGrouponRules = Utils.findRequiredView(source, R.id.groupon_rules_titleLayoutOne, "field 'mViewGrouponRules'");
        // Banner is the app's own view class from its View.Banner package. A layout that uses a
        // different banner class at this id fails here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.fragment_goods_shop_info_layout = Utils.findRequiredView(source, R.id.fragment_goods_shop_info_layout, "field 'fragment_goods_shop_info_layout'");
        // The contract list is bound twice over: as its RelativeLayout container and, on the next
        // line, as the RecyclerView inside it. Both ids must exist.
        target.contractListLayout = Utils.findRequiredViewAsType(source, R.id.fragment_goods_contract_list, "field 'contractListLayout'", RelativeLayout.class);
        target.mContractListRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_contract_list_recyclerView, "field 'mContractListRecyclerView'", RecyclerView.class);
        target.layout_fragment_goods_item = Utils.findRequiredViewAsType(source, R.id.layout_fragment_goods_item, "field 'layout_fragment_goods_item'", LinearLayout.class);
        target.layout_fragment_goods_disable_layout = Utils.findRequiredViewAsType(source, R.id.layout_fragment_goods_disable_layout, "field 'layout_fragment_goods_disable_layout'", LinearLayout.class);
        target.fragment_goods_mix_layout = Utils.findRequiredView(source, R.id.fragment_goods_mix_layout, "field 'fragment_goods_mix_layout'");
        target.fragment_goods_mix_textView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_mix_textView, "field 'fragment_goods_mix_textView'", TextView.class);
        // topView and topGap come from different ids and are untyped. Showing or hiding them is
        // left to the fragment, because binding leaves visibility as the layout set it.
        target.topView = Utils.findRequiredView(source, R.id.layout_fragment_goods_top_list, "field 'topView'");
        target.topGap = Utils.findRequiredView(source, R.id.fragment_goods_top_view, "field 'topGap'");
        target.topSaleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_top_sale, "field 'topSaleTextView'", TextView.class);
        target.topCollectTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_top_collect, "field 'topCollectTextView'", TextView.class);
        // PageGridView comes from the same app package as Banner, and it must be the declared
        // class at this id.
        target.pageGridView = Utils.findRequiredViewAsType(source, R.id.pageGridView, "field 'pageGridView'", PageGridView.class);
        target.linearlayout_countdown = Utils.findRequiredView(source, R.id.linearlayout_countdown, "field 'linearlayout_countdown'");
        target.fragment_group_buy_tip = Utils.findRequiredViewAsType(source, R.id.fragment_group_buy_tip, "field 'fragment_group_buy_tip'", TextView.class);
        target.fragment_group_buy_market_price_prefix = Utils.findRequiredViewAsType(source, R.id.fragment_group_buy_market_price_prefix, "field 'fragment_group_buy_market_price_prefix'", TextView.class);
        target.relativeLayoutLeftInfo = Utils.findRequiredView(source, R.id.relativeLayoutLeftInfo, "field 'relativeLayoutLeftInfo'");
        target.fragment_goods_price_tip = Utils.findRequiredViewAsType(source, R.id.fragment_goods_price_tip, "field 'fragment_goods_price_tip'", TextView.class);
        // The pre-sale section begins here. Its views are required even for goods that are not on
        // pre-sale, because binding does not depend on the goods data.
        target.layout_fragment_goods_pre_sale = Utils.findRequiredView(source, R.id.layout_fragment_goods_pre_sale, "field 'layout_fragment_goods_pre_sale'");
        target.fragment_goods_pre_sale_iv_bg = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pre_sale_iv_bg, "field 'fragment_goods_pre_sale_iv_bg'", ImageView.class);
        // Guideline is a ConstraintLayout helper, so this layout area must be a ConstraintLayout
        // containing these guideline ids for the casts to pass.
        target.guide_one = Utils.findRequiredViewAsType(source, R.id.guide_one, "field 'guide_one'", Guideline.class);
        target.guide_two = Utils.findRequiredViewAsType(source, R.id.guide_two, "field 'guide_two'", Guideline.class);
        target.fragment_goods_pre_sale_tv_deposit = Utils.findRequiredViewAsType(source, R.id.fragment_goods_pre_sale_tv_deposit, "field 'fragment_goods_pre_sale_tv_deposit'", TextView.class);
        target.tv_tail_money = Utils.findRequiredViewAsType(source, R.id.tv_tail_money, "field 'tv_tail_money'", TextView.class);
        target.tv_tail_money_time = Utils.findRequiredViewAsType(source, R.id.tv_tail_money_time, "field 'tv_tail_money_time'", TextView.class);
        // Group is also a ConstraintLayout helper. It only bundles referenced view ids for
        // visibility changes, so changing this field's visibility affects the views it references,
        // not a container.
        target.layout_pre_sale_goods_tail_money = Utils.findRequiredViewAsType(source, R.id.layout_pre_sale_goods_tail_money, "field 'layout_pre_sale_goods_tail_money'", Group.class);
        target.tv_pre_sale_goods_delivery_time = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_goods_delivery_time, "field 'tv_pre_sale_goods_delivery_time'", TextView.class);
        target.tv_deliver_tip = Utils.findRequiredViewAsType(source, R.id.tv_deliver_tip, "field 'tv_deliver_tip'", TextView.class);
        // From here on, several sections pair an untyped container lookup with typed TextView
        // lookups for its contents. The fragment can toggle the container as a View and set text
        // on the children.
        target.linearlayout_discount = Utils.findRequiredView(source, R.id.linearlayout_discount, "field 'linearlayout_discount'");
        target.fragment_promotion_info = Utils.findRequiredView(source, R.id.fragment_promotion_info, "field 'fragment_promotion_info'");
        target.textView_activity_name = Utils.findRequiredViewAsType(source, R.id.textView_activity_name, "field 'textView_activity_name'", TextView.class);
        target.textView_activity_discount = Utils.findRequiredViewAsType(source, R.id.textView_activity_discount, "field 'textView_activity_discount'", TextView.class);
        target.textView_activity_starttime = Utils.findRequiredViewAsType(source, R.id.textView_activity_starttime, "field 'textView_activity_starttime'", TextView.class);
        target.linearlayout_activity_countdown = Utils.findRequiredView(source, R.id.linearlayout_activity_countdown, "field 'linearlayout_activity_countdown'");
        // The second CountdownView binding. mCvCountdownViewTestHasBg, this one and
        // spellCountdownView further down are separate instances, each at its own required id.
        target.view_activity_countdown = Utils.findRequiredViewAsType(source, R.id.view_activity_countdown, "field 'view_activity_countdown'", CountdownView.class);
        // An untyped container followed by its typed message text, the same pairing pattern as
        // above.
        target.ll_member_price = Utils.findRequiredView(source, R.id.ll_member_price, "field 'll_member_price'");
        target.tv_member_price_message = Utils.findRequiredViewAsType(source, R.id.tv_member_price_message, "field 'tv_member_price_message'", TextView.class);
        target.ll_full_cut = Utils.findRequiredView(source, R.id.ll_full_cut, "field 'll_full_cut'");
        target.tv_reduce_cash = Utils.findRequiredViewAsType(source, R.id.tv_reduce_cash, "field 'tv_reduce_cash'", TextView.class);
        target.ll_fullcut_layout = Utils.findRequiredView(source, R.id.ll_fullcut_layout, "field 'll_fullcut_layout'");
        target.tv_fullcut_message = Utils.findRequiredViewAsType(source, R.id.tv_fullcut_message, "field 'tv_fullcut_message'", TextView.class);
        target.tv_freight_free = Utils.findRequiredViewAsType(source, R.id.tv_freight_free, "field 'tv_freight_free'", TextView.class);
        target.tv_gift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tv_gift'", TextView.class);
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        // tvDuration is bound from an id that differs from its field name. Searching the layout
        // for the field name will not find it.
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_video_duration, "field 'tvDuration'", TextView.class);
        target.tv_cash_back = Utils.findRequiredViewAsType(source, R.id.tv_cash_back, "field 'tv_cash_back'", TextView.class);
        // An untyped divider lookup. Its class can change freely in the layout.
        target.fragment_goods_item_spec_divider = Utils.findRequiredView(source, R.id.fragment_goods_item_spec_divider, "field 'fragment_goods_item_spec_divider'");
        // The virtual goods block is bound as untyped containers plus TextViews. The flag views
        // below it are untyped too, so they can be any view class.
        target.fragment_goods_virtual_layout = Utils.findRequiredView(source, R.id.fragment_goods_virtual_layout, "field 'fragment_goods_virtual_layout'");
        target.fragment_goods_virtual_valid_period_type_layout = Utils.findRequiredView(source, R.id.fragment_goods_virtual_valid_period_type_layout, "field 'fragment_goods_virtual_valid_period_type_layout'");
        target.ll_virtual_start_use = Utils.findRequiredView(source, R.id.ll_virtual_start_use, "field 'll_virtual_start_use'");
        target.tv_virtual_start_use = Utils.findRequiredViewAsType(source, R.id.tv_virtual_start_use, "field 'tv_virtual_start_use'", TextView.class);
        target.fragment_goods_virtual_valid_period_type = Utils.findRequiredViewAsType(source, R.id.fragment_goods_virtual_valid_period_type, "field 'fragment_goods_virtual_valid_period_type'", TextView.class);
        target.fragment_goods_virtual_use_limit_layout = Utils.findRequiredView(source, R.id.fragment_goods_virtual_use_limit_layout, "field 'fragment_goods_virtual_use_limit_layout'");
        // These three are untyped lookups. The fragment can only treat them as View unless it
        // casts them itself.
        target.view_no_appointment = Utils.findRequiredView(source, R.id.view_no_appointment, "field 'view_no_appointment'");
        target.view_holidays_available = Utils.findRequiredView(source, R.id.view_holidays_available, "field 'view_holidays_available'");
        target.view_expired_refund = Utils.findRequiredView(source, R.id.view_expired_refund, "field 'view_expired_refund'");
        // FlowLayout is the app's own view class. Children added to it at runtime are not bound
        // here, only the container itself.
        target.flowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flowLayoutTag, "field 'flowLayoutTag'", FlowLayout.class);
        target.textViewSetMealTip = Utils.findRequiredViewAsType(source, R.id.textViewSetMealTip, "field 'textViewSetMealTip'", TextView.class);
        target.textViewMembershipPriceTip = Utils.findRequiredViewAsType(source, R.id.textViewMembershipPriceTip, "field 'textViewMembershipPriceTip'", TextView.class);
        // The store info container is untyped, while its name and address children are TextViews
        // bound from ids that differ from their field names.
        target.storeInfoLayout = Utils.findRequiredView(source, R.id.fragment_goods_store_info_layout, "field 'storeInfoLayout'");
        target.storeInfoName = Utils.findRequiredViewAsType(source, R.id.fragment_goods_store_tv_name, "field 'storeInfoName'", TextView.class);
        target.storeInfoAddress = Utils.findRequiredViewAsType(source, R.id.fragment_goods_store_tv_address, "field 'storeInfoAddress'", TextView.class);
        // memberCardOpenTextView and memberCardOpenTv are two different TextViews from two
        // different ids, despite their similar field names.
        target.memberCardOpenLayout = Utils.findRequiredView(source, R.id.memberCardOpenLayout, "field 'memberCardOpenLayout'");
        target.memberCardOpenTextView = Utils.findRequiredViewAsType(source, R.id.memberCardOpenTextView, "field 'memberCardOpenTextView'", TextView.class);
        target.memberCardOpenTv = Utils.findRequiredViewAsType(source, R.id.tv_member_card_open, "field 'memberCardOpenTv'", TextView.class);
        // Two separate RecyclerViews come from the top and bottom template ids. Each needs its own
        // layout manager and adapter from the fragment.
        target.goodsTemplateTop = Utils.findRequiredViewAsType(source, R.id.rv_goods_template_top, "field 'goodsTemplateTop'", RecyclerView.class);
        target.goodsTemplateBottom = Utils.findRequiredViewAsType(source, R.id.rv_goods_template_bottom, "field 'goodsTemplateBottom'", RecyclerView.class);
        // The limit block and the half-price block below follow the same pattern: an untyped
        // layout, a title TextView and a message TextView, each id required.
        target.limitLayout = Utils.findRequiredView(source, R.id.ll_limit_layout, "field 'limitLayout'");
        target.tvLimitTitle = Utils.findRequiredViewAsType(source, R.id.tv_limit_title, "field 'tvLimitTitle'", TextView.class);
        target.tvLimitMessage = Utils.findRequiredViewAsType(source, R.id.tv_limit_message, "field 'tvLimitMessage'", TextView.class);
        target.halfPriceLayout = Utils.findRequiredView(source, R.id.ll_half_price_layout, "field 'halfPriceLayout'");
        target.tvHalfPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_half_price_title, "field 'tvHalfPriceTitle'", TextView.class);
        target.tvHalfPriceMessage = Utils.findRequiredViewAsType(source, R.id.tv_half_price_message, "field 'tvHalfPriceMessage'", TextView.class);
        // The package box block is bound as an untyped container, an untyped title decoration, a
        // TextView for "show more", a RecyclerView and three price TextViews. Removing any of them
        // from the layout breaks the binding.
        target.packageBoxLayout = Utils.findRequiredView(source, R.id.fragment_goods_package_box, "field 'packageBoxLayout'");
        target.packageBoxViewLeft = Utils.findRequiredView(source, R.id.view_package_box_title_left, "field 'packageBoxViewLeft'");
        target.packageBoxShowMore = Utils.findRequiredViewAsType(source, R.id.tv_package_box_show_more, "field 'packageBoxShowMore'", TextView.class);
        target.packageBoxRv = Utils.findRequiredViewAsType(source, R.id.recyclerView_package_box, "field 'packageBoxRv'", RecyclerView.class);
        target.packageBoxTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_package_box_price, "field 'packageBoxTvPrice'", TextView.class);
        target.packageBoxTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_package_box_price_old, "field 'packageBoxTvPriceOld'", TextView.class);
        target.packageBoxTvPriceSave = Utils.findRequiredViewAsType(source, R.id.tv_package_box_price_save, "field 'packageBoxTvPriceSave'", TextView.class);
        // The spell countdown area: an untyped container, its CountdownView, and TextViews for the
        // number and prices. The market price text is a separate TextView, so any styling of it is
        // applied by the fragment, not here.
        target.spellInfoLayout = Utils.findRequiredView(source, R.id.fragment_goods_spell_group_layout_countdown, "field 'spellInfoLayout'");
        target.spellCountdownView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_spell_group_cdv, "field 'spellCountdownView'", CountdownView.class);
        target.spellTvNum = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_spell_tv_num, "field 'spellTvNum'", TextView.class);
        target.spellTvPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_spell_tv_price, "field 'spellTvPrice'", TextView.class);
        target.spellTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.fragment_goods_index_spell_tv_market_price, "field 'spellTvMarketPrice'", TextView.class);
        // The old and new pairing is an untyped container with a typed ImageView and TextView.
        // Only these typed children can be changed without a cast.
        target.spellOldAndNewLayout = Utils.findRequiredView(source, R.id.spell_old_and_new_space_layout, "field 'spellOldAndNewLayout'");
        target.spellOldAndNewIv = Utils.findRequiredViewAsType(source, R.id.spell_old_and_new_iv, "field 'spellOldAndNewIv'", ImageView.class);
        target.spellOldAndNewTv = Utils.findRequiredViewAsType(source, R.id.spell_old_and_new_tv_one, "field 'spellOldAndNewTv'", TextView.class);
        // The groupon detail container and its title row are untyped. The list inside is typed as
        // the app's GrouponAutosScrollView on the next lookups.
        target.mGroupOnLayout = Utils.findRequiredView(source, R.id.fragment_goods_groupon_detail, "field 'mGroupOnLayout'");
        target.mGroupOnLinearLayout = Utils.findRequiredView(source, R.id.fragment_goods_groupon_detail_titleLayout, "field 'mGroupOnLinearLayout'");
        // The custom class must be declared at this id. A plain RecyclerView there would fail the
        // cast, even though the field name suggests a recycler.
        target.mGroupOnRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_goods_groupon_recyclerView, "field 'mGroupOnRecycler'", GrouponAutosScrollView.class);
        target.spellActivityListViewTip = Utils.findRequiredView(source, R.id.spell_activity_list_view_title, "field 'spellActivityListViewTip'");
        // The bargain section starts with three untyped containers. Their class does not matter to
        // the binding, only that the ids exist.
        target.ll_plat_bargain = Utils.findRequiredView(source, R.id.ll_plat_bargain, "field 'll_plat_bargain'");
        target.ll_plat_bargain_rule = Utils.findRequiredView(source, R.id.ll_plat_bargain_rule, "field 'll_plat_bargain_rule'");
        target.ll_plat_bargain_help = Utils.findRequiredView(source, R.id.ll_plat_bargain_help, "field 'll_plat_bargain_help'");
        // ll_user_info and ll_user_info_view are distinct ids bound to distinct fields. Both are
        // required.
        target.ll_user_info = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info'");
        target.ll_user_info_view = Utils.findRequiredView(source, R.id.ll_user_info_view, "field 'll_user_info_view'");
        target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
        target.img_headimg = Utils.findRequiredViewAsType(source, R.id.img_headimg, "field 'img_headimg'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_now_price = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tv_now_price'", TextView.class);
        target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
        // The last lookup. Reaching the end means every lookup above succeeded, so the fragment's
        // bound fields are all non-null when the constructor returns.
        target.tv_join_num = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tv_join_num'", TextView.class);
    }

    /**
     * Must be called at most once per binder. It can run only after the constructor completed,
     * because a constructor that throws returns no binder.
     */
    @Override
    public void unbind() {
        // Read into a local first, so the field can be cleared before the view fields are nulled,
        // while the local keeps access to the fragment.
        GoodsIndexFragment target = this.target;
        // On a second call the field is already null, so it throws instead of silently doing
        // nothing. For example, bind, then unbind, then unbind again: the first call clears the
        // field, and the second throws with this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binder itself keeps no reference to the
        // fragment once unbind has started.
        this.target = null;

        // Sets back to null the same fields the constructor assigned, in the same order. The
        // fragment then keeps no references into this view tree through them. After this, any
        // fragment code that reads one of these fields without a null check throws
        // NullPointerException.
        target.mSlideLayout = null;
        target.mGoUp = null;
        target.goods_button_name = null;
        target.mScrollView = null;
        target.tv_goods_detail = null;
        target.tv_goods_config = null;
        target.videoShowButton = null;
        target.mGoodsName = null;
        target.mGoodsDescription = null;
        target.mGoodsPrice = null;
        target.mGoodEvaluateNumber = null;
        target.mGoodsMarketPrice = null;
        target.mGoodsSaleNumber = null;
        target.mGoodsBonusLayout = null;
        target.bonus_tag_one = null;
        target.bonus_tag_two = null;
        target.mGoodsStepPrice = null;
        target.mGoodsSpecLayout = null;
        target.mGoodsSpecTitle = null;
        target.mGoodsSpecList = null;
        target.mGoodsRegionLayout = null;
        target.mGoodsRegion = null;
        target.mGoodsFreightTitle = null;
        target.mGoodsGiftLayout = null;
        target.mGoodsPickUp = null;
        target.mGoodsPickUpLayout = null;
        target.fragment_goods_shipperlayout = null;
        target.goods_img_shipper_image = null;
        target.goods_tv_shipper = null;
        target.mRecyclerView = null;
        target.mGoodsCommentLayout = null;
        target.mGoodsCommentCount = null;
        target.mGoodsCommentUserPhoto = null;
        target.mGoodsCommentUserName = null;
        target.mGoodsCommentUserRank = null;
        target.mGoodsCommentContent = null;
        target.mGoodsCommentTime = null;
        target.mGoodsCommentCheckMore = null;
        target.fragment_goods_comment_arrow = null;
        // The shop views are released the same way as the rest. Nulling a field does not change
        // the view's state or detach it from its parent; it only drops the fragment's reference.
        target.mShopLayout = null;
        target.mShopLogo = null;
        target.mShopName = null;
        target.mShopType = null;
        target.mShopLogisticsScore = null;
        target.mShopDescScore = null;
        target.mShopGoodsCount = null;
        target.mShopGoodsLayout = null;
        target.mShopCollectCount = null;
        target.mShopServiceScore = null;
        target.mShopSendScore = null;
        target.mShopCollectButton = null;
        target.mShopEnterButton = null;
        target.mIcShopCollection = null;
        target.mIcShopCollectionTip = null;
        target.mShareButton = null;
        target.mShopFansLayout = null;
        target.fansLineView = null;
        target.mCountDown = null;
        target.mPriceLayout = null;
        target.mCvCountdownViewTestHasBg = null;
        target.mGroupBuyPrice = null;
        target.bargainTvStartPriceTip = null;
        target.bargainTvStartPriceUnit = null;
        target.mGroupBuyMarketPrice = null;
        target.mGroupBuySaleCount = null;
        target.mViewGrouponRules = null;
        target.banner = null;
        target.fragment_goods_shop_info_layout = null;
        target.contractListLayout = null;
        target.mContractListRecyclerView = null;
        target.layout_fragment_goods_item = null;
        target.layout_fragment_goods_disable_layout = null;
        target.fragment_goods_mix_layout = null;
        target.fragment_goods_mix_textView = null;
        target.topView = null;
        target.topGap = null;
        target.topSaleTextView = null;
        target.topCollectTextView = null;
        target.pageGridView = null;
        target.linearlayout_countdown = null;
        target.fragment_group_buy_tip = null;
        target.fragment_group_buy_market_price_prefix = null;
        target.relativeLayoutLeftInfo = null;
        target.fragment_goods_price_tip = null;
        target.layout_fragment_goods_pre_sale = null;
        target.fragment_goods_pre_sale_iv_bg = null;
        // The Guideline and Group fields are nulled like the others. They are views in the
        // hierarchy, so leaving them set would still keep the tree reachable from the fragment.
        target.guide_one = null;
        target.guide_two = null;
        target.fragment_goods_pre_sale_tv_deposit = null;
        target.tv_tail_money = null;
        target.tv_tail_money_time = null;
        target.layout_pre_sale_goods_tail_money = null;
        target.tv_pre_sale_goods_delivery_time = null;
        target.tv_deliver_tip = null;
        target.linearlayout_discount = null;
        target.fragment_promotion_info = null;
        target.textView_activity_name = null;
        target.textView_activity_discount = null;
        target.textView_activity_starttime = null;
        target.linearlayout_activity_countdown = null;
        target.view_activity_countdown = null;
        target.ll_member_price = null;
        target.tv_member_price_message = null;
        target.ll_full_cut = null;
        target.tv_reduce_cash = null;
        target.ll_fullcut_layout = null;
        target.tv_fullcut_message = null;
        target.tv_freight_free = null;
        target.tv_gift = null;
        target.tv_integral = null;
        target.tvDuration = null;
        target.tv_cash_back = null;
        target.fragment_goods_item_spec_divider = null;
        target.fragment_goods_virtual_layout = null;
        target.fragment_goods_virtual_valid_period_type_layout = null;
        target.ll_virtual_start_use = null;
        target.tv_virtual_start_use = null;
        target.fragment_goods_virtual_valid_period_type = null;
        target.fragment_goods_virtual_use_limit_layout = null;
        target.view_no_appointment = null;
        target.view_holidays_available = null;
        target.view_expired_refund = null;
        target.flowLayoutTag = null;
        target.textViewSetMealTip = null;
        target.textViewMembershipPriceTip = null;
        target.storeInfoLayout = null;
        target.storeInfoName = null;
        target.storeInfoAddress = null;
        target.memberCardOpenLayout = null;
        target.memberCardOpenTextView = null;
        target.memberCardOpenTv = null;
        // The RecyclerView fields are nulled, but their adapters are not touched. Any adapter the
        // fragment also stores elsewhere stays reachable through that other reference.
        target.goodsTemplateTop = null;
        target.goodsTemplateBottom = null;
        target.limitLayout = null;
        target.tvLimitTitle = null;
        target.tvLimitMessage = null;
        target.halfPriceLayout = null;
        target.tvHalfPriceTitle = null;
        target.tvHalfPriceMessage = null;
        target.packageBoxLayout = null;
        target.packageBoxViewLeft = null;
        target.packageBoxShowMore = null;
        target.packageBoxRv = null;
        target.packageBoxTvPrice = null;
        target.packageBoxTvPriceOld = null;
        target.packageBoxTvPriceSave = null;
        target.spellInfoLayout = null;
        target.spellCountdownView = null;
        target.spellTvNum = null;
        target.spellTvPrice = null;
        target.spellTvMarketPrice = null;
        target.spellOldAndNewLayout = null;
        target.spellOldAndNewIv = null;
        target.spellOldAndNewTv = null;
        target.mGroupOnLayout = null;
        target.mGroupOnLinearLayout = null;
        target.mGroupOnRecycler = null;
        target.spellActivityListViewTip = null;
        target.ll_plat_bargain = null;
        target.ll_plat_bargain_rule = null;
        target.ll_plat_bargain_help = null;
        target.ll_user_info = null;
        target.ll_user_info_view = null;
        target.tv_join = null;
        target.img_headimg = null;
        target.tv_user_name = null;
        target.tv_now_price = null;
        target.tv_stock = null;
        // Matches the last lookup in the constructor. A field added to the constructor needs a
        // matching line here too, or unbind would leave that view referenced.
        target.tv_join_num = null;
    }
}
