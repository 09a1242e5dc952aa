/*
 * Regular expressions for the shop's app and web links, written as Java string literals with
 * doubled backslashes. Each pattern starts with ^ and ends with $, so it has to describe the whole
 * link, including any query string it allows. What a match yields depends on the pattern's capture
 * groups, not its name.
 */
package com.quatevex.yishopcustomer.constants;

/**
 * 链接的正则：路由（AppUrlRouter、AppUrlRouter2 和各 UrlHandler）按它们匹配链接，
 * 分组的序号与路由里 "$n" 参数一一对应，改动时要保持分组顺序。
 * 链接有两种写法：应用内的 "page/..." 和网页的 "/....html"（也可以带主机）。
 */
public class UrlPattern {

    // 首页
    public static final String INDEX_URL_PATTERN = "^shop/(\\d+)/index$|^/shop/(\\d+)/index.html$";
    // 门店首页（扫码），$1 门店地址
    public static final String STORE = "^(.*?)\\/index\\.html\\?is_scan=1$";

    // 商品：$1 为 sku 或商品 ID
    public static final String GOODS_SKU = "^\\/goods-(\\d+)(?:\\.html){0,1}$";
    /**
     * The http or https host and the query are both optional, so the path /goods/12.html?x=1
     * yields 12.
     */
    public static final String GOODS = "^(?:https?:\\/\\/.*?)?\\/goods\\/(\\d+)(?:\\.html){0,1}(?:\\?.*)?$";
    /**
     * Needs both .html and a query, so /goods-12.html alone fails here but matches GOODS_SKU.
     */
    public static final String GOODS_HTML = "^\\/goods\\-(\\d+)\\.html\\?.*$";
    /**
     * The host is required here, so a bare path never matches.
     */
    public static final String GOODS_URL = "^(?:https?:\\/\\/.*?)\\/goods-(\\d+)\\.html(?:\\?.*)?$";
    /**
     * The lazy prefix lets any host or path come before /goods-, unlike GOODS_SKU.
     */
    public static final String GOODS_SKU_URL = "^(?:.*?)\\/goods-(\\d+)(?:\\.html){0,1}(?:\\?.*)?$";
    public static final String GOODS_DETAIL_URL = "^(?:.*?)\\/goods\\/(\\d+)(?:\\.html){0,1}(?:\\?.*)?$";
    /**
     * Broad: /shop/5.html and /live/7.html also match, giving 5 and 7.
     */
    public static final String GOODS_SHORT_URL = "^(?:.*?)\\/(\\d+)\\.html$";
    public static final String GOODS_LIB = "^(?:.*?)\\/lib-goods-(\\d+)(?:\\.html){0,1}$";

    // 商品列表：$1 分类 $2 页码 $3 类型 $4 自营 $5 包邮 $6 货到付款 $7 有货 $8 排序 $9 顺序 $10 地区 $11 样式 $12 品牌 $13 最低价 $14 最高价 $15 筛选
    public static final String GOODS_LIST_FILTER = "^\\/list-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\w+)-(\\w+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(.+?)(?:\\.html){0,1}$";
    /**
     * Has the same 14 groups as GOODS_LIST_FILTER but no filter group. \d+ and \w+ cannot cross a
     * hyphen, so the number of segments decides which list pattern matches.
     */
    public static final String GOODS_LIST_PRICE = "^\\/list-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\w+)-(\\w+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)(?:\\.html){0,1}$";
    /**
     * 12 groups, ending at the brand.
     */
    public static final String GOODS_LIST_BRAND = "^\\/list-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\w+)-(\\w+)-(\\d+)-(\\d+)-(\\d+)(?:\\.html){0,1}$";
    /**
     * 11 groups, ending at the style.
     */
    public static final String GOODS_LIST_STYLE = "^\\/list-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\w+)-(\\w+)-(\\d+)-(\\d+)(?:\\.html){0,1}$";
    /**
     * Only the category, with no further hyphenated segments.
     */
    public static final String GOODS_LIST_CATEGORY = "^\\/list-(\\d+)(?:\\.html){0,1}$";

    // 店铺：$1 店铺 ID，$2 分类
    public static final String SHOP = "^\\/shop\\/(\\d+)(?:\\.html){0,1}$";
    public static final String SHOP_CATEGORY = "^\\/shop\\/(\\d+)\\/category\\/(\\d+)(?:\\.html){0,1}$";
    public static final String SHOP_STREET = "^\\/shop-street(?:\\.html){0,1}$";
    public static final String SHOP_STREET_LIST = "^\\/shop\\/street\\/list(?:\\.html){0,1}$";
    // 店铺商品：$1 店铺 ID $2 分类 $3 页码 $4 包邮 $5 货到付款 $6 有货 $7 排序 $8 地区 $9 顺序 $10 样式
    public static final String SHOP_GOODS_LIST = "^\\/shop\\/(\\d+)\\/list(?:\\.html){0,1}$";
    /**
     * Two groups: shop ID and category.
     */
    public static final String SHOP_GOODS_CATEGORY = "^\\/shop-list-(\\d+)-(\\d+)(?:\\.html){0,1}$";
    /**
     * Ten groups. Only group 9 is \w+; all the others are digits only.
     */
    public static final String SHOP_GOODS_FILTER = "^\\/shop-list-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\d+)-(\\w+)-(\\d+)(?:\\.html){0,1}$";
    // 即买即收：$1 或 $2 店铺 ID
    public static final String REACH_BUY = "^page\\/reachbuy\\/shop_id=(\\d+)$";
    /**
     * Group 1 captures the literal /reachbuy, so the shop ID is group 2 here but group 1 in
     * REACH_BUY.
     */
    public static final String REACH_BUY_SHOP = "^(\\/reachbuy)\\/(\\d+)(?:\\.html){0,1}$";

    // 专题：TOPIC $1，TOPIC_URL $2
    public static final String TOPIC = "^page\\/topic\\/(\\d+)$";
    /**
     * Group 1 is whatever comes before /topic- and may be empty.
     */
    public static final String TOPIC_URL = "^(.*?)\\/topic-(\\d+)(?:\\.html){0,1}$";

    // 团购：$1 活动 $2 分类 $3 页码 $4 排序 $5 顺序
    public static final String GROUP_BUY_ACT = "^\\/groupbuy-(\\d+)(?:\\.html){0,1}$";
    /**
     * Segment count picks the pattern: one segment for GROUP_BUY_ACT, two here, three for
     * GROUP_BUY_PAGE and five for GROUP_BUY_SORT.
     */
    public static final String GROUP_BUY_CATEGORY = "^\\/groupbuy-(\\d+)-(\\d+)(?:\\.html){0,1}$";
    public static final String GROUP_BUY_PAGE = "^\\/groupbuy-(\\d+)-(\\d+)-(\\d+)(?:\\.html){0,1}$";
    public static final String GROUP_BUY_SORT = "^\\/groupbuy-(\\d+)-(\\d+)-(\\d+)-(\\w+)-(\\w+)(?:\\.html){0,1}$";
    /**
     * Neither list pattern has a group.
     */
    public static final String GROUP_BUY_LIST = "^\\/groupbuy\\/list(?:\\.html){0,1}$";
    public static final String GROUP_BUY_LIST_DEFAULT = "^\\/groupbuy(?:\\.html){0,1}$";

    // 拼团：$1 拼团编号
    public static final String USER_GROUP_ON_DETAIL = "^\\/user\\/groupon\\/info(?:\\.html){0,1}\\?group_sn=(\\w+)$";
    /**
     * Two anchored alternatives with no group, one for the app form and one for the web form.
     */
    public static final String USER_GROUP_ON_LIST = "^page\\/user\\/groupon$|^\\/user\\/groupon\\.html$";

    // 直播：LIVE_ROOM $2 直播间 ID
    public static final String LIVE_ROOM = "^(.*?)\\/live\\/(\\d+)\\.html$";
    /**
     * Group 1 holds only the prefix, so no ID is captured.
     */
    public static final String LIVE_LIST = "^(.*?)\\/live\\/list\\.html$";

    // 文章：$1 文章 ID
    public static final String ARTICLE = "^\\/article-(\\d+)(?:\\.html){0,1}$";
    /**
     * Same as ARTICLE, but any host or path may come first.
     */
    public static final String ARTICLE_URL = "^(?:.*?)\\/article-(\\d+)(?:\\.html){0,1}$";

    // 用户
    public static final String LOGIN = "^(.*?)\\/login(?:\\.html){0,1}(.*)$";
    /**
     * Unlike LOGIN, .html is required. Group 2 holds everything after it, such as a query.
     */
    public static final String NEED_LOGIN = "^(.*?)\\/login\\.html(.*)$";
    /**
     * The key is \w+, so a key with any other character fails to match.
     */
    public static final String QRCODE_LOGIN = "^(?:.*?)\\/site\\/qrcode-login(?:\\.html){0,1}\\?key=(\\w+)$";
    public static final String SIGN_IN = "^page\\/user\\/sign-in$|^\\/user\\/sign-in(?:\\.html){0,1}$";
    public static final String ADDRESS_LIST = "^page\\/user\\/address$|^\\/user\\/address(?:\\.html){0,1}$";
    public static final String INVITE_CODE = "^\\/user\\/invite-code(?:\\.html){0,1}$";
    public static final String APPLY_RECOMM_SHOP = "^\\/distributor\\/recomm-shop\\/apply(?:\\.html){0,1}$";
    public static final String RECOMM_STORE = "^\\/distributor\\/recomm-store(?:\\.html){0,1}$";
    public static final String RECOMMEND = "^\\/distributor\\/recommend(?:\\.html){0,1}$";

    // 订单、结算：ORDER_PAY $1 订单 ID
    public static final String ORDER_LIST_API = "^page\\/order\\/api$|^\\/user\\/order\\/list-api(?:\\.html){0,1}$";
    public static final String ORDER_LIST_FREE = "^page\\/order\\/free$|^\\/user\\/order\\/free-list(?:\\.html){0,1}$";
    /**
     * [\d,]+ takes a comma-separated list, so order_id=3,4&x=1 yields 3,4. order_id has to be the
     * first query parameter.
     */
    public static final String ORDER_PAY = "^(?:.*?)\\/checkout\\/pay(?:\\.html){0,1}\\?order_id=([\\d,]+)(?:&.*)?$";
    /**
     * No group. /checkout/pay does not match, because only .html or a query may follow /checkout.
     */
    public static final String CHECKOUT = "^(?:.*?)\\/checkout(?:\\.html){0,1}(?:\\?.*)?$";
}
