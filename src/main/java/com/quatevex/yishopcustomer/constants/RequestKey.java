/*
 * Defines the named keys the app passes around as strings, each carrying a fixed string value read
 * through getValue. Most constants get a value built by the overridden toString from the runtime
 * package name, a "KEY_" prefix and the constant's own name. The constants declared with a string
 * argument use that string unchanged instead. Values are fixed when the enum class is initialized,
 * and only the two constructors assign them.
 */
package com.quatevex.yishopcustomer.constants;

/**
 * Request key
 */
public enum RequestKey {

    KEY_ADDRESS_ID,    //地址ID
    KEY_ADDRESS_LIST_AVAILABLE_TYPE,    //地址类型
    KEY_ADDRESS_LIST_CURRENT_TYPE,    //地址类型
    KEY_ADDRESS_LIST,    //地址列表
    KEY_API,
    KEY_APP_KEY,
    KEY_ARTICLE_LIST,    //文章列表
    KEY_BARCODE,
    KEY_PAYMENTIDS,
    KEY_BEST_TIME,
    KEY_BONUS_LIST,    //优惠券列表
    KEY_BONUS_NAME,
    KEY_BONUS_NUMBER,
    KEY_BONUS_TYPE,
    KEY_BONUS_VALUE,
    KEY_BOOLEAN,    //boolean 类型
    KEY_CATEGORY,     //类目数据
    KEY_COMMENT_ID,    //评论ID
    KEY_EMAIL,
    KEY_ENABLE_CLOSE_BUTTON,    //启用关闭按钮
    KEY_FILTER,     //筛选列表
    KEY_FIND_PASSWORD_TYPE,
    KEY_FIND_PASSWORD_VERIFY_CODE,
    KEY_GOODS_BRAND_ID,     //商品品牌ID
    KEY_GOODS_ID,
    KEY_GOODS_IMAGE,    //商品图片
    KEY_GOODS_IMAGE_LIST,    //商品图片列表
    KEY_GOODS_IMAGE_SELECTED_INDEX,    //选中的商品图片
    KEY_GOODS_PRICE,    //商品价格
    KEY_GOODS_STOCK,    //库存
    KEY_GROUP_BUY_ACT_ID,
    KEY_GUIDE_BUTTON,
    KEY_GUIDE_IMAGES,
    KEY_IMAGE_OUTPUT_URI,
    KEY_IMAGE_URI,
    KEY_INVOICE_INFO, // 发票信息
    KEY_INVOICE_INFO_GOODS, // 发票信息（商品）
    KEY_IS_CASH,
    KEY_IS_FREE,
    KEY_IS_SELF,
    KEY_IS_STOCK,
    KEY_IS_USED,
    KEY_KEYWORD,
    KEY_LATITUDE,
    KEY_LATITUDE_ME,    //我的纬度
    KEY_LOGIN_NAME_KEY,
    KEY_LONGITUDE,
    KEY_LONGITUDE_ME,    //我的经度
    KEY_MARKER_NAME,
    KEY_MARKER_SNIPPET,
    KEY_MESSAGE_CONTENT,
    KEY_MESSAGE_TITLE,
    KEY_NEED_RESTART,
    KEY_NEW_PASSWORD,
    KEY_NIKE_NAME,
    KEY_ACTIVITY_NAME,
    KEY_ORDER,
    KEY_ORDER_ID,
    KEY_ORDER_PAY_SUCCESS,
    KEY_ORDER_STATUS,
    KEY_PAGE,
    KEY_PHONE_NUMBER,
    KEY_INVITE_CODE,
    KEY_PRICE_MAX,
    KEY_PRICE_MIN,
    KEY_PURCHASE_NUMBER,
    KEY_RECORD_ID,
    KEY_REGION,
    KEY_CITY,
    KEY_ROOM_ID,
    /**
     * These constants are the only ones given an explicit string, so their values are short names
     * with no package prefix, e.g. KEY_REQUEST_PAGE yields "go" and KEY_REQUEST_SHOP_ID yields
     * "shop_id".
     */
    KEY_REQUEST_BRAND_ID("brand_id"),    //请求品牌ID
    KEY_REQUEST_CATEGORY_ID("cat_id"),    //请求类目ID
    KEY_REQUEST_KEYWORD("keyword"),    //请求关键词
    KEY_REQUEST_MAXIMUM_PRICE("price_max"),    //请求价格上限
    KEY_REQUEST_MINIMUM_PRICE("price_min"),    //请求价格下限
    KEY_REQUEST_PAGE("go"),    //请求分页页码
    KEY_REQUEST_SHOP_ID("shop_id"),    //请求店铺ID
    KEY_REQUEST_SORT("sort"),    //请求排序
    KEY_REQUEST_SORT_ORDER("order"),    //请求排序方向
    KEY_RESULT,
    KEY_REVIEW_STATUS,
    KEY_REVIEW_TYPE,
    KEY_SCENE,
    KEY_SEARCH_VALUE,
    KEY_SERVICE_ID,
    KEY_SHARE,    //分享对象
    KEY_SHARE_DATA,    //分享 Data
    KEY_SHOP_ALL_GOODS,    //店铺内的全部商品
    KEY_SHOP_ID,    //店铺 ID
    KEY_BACK_OPEN_PAGE,
    KEY_AMOUNT,
    KEY_POINTS,
    KEY_PAYMENT_IDEN,
    KEY_CARD_ID,
    KEY_RANK_ID,
    KEY_SHOP_INFO,
    KEY_SHOP_LOGO,
    KEY_SHOP_NAME,
    KEY_SITE_NAME,
    KEY_SITE_ID,    //站点ID
    KEY_SKU_ID,    //规格ID
    KEY_INTEGRAL,    //积分
    KEY_SKU_LIST,    //规格列表
    KEY_SKU_MODEL,    //规格类型模型
    KEY_SORT,
    KEY_SPECIFICATION_LIST,
    KEY_PROP_LIST,    //属性列表
    KEY_STYLE,    //样式
    KEY_TITLE,
    KEY_TYPE,
    KEY_ISSHOW_ORIGINAL, //是否显示原价
    KEY_REQUEST_INTERFACE,    //请求接口
    KEY_TYPE_PUSH, // push -> type
    KEY_TYPE_PUSH_VALUE,    // push -> value
    KEY_UNIONPAY_MODE,    //银联
    KEY_URL,
    KEY_USER_ID,
    KEY_USER_PASSWORD,
    KEY_VERIFY_CODE,
    KEY_VISIBLE_MODEL,
    KEY_WEIXIN_LOGIN_LOGO,    //微信登录
    KEY_ORDER_PAY_TYPE,
    KEY_REGION_CODE,
    KEY_BACK_ID,
    KEY_GROUP_SN,
    KEY_FLOAT_DATA,
    KEY_DATA,
    KEY_GROUP_ON_PRICE,
    KEY_ATTR,
    KEY_GROUPON_STATUS,
    KEY_DIFF_NUM,
    KEY_SHOP_MODEL,
    KEY_ORDER_SN,
    KEY_ACT_CODE,
    KEY_GOODS_MOQ,
    KEY_GOODS_NUMBER,
    KEY_PICKUP_LIST,
    KEY_RANK_PRICE,
    KEY_ACT_ID,
    KEY_DISTRIB_TEXT,
    KEY_GETDISTRIBUTOR_TEXT,
    KEY_PICKUP_ID,
    KEY_DELIVERY_SN,
    KEY_COMPLAINT_ID,
    KEY_LEFT_INDEX,
    KEY_RIGHT_INDEX,
    KEY_MIDDLE_INDEX,
    KEY_CART_NUMBER,
    KEY_POPUP_LIST,
    KEY_PRODUCT_ID,
    KEY_RESULT_KEY,
    KEY_HISTORY,
    KEY_CLS_ID,
    KEY_STORE_URL,
    KEY_INFO,
    KEY_SHOW_PROTOCOL,
    KEY_STARTUP_AD,
    KEY_NAVLIST_DATA,
    KEY_MAIN_COLOR,
    KEY_SECOND_COLOR,
    KEY_IS_ACTIVITY,
    KEY_MENU_STYLE,
    KEY_MENU_ENABLE,
    KEY_FRAGMENT_NAME,
    KEY_THEME, // 主题
    KEY_SOFT_INPUT_MODE, // 键盘弹起时的样式
    KEY_IS_BOTTOM_DIALOG, // 是否是底部展示
    KEY_IS_DIALOG, //是否是弹框
    KEY_LAYOUT_FLAG, // 界面标志
    KEY_REQUIRE_SIGNIN, // 需要登录
    KEY_STATUS_DARK,    //状态栏字体、图标是否暗色
    KEY_STATUS_GONE,    //状态栏颜色是否透明
    KEY_SHOW_MORE,
    KEY_AGREE_PROTOCOL,// 是否签订协议
    /**
     * The "KEY_" prefix is added whether or not the name already has one, so this constant's value
     * is "com.quatevex.yishopcustomer.constants.KEY_REQUEST_PROTOCOL_TIME".
     */
    REQUEST_PROTOCOL_TIME,// 签订协议时间
    CITY_FULL_DATE;    //城市列表更新时间

    /**
     * Set exactly once per constant in a constructor and never reassigned in this enum.
     */
    private String value;

    /**
     * Calling the overridden toString here works because Enum's constructor stores the constant
     * name before this body runs, so super.toString() already returns it. For CITY_FULL_DATE the
     * stored value is "com.quatevex.yishopcustomer.constants.KEY_CITY_FULL_DATE".
     */
    RequestKey() {
        this.value = this.toString();
    }

    /**
     * The given string is stored as-is, so toString is never consulted for these constants'
     * values.
     */
    RequestKey(String value) {
        this.value = value;
    }

    /**
     * For KEY_SHOP_ID this returns "com.quatevex.yishopcustomer.constants.KEY_KEY_SHOP_ID"; for
     * KEY_REQUEST_SORT it returns "sort".
     */
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // The prefix comes from the class's runtime package, so moving the enum changes every
        // derived value. toString does not return getValue for explicit constants:
        // KEY_REQUEST_SORT.toString() gives
        // "com.quatevex.yishopcustomer.constants.KEY_KEY_REQUEST_SORT" while getValue() gives
        // "sort".
        return RequestKey.class.getPackage().getName() + '.' + "KEY_" + super.toString();
    }
}
