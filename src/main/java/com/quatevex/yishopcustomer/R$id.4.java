package com.quatevex.yishopcustomer;

/**
 * Each field holds an Android resource id that must match the resource table packaged with the
 * app. Views are looked up by these values, so a hand-edited value points at the wrong view or at
 * none. The fields are static final int constants, so Java copies their values into every class
 * that references them when that class is compiled. Changing a value here does not update classes
 * that are already compiled.
 */
public final class R$id {
  /**
   * Android packs a resource id as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
   * For 0x7f0a086e the package is 0x7f, the app's own package, the type is 0x0a and the entry is
   * 0x086e (2158). Every field in this class shares the 0x7f0a prefix, so only the entry part
   * differs.
   */
  public static final int item_user_info_title_relativalayout = 0x7f0a086e;

  /**
   * Values rise by exactly one from field to field (0x7f0a086e, 0x7f0a086f, 0x7f0a0870, ...) with
   * no gaps. No two fields here share a value, so an id identifies one name unambiguously.
   */
  public static final int item_user_info_username_relativalayout = 0x7f0a086f;

  public static final int item_user_info_username_textView = 0x7f0a0870;

  public static final int item_virtual_shop_list_goods_name = 0x7f0a0871;

  public static final int item_virtual_shop_list_goods_price = 0x7f0a0872;

  public static final int item_virtual_shop_list_layout = 0x7f0a0873;

  public static final int item_virtual_shop_list_sale = 0x7f0a0874;

  public static final int item_virtual_shop_list_shop_address = 0x7f0a0875;

  public static final int item_virtual_shop_list_shop_location = 0x7f0a0876;

  public static final int item_virtual_shop_list_shop_logo = 0x7f0a0877;

  public static final int item_virtual_shop_list_shop_name = 0x7f0a0878;

  public static final int item_virtual_shop_list_shop_rank = 0x7f0a0879;

  public static final int item_virtual_shop_list_shop_rank_icon = 0x7f0a087a;

  public static final int item_virtual_shop_list_shop_rate_layout = 0x7f0a087b;

  /**
   * Names are ordered by raw character code, not case-insensitively. Uppercase letters sort before
   * the underscore, so ivLayout (0x7f0a087c) comes before iv_action (0x7f0a0880). Anything that
   * expects alphabetical order in the everyday sense will not match this sequence.
   */
  public static final int ivLayout = 0x7f0a087c;

  public static final int ivRightArrow = 0x7f0a087d;

  public static final int ivSearch = 0x7f0a087e;

  public static final int ivTip = 0x7f0a087f;

  public static final int iv_action = 0x7f0a0880;

  public static final int iv_ad_title = 0x7f0a0881;

  public static final int iv_add = 0x7f0a0882;

  public static final int iv_add_tip = 0x7f0a0883;

  public static final int iv_address = 0x7f0a0884;

  public static final int iv_address_bg = 0x7f0a0885;

  public static final int iv_address_left_view = 0x7f0a0886;

  public static final int iv_address_tip = 0x7f0a0887;

  public static final int iv_alilogo = 0x7f0a0888;

  public static final int iv_alipay_checked = 0x7f0a0889;

  public static final int iv_alipay_unchecked = 0x7f0a088a;

  public static final int iv_arrow_down = 0x7f0a088b;

  public static final int iv_back = 0x7f0a088c;

  public static final int iv_banner = 0x7f0a088d;

  public static final int iv_barcode = 0x7f0a088e;

  public static final int iv_bg_cover = 0x7f0a088f;

  public static final int iv_bonus = 0x7f0a0890;

  public static final int iv_bonus_code = 0x7f0a0891;

  public static final int iv_cart_goods_tag = 0x7f0a0892;

  public static final int iv_change_facing = 0x7f0a0893;

  public static final int iv_check = 0x7f0a0894;

  public static final int iv_close = 0x7f0a0895;

  public static final int iv_collect = 0x7f0a0896;

  public static final int iv_collect_tip = 0x7f0a0897;

  public static final int iv_comment = 0x7f0a0898;

  public static final int iv_content = 0x7f0a0899;

  public static final int iv_continuity = 0x7f0a089a;

  public static final int iv_cover = 0x7f0a089b;

  public static final int iv_cover_result = 0x7f0a089c;

  public static final int iv_crop_set = 0x7f0a089d;

  public static final int iv_cumulativec = 0x7f0a089e;

  public static final int iv_delete = 0x7f0a089f;

  public static final int iv_desc_details = 0x7f0a08a0;

  public static final int iv_desp_right_arrow = 0x7f0a08a1;

  public static final int iv_discount_tip = 0x7f0a08a2;

  public static final int iv_distance_arrow_down = 0x7f0a08a3;

  public static final int iv_emoj = 0x7f0a08a4;

  public static final int iv_error = 0x7f0a08a5;

  public static final int iv_firt_note_tip = 0x7f0a08a6;

  public static final int iv_float_message = 0x7f0a08a7;

  public static final int iv_float_publish = 0x7f0a08a8;

  public static final int iv_follow = 0x7f0a08a9;

  public static final int iv_frame = 0x7f0a08aa;

  public static final int iv_gift = 0x7f0a08ab;

  public static final int iv_goods = 0x7f0a08ac;

  public static final int iv_goods_sell_out = 0x7f0a08ad;

  public static final int iv_group_on_center_line = 0x7f0a08ae;

  public static final int iv_half_price_info = 0x7f0a08af;

  public static final int iv_half_price_right = 0x7f0a08b0;

  public static final int iv_heart = 0x7f0a08b1;

  public static final int iv_ic_phone_reg = 0x7f0a08b2;

  public static final int iv_icbclogo = 0x7f0a08b3;

  public static final int iv_icbcpay_checked = 0x7f0a08b4;

  public static final int iv_icbcpay_unchecked = 0x7f0a08b5;

  public static final int iv_icon = 0x7f0a08b6;

  public static final int iv_image = 0x7f0a08b7;

  public static final int iv_integral_error = 0x7f0a08b8;

  public static final int iv_like = 0x7f0a08b9;

  public static final int iv_like_tip = 0x7f0a08ba;

  public static final int iv_limit_right_arrow = 0x7f0a08bb;

  public static final int iv_location = 0x7f0a08bc;

  public static final int iv_logo = 0x7f0a08bd;

  public static final int iv_member = 0x7f0a08be;

  public static final int iv_member_power = 0x7f0a08bf;

  public static final int iv_menu_more = 0x7f0a08c0;

  public static final int iv_message = 0x7f0a08c1;

  public static final int iv_more = 0x7f0a08c2;

  public static final int iv_more_menu = 0x7f0a08c3;

  public static final int iv_my_location = 0x7f0a08c4;

  public static final int iv_num = 0x7f0a08c5;

  public static final int iv_num_error = 0x7f0a08c6;

  public static final int iv_other_shipping_fee_error = 0x7f0a08c7;

  public static final int iv_packing_fee_error = 0x7f0a08c8;

  public static final int iv_packing_tip = 0x7f0a08c9;

  public static final int iv_pay_code = 0x7f0a08ca;

  public static final int iv_pay_tip = 0x7f0a08cb;

  public static final int iv_phone = 0x7f0a08cc;

  public static final int iv_plus = 0x7f0a08cd;

  public static final int iv_qrcode = 0x7f0a08ce;

  public static final int iv_quick_register_iv_tip = 0x7f0a08cf;

  public static final int iv_received_tip = 0x7f0a08d0;

  public static final int iv_recording_tip = 0x7f0a08d1;

  public static final int iv_right1 = 0x7f0a08d2;

  public static final int iv_right2 = 0x7f0a08d3;

  public static final int iv_right3 = 0x7f0a08d4;

  public static final int iv_right_arrow = 0x7f0a08d5;

  public static final int iv_rule_ask = 0x7f0a08d6;

  public static final int iv_save_album = 0x7f0a08d7;

  public static final int iv_search = 0x7f0a08d8;

  public static final int iv_select_tip = 0x7f0a08d9;

  public static final int iv_selection = 0x7f0a08da;

  public static final int iv_sex = 0x7f0a08db;

  public static final int iv_sex_tip = 0x7f0a08dc;

  public static final int iv_share = 0x7f0a08dd;

  public static final int iv_shipping_fee_error = 0x7f0a08de;

  public static final int iv_shop_logo = 0x7f0a08df;

  public static final int iv_shop_name = 0x7f0a08e0;

  public static final int iv_shopicon = 0x7f0a08e1;

  public static final int iv_show_desc = 0x7f0a08e2;

  public static final int iv_soldout = 0x7f0a08e3;

  public static final int iv_sort_price_bottom = 0x7f0a08e4;

  public static final int iv_sort_price_top = 0x7f0a08e5;

  public static final int iv_storage = 0x7f0a08e6;

  public static final int iv_store_disable = 0x7f0a08e7;

  public static final int iv_tag = 0x7f0a08e8;

  public static final int iv_tip = 0x7f0a08e9;

  public static final int iv_top_bg = 0x7f0a08ea;

  public static final int iv_topic_bg = 0x7f0a08eb;

  public static final int iv_topic_tip = 0x7f0a08ec;

  public static final int iv_user_head = 0x7f0a08ed;

  public static final int iv_video_tip = 0x7f0a08ee;

  public static final int iv_voucher = 0x7f0a08ef;

  public static final int iv_wxpay_checked = 0x7f0a08f0;

  public static final int iv_wxpay_unchecked = 0x7f0a08f1;

  public static final int iv_zoom_in = 0x7f0a08f2;

  public static final int iv_zoom_out = 0x7f0a08f3;

  public static final int jpeg = 0x7f0a08f4;

  public static final int jumpToEnd = 0x7f0a08f5;

  public static final int jumpToStart = 0x7f0a08f6;

  public static final int label_self_defined = 0x7f0a08f7;

  public static final int labeled = 0x7f0a08f8;

  public static final int largeLabel = 0x7f0a08f9;

  public static final int last_select_day = 0x7f0a08fa;

  public static final int last_select_day_ignore_current = 0x7f0a08fb;

  public static final int launch_product_query = 0x7f0a08fc;

  /**
   * This id is simply named layout. It is a field of this id class and is separate from any layout
   * resource of a similar name, so the two must not be confused.
   */
  public static final int layout = 0x7f0a08fd;

  public static final int layoutBonus = 0x7f0a08fe;

  public static final int layoutBonusRoot = 0x7f0a08ff;

  public static final int layoutBonusType = 0x7f0a0900;

  public static final int layoutBottom = 0x7f0a0901;

  public static final int layoutBottomBtn = 0x7f0a0902;

  public static final int layoutBottombutton = 0x7f0a0903;

  public static final int layoutButton = 0x7f0a0904;

  public static final int layoutCard = 0x7f0a0905;

  public static final int layoutCardRoot = 0x7f0a0906;

  public static final int layoutCatNames = 0x7f0a0907;

  public static final int layoutCheckAllOrder = 0x7f0a0908;

  public static final int layoutContent = 0x7f0a0909;

  public static final int layoutCountdown = 0x7f0a090a;

  public static final int layoutDelete = 0x7f0a090b;

  public static final int layoutDeliveryNum = 0x7f0a090c;

  public static final int layoutDesc = 0x7f0a090d;

  public static final int layoutFloat = 0x7f0a090e;

  public static final int layoutGift = 0x7f0a090f;

  public static final int layoutGoods = 0x7f0a0910;

  public static final int layoutGoodsImg = 0x7f0a0911;

  public static final int layoutGoodsInfo = 0x7f0a0912;

  public static final int layoutGoodsPrice = 0x7f0a0913;

  public static final int layoutGroupTitle = 0x7f0a0914;

  public static final int layoutImage = 0x7f0a0915;

  public static final int layoutIndicator = 0x7f0a0916;

  public static final int layoutInfoLeft = 0x7f0a0917;

  public static final int layoutInfoRight = 0x7f0a0918;

  public static final int layoutInfoRightInner = 0x7f0a0919;

  public static final int layoutLimit = 0x7f0a091a;

  public static final int layoutNotice = 0x7f0a091b;

  public static final int layoutOtherStore = 0x7f0a091c;

  public static final int layoutPay = 0x7f0a091d;

  public static final int layoutPayImage = 0x7f0a091e;

  public static final int layoutPrice = 0x7f0a091f;

  public static final int layoutPriceInfo = 0x7f0a0920;

  public static final int layoutProgress = 0x7f0a0921;

  public static final int layoutRecognit = 0x7f0a0922;

  public static final int layoutRecognitBtn = 0x7f0a0923;

  public static final int layoutRecordTip = 0x7f0a0924;

  public static final int layoutResult = 0x7f0a0925;

  public static final int layoutRightsCard = 0x7f0a0926;

  public static final int layoutRoot = 0x7f0a0927;

  public static final int layoutScore = 0x7f0a0928;

  public static final int layoutSearch = 0x7f0a0929;

  public static final int layoutSellout = 0x7f0a092a;

  public static final int layoutService = 0x7f0a092b;

  public static final int layoutShareButton = 0x7f0a092c;

  public static final int layoutShopInfo = 0x7f0a092d;

  public static final int layoutStore = 0x7f0a092e;

  public static final int layoutStoreName = 0x7f0a092f;

  public static final int layoutTitle = 0x7f0a0930;

  /**
   * layoutToolBar and layoutToolbar below differ only in the case of one letter, and they are
   * separate ids (0x7f0a0931 and 0x7f0a0932). A layout that declares one will not be found by a
   * lookup using the other.
   */
  public static final int layoutToolBar = 0x7f0a0931;

  /**
   * This is a distinct id from layoutToolBar above, and also from layout_toolbar (0x7f0a0963).
   * Match the exact spelling used in the layout file.
   */
  public static final int layoutToolbar = 0x7f0a0932;

  public static final int layoutUserInfo = 0x7f0a0933;

  public static final int layout_add_to_cart = 0x7f0a0934;

  public static final int layout_address = 0x7f0a0935;

  public static final int layout_article = 0x7f0a0936;

  public static final int layout_aspect_ratio = 0x7f0a0937;

  public static final int layout_bonus_left = 0x7f0a0938;

  public static final int layout_bonus_right = 0x7f0a0939;

  public static final int layout_bottom = 0x7f0a093a;

  public static final int layout_captcha = 0x7f0a093b;

  public static final int layout_cart_one = 0x7f0a093c;

  public static final int layout_code = 0x7f0a093d;

  public static final int layout_complaint_reason = 0x7f0a093e;

  public static final int layout_content = 0x7f0a093f;

  public static final int layout_emoj = 0x7f0a0940;

  public static final int layout_float_cart = 0x7f0a0941;

  public static final int layout_fragment_goods_disable_layout = 0x7f0a0942;

  public static final int layout_fragment_goods_discount = 0x7f0a0943;

  public static final int layout_fragment_goods_item = 0x7f0a0944;

  public static final int layout_fragment_goods_pre_sale = 0x7f0a0945;

  public static final int layout_fragment_goods_top_list = 0x7f0a0946;

  public static final int layout_fullcut_rightLayout = 0x7f0a0947;

  public static final int layout_fullcut_tag = 0x7f0a0948;

  public static final int layout_goods = 0x7f0a0949;

  public static final int layout_integral_tag = 0x7f0a094a;

  public static final int layout_location_city = 0x7f0a094b;

  public static final int layout_login_by_qrcode_fail = 0x7f0a094c;

  public static final int layout_mask = 0x7f0a094d;

  public static final int layout_navigation = 0x7f0a094e;

  public static final int layout_normal = 0x7f0a094f;

  public static final int layout_one = 0x7f0a0950;

  public static final int layout_out_openhour = 0x7f0a0951;

  public static final int layout_phone = 0x7f0a0952;

  public static final int layout_pre_sale_goods_tail_money = 0x7f0a0953;

  public static final int layout_progressbar = 0x7f0a0954;

  public static final int layout_red_content = 0x7f0a0955;

  public static final int layout_rotate_wheel = 0x7f0a0956;

  public static final int layout_save_album = 0x7f0a0957;

  public static final int layout_scale_wheel = 0x7f0a0958;

  public static final int layout_search = 0x7f0a0959;

  public static final int layout_shopLicense = 0x7f0a095a;

  public static final int layout_shop_item = 0x7f0a095b;

  public static final int layout_step_one_bottom = 0x7f0a095c;

  public static final int layout_tab_layout_moreArrowImageView = 0x7f0a095d;

  public static final int layout_tab_layout_moreArrowLinearLayout = 0x7f0a095e;

  public static final int layout_tab_layout_tabLayout = 0x7f0a095f;

  public static final int layout_tag = 0x7f0a0960;

  public static final int layout_technical_support = 0x7f0a0961;

  public static final int layout_tool = 0x7f0a0962;

  public static final int layout_toolbar = 0x7f0a0963;

  public static final int layout_top = 0x7f0a0964;

  public static final int layout_topic = 0x7f0a0965;

  public static final int layout_uploading = 0x7f0a0966;

  /**
   * The name is the lookup key exactly as spelled. Code must refer to layout_waring with this
   * spelling, or the reference will not resolve.
   */
  public static final int layout_waring = 0x7f0a0967;

  public static final int layout_web_cast_info = 0x7f0a0968;

  public static final int left = 0x7f0a0969;

  public static final int left_bg = 0x7f0a096a;

  public static final int left_money = 0x7f0a096b;

  public static final int level_one_textView = 0x7f0a096c;

  public static final int level_three_textView = 0x7f0a096d;

  public static final int level_two_textView = 0x7f0a096e;

  public static final int limitNumTextView = 0x7f0a096f;

  public static final int line = 0x7f0a0970;

  public static final int line1 = 0x7f0a0971;

  public static final int line3 = 0x7f0a0972;

  public static final int lineBelowComment = 0x7f0a0973;

  public static final int lineLayout = 0x7f0a0974;

  public static final int line_after_score = 0x7f0a0975;

  public static final int line_top = 0x7f0a0976;

  public static final int linear = 0x7f0a0977;

  /**
   * linearLayout, linearlayout (0x7f0a0993) and linearlyout (0x7f0a09df) are three unrelated ids.
   * Which view each one finds depends on which spelling the layout declares.
   */
  public static final int linearLayout = 0x7f0a0978;

  public static final int linearLayout2 = 0x7f0a0979;

  public static final int linearLayout3 = 0x7f0a097a;

  public static final int linearLayout4 = 0x7f0a097b;

  public static final int linearLayout5 = 0x7f0a097c;

  public static final int linearLayoutBottom = 0x7f0a097d;

  public static final int linearLayoutCollectionShop = 0x7f0a097e;

  public static final int linearLayoutFlow = 0x7f0a097f;

  public static final int linearLayoutFullView = 0x7f0a0980;

  public static final int linearLayoutGoodsMessage = 0x7f0a0981;

  public static final int linearLayoutGroup = 0x7f0a0982;

  public static final int linearLayoutIndexGoodsPrice = 0x7f0a0983;

  public static final int linearLayoutLoginMessage = 0x7f0a0984;

  public static final int linearLayoutMessage = 0x7f0a0985;

  public static final int linearLayoutMessageClick = 0x7f0a0986;

  public static final int linearLayoutParent = 0x7f0a0987;

  public static final int linearLayoutRightArrow = 0x7f0a0988;

  public static final int linearLayoutShopView = 0x7f0a0989;

  public static final int linearLayoutTab = 0x7f0a098a;

  public static final int linearLayoutThreeMenu = 0x7f0a098b;

  public static final int linearLayoutTitle = 0x7f0a098c;

  public static final int linearLayout_button = 0x7f0a098d;

  public static final int linearLayout_price_sales = 0x7f0a098e;

  public static final int linearLayout_tip = 0x7f0a098f;

  public static final int linearLayout_toolbar = 0x7f0a0990;

  public static final int linearLayout_top = 0x7f0a0991;

  public static final int linearLayout_voice = 0x7f0a0992;

  /**
   * This id differs from linearLayout only by case. It resolves to a different view, or to none,
   * in a layout that declares the other spelling.
   */
  public static final int linearlayout = 0x7f0a0993;

  public static final int linearlayoutAnonymous = 0x7f0a0994;

  public static final int linearlayoutBackground = 0x7f0a0995;

  public static final int linearlayoutButtons = 0x7f0a0996;

  public static final int linearlayoutContent = 0x7f0a0997;

  public static final int linearlayoutEmail = 0x7f0a0998;

  public static final int linearlayoutFaceScanLogin = 0x7f0a0999;

  public static final int linearlayoutFaceScanPay = 0x7f0a099a;

  public static final int linearlayoutFinishOne = 0x7f0a099b;

  public static final int linearlayoutFinishTwo = 0x7f0a099c;

  public static final int linearlayoutFixedPrice = 0x7f0a099d;

  public static final int linearlayoutFullView = 0x7f0a099e;

  public static final int linearlayoutGift = 0x7f0a099f;

  public static final int linearlayoutGiftList = 0x7f0a09a0;

  public static final int linearlayoutHide = 0x7f0a09a1;

  public static final int linearlayoutLiveState = 0x7f0a09a2;

  public static final int linearlayoutMobile = 0x7f0a09a3;

  public static final int linearlayoutPayPwd = 0x7f0a09a4;

  public static final int linearlayoutPaymentAmount = 0x7f0a09a5;

  public static final int linearlayoutPwd = 0x7f0a09a6;

  public static final int linearlayoutRight = 0x7f0a09a7;

  public static final int linearlayoutScanCodeShow = 0x7f0a09a8;

  public static final int linearlayoutShop = 0x7f0a09a9;

  public static final int linearlayout_activity_countdown = 0x7f0a09aa;

  public static final int linearlayout_attr = 0x7f0a09ab;

  public static final int linearlayout_bag = 0x7f0a09ac;

  public static final int linearlayout_buttons = 0x7f0a09ad;

  public static final int linearlayout_clean_all = 0x7f0a09ae;

  public static final int linearlayout_click = 0x7f0a09af;

  public static final int linearlayout_close = 0x7f0a09b0;

  public static final int linearlayout_code_payment = 0x7f0a09b1;

  public static final int linearlayout_contact_number = 0x7f0a09b2;

  public static final int linearlayout_control = 0x7f0a09b3;

  public static final int linearlayout_convertible = 0x7f0a09b4;

  public static final int linearlayout_countdown = 0x7f0a09b5;

  public static final int linearlayout_delete_search = 0x7f0a09b6;

  public static final int linearlayout_delivery_address = 0x7f0a09b7;

  public static final int linearlayout_detailed_address = 0x7f0a09b8;

  public static final int linearlayout_discount = 0x7f0a09b9;

  public static final int linearlayout_empty = 0x7f0a09ba;

  public static final int linearlayout_free_order = 0x7f0a09bb;

  public static final int linearlayout_go_order_list = 0x7f0a09bc;

  public static final int linearlayout_goods = 0x7f0a09bd;

  public static final int linearlayout_goods_desc_line = 0x7f0a09be;

  public static final int linearlayout_goods_mix = 0x7f0a09bf;

  public static final int linearlayout_index_shop_list_item_offer_price = 0x7f0a09c0;

  public static final int linearlayout_index_shop_list_item_rank = 0x7f0a09c1;

  public static final int linearlayout_invisible = 0x7f0a09c2;

  public static final int linearlayout_last_line = 0x7f0a09c3;

  public static final int linearlayout_left_bg = 0x7f0a09c4;

  public static final int linearlayout_line_one = 0x7f0a09c5;

  public static final int linearlayout_line_two = 0x7f0a09c6;

  public static final int linearlayout_merchant_album = 0x7f0a09c7;

  public static final int linearlayout_order_info = 0x7f0a09c8;

  public static final int linearlayout_parent = 0x7f0a09c9;

  public static final int linearlayout_payment_code = 0x7f0a09ca;

  public static final int linearlayout_red_exchange = 0x7f0a09cb;

  public static final int linearlayout_review = 0x7f0a09cc;

  public static final int linearlayout_root = 0x7f0a09cd;

  public static final int linearlayout_rule = 0x7f0a09ce;

  public static final int linearlayout_select_all = 0x7f0a09cf;

  public static final int linearlayout_share = 0x7f0a09d0;

  public static final int linearlayout_shop_address = 0x7f0a09d1;

  public static final int linearlayout_shop_cart = 0x7f0a09d2;

  public static final int linearlayout_shop_name = 0x7f0a09d3;

  public static final int linearlayout_shop_street_sleep = 0x7f0a09d4;

  public static final int linearlayout_shop_tel = 0x7f0a09d5;

  public static final int linearlayout_single_attribute_goods = 0x7f0a09d6;

  public static final int linearlayout_step_one = 0x7f0a09d7;

  public static final int linearlayout_step_two = 0x7f0a09d8;

  public static final int linearlayout_tag = 0x7f0a09d9;

  public static final int linearlayout_time_parent = 0x7f0a09da;

  public static final int linearlayout_tips = 0x7f0a09db;

  public static final int linearlayout_total_price = 0x7f0a09dc;

  public static final int linearlayout_user_score = 0x7f0a09dd;

  public static final int linearlayout_visible = 0x7f0a09de;

  /**
   * This spelling is kept as an id name of its own. It is not an alias of linearlayout, and the
   * two have different values.
   */
  public static final int linearlyout = 0x7f0a09df;

  public static final int listMode = 0x7f0a09e0;

  public static final int listView = 0x7f0a09e1;

  public static final int list_item = 0x7f0a09e2;

  public static final int liveRecommendFour = 0x7f0a09e3;

  public static final int liveRecommendOne = 0x7f0a09e4;

  public static final int liveRecommendThree = 0x7f0a09e5;

  public static final int liveRecommendTwo = 0x7f0a09e6;

  /**
   * The ll_ prefix is only part of the name. Ids with this prefix follow the same character-code
   * ordering as the rest, continuing from liveRecommendTwo (0x7f0a09e6) to ll_account
   * (0x7f0a09e7).
   */
  public static final int ll_account = 0x7f0a09e7;

  public static final int ll_address_label_done = 0x7f0a09e8;

  public static final int ll_address_label_input = 0x7f0a09e9;

  public static final int ll_bargaing = 0x7f0a09ea;

  public static final int ll_bargaing_title = 0x7f0a09eb;

  public static final int ll_click_data = 0x7f0a09ec;

  public static final int ll_consignee_layout = 0x7f0a09ed;

  public static final int ll_container = 0x7f0a09ee;

  public static final int ll_content = 0x7f0a09ef;

  public static final int ll_exchange_reason = 0x7f0a09f0;

  public static final int ll_face = 0x7f0a09f1;

  public static final int ll_friends = 0x7f0a09f2;

  public static final int ll_frozen_point = 0x7f0a09f3;

  public static final int ll_full_cut = 0x7f0a09f4;

  public static final int ll_fullcut_layout = 0x7f0a09f5;

  public static final int ll_goods_info = 0x7f0a09f6;

  public static final int ll_half_price_layout = 0x7f0a09f7;

  public static final int ll_image = 0x7f0a09f8;

  public static final int ll_integral_fullcut = 0x7f0a09f9;

  public static final int ll_integral_label = 0x7f0a09fa;

  public static final int ll_left = 0x7f0a09fb;

  public static final int ll_limit_layout = 0x7f0a09fc;

  public static final int ll_member_price = 0x7f0a09fd;

  public static final int ll_other_login_way = 0x7f0a09fe;

  public static final int ll_page = 0x7f0a09ff;

  public static final int ll_phone_layout = 0x7f0a0a00;

  public static final int ll_pick_contact = 0x7f0a0a01;

  public static final int ll_plat_bargain = 0x7f0a0a02;

  public static final int ll_plat_bargain_help = 0x7f0a0a03;

  public static final int ll_plat_bargain_rule = 0x7f0a0a04;

  /**
   * This is the highest value in this class, 0x7f0a0a05 (entry 0x0a05, 2565). The entry part is
   * still far below its 16-bit limit of 0xffff.
   */
  public static final int ll_price_progress = 0x7f0a0a05;
}
