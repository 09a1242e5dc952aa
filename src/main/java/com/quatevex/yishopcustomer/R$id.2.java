package com.quatevex.yishopcustomer;

// View identifier constants used by the goods, index, group buy, integral,
// invoice, login, message and order screens.
public final class R$id {
    /**
     * Each value is a static final int set from a constant, so the Java compiler copies the number
     * into every class that reads it, and these fields can serve as switch case labels. A class
     * compiled against an older set of values keeps the old numbers until it is recompiled as
     * well.
     */
    public static final int fragment_goods_index_spell_tv_price_unit=0x7f0a0460;

    public static final int fragment_goods_index_video_duration=0x7f0a0461;

    public static final int fragment_goods_index_video_show=0x7f0a0462;

    public static final int fragment_goods_item_spec_divider=0x7f0a0463;

    /**
     * fragment_goods_list_compositeTextView (0x7f0a0464) and compositeWrapperRelativeLayout
     * (0x7f0a0465) come before composite_sortImageView (0x7f0a0466). This is because 'T' and 'W'
     * sort before '_'.
     */
    public static final int fragment_goods_list_compositeTextView=0x7f0a0464;

    public static final int fragment_goods_list_compositeWrapperRelativeLayout=0x7f0a0465;

    public static final int fragment_goods_list_composite_sortImageView=0x7f0a0466;

    /**
     * The _top variant is a separate id one above its base name (0x7f0a0467 after 0x7f0a0466).
     * Code that handles both sort arrows has to use both constants.
     */
    public static final int fragment_goods_list_composite_sortImageView_top=0x7f0a0467;

    public static final int fragment_goods_list_evaluateTextView=0x7f0a0468;

    public static final int fragment_goods_list_evaluateWrapperRelativeLayout=0x7f0a0469;

    public static final int fragment_goods_list_filterImageView=0x7f0a046a;

    public static final int fragment_goods_list_filterTextView=0x7f0a046b;

    public static final int fragment_goods_list_filterWrapperRelativeLayout=0x7f0a046c;

    public static final int fragment_goods_list_goods_package=0x7f0a046d;

    public static final int fragment_goods_list_goods_type=0x7f0a046e;

    public static final int fragment_goods_list_grid_layout=0x7f0a046f;

    /**
     * Worked order: goodsAllPriceTextView is 0x7f0a0470 and goodsImageView is 0x7f0a0471, because
     * "goodsA" sorts before "goodsI".
     */
    public static final int fragment_goods_list_item_goodsAllPriceTextView=0x7f0a0470;

    public static final int fragment_goods_list_item_goodsImageView=0x7f0a0471;

    public static final int fragment_goods_list_item_goodsNameTextView=0x7f0a0472;

    public static final int fragment_goods_list_item_goodsPriceTextView=0x7f0a0473;

    public static final int fragment_goods_list_item_imageView=0x7f0a0474;

    public static final int fragment_goods_list_item_layout=0x7f0a0475;

    public static final int fragment_goods_list_item_memberPriceTipView=0x7f0a0476;

    public static final int fragment_goods_list_item_minusImageView=0x7f0a0477;

    public static final int fragment_goods_list_item_saleLabelTextView=0x7f0a0478;

    public static final int fragment_goods_list_item_saleTextView=0x7f0a0479;

    public static final int fragment_goods_list_item_seller_all_goodsImageView=0x7f0a047a;

    public static final int fragment_goods_list_releaseRelativeLayout=0x7f0a047b;

    public static final int fragment_goods_list_releaseTextView=0x7f0a047c;

    public static final int fragment_goods_list_salesRelativeLayout=0x7f0a047d;

    public static final int fragment_goods_list_salesTextView=0x7f0a047e;

    public static final int fragment_goods_list_shadowView=0x7f0a047f;

    public static final int fragment_goods_list_shop_name_text_view=0x7f0a0480;

    public static final int fragment_goods_list_sortImageView=0x7f0a0481;

    public static final int fragment_goods_list_sortImageView_top=0x7f0a0482;

    public static final int fragment_goods_list_sortRecyclerView=0x7f0a0483;

    public static final int fragment_goods_list_sortTextView=0x7f0a0484;

    public static final int fragment_goods_list_sortWrapperRelativeLayout=0x7f0a0485;

    public static final int fragment_goods_list_tip_image_view=0x7f0a0486;

    public static final int fragment_goods_list_topWrapperRelativeLayout=0x7f0a0487;

    public static final int fragment_goods_market_price=0x7f0a0488;

    public static final int fragment_goods_mix_layout=0x7f0a0489;

    public static final int fragment_goods_mix_textView=0x7f0a048a;

    public static final int fragment_goods_name=0x7f0a048b;

    public static final int fragment_goods_normal_info_layout=0x7f0a048c;

    public static final int fragment_goods_original_thumb=0x7f0a048d;

    public static final int fragment_goods_package_box=0x7f0a048e;

    public static final int fragment_goods_pick_up=0x7f0a048f;

    public static final int fragment_goods_pick_up_title=0x7f0a0490;

    public static final int fragment_goods_pick_uplayout=0x7f0a0491;

    public static final int fragment_goods_pre_sale_iv_bg=0x7f0a0492;

    public static final int fragment_goods_pre_sale_tv_deposit=0x7f0a0493;

    public static final int fragment_goods_price=0x7f0a0494;

    public static final int fragment_goods_price_tip=0x7f0a0495;

    public static final int fragment_goods_region=0x7f0a0496;

    public static final int fragment_goods_region_layout=0x7f0a0497;

    public static final int fragment_goods_region_title=0x7f0a0498;

    public static final int fragment_goods_sale_number=0x7f0a0499;

    public static final int fragment_goods_share_codeImageView=0x7f0a049a;

    public static final int fragment_goods_share_goodsImageView=0x7f0a049b;

    public static final int fragment_goods_share_layoutSave=0x7f0a049c;

    public static final int fragment_goods_share_nameTextView=0x7f0a049d;

    public static final int fragment_goods_share_numTextView=0x7f0a049e;

    public static final int fragment_goods_share_oldPriceTextView=0x7f0a049f;

    public static final int fragment_goods_share_priceTextView=0x7f0a04a0;

    public static final int fragment_goods_shipperlayout=0x7f0a04a1;

    public static final int fragment_goods_shop_deliverySpeed_tip=0x7f0a04a2;

    public static final int fragment_goods_shop_desc_score=0x7f0a04a3;

    public static final int fragment_goods_shop_fans_layout=0x7f0a04a4;

    public static final int fragment_goods_shop_info_layout=0x7f0a04a5;

    public static final int fragment_goods_shop_logistics_score=0x7f0a04a6;

    public static final int fragment_goods_shop_logo=0x7f0a04a7;

    public static final int fragment_goods_shop_name=0x7f0a04a8;

    public static final int fragment_goods_shop_normal_info_layout=0x7f0a04a9;

    public static final int fragment_goods_shop_score_layout=0x7f0a04aa;

    public static final int fragment_goods_shop_send_score=0x7f0a04ab;

    public static final int fragment_goods_shop_service_score=0x7f0a04ac;

    public static final int fragment_goods_shop_type=0x7f0a04ad;

    public static final int fragment_goods_spec_layout=0x7f0a04ae;

    public static final int fragment_goods_spec_list=0x7f0a04af;

    public static final int fragment_goods_spec_title=0x7f0a04b0;

    public static final int fragment_goods_spell_group_cdv=0x7f0a04b1;

    public static final int fragment_goods_spell_group_layout_countdown=0x7f0a04b2;

    public static final int fragment_goods_step_price=0x7f0a04b3;

    public static final int fragment_goods_store_info_layout=0x7f0a04b4;

    public static final int fragment_goods_store_iv_logo=0x7f0a04b5;

    public static final int fragment_goods_store_tv_address=0x7f0a04b6;

    public static final int fragment_goods_store_tv_name=0x7f0a04b7;

    public static final int fragment_goods_top_collect=0x7f0a04b8;

    public static final int fragment_goods_top_sale=0x7f0a04b9;

    public static final int fragment_goods_top_view=0x7f0a04ba;

    public static final int fragment_goods_virtual_layout=0x7f0a04bb;

    public static final int fragment_goods_virtual_use_limit_layout=0x7f0a04bc;

    public static final int fragment_goods_virtual_valid_period_type=0x7f0a04bd;

    public static final int fragment_goods_virtual_valid_period_type_layout=0x7f0a04be;

    public static final int fragment_group_buy_market_price=0x7f0a04bf;

    public static final int fragment_group_buy_market_price_prefix=0x7f0a04c0;

    public static final int fragment_group_buy_sale_count=0x7f0a04c1;

    public static final int fragment_group_buy_tab=0x7f0a04c2;

    public static final int fragment_group_buy_tab_float=0x7f0a04c3;

    public static final int fragment_group_buy_tip=0x7f0a04c4;

    public static final int fragment_group_on_categray_layout=0x7f0a04c5;

    public static final int fragment_group_on_list_all_textView=0x7f0a04c6;

    public static final int fragment_group_on_list_attr_recyclerView=0x7f0a04c7;

    public static final int fragment_group_on_list_attr_relativeLayout=0x7f0a04c8;

    public static final int fragment_group_on_list_title_recyclerView=0x7f0a04c9;

    public static final int fragment_groupon_detail_image=0x7f0a04ca;

    public static final int fragment_groupon_list_active_textView=0x7f0a04cb;

    public static final int fragment_groupon_list_all_textView=0x7f0a04cc;

    public static final int fragment_groupon_list_fail_textView=0x7f0a04cd;

    public static final int fragment_groupon_list_success_textView=0x7f0a04ce;

    public static final int fragment_guide_enterButton=0x7f0a04cf;

    public static final int fragment_guide_enterImageButton=0x7f0a04d0;

    public static final int fragment_guide_enter_text_view=0x7f0a04d1;

    public static final int fragment_guide_viewPager=0x7f0a04d2;

    public static final int fragment_half_price_iv_notice=0x7f0a04d3;

    public static final int fragment_half_price_tv_cart=0x7f0a04d4;

    public static final int fragment_half_price_tv_info=0x7f0a04d5;

    public static final int fragment_half_price_tv_price=0x7f0a04d6;

    public static final int fragment_half_price_tv_price_title=0x7f0a04d7;

    public static final int fragment_id_number=0x7f0a04d8;

    public static final int fragment_identity_type=0x7f0a04d9;

    /**
     * fragment_imageView (0x7f0a04da) and fragment_imageView2 (0x7f0a04db) are unrelated ids. The
     * trailing digit does not tie the second to the first.
     */
    public static final int fragment_imageView=0x7f0a04da;

    public static final int fragment_imageView2=0x7f0a04db;

    public static final int fragment_index_ad_column_recyclerView=0x7f0a04dc;

    public static final int fragment_index_ad_column_relative_layout=0x7f0a04dd;

    public static final int fragment_index_ad_item_imageView=0x7f0a04de;

    public static final int fragment_index_ad_item_relativeLayout=0x7f0a04df;

    public static final int fragment_index_ad_title_left_line_view=0x7f0a04e0;

    public static final int fragment_index_ad_title_right_line_view=0x7f0a04e1;

    public static final int fragment_index_ad_title_textView=0x7f0a04e2;

    public static final int fragment_index_article_articleViewPager=0x7f0a04e3;

    /**
     * This name and fragment_index_article_item_textView below differ only in the case of one
     * letter, yet they are distinct ids (0x7f0a04e4 and 0x7f0a04e5). Passing one where the layout
     * uses the other finds a different view, or none. findViewById returns null when no descendant
     * carries the id.
     */
    public static final int fragment_index_article_item_TextView=0x7f0a04e4;

    public static final int fragment_index_article_item_textView=0x7f0a04e5;

    public static final int fragment_index_article_textview=0x7f0a04e6;

    public static final int fragment_index_article_title_imageView=0x7f0a04e7;

    public static final int fragment_index_article_viewPagerCoverView=0x7f0a04e8;

    public static final int fragment_index_article_wrapper_first=0x7f0a04e9;

    public static final int fragment_index_article_wrapper_second=0x7f0a04ea;

    public static final int fragment_index_blank=0x7f0a04eb;

    public static final int fragment_index_goods_allPriceTextView=0x7f0a04ec;

    public static final int fragment_index_goods_column_recyclerView=0x7f0a04ed;

    public static final int fragment_index_goods_nameTextView=0x7f0a04ee;

    public static final int fragment_index_goods_navigation_viewPager=0x7f0a04ef;

    public static final int fragment_index_goods_priceTextView=0x7f0a04f0;

    public static final int fragment_index_goods_promotion_firstGoods=0x7f0a04f1;

    public static final int fragment_index_goods_promotion_recyclerView=0x7f0a04f2;

    public static final int fragment_index_goods_promotion_secondGoods=0x7f0a04f3;

    public static final int fragment_index_goods_promotion_thirdGoods=0x7f0a04f4;

    public static final int fragment_index_goods_promotion_viewPager=0x7f0a04f5;

    public static final int fragment_index_goods_tag=0x7f0a04f6;

    public static final int fragment_index_goods_thumbImageView=0x7f0a04f7;

    public static final int fragment_index_goods_title_moreImageView=0x7f0a04f8;

    public static final int fragment_index_goods_title_moreTextView=0x7f0a04f9;

    public static final int fragment_index_goods_title_textView=0x7f0a04fa;

    public static final int fragment_index_guess_like_title_textView=0x7f0a04fb;

    public static final int fragment_index_loading_imageView=0x7f0a04fc;

    public static final int fragment_index_navigation_item_imageView=0x7f0a04fd;

    public static final int fragment_index_navigation_item_textView=0x7f0a04fe;

    public static final int fragment_index_navigation_recyclerView=0x7f0a04ff;

    public static final int fragment_index_near_shop_title_moreImageView=0x7f0a0500;

    public static final int fragment_index_near_shop_title_wrapperBorderRelativeLayout=0x7f0a0501;

    public static final int fragment_index_news_one_add_time=0x7f0a0502;

    public static final int fragment_index_news_one_click_number=0x7f0a0503;

    public static final int fragment_index_news_one_layout=0x7f0a0504;

    public static final int fragment_index_news_one_recyclerView=0x7f0a0505;

    public static final int fragment_index_news_one_thumb=0x7f0a0506;

    public static final int fragment_index_news_one_tv=0x7f0a0507;

    public static final int fragment_index_news_two_recyclerView=0x7f0a0508;

    public static final int fragment_index_notice_imageView=0x7f0a0509;

    public static final int fragment_index_serviceImageButton=0x7f0a050a;

    public static final int fragment_index_shop_list_item_RelativeLayout=0x7f0a050b;

    public static final int fragment_index_shop_list_item_addressTextView=0x7f0a050c;

    public static final int fragment_index_shop_list_item_distanceTextView=0x7f0a050d;

    public static final int fragment_index_shop_list_item_imageView=0x7f0a050e;

    public static final int fragment_index_shop_list_item_labLayout=0x7f0a050f;

    public static final int fragment_index_shop_list_item_location=0x7f0a0510;

    public static final int fragment_index_shop_list_item_nameTextView=0x7f0a0511;

    public static final int fragment_index_shop_list_item_offer_priceTextView=0x7f0a0512;

    public static final int fragment_index_shop_list_item_rankImageView=0x7f0a0513;

    public static final int fragment_index_shop_list_item_relativeLayout=0x7f0a0514;

    public static final int fragment_index_shop_list_item_saleTextView=0x7f0a0515;

    public static final int fragment_index_shop_list_item_scoreTextView=0x7f0a0516;

    public static final int fragment_index_shop_list_item_sendPriceTextView=0x7f0a0517;

    public static final int fragment_index_shop_list_item_support_shop_tip=0x7f0a0518;

    public static final int fragment_index_shop_list_recyclerView=0x7f0a0519;

    public static final int fragment_index_shop_street_recyclerView=0x7f0a051a;

    public static final int fragment_index_simple_recyclerView=0x7f0a051b;

    public static final int fragment_index_site_text=0x7f0a051c;

    public static final int fragment_index_title=0x7f0a051d;

    public static final int fragment_index_title_input_relative_layout=0x7f0a051e;

    public static final int fragment_index_title_message_badge=0x7f0a051f;

    public static final int fragment_index_title_message_topImageButton=0x7f0a0520;

    public static final int fragment_index_title_root_layout=0x7f0a0521;

    public static final int fragment_index_title_scan_topImageButton=0x7f0a0522;

    public static final int fragment_index_title_site=0x7f0a0523;

    public static final int fragment_index_videoView=0x7f0a0524;

    public static final int fragment_index_video_recyclerView=0x7f0a0525;

    /**
     * fragment_index_video_relativeLayout (0x7f0a0526) and fragment_index_video_relative_layout
     * (0x7f0a0527) are two different ids. A lookup must use the exact spelling the layout
     * declares.
     */
    public static final int fragment_index_video_relativeLayout=0x7f0a0526;

    public static final int fragment_index_video_relative_layout=0x7f0a0527;

    public static final int fragment_integral_sort_default=0x7f0a0528;

    public static final int fragment_integral_sort_default_textview=0x7f0a0529;

    public static final int fragment_integral_sort_exchange_amount=0x7f0a052a;

    public static final int fragment_integral_sort_exchange_amount_imageview=0x7f0a052b;

    /**
     * In the integral sort block, each criterion has a wrapper, a textview and two image views,
     * one plain and one _top. Their values are consecutive only because the names share a prefix,
     * not because they are grouped on purpose.
     */
    public static final int fragment_integral_sort_exchange_amount_imageview_top=0x7f0a052c;

    public static final int fragment_integral_sort_exchange_amount_textView=0x7f0a052d;

    public static final int fragment_integral_sort_integral_value=0x7f0a052e;

    public static final int fragment_integral_sort_integral_value_imageview=0x7f0a052f;

    public static final int fragment_integral_sort_integral_value_imageview_top=0x7f0a0530;

    public static final int fragment_integral_sort_integral_value_textview=0x7f0a0531;

    public static final int fragment_integral_sort_shelf_time=0x7f0a0532;

    public static final int fragment_integral_sort_shelf_time_imageview=0x7f0a0533;

    public static final int fragment_integral_sort_shelf_time_imageview_top=0x7f0a0534;

    public static final int fragment_integral_sort_shelf_time_textview=0x7f0a0535;

    public static final int fragment_inventory_no_login_TextView=0x7f0a0536;

    public static final int fragment_invoice_goods_closeImageView=0x7f0a0537;

    public static final int fragment_invoice_info_buttonWrapperRelativeLayout=0x7f0a0538;

    public static final int fragment_invoice_info_checkbox_textView=0x7f0a0539;

    public static final int fragment_invoice_info_checkbox_wrapperRelativelayout=0x7f0a053a;

    public static final int fragment_invoice_info_company_editText=0x7f0a053b;

    public static final int fragment_invoice_info_goods_imageView=0x7f0a053c;

    public static final int fragment_invoice_info_goods_nameTextView=0x7f0a053d;

    public static final int fragment_invoice_info_goods_shopNameTextView=0x7f0a053e;

    public static final int fragment_invoice_info_shopLabelTextView=0x7f0a053f;

    public static final int fragment_invoice_info_title_textView=0x7f0a0540;

    public static final int fragment_invoice_info_type_textView=0x7f0a0541;

    public static final int fragment_invoice_info_vat_label_editText=0x7f0a0542;

    public static final int fragment_invoice_info_vat_label_starTextView=0x7f0a0543;

    public static final int fragment_invoice_info_vat_label_textView=0x7f0a0544;

    public static final int fragment_linearlayout_gift_card_number=0x7f0a0545;

    public static final int fragment_listView_breadCrumbLayout=0x7f0a0546;

    public static final int fragment_listView_listView=0x7f0a0547;

    public static final int fragment_login_action_button=0x7f0a0548;

    public static final int fragment_login_background=0x7f0a0549;

    public static final int fragment_login_background_relativeLayout=0x7f0a054a;

    public static final int fragment_login_binding_desc=0x7f0a054b;

    public static final int fragment_login_binding_relativelayout=0x7f0a054c;

    public static final int fragment_login_binding_title=0x7f0a054d;

    public static final int fragment_login_binding_verify_code_editText=0x7f0a054e;

    public static final int fragment_login_block=0x7f0a054f;

    public static final int fragment_login_button_face=0x7f0a0550;

    public static final int fragment_login_button_one=0x7f0a0551;

    public static final int fragment_login_button_qq=0x7f0a0552;

    public static final int fragment_login_button_sina=0x7f0a0553;

    public static final int fragment_login_button_two=0x7f0a0554;

    public static final int fragment_login_button_weixin=0x7f0a0555;

    public static final int fragment_login_by_otherWay_button=0x7f0a0556;

    public static final int fragment_login_by_weixin_button=0x7f0a0557;

    public static final int fragment_login_by_weixin_logo=0x7f0a0558;

    public static final int fragment_login_by_weixin_tip=0x7f0a0559;

    public static final int fragment_login_find_password_button=0x7f0a055a;

    public static final int fragment_login_function_layout=0x7f0a055b;

    public static final int fragment_login_home_buttion=0x7f0a055c;

    public static final int fragment_login_logo=0x7f0a055d;

    public static final int fragment_login_password=0x7f0a055e;

    /**
     * fragment_login_password_TextView (0x7f0a055f) sorts before
     * fragment_login_password_captcha_edittext (0x7f0a0560) because 'T' sorts before 'c'.
     */
    public static final int fragment_login_password_TextView=0x7f0a055f;

    public static final int fragment_login_password_captcha_edittext=0x7f0a0560;

    public static final int fragment_login_password_captcha_layout=0x7f0a0561;

    public static final int fragment_login_password_login_captcha=0x7f0a0562;

    public static final int fragment_login_password_phone=0x7f0a0563;

    public static final int fragment_login_register_button=0x7f0a0564;

    /**
     * fragment_login_register_button2 is its own id, separate from fragment_login_register_button.
     * Handlers that should react to either must list both.
     */
    public static final int fragment_login_register_button2=0x7f0a0565;

    public static final int fragment_login_relativelayout_password=0x7f0a0566;

    public static final int fragment_login_relativelayout_phone=0x7f0a0567;

    public static final int fragment_login_username=0x7f0a0568;

    public static final int fragment_login_username_TextView=0x7f0a0569;

    /**
     * fragment_login_username_TextView_phone and fragment_login_username_phone are different ids,
     * even though both names end in _phone.
     */
    public static final int fragment_login_username_TextView_phone=0x7f0a056a;

    public static final int fragment_login_username_phone=0x7f0a056b;

    public static final int fragment_message_control_tv_checkAll=0x7f0a056c;

    public static final int fragment_message_control_tv_delete=0x7f0a056d;

    public static final int fragment_message_control_tv_read=0x7f0a056e;

    public static final int fragment_message_iv_selectAll=0x7f0a056f;

    public static final int fragment_multistore_index_arrowDownIv=0x7f0a0570;

    public static final int fragment_multistore_index_locationIv=0x7f0a0571;

    public static final int fragment_multistore_index_storeNameTextView=0x7f0a0572;

    public static final int fragment_name=0x7f0a0573;

    public static final int fragment_order_detail_add_time_textView=0x7f0a0574;

    public static final int fragment_order_detail_address=0x7f0a0575;

    public static final int fragment_order_detail_backMoney=0x7f0a0576;

    public static final int fragment_order_detail_barcode=0x7f0a0577;

    public static final int fragment_order_detail_button_layout=0x7f0a0578;

    /**
     * fragment_order_detail_confirm_time and fragment_order_detail_confirm_time_textView are
     * separate ids. A lookup of one never returns the view tagged with the other.
     */
    public static final int fragment_order_detail_confirm_time=0x7f0a0579;

    public static final int fragment_order_detail_confirm_time_textView=0x7f0a057a;

    public static final int fragment_order_detail_consignee=0x7f0a057b;

    public static final int fragment_order_detail_copy=0x7f0a057c;

    public static final int fragment_order_detail_deliveryName=0x7f0a057d;

    public static final int fragment_order_detail_delivery_time_textView=0x7f0a057e;

    public static final int fragment_order_detail_goodsImg=0x7f0a057f;

    public static final int fragment_order_detail_goods_layout=0x7f0a0580;

    public static final int fragment_order_detail_goods_name=0x7f0a0581;

    public static final int fragment_order_detail_goods_number=0x7f0a0582;

    public static final int fragment_order_detail_goods_price=0x7f0a0583;

    public static final int fragment_order_detail_goods_status=0x7f0a0584;

    public static final int fragment_order_detail_icon_locate=0x7f0a0585;

    public static final int fragment_order_detail_invoice_textView=0x7f0a0586;

    /**
     * The order_sn group holds three ids: order_sn, order_sn_layout and order_sn_textView. Each
     * must match the id used in the layout it is looked up in.
     */
    public static final int fragment_order_detail_order_sn=0x7f0a0587;

    public static final int fragment_order_detail_order_sn_layout=0x7f0a0588;

    public static final int fragment_order_detail_order_sn_textView=0x7f0a0589;

    public static final int fragment_order_detail_pay_sn_textView=0x7f0a058a;

    public static final int fragment_order_detail_pay_time_textView=0x7f0a058b;

    public static final int fragment_order_detail_pay_type_textView=0x7f0a058c;

    public static final int fragment_order_detail_payment=0x7f0a058d;

    public static final int fragment_order_detail_pickup_time=0x7f0a058e;

    public static final int fragment_order_detail_postscript_textView=0x7f0a058f;

    public static final int fragment_order_detail_qrcode=0x7f0a0590;

    public static final int fragment_order_detail_shipping_time_textView=0x7f0a0591;

    public static final int fragment_order_detail_spec_info=0x7f0a0592;

    public static final int fragment_order_detail_tel=0x7f0a0593;

    public static final int fragment_order_detail_title=0x7f0a0594;

    public static final int fragment_order_detail_title_express_sn=0x7f0a0595;

    public static final int fragment_order_detail_validity_period=0x7f0a0596;

    public static final int fragment_order_detail_voucher=0x7f0a0597;

}
