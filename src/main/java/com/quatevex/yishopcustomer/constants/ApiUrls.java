/*
 * Exposes server routes as public static final strings, with no methods. Whatever
 * AppConfig.baseUrl, from this same package, holds when these fields are initialized becomes part
 * of each one. Being final, they never follow a later change to it. Many names resolve to the same
 * string, so changing a route means editing every constant that spells it. Paths begin with a
 * slash, so a baseUrl ending in one would give a double slash, e.g. API_LOGIN becoming baseUrl
 * followed by //login.
 */
package com.quatevex.yishopcustomer.constants;

/**
 * 接口地址：每个接口一个常量，都拼在 AppConfig.baseUrl 之后。
 * 多门店时由 NavListUtils.replaceHost 把 baseUrl 换成门店地址。
 */
public class ApiUrls {

    // 启动、站点
    public static final String URL_APP_INFO = AppConfig.baseUrl + "/site/app-info";
    /**
     * Same string as URL_APP_INFO; the two are separate constants, so a path change must be made
     * in both.
     */
    public static final String APP_INFO_URL = AppConfig.baseUrl + "/site/app-info";
    public static final String URL_GUIDE = AppConfig.baseUrl + "/site/guide";
    public static final String URL_INDEX = AppConfig.baseUrl + "/site/index";
    public static final String URL_GET_SITE = AppConfig.baseUrl + "/site/get-site";
    public static final String URL_SITE_LIST = AppConfig.baseUrl + "/site/site-list";
    public static final String URL_SITE_SELECT = AppConfig.baseUrl + "/site/site-select";
    public static final String API_TEMPLATE_DATA = AppConfig.baseUrl + "/site/tpl-data";
    /**
     * Exactly AppConfig.baseUrl, so a caller joining a path to it must add the leading slash
     * itself, or the path fuses onto the last character of baseUrl.
     */
    public static final String API_HOST = AppConfig.baseUrl;
    /**
     * Holds the same value as API_HOST.
     */
    public static final String WEB_URL_PREFIX = AppConfig.baseUrl;
    /**
     * The trailing slash makes appended text the next path segment, e.g. appending "x" gives
     * baseUrl + /article/x; ARTICLE_DETAIL, ARTICLE_URL and URL_ARTICLE hold this same string.
     */
    public static final String WEB_BASE_URL = AppConfig.baseUrl + "/article/";
    public static final String ABOUT_APP_URL = AppConfig.baseUrl + "/help/about.html";
    public static final String AGREEMENT_URL = AppConfig.baseUrl + "/help/agreement.html";
    /**
     * AGREEMENT_URL and this constant both resolve to /help/agreement.html.
     */
    public static final String USER_AGREEMENT = AppConfig.baseUrl + "/help/agreement.html";
    /**
     * PRIVACY_URL, PRIVACY_POLICY and PRIVACY_PROTOCOL all resolve to /help/privacy.html, so
     * moving that page means changing all three.
     */
    public static final String PRIVACY_URL = AppConfig.baseUrl + "/help/privacy.html";
    public static final String PRIVACY_POLICY = AppConfig.baseUrl + "/help/privacy.html";
    public static final String PRIVACY_PROTOCOL = AppConfig.baseUrl + "/help/privacy.html";

    // 文章、专题
    public static final String ARTICLE_DETAIL = AppConfig.baseUrl + "/article/";
    public static final String ARTICLE_URL = AppConfig.baseUrl + "/article/";
    public static final String URL_ARTICLE = AppConfig.baseUrl + "/article/";
    public static final String ARTICLE_CATEGORY = AppConfig.baseUrl + "/article/cat.html";
    /**
     * Same /article/cat.html string as ARTICLE_CATEGORY.
     */
    public static final String ARTICLE_CAT_URL = AppConfig.baseUrl + "/article/cat.html";
    /**
     * Ends with a slash, so an appended segment "t" yields baseUrl + /topic/t.
     */
    public static final String TOPIC_URL = AppConfig.baseUrl + "/topic/";

    // 登录、账户
    public static final String API_LOGIN = AppConfig.baseUrl + "/login";
    /**
     * API_LOGIN's string is a prefix of this one and of the qrcode, face, check-mobile and bind
     * login routes, so a startsWith test on API_LOGIN matches all of them.
     */
    public static final String LOGIN_OTHER = AppConfig.baseUrl + "/login/other";
    public static final String API_SMS_CODE = AppConfig.baseUrl + "/site/sms-captcha";
    /**
     * Same /site/sms-captcha string as API_SMS_CODE.
     */
    public static final String SEND_SMS_CODE = AppConfig.baseUrl + "/site/sms-captcha";
    public static final String API_CAPTCHA = AppConfig.baseUrl + "/site/captcha";
    public static final String API_QRCODE_LOGIN = AppConfig.baseUrl + "/login/qrcode";
    public static final String API_FACE_INFO = AppConfig.baseUrl + "/user/face/info";
    /**
     * Face login lives under /login, while face info, upload and delete sit under /user/face.
     */
    public static final String API_FACE_LOGIN = AppConfig.baseUrl + "/login/face";
    public static final String API_FACE_DELETE = AppConfig.baseUrl + "/user/face/delete";
    public static final String API_UPLOAD_FACE = AppConfig.baseUrl + "/user/face/upload";
    public static final String API_USER_CENTER = AppConfig.baseUrl + "/user.html";
    public static final String API_SIGN_OFF = AppConfig.baseUrl + "/user/sign-off";
    /**
     * Same /user/sign-off string as API_SIGN_OFF.
     */
    public static final String SIGN_OFF = AppConfig.baseUrl + "/user/sign-off";
    /**
     * SIGN_IN and SIGN_IN_INFO form their own /user/sign-in tree, apart from the sign-off route.
     */
    public static final String SIGN_IN = AppConfig.baseUrl + "/user/sign-in/sign";
    public static final String SIGN_IN_INFO = AppConfig.baseUrl + "/user/sign-in/info";
    /**
     * Edits the surplus password under /user/security, a route distinct from /edit-password held
     * by API_SECURITY_EDIT_PASSWORD.
     */
    public static final String PASSWORD_UPDATE_URL = AppConfig.baseUrl + "/user/security/edit-surplus-password";
    public static final String uploadImageUrl = AppConfig.baseUrl + "/site/upload-image";
    /**
     * Head image upload sits under /user/profile, while generic images and files go to
     * /site/upload-image and /site/upload-file.
     */
    public static final String uploadUserHeaderUrl = AppConfig.baseUrl + "/user/profile/upload-headimg";
    public static final String API_UPLOAD_FILE = AppConfig.baseUrl + "/site/upload-file";
    public static final String API_USER_HISTORY = AppConfig.baseUrl + "/user/history.html";
    /**
     * A sub-route of the history page path, but without the .html suffix that API_USER_HISTORY
     * carries.
     */
    public static final String API_USER_HISTORY_DELETE = AppConfig.baseUrl + "/user/history/delete";

    // 地址
    public static final String API_ADDRESS_LIST = AppConfig.baseUrl + "/user/address.html";
    public static final String API_DELETE_ADDRESS = AppConfig.baseUrl + "/user/address/delete";
    public static final String API_SET_DEFAULT_ADDRESS = AppConfig.baseUrl + "/user/address/set-default";
    public static final String API_ADDRESS_SEARCH = AppConfig.baseUrl + "/user/address/search";
    /**
     * Searches through /shop/multistore, not through /user/address like API_ADDRESS_SEARCH.
     */
    public static final String API_DELIVERY_ADDRESS_SEARCH = AppConfig.baseUrl + "/shop/multistore/address-search";
    public static final String API_REGION_NAME = AppConfig.baseUrl + "/site/region-name";
    /**
     * Built like its API_-prefixed neighbours, from /site/region-by-location.
     */
    public static final String REGION_BY_LOCATION_URL = AppConfig.baseUrl + "/site/region-by-location";
    public static final String API_REGION_LIST = AppConfig.baseUrl + "/site/region-list";
    public static final String API_ADDRESS_INFO = AppConfig.baseUrl + "/user/address/info";
    public static final String API_ADDRESS_ADD = AppConfig.baseUrl + "/user/address/add";
    public static final String API_ADDRESS_EDIT = AppConfig.baseUrl + "/user/address/edit";
    public static final String API_ADDRESS_PARSE = AppConfig.baseUrl + "/user/address/parse";

    // 注册、找回密码、第三方登录绑定
    public static final String API_REGISTER_CHECK_MOBILE = AppConfig.baseUrl + "/register/check-mobile";
    public static final String API_REGISTER_CHECK_INVITE_CODE = AppConfig.baseUrl + "/register/check-invite-code";
    public static final String API_REGISTER_CHECK_SMS = AppConfig.baseUrl + "/register/check-sms-captcha";
    public static final String API_REGISTER = AppConfig.baseUrl + "/register";
    public static final String API_FIND_PASSWORD = AppConfig.baseUrl + "/user/find-password";
    /**
     * API_FIND_PASSWORD is the whole prefix of the send-code, check-code and reset routes, so a
     * prefix test on it matches all three.
     */
    public static final String API_FIND_PASSWORD_SEND_CODE = AppConfig.baseUrl + "/user/find-password/send-code";
    public static final String API_FIND_PASSWORD_CHECK_CODE = AppConfig.baseUrl + "/user/find-password/check-code";
    public static final String API_FIND_PASSWORD_RESET = AppConfig.baseUrl + "/user/find-password/reset";
    public static final String API_LOGIN_CHECK_MOBILE = AppConfig.baseUrl + "/login/check-mobile";
    /**
     * Binding and the login mobile check sit under /login, while the registration checks above sit
     * under /register.
     */
    public static final String API_LOGIN_BIND = AppConfig.baseUrl + "/login/bind";

    // 个人资料、账户安全、实名认证、收藏
    public static final String API_USER_PROFILE = AppConfig.baseUrl + "/user/profile.html";
    public static final String API_USER_PROFILE_EDIT = AppConfig.baseUrl + "/user/profile/edit";
    public static final String API_REAL_NAME = AppConfig.baseUrl + "/user/profile/real-name";
    public static final String API_SECURITY = AppConfig.baseUrl + "/user/security.html";
    /**
     * Every security action shares the /user/security prefix, and only the page itself,
     * API_SECURITY, ends in .html.
     */
    public static final String API_SECURITY_SEND_CODE = AppConfig.baseUrl + "/user/security/send-sms-captcha";
    public static final String API_SECURITY_VALIDATE = AppConfig.baseUrl + "/user/security/validate";
    public static final String API_SECURITY_EDIT_PASSWORD = AppConfig.baseUrl + "/user/security/edit-password";
    public static final String API_SECURITY_EDIT_MOBILE = AppConfig.baseUrl + "/user/security/edit-mobile";
    public static final String API_SECURITY_EDIT_EMAIL = AppConfig.baseUrl + "/user/security/edit-email";
    public static final String API_COLLECT_GOODS = AppConfig.baseUrl + "/user/collect/goods.html";
    public static final String API_COLLECT_SHOP = AppConfig.baseUrl + "/user/collect/shop.html";
    /**
     * One delete route serves the collect tree, while goods and shops each have their own .html
     * list page.
     */
    public static final String API_COLLECT_DELETE = AppConfig.baseUrl + "/user/collect/delete";
    /**
     * Return delivery and its submit sit under /user/back, the same tree as the after-sale routes
     * further down.
     */
    public static final String API_BACK_DELIVERY = AppConfig.baseUrl + "/user/back/delivery";
    public static final String API_BACK_DELIVERY_SUBMIT = AppConfig.baseUrl + "/user/back/delivery-submit";

    // 商品、分类、搜索
    public static final String CATEGORY = AppConfig.baseUrl + "/category.html";
    public static final String CATEGORY_LIST = AppConfig.baseUrl + "/category/list";
    public static final String GOODS_LIST = AppConfig.baseUrl + "/search.html";
    /**
     * Same /search.html string as GOODS_LIST.
     */
    public static final String GOODS_LIST_API = AppConfig.baseUrl + "/search.html";
    /**
     * The goods hot search; the short-video and topic hot searches further down use other paths.
     */
    public static final String HOT_SEARCH = AppConfig.baseUrl + "/search/hot";
    /**
     * Resolves to /shop/list.html, a different page from the /search.html held by GOODS_LIST.
     */
    public static final String API_GOODS_LIST = AppConfig.baseUrl + "/shop/list.html";
    public static final String API_ACTIVITY_GOODS_LIST = AppConfig.baseUrl + "/shop/activity-list.html";
    public static final String API_PRE_SALE_LIST = AppConfig.baseUrl + "/shop/pre-sale-list.html";
    /**
     * Differs from API_PRE_SALE_LIST: this is /activity/pre-sale.html, while that one is
     * /shop/pre-sale-list.html.
     */
    public static final String PRE_SALE_LIST = AppConfig.baseUrl + "/activity/pre-sale.html";
    public static final String GOODS_DESC_URL = AppConfig.baseUrl + "/goods/desc";
    public static final String BRAND_LIST_URL = AppConfig.baseUrl + "/brand.html";
    // 商品详情：收藏、评价、红包；我的评价；店铺分类
    public static final String GOODS_COLLECT = AppConfig.baseUrl + "/user/collect/toggle";
    public static final String GOODS_COMMENT_LIST = AppConfig.baseUrl + "/goods/comment-list";
    public static final String GOODS_BONUS_LIST = AppConfig.baseUrl + "/goods/bonus-list";
    /**
     * The user's own evaluation list sits under /user/evaluate, with API_ORDER_EVALUATE and
     * API_EVALUATE_SHARE_ORDER further down.
     */
    public static final String USER_COMMENT_LIST = AppConfig.baseUrl + "/user/evaluate/list";
    public static final String SHOP_CLASS_LIST = AppConfig.baseUrl + "/shop/class-list";
    public static final String PURCHASE_VALIDATE = AppConfig.baseUrl + "/goods/purchase-validate";
    public static final String API_PURCHASE_LIST = AppConfig.baseUrl + "/user/purchase.html";
    public static final String API_INVENTORY = AppConfig.baseUrl + "/user/inventory.html";
    /**
     * A sub-route of /user/inventory without the .html of API_INVENTORY.
     */
    public static final String API_INVENTORY_CATEGORY = AppConfig.baseUrl + "/user/inventory/category";

    // 店铺、多门店
    public static final String defaultShopUrl = AppConfig.baseUrl + "/shop/";
    public static final String SHOP_INFO = AppConfig.baseUrl + "/shop/index/info";
    public static final String SHOP_TEMPLATE = AppConfig.baseUrl + "/shop/index/tpl";
    /**
     * SHOP_COLLECT, API_SHOP_FOLLOW and URL_SHOP_FOLLOW all resolve to /user/collect/toggle-shop.
     */
    public static final String SHOP_COLLECT = AppConfig.baseUrl + "/user/collect/toggle-shop";
    public static final String SHOP_CART_COUNT = AppConfig.baseUrl + "/cart/shop-count";
    public static final String FREE_GOODS_COUNT = AppConfig.baseUrl + "/shop/index/free-goods-count";
    public static final String API_SHOP_FOLLOW = AppConfig.baseUrl + "/user/collect/toggle-shop";
    public static final String URL_SHOP_FOLLOW = AppConfig.baseUrl + "/user/collect/toggle-shop";
    public static final String API_SHOP_LIST = AppConfig.baseUrl + "/shop/street.html";
    /**
     * Not the same route as SHOP_INFO: this is /theme/takeout/shop-info, while that is
     * /shop/index/info.
     */
    public static final String SHOP_INFO_URL = AppConfig.baseUrl + "/theme/takeout/shop-info";
    /**
     * CHECKOUT_INFO_URL and CART_NUMBER_URL also sit under /theme/takeout, not under /checkout or
     * /cart.
     */
    public static final String CHECKOUT_INFO_URL = AppConfig.baseUrl + "/theme/takeout/checkout-info";
    public static final String CART_NUMBER_URL = AppConfig.baseUrl + "/theme/takeout/cart-number";
    public static final String MULTISTORE_LIST_URL = AppConfig.baseUrl + "/shop/multistore/list";
    public static final String MULTISTORE_CITY_LIST_URL = AppConfig.baseUrl + "/shop/multistore/city-list";
    public static final String MULTISTORE_SEARCH = AppConfig.baseUrl + "/shop/multistore/search";
    public static final String API_MULTI_STORE_SELECTION = AppConfig.baseUrl + "/shop/multistore/selection";
    /**
     * /shop/virtual-list is a shop list, separate from the /user/order/virtual-list order
     * constants below.
     */
    public static final String virtualShopList = AppConfig.baseUrl + "/shop/virtual-list";

    // 购物车、结算、支付
    public static final String API_CART_ADD = AppConfig.baseUrl + "/cart/add";
    /**
     * API_CART_ADD, ADD_TO_CART, API_ADD_TO_CART and URL_CART_ADD are four names for one /cart/add
     * string.
     */
    public static final String ADD_TO_CART = AppConfig.baseUrl + "/cart/add";
    public static final String API_ADD_TO_CART = AppConfig.baseUrl + "/cart/add";
    public static final String URL_CART_ADD = AppConfig.baseUrl + "/cart/add";
    /**
     * /cart/remove is a separate route from the /cart/delete held by API_CART_DELETE.
     */
    public static final String URL_CART_REMOVE = AppConfig.baseUrl + "/cart/remove";
    public static final String API_CART_LIST = AppConfig.baseUrl + "/cart.html";
    public static final String API_CART_SHOP_BAG = AppConfig.baseUrl + "/cart/shop-bag";
    public static final String CART_CHANGE = AppConfig.baseUrl + "/cart/change";
    public static final String CART_EDIT_URL = AppConfig.baseUrl + "/cart/edit";
    public static final String CART_EDIT_SKU_URL = AppConfig.baseUrl + "/cart/edit-sku";
    public static final String CART_EDIT_RECORD_URL = AppConfig.baseUrl + "/cart/edit-record";
    /**
     * Resolves to /user/order/again-buy in the order tree, not to a /cart path.
     */
    public static final String CART_URL = AppConfig.baseUrl + "/user/order/again-buy";
    public static final String BINDING_CART = AppConfig.baseUrl + "/cart/binding";
    public static final String API_CART_SELECT = AppConfig.baseUrl + "/cart/select";
    public static final String API_CART_DELETE = AppConfig.baseUrl + "/cart/delete";
    public static final String API_CART_COLLECT = AppConfig.baseUrl + "/cart/collect";
    public static final String API_CART_CLEAR_INVALID = AppConfig.baseUrl + "/cart/clear-invalid";
    public static final String API_CHECKOUT = AppConfig.baseUrl + "/checkout.html";
    public static final String API_CHECKOUT_CHANGE_ADDRESS = AppConfig.baseUrl + "/checkout/change-address";
    public static final String API_CHECKOUT_CHANGE_SHIPPING = AppConfig.baseUrl + "/checkout/change-shipping";
    public static final String API_CHECKOUT_CHANGE_PAYMENT = AppConfig.baseUrl + "/checkout/change-payment";
    public static final String API_CHECKOUT_CHANGE_BONUS = AppConfig.baseUrl + "/checkout/change-bonus";
    public static final String API_CHECKOUT_CHANGE_BEST_TIME = AppConfig.baseUrl + "/checkout/change-best-time";
    public static final String API_CHECKOUT_CHANGE_STORE_CARD = AppConfig.baseUrl + "/checkout/change-store-card";
    public static final String API_CHECKOUT_CHANGE_INVOICE = AppConfig.baseUrl + "/checkout/change-invoice";
    public static final String API_CHECKOUT_SUBMIT = AppConfig.baseUrl + "/checkout/submit";
    /**
     * API_ORDER_PAY is /checkout/pay and API_ORDER_PAYMENT is /checkout/order-payment, while
     * paymentUrl below is /checkout/payment, a third route.
     */
    public static final String API_ORDER_PAY = AppConfig.baseUrl + "/checkout/pay";
    public static final String API_ORDER_PAYMENT = AppConfig.baseUrl + "/checkout/order-payment";
    public static final String API_QUICK_BUY = AppConfig.baseUrl + "/cart/quick-buy";
    public static final String API_GO_CHECKOUT = AppConfig.baseUrl + "/cart/go-checkout";
    /**
     * Same /cart/go-checkout string as API_GO_CHECKOUT.
     */
    public static final String GO_CHECKOUT = AppConfig.baseUrl + "/cart/go-checkout";
    /**
     * SCAN_CODE_INDEX and API_USER_SCAN_CODE share /user/scan-code/index.
     */
    public static final String SCAN_CODE_INDEX = AppConfig.baseUrl + "/user/scan-code/index";
    public static final String API_PICKUP_LIST = AppConfig.baseUrl + "/user/order/get-pickup-list.html";
    public static final String API_PICKUP_CITY = AppConfig.baseUrl + "/user/order/get-pickup-city";
    public static final String API_PICKUP_INFO = AppConfig.baseUrl + "/user/order/pickup-info";
    /**
     * Pickup lists come from two trees: API_PICKUP_LIST under /user/order with .html, and this one
     * at /user/pickup/list.
     */
    public static final String pickUpListUrl = AppConfig.baseUrl + "/user/pickup/list";
    public static final String MERGE_PAY_URL = AppConfig.baseUrl + "/checkout/merge-pay";
    /**
     * Sits under /user/order as /to-pay, apart from the /checkout payment routes around it.
     */
    public static final String payInfoUrl = AppConfig.baseUrl + "/user/order/to-pay";
    public static final String paymentUrl = AppConfig.baseUrl + "/checkout/payment";
    /**
     * Points-mall payment goes through /user/integral rather than /checkout.
     */
    public static final String integralPaymentUrl = AppConfig.baseUrl + "/user/integral/payment";
    public static final String API_USER_SCAN_CODE = AppConfig.baseUrl + "/user/scan-code/index";
    public static final String CODE_PAY_INFO_URL = AppConfig.baseUrl + "/user/code-pay/info";
    /**
     * The points-mall counterpart is INTEGRAL_ORDER_RESULT under /integralmall/checkout.
     */
    public static final String ORDER_RESULT = AppConfig.baseUrl + "/checkout/result";

    // 订单、售后、投诉
    public static final String API_ORDER_LIST = AppConfig.baseUrl + "/user/order/list";
    /**
     * API_ORDER_LIST and ORDER_LIST are the same /user/order/list string.
     */
    public static final String ORDER_LIST = AppConfig.baseUrl + "/user/order/list";
    /**
     * ORDER_LIST_VIRTUAL, VIRTUAL_ORDER, API_VIRTUAL_ORDER_LIST and virtualOrderList all resolve
     * to /user/order/virtual-list; the camel-case one is just as final.
     */
    public static final String ORDER_LIST_VIRTUAL = AppConfig.baseUrl + "/user/order/virtual-list";
    public static final String VIRTUAL_ORDER = AppConfig.baseUrl + "/user/order/virtual-list";
    public static final String API_VIRTUAL_ORDER_LIST = AppConfig.baseUrl + "/user/order/virtual-list";
    public static final String virtualOrderList = AppConfig.baseUrl + "/user/order/virtual-list";
    public static final String ORDER_OPERATE_URL = AppConfig.baseUrl + "/user/order/edit-order";
    /**
     * ORDER_CANCEL_CONFIRM_URL, API_ORDER_CANCEL and API_ORDER_CANCEL_CONFIRM are three names for
     * /user/order/cancel, while REPEAL_CANCEL_URL is a separate route.
     */
    public static final String ORDER_CANCEL_CONFIRM_URL = AppConfig.baseUrl + "/user/order/cancel";
    public static final String ORDER_DELETE_URL = AppConfig.baseUrl + "/user/order/delete";
    public static final String REPEAL_CANCEL_URL = AppConfig.baseUrl + "/user/order/repeal-cancel";
    /**
     * ORDER_CONFIRM_URL and API_ORDER_CONFIRM share /user/order/confirm, and ORDER_DELETE_URL and
     * API_ORDER_DELETE share /user/order/delete.
     */
    public static final String ORDER_CONFIRM_URL = AppConfig.baseUrl + "/user/order/confirm";
    public static final String ORDER_DELAY_CONFIRM_URL = AppConfig.baseUrl + "/user/order/delay";
    public static final String API_ORDER_CANCEL = AppConfig.baseUrl + "/user/order/cancel";
    public static final String API_ORDER_CANCEL_CONFIRM = AppConfig.baseUrl + "/user/order/cancel";
    public static final String API_ORDER_CONFIRM = AppConfig.baseUrl + "/user/order/confirm";
    public static final String API_ORDER_DELETE = AppConfig.baseUrl + "/user/order/delete";
    /**
     * Free, dine-in and gift orders each have their own /user/order list route; free and dine-in
     * also have a delete route.
     */
    public static final String API_FREE_ORDER_LIST = AppConfig.baseUrl + "/user/order/free-list";
    public static final String API_FREE_ORDER_DELETE = AppConfig.baseUrl + "/user/order/free-delete";
    public static final String API_DINE_IN_ORDER_LIST = AppConfig.baseUrl + "/user/order/dine-in-list";
    public static final String API_DINE_IN_ORDER_DELETE = AppConfig.baseUrl + "/user/order/dine-in-delete";
    public static final String API_GIFT_ORDER_LIST = AppConfig.baseUrl + "/user/order/gift-list";
    public static final String API_ORDER_CHANGE_ADDRESS = AppConfig.baseUrl + "/user/order/change-address";
    public static final String API_BACK_LIST = AppConfig.baseUrl + "/user/back.html";
    /**
     * API_AFTER_SALE_INFO and API_BACK_EXCHANGE_DETAIL both resolve to /user/back/info, while
     * API_BACK_DETAIL further down is /user/back/detail.
     */
    public static final String API_AFTER_SALE_INFO = AppConfig.baseUrl + "/user/back/info";
    public static final String BACK_APPLY = AppConfig.baseUrl + "/user/back/apply";
    public static final String BACK_EDIT = AppConfig.baseUrl + "/user/back/edit";
    /**
     * BACK_STEP_PRICE and API_GOODS_STEP_PRICE share /user/back/step-price.
     */
    public static final String BACK_STEP_PRICE = AppConfig.baseUrl + "/user/back/step-price";
    public static final String API_GOODS_STEP_PRICE = AppConfig.baseUrl + "/user/back/step-price";
    /**
     * API_BATCH_BACK_APPLY and BATCH_BACK_APPLY share /user/back/batch-apply, and
     * BATCH_BACK_APPLY_INFO begins with that same string.
     */
    public static final String API_BATCH_BACK_APPLY = AppConfig.baseUrl + "/user/back/batch-apply";
    public static final String BATCH_BACK_APPLY = AppConfig.baseUrl + "/user/back/batch-apply";
    public static final String BATCH_BACK_APPLY_INFO = AppConfig.baseUrl + "/user/back/batch-apply-info";
    public static final String API_BACK_EXCHANGE_DETAIL = AppConfig.baseUrl + "/user/back/info";
    public static final String API_BACK_CANCEL = AppConfig.baseUrl + "/user/back/cancel";
    public static final String API_BACK_CONFIRM_FINISH = AppConfig.baseUrl + "/user/back/confirm";
    /**
     * Seller and user timeouts are separate routes under /user/back.
     */
    public static final String API_BACK_SELLER_TIMEOUT = AppConfig.baseUrl + "/user/back/seller-timeout";
    public static final String API_BACK_USER_TIMEOUT = AppConfig.baseUrl + "/user/back/user-timeout";
    public static final String API_EXCHANGE_LIST = AppConfig.baseUrl + "/user/back/exchange-list";
    public static final String API_COMPLAINT_LIST = AppConfig.baseUrl + "/user/complaint.html";
    /**
     * Add and edit share the /user/complaint prefix; the list page alone ends in .html.
     */
    public static final String API_COMPLAINT_ADD = AppConfig.baseUrl + "/user/complaint/add";
    public static final String API_COMPLAINT_EDIT = AppConfig.baseUrl + "/user/complaint/edit";

    // 积分商城
    public static final String API_INTEGRAL_CHECKOUT = AppConfig.baseUrl + "/integralmall/checkout.html";
    public static final String API_INTEGRAL_DATA = AppConfig.baseUrl + "/integralmall/checkout/data";
    public static final String API_INTEGRAL_CART = AppConfig.baseUrl + "/integralmall/cart";
    public static final String API_INTEGRAL_SUBMIT = AppConfig.baseUrl + "/integralmall/checkout/submit";
    /**
     * Points at /integralmall/checkout/order, inside the points-mall checkout.
     */
    public static final String API_ORDER = AppConfig.baseUrl + "/integralmall/checkout/order";
    public static final String API_INTEGRAL_PICKUP_USER = AppConfig.baseUrl + "/integralmall/checkout/pickup-user";
    public static final String API_INTEGRAL_CHANGE_PICKUP_USER = AppConfig.baseUrl + "/integralmall/checkout/change-pickup";
    public static final String API_INTEGRAL_CHANGE_PICKUP_TIME = AppConfig.baseUrl + "/integralmall/checkout/change-pickup-time";
    /**
     * Mirrors API_PICKUP_LIST and API_PICKUP_CITY under /user/integral, with the .html kept only
     * on the list.
     */
    public static final String API_INTEGRAL_PICKUP_LIST = AppConfig.baseUrl + "/user/integral/get-pickup-list.html";
    public static final String API_INTEGRAL_PICKUP_CITY = AppConfig.baseUrl + "/user/integral/get-pickup-city";
    public static final String API_INTEGRAL_ORDER_CHANGE_ADDRESS = AppConfig.baseUrl + "/user/integral/change-address";
    public static final String INTEGRAL_ORDER_LIST_URL = AppConfig.baseUrl + "/user/integral/order-list";
    public static final String INTEGRAL_ORDER_DETAIL_URL = AppConfig.baseUrl + "/user/integral/order-info";
    public static final String INTEGRAL_ORDER_RESULT = AppConfig.baseUrl + "/integralmall/checkout/result";
    /**
     * /user/integral/edit-order is the points-mall twin of ORDER_OPERATE_URL's
     * /user/order/edit-order.
     */
    public static final String ORDER_URL = AppConfig.baseUrl + "/user/integral/edit-order";
    public static final String API_INTEGRAL_BACK_LIST = AppConfig.baseUrl + "/user/integral/back-list";
    /**
     * BACK_INTEGRAL_STEP_PRICE and API_INTEGRAL_GOODS_STEP_PRICE share
     * /user/integral/back-step-price.
     */
    public static final String BACK_INTEGRAL_STEP_PRICE = AppConfig.baseUrl + "/user/integral/back-step-price";
    public static final String API_INTEGRAL_GOODS_STEP_PRICE = AppConfig.baseUrl + "/user/integral/back-step-price";
    /**
     * API_INTEGRAL_BATCH_BACK_APPLY and BATCH_BACK_INTEGRAL_APPLY share
     * /user/integral/batch-back-apply.
     */
    public static final String API_INTEGRAL_BATCH_BACK_APPLY = AppConfig.baseUrl + "/user/integral/batch-back-apply";
    public static final String BATCH_BACK_INTEGRAL_APPLY = AppConfig.baseUrl + "/user/integral/batch-back-apply";

    // 资产：余额、积分、卡、红包
    public static final String OFFLINE_BALANCE = AppConfig.baseUrl + "/user/capital-account/offline";
    /**
     * Same string as OFFLINE_BALANCE.
     */
    public static final String API_CAPITAL_ACCOUNT_OFFLINE = AppConfig.baseUrl + "/user/capital-account/offline";
    public static final String API_INTEGRAL_DETAIL = AppConfig.baseUrl + "/user/integral/detail";
    public static final String API_USER_INTEGRAL = AppConfig.baseUrl + "/user/integral.html";
    public static final String API_SHOPS_INTEGRAL_LIST = AppConfig.baseUrl + "/user/integral/shop-list";
    public static final String API_OFFLINE_INTEGRAL_SWITCH = AppConfig.baseUrl + "/user/integral/offline-switch";
    public static final String API_TRADE_DETAIL = AppConfig.baseUrl + "/user/capital-account/trade-detail";
    public static final String API_ACT_TRADE_DETAIL = AppConfig.baseUrl + "/user/capital-account/act-trade-detail";
    public static final String CARD_USAGE_URL = AppConfig.baseUrl + "/user/card/usage";
    /**
     * Only this list page ends in .html; the member-card actions below are extensionless
     * sub-routes of /user/member-card.
     */
    public static final String MEMBER_CARD_LIST = AppConfig.baseUrl + "/user/member-card.html";
    public static final String API_MEMBER_CARD_BUY = AppConfig.baseUrl + "/user/member-card/buy";
    public static final String API_MEMBER_CARD_INFO = AppConfig.baseUrl + "/user/member-card/info";
    public static final String API_MEMBER_CARD_RECEIVE = AppConfig.baseUrl + "/user/member-card/receive";
    public static final String API_MEMBER_CARD_DELETE = AppConfig.baseUrl + "/user/member-card/delete";
    public static final String API_MEMBER_CARD_SET_DEFAULT = AppConfig.baseUrl + "/user/member-card/set-default";
    /**
     * DEPOSIT_CARD_LIST is the .html page, while API_DEPOSIT_CARD_LIST is the separate /list
     * route.
     */
    public static final String DEPOSIT_CARD_LIST = AppConfig.baseUrl + "/user/deposit-card.html";
    public static final String API_DEPOSIT_CARD_LIST = AppConfig.baseUrl + "/user/deposit-card/list";
    public static final String API_DEPOSIT_CARD_GOODS = AppConfig.baseUrl + "/user/deposit-card/goods";
    public static final String API_DEPOSIT_CARD_DELETE = AppConfig.baseUrl + "/user/deposit-card/delete";
    public static final String API_RECEIVE_BONUS = AppConfig.baseUrl + "/user/bonus/receive";
    /**
     * Sits at the root as /bonus-list.html, unlike GOODS_BONUS_LIST at /goods/bonus-list and
     * API_SHOP_BONUS_LIST at /shop/bonus-list.
     */
    public static final String API_RED_MARKET_LIST = AppConfig.baseUrl + "/bonus-list.html";
    /**
     * The prepaid refill routes sit under /prepaid-refill at the root, outside /user.
     */
    public static final String API_PREPAID_REFILL_LIST = AppConfig.baseUrl + "/prepaid-refill/list";
    public static final String API_PREPAID_REFILL_MOBILE_INFO = AppConfig.baseUrl + "/prepaid-refill/mobile-info";
    public static final String API_PREPAID_REFILL_RECORDS = AppConfig.baseUrl + "/prepaid-refill/records";

    // 促销
    public static final String API_FIXED_PRICE_LIST = AppConfig.baseUrl + "/activity/fixed-price.html";
    /**
     * The trailing slash makes anything appended the last segment, e.g. appending "7" gives
     * baseUrl + /activity/fixed-price/7.
     */
    public static final String API_FIXED_PRICE_DETAIL = AppConfig.baseUrl + "/activity/fixed-price/";
    /**
     * This string begins with API_FIXED_PRICE_DETAIL's, as do compute and add-to-cart, so a prefix
     * test on that constant matches all three.
     */
    public static final String API_FIXED_PRICE_CHECK = AppConfig.baseUrl + "/activity/fixed-price/check";
    public static final String API_FIXED_PRICE_COMPUTE = AppConfig.baseUrl + "/activity/fixed-price/compute";
    public static final String API_FIXED_PRICE_ADD_TO_CART = AppConfig.baseUrl + "/activity/fixed-price/add-to-cart";
    public static final String API_GROUP_BUY_LIST = AppConfig.baseUrl + "/activity/group-buy.html";
    public static final String API_LIMIT_DISCOUNT_LIST = AppConfig.baseUrl + "/activity/limit-discount.html";
    /**
     * Has no trailing slash, unlike API_FIXED_PRICE_DETAIL, so anything appended needs its own
     * separator.
     */
    public static final String API_LIMIT_DISCOUNT_DETAIL = AppConfig.baseUrl + "/activity/limit-discount";
    /**
     * Ends with a slash, so appended text becomes the next segment.
     */
    public static final String URL_HALF_PRICE = AppConfig.baseUrl + "/activity/half-price/";
    public static final String API_BARGAIN_INDEX = AppConfig.baseUrl + "/plat-bargain/index";
    public static final String API_BARGAIN_INDEX_TYPE_ZERO = AppConfig.baseUrl + "/plat-bargain/index-zero";
    public static final String API_BARGAIN_CANCEL = AppConfig.baseUrl + "/plat-bargain/cancel";
    public static final String PLAT_BARGAIN_ORDER_LIST = AppConfig.baseUrl + "/user/plat-bargain/list";
    /**
     * Ends with a hyphen, so an appended id follows it directly, e.g. "5" gives baseUrl +
     * /plat-bargain-info-5.
     */
    public static final String PLAT_BARGAIN_SHARE_URL = AppConfig.baseUrl + "/plat-bargain-info-";

    // 直播、短视频
    public static final String API_LIVE_ROOM = AppConfig.baseUrl + "/live/room";
    public static final String API_LIVE_UPDATE_NUM = AppConfig.baseUrl + "/live/update-num";
    public static final String WEB_CAST_LIST = AppConfig.baseUrl + "/live/list";
    /**
     * WEB_CAST_LIST and webCastList are one /live/list string.
     */
    public static final String webCastList = AppConfig.baseUrl + "/live/list";
    public static final String API_SHORT_VIDEO_PUBLISH = AppConfig.baseUrl + "/short-video/publish";
    public static final String API_SHORT_VIDEO_EDIT_INFO = AppConfig.baseUrl + "/short-video/edit-info";
    /**
     * Adds a comment via /comment/add, while SHORT_VIDEO_COMMENT and VIDEO_COMMENT further down
     * point to /comment/list.
     */
    public static final String API_SHORT_VIDEO_COMMENT = AppConfig.baseUrl + "/short-video/comment/add";
    public static final String API_SHORT_VIDEO_NEW_COMMENTS = AppConfig.baseUrl + "/short-video/message/new-comments";
    public static final String API_SHORT_VIDEO_MESSAGE_HOME = AppConfig.baseUrl + "/short-video/message/index";
    public static final String API_SHORT_VIDEO_HOT_SEARCH = AppConfig.baseUrl + "/short-video/hot-search";
    public static final String API_SHORT_VIDEO_SEARCH = AppConfig.baseUrl + "/short-video/search";
    /**
     * API_SHORT_VIDEO_LIKE equals SHORT_VIDEO_LIKE, and API_SHORT_VIDEO_UNLIKE equals
     * SHORT_VIDEO_CANCEL_LIKE.
     */
    public static final String API_SHORT_VIDEO_LIKE = AppConfig.baseUrl + "/short-video/like";
    public static final String API_SHORT_VIDEO_UNLIKE = AppConfig.baseUrl + "/short-video/unlike";
    public static final String SHORT_VIDEO_LIST = AppConfig.baseUrl + "/short-video/list";
    public static final String SHORT_VIDEO_RECOMMEND_LIST = AppConfig.baseUrl + "/short-video/recommend-list";
    public static final String SHORT_VIDEO_USER_NOTES = AppConfig.baseUrl + "/short-video/user-notes";
    public static final String SHORT_VIDEO_COLLECT_LIST = AppConfig.baseUrl + "/short-video/collect-list";
    public static final String SHORT_VIDEO_LIKE_LIST = AppConfig.baseUrl + "/short-video/like-list";
    public static final String SHORT_VIDEO_LIKE = AppConfig.baseUrl + "/short-video/like";
    public static final String SHORT_VIDEO_CANCEL_LIKE = AppConfig.baseUrl + "/short-video/unlike";
    /**
     * SHORT_VIDEO_FOLLOW, FOLLOW_USER and URL_SHORT_VIDEO_FOLLOW all resolve to
     * /short-video/follow, and UNFOLLOW_USER and URL_SHORT_VIDEO_UNFOLLOW share
     * /short-video/unfollow.
     */
    public static final String SHORT_VIDEO_FOLLOW = AppConfig.baseUrl + "/short-video/follow";
    /**
     * SHORT_VIDEO_INFO and VIDEO_DETAIL share /short-video/info.
     */
    public static final String SHORT_VIDEO_INFO = AppConfig.baseUrl + "/short-video/info";
    public static final String SHORT_VIDEO_DELETE = AppConfig.baseUrl + "/short-video/delete";
    public static final String SHORT_VIDEO_SHARE_IMAGE = AppConfig.baseUrl + "/short-video/share-image";
    /**
     * SHORT_VIDEO_RELATION_ADD equals ADD_RELATION, and SHORT_VIDEO_RELATION_CANCEL equals
     * CANCEL_RELATION.
     */
    public static final String SHORT_VIDEO_RELATION_ADD = AppConfig.baseUrl + "/short-video/relation/add";
    public static final String SHORT_VIDEO_RELATION_CANCEL = AppConfig.baseUrl + "/short-video/relation/cancel";
    public static final String SHORT_VIDEO_COMMENT = AppConfig.baseUrl + "/short-video/comment/list";
    /**
     * SHORT_VIDEO_COMMENT_LIKE equals LIKE_COMMENT, and SHORT_VIDEO_COMMENT_UNLIKE equals
     * UNLIKE_COMMENT.
     */
    public static final String SHORT_VIDEO_COMMENT_LIKE = AppConfig.baseUrl + "/short-video/comment/like";
    public static final String SHORT_VIDEO_COMMENT_UNLIKE = AppConfig.baseUrl + "/short-video/comment/unlike";
    public static final String VIDEO_DETAIL = AppConfig.baseUrl + "/short-video/info";
    public static final String VIDEO_COMMENT = AppConfig.baseUrl + "/short-video/comment/list";
    public static final String LIKE_COMMENT = AppConfig.baseUrl + "/short-video/comment/like";
    public static final String UNLIKE_COMMENT = AppConfig.baseUrl + "/short-video/comment/unlike";
    public static final String FOLLOW_USER = AppConfig.baseUrl + "/short-video/follow";
    public static final String UNFOLLOW_USER = AppConfig.baseUrl + "/short-video/unfollow";
    public static final String ADD_RELATION = AppConfig.baseUrl + "/short-video/relation/add";
    public static final String CANCEL_RELATION = AppConfig.baseUrl + "/short-video/relation/cancel";
    public static final String URL_SHORT_VIDEO_FOLLOW = AppConfig.baseUrl + "/short-video/follow";
    public static final String URL_SHORT_VIDEO_UNFOLLOW = AppConfig.baseUrl + "/short-video/unfollow";
    /**
     * New fans and new likes sit under /short-video/message, while the fan and follow lists do
     * not.
     */
    public static final String URL_SHORT_VIDEO_NEW_FANS = AppConfig.baseUrl + "/short-video/message/new-fans";
    public static final String URL_SHORT_VIDEO_MY_FANS = AppConfig.baseUrl + "/short-video/my-fans";
    public static final String URL_SHORT_VIDEO_MY_FOLLOW = AppConfig.baseUrl + "/short-video/my-follow";
    public static final String URL_SHORT_VIDEO_NEW_LIKE = AppConfig.baseUrl + "/short-video/message/new-like";
    public static final String API_SELF_INTRODUCTION = AppConfig.baseUrl + "/short-video/self-introduction";
    /**
     * /short-video/topic/hot-search is a different route from API_SHORT_VIDEO_HOT_SEARCH's
     * /short-video/hot-search.
     */
    public static final String HOT_SEARCH_TOPIC = AppConfig.baseUrl + "/short-video/topic/hot-search";
    public static final String TOPIC_CAT_LIST = AppConfig.baseUrl + "/short-video/topic/cat-list";
    public static final String TOPIC_DETAIL_LIST = AppConfig.baseUrl + "/short-video/topic/detail-list";
    /**
     * Goods and brand tag searches are sibling routes under /short-video/tag.
     */
    public static final String GOODS_TAG_SEARCH = AppConfig.baseUrl + "/short-video/tag/goods-search";
    public static final String BRAND_TAG_SEARCH = AppConfig.baseUrl + "/short-video/tag/brand-search";

    // 消息
    public static final String API_MESSAGE_DETAIL = AppConfig.baseUrl + "/user/message/detail";
    /**
     * Read and delete sit beside detail under /user/message.
     */
    public static final String API_MESSAGE_READ = AppConfig.baseUrl + "/user/message/read";
    public static final String API_MESSAGE_DELETE = AppConfig.baseUrl + "/user/message/delete";

    // 分销
    public static final String API_DISTRIB_CATEGORY = AppConfig.baseUrl + "/distributor/category";
    /**
     * The distributor routes share the /distributor prefix without .html.
     */
    public static final String API_DISTRIB_GOODS_LIST = AppConfig.baseUrl + "/distributor/goods-list";
    public static final String API_DISTRIB_GOODS_SALE = AppConfig.baseUrl + "/distributor/goods-sale";
    public static final String API_DISTRIB_INCOME_RECORD = AppConfig.baseUrl + "/distributor/income-record";

    // 订单详情、物流、评价、售后详情、投诉详情
    public static final String API_ORDER_INFO = AppConfig.baseUrl + "/user/order/info";
    public static final String API_ORDER_EXPRESS = AppConfig.baseUrl + "/user/order/express";
    public static final String API_ORDER_EVALUATE = AppConfig.baseUrl + "/user/evaluate/order";
    public static final String API_EVALUATE_SHARE_ORDER = AppConfig.baseUrl + "/user/evaluate/add";
    /**
     * /user/back/detail differs from the /user/back/info held by API_AFTER_SALE_INFO.
     */
    public static final String API_BACK_DETAIL = AppConfig.baseUrl + "/user/back/detail";
    public static final String API_COMPLAINT_VIEW = AppConfig.baseUrl + "/user/complaint/view";
    // 资产、营销页面（红包、余额、提现、积分、卡、拼团、团购、扫码付款）
    public static final String API_USER_BONUS_LIST = AppConfig.baseUrl + "/user/bonus.html";
    public static final String API_BONUS_QRCODE = AppConfig.baseUrl + "/user/bonus/qrcode";
    public static final String API_BONUS_DELETE = AppConfig.baseUrl + "/user/bonus/delete";
    public static final String API_SHOP_BONUS_LIST = AppConfig.baseUrl + "/shop/bonus-list";
    public static final String API_CAPITAL_ACCOUNT = AppConfig.baseUrl + "/user/capital-account.html";
    public static final String API_RECHARGE = AppConfig.baseUrl + "/user/recharge/index";
    public static final String API_RECHARGE_RECORD = AppConfig.baseUrl + "/user/recharge/record";
    public static final String API_WITHDRAWAL = AppConfig.baseUrl + "/user/capital-account/withdrawal";
    public static final String API_WITHDRAWAL_ACCOUNT_LIST = AppConfig.baseUrl + "/user/capital-account/account-list";
    public static final String API_WITHDRAWAL_ACCOUNT_ADD = AppConfig.baseUrl + "/user/capital-account/add-account";
    public static final String API_WITHDRAWAL_ACCOUNT_DELETE = AppConfig.baseUrl + "/user/capital-account/delete-account";
    /**
     * Sits at the root as /integralmall.html, while its sub-routes drop the .html.
     */
    public static final String API_INTEGRAL_MALL = AppConfig.baseUrl + "/integralmall.html";
    public static final String API_INTEGRAL_GOODS = AppConfig.baseUrl + "/integralmall/goods";
    /**
     * Same /user/collect/toggle string as GOODS_COLLECT.
     */
    public static final String API_INTEGRAL_GOODS_COLLECT = AppConfig.baseUrl + "/user/collect/toggle";
    public static final String API_INTEGRAL_EXCHANGE = AppConfig.baseUrl + "/integralmall/exchange";
    public static final String API_DEPOSIT_CARD_BIND = AppConfig.baseUrl + "/user/deposit-card/bind";
    public static final String API_DEPOSIT_CARD_RECHARGE = AppConfig.baseUrl + "/user/deposit-card/recharge";
    public static final String API_GIFT_CARD_PICKUP = AppConfig.baseUrl + "/user/gift-card/pickup";
    public static final String API_SCAN_CODE_PAYMENT = AppConfig.baseUrl + "/user/scan-code/payment";
    public static final String API_INTEGRAL_OFFLINE_PAY = AppConfig.baseUrl + "/user/integral/offline-pay";
    /**
     * The group-on list sits at the root as /groupon.html, while the user's own list is
     * /user/groupon.html.
     */
    public static final String API_GROUP_ON_LIST = AppConfig.baseUrl + "/groupon.html";
    public static final String API_GROUP_ON_RULE = AppConfig.baseUrl + "/groupon/rule";
    public static final String API_USER_GROUP_ON_LIST = AppConfig.baseUrl + "/user/groupon.html";
    public static final String API_USER_GROUP_ON_DETAIL = AppConfig.baseUrl + "/user/groupon/info";
    /**
     * A sub-route of the API_GROUP_BUY_LIST path without its .html.
     */
    public static final String API_GROUP_BUY_INDEX = AppConfig.baseUrl + "/activity/group-buy/index";
    public static final String API_PROMOTION_LIST = AppConfig.baseUrl + "/activity/promotion.html";
    public static final String API_DISTRIB_INDEX = AppConfig.baseUrl + "/distributor/index";
    public static final String API_DISTRIB_INCOME_DETAILS = AppConfig.baseUrl + "/distributor/income-details";
    public static final String API_DISTRIB_INCOME_ADD = AppConfig.baseUrl + "/distributor/income-add";
    public static final String API_DISTRIB_ORDER = AppConfig.baseUrl + "/distributor/order";
    public static final String API_DISTRIB_SHOP = AppConfig.baseUrl + "/distributor/shop";
    /**
     * API_DISTRIB_SHOP's string is a prefix of this one, so a prefix test on it also matches /set.
     */
    public static final String API_DISTRIB_SHOP_SET = AppConfig.baseUrl + "/distributor/shop/set";
    /**
     * API_DISTRIBUTOR_APPLY is a prefix of the submit and check routes.
     */
    public static final String API_DISTRIBUTOR_APPLY = AppConfig.baseUrl + "/distributor/apply";
    public static final String API_DISTRIBUTOR_APPLY_SUBMIT = AppConfig.baseUrl + "/distributor/apply/submit";
    public static final String API_DISTRIBUTOR_CHECK = AppConfig.baseUrl + "/distributor/apply/check";
    // 推荐
    public static final String API_RECOMMEND_LIST = AppConfig.baseUrl + "/user/recommend/list";
    /**
     * API_RECOMM_STORE_LIST and API_APPLY_RECOMM_SHOP sit beside API_RECOMMEND_LIST under
     * /user/recommend.
     */
    public static final String API_RECOMM_STORE_LIST = AppConfig.baseUrl + "/user/recommend/store-list";
    public static final String API_APPLY_RECOMM_SHOP = AppConfig.baseUrl + "/user/recommend/apply-shop";
}
