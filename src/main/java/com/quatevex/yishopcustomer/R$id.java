/*
 * Holds a flat table of named int constants inside the final class R$id, with no methods, instance
 * state or logic. Callers read a field by name, such as R$id.ALT, and get back a fixed number;
 * nothing here computes or changes a value at run time. Names are ordered by plain character code:
 * digits come first, then capitals, then the underscore, then lower-case letters. Values rise
 * strictly from 0x7f0a0000 at the top to 0x7f0a0a05 at the bottom. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it.
 */
package com.quatevex.yishopcustomer;

/**
 * The class is final, so no subclass can add or hide identifiers. No constructor is written, so
 * Java supplies a public no-argument one, but every member is static and code refers to R$id.NAME
 * without an instance. Each field is public, static and final with a literal initializer, which
 * makes it a constant variable. It can therefore serve as a switch case label, and two fields
 * holding the same value would then clash as duplicate labels.
 */
public final class R$id {
    /**
     * As the first entry, ALT holds the lowest value, 0x7f0a0000, which is 2131361792 in decimal.
     * The top byte 0x7f is below 0x80, so this value and the highest one, 0x7f0a0a05 or
     * 2131364357, stay positive and below Integer.MAX_VALUE, 2147483647. Code that stores or
     * compares these numbers as int therefore never sees a sign flip.
     */
    public static final int ALT = 0x7f0a0000;
    /**
     * BOTTOM (0x7f0a0001) and the lower-case bottom further down (0x7f0a0135) are separate
     * identifiers with different values, because Java names are case-sensitive. Using one in place
     * of the other compiles cleanly but yields a number 308 away from the one intended.
     */
    public static final int BOTTOM = 0x7f0a0001;
    public static final int BOTTOM_END = 0x7f0a0002;
    public static final int BOTTOM_START = 0x7f0a0003;
    /**
     * BaseQuickAdapter_databinding_support follows BOTTOM_START, although a case-blind dictionary
     * would put Ba before BO. Ordering is by character code: 'O' is 0x4F and 'a' is 0x61. So among
     * names sharing a first letter, one that continues with a capital sorts ahead of one that
     * continues in lower case.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0004;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0005;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0006;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0007;
    public static final int CTRL = 0x7f0a0008;
    public static final int FUNCTION = 0x7f0a0009;
    /**
     * FixedBehind comes after FUNCTION for the same reason: the second characters are 'U' (0x55)
     * and 'i' (0x69), and the smaller code sorts first. FixedBehind and FixedFront then order on
     * 'B' against 'F'.
     */
    public static final int FixedBehind = 0x7f0a000a;
    public static final int FixedFront = 0x7f0a000b;
    public static final int HEIGHT = 0x7f0a000c;
    public static final int LEFT = 0x7f0a000d;
    /**
     * LinearLayout_hot sorts between LEFT and META because 'E' (0x45) is below 'i' (0x69). Its
     * value 0x7f0a000e differs from linearLayout (0x7f0a0978) and from linearlayout (0x7f0a0993).
     * The three names differ only in letter case and must be written exactly.
     */
    public static final int LinearLayout_hot = 0x7f0a000e;
    public static final int META = 0x7f0a000f;
    /**
     * MatchLayout follows META because, in the second position, 'E' (0x45) sorts before 'a'
     * (0x61). NO_DEBUG then follows MatchLayout because 'N' is above 'M'.
     */
    public static final int MatchLayout = 0x7f0a0010;
    public static final int NO_DEBUG = 0x7f0a0011;
    /**
     * R1 precedes RIGHT because the digit '1' (0x31) is below every letter. A digit at a given
     * position places a name ahead of any name with a letter or underscore in that same position.
     */
    public static final int R1 = 0x7f0a0012;
    public static final int RIGHT = 0x7f0a0013;
    public static final int SHIFT = 0x7f0a0014;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS come after SHIFT because 'O' (0x4F) is above 'I'
     * (0x49). Among themselves they order on the letter after the underscore, then on 'A' against
     * 'R' in PATH and PROGRESS. That gives 0x7f0a0015, 0x7f0a0016 and 0x7f0a0017.
     */
    public static final int SHOW_ALL = 0x7f0a0015;
    public static final int SHOW_PATH = 0x7f0a0016;
    public static final int SHOW_PROGRESS = 0x7f0a0017;
    public static final int SYM = 0x7f0a0018;
    /**
     * Scale follows SYM because 'Y' (0x59) is below 'c' (0x63). A name mixing cases is placed by
     * the code of its first differing character, not by a case-blind comparison.
     */
    public static final int Scale = 0x7f0a0019;
    public static final int TOP = 0x7f0a001a;
    public static final int TOP_END = 0x7f0a001b;
    public static final int TOP_START = 0x7f0a001c;
    /**
     * Translate comes after TOP_START because 'O' is below 'r'. WIDTH then ends the run of names
     * beginning with a capital, at 0x7f0a001e.
     */
    public static final int Translate = 0x7f0a001d;
    public static final int WIDTH = 0x7f0a001e;
    /**
     * aac is the first name starting in lower case. The 31 names above it, valued 0x7f0a0000
     * through 0x7f0a001e, all start with a capital (0x41 to 0x5A). Capitals sort below 'a' (0x61),
     * so those names hold the lowest numbers.
     */
    public static final int aac = 0x7f0a001f;
    /**
     * aacEld follows aac because a name that is a strict prefix of another sorts first. The same
     * rule places add before add_time and align before alignBounds.
     */
    public static final int aacEld = 0x7f0a0020;
    /**
     * The about_ group orders on the letter after the underscore ('i' < 't' < 'v'). So
     * about_iv_code (0x7f0a0021) comes first, then the three about_tv_ names, then
     * about_view_share and about_view_update.
     */
    public static final int about_iv_code = 0x7f0a0021;
    public static final int about_tv_copyright = 0x7f0a0022;
    public static final int about_tv_top_tip = 0x7f0a0023;
    public static final int about_tv_version = 0x7f0a0024;
    public static final int about_view_share = 0x7f0a0025;
    public static final int about_view_update = 0x7f0a0026;
    public static final int accelerate = 0x7f0a0027;
    public static final int accessibility_action_clickable_span = 0x7f0a0028;
    /**
     * The accessibility_custom_action_ suffixes run from 0 to 31 but are ordered as text, not as
     * numbers: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9. The 32 entries span 0x7f0a0029
     * to 0x7f0a0048. A value therefore cannot be found by adding the suffix to the value for 0.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0029;
    public static final int accessibility_custom_action_1 = 0x7f0a002a;
    /**
     * Suffix 10 lands at 0x7f0a002b, right after 1 at 0x7f0a002a, because the text 10 shares the
     * leading '1' and is longer. Suffixes 10 through 19 fill 0x7f0a002b to 0x7f0a0034 before 2
     * appears.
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
     * Suffix 2 has the value 0x7f0a0035, which is the value for 0 plus 12, not plus 2. The eleven
     * names 1 and 10 to 19 sort between them, so arithmetic on the suffix gives the wrong
     * identifier.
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
    /**
     * Suffixes 30 and 31 sit between 3 (0x7f0a0040) and 4 (0x7f0a0043), at 0x7f0a0041 and
     * 0x7f0a0042. This is the last place where a two-digit suffix interrupts the single digits.
     */
    public static final int accessibility_custom_action_30 = 0x7f0a0041;
    public static final int accessibility_custom_action_31 = 0x7f0a0042;
    public static final int accessibility_custom_action_4 = 0x7f0a0043;
    public static final int accessibility_custom_action_5 = 0x7f0a0044;
    public static final int accessibility_custom_action_6 = 0x7f0a0045;
    public static final int accessibility_custom_action_7 = 0x7f0a0046;
    public static final int accessibility_custom_action_8 = 0x7f0a0047;
    public static final int accessibility_custom_action_9 = 0x7f0a0048;
    /**
     * action0 follows the accessibility names because 'c' is below 't' in the third position. It
     * precedes action_bar because the digit '0' (0x30) is below the underscore (0x5F).
     */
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
    /**
     * actions follows the action_ names because 's' (0x73) is above '_' (0x5F). It precedes the
     * activity_ names because, in the fifth position, 'o' (0x6F) is below 'v' (0x76).
     */
    public static final int actions = 0x7f0a0060;
    public static final int activity_address_delete = 0x7f0a0061;
    public static final int activity_address_list_edit = 0x7f0a0062;
    /**
     * activity_address_list_moreMenu follows activity_address_list_edit because 'e' is below 'm'.
     * Both follow activity_address_delete because 'd' is below 'l'.
     */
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
    /**
     * activity_contentView follows activity_common_toolbar because, after activity_co, 'm' is
     * below 'n'. Shared prefixes are compared character by character until they differ.
     */
    public static final int activity_contentView = 0x7f0a0073;
    public static final int activity_detail_player = 0x7f0a0074;
    /**
     * activity_distrib_fragmentContainer precedes activity_distrib_tabWrapperLinearLayout because
     * 'f' is below 't'.
     */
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
    /**
     * The five activity_root_tab names continued by a capital, tabCart to tabUser, plus
     * tabWrapperLinearLayout, take 0x7f0a0091 to 0x7f0a0096. All come before
     * activity_root_tab_badgeTextView at 0x7f0a0097, because capitals sort below the underscore.
     */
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
    /**
     * activity_root_tab_home_imageView_two directly follows activity_root_tab_home_imageView,
     * being the longer name with the shared prefix. The bare activity_root_tab_home at 0x7f0a009d
     * sorts ahead of both.
     */
    public static final int activity_root_tab_home_imageView_two = 0x7f0a009f;
    public static final int activity_root_tab_imageView = 0x7f0a00a0;
    public static final int activity_root_tab_textView = 0x7f0a00a1;
    public static final int activity_root_tab_user_imageView = 0x7f0a00a2;
    public static final int activity_scan = 0x7f0a00a3;
    public static final int activity_search_history_text_view = 0x7f0a00a4;
    /**
     * activity_search_search_eidttext (0x7f0a00a5) precedes activity_search_srearch_button
     * (0x7f0a00a6). After the shared 's', the next characters are 'e' (0x65) and 'r' (0x72). Each
     * constant is reached only by its exact declared name.
     */
    public static final int activity_search_search_eidttext = 0x7f0a00a5;
    public static final int activity_search_srearch_button = 0x7f0a00a6;
    public static final int activity_shop_appBarLayout = 0x7f0a00a7;
    /**
     * activity_shop_appBarLayout1 takes 0x7f0a00a8, one above activity_shop_appBarLayout. The
     * trailing digit makes it the longer name with the whole shared prefix.
     */
    public static final int activity_shop_appBarLayout1 = 0x7f0a00a8;
    public static final int activity_shop_backImageButton = 0x7f0a00a9;
    public static final int activity_shop_cartWrapperOne = 0x7f0a00aa;
    public static final int activity_shop_cartWrapperTwo = 0x7f0a00ab;
    /**
     * The activity_shop_class_ names follow both activity_shop_cartWrapper names because, after c,
     * 'a' sorts below 'l'. The four class names then order as back, common, more, toolbar.
     */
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
    /**
     * activity_shop_followWrapper (0x7f0a00b8) comes before activity_shop_followerWrapper
     * (0x7f0a00b9). After follow, the characters are 'W' (0x57) and 'e' (0x65), and the capital
     * sorts first.
     */
    public static final int activity_shop_followWrapper = 0x7f0a00b8;
    public static final int activity_shop_followerWrapper = 0x7f0a00b9;
    public static final int activity_shop_frameLayout = 0x7f0a00ba;
    public static final int activity_shop_imageView = 0x7f0a00bb;
    public static final int activity_shop_info_wrapper = 0x7f0a00bc;
    public static final int activity_shop_info_wrapper_two = 0x7f0a00bd;
    public static final int activity_shop_logoImageView = 0x7f0a00be;
    public static final int activity_shop_moreImageButton = 0x7f0a00bf;
    /**
     * activity_shop_name (0x7f0a00c0) precedes activity_shop_nameTextView (0x7f0a00c1) by the
     * prefix rule. They are separate identifiers, and one cannot stand in for the other.
     */
    public static final int activity_shop_name = 0x7f0a00c0;
    public static final int activity_shop_nameTextView = 0x7f0a00c1;
    public static final int activity_shop_shareImageButton = 0x7f0a00c2;
    public static final int activity_shop_share_two = 0x7f0a00c3;
    public static final int activity_shop_tabBottomIndexWrapper = 0x7f0a00c4;
    public static final int activity_shop_tabCategoryBottomTextView = 0x7f0a00c5;
    public static final int activity_shop_tabIndexTextView = 0x7f0a00c6;
    public static final int activity_shop_tabInfoTextView = 0x7f0a00c7;
    /**
     * activity_shop_tab_bottom_wrapper (0x7f0a00c8) comes after the four activity_shop_tab names
     * continued by a capital, 0x7f0a00c4 to 0x7f0a00c7, because the underscore sorts above
     * capitals.
     */
    public static final int activity_shop_tab_bottom_wrapper = 0x7f0a00c8;
    public static final int activity_shop_takeout_detail = 0x7f0a00c9;
    public static final int activity_shop_takeout_info_wrapper = 0x7f0a00ca;
    public static final int activity_shop_takeout_logoImageView = 0x7f0a00cb;
    public static final int activity_shop_takeout_nameTextView = 0x7f0a00cc;
    public static final int activity_shop_toolbarWrapper = 0x7f0a00cd;
    /**
     * activity_shop_topImageView, activity_shop_topImageView_two and activity_shop_top_line take
     * 0x7f0a00ce, 0x7f0a00cf and 0x7f0a00d0. After top, 'I' (0x49) sorts before '_' (0x5F), and
     * the _two variant extends the first name.
     */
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
    /**
     * ad_image_view follows every activity_ name because, in the second position, 'c' sorts below
     * 'd'. add (0x7f0a00df) follows it because '_' (0x5F) is below 'd' (0x64).
     */
    public static final int ad_image_view = 0x7f0a00de;
    public static final int add = 0x7f0a00df;
    public static final int add_time = 0x7f0a00e0;
    public static final int alertTitle = 0x7f0a00e1;
    public static final int align = 0x7f0a00e2;
    /**
     * alignBounds and alignMargins sit between align and aligned. All three extend align, and the
     * capitals 'B' and 'M' sort below 'e', so aligned ends the group at 0x7f0a00e5.
     */
    public static final int alignBounds = 0x7f0a00e3;
    public static final int alignMargins = 0x7f0a00e4;
    public static final int aligned = 0x7f0a00e5;
    public static final int all = 0x7f0a00e6;
    public static final int all_show = 0x7f0a00e7;
    public static final int always = 0x7f0a00e8;
    /**
     * alwaysHide and alwaysShow follow always by the prefix rule, and order between themselves on
     * 'H' against 'S'.
     */
    public static final int alwaysHide = 0x7f0a00e9;
    public static final int alwaysShow = 0x7f0a00ea;
    public static final int animateToEnd = 0x7f0a00eb;
    public static final int animateToStart = 0x7f0a00ec;
    public static final int appBarLayout = 0x7f0a00ed;
    public static final int articleFlowLayout = 0x7f0a00ee;
    public static final int articleLayout = 0x7f0a00ef;
    public static final int asConfigured = 0x7f0a00f0;
    public static final int async = 0x7f0a00f1;
    public static final int auto = 0x7f0a00f2;
    public static final int autoComplete = 0x7f0a00f3;
    public static final int autoCompleteToEnd = 0x7f0a00f4;
    public static final int autoCompleteToStart = 0x7f0a00f5;
    /**
     * autoFocus (0x7f0a00f6) and auto_focus (0x7f0a00f7) are two distinct constants, adjacent
     * because 'F' sorts just below '_'. The compiler accepts either name, but each yields a
     * different number.
     */
    public static final int autoFocus = 0x7f0a00f6;
    public static final int auto_focus = 0x7f0a00f7;
    public static final int avi = 0x7f0a00f8;
    public static final int back = 0x7f0a00f9;
    public static final int backLayout = 0x7f0a00fa;
    /**
     * The back_apply_ names order by the word after back_apply_: content, exchange, number,
     * reason, refund, service, way. Inside exchange, each field name precedes its _label twin. For
     * example, back_apply_exchange_address (0x7f0a00fc) is followed by
     * back_apply_exchange_address_label (0x7f0a00fd).
     */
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
    /**
     * battery_level precedes battery_time_layout because 'l' is below 't'.
     */
    public static final int battery_level = 0x7f0a0115;
    public static final int battery_time_layout = 0x7f0a0116;
    public static final int beginOnFirstDraw = 0x7f0a0117;
    public static final int beginning = 0x7f0a0118;
    public static final int behind = 0x7f0a0119;
    public static final int benefit = 0x7f0a011a;
    public static final int benefit_change = 0x7f0a011b;
    public static final int benefit_change_label = 0x7f0a011c;
    public static final int benefit_label = 0x7f0a011d;
    /**
     * bg_arrow_down_gray and bg_arrow_down_gray2 follow bg by the prefix rule, at 0x7f0a011f and
     * 0x7f0a0120.
     */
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
     * bottom is 0x7f0a0135, or 2131362101 in decimal, and lies 308 above BOTTOM (0x7f0a0001). The
     * lower-case form sorts here among the names starting with b.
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
    /**
     * btnCancel and btnSubmit (0x7f0a013f and 0x7f0a0140) sort ahead of every btn_ name because
     * capitals are below the underscore. btn_action therefore starts that run at 0x7f0a0141.
     */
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
    /**
     * button is followed by buttonMessageSend, buttonPanel and buttonXiuGai, then button_add_cart
     * at 0x7f0a0156. The capitals 'M', 'P' and 'X' all sort below '_'.
     */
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
     * camera1 and camera2 precede camera_view because digits sort below the underscore.
     */
    public static final int camera1 = 0x7f0a015d;
    public static final int camera2 = 0x7f0a015e;
    public static final int camera_view = 0x7f0a015f;
    /**
     * cancelButton (0x7f0a0160) and cancel_button (0x7f0a0162) are distinct values two apart, with
     * cancel_action sorted between them. The capital B places cancelButton first.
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
    /**
     * center, centerLine, center_horizontal and center_vertical show the three-tier order in one
     * group. The bare name comes first, then the capital continuation, then the underscore
     * continuations ordered by their next letter.
     */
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
    /**
     * chip1, chip2 and chip3 follow chip and precede chip_group because digits sort below the
     * underscore.
     */
    public static final int chip = 0x7f0a017f;
    public static final int chip1 = 0x7f0a0180;
    public static final int chip2 = 0x7f0a0181;
    public static final int chip3 = 0x7f0a0182;
    public static final int chip_group = 0x7f0a0183;
    public static final int chronometer = 0x7f0a0184;
    public static final int ci_web_cast_list_logo = 0x7f0a0185;
    /**
     * circleImageView (0x7f0a0187) and circle_image_view_logo (0x7f0a0188) are separate constants
     * despite the similar words. Each holds its own value.
     */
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
    /**
     * closeView, close_button and close_shop_image end the first run of values at 0x7f0a0194.
     * closeView leads because 'V' sorts below '_'.
     */
    public static final int closeView = 0x7f0a0192;
    public static final int close_button = 0x7f0a0193;
    public static final int close_shop_image = 0x7f0a0194;

    // View identifier constants used by the goods, index, group buy, integral,
    // invoice, login, message and order screens.
    public static final int fragment_goods_index_spell_tv_price_unit=0x7f0a0460;

    /**
     * fragment_goods_index_video_duration sits one above the 0x7f0a0460 of
     * fragment_goods_index_spell_tv_price_unit. duration and show order on 'd' against 's'.
     */
    public static final int fragment_goods_index_video_duration=0x7f0a0461;

    public static final int fragment_goods_index_video_show=0x7f0a0462;

    public static final int fragment_goods_item_spec_divider=0x7f0a0463;

    /**
     * fragment_goods_list_compositeTextView and compositeWrapperRelativeLayout (0x7f0a0464 and
     * 0x7f0a0465) come before composite_sortImageView because 'T' and 'W' are below '_'.
     * composite_sortImageView_top then follows its base name at 0x7f0a0467.
     */
    public static final int fragment_goods_list_compositeTextView=0x7f0a0464;

    public static final int fragment_goods_list_compositeWrapperRelativeLayout=0x7f0a0465;

    public static final int fragment_goods_list_composite_sortImageView=0x7f0a0466;

    public static final int fragment_goods_list_composite_sortImageView_top=0x7f0a0467;

    public static final int fragment_goods_list_evaluateTextView=0x7f0a0468;

    public static final int fragment_goods_list_evaluateWrapperRelativeLayout=0x7f0a0469;

    /**
     * The filter names order as ImageView, TextView, WrapperRelativeLayout ('I' < 'T' < 'W'). That
     * gives 0x7f0a046a, 0x7f0a046b and 0x7f0a046c.
     */
    public static final int fragment_goods_list_filterImageView=0x7f0a046a;

    public static final int fragment_goods_list_filterTextView=0x7f0a046b;

    public static final int fragment_goods_list_filterWrapperRelativeLayout=0x7f0a046c;

    public static final int fragment_goods_list_goods_package=0x7f0a046d;

    public static final int fragment_goods_list_goods_type=0x7f0a046e;

    public static final int fragment_goods_list_grid_layout=0x7f0a046f;

    /**
     * The fragment_goods_list_item_goods names order on the capital after goods: All, Image, Name,
     * Price. They fill 0x7f0a0470 to 0x7f0a0473, before the shorter item_imageView, because 'g'
     * sorts below 'i'.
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

    /**
     * fragment_goods_list_sortImageView (0x7f0a0481) is distinct from
     * fragment_goods_list_composite_sortImageView (0x7f0a0466). Both end in sortImageView, so
     * matching on the tail alone can pick the wrong one.
     */
    public static final int fragment_goods_list_sortImageView=0x7f0a0481;

    public static final int fragment_goods_list_sortImageView_top=0x7f0a0482;

    public static final int fragment_goods_list_sortRecyclerView=0x7f0a0483;

    public static final int fragment_goods_list_sortTextView=0x7f0a0484;

    public static final int fragment_goods_list_sortWrapperRelativeLayout=0x7f0a0485;

    public static final int fragment_goods_list_tip_image_view=0x7f0a0486;

    public static final int fragment_goods_list_topWrapperRelativeLayout=0x7f0a0487;

    /**
     * fragment_goods_market_price follows the last fragment_goods_list_ name because, in the first
     * letter after fragment_goods_, 'l' sorts below 'm'.
     */
    public static final int fragment_goods_market_price=0x7f0a0488;

    public static final int fragment_goods_mix_layout=0x7f0a0489;

    public static final int fragment_goods_mix_textView=0x7f0a048a;

    public static final int fragment_goods_name=0x7f0a048b;

    public static final int fragment_goods_normal_info_layout=0x7f0a048c;

    public static final int fragment_goods_original_thumb=0x7f0a048d;

    public static final int fragment_goods_package_box=0x7f0a048e;

    public static final int fragment_goods_pick_up=0x7f0a048f;

    public static final int fragment_goods_pick_up_title=0x7f0a0490;

    /**
     * fragment_goods_pick_up, fragment_goods_pick_up_title and fragment_goods_pick_uplayout take
     * 0x7f0a048f, 0x7f0a0490 and 0x7f0a0491. After pick_up, the underscore (0x5F) is below 'l'
     * (0x6C), so _title comes before layout.
     */
    public static final int fragment_goods_pick_uplayout=0x7f0a0491;

    public static final int fragment_goods_pre_sale_iv_bg=0x7f0a0492;

    public static final int fragment_goods_pre_sale_tv_deposit=0x7f0a0493;

    public static final int fragment_goods_price=0x7f0a0494;

    /**
     * fragment_goods_price_tip follows fragment_goods_price by the prefix rule, one value apart.
     */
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

    /**
     * fragment_goods_shipperlayout follows the share_ names because, after sh, 'a' is below 'i'.
     * It precedes the shop_ names because 'i' is below 'o'.
     */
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

    /**
     * fragment_goods_virtual_valid_period_type precedes its _layout extension by the prefix rule,
     * at 0x7f0a04bd and 0x7f0a04be.
     */
    public static final int fragment_goods_virtual_valid_period_type=0x7f0a04bd;

    public static final int fragment_goods_virtual_valid_period_type_layout=0x7f0a04be;

    /**
     * fragment_group_buy_market_price and its _prefix twin sit at 0x7f0a04bf and 0x7f0a04c0. The
     * whole group_buy block sorts before group_on because 'b' is below 'o'.
     */
    public static final int fragment_group_buy_market_price=0x7f0a04bf;

    public static final int fragment_group_buy_market_price_prefix=0x7f0a04c0;

    public static final int fragment_group_buy_sale_count=0x7f0a04c1;

    public static final int fragment_group_buy_tab=0x7f0a04c2;

    public static final int fragment_group_buy_tab_float=0x7f0a04c3;

    public static final int fragment_group_buy_tip=0x7f0a04c4;

    /**
     * The fragment_group_on_ names (0x7f0a04c5 to 0x7f0a04c9) precede every fragment_groupon_
     * name. After group, the underscore (0x5F) is below 'o' (0x6F), so the separated spelling
     * sorts first.
     */
    public static final int fragment_group_on_categray_layout=0x7f0a04c5;

    public static final int fragment_group_on_list_all_textView=0x7f0a04c6;

    public static final int fragment_group_on_list_attr_recyclerView=0x7f0a04c7;

    public static final int fragment_group_on_list_attr_relativeLayout=0x7f0a04c8;

    public static final int fragment_group_on_list_title_recyclerView=0x7f0a04c9;

    public static final int fragment_groupon_detail_image=0x7f0a04ca;

    /**
     * The four fragment_groupon_list_ names order as active, all, fail, success, at 0x7f0a04cb to
     * 0x7f0a04ce. 'c' is below 'l', so active precedes all.
     */
    public static final int fragment_groupon_list_active_textView=0x7f0a04cb;

    public static final int fragment_groupon_list_all_textView=0x7f0a04cc;

    public static final int fragment_groupon_list_fail_textView=0x7f0a04cd;

    public static final int fragment_groupon_list_success_textView=0x7f0a04ce;

    /**
     * fragment_guide_enterButton, enterImageButton and enter_text_view take 0x7f0a04cf to
     * 0x7f0a04d1, capitals first. fragment_guide_viewPager follows at 0x7f0a04d2.
     */
    public static final int fragment_guide_enterButton=0x7f0a04cf;

    public static final int fragment_guide_enterImageButton=0x7f0a04d0;

    public static final int fragment_guide_enter_text_view=0x7f0a04d1;

    public static final int fragment_guide_viewPager=0x7f0a04d2;

    public static final int fragment_half_price_iv_notice=0x7f0a04d3;

    public static final int fragment_half_price_tv_cart=0x7f0a04d4;

    public static final int fragment_half_price_tv_info=0x7f0a04d5;

    public static final int fragment_half_price_tv_price=0x7f0a04d6;

    public static final int fragment_half_price_tv_price_title=0x7f0a04d7;

    /**
     * fragment_id_number (0x7f0a04d8) precedes fragment_identity_type (0x7f0a04d9) because, after
     * id, the underscore is below 'e'.
     */
    public static final int fragment_id_number=0x7f0a04d8;

    public static final int fragment_identity_type=0x7f0a04d9;

    /**
     * fragment_imageView2 follows fragment_imageView by the prefix rule. Both sort after
     * fragment_identity_type because, after i, 'd' is below 'm'.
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
     * fragment_index_article_item_TextView (0x7f0a04e4) and fragment_index_article_item_textView
     * (0x7f0a04e5) differ only in the case of one letter, yet are separate constants one apart.
     * 'T' (0x54) sorts before 't' (0x74), and choosing the wrong one compiles without complaint.
     */
    public static final int fragment_index_article_item_TextView=0x7f0a04e4;

    public static final int fragment_index_article_item_textView=0x7f0a04e5;

    public static final int fragment_index_article_textview=0x7f0a04e6;

    public static final int fragment_index_article_title_imageView=0x7f0a04e7;

    public static final int fragment_index_article_viewPagerCoverView=0x7f0a04e8;

    /**
     * wrapper_first and wrapper_second order on 'f' against 's', at 0x7f0a04e9 and 0x7f0a04ea.
     */
    public static final int fragment_index_article_wrapper_first=0x7f0a04e9;

    public static final int fragment_index_article_wrapper_second=0x7f0a04ea;

    public static final int fragment_index_blank=0x7f0a04eb;

    public static final int fragment_index_goods_allPriceTextView=0x7f0a04ec;

    public static final int fragment_index_goods_column_recyclerView=0x7f0a04ed;

    public static final int fragment_index_goods_nameTextView=0x7f0a04ee;

    public static final int fragment_index_goods_navigation_viewPager=0x7f0a04ef;

    public static final int fragment_index_goods_priceTextView=0x7f0a04f0;

    /**
     * The promotion names are ordered as text, not by rank: firstGoods 0x7f0a04f1, recyclerView
     * 0x7f0a04f2, secondGoods 0x7f0a04f3, thirdGoods 0x7f0a04f4, viewPager 0x7f0a04f5. So
     * recyclerView splits first from second.
     */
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

    /**
     * The news_one names order as add_time, click_number, layout, recyclerView, thumb, tv.
     * fragment_index_news_two_recyclerView follows them at 0x7f0a0508 because 'o' is below 't'.
     */
    public static final int fragment_index_news_one_add_time=0x7f0a0502;

    public static final int fragment_index_news_one_click_number=0x7f0a0503;

    public static final int fragment_index_news_one_layout=0x7f0a0504;

    public static final int fragment_index_news_one_recyclerView=0x7f0a0505;

    public static final int fragment_index_news_one_thumb=0x7f0a0506;

    public static final int fragment_index_news_one_tv=0x7f0a0507;

    public static final int fragment_index_news_two_recyclerView=0x7f0a0508;

    public static final int fragment_index_notice_imageView=0x7f0a0509;

    public static final int fragment_index_serviceImageButton=0x7f0a050a;

    /**
     * fragment_index_shop_list_item_RelativeLayout (0x7f0a050b) and
     * fragment_index_shop_list_item_relativeLayout (0x7f0a0514) differ only in the case of R, yet
     * sit nine values apart. The capital sorts before all the lower-case item names; the small r
     * sorts after addressTextView through rankImageView.
     */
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

    /**
     * fragment_index_videoView, video_recyclerView, video_relativeLayout and video_relative_layout
     * fill 0x7f0a0524 to 0x7f0a0527. The last two differ only by 'L' against '_', and 'L' (0x4C)
     * sorts first; they are two separate constants.
     */
    public static final int fragment_index_videoView=0x7f0a0524;

    public static final int fragment_index_video_recyclerView=0x7f0a0525;

    public static final int fragment_index_video_relativeLayout=0x7f0a0526;

    public static final int fragment_index_video_relative_layout=0x7f0a0527;

    /**
     * fragment_integral_sort_default_textview follows its base name by the prefix rule. The sort
     * group as a whole orders as default, exchange_amount, integral_value, shelf_time.
     */
    public static final int fragment_integral_sort_default=0x7f0a0528;

    public static final int fragment_integral_sort_default_textview=0x7f0a0529;

    public static final int fragment_integral_sort_exchange_amount=0x7f0a052a;

    /**
     * Each sort key has an imageview entry, an imageview_top entry and a text entry, in that
     * order. 'i' is below 't', and the _top form extends imageview. For exchange_amount these are
     * 0x7f0a052b, 0x7f0a052c and 0x7f0a052d.
     */
    public static final int fragment_integral_sort_exchange_amount_imageview=0x7f0a052b;

    public static final int fragment_integral_sort_exchange_amount_imageview_top=0x7f0a052c;

    /**
     * exchange_amount_textView uses a capital V, while integral_value_textview and
     * shelf_time_textview use a small v. Java treats these as different identifiers, so each must
     * be written as declared.
     */
    public static final int fragment_integral_sort_exchange_amount_textView=0x7f0a052d;

    public static final int fragment_integral_sort_integral_value=0x7f0a052e;

    public static final int fragment_integral_sort_integral_value_imageview=0x7f0a052f;

    public static final int fragment_integral_sort_integral_value_imageview_top=0x7f0a0530;

    public static final int fragment_integral_sort_integral_value_textview=0x7f0a0531;

    public static final int fragment_integral_sort_shelf_time=0x7f0a0532;

    public static final int fragment_integral_sort_shelf_time_imageview=0x7f0a0533;

    public static final int fragment_integral_sort_shelf_time_imageview_top=0x7f0a0534;

    public static final int fragment_integral_sort_shelf_time_textview=0x7f0a0535;

    /**
     * fragment_inventory_no_login_TextView follows every fragment_integral_ name because int sorts
     * below inv ('t' < 'v').
     */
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

    /**
     * vat_label_editText, vat_label_starTextView and vat_label_textView take 0x7f0a0542 to
     * 0x7f0a0544, ordered on 'e', 's', 't'.
     */
    public static final int fragment_invoice_info_vat_label_editText=0x7f0a0542;

    public static final int fragment_invoice_info_vat_label_starTextView=0x7f0a0543;

    public static final int fragment_invoice_info_vat_label_textView=0x7f0a0544;

    public static final int fragment_linearlayout_gift_card_number=0x7f0a0545;

    /**
     * fragment_listView_breadCrumbLayout follows fragment_linearlayout_gift_card_number because,
     * in lin against lis, 'n' is below 's'. fragment_listView_listView follows it on 'b' against
     * 'l'.
     */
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

    /**
     * The fragment_login_button_ names are ordered as text: face, one, qq, sina, two, weixin, at
     * 0x7f0a0550 to 0x7f0a0555. So one and two are three values apart, not adjacent.
     */
    public static final int fragment_login_button_face=0x7f0a0550;

    public static final int fragment_login_button_one=0x7f0a0551;

    public static final int fragment_login_button_qq=0x7f0a0552;

    public static final int fragment_login_button_sina=0x7f0a0553;

    public static final int fragment_login_button_two=0x7f0a0554;

    public static final int fragment_login_button_weixin=0x7f0a0555;

    /**
     * fragment_login_by_otherWay_button precedes the three by_weixin names, which then order as
     * button, logo, tip.
     */
    public static final int fragment_login_by_otherWay_button=0x7f0a0556;

    public static final int fragment_login_by_weixin_button=0x7f0a0557;

    public static final int fragment_login_by_weixin_logo=0x7f0a0558;

    public static final int fragment_login_by_weixin_tip=0x7f0a0559;

    public static final int fragment_login_find_password_button=0x7f0a055a;

    public static final int fragment_login_function_layout=0x7f0a055b;

    public static final int fragment_login_home_buttion=0x7f0a055c;

    public static final int fragment_login_logo=0x7f0a055d;

    /**
     * fragment_login_password_TextView (0x7f0a055f) comes before password_captcha_edittext
     * (0x7f0a0560) because 'T' (0x54) is below 'c' (0x63). password_phone ends the group at
     * 0x7f0a0563, after password_login_captcha.
     */
    public static final int fragment_login_password=0x7f0a055e;

    public static final int fragment_login_password_TextView=0x7f0a055f;

    public static final int fragment_login_password_captcha_edittext=0x7f0a0560;

    public static final int fragment_login_password_captcha_layout=0x7f0a0561;

    public static final int fragment_login_password_login_captcha=0x7f0a0562;

    public static final int fragment_login_password_phone=0x7f0a0563;

    public static final int fragment_login_register_button=0x7f0a0564;

    public static final int fragment_login_register_button2=0x7f0a0565;

    public static final int fragment_login_relativelayout_password=0x7f0a0566;

    public static final int fragment_login_relativelayout_phone=0x7f0a0567;

    /**
     * fragment_login_username, username_TextView, username_TextView_phone and username_phone take
     * 0x7f0a0568 to 0x7f0a056b. The two phone names are different constants; they differ in
     * whether TextView comes before _phone.
     */
    public static final int fragment_login_username=0x7f0a0568;

    public static final int fragment_login_username_TextView=0x7f0a0569;

    public static final int fragment_login_username_TextView_phone=0x7f0a056a;

    public static final int fragment_login_username_phone=0x7f0a056b;

    public static final int fragment_message_control_tv_checkAll=0x7f0a056c;

    public static final int fragment_message_control_tv_delete=0x7f0a056d;

    public static final int fragment_message_control_tv_read=0x7f0a056e;

    public static final int fragment_message_iv_selectAll=0x7f0a056f;

    /**
     * The fragment_multistore_index_ names order as arrowDownIv, locationIv, storeNameTextView, by
     * their first letter.
     */
    public static final int fragment_multistore_index_arrowDownIv=0x7f0a0570;

    public static final int fragment_multistore_index_locationIv=0x7f0a0571;

    public static final int fragment_multistore_index_storeNameTextView=0x7f0a0572;

    /**
     * fragment_name follows fragment_multistore_index_storeNameTextView because 'm' sorts below
     * 'n'.
     */
    public static final int fragment_name=0x7f0a0573;

    public static final int fragment_order_detail_add_time_textView=0x7f0a0574;

    public static final int fragment_order_detail_address=0x7f0a0575;

    public static final int fragment_order_detail_backMoney=0x7f0a0576;

    public static final int fragment_order_detail_barcode=0x7f0a0577;

    public static final int fragment_order_detail_button_layout=0x7f0a0578;

    /**
     * fragment_order_detail_confirm_time and confirm_time_textView are separate constants one
     * apart, at 0x7f0a0579 and 0x7f0a057a.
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
     * order_sn, order_sn_layout and order_sn_textView take 0x7f0a0587 to 0x7f0a0589. The base name
     * comes first, and its extensions order on 'l' against 't'.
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

    /**
     * fragment_order_detail_voucher, at 0x7f0a0597, holds the highest value among names beginning
     * with fragment_.
     */
    public static final int fragment_order_detail_voucher=0x7f0a0597;


  /**
   * guide_one, guide_three and guide_two sort as text, so three (0x7f0a06ee) lies between one
   * (0x7f0a06ed) and two (0x7f0a06ef). The order does not follow counting order.
   */
  public static final int guide_one = 0x7f0a06ed;
  public static final int guide_three = 0x7f0a06ee;
  public static final int guide_two = 0x7f0a06ef;
  public static final int gv_goods_list = 0x7f0a06f0;
  public static final int gv_prepaid_refill = 0x7f0a06f1;
  /**
   * h263 and h264 order on their last digit, '3' before '4'. Both precede hScrollView and
   * half_price_bottom_layout, because digits sort below capitals and capitals below lower case.
   * The four values are 0x7f0a06f2, 0x7f0a06f3, 0x7f0a06f4 and 0x7f0a06f5.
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
  /**
   * half_price_top_tv_tip_right follows half_price_top_tv_tip by the prefix rule.
   * half_price_top_tv_title follows both because, in tip against tit, 'p' is below 't'.
   */
  public static final int half_price_top_root_view = 0x7f0a06fb;
  public static final int half_price_top_tv_rules = 0x7f0a06fc;
  public static final int half_price_top_tv_tip = 0x7f0a06fd;
  public static final int half_price_top_tv_tip_right = 0x7f0a06fe;
  public static final int half_price_top_tv_title = 0x7f0a06ff;
  public static final int half_price_tv_action = 0x7f0a0700;
  public static final int half_price_tv_share = 0x7f0a0701;
  public static final int half_price_tv_time_tip = 0x7f0a0702;
  /**
   * heAac follows the half_price_ names because, in the second position, 'a' sorts below 'e'.
   */
  public static final int heAac = 0x7f0a0703;
  public static final int header = 0x7f0a0704;
  public static final int headimg = 0x7f0a0705;
  public static final int hideable = 0x7f0a0706;
  /**
   * homeAsUp follows home by the prefix rule. honorRequest then follows because 'm' is below 'n'.
   */
  public static final int home = 0x7f0a0707;
  public static final int homeAsUp = 0x7f0a0708;
  public static final int honorRequest = 0x7f0a0709;
  public static final int horizontal = 0x7f0a070a;
  public static final int hour = 0x7f0a070b;
  /**
   * iamgeViewBrandLogo and iamgeViewProfile sort before the ic_ names on their second letters, 'a'
   * against 'c'. They sit far from the imageView run that starts at 0x7f0a0720.
   */
  public static final int iamgeViewBrandLogo = 0x7f0a070c;
  public static final int iamgeViewProfile = 0x7f0a070d;
  public static final int ic_alert_circled = 0x7f0a070e;
  public static final int ic_alert_circleddd = 0x7f0a070f;
  /**
   * ic_location, ic_location_dark, ic_location_dark_two and ic_location_select take 0x7f0a0710 to
   * 0x7f0a0713. dark precedes select ('d' < 's'), and the _two form extends dark.
   */
  public static final int ic_location = 0x7f0a0710;
  public static final int ic_location_dark = 0x7f0a0711;
  public static final int ic_location_dark_two = 0x7f0a0712;
  public static final int ic_location_select = 0x7f0a0713;
  public static final int ic_shop_collection = 0x7f0a0714;
  public static final int ic_shop_collection_tip = 0x7f0a0715;
  public static final int ic_triangle_down_dark = 0x7f0a0716;
  public static final int icon = 0x7f0a0717;
  public static final int icon_group = 0x7f0a0718;
  /**
   * id_fragment_container (0x7f0a0719) precedes identity_verification_layout (0x7f0a071a) because,
   * after id, the underscore is below 'e'. fragment_id_number follows the same rule.
   */
  public static final int id_fragment_container = 0x7f0a0719;
  public static final int identity_verification_layout = 0x7f0a071a;
  public static final int ifRoom = 0x7f0a071b;
  public static final int ignore = 0x7f0a071c;
  public static final int ignoreRequest = 0x7f0a071d;
  /**
   * image and imagePosition come first in the image group. imageView then opens a long run in
   * which digit suffixes, capital suffixes and underscore suffixes follow one another in that
   * order.
   */
  public static final int image = 0x7f0a071e;
  public static final int imagePosition = 0x7f0a071f;
  public static final int imageView = 0x7f0a0720;
  /**
   * imageView12 to imageView15 (0x7f0a0721 to 0x7f0a0724) come before imageView2 (0x7f0a0725).
   * Text comparison sees '1' against '2' before it considers length.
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
   * imageViewArrow follows imageView6 because every digit is below 'A'. The capital suffixes then
   * run through imageViewTwo at 0x7f0a0748.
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
  /**
   * imageViewGoodNmae (0x7f0a0735) sorts before imageViewGoods (0x7f0a0736). After Good, the
   * characters are 'N' (0x4E) and 's' (0x73).
   */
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
  /**
   * imageView_anim follows imageViewTwo at 0x7f0a0749, because the underscore (0x5F) sorts above
   * every capital. The imageView_ names then run through imageView_voice at 0x7f0a0761.
   */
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
  /**
   * Each upload name is followed by its _close twin, for example imageView_upload1 at 0x7f0a0759
   * and imageView_upload1_close at 0x7f0a075a. So each pair differs by one.
   */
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
   * image_checkbox (0x7f0a0762) comes after all the imageView names because, in the sixth
   * position, 'V' is below '_'. It is distinct from item_image_checkbox (0x7f0a0832).
   */
  public static final int image_checkbox = 0x7f0a0762;
  public static final int image_checkbox_item = 0x7f0a0763;
  /**
   * image_checkbox_s follows image_checkbox_item because 'i' is below 's'.
   */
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
   * imageview (0x7f0a076d) and imageView (0x7f0a0720) differ only by case and are 77 values apart.
   * The lower-case v sorts after every image_ name because '_' (0x5F) is below 'v' (0x76).
   */
  public static final int imageview = 0x7f0a076d;
  public static final int imageview_bg = 0x7f0a076e;
  /**
   * img follows imageview_bg because ima sorts below img ('a' < 'g'). imgArrow comes next, then
   * img_1 to img_4, which precede img_back because digits sort below letters.
   */
  public static final int img = 0x7f0a076f;
  public static final int imgArrow = 0x7f0a0770;
  public static final int img_1 = 0x7f0a0771;
  public static final int img_2 = 0x7f0a0772;
  public static final int img_3 = 0x7f0a0773;
  public static final int img_4 = 0x7f0a0774;
  public static final int img_back = 0x7f0a0775;
  public static final int img_bargain_rule_icon = 0x7f0a0776;
  public static final int img_cart = 0x7f0a0777;
  /**
   * img_checkout_integral_deduct_switchImageView follows img_cart because, after img_c, 'a' is
   * below 'h'.
   */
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
  /**
   * The three immersion_ names order as fits, navigation, status. They follow every img name
   * because, after im, 'g' is below 'm'.
   */
  public static final int immersion_fits_layout_overlap = 0x7f0a078b;
  public static final int immersion_navigation_bar_view = 0x7f0a078c;
  public static final int immersion_status_bar_view = 0x7f0a078d;
  public static final int incandescent = 0x7f0a078e;
  public static final int index_bg_view = 0x7f0a078f;
  public static final int index_hots_iv = 0x7f0a0790;
  /**
   * indicator_container follows indicator by the prefix rule. Both come after index_hots_iv
   * because, in inde against indi, 'e' is below 'i'.
   */
  public static final int indicator = 0x7f0a0791;
  public static final int indicator_container = 0x7f0a0792;
  public static final int info = 0x7f0a0793;
  public static final int info_confirm = 0x7f0a0794;
  public static final int info_pickup_address = 0x7f0a0795;
  public static final int info_pickup_distance = 0x7f0a0796;
  public static final int info_pickup_name = 0x7f0a0797;
  public static final int info_pickup_tel = 0x7f0a0798;
  public static final int info_window = 0x7f0a0799;
  /**
   * inner_page_indicator and inner_page_vp2 order on 'i' against 'v', at 0x7f0a079a and
   * 0x7f0a079b.
   */
  public static final int inner_page_indicator = 0x7f0a079a;
  public static final int inner_page_vp2 = 0x7f0a079b;
  public static final int integral_label = 0x7f0a079c;
  public static final int invisible = 0x7f0a079d;
  public static final int italic = 0x7f0a079e;
  /**
   * itemRootLayout (0x7f0a079f) precedes every item_ name because 'R' is below '_'.
   * item_add_account_all_relative starts the underscore run at 0x7f0a07a0.
   */
  public static final int itemRootLayout = 0x7f0a079f;
  public static final int item_add_account_all_relative = 0x7f0a07a0;
  /**
   * The item_add_account_ names order as all, four, one, three, two. Within each word, ediText
   * precedes relative and text_view ('e' < 'r' < 't'). So the numbered entries do not follow
   * counting order.
   */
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
  /**
   * item_back_detail_one_TextView_one, _three and _two take 0x7f0a07ae to 0x7f0a07b0 in text
   * order. item_back_detail_one_imageView follows at 0x7f0a07b1 because 'T' is below 'i'.
   */
  public static final int item_back_detail_one_TextView_one = 0x7f0a07ae;
  public static final int item_back_detail_one_TextView_three = 0x7f0a07af;
  public static final int item_back_detail_one_TextView_two = 0x7f0a07b0;
  public static final int item_back_detail_one_imageView = 0x7f0a07b1;
  /**
   * The name_ entries order as four, one, three, two, at 0x7f0a07b2 to 0x7f0a07b5.
   */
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
  public static final int item_button = 0x7f0a07c3;
  public static final int item_cancel_order_textView = 0x7f0a07c4;
  public static final int item_cart_act_name_textView = 0x7f0a07c5;
  public static final int item_cart_goods_activity_price_textView = 0x7f0a07c6;
  /**
   * The item_cart_goods_ names run from add_button (0x7f0a07c7) to treeCheckBox (0x7f0a07d2) in
   * letter order. So minus_button is not next to add_button, and number sits between name_textView
   * and price_textView.
   */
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
  /**
   * item_divider_three_view_two follows item_divider_three_view by the prefix rule.
   */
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
  /**
   * The item_fragment_detail_text_view_ suffixes order as four, one, three, two, at 0x7f0a0803 to
   * 0x7f0a0806.
   */
  public static final int item_fragment_detail_text_view_four = 0x7f0a0803;
  public static final int item_fragment_detail_text_view_one = 0x7f0a0804;
  public static final int item_fragment_detail_text_view_three = 0x7f0a0805;
  public static final int item_fragment_detail_text_view_two = 0x7f0a0806;
  public static final int item_fragment_goods_bottom = 0x7f0a0807;
  public static final int item_fragment_money_text_view = 0x7f0a0808;
  public static final int item_fragment_name_text_view = 0x7f0a0809;
  /**
   * The recharge_record names order as add_time, amount, payment_name, status. add_time precedes
   * amount because 'd' is below 'm'.
   */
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
  /**
   * The item_group_buy_ names (from 0x7f0a0815) and the item_group_on_ names (0x7f0a081b to
   * 0x7f0a0824) both precede item_groupon_attr_textView at 0x7f0a0825. After group, the underscore
   * sorts below 'o'.
   */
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
  /**
   * item_groupon_number_all follows item_groupon_number by the prefix rule.
   */
  public static final int item_groupon_number = 0x7f0a082e;
  public static final int item_groupon_number_all = 0x7f0a082f;
  public static final int item_groupon_order_detail_button = 0x7f0a0830;
  public static final int item_groupon_status = 0x7f0a0831;
  /**
   * item_image_checkbox (0x7f0a0832) is not image_checkbox_item (0x7f0a0763). The words are the
   * same but in a different order, and the values are 207 apart.
   */
  public static final int item_image_checkbox = 0x7f0a0832;
  public static final int item_list_bottom_button = 0x7f0a0833;
  public static final int item_list_button1 = 0x7f0a0834;
  public static final int item_message_checkIv = 0x7f0a0835;
  public static final int item_message_contentTextView = 0x7f0a0836;
  public static final int item_message_dateTextView = 0x7f0a0837;
  public static final int item_message_imageView = 0x7f0a0838;
  public static final int item_message_status = 0x7f0a0839;
  public static final int item_message_titleTextView = 0x7f0a083a;
  /**
   * item_order_explain precedes item_order_list because 'e' is below 'l'. item_order_list is a
   * name of its own, followed by item_order_list_amount and the other item_order_list_ extensions.
   */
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
  /**
   * item_share_weixin_circle follows item_share_weixin by the prefix rule.
   */
  public static final int item_share_weixin = 0x7f0a0851;
  public static final int item_share_weixin_circle = 0x7f0a0852;
  public static final int item_shop_article_shop_article_title = 0x7f0a0853;
  public static final int item_shop_article_shop_detail = 0x7f0a0854;
  public static final int item_shop_article_shop_name = 0x7f0a0855;
  public static final int item_shop_article_shop_rank = 0x7f0a0856;
  /**
   * item_shop_name follows all the item_shop_article_ names because 'a' sorts below 'n'.
   */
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
  public static final int item_touch_helper_previous_elevation = 0x7f0a0861;
  public static final int item_tv_start_price_tip = 0x7f0a0862;
  /**
   * The item_user_info_ names order as account_security, address_manager, avatar_imageView, then
   * birthday, certification, edit_password, nickname, sex, title, username. Each pair sharing a
   * word sits in adjacent values.
   */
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
  public static final int item_user_info_sex_textView = 0x7f0a086d;

  /**
   * item_user_info_title_relativalayout precedes the two username entries because 't' is below
   * 'u'.
   */
  public static final int item_user_info_title_relativalayout = 0x7f0a086e;

  public static final int item_user_info_username_relativalayout = 0x7f0a086f;

  public static final int item_user_info_username_textView = 0x7f0a0870;

  /**
   * The item_virtual_shop_list_ names order as goods_name, goods_price, layout, sale, then the
   * shop_ entries from 0x7f0a0875.
   */
  public static final int item_virtual_shop_list_goods_name = 0x7f0a0871;

  public static final int item_virtual_shop_list_goods_price = 0x7f0a0872;

  public static final int item_virtual_shop_list_layout = 0x7f0a0873;

  public static final int item_virtual_shop_list_sale = 0x7f0a0874;

  public static final int item_virtual_shop_list_shop_address = 0x7f0a0875;

  public static final int item_virtual_shop_list_shop_location = 0x7f0a0876;

  public static final int item_virtual_shop_list_shop_logo = 0x7f0a0877;

  public static final int item_virtual_shop_list_shop_name = 0x7f0a0878;

  /**
   * item_virtual_shop_list_shop_rank, shop_rank_icon and shop_rate_layout take 0x7f0a0879 to
   * 0x7f0a087b. rank precedes rate because 'n' is below 't', and _icon extends rank.
   */
  public static final int item_virtual_shop_list_shop_rank = 0x7f0a0879;

  public static final int item_virtual_shop_list_shop_rank_icon = 0x7f0a087a;

  public static final int item_virtual_shop_list_shop_rate_layout = 0x7f0a087b;

  /**
   * ivLayout, ivRightArrow, ivSearch and ivTip (0x7f0a087c to 0x7f0a087f) come before iv_action
   * (0x7f0a0880) because capitals sort below the underscore.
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

  /**
   * iv_alipay_checked precedes iv_alipay_unchecked on 'c' against 'u'. The same pairing repeats
   * for iv_icbcpay_ and iv_wxpay_ further down, each pair one value apart.
   */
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

  /**
   * iv_like_tip follows iv_like by the prefix rule, as iv_num_error later follows iv_num.
   */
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

  /**
   * iv_right1, iv_right2 and iv_right3 (0x7f0a08d2 to 0x7f0a08d4) precede iv_right_arrow
   * (0x7f0a08d5) because digits sort below the underscore.
   */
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

  /**
   * iv_sort_price_bottom precedes iv_sort_price_top on 'b' against 't', at 0x7f0a08e4 and
   * 0x7f0a08e5.
   */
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

  /**
   * iv_zoom_in and iv_zoom_out close the iv_ names at 0x7f0a08f2 and 0x7f0a08f3, ordered on 'i'
   * against 'o'.
   */
  public static final int iv_zoom_in = 0x7f0a08f2;

  public static final int iv_zoom_out = 0x7f0a08f3;

  public static final int jpeg = 0x7f0a08f4;

  /**
   * jumpToEnd precedes jumpToStart on 'E' against 'S'.
   */
  public static final int jumpToEnd = 0x7f0a08f5;

  public static final int jumpToStart = 0x7f0a08f6;

  /**
   * label_self_defined (0x7f0a08f7) precedes labeled (0x7f0a08f8) because, after label, the
   * underscore is below 'e'.
   */
  public static final int label_self_defined = 0x7f0a08f7;

  public static final int labeled = 0x7f0a08f8;

  public static final int largeLabel = 0x7f0a08f9;

  /**
   * last_select_day_ignore_current follows last_select_day by the prefix rule.
   */
  public static final int last_select_day = 0x7f0a08fa;

  public static final int last_select_day_ignore_current = 0x7f0a08fb;

  public static final int launch_product_query = 0x7f0a08fc;

  /**
   * layout opens a run of 54 names that continue with a capital, from layoutBonus at 0x7f0a08fe to
   * layoutUserInfo at 0x7f0a0933. All of them come before layout_add_to_cart at 0x7f0a0934.
   */
  public static final int layout = 0x7f0a08fd;

  public static final int layoutBonus = 0x7f0a08fe;

  public static final int layoutBonusRoot = 0x7f0a08ff;

  public static final int layoutBonusType = 0x7f0a0900;

  /**
   * layoutBottom, layoutBottomBtn and layoutBottombutton take 0x7f0a0901 to 0x7f0a0903, because
   * after layoutBottom the capital 'B' sorts below the small 'b'. layout_bottom (0x7f0a093a) is a
   * further, separate constant.
   */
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
   * layoutToolBar (0x7f0a0931) and layoutToolbar (0x7f0a0932) differ only in the case of one
   * letter and hold different values. layout_toolbar (0x7f0a0963) is a third constant.
   */
  public static final int layoutToolBar = 0x7f0a0931;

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

  /**
   * layout_fullcut_rightLayout precedes layout_fullcut_tag on 'r' against 't'.
   */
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

  /**
   * layout_tab_layout_moreArrowImageView and moreArrowLinearLayout order on 'I' against 'L'.
   * layout_tab_layout_tabLayout follows them because 'm' is below 't'.
   */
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

  public static final int layout_waring = 0x7f0a0967;

  public static final int layout_web_cast_info = 0x7f0a0968;

  /**
   * left (0x7f0a0969) is separate from LEFT (0x7f0a000d), a gap of 0x95c, or 2396.
   */
  public static final int left = 0x7f0a0969;

  public static final int left_bg = 0x7f0a096a;

  public static final int left_money = 0x7f0a096b;

  /**
   * level_one_textView, level_three_textView and level_two_textView order as one, three, two.
   */
  public static final int level_one_textView = 0x7f0a096c;

  public static final int level_three_textView = 0x7f0a096d;

  public static final int level_two_textView = 0x7f0a096e;

  public static final int limitNumTextView = 0x7f0a096f;

  /**
   * line, line1, line3, lineBelowComment, lineLayout, line_after_score and line_top fill
   * 0x7f0a0970 to 0x7f0a0976 in digit, capital, underscore order. linear follows at 0x7f0a0977
   * because '_' is below 'a'.
   */
  public static final int line = 0x7f0a0970;

  public static final int line1 = 0x7f0a0971;

  public static final int line3 = 0x7f0a0972;

  public static final int lineBelowComment = 0x7f0a0973;

  public static final int lineLayout = 0x7f0a0974;

  public static final int line_after_score = 0x7f0a0975;

  public static final int line_top = 0x7f0a0976;

  public static final int linear = 0x7f0a0977;

  /**
   * linearLayout is the base of a run. It is followed by linearLayout2 to linearLayout5, then the
   * capital suffixes from linearLayoutBottom to linearLayoutTitle, then the underscore names from
   * linearLayout_button to linearLayout_voice.
   */
  public static final int linearLayout = 0x7f0a0978;

  public static final int linearLayout2 = 0x7f0a0979;

  public static final int linearLayout3 = 0x7f0a097a;

  public static final int linearLayout4 = 0x7f0a097b;

  public static final int linearLayout5 = 0x7f0a097c;

  public static final int linearLayoutBottom = 0x7f0a097d;

  public static final int linearLayoutCollectionShop = 0x7f0a097e;

  public static final int linearLayoutFlow = 0x7f0a097f;

  /**
   * linearLayoutFullView (0x7f0a0980) and linearlayoutFullView (0x7f0a099e) differ only in the
   * case of the l in layout, and are 30 values apart.
   */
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
   * linearlayout (0x7f0a0993) follows every linearLayout name because 'L' (0x4C) is below 'l'
   * (0x6C). It lies 27 above linearLayout (0x7f0a0978).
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

  /**
   * linearlayout_activity_countdown starts the underscore run after linearlayoutShop, because
   * every capital sorts below '_'.
   */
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
   * linearlyout follows linearlayout_visible because, in the eighth character, 'a' sorts below
   * 'y'.
   */
  public static final int linearlyout = 0x7f0a09df;

  /**
   * listMode, listView and list_item take 0x7f0a09e0 to 0x7f0a09e2, because 'M' and 'V' are
   * capitals below '_'.
   */
  public static final int listMode = 0x7f0a09e0;

  public static final int listView = 0x7f0a09e1;

  public static final int list_item = 0x7f0a09e2;

  /**
   * liveRecommendFour, One, Three and Two order by their text, at 0x7f0a09e3 to 0x7f0a09e6. So One
   * does not hold the lowest of the four values.
   */
  public static final int liveRecommendFour = 0x7f0a09e3;

  public static final int liveRecommendOne = 0x7f0a09e4;

  public static final int liveRecommendThree = 0x7f0a09e5;

  public static final int liveRecommendTwo = 0x7f0a09e6;

  /**
   * The ll_ names follow liveRecommendTwo because, in the second position, 'i' is below 'l'. They
   * run in plain character order from ll_account at 0x7f0a09e7.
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

  /**
   * ll_plat_bargain_help and ll_plat_bargain_rule extend ll_plat_bargain, then order on 'h'
   * against 'r'.
   */
  public static final int ll_plat_bargain = 0x7f0a0a02;

  public static final int ll_plat_bargain_help = 0x7f0a0a03;

  public static final int ll_plat_bargain_rule = 0x7f0a0a04;

  /**
   * ll_price_progress holds the highest value, 0x7f0a0a05, or 2131364357 in decimal. The rising
   * order and the distinct values hold only because of the literals written; nothing in the class
   * checks them. Readers have each value copied in at compile time, so changing one here takes
   * effect only once those readers are recompiled.
   */
  public static final int ll_price_progress = 0x7f0a0a05;
}
