package com.quatevex.yishopcustomer;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. Java
 * copies such a value into every class that reads it when that class is compiled. A class built
 * against a different copy of this file keeps the numbers it saw then, and can quietly address the
 * wrong view. Because they are constants, they can also serve as case labels in a switch over
 * View.getId(). That requires every label in one switch to be distinct, and all 405 values here
 * are. The class is final and holds only these fields.
 */
public final class R$id {
    /**
     * Values follow the Android resource id layout 0xPPTTEEEE. The top byte is 0x7f, the type byte
     * 0x0a is shared by every id in this class, and the low 16 bits hold an entry index. Here the
     * index starts at 0 and rises by one per name, with no gaps. Since the top byte is below 0x80,
     * every value is positive and none can equal View.NO_ID (-1). In decimal, the form ids take in
     * logs and view hierarchy dumps, 0x7f0a0000 is 2131361792.
     */
    public static final int ALT = 0x7f0a0000;
    public static final int BOTTOM = 0x7f0a0001;
    public static final int BOTTOM_END = 0x7f0a0002;
    public static final int BOTTOM_START = 0x7f0a0003;
    /**
     * This name follows BOTTOM_START rather than another all-upper-case name because ordering is
     * by character code, and 'O' (0x4F) sorts before 'a' (0x61). The same rule puts every name
     * that starts with an upper-case letter, ALT through WIDTH, ahead of aac. It also puts action0
     * before action_bar, since '0' sorts before '_'.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0007;
    public static final int CTRL = 0x7f0a0008;
    public static final int FUNCTION = 0x7f0a0009;
    public static final int FixedBehind = 0x7f0a000a;
    public static final int FixedFront = 0x7f0a000b;
    public static final int HEIGHT = 0x7f0a000c;
    public static final int LEFT = 0x7f0a000d;
    public static final int LinearLayout_hot = 0x7f0a000e;
    public static final int META = 0x7f0a000f;
    public static final int MatchLayout = 0x7f0a0010;
    public static final int NO_DEBUG = 0x7f0a0011;
    public static final int R1 = 0x7f0a0012;
    public static final int RIGHT = 0x7f0a0013;
    public static final int SHIFT = 0x7f0a0014;
    public static final int SHOW_ALL = 0x7f0a0015;
    public static final int SHOW_PATH = 0x7f0a0016;
    public static final int SHOW_PROGRESS = 0x7f0a0017;
    public static final int SYM = 0x7f0a0018;
    public static final int Scale = 0x7f0a0019;
    public static final int TOP = 0x7f0a001a;
    public static final int TOP_END = 0x7f0a001b;
    public static final int TOP_START = 0x7f0a001c;
    public static final int Translate = 0x7f0a001d;
    public static final int WIDTH = 0x7f0a001e;
    public static final int aac = 0x7f0a001f;
    public static final int aacEld = 0x7f0a0020;
    public static final int about_iv_code = 0x7f0a0021;
    public static final int about_tv_copyright = 0x7f0a0022;
    public static final int about_tv_top_tip = 0x7f0a0023;
    public static final int about_tv_version = 0x7f0a0024;
    public static final int about_view_share = 0x7f0a0025;
    public static final int about_view_update = 0x7f0a0026;
    public static final int accelerate = 0x7f0a0027;
    public static final int accessibility_action_clickable_span = 0x7f0a0028;
    /**
     * The 32 custom-action ids, _0 to _31, are ordered as text, not as numbers. After _1
     * (0x7f0a002a) come _10 to _19, and _2 only appears at 0x7f0a0035. So the id for action n
     * cannot be computed as accessibility_custom_action_0 + n. With n = 2 that sum is 0x7f0a002b,
     * which is _10. Look each one up by its name, for example from a table indexed by n.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0029;
    public static final int accessibility_custom_action_1 = 0x7f0a002a;
    /**
     * "_1" is a prefix of "_10", so the shorter name sorts first. _10 to _19 then take 0x7f0a002b
     * to 0x7f0a0034, before _2 gets a value.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a002b;
    public static final int accessibility_custom_action_11 = 0x7f0a002c;
    public static final int accessibility_custom_action_12 = 0x7f0a002d;
    public static final int accessibility_custom_action_13 = 0x7f0a002e;
    public static final int accessibility_custom_action_14 = 0x7f0a002f;
    public static final int accessibility_custom_action_15 = 0x7f0a0030;
    public static final int accessibility_custom_action_16 = 0x7f0a0031;
    public static final int accessibility_custom_action_17 = 0x7f0a0032;
    public static final int accessibility_custom_action_18 = 0x7f0a0033;
    public static final int accessibility_custom_action_19 = 0x7f0a0034;
    /**
     * _2 sits between _19 and _20. Only its name ties this constant to action 2, and _0 to _9 do
     * not form a contiguous block of values.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0035;
    public static final int accessibility_custom_action_20 = 0x7f0a0036;
    public static final int accessibility_custom_action_21 = 0x7f0a0037;
    public static final int accessibility_custom_action_22 = 0x7f0a0038;
    public static final int accessibility_custom_action_23 = 0x7f0a0039;
    public static final int accessibility_custom_action_24 = 0x7f0a003a;
    public static final int accessibility_custom_action_25 = 0x7f0a003b;
    public static final int accessibility_custom_action_26 = 0x7f0a003c;
    public static final int accessibility_custom_action_27 = 0x7f0a003d;
    public static final int accessibility_custom_action_28 = 0x7f0a003e;
    public static final int accessibility_custom_action_29 = 0x7f0a003f;
    public static final int accessibility_custom_action_3 = 0x7f0a0040;
    public static final int accessibility_custom_action_30 = 0x7f0a0041;
    public static final int accessibility_custom_action_31 = 0x7f0a0042;
    public static final int accessibility_custom_action_4 = 0x7f0a0043;
    public static final int accessibility_custom_action_5 = 0x7f0a0044;
    public static final int accessibility_custom_action_6 = 0x7f0a0045;
    public static final int accessibility_custom_action_7 = 0x7f0a0046;
    public static final int accessibility_custom_action_8 = 0x7f0a0047;
    public static final int accessibility_custom_action_9 = 0x7f0a0048;
    public static final int action0 = 0x7f0a0049;
    public static final int action_bar = 0x7f0a004a;
    public static final int action_bar_activity_content = 0x7f0a004b;
    public static final int action_bar_container = 0x7f0a004c;
    public static final int action_bar_root = 0x7f0a004d;
    public static final int action_bar_spinner = 0x7f0a004e;
    public static final int action_bar_subtitle = 0x7f0a004f;
    public static final int action_bar_title = 0x7f0a0050;
    public static final int action_confirm = 0x7f0a0051;
    public static final int action_container = 0x7f0a0052;
    public static final int action_context_bar = 0x7f0a0053;
    public static final int action_divider = 0x7f0a0054;
    public static final int action_image = 0x7f0a0055;
    public static final int action_login = 0x7f0a0056;
    public static final int action_menu_divider = 0x7f0a0057;
    public static final int action_menu_presenter = 0x7f0a0058;
    public static final int action_mode_bar = 0x7f0a0059;
    public static final int action_mode_bar_stub = 0x7f0a005a;
    public static final int action_mode_close_button = 0x7f0a005b;
    public static final int action_my_following = 0x7f0a005c;
    public static final int action_recomm = 0x7f0a005d;
    public static final int action_register = 0x7f0a005e;
    public static final int action_text = 0x7f0a005f;
    public static final int actions = 0x7f0a0060;
    public static final int activity_address_delete = 0x7f0a0061;
    public static final int activity_address_list_edit = 0x7f0a0062;
    public static final int activity_address_list_moreMenu = 0x7f0a0063;
    public static final int activity_amapNaviView = 0x7f0a0064;
    public static final int activity_appBarLayout = 0x7f0a0065;
    public static final int activity_base_blank = 0x7f0a0066;
    public static final int activity_base_cartMenu = 0x7f0a0067;
    public static final int activity_base_categoryMenu = 0x7f0a0068;
    public static final int activity_base_homeMenu = 0x7f0a0069;
    public static final int activity_base_messageMenu = 0x7f0a006a;
    public static final int activity_base_moreMenu = 0x7f0a006b;
    public static final int activity_base_searchMenu = 0x7f0a006c;
    public static final int activity_base_share = 0x7f0a006d;
    public static final int activity_base_userMenu = 0x7f0a006e;
    public static final int activity_chooser_view_content = 0x7f0a006f;
    public static final int activity_common_fragment_container = 0x7f0a0070;
    public static final int activity_common_offline_view = 0x7f0a0071;
    public static final int activity_common_toolbar = 0x7f0a0072;
    public static final int activity_contentView = 0x7f0a0073;
    public static final int activity_detail_player = 0x7f0a0074;
    public static final int activity_distrib_fragmentContainer = 0x7f0a0075;
    public static final int activity_distrib_tabWrapperLinearLayout = 0x7f0a0076;
    public static final int activity_filter_closeView = 0x7f0a0077;
    public static final int activity_goods_group_store = 0x7f0a0078;
    public static final int activity_goods_indicator = 0x7f0a0079;
    public static final int activity_goods_iv_store_logo = 0x7f0a007a;
    public static final int activity_goods_list_backImage = 0x7f0a007b;
    public static final int activity_goods_list_cartWrapper = 0x7f0a007c;
    public static final int activity_goods_list_commonEditText = 0x7f0a007d;
    public static final int activity_goods_list_searchImageView = 0x7f0a007e;
    public static final int activity_goods_list_showType = 0x7f0a007f;
    public static final int activity_goods_tab = 0x7f0a0080;
    public static final int activity_goods_title = 0x7f0a0081;
    public static final int activity_goods_toolbar = 0x7f0a0082;
    public static final int activity_goods_tv_store_name = 0x7f0a0083;
    public static final int activity_goods_tv_store_switch = 0x7f0a0084;
    public static final int activity_goods_vp = 0x7f0a0085;
    public static final int activity_index_bg_circular = 0x7f0a0086;
    public static final int activity_linearlayout_tab = 0x7f0a0087;
    public static final int activity_map_mapView = 0x7f0a0088;
    public static final int activity_moreImageButton = 0x7f0a0089;
    public static final int activity_region_item_markImageView = 0x7f0a008a;
    public static final int activity_region_item_nameTextView = 0x7f0a008b;
    public static final int activity_region_selected_item_textView = 0x7f0a008c;
    public static final int activity_root_contentView = 0x7f0a008d;
    public static final int activity_root_fragmentContainer = 0x7f0a008e;
    public static final int activity_root_style_one = 0x7f0a008f;
    public static final int activity_root_style_two = 0x7f0a0090;
    public static final int activity_root_tabCart = 0x7f0a0091;
    public static final int activity_root_tabCategory = 0x7f0a0092;
    public static final int activity_root_tabDistrib = 0x7f0a0093;
    public static final int activity_root_tabHome = 0x7f0a0094;
    public static final int activity_root_tabUser = 0x7f0a0095;
    public static final int activity_root_tabWrapperLinearLayout = 0x7f0a0096;
    public static final int activity_root_tab_badgeTextView = 0x7f0a0097;
    public static final int activity_root_tab_cart_badgeTextView = 0x7f0a0098;
    public static final int activity_root_tab_cart_imageView = 0x7f0a0099;
    public static final int activity_root_tab_category_imageView = 0x7f0a009a;
    public static final int activity_root_tab_distrib_imageView = 0x7f0a009b;
    public static final int activity_root_tab_distrib_textView = 0x7f0a009c;
    public static final int activity_root_tab_home = 0x7f0a009d;
    public static final int activity_root_tab_home_imageView = 0x7f0a009e;
    public static final int activity_root_tab_home_imageView_two = 0x7f0a009f;
    public static final int activity_root_tab_imageView = 0x7f0a00a0;
    public static final int activity_root_tab_textView = 0x7f0a00a1;
    public static final int activity_root_tab_user_imageView = 0x7f0a00a2;
    public static final int activity_scan = 0x7f0a00a3;
    public static final int activity_search_history_text_view = 0x7f0a00a4;
    /**
     * Names are used exactly as spelled here. A layout tag and every reference must match this
     * spelling, character for character, or the build fails to resolve the field.
     */
    public static final int activity_search_search_eidttext = 0x7f0a00a5;
    public static final int activity_search_srearch_button = 0x7f0a00a6;
    public static final int activity_shop_appBarLayout = 0x7f0a00a7;
    public static final int activity_shop_appBarLayout1 = 0x7f0a00a8;
    public static final int activity_shop_backImageButton = 0x7f0a00a9;
    public static final int activity_shop_cartWrapperOne = 0x7f0a00aa;
    public static final int activity_shop_cartWrapperTwo = 0x7f0a00ab;
    public static final int activity_shop_class_backImageButton = 0x7f0a00ac;
    public static final int activity_shop_class_commonEditText = 0x7f0a00ad;
    public static final int activity_shop_class_moreImageButton = 0x7f0a00ae;
    public static final int activity_shop_class_toolbarWrapper = 0x7f0a00af;
    public static final int activity_shop_collection = 0x7f0a00b0;
    public static final int activity_shop_commonEditText = 0x7f0a00b1;
    public static final int activity_shop_contentView = 0x7f0a00b2;
    public static final int activity_shop_detail = 0x7f0a00b3;
    public static final int activity_shop_detail1 = 0x7f0a00b4;
    public static final int activity_shop_fans_number = 0x7f0a00b5;
    public static final int activity_shop_followImageView = 0x7f0a00b6;
    public static final int activity_shop_followTextView = 0x7f0a00b7;
    public static final int activity_shop_followWrapper = 0x7f0a00b8;
    public static final int activity_shop_followerWrapper = 0x7f0a00b9;
    public static final int activity_shop_frameLayout = 0x7f0a00ba;
    public static final int activity_shop_imageView = 0x7f0a00bb;
    public static final int activity_shop_info_wrapper = 0x7f0a00bc;
    public static final int activity_shop_info_wrapper_two = 0x7f0a00bd;
    public static final int activity_shop_logoImageView = 0x7f0a00be;
    public static final int activity_shop_moreImageButton = 0x7f0a00bf;
    public static final int activity_shop_name = 0x7f0a00c0;
    public static final int activity_shop_nameTextView = 0x7f0a00c1;
    public static final int activity_shop_shareImageButton = 0x7f0a00c2;
    public static final int activity_shop_share_two = 0x7f0a00c3;
    public static final int activity_shop_tabBottomIndexWrapper = 0x7f0a00c4;
    public static final int activity_shop_tabCategoryBottomTextView = 0x7f0a00c5;
    public static final int activity_shop_tabIndexTextView = 0x7f0a00c6;
    public static final int activity_shop_tabInfoTextView = 0x7f0a00c7;
    public static final int activity_shop_tab_bottom_wrapper = 0x7f0a00c8;
    public static final int activity_shop_takeout_detail = 0x7f0a00c9;
    public static final int activity_shop_takeout_info_wrapper = 0x7f0a00ca;
    public static final int activity_shop_takeout_logoImageView = 0x7f0a00cb;
    public static final int activity_shop_takeout_nameTextView = 0x7f0a00cc;
    public static final int activity_shop_toolbarWrapper = 0x7f0a00cd;
    public static final int activity_shop_topImageView = 0x7f0a00ce;
    public static final int activity_shop_topImageView_two = 0x7f0a00cf;
    public static final int activity_shop_top_line = 0x7f0a00d0;
    public static final int activity_splash_closed_textView = 0x7f0a00d1;
    public static final int activity_splash_dismiss_button = 0x7f0a00d2;
    public static final int activity_splash_offline_view = 0x7f0a00d3;
    public static final int activity_splash_update_button = 0x7f0a00d4;
    public static final int activity_splash_update_scrollview = 0x7f0a00d5;
    public static final int activity_splash_update_textView = 0x7f0a00d6;
    public static final int activity_store_choice_commonET = 0x7f0a00d7;
    public static final int activity_toolbarWrapper = 0x7f0a00d8;
    public static final int activity_web_view_copy_url = 0x7f0a00d9;
    public static final int activity_web_view_open_with_browser = 0x7f0a00da;
    public static final int activity_web_view_toolbar_backImageButton = 0x7f0a00db;
    public static final int activity_web_view_toolbar_closeImageButton = 0x7f0a00dc;
    public static final int activity_web_view_yscBaseWebView = 0x7f0a00dd;
    public static final int ad_image_view = 0x7f0a00de;
    public static final int add = 0x7f0a00df;
    public static final int add_time = 0x7f0a00e0;
    public static final int alertTitle = 0x7f0a00e1;
    public static final int align = 0x7f0a00e2;
    public static final int alignBounds = 0x7f0a00e3;
    public static final int alignMargins = 0x7f0a00e4;
    public static final int aligned = 0x7f0a00e5;
    public static final int all = 0x7f0a00e6;
    public static final int all_show = 0x7f0a00e7;
    public static final int always = 0x7f0a00e8;
    public static final int alwaysHide = 0x7f0a00e9;
    public static final int alwaysShow = 0x7f0a00ea;
    public static final int animateToEnd = 0x7f0a00eb;
    public static final int animateToStart = 0x7f0a00ec;
    /**
     * appBarLayout, activity_appBarLayout (0x7f0a0065) and activity_shop_appBarLayout (0x7f0a00a7)
     * are distinct ids. activity_shop_appBarLayout1 is a fourth, directly after the shop one.
     * Which one a screen needs depends on the tag in its layout, not on how alike the names look.
     */
    public static final int appBarLayout = 0x7f0a00ed;
    public static final int articleFlowLayout = 0x7f0a00ee;
    public static final int articleLayout = 0x7f0a00ef;
    public static final int asConfigured = 0x7f0a00f0;
    public static final int async = 0x7f0a00f1;
    public static final int auto = 0x7f0a00f2;
    public static final int autoComplete = 0x7f0a00f3;
    public static final int autoCompleteToEnd = 0x7f0a00f4;
    public static final int autoCompleteToStart = 0x7f0a00f5;
    public static final int autoFocus = 0x7f0a00f6;
    /**
     * auto_focus and autoFocus (0x7f0a00f6) differ only in underscore and case, yet they are
     * distinct ids one entry apart. Swapping one for the other still compiles but points at a
     * different view.
     */
    public static final int auto_focus = 0x7f0a00f7;
    public static final int avi = 0x7f0a00f8;
    public static final int back = 0x7f0a00f9;
    public static final int backLayout = 0x7f0a00fa;
    public static final int back_apply_content = 0x7f0a00fb;
    public static final int back_apply_exchange_address = 0x7f0a00fc;
    public static final int back_apply_exchange_address_label = 0x7f0a00fd;
    public static final int back_apply_exchange_content = 0x7f0a00fe;
    public static final int back_apply_exchange_content_label = 0x7f0a00ff;
    public static final int back_apply_exchange_reason = 0x7f0a0100;
    public static final int back_apply_exchange_reason_label = 0x7f0a0101;
    public static final int back_apply_number_content = 0x7f0a0102;
    public static final int back_apply_number_label = 0x7f0a0103;
    public static final int back_apply_reason_content = 0x7f0a0104;
    public static final int back_apply_refund_content = 0x7f0a0105;
    public static final int back_apply_service_content = 0x7f0a0106;
    public static final int back_apply_service_label = 0x7f0a0107;
    public static final int back_apply_way_content = 0x7f0a0108;
    public static final int back_button = 0x7f0a0109;
    public static final int back_tiny = 0x7f0a010a;
    public static final int badge = 0x7f0a010b;
    public static final int balance = 0x7f0a010c;
    public static final int balance_label = 0x7f0a010d;
    public static final int banner = 0x7f0a010e;
    public static final int bannerLayout = 0x7f0a010f;
    public static final int bargain_tv_start_price_tip = 0x7f0a0110;
    public static final int bargain_tv_start_price_unit = 0x7f0a0111;
    public static final int barrier = 0x7f0a0112;
    public static final int barrier_tag = 0x7f0a0113;
    public static final int baseline = 0x7f0a0114;
    public static final int battery_level = 0x7f0a0115;
    public static final int battery_time_layout = 0x7f0a0116;
    public static final int beginOnFirstDraw = 0x7f0a0117;
    public static final int beginning = 0x7f0a0118;
    public static final int behind = 0x7f0a0119;
    public static final int benefit = 0x7f0a011a;
    public static final int benefit_change = 0x7f0a011b;
    public static final int benefit_change_label = 0x7f0a011c;
    public static final int benefit_label = 0x7f0a011d;
    public static final int bg = 0x7f0a011e;
    public static final int bg_arrow_down_gray = 0x7f0a011f;
    public static final int bg_arrow_down_gray2 = 0x7f0a0120;
    public static final int bg_check_selected = 0x7f0a0121;
    public static final int bg_goods = 0x7f0a0122;
    public static final int bindingTip = 0x7f0a0123;
    public static final int bitmapview = 0x7f0a0124;
    public static final int blank = 0x7f0a0125;
    public static final int blocking = 0x7f0a0126;
    public static final int bonus = 0x7f0a0127;
    public static final int bonusDescTextView = 0x7f0a0128;
    public static final int bonusNameTextView = 0x7f0a0129;
    public static final int bonus_desc = 0x7f0a012a;
    public static final int bonus_label = 0x7f0a012b;
    public static final int bonus_limit = 0x7f0a012c;
    public static final int bonus_name = 0x7f0a012d;
    public static final int bonus_platform = 0x7f0a012e;
    public static final int bonus_price_format = 0x7f0a012f;
    public static final int bonus_tag_one = 0x7f0a0130;
    public static final int bonus_tag_two = 0x7f0a0131;
    public static final int bonus_time = 0x7f0a0132;
    public static final int bonus_use_button = 0x7f0a0133;
    public static final int both_month_week_view = 0x7f0a0134;
    /**
     * Java names are case-sensitive, so bottom and BOTTOM (0x7f0a0001) are two separate ids, 0x134
     * entries apart. findViewById with one of them will not return a view tagged with the other.
     */
    public static final int bottom = 0x7f0a0135;
    public static final int bottomBarContainer = 0x7f0a0136;
    public static final int bottomButtonLayout = 0x7f0a0137;
    public static final int bottom_bar = 0x7f0a0138;
    public static final int bottom_button = 0x7f0a0139;
    public static final int bottom_layout = 0x7f0a013a;
    public static final int bottom_progress = 0x7f0a013b;
    public static final int bottom_seek_progress = 0x7f0a013c;
    public static final int bounce = 0x7f0a013d;
    public static final int brightness_progressbar = 0x7f0a013e;
    public static final int btnCancel = 0x7f0a013f;
    public static final int btnSubmit = 0x7f0a0140;
    public static final int btn_action = 0x7f0a0141;
    public static final int btn_add = 0x7f0a0142;
    public static final int btn_address_label_done = 0x7f0a0143;
    public static final int btn_address_label_input = 0x7f0a0144;
    public static final int btn_back = 0x7f0a0145;
    public static final int btn_back_dark = 0x7f0a0146;
    public static final int btn_bargain = 0x7f0a0147;
    public static final int btn_buy_now = 0x7f0a0148;
    public static final int btn_cancel = 0x7f0a0149;
    public static final int btn_check = 0x7f0a014a;
    public static final int btn_close = 0x7f0a014b;
    public static final int btn_continue = 0x7f0a014c;
    public static final int btn_more_dark = 0x7f0a014d;
    public static final int btn_next = 0x7f0a014e;
    public static final int btn_right_arrow = 0x7f0a014f;
    public static final int btn_share_groupon = 0x7f0a0150;
    public static final int btn_share_layout = 0x7f0a0151;
    public static final int button = 0x7f0a0152;
    public static final int buttonMessageSend = 0x7f0a0153;
    public static final int buttonPanel = 0x7f0a0154;
    public static final int buttonXiuGai = 0x7f0a0155;
    public static final int button_add_cart = 0x7f0a0156;
    public static final int button_buy_now = 0x7f0a0157;
    public static final int button_close_paypwd = 0x7f0a0158;
    public static final int button_modify_paypwd = 0x7f0a0159;
    public static final int button_search = 0x7f0a015a;
    public static final int cache_measures = 0x7f0a015b;
    public static final int calligraphy_tag_id = 0x7f0a015c;
    /**
     * camera1 and camera2 are one apart for the same reason as the chips, by sort position alone.
     * Code that picks between them should name each constant rather than add an offset.
     */
    public static final int camera1 = 0x7f0a015d;
    public static final int camera2 = 0x7f0a015e;
    public static final int camera_view = 0x7f0a015f;
    /**
     * cancelButton, cancel_button (0x7f0a0162), btn_cancel (0x7f0a0149) and btnCancel (0x7f0a013f)
     * are four unrelated ids. A view tagged with one is found only through that same constant.
     */
    public static final int cancelButton = 0x7f0a0160;
    public static final int cancel_action = 0x7f0a0161;
    public static final int cancel_button = 0x7f0a0162;
    public static final int cancel_layout = 0x7f0a0163;
    public static final int captcha = 0x7f0a0164;
    public static final int captcha_edittext = 0x7f0a0165;
    public static final int captcha_view = 0x7f0a0166;
    public static final int capture_container = 0x7f0a0167;
    public static final int capture_crop_view = 0x7f0a0168;
    public static final int capture_flashlight = 0x7f0a0169;
    public static final int capture_mask_top = 0x7f0a016a;
    public static final int capture_scan_line = 0x7f0a016b;
    public static final int capture_scan_photo = 0x7f0a016c;
    public static final int cardLayout = 0x7f0a016d;
    public static final int cart_number_textView = 0x7f0a016e;
    public static final int cart_toolbar = 0x7f0a016f;
    public static final int cart_tv_clear = 0x7f0a0170;
    public static final int cart_tv_collect = 0x7f0a0171;
    public static final int cart_tv_delete = 0x7f0a0172;
    public static final int cash_back = 0x7f0a0173;
    public static final int cash_back_label = 0x7f0a0174;
    public static final int center = 0x7f0a0175;
    public static final int centerLine = 0x7f0a0176;
    public static final int center_horizontal = 0x7f0a0177;
    public static final int center_vertical = 0x7f0a0178;
    public static final int cet_prepaid_refill_phone = 0x7f0a0179;
    public static final int chain = 0x7f0a017a;
    public static final int chains = 0x7f0a017b;
    public static final int check_bonus_button = 0x7f0a017c;
    public static final int checkbox = 0x7f0a017d;
    public static final int checked = 0x7f0a017e;
    public static final int chip = 0x7f0a017f;
    /**
     * chip, chip1, chip2 and chip3 are consecutive (0x7f0a017f to 0x7f0a0182) only because no
     * other name sorts between them. The accessibility_custom_action_* run shows this stops
     * holding once a suffix reaches two digits, so do not derive chipN from chip + N.
     */
    public static final int chip1 = 0x7f0a0180;
    public static final int chip2 = 0x7f0a0181;
    public static final int chip3 = 0x7f0a0182;
    public static final int chip_group = 0x7f0a0183;
    public static final int chronometer = 0x7f0a0184;
    public static final int ci_web_cast_list_logo = 0x7f0a0185;
    public static final int circle = 0x7f0a0186;
    public static final int circleImageView = 0x7f0a0187;
    public static final int circle_image_view_logo = 0x7f0a0188;
    public static final int city_choice_allCityTextView = 0x7f0a0189;
    public static final int city_choice_closeImageView = 0x7f0a018a;
    public static final int city_choice_letterTextView = 0x7f0a018b;
    public static final int cl_refund_points = 0x7f0a018c;
    public static final int clamp = 0x7f0a018d;
    public static final int clarity = 0x7f0a018e;
    public static final int clear_text = 0x7f0a018f;
    public static final int clip_horizontal = 0x7f0a0190;
    public static final int clip_vertical = 0x7f0a0191;
    public static final int closeView = 0x7f0a0192;
    public static final int close_button = 0x7f0a0193;
    /**
     * This is the last and highest entry: index 0x0194 = 404, so the 405 names use indexes 0
     * through 404. Its decimal value is 2131361792 + 404 = 2131362196. Search for that number when
     * a log or crash report prints a raw id.
     */
    public static final int close_shop_image = 0x7f0a0194;
}
