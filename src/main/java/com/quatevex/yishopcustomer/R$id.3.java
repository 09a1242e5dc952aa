package com.quatevex.yishopcustomer;

/**
 * Each field is a view ID and its name must match an android:id in the layouts exactly,
 * misspellings included. Renaming one here alone breaks every findViewById or binding that uses
 * the old name. All values share the high byte 0x7f and the next byte 0x0a, so they are positive
 * ints in one block of the app's resource table.
 */
public final class R$id {
  /**
   * Every field is a static final int, so it is a compile-time constant. Java copies its value
   * into each class that reads it, and it can also serve as a case label in a switch. Any class
   * compiled against an older value keeps that old number until it is rebuilt, even if the number
   * here changes.
   */
  public static final int guide_one = 0x7f0a06ed;
  public static final int guide_three = 0x7f0a06ee;
  public static final int guide_two = 0x7f0a06ef;
  public static final int gv_goods_list = 0x7f0a06f0;
  public static final int gv_prepaid_refill = 0x7f0a06f1;
  /**
   * The values are assigned in plain character order of the names, so a name that starts with a
   * digit can sit between letters. Here h263 and h264 come right after guide_two and
   * gv_prepaid_refill and before hScrollView. The uppercase S makes hScrollView sort ahead of
   * half_price_bottom_layout.
   */
  public static final int h263 = 0x7f0a06f2;
  public static final int h264 = 0x7f0a06f3;
  public static final int hScrollView = 0x7f0a06f4;
  public static final int half_price_bottom_layout = 0x7f0a06f5;
  public static final int half_price_cdv = 0x7f0a06f6;
  public static final int half_price_iv_close = 0x7f0a06f7;
  public static final int half_price_iv_share = 0x7f0a06f8;
  public static final int half_price_title = 0x7f0a06f9;
  public static final int half_price_top_iv = 0x7f0a06fa;
  public static final int half_price_top_root_view = 0x7f0a06fb;
  public static final int half_price_top_tv_rules = 0x7f0a06fc;
  public static final int half_price_top_tv_tip = 0x7f0a06fd;
  public static final int half_price_top_tv_tip_right = 0x7f0a06fe;
  public static final int half_price_top_tv_title = 0x7f0a06ff;
  public static final int half_price_tv_action = 0x7f0a0700;
  public static final int half_price_tv_share = 0x7f0a0701;
  public static final int half_price_tv_time_tip = 0x7f0a0702;
  public static final int heAac = 0x7f0a0703;
  public static final int header = 0x7f0a0704;
  public static final int headimg = 0x7f0a0705;
  public static final int hideable = 0x7f0a0706;
  public static final int home = 0x7f0a0707;
  public static final int homeAsUp = 0x7f0a0708;
  public static final int honorRequest = 0x7f0a0709;
  public static final int horizontal = 0x7f0a070a;
  public static final int hour = 0x7f0a070b;
  /**
   * Names such as iamgeViewBrandLogo, imageViewGoodNmae and the relativalayout fields are used
   * exactly as spelled. A lookup with a corrected spelling gets a compile error, not this ID.
   */
  public static final int iamgeViewBrandLogo = 0x7f0a070c;
  public static final int iamgeViewProfile = 0x7f0a070d;
  public static final int ic_alert_circled = 0x7f0a070e;
  public static final int ic_alert_circleddd = 0x7f0a070f;
  public static final int ic_location = 0x7f0a0710;
  public static final int ic_location_dark = 0x7f0a0711;
  public static final int ic_location_dark_two = 0x7f0a0712;
  public static final int ic_location_select = 0x7f0a0713;
  public static final int ic_shop_collection = 0x7f0a0714;
  public static final int ic_shop_collection_tip = 0x7f0a0715;
  public static final int ic_triangle_down_dark = 0x7f0a0716;
  public static final int icon = 0x7f0a0717;
  public static final int icon_group = 0x7f0a0718;
  public static final int id_fragment_container = 0x7f0a0719;
  public static final int identity_verification_layout = 0x7f0a071a;
  public static final int ifRoom = 0x7f0a071b;
  public static final int ignore = 0x7f0a071c;
  public static final int ignoreRequest = 0x7f0a071d;
  public static final int image = 0x7f0a071e;
  public static final int imagePosition = 0x7f0a071f;
  public static final int imageView = 0x7f0a0720;
  /**
   * Digits are compared one character at a time, not as numbers. That is why imageView12 through
   * imageView15 (0x0721 to 0x0724) come before imageView2 (0x0725). The gap in the numeric series
   * also follows this order: there is no imageView7 to imageView11.
   */
  public static final int imageView12 = 0x7f0a0721;
  public static final int imageView13 = 0x7f0a0722;
  public static final int imageView14 = 0x7f0a0723;
  public static final int imageView15 = 0x7f0a0724;
  public static final int imageView2 = 0x7f0a0725;
  public static final int imageView3 = 0x7f0a0726;
  public static final int imageView4 = 0x7f0a0727;
  public static final int imageView5 = 0x7f0a0728;
  public static final int imageView6 = 0x7f0a0729;
  /**
   * Uppercase letters sort after digits, so imageViewArrow (0x072a) follows imageView6 (0x0729).
   * Underscore sorts after all uppercase letters, so imageView_anim (0x0749) comes only after
   * imageViewTwo (0x0748).
   */
  public static final int imageViewArrow = 0x7f0a072a;
  public static final int imageViewBack = 0x7f0a072b;
  public static final int imageViewBackground = 0x7f0a072c;
  public static final int imageViewBarcode = 0x7f0a072d;
  public static final int imageViewClose = 0x7f0a072e;
  public static final int imageViewEmail = 0x7f0a072f;
  public static final int imageViewExplain = 0x7f0a0730;
  public static final int imageViewFaceScanLogin = 0x7f0a0731;
  public static final int imageViewFaceScanPay = 0x7f0a0732;
  public static final int imageViewFirstChild = 0x7f0a0733;
  public static final int imageViewFollow = 0x7f0a0734;
  public static final int imageViewGoodNmae = 0x7f0a0735;
  public static final int imageViewGoods = 0x7f0a0736;
  public static final int imageViewHeadImg = 0x7f0a0737;
  public static final int imageViewLeft = 0x7f0a0738;
  public static final int imageViewLiveOpen = 0x7f0a0739;
  public static final int imageViewMobile = 0x7f0a073a;
  public static final int imageViewOne = 0x7f0a073b;
  public static final int imageViewPayBarcode = 0x7f0a073c;
  public static final int imageViewPayPwd = 0x7f0a073d;
  public static final int imageViewPayQrcode = 0x7f0a073e;
  public static final int imageViewPencilRed = 0x7f0a073f;
  public static final int imageViewPwd = 0x7f0a0740;
  public static final int imageViewRightBottom = 0x7f0a0741;
  public static final int imageViewRightTop = 0x7f0a0742;
  public static final int imageViewSearch = 0x7f0a0743;
  public static final int imageViewSelect = 0x7f0a0744;
  public static final int imageViewShare = 0x7f0a0745;
  public static final int imageViewShopLogo = 0x7f0a0746;
  public static final int imageViewSoldOut = 0x7f0a0747;
  public static final int imageViewTwo = 0x7f0a0748;
  public static final int imageView_anim = 0x7f0a0749;
  public static final int imageView_back = 0x7f0a074a;
  public static final int imageView_card_img = 0x7f0a074b;
  public static final int imageView_close = 0x7f0a074c;
  public static final int imageView_empty_cart = 0x7f0a074d;
  public static final int imageView_facade_img = 0x7f0a074e;
  public static final int imageView_goods = 0x7f0a074f;
  public static final int imageView_order_sn = 0x7f0a0750;
  public static final int imageView_pickup = 0x7f0a0751;
  public static final int imageView_pickup_tel = 0x7f0a0752;
  public static final int imageView_search = 0x7f0a0753;
  public static final int imageView_share = 0x7f0a0754;
  public static final int imageView_shop = 0x7f0a0755;
  public static final int imageView_status = 0x7f0a0756;
  public static final int imageView_tag = 0x7f0a0757;
  public static final int imageView_tag_gone = 0x7f0a0758;
  public static final int imageView_upload1 = 0x7f0a0759;
  public static final int imageView_upload1_close = 0x7f0a075a;
  public static final int imageView_upload2 = 0x7f0a075b;
  public static final int imageView_upload2_close = 0x7f0a075c;
  public static final int imageView_upload3 = 0x7f0a075d;
  public static final int imageView_upload3_close = 0x7f0a075e;
  public static final int imageView_used_state = 0x7f0a075f;
  public static final int imageView_user_photo = 0x7f0a0760;
  public static final int imageView_voice = 0x7f0a0761;
  /**
   * Underscore sorts before lowercase letters, but after the uppercase V in imageView. Therefore
   * image_checkbox (0x0762) follows the whole imageView family, and imageview (0x076d) lands after
   * every image_view_ entry.
   */
  public static final int image_checkbox = 0x7f0a0762;
  public static final int image_checkbox_item = 0x7f0a0763;
  public static final int image_checkbox_s = 0x7f0a0764;
  public static final int image_demo = 0x7f0a0765;
  public static final int image_loading_view = 0x7f0a0766;
  public static final int image_recyclerview = 0x7f0a0767;
  public static final int image_view_crop = 0x7f0a0768;
  public static final int image_view_logo = 0x7f0a0769;
  public static final int image_view_state_aspect_ratio = 0x7f0a076a;
  public static final int image_view_state_rotate = 0x7f0a076b;
  public static final int image_view_state_scale = 0x7f0a076c;
  /**
   * imageview and imageView are two separate IDs because names are case-sensitive. The value
   * 0x076d is not the same as imageView's 0x0720, so swapping the case in a lookup finds a
   * different view or none.
   */
  public static final int imageview = 0x7f0a076d;
  public static final int imageview_bg = 0x7f0a076e;
  public static final int img = 0x7f0a076f;
  public static final int imgArrow = 0x7f0a0770;
  public static final int img_1 = 0x7f0a0771;
  public static final int img_2 = 0x7f0a0772;
  public static final int img_3 = 0x7f0a0773;
  public static final int img_4 = 0x7f0a0774;
  public static final int img_back = 0x7f0a0775;
  public static final int img_bargain_rule_icon = 0x7f0a0776;
  public static final int img_cart = 0x7f0a0777;
  public static final int img_checkout_integral_deduct_switchImageView = 0x7f0a0778;
  public static final int img_close = 0x7f0a0779;
  public static final int img_close_button = 0x7f0a077a;
  public static final int img_contract_image = 0x7f0a077b;
  public static final int img_dialog_integral = 0x7f0a077c;
  public static final int img_full_cut_tag = 0x7f0a077d;
  public static final int img_goods_image = 0x7f0a077e;
  public static final int img_goods_thumb = 0x7f0a077f;
  public static final int img_headimg = 0x7f0a0780;
  public static final int img_ic_shop1 = 0x7f0a0781;
  public static final int img_pre_sale_goods_rules2 = 0x7f0a0782;
  public static final int img_search = 0x7f0a0783;
  public static final int img_shop_logo = 0x7f0a0784;
  public static final int img_show_password = 0x7f0a0785;
  public static final int img_status = 0x7f0a0786;
  public static final int img_to_pay = 0x7f0a0787;
  public static final int img_top = 0x7f0a0788;
  public static final int img_userThumb = 0x7f0a0789;
  public static final int img_web_cast_list_cover = 0x7f0a078a;
  public static final int immersion_fits_layout_overlap = 0x7f0a078b;
  public static final int immersion_navigation_bar_view = 0x7f0a078c;
  public static final int immersion_status_bar_view = 0x7f0a078d;
  public static final int incandescent = 0x7f0a078e;
  public static final int index_bg_view = 0x7f0a078f;
  public static final int index_hots_iv = 0x7f0a0790;
  public static final int indicator = 0x7f0a0791;
  public static final int indicator_container = 0x7f0a0792;
  public static final int info = 0x7f0a0793;
  public static final int info_confirm = 0x7f0a0794;
  public static final int info_pickup_address = 0x7f0a0795;
  public static final int info_pickup_distance = 0x7f0a0796;
  public static final int info_pickup_name = 0x7f0a0797;
  public static final int info_pickup_tel = 0x7f0a0798;
  public static final int info_window = 0x7f0a0799;
  public static final int inner_page_indicator = 0x7f0a079a;
  public static final int inner_page_vp2 = 0x7f0a079b;
  public static final int integral_label = 0x7f0a079c;
  public static final int invisible = 0x7f0a079d;
  public static final int italic = 0x7f0a079e;
  public static final int itemRootLayout = 0x7f0a079f;
  public static final int item_add_account_all_relative = 0x7f0a07a0;
  public static final int item_add_account_four_ediText = 0x7f0a07a1;
  public static final int item_add_account_four_relative = 0x7f0a07a2;
  public static final int item_add_account_four_text_view = 0x7f0a07a3;
  public static final int item_add_account_one_ediText = 0x7f0a07a4;
  public static final int item_add_account_one_relative = 0x7f0a07a5;
  public static final int item_add_account_one_text_view = 0x7f0a07a6;
  public static final int item_add_account_three_ediText = 0x7f0a07a7;
  public static final int item_add_account_three_relative = 0x7f0a07a8;
  public static final int item_add_account_three_text_view = 0x7f0a07a9;
  public static final int item_add_account_two_ediText = 0x7f0a07aa;
  public static final int item_add_account_two_text_view = 0x7f0a07ab;
  public static final int item_back_amount = 0x7f0a07ac;
  public static final int item_back_detail_button_layout = 0x7f0a07ad;
  public static final int item_back_detail_one_TextView_one = 0x7f0a07ae;
  public static final int item_back_detail_one_TextView_three = 0x7f0a07af;
  public static final int item_back_detail_one_TextView_two = 0x7f0a07b0;
  public static final int item_back_detail_one_imageView = 0x7f0a07b1;
  public static final int item_back_detail_one_name_four = 0x7f0a07b2;
  public static final int item_back_detail_one_name_one = 0x7f0a07b3;
  public static final int item_back_detail_one_name_three = 0x7f0a07b4;
  public static final int item_back_detail_one_name_two = 0x7f0a07b5;
  public static final int item_back_detail_one_title_textView = 0x7f0a07b6;
  public static final int item_back_detail_three_title = 0x7f0a07b7;
  public static final int item_back_detail_three_value = 0x7f0a07b8;
  public static final int item_back_detail_time = 0x7f0a07b9;
  public static final int item_back_detail_title = 0x7f0a07ba;
  public static final int item_back_detail_two_title = 0x7f0a07bb;
  public static final int item_back_goods_activity = 0x7f0a07bc;
  public static final int item_back_goods_attr_textView = 0x7f0a07bd;
  public static final int item_back_goods_imageView = 0x7f0a07be;
  public static final int item_back_goods_name_textView = 0x7f0a07bf;
  public static final int item_bonus_left_layout = 0x7f0a07c0;
  public static final int item_bonus_nearing_due_date = 0x7f0a07c1;
  public static final int item_bonus_top_border_view = 0x7f0a07c2;
  /**
   * An ID name is declared once for the whole app. A layout that reuses item_button refers to this
   * same number, so one parent view holding two children with this ID makes findViewById return
   * only the first match.
   */
  public static final int item_button = 0x7f0a07c3;
  public static final int item_cancel_order_textView = 0x7f0a07c4;
  public static final int item_cart_act_name_textView = 0x7f0a07c5;
  public static final int item_cart_goods_activity_price_textView = 0x7f0a07c6;
  public static final int item_cart_goods_add_button = 0x7f0a07c7;
  public static final int item_cart_goods_attribute_textView = 0x7f0a07c8;
  public static final int item_cart_goods_delete_button = 0x7f0a07c9;
  public static final int item_cart_goods_fixed_price_name_textView = 0x7f0a07ca;
  public static final int item_cart_goods_fixed_price_num_textView = 0x7f0a07cb;
  public static final int item_cart_goods_imageView = 0x7f0a07cc;
  public static final int item_cart_goods_invalid_tip = 0x7f0a07cd;
  public static final int item_cart_goods_minus_button = 0x7f0a07ce;
  public static final int item_cart_goods_name_textView = 0x7f0a07cf;
  public static final int item_cart_goods_number = 0x7f0a07d0;
  public static final int item_cart_goods_price_textView = 0x7f0a07d1;
  public static final int item_cart_goods_treeCheckBox = 0x7f0a07d2;
  public static final int item_cart_shop_grab_bonus = 0x7f0a07d3;
  public static final int item_cart_shop_icon_imageView = 0x7f0a07d4;
  public static final int item_cart_shop_name_textView = 0x7f0a07d5;
  public static final int item_cart_store_name_textView = 0x7f0a07d6;
  public static final int item_cart_unpayed_list_more = 0x7f0a07d7;
  public static final int item_cart_unpayed_list_number = 0x7f0a07d8;
  public static final int item_category_imageButton = 0x7f0a07d9;
  public static final int item_category_textView = 0x7f0a07da;
  public static final int item_collection_goods_number = 0x7f0a07db;
  public static final int item_common_title_textView = 0x7f0a07dc;
  public static final int item_distrib_goodsImage = 0x7f0a07dd;
  public static final int item_distrib_goodsName = 0x7f0a07de;
  public static final int item_distrib_goodsPrice = 0x7f0a07df;
  public static final int item_divider_three_view = 0x7f0a07e0;
  public static final int item_divider_three_view_two = 0x7f0a07e1;
  public static final int item_evaluate_button_relativeLayout = 0x7f0a07e2;
  public static final int item_evaluate_goods_button = 0x7f0a07e3;
  public static final int item_evaluate_goods_button_layout = 0x7f0a07e4;
  public static final int item_evaluate_goods_image = 0x7f0a07e5;
  public static final int item_evaluate_goods_name = 0x7f0a07e6;
  public static final int item_evaluate_goods_spec = 0x7f0a07e7;
  public static final int item_evaluate_line_two_View = 0x7f0a07e8;
  public static final int item_evaluate_logistics_speed_ratingBar = 0x7f0a07e9;
  public static final int item_evaluate_logistics_speed_textView = 0x7f0a07ea;
  public static final int item_evaluate_ratingBar = 0x7f0a07eb;
  public static final int item_evaluate_shop_line_one = 0x7f0a07ec;
  public static final int item_evaluate_shop_publish_textView = 0x7f0a07ed;
  public static final int item_evaluate_shop_service_ratingBar = 0x7f0a07ee;
  public static final int item_evaluate_shop_service_textView = 0x7f0a07ef;
  public static final int item_evaluate_shop_speed_ratingBar = 0x7f0a07f0;
  public static final int item_evaluate_shop_speed_textView = 0x7f0a07f1;
  public static final int item_evaluate_shop_title = 0x7f0a07f2;
  public static final int item_express_imageView = 0x7f0a07f3;
  public static final int item_express_msg_text_view = 0x7f0a07f4;
  public static final int item_express_time_text_view = 0x7f0a07f5;
  public static final int item_fixed_price_list_imageView = 0x7f0a07f6;
  public static final int item_fixed_price_list_imageViewShop = 0x7f0a07f7;
  public static final int item_fixed_price_list_textViewNote = 0x7f0a07f8;
  public static final int item_fixed_price_list_textViewPrice = 0x7f0a07f9;
  public static final int item_fixed_price_list_textViewShopName = 0x7f0a07fa;
  public static final int item_fixed_price_list_textViewTime = 0x7f0a07fb;
  public static final int item_fixed_price_list_textViewTitle = 0x7f0a07fc;
  public static final int item_fragment_bind_account = 0x7f0a07fd;
  public static final int item_fragment_bind_bank = 0x7f0a07fe;
  public static final int item_fragment_bind_delete = 0x7f0a07ff;
  public static final int item_fragment_bind_image = 0x7f0a0800;
  public static final int item_fragment_bind_name = 0x7f0a0801;
  public static final int item_fragment_delete_text_view = 0x7f0a0802;
  public static final int item_fragment_detail_text_view_four = 0x7f0a0803;
  public static final int item_fragment_detail_text_view_one = 0x7f0a0804;
  public static final int item_fragment_detail_text_view_three = 0x7f0a0805;
  public static final int item_fragment_detail_text_view_two = 0x7f0a0806;
  public static final int item_fragment_goods_bottom = 0x7f0a0807;
  public static final int item_fragment_money_text_view = 0x7f0a0808;
  public static final int item_fragment_name_text_view = 0x7f0a0809;
  public static final int item_fragment_recharge_record_add_time = 0x7f0a080a;
  public static final int item_fragment_recharge_record_amount = 0x7f0a080b;
  public static final int item_fragment_recharge_record_payment_name = 0x7f0a080c;
  public static final int item_fragment_recharge_record_status = 0x7f0a080d;
  public static final int item_fragment_status_text_view = 0x7f0a080e;
  public static final int item_fragment_time_text_view = 0x7f0a080f;
  public static final int item_fragment_withdrawal_edit_text_one = 0x7f0a0810;
  public static final int item_fragment_withdrawal_edit_text_two = 0x7f0a0811;
  public static final int item_fragment_withdrawal_text_view = 0x7f0a0812;
  public static final int item_goods_buy_sales = 0x7f0a0813;
  public static final int item_goods_buy_surplus = 0x7f0a0814;
  public static final int item_group_buy_button = 0x7f0a0815;
  public static final int item_group_buy_goods_actPriceTextView = 0x7f0a0816;
  public static final int item_group_buy_goods_nameTextView = 0x7f0a0817;
  public static final int item_group_buy_goods_price = 0x7f0a0818;
  public static final int item_group_buy_goods_thumbImageView = 0x7f0a0819;
  public static final int item_group_buy_sold_out = 0x7f0a081a;
  public static final int item_group_on_fight_num = 0x7f0a081b;
  public static final int item_group_on_go_group_on = 0x7f0a081c;
  public static final int item_group_on_goods_name_textView = 0x7f0a081d;
  public static final int item_group_on_imageView = 0x7f0a081e;
  public static final int item_group_on_list_imageView = 0x7f0a081f;
  public static final int item_group_on_old_price = 0x7f0a0820;
  public static final int item_group_on_price = 0x7f0a0821;
  public static final int item_group_on_shop_name_imageView = 0x7f0a0822;
  public static final int item_group_on_shop_name_textView = 0x7f0a0823;
  public static final int item_group_on_soldout = 0x7f0a0824;
  public static final int item_groupon_attr_textView = 0x7f0a0825;
  public static final int item_groupon_detail_button = 0x7f0a0826;
  public static final int item_groupon_detail_share = 0x7f0a0827;
  public static final int item_groupon_goodsLayout = 0x7f0a0828;
  public static final int item_groupon_goodsName = 0x7f0a0829;
  public static final int item_groupon_goods_imageView = 0x7f0a082a;
  public static final int item_groupon_list_noLayout = 0x7f0a082b;
  public static final int item_groupon_list_sn = 0x7f0a082c;
  public static final int item_groupon_money_textView = 0x7f0a082d;
  public static final int item_groupon_number = 0x7f0a082e;
  public static final int item_groupon_number_all = 0x7f0a082f;
  public static final int item_groupon_order_detail_button = 0x7f0a0830;
  public static final int item_groupon_status = 0x7f0a0831;
  public static final int item_image_checkbox = 0x7f0a0832;
  public static final int item_list_bottom_button = 0x7f0a0833;
  public static final int item_list_button1 = 0x7f0a0834;
  public static final int item_message_checkIv = 0x7f0a0835;
  public static final int item_message_contentTextView = 0x7f0a0836;
  public static final int item_message_dateTextView = 0x7f0a0837;
  public static final int item_message_imageView = 0x7f0a0838;
  public static final int item_message_status = 0x7f0a0839;
  public static final int item_message_titleTextView = 0x7f0a083a;
  public static final int item_order_explain = 0x7f0a083b;
  public static final int item_order_list = 0x7f0a083c;
  public static final int item_order_list_amount = 0x7f0a083d;
  public static final int item_order_list_goods_attribute_textView = 0x7f0a083e;
  public static final int item_order_list_goods_imageView = 0x7f0a083f;
  public static final int item_order_list_goods_name_textView = 0x7f0a0840;
  public static final int item_order_list_order_status = 0x7f0a0841;
  public static final int item_order_list_shipping_fee = 0x7f0a0842;
  public static final int item_order_list_shop_name_textView = 0x7f0a0843;
  public static final int item_order_list_status = 0x7f0a0844;
  public static final int item_order_list_to_pay = 0x7f0a0845;
  public static final int item_order_list_total = 0x7f0a0846;
  public static final int item_review_date = 0x7f0a0847;
  public static final int item_review_goods_img = 0x7f0a0848;
  public static final int item_review_goods_name = 0x7f0a0849;
  public static final int item_review_title_value = 0x7f0a084a;
  public static final int item_scan_goods = 0x7f0a084b;
  public static final int item_scan_shop_goods_imageView = 0x7f0a084c;
  public static final int item_scan_shop_icon_imageView = 0x7f0a084d;
  public static final int item_scan_shop_name_textView = 0x7f0a084e;
  public static final int item_scan_title = 0x7f0a084f;
  public static final int item_search_hot_textView = 0x7f0a0850;
  public static final int item_share_weixin = 0x7f0a0851;
  public static final int item_share_weixin_circle = 0x7f0a0852;
  public static final int item_shop_article_shop_article_title = 0x7f0a0853;
  public static final int item_shop_article_shop_detail = 0x7f0a0854;
  public static final int item_shop_article_shop_name = 0x7f0a0855;
  public static final int item_shop_article_shop_rank = 0x7f0a0856;
  public static final int item_shop_name = 0x7f0a0857;
  public static final int item_shop_street_item_imageView = 0x7f0a0858;
  public static final int item_small_shop_background = 0x7f0a0859;
  public static final int item_small_shop_logo = 0x7f0a085a;
  public static final int item_small_shop_name = 0x7f0a085b;
  public static final int item_small_shop_qq = 0x7f0a085c;
  public static final int item_small_shop_weixin = 0x7f0a085d;
  public static final int item_status = 0x7f0a085e;
  public static final int item_tab_title_image_view = 0x7f0a085f;
  public static final int item_tab_title_textView = 0x7f0a0860;
  /**
   * Not every name belongs to a layout in this app. Some IDs serve as keys, for example for
   * View.setTag(int, Object), and those keys still need a unique entry in this table. Removing
   * such a field breaks code that reads or writes that key.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0a0861;
  public static final int item_tv_start_price_tip = 0x7f0a0862;
  public static final int item_user_info_account_security = 0x7f0a0863;
  public static final int item_user_info_address_manager = 0x7f0a0864;
  public static final int item_user_info_avatar_imageView = 0x7f0a0865;
  public static final int item_user_info_birthday_relativalayout = 0x7f0a0866;
  public static final int item_user_info_birthday_textView = 0x7f0a0867;
  public static final int item_user_info_certification_layout = 0x7f0a0868;
  public static final int item_user_info_edit_password_layout = 0x7f0a0869;
  public static final int item_user_info_nickname_relativalayout = 0x7f0a086a;
  public static final int item_user_info_nickname_textView = 0x7f0a086b;
  public static final int item_user_info_sex_relativalayout = 0x7f0a086c;
  /**
   * This is the highest value in the block, 0x7f0a086d. A value above it would come from a name
   * sorting after item_user_info_sex_textView, and adding such a name leaves every value above
   * unchanged.
   */
  public static final int item_user_info_sex_textView = 0x7f0a086d;
}
