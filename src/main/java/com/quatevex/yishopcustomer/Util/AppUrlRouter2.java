/*
 * Builds the app's URL routing table by registering one handler per recognised link shape, in a
 * fixed order, through the inherited addUrlHandler. The links covered are tel: links, in-app
 * "page/..." routes, site paths such as "/cart.html" and absolute http or https addresses. Most
 * handlers are ParamUrlHandler instances that name a target activity and attach string parameters:
 * either constants (fragment name, layout flag, theme, menu style) or placeholders like "$1" that
 * take a capture group of the handler's pattern. EventPostUrlHandler entries pair a pattern with
 * an EventType, and GoodsListUrlHandler takes the search page. The list ends with a catch-all
 * http(s) route and a WebUrlHandler, and shouldRoute returns true for every input.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;

import com.quatevex.yishopcustomer.Other.EventPostUrlHandler;
import com.quatevex.yishopcustomer.Other.GoodsListUrlHandler;
import com.quatevex.yishopcustomer.Other.ParamUrlHandler;
import com.quatevex.yishopcustomer.Other.RedirectUrlHandler;
import com.quatevex.yishopcustomer.Other.WebUrlHandler;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.UrlPattern;
import com.zhongcizx.www.R;

import app.resources.util.UrlRouter;

/**
 * A UrlRouter subclass with no fields of its own. Its behaviour is the handler table built in the
 * constructor plus the shouldRoute override at the bottom.
 */
public class AppUrlRouter2 extends UrlRouter {

    /**
     * Registers every route in one pass. The constructor dereferences
     * AppState.getInstance().context to read a string resource and calls ViewUtils.getBaseUrl()
     * several times, so both must be usable before the router is created. The values they return
     * at that moment are stored inside parameter templates.
     */
    public AppUrlRouter2() {
        // The lazy (.*?) still has to reach the $ anchor, so group 1 holds everything after the
        // scheme: for "tel:123456" it is "123456".
        RedirectUrlHandler uhRedirect = new RedirectUrlHandler("^tel\\:(.*?)$");
        addUrlHandler(uhRedirect);

        // Every EventPostUrlHandler here pairs a pattern with an EventType and binds no
        // parameters. Both the in-app form "page/cart" and the site path "/cart.html" are
        // accepted, and because the dot before "html" is unescaped it matches any single
        // character.
        EventPostUrlHandler cartRouter = new EventPostUrlHandler("^page/cart$|^/cart.html$", EventType.EVENT_OPEN_CART_TAB);
        addUrlHandler(cartRouter);

        // Follows the same two-form shape as the cart route, "page/<name>" or "/<name>.html". Each
        // alternative is anchored at both ends, so text such as "page/index2" does not match.
        EventPostUrlHandler homeRouter = new EventPostUrlHandler("^page/index$|^/index.html$", EventType.EVENT_OPEN_INDEX);
        addUrlHandler(homeRouter);

        EventPostUrlHandler categoryRouter = new EventPostUrlHandler("^page/category$|^/category.html$", EventType.EVENT_OPEN_CATEGORY_TAB);
        addUrlHandler(categoryRouter);

        EventPostUrlHandler userRouter = new EventPostUrlHandler("^page/user$|^/user.html$", EventType.EVENT_OPEN_USER_TAB);
        addUrlHandler(userRouter);

        // The first alternative, "^page/shop_street$", also appears as the entire pattern of
        // shopStreet4, which is added later as a ParamUrlHandler.
        EventPostUrlHandler shopStreetRouter = new EventPostUrlHandler("^page/shop_street$|^/shop_street.html$", EventType.EVENT_OPEN_SHOP_STREET_TAB);
        addUrlHandler(shopStreetRouter);

        // For "page/live/room/42" group 1 is "42", which is passed as KEY_ROOM_ID. The pattern has
        // no trailing $ anchor.
        ParamUrlHandler liveUrlRouter = new ParamUrlHandler("^page\\/live\\/room\\/(\\d+)", "LivePlayerActivity", true);
        liveUrlRouter.addParam(RequestKey.KEY_ROOM_ID.getValue(), "$1");
        addUrlHandler(liveUrlRouter);

        // The room id is taken from group 2 of UrlPattern.LIVE_ROOM, not group 1, so the "$2" must
        // stay in step with that constant's group layout if it changes.
        ParamUrlHandler liveUrlRouter2 = new ParamUrlHandler(UrlPattern.LIVE_ROOM, "LivePlayerActivity", true);
        liveUrlRouter2.addParam(RequestKey.KEY_ROOM_ID.getValue(), "$2");
        addUrlHandler(liveUrlRouter2);

        // This pattern matches a bare relative name with no leading slash, and the escaped dot
        // requires a literal period. For example, "live-7.html" gives room id "7".
        ParamUrlHandler liveUrlRouter3 = new ParamUrlHandler("^live-(\\d+)\\.html$", "LivePlayerActivity", true);
        liveUrlRouter3.addParam(RequestKey.KEY_ROOM_ID.getValue(), "$1");
        addUrlHandler(liveUrlRouter3);

        // There are three alternatives and no parameters: "page/live/list" (not anchored at the
        // end), "live.html" and "/live.html".
        ParamUrlHandler liveListUrlRouter = new ParamUrlHandler("^page\\/live\\/list|^live\\.html$|^\\/live\\.html$", "WebCastListActivity", true);
        addUrlHandler(liveListUrlRouter);

        ParamUrlHandler liveListUrlRouter2 = new ParamUrlHandler(UrlPattern.LIVE_LIST, "WebCastListActivity", true);
        addUrlHandler(liveListUrlRouter2);

        // Every value passed to addParam is a String, including booleans written as "true".
        // KEY_MENU_STYLE is therefore given String.valueOf(3), which is "3".
        ParamUrlHandler brandRouter = new ParamUrlHandler("^page\\/brand$|^\\/brand\\.html$", "ShellActivity", false);
        brandRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BrandFragment");
        brandRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        brandRouter.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        addUrlHandler(brandRouter);

        // The escaped hyphens act as literal hyphens, so the accepted texts are exactly
        // "page/fixed-price-list" and "/fixed-price-list.html". The shop-scoped
        // "/fixed-price-list-<id>.html" is handled by uhFixedPriceListShop further down.
        ParamUrlHandler fixedPriceRouter = new ParamUrlHandler("^page\\/fixed\\-price\\-list$|^\\/fixed\\-price\\-list\\.html$", "ShellActivity", false);
        fixedPriceRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "FixedPriceListFragment");
        fixedPriceRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        fixedPriceRouter.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(fixedPriceRouter);

        // Only the fragment name is set here. limitDiscountRouter and limitDiscountRouter2 further
        // down open the same fragment and add KEY_SHOP_ID.
        ParamUrlHandler limitedTimeDiscountRouter = new ParamUrlHandler("^page\\/limit\\-discount\\-list$|^\\/limit\\-discount\\-list\\.html$", "ShellActivity", false);
        limitedTimeDiscountRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "LimitedTimeDiscountFragment");
        addUrlHandler(limitedTimeDiscountRouter);

        // The non-capturing (?:\.html){0,1} makes the suffix optional without adding a group. As a
        // result, "/limit-discount-index-9" and "/limit-discount-index-9.html" both give act id
        // "9" from group 1.
        ParamUrlHandler limitDiscountDetailRouter = new ParamUrlHandler("^\\/limit\\-discount\\-index\\-(\\d+)(?:\\.html){0,1}$", "ShellActivity", false);
        limitDiscountDetailRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "LimitDiscountDetailFragment");
        limitDiscountDetailRouter.addParam(RequestKey.KEY_ACT_ID.getValue(), "$1");
        addUrlHandler(limitDiscountDetailRouter);

        // Three alternatives lead to the same fragment: "page/inventory", "/bill.html" and
        // "/user/order/bill-list.html".
        ParamUrlHandler inventoryRouter = new ParamUrlHandler("^page\\/inventory$|^\\/bill\\.html$|^\\/user\\/order\\/bill\\-list\\.html$", "ShellActivity", true);
        inventoryRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "InventoryFragment");
        inventoryRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        addUrlHandler(inventoryRouter);

        // This route targets its own activity instead of ShellActivity, so no fragment name or
        // layout parameters are attached.
        ParamUrlHandler integralMallRouter = new ParamUrlHandler("^page/exchange$|^\\/integralmall.html$", "IntegralMallActivity", false);
        addUrlHandler(integralMallRouter);

        // The shop id is written as a path segment, not a query string. "page/scan/shop_id=15"
        // gives "15", while "page/scan?shop_id=15" does not match.
        ParamUrlHandler scanRouter = new ParamUrlHandler("^page\\/scan\\/shop_id=(\\d+)$", "ShellActivity", true);
        scanRouter.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        scanRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "SweepShoppingTipFragment");
        scanRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        scanRouter.addParam(RequestKey.KEY_THEME.getValue(), "3");
        scanRouter.addParam(RequestKey.KEY_IS_DIALOG.getValue(), "true");
        addUrlHandler(scanRouter);

        // This is the site-path twin of scanRouter: "/freebuy/scan/15.html" produces the same five
        // parameters with shop id "15". The two parameter sets are written out separately, so an
        // edit to one has to be repeated in the other.
        ParamUrlHandler freebuyScanRouter = new ParamUrlHandler("^\\/freebuy\\/scan\\/(\\d+)\\.html$", "ShellActivity", true);
        freebuyScanRouter.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        freebuyScanRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "SweepShoppingTipFragment");
        freebuyScanRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        freebuyScanRouter.addParam(RequestKey.KEY_THEME.getValue(), "3");
        freebuyScanRouter.addParam(RequestKey.KEY_IS_DIALOG.getValue(), "true");
        addUrlHandler(freebuyScanRouter);

        // This route opens OrderListFragment with KEY_ORDER_STATUS "all". uhOrderListApi further
        // down opens the same fragment but passes a KEY_API value instead.
        ParamUrlHandler orderListRouter = new ParamUrlHandler("^page\\/order$|^\\/user\\/order\\/list\\.html$", "ShellActivity", true);
        orderListRouter.addParam(RequestKey.KEY_ORDER_STATUS.getValue(), "all");
        orderListRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderListFragment");
        orderListRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        orderListRouter.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(orderListRouter);

        ParamUrlHandler collectionRouter = new ParamUrlHandler("^page\\/collection$|^\\/user\\/collect\\/goods\\.html$", "ShellActivity", true);
        collectionRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CollectionFragment");
        addUrlHandler(collectionRouter);

        // GroupOnListFragment is opened with theme "1" and no shop. uhGroupOnShop and
        // uhGroupOnShop2 further down add a shop id to the same fragment.
        ParamUrlHandler groupOnRouter = new ParamUrlHandler("^page\\/groupon$|^\\/groupon.html$", "ShellActivity", false);
        groupOnRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupOnListFragment");
        groupOnRouter.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(groupOnRouter);

        ParamUrlHandler accountBalanceRouter = new ParamUrlHandler("^page\\/balance$|^\\/user\\/capital\\-account\\.html$", "ShellActivity", true);
        accountBalanceRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "AccountBalanceFragment");
        accountBalanceRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        // The title is read from resources once, while the router is being built, and stored as a
        // plain string. It needs AppState's context to be non-null at that point, and it will not
        // follow a later configuration change until a new router is constructed.
        accountBalanceRouter.addParam(RequestKey.KEY_TITLE.getValue(), AppState.getInstance().context.getResources().getString(R.string.activityAccountBalance));
        addUrlHandler(accountBalanceRouter);

        // The SKU form binds its group 1 to KEY_SKU_ID. The four goods routes that follow bind
        // group 1 to KEY_GOODS_ID instead.
        ParamUrlHandler uhSkuGoods = new ParamUrlHandler(UrlPattern.GOODS_SKU, "GoodsActivity");
        uhSkuGoods.addParam(RequestKey.KEY_SKU_ID.getValue(), "$1");
        addUrlHandler(uhSkuGoods);

        ParamUrlHandler uhGoods = new ParamUrlHandler(UrlPattern.GOODS, "GoodsActivity");
        uhGoods.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
        addUrlHandler(uhGoods);

        ParamUrlHandler uhGoodsHtml = new ParamUrlHandler(UrlPattern.GOODS_HTML, "GoodsActivity");
        uhGoodsHtml.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
        addUrlHandler(uhGoodsHtml);

        // This route allows no leading slash and no suffix. For example, "goods/305" gives goods
        // id "305".
        ParamUrlHandler uhGoodsUrl = new ParamUrlHandler("^goods/(\\d+)$", "GoodsActivity");
        uhGoodsUrl.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
        addUrlHandler(uhGoodsUrl);

        ParamUrlHandler uhGoodsUrl2 = new ParamUrlHandler(UrlPattern.GOODS_URL, "GoodsActivity");
        uhGoodsUrl2.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
        // $0 is the whole matched text, so the target receives the full matched URL under KEY_URL
        // in addition to the id from group 1.
        uhGoodsUrl2.addParam(RequestKey.KEY_URL.getValue(), "$0");
        addUrlHandler(uhGoodsUrl2);

        // The question mark is escaped, so it is a literal query separator rather than a
        // quantifier, and the cls_id value goes to KEY_CLS_ID.
        ParamUrlHandler shopStreet1 = new ParamUrlHandler("^\\/shops\\.html\\?cls_id=(.*?)", "ShellActivity");
        shopStreet1.addParam(RequestKey.KEY_CLS_ID.getValue(), "$1");
        shopStreet1.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShopStreetFragment");
        shopStreet1.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        addUrlHandler(shopStreet1);

        // This route attaches the full shop-street set: layout flag "1", ShopStreetFragment, menu
        // style "3", menu enabled and theme "1". It binds no captured groups.
        ParamUrlHandler shopStreet2 = new ParamUrlHandler(UrlPattern.SHOP_STREET, "ShellActivity");
        shopStreet2.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        shopStreet2.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShopStreetFragment");
        shopStreet2.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        shopStreet2.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        shopStreet2.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(shopStreet2);

        // Unlike shopStreet2, this route and shopStreet4 set no KEY_FRAGMENT_NAME. They carry only
        // menu style "3", menu enabled and theme "1".
        ParamUrlHandler shopStreet3 = new ParamUrlHandler(UrlPattern.SHOP_STREET_LIST, "ShellActivity");
        shopStreet3.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        shopStreet3.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        shopStreet3.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(shopStreet3);

        ParamUrlHandler shopStreet4 = new ParamUrlHandler("^page/shop_street$", "ShellActivity");
        shopStreet4.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        shopStreet4.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        shopStreet4.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(shopStreet4);

        // Neither alternative ends in $, and the dot in "purchase.html" is unescaped.
        ParamUrlHandler purchaseRouter = new ParamUrlHandler("^page/purchase|^\\/purchase.html", "ShellActivity");
        purchaseRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PurchaseFragment");
        purchaseRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        purchaseRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        purchaseRouter.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        addUrlHandler(purchaseRouter);

        // The second alternative is the full site path "/prepaidrefill/index/index.html", and both
        // forms open PrepaidRefillFragment with layout flag "1".
        ParamUrlHandler prepaidRefillRouter = new ParamUrlHandler("^page\\/prepaidrefill$|^\\/prepaidrefill\\/index\\/index\\.html$", "ShellActivity");
        prepaidRefillRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PrepaidRefillFragment");
        prepaidRefillRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        addUrlHandler(prepaidRefillRouter);

        // The shop id comes from group 1 of UrlPattern.SHOP. The next route accepts the short
        // form, where "shop/12" gives "12".
        ParamUrlHandler uhShop = new ParamUrlHandler(UrlPattern.SHOP, "ShopActivity");
        uhShop.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        addUrlHandler(uhShop);

        ParamUrlHandler shopUrl = new ParamUrlHandler("^shop/(\\d+)$", "ShopActivity");
        shopUrl.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        addUrlHandler(shopUrl);

        // "page/virtual/shop_id=4" gives shop id "4". virtualShop2 accepts "/virtual/4.html" and
        // attaches the same four parameters.
        ParamUrlHandler virtualShop1 = new ParamUrlHandler("^page\\/virtual\\/shop_id=(\\d+)$", "ShellActivity");
        virtualShop1.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        virtualShop1.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "VirtualGoodsListFragment");
        virtualShop1.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        virtualShop1.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        addUrlHandler(virtualShop1);

        ParamUrlHandler virtualShop2 = new ParamUrlHandler("^\\/virtual\\/(\\d+)\\.html", "ShellActivity");
        virtualShop2.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        virtualShop2.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "VirtualGoodsListFragment");
        virtualShop2.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        virtualShop2.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        addUrlHandler(virtualShop2);

        // Two groups of UrlPattern.SHOP_CATEGORY are bound: group 1 becomes the shop id and group
        // 2 the category.
        ParamUrlHandler uhShopCategory = new ParamUrlHandler(UrlPattern.SHOP_CATEGORY, "ShopActivity");
        uhShopCategory.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        uhShopCategory.addParam(RequestKey.KEY_CATEGORY.getValue(), "$2");
        addUrlHandler(uhShopCategory);

        // Group 1 of USER_GROUP_ON_DETAIL is passed as KEY_GROUP_SN, not as a numeric id key.
        ParamUrlHandler uhUserGroupOnDetail = new ParamUrlHandler(UrlPattern.USER_GROUP_ON_DETAIL, "ShellActivity");
        uhUserGroupOnDetail.addParam(RequestKey.KEY_GROUP_SN.getValue(), "$1");
        uhUserGroupOnDetail.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserGroupOnDetailFragment");
        uhUserGroupOnDetail.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(uhUserGroupOnDetail);

        // uhReachBuy takes the shop id from group 1 of REACH_BUY, while uhReachBuyShop takes it
        // from group 2 of REACH_BUY_SHOP. Both open ReachbuyActivity.
        ParamUrlHandler uhReachBuy = new ParamUrlHandler(UrlPattern.REACH_BUY, "ReachbuyActivity");
        uhReachBuy.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        addUrlHandler(uhReachBuy);

        ParamUrlHandler uhReachBuyShop = new ParamUrlHandler(UrlPattern.REACH_BUY_SHOP, "ReachbuyActivity");
        uhReachBuyShop.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$2");
        addUrlHandler(uhReachBuyShop);

        // The pattern has no ^ anchor. For "/topic/12.html?from=home", group 1 is "12" and group 2
        // is "?from=home", and only group 1 is bound, as KEY_ACT_ID.
        ParamUrlHandler uhTopic = new ParamUrlHandler("/topic/(\\d+)(?:\\.html){0,1}(.*)", "TopicActivity");
        uhTopic.addParam(RequestKey.KEY_ACT_ID.getValue(), "$1");
        addUrlHandler(uhTopic);

        // The act id comes from group 2 of UrlPattern.TOPIC_URL, whereas uhTopic3 below reads
        // group 1 of UrlPattern.TOPIC.
        ParamUrlHandler uhTopic2 = new ParamUrlHandler(UrlPattern.TOPIC_URL, "TopicActivity");
        uhTopic2.addParam(RequestKey.KEY_ACT_ID.getValue(), "$2");
        addUrlHandler(uhTopic2);

        ParamUrlHandler uhTopic3 = new ParamUrlHandler(UrlPattern.TOPIC, "TopicActivity");
        uhTopic3.addParam(RequestKey.KEY_ACT_ID.getValue(), "$1");
        addUrlHandler(uhTopic3);

        // Group 1 wraps the entire pattern, so KEY_URL receives the text from the start through
        // "/user/integral/payment" plus whatever the lazy trailing group takes. The payment page
        // is handed to the web view as a URL rather than to a native screen.
        ParamUrlHandler uhPayment = new ParamUrlHandler("^((.*?)\\/user\\/integral\\/payment(.*?))", "HybridWebViewActivity");
        uhPayment.addParam(RequestKey.KEY_URL.getValue(), "$1");
        addUrlHandler(uhPayment);

        // The GROUP_BUY_ACT, CATEGORY, PAGE and SORT routes bind one, two, three and five groups
        // respectively, always in the order act id, category, page, sort, order. Each of those
        // patterns must expose its groups in that order for the placeholders to line up.
        ParamUrlHandler uhGroupBuyAct = new ParamUrlHandler(UrlPattern.GROUP_BUY_ACT, "ShellActivity");
        uhGroupBuyAct.addParam(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), "$1");
        uhGroupBuyAct.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhGroupBuyAct.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        addUrlHandler(uhGroupBuyAct);

        ParamUrlHandler uhGroupBuyCat = new ParamUrlHandler(UrlPattern.GROUP_BUY_CATEGORY, "ShellActivity");
        uhGroupBuyCat.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhGroupBuyCat.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        uhGroupBuyCat.addParam(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), "$1");
        uhGroupBuyCat.addParam(RequestKey.KEY_CATEGORY.getValue(), "$2");
        addUrlHandler(uhGroupBuyCat);

        ParamUrlHandler uhGroupBuyPage = new ParamUrlHandler(UrlPattern.GROUP_BUY_PAGE, "ShellActivity");
        uhGroupBuyPage.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhGroupBuyPage.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        uhGroupBuyPage.addParam(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), "$1");
        uhGroupBuyPage.addParam(RequestKey.KEY_CATEGORY.getValue(), "$2");
        uhGroupBuyPage.addParam(RequestKey.KEY_PAGE.getValue(), "$3");
        addUrlHandler(uhGroupBuyPage);

        ParamUrlHandler uhGroupBuySort = new ParamUrlHandler(UrlPattern.GROUP_BUY_SORT, "ShellActivity");
        uhGroupBuySort.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhGroupBuySort.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        uhGroupBuySort.addParam(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), "$1");
        uhGroupBuySort.addParam(RequestKey.KEY_CATEGORY.getValue(), "$2");
        uhGroupBuySort.addParam(RequestKey.KEY_PAGE.getValue(), "$3");
        uhGroupBuySort.addParam(RequestKey.KEY_SORT.getValue(), "$4");
        uhGroupBuySort.addParam(RequestKey.KEY_ORDER.getValue(), "$5");
        addUrlHandler(uhGroupBuySort);

        // The shop-filtered form opens GroupBuyFragment with theme "1", not GroupBuyListFragment.
        // For example, "/activity/group-buy.html?shop_id=6" gives shop id "6".
        ParamUrlHandler uhGroupBuyShop = new ParamUrlHandler("^\\/activity\\/group\\-buy\\.html\\?shop_id=(\\d+)", "ShellActivity");
        uhGroupBuyShop.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        uhGroupBuyShop.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyFragment");
        uhGroupBuyShop.addParam(RequestKey.KEY_THEME.getValue(), "1");
        uhGroupBuyShop.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        addUrlHandler(uhGroupBuyShop);

        // The two default group-buy list routes attach only menu enabled and GroupBuyListFragment,
        // with no act id, category or page.
        ParamUrlHandler uhGroupBuyDefault = new ParamUrlHandler(UrlPattern.GROUP_BUY_LIST, "ShellActivity");
        uhGroupBuyDefault.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhGroupBuyDefault.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        addUrlHandler(uhGroupBuyDefault);

        ParamUrlHandler uhGroupBuyListDefault = new ParamUrlHandler(UrlPattern.GROUP_BUY_LIST_DEFAULT, "ShellActivity");
        uhGroupBuyListDefault.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhGroupBuyListDefault.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        addUrlHandler(uhGroupBuyListDefault);

        // This route attaches the same fragment, theme and menu flag as uhGroupBuyShop and
        // groupBuyShop, but without a shop id.
        ParamUrlHandler uhGroupBuyDefault2 = new ParamUrlHandler("^page/group_buy$", "ShellActivity");
        uhGroupBuyDefault2.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyFragment");
        uhGroupBuyDefault2.addParam(RequestKey.KEY_THEME.getValue(), "1");
        uhGroupBuyDefault2.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        addUrlHandler(uhGroupBuyDefault2);

        // Bonus-list routes use menu style "4", as do uhBonusList2, uhBonusList2Html and
        // newExclusiveRouter. Most other routes that set a style use "3".
        ParamUrlHandler uhBonus = new ParamUrlHandler("^page\\/bonus\\-list$|^\\/bonus\\-list\\.html$", "ShellActivity");
        uhBonus.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RedMarketFragment");
        uhBonus.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhBonus.addParam(RequestKey.KEY_THEME.getValue(), "1");
        uhBonus.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(4));
        addUrlHandler(uhBonus);

        // Both "page/virtual" and "/virtual.html" open VirtualShopListFragment with no shop id.
        // The shop-scoped forms above open VirtualGoodsListFragment instead.
        ParamUrlHandler virtualRouter = new ParamUrlHandler("^page\\/virtual$|^\\/virtual\\.html$", "ShellActivity");
        virtualRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "VirtualShopListFragment");
        virtualRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        virtualRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        virtualRouter.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        addUrlHandler(virtualRouter);

        ParamUrlHandler rightsCardRouter = new ParamUrlHandler("^page/user/card$", "ShellActivity");
        rightsCardRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MemberCardFragment");
        rightsCardRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        rightsCardRouter.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        addUrlHandler(rightsCardRouter);

        // The two forms are "page/user/scan-code" and "/user/scan-code/index.html", and both open
        // UserPayFragment with layout flag "1".
        ParamUrlHandler userPayRouter = new ParamUrlHandler("^page\\/user\\/scan\\-code$|^\\/user\\/scan\\-code\\/index\\.html$", "ShellActivity", true);
        userPayRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserPayFragment");
        userPayRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        addUrlHandler(userPayRouter);

        // "brand_id/8" gives brand id "8". The pattern has no $ anchor.
        ParamUrlHandler goodsListRouter = new ParamUrlHandler("^brand_id/(\\d+)", "ShellActivity");
        goodsListRouter.addParam(RequestKey.KEY_GOODS_BRAND_ID.getValue(), "$1");
        goodsListRouter.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        goodsListRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        goodsListRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        addUrlHandler(goodsListRouter);

        //商品列表链接
        ParamUrlHandler urlGoodsList1 = new ParamUrlHandler(UrlPattern.GOODS_LIST_FILTER, "ShellActivity");
        urlGoodsList1.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        urlGoodsList1.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        urlGoodsList1.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");

        // Placeholders $1 to $15 map by position onto the groups of UrlPattern.GOODS_LIST_FILTER,
        // in this order: category, page, type, self, free, cash, stock, sort, order, region,
        // style, brand, minimum price, maximum price and filter. Inserting or removing a group in
        // that pattern shifts every later value to the wrong key.
        urlGoodsList1.addParam(RequestKey.KEY_CATEGORY.getValue(), "$1");
        urlGoodsList1.addParam(RequestKey.KEY_PAGE.getValue(), "$2");
        urlGoodsList1.addParam(RequestKey.KEY_TYPE.getValue(), "$3");
        urlGoodsList1.addParam(RequestKey.KEY_IS_SELF.getValue(), "$4");
        urlGoodsList1.addParam(RequestKey.KEY_IS_FREE.getValue(), "$5");
        urlGoodsList1.addParam(RequestKey.KEY_IS_CASH.getValue(), "$6");
        urlGoodsList1.addParam(RequestKey.KEY_IS_STOCK.getValue(), "$7");
        urlGoodsList1.addParam(RequestKey.KEY_SORT.getValue(), "$8");
        urlGoodsList1.addParam(RequestKey.KEY_ORDER.getValue(), "$9");
        urlGoodsList1.addParam(RequestKey.KEY_REGION.getValue(), "$10");
        urlGoodsList1.addParam(RequestKey.KEY_STYLE.getValue(), "$11");
        urlGoodsList1.addParam(RequestKey.KEY_GOODS_BRAND_ID.getValue(), "$12");
        urlGoodsList1.addParam(RequestKey.KEY_PRICE_MIN.getValue(), "$13");
        urlGoodsList1.addParam(RequestKey.KEY_PRICE_MAX.getValue(), "$14");
        urlGoodsList1.addParam(RequestKey.KEY_FILTER.getValue(), "$15");
        addUrlHandler(urlGoodsList1);

        ParamUrlHandler urlGoodsList2 = new ParamUrlHandler(UrlPattern.GOODS_LIST_PRICE, "ShellActivity");
        urlGoodsList2.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        urlGoodsList2.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        urlGoodsList2.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");

        // GOODS_LIST_PRICE uses the same group order but stops at group 14, the maximum price, so
        // there is no filter key.
        urlGoodsList2.addParam(RequestKey.KEY_CATEGORY.getValue(), "$1");
        urlGoodsList2.addParam(RequestKey.KEY_PAGE.getValue(), "$2");
        urlGoodsList2.addParam(RequestKey.KEY_TYPE.getValue(), "$3");
        urlGoodsList2.addParam(RequestKey.KEY_IS_SELF.getValue(), "$4");
        urlGoodsList2.addParam(RequestKey.KEY_IS_FREE.getValue(), "$5");
        urlGoodsList2.addParam(RequestKey.KEY_IS_CASH.getValue(), "$6");
        urlGoodsList2.addParam(RequestKey.KEY_IS_STOCK.getValue(), "$7");
        urlGoodsList2.addParam(RequestKey.KEY_SORT.getValue(), "$8");
        urlGoodsList2.addParam(RequestKey.KEY_ORDER.getValue(), "$9");
        urlGoodsList2.addParam(RequestKey.KEY_REGION.getValue(), "$10");
        urlGoodsList2.addParam(RequestKey.KEY_STYLE.getValue(), "$11");
        urlGoodsList2.addParam(RequestKey.KEY_GOODS_BRAND_ID.getValue(), "$12");
        urlGoodsList2.addParam(RequestKey.KEY_PRICE_MIN.getValue(), "$13");
        urlGoodsList2.addParam(RequestKey.KEY_PRICE_MAX.getValue(), "$14");

        addUrlHandler(urlGoodsList2);

        ParamUrlHandler urlGoodsList3 = new ParamUrlHandler(UrlPattern.GOODS_LIST_BRAND, "ShellActivity");
        urlGoodsList3.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        urlGoodsList3.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        urlGoodsList3.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");

        // GOODS_LIST_BRAND ends at group 12, the brand id, so neither price key is set.
        urlGoodsList3.addParam(RequestKey.KEY_CATEGORY.getValue(), "$1");
        urlGoodsList3.addParam(RequestKey.KEY_PAGE.getValue(), "$2");
        urlGoodsList3.addParam(RequestKey.KEY_TYPE.getValue(), "$3");
        urlGoodsList3.addParam(RequestKey.KEY_IS_SELF.getValue(), "$4");
        urlGoodsList3.addParam(RequestKey.KEY_IS_FREE.getValue(), "$5");
        urlGoodsList3.addParam(RequestKey.KEY_IS_CASH.getValue(), "$6");
        urlGoodsList3.addParam(RequestKey.KEY_IS_STOCK.getValue(), "$7");
        urlGoodsList3.addParam(RequestKey.KEY_SORT.getValue(), "$8");
        urlGoodsList3.addParam(RequestKey.KEY_ORDER.getValue(), "$9");
        urlGoodsList3.addParam(RequestKey.KEY_REGION.getValue(), "$10");
        urlGoodsList3.addParam(RequestKey.KEY_STYLE.getValue(), "$11");
        urlGoodsList3.addParam(RequestKey.KEY_GOODS_BRAND_ID.getValue(), "$12");

        addUrlHandler(urlGoodsList3);

        ParamUrlHandler urlGoodsList4 = new ParamUrlHandler(UrlPattern.GOODS_LIST_STYLE, "ShellActivity");
        urlGoodsList4.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        urlGoodsList4.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        urlGoodsList4.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");

        // GOODS_LIST_STYLE ends at group 11, the style, so brand and price keys are absent.
        urlGoodsList4.addParam(RequestKey.KEY_CATEGORY.getValue(), "$1");
        urlGoodsList4.addParam(RequestKey.KEY_PAGE.getValue(), "$2");
        urlGoodsList4.addParam(RequestKey.KEY_TYPE.getValue(), "$3");
        urlGoodsList4.addParam(RequestKey.KEY_IS_SELF.getValue(), "$4");
        urlGoodsList4.addParam(RequestKey.KEY_IS_FREE.getValue(), "$5");
        urlGoodsList4.addParam(RequestKey.KEY_IS_CASH.getValue(), "$6");
        urlGoodsList4.addParam(RequestKey.KEY_IS_STOCK.getValue(), "$7");
        urlGoodsList4.addParam(RequestKey.KEY_SORT.getValue(), "$8");
        urlGoodsList4.addParam(RequestKey.KEY_ORDER.getValue(), "$9");
        urlGoodsList4.addParam(RequestKey.KEY_REGION.getValue(), "$10");
        urlGoodsList4.addParam(RequestKey.KEY_STYLE.getValue(), "$11");

        addUrlHandler(urlGoodsList4);

        ParamUrlHandler urlGoodsList5 = new ParamUrlHandler("^category/(\\d+)$", "ShellActivity");
        urlGoodsList5.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        urlGoodsList5.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        urlGoodsList5.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");

        // "category/31" gives category "31". The $ anchor rejects "category/31/shop_id=2", which
        // urlGoodsList9 handles.
        urlGoodsList5.addParam(RequestKey.KEY_CATEGORY.getValue(), "$1");
        addUrlHandler(urlGoodsList5);

        // Group 1 of "brand/5" is bound to KEY_GOODS_BRAND_ID, as in
        // goodsListRouter.
        ParamUrlHandler urlGoodsList6 = new ParamUrlHandler("^brand/(\\d+)$", "ShellActivity");
        urlGoodsList6.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        urlGoodsList6.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        urlGoodsList6.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        urlGoodsList6.addParam(RequestKey.KEY_GOODS_BRAND_ID.getValue(), "$1");
        addUrlHandler(urlGoodsList6);

        // Only the category, from group 1 of GOODS_LIST_CATEGORY, is bound, along with the usual
        // soft-input and layout flags.
        ParamUrlHandler urlGoodsList7 = new ParamUrlHandler(UrlPattern.GOODS_LIST_CATEGORY, "ShellActivity");
        urlGoodsList7.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        urlGoodsList7.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");

        urlGoodsList7.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        urlGoodsList7.addParam(RequestKey.KEY_CATEGORY.getValue(), "$1");
        addUrlHandler(urlGoodsList7);

        // 拦截搜索链接路由
        GoodsListUrlHandler urlGoodsList8 = new GoodsListUrlHandler("^/search\\.html\\?{0,1}(.*)");
        // This handler receives only the pattern, with no target or parameters. \?{0,1} makes the
        // query separator optional, so "/search.html?q=tea" puts "q=tea" in group 1, while plain
        // "/search.html" leaves it empty.
        addUrlHandler(urlGoodsList8);

        // 拼团
        ParamUrlHandler urlGroupBuyDetail = new ParamUrlHandler("page/group_buy/(\\d+)", "ShellActivity");
        // The pattern is not anchored at either end, and "page/group_buy/3" gives act id "3".
        // "page/group_buy/shop_id=5" cannot match here because the character after the slash must
        // be a digit.
        urlGroupBuyDetail.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        urlGroupBuyDetail.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyListFragment");
        urlGroupBuyDetail.addParam(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), "$1");
        addUrlHandler(urlGroupBuyDetail);

        // 预售
        ParamUrlHandler preSaleUrlRouter = new ParamUrlHandler("^page/pre-sale$|^\\/pre\\-sale\\.html", "ShellActivity");
        // All three pre-sale routes reuse GoodsListFragment and change its data source by passing
        // ApiUrls.PRE_SALE_LIST under KEY_API.
        preSaleUrlRouter.addParam(RequestKey.KEY_API.getValue(), ApiUrls.PRE_SALE_LIST);
        preSaleUrlRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        preSaleUrlRouter.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        preSaleUrlRouter.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        addUrlHandler(preSaleUrlRouter);

        // "/pre-sale.html?shop_id=2" gives shop id "2". The next route accepts the in-app form
        // "page/pre-sale/shop_id=2" with the same parameters.
        ParamUrlHandler preSaleUrlRouter2 = new ParamUrlHandler("^\\/pre\\-sale\\.html\\?shop_id=(\\d+)$", "ShellActivity");
        preSaleUrlRouter2.addParam(RequestKey.KEY_API.getValue(), ApiUrls.PRE_SALE_LIST);
        preSaleUrlRouter2.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        preSaleUrlRouter2.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        preSaleUrlRouter2.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        preSaleUrlRouter2.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        addUrlHandler(preSaleUrlRouter2);

        ParamUrlHandler preSaleUrlRouter3 = new ParamUrlHandler("^page\\/pre\\-sale\\/shop_id=(\\d+)$", "ShellActivity");
        preSaleUrlRouter3.addParam(RequestKey.KEY_API.getValue(), ApiUrls.PRE_SALE_LIST);
        preSaleUrlRouter3.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        preSaleUrlRouter3.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        preSaleUrlRouter3.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        preSaleUrlRouter3.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        addUrlHandler(preSaleUrlRouter3);

        ParamUrlHandler memberCardDetailsRouter = new ParamUrlHandler("(.*?)user\\/rights\\-card\\/info\\?rank_id=(\\d+)", "ShellActivity");
        // Group 1 absorbs any prefix before "user/", such as "/" or a scheme and host, so the rank
        // id is group 2. For example, "/user/rights-card/info?rank_id=4" gives "4".
        memberCardDetailsRouter.addParam(RequestKey.KEY_RANK_ID.getValue(), "$2");
        memberCardDetailsRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "MemberCardInfoFragment");
        memberCardDetailsRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        memberCardDetailsRouter.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        memberCardDetailsRouter.addParam(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        addUrlHandler(memberCardDetailsRouter);

        ParamUrlHandler linkGoodsRouter = new ParamUrlHandler("^link/.*?/goods-([0-9]+)(?:\\.html){0,1}$", "GoodsActivity");
        // For "link/abc/goods-88.html", the lazy .*? covers "abc" and group 1 is "88". This
        // handler is added before uhLink, whose "^link/(.*?)$" also accepts the same text.
        linkGoodsRouter.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
        addUrlHandler(linkGoodsRouter);

        ParamUrlHandler shopGoodsRouter = new ParamUrlHandler(UrlPattern.SHOP_GOODS_LIST, "ShopGoodsListActivity");
        // "page/multistore/category" and the shopformats category route further down also open
        // ShopGoodsListActivity, but neither passes KEY_SHOP_ID.
        shopGoodsRouter.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        addUrlHandler(shopGoodsRouter);

        ParamUrlHandler shopCategoryRouter = new ParamUrlHandler(UrlPattern.SHOP_GOODS_CATEGORY, "ShopGoodsListActivity");
        shopCategoryRouter.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        shopCategoryRouter.addParam(RequestKey.KEY_CATEGORY.getValue(), "$2");
        addUrlHandler(shopCategoryRouter);

        ParamUrlHandler shopCategoryRouter2 = new ParamUrlHandler(UrlPattern.SHOP_GOODS_FILTER, "ShopGoodsListActivity");
        // SHOP_GOODS_FILTER orders its later groups differently from the global goods-list
        // patterns: here sort is 7, region is 8 and order is 9, and there is no type or self
        // group.
        shopCategoryRouter2.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        shopCategoryRouter2.addParam(RequestKey.KEY_CATEGORY.getValue(), "$2");
        shopCategoryRouter2.addParam(RequestKey.KEY_PAGE.getValue(), "$3");
        shopCategoryRouter2.addParam(RequestKey.KEY_IS_FREE.getValue(), "$4");
        shopCategoryRouter2.addParam(RequestKey.KEY_IS_CASH.getValue(), "$5");
        shopCategoryRouter2.addParam(RequestKey.KEY_IS_STOCK.getValue(), "$6");
        shopCategoryRouter2.addParam(RequestKey.KEY_SORT.getValue(), "$7");
        shopCategoryRouter2.addParam(RequestKey.KEY_REGION.getValue(), "$8");
        shopCategoryRouter2.addParam(RequestKey.KEY_ORDER.getValue(), "$9");
        shopCategoryRouter2.addParam(RequestKey.KEY_STYLE.getValue(), "$10");
        addUrlHandler(shopCategoryRouter2);

        ParamUrlHandler uhGoodsLib = new ParamUrlHandler(UrlPattern.GOODS_LIB, "GoodsLibActivity");
        uhGoodsLib.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
        addUrlHandler(uhGoodsLib);

        ParamUrlHandler uhGroupOnShop = new ParamUrlHandler("^page\\/groupon\\/shop_id=(\\d+)(?:\\.html){0,1}$", "ShellActivity");
        // The optional non-capturing suffix means "page/groupon/shop_id=5" and
        // "page/groupon/shop_id=5.html" both give shop id "5".
        uhGroupOnShop.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        uhGroupOnShop.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupOnListFragment");
        uhGroupOnShop.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(uhGroupOnShop);

        ParamUrlHandler uhGroupOnShop2 = new ParamUrlHandler("^\\/groupon\\.html\\?shop_id=(\\d+)$", "ShellActivity");
        uhGroupOnShop2.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        uhGroupOnShop2.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupOnListFragment");
        uhGroupOnShop2.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(uhGroupOnShop2);

        //二维码登录
        ParamUrlHandler uhQrcodeLogin = new ParamUrlHandler(UrlPattern.QRCODE_LOGIN, "ShellActivity");
        uhQrcodeLogin.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "LoginByQrcodeFragment");
        uhQrcodeLogin.addParam(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        // Group 1 of UrlPattern.QRCODE_LOGIN is passed under KEY_LOGIN_NAME_KEY, and
        // KEY_REQUIRE_SIGNIN is set to "true".
        uhQrcodeLogin.addParam(RequestKey.KEY_LOGIN_NAME_KEY.getValue(), "$1");
        addUrlHandler(uhQrcodeLogin);

        ParamUrlHandler groupBuyShop = new ParamUrlHandler("^page/group_buy/shop_id=(\\d+)$", "ShellActivity");
        // "page/group_buy/shop_id=5" gives shop id "5" and opens GroupBuyFragment, matching
        // uhGroupBuyShop's site-path form.
        groupBuyShop.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        groupBuyShop.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GroupBuyFragment");
        groupBuyShop.addParam(RequestKey.KEY_THEME.getValue(), "1");
        groupBuyShop.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        addUrlHandler(groupBuyShop);

        ParamUrlHandler uhBonusList2 = new ParamUrlHandler("^page\\/bonus\\-list\\/shop_id=(\\d+)$", "ShellActivity");
        uhBonusList2.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        uhBonusList2.addParam(RequestKey.KEY_THEME.getValue(), "1");
        uhBonusList2.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RedMarketFragment");
        uhBonusList2.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhBonusList2.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(4));
        addUrlHandler(uhBonusList2);

        ParamUrlHandler uhBonusList2Html = new ParamUrlHandler("^\\/bonus\\-list\\-(\\d+).html$", "ShellActivity");
        // "/bonus-list-3.html" gives shop id "3". The dot before "html" is unescaped.
        uhBonusList2Html.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        uhBonusList2Html.addParam(RequestKey.KEY_THEME.getValue(), "1");
        uhBonusList2Html.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RedMarketFragment");
        uhBonusList2Html.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhBonusList2Html.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(4));
        addUrlHandler(uhBonusList2Html);

        // 分类跳转
        ParamUrlHandler urlGoodsList9 = new ParamUrlHandler("^category/(\\d+)/shop_id=(\\d+)$", "ShellActivity");
        // "category/7/shop_id=3" gives category "7" from group 1 and shop id "3" from group 2.
        urlGoodsList9.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        urlGoodsList9.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        urlGoodsList9.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsListFragment");
        urlGoodsList9.addParam(RequestKey.KEY_CATEGORY.getValue(), "$1");
        urlGoodsList9.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$2");
        addUrlHandler(urlGoodsList9);

        // 门店分类class
        ParamUrlHandler uhShopClass = new ParamUrlHandler("^page/shop/class$", "ShellActivity");
        // This route has no captured groups. It sets ShopClassFragment with layout flag, theme and
        // soft-input mode all "1".
        uhShopClass.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ShopClassFragment");
        uhShopClass.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        uhShopClass.addParam(RequestKey.KEY_THEME.getValue(), "1");
        uhShopClass.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        addUrlHandler(uhShopClass);

        ParamUrlHandler uhCustomerService = new ParamUrlHandler("^(\\/site\\/menu\\-to\\-yikf\\.html)$", "CustomServiceActivity", true);
        // getBaseUrl() is evaluated here, once, so the stored value is that base followed by a
        // literal "$1". Group 1 spans the whole path "/site/menu-to-yikf.html", which yields an
        // absolute page address.
        uhCustomerService.addParam(RequestKey.KEY_URL.getValue(), ViewUtils.getBaseUrl() + "$1");
        addUrlHandler(uhCustomerService);

        // 申请推荐门店
        ParamUrlHandler uhApplyRecommShop = new ParamUrlHandler(UrlPattern.APPLY_RECOMM_SHOP, "ShellActivity", true);
        // The route has no placeholders, so the fragment is told nothing beyond its name, menu
        // flag, menu style "3", theme and soft-input mode.
        uhApplyRecommShop.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ApplyRecommShopFragment");
        uhApplyRecommShop.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhApplyRecommShop.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        uhApplyRecommShop.addParam(RequestKey.KEY_THEME.getValue(), "1");
        uhApplyRecommShop.addParam(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "1");
        addUrlHandler(uhApplyRecommShop);

        // 推荐门店列表
        ParamUrlHandler uhRecommStore = new ParamUrlHandler(UrlPattern.RECOMM_STORE, "ShellActivity", true);
        uhRecommStore.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RecommStoreFragment");
        uhRecommStore.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(uhRecommStore);

        // 推荐人
        ParamUrlHandler uhRecommend = new ParamUrlHandler(UrlPattern.RECOMMEND, "ShellActivity", true);
        uhRecommend.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "RecommendFragment");
        uhRecommend.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhRecommend.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        addUrlHandler(uhRecommend);

        // 地址列表
        ParamUrlHandler uhAddressList = new ParamUrlHandler(UrlPattern.ADDRESS_LIST, "ShellActivity", true);
        uhAddressList.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "AddressListFragment");
        // Both the available and the current address-list type are set to "2".
        uhAddressList.addParam(RequestKey.KEY_ADDRESS_LIST_AVAILABLE_TYPE.getValue(), "2");
        uhAddressList.addParam(RequestKey.KEY_ADDRESS_LIST_CURRENT_TYPE.getValue(), "2");
        addUrlHandler(uhAddressList);

        // 签到
        ParamUrlHandler uhSignIn = new ParamUrlHandler(UrlPattern.SIGN_IN, "ShellActivity", true);
        // This is the only route in the table with menu style "2", and it also sets
        // KEY_REQUIRE_SIGNIN to "true".
        uhSignIn.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "SignInFragment");
        uhSignIn.addParam(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        uhSignIn.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhSignIn.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(2));
        addUrlHandler(uhSignIn);


        ParamUrlHandler uhUserGroupOnList = new ParamUrlHandler(UrlPattern.USER_GROUP_ON_LIST, "ShellActivity", true);
        uhUserGroupOnList.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserGroupOnListFragment");
        uhUserGroupOnList.addParam(RequestKey.KEY_THEME.getValue(), "1");
        uhUserGroupOnList.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        uhUserGroupOnList.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        // Like uhSignIn, uhQrcodeLogin and memberCardDetailsRouter, this route sets
        // KEY_REQUIRE_SIGNIN to "true".
        uhUserGroupOnList.addParam(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        addUrlHandler(uhUserGroupOnList);

        // 订单列表
        ParamUrlHandler uhOrderListApi = new ParamUrlHandler(UrlPattern.ORDER_LIST_API, "ShellActivity", true);
        // ApiUrls.ORDER_LIST is passed under KEY_API, whereas orderListRouter passes an order
        // status.
        uhOrderListApi.addParam(RequestKey.KEY_API.getValue(), ApiUrls.ORDER_LIST);
        uhOrderListApi.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderListFragment");
        uhOrderListApi.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        uhOrderListApi.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(uhOrderListApi);

        // 免单订单列表
        ParamUrlHandler uhOrderListFree = new ParamUrlHandler(UrlPattern.ORDER_LIST_FREE, "ShellActivity", true);
        // The route reuses the "all" status of orderListRouter, but with OrderListFreeFragment.
        uhOrderListFree.addParam(RequestKey.KEY_ORDER_STATUS.getValue(), "all");
        uhOrderListFree.addParam(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        uhOrderListFree.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "OrderListFreeFragment");
        uhOrderListFree.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(uhOrderListFree);

        //小视频个人主页
        ParamUrlHandler videoShopRouter = new ParamUrlHandler("^\\/user\\/short\\-video\\/index\\.html$|^page\\/user\\/short\\-video\\/index.html$", "ShortVideo.ShortVideoActivity", true);
        addUrlHandler(videoShopRouter);

        // 平台砍价
        ParamUrlHandler uhPlatBargain = new ParamUrlHandler("^\\/plat\\-bargain\\.html", "ShellActivity", true);
        // uhPlatBargain and uhBargain open the same fragment and differ only in KEY_TYPE: "1" for
        // "/plat-bargain.html" and "0" for "/bargain.html". The ^ anchor stops
        // "/plat-bargain.html" from matching the bargain pattern.
        uhPlatBargain.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainFragment");
        uhPlatBargain.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhPlatBargain.addParam(RequestKey.KEY_TYPE.getValue(), "1");
        addUrlHandler(uhPlatBargain);

        ParamUrlHandler uhBargain = new ParamUrlHandler("^\\/bargain\\.html", "ShellActivity", true);
        uhBargain.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainFragment");
        uhBargain.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhBargain.addParam(RequestKey.KEY_TYPE.getValue(), "0");
        addUrlHandler(uhBargain);

        ParamUrlHandler uhHelpUser = new ParamUrlHandler("^(\\/help\\/user.html)$|^(\\/help\\/shop.html)$|^(\\/help\\/article.html)$", "HybridWebViewActivity");
        // Each alternative has its own group, and only the one that matched is set. For
        // "/help/shop.html", groups 1 and 3 are unset and group 2 holds the path, so $0, the whole
        // match, is used to give base URL plus path for all three pages.
        uhHelpUser.addParam(RequestKey.KEY_URL.getValue(), ViewUtils.getBaseUrl() + "$0");
        addUrlHandler(uhHelpUser);

        ParamUrlHandler uhHelpUser2 = new ParamUrlHandler("^(\\/news.html)$", "HybridWebViewActivity");
        // With a single group spanning the whole anchored pattern, $1 and $0 are the same text
        // here.
        uhHelpUser2.addParam(RequestKey.KEY_URL.getValue(), ViewUtils.getBaseUrl() + "$1");
        addUrlHandler(uhHelpUser2);

        ParamUrlHandler shopApply = new ParamUrlHandler("^(\\/shop\\/apply.html)$", "HybridWebViewActivity", true);
        // "/shop/apply.html" is forwarded as base URL plus path, using the base captured when the
        // router is built.
        shopApply.addParam(RequestKey.KEY_URL.getValue(), ViewUtils.getBaseUrl() + "$1");
        addUrlHandler(shopApply);

        // 文章
        ParamUrlHandler uhArticle = new ParamUrlHandler(UrlPattern.ARTICLE, "HybridWebViewActivity");
        // Group 1 of UrlPattern.ARTICLE is appended to ApiUrls.ARTICLE_DETAIL. The concatenation
        // happens now, so "$1" is a literal suffix of the stored template.
        uhArticle.addParam(RequestKey.KEY_URL.getValue(), ApiUrls.ARTICLE_DETAIL + "$1");
        addUrlHandler(uhArticle);

        ParamUrlHandler uhArticle2 = new ParamUrlHandler("^article/(\\d+)$", "HybridWebViewActivity");
        // "article/15" gives a KEY_URL of ApiUrls.ARTICLE_DETAIL followed by "15".
        uhArticle2.addParam(RequestKey.KEY_URL.getValue(), ApiUrls.ARTICLE_DETAIL + "$1");
        addUrlHandler(uhArticle2);

        //文章列表路由
        ParamUrlHandler uhArticleList = new ParamUrlHandler("^(/article/list/\\d+.html)$", "HybridWebViewActivity");
        // The prefix here comes from AppConfig.baseUrl, not ViewUtils.getBaseUrl() as with the
        // help pages.
        uhArticleList.addParam(RequestKey.KEY_URL.getValue(), AppConfig.baseUrl + "$1");
        addUrlHandler(uhArticleList);


        ParamUrlHandler uhLink = new ParamUrlHandler("^link/(.*?)$", "HybridWebViewActivity");
        // Nothing is prepended to the captured text: "link/foo/bar" passes "foo/bar" as KEY_URL.
        uhLink.addParam(RequestKey.KEY_URL.getValue(), "$1");
        addUrlHandler(uhLink);

        // 文章分类
        ParamUrlHandler uhArticelCat = new ParamUrlHandler("page/article_cat/(\\d+)(?:\\.html){0,1}(.*)", "HybridWebViewActivity");
        // "page/article_cat/5.html" gives ApiUrls.ARTICLE_CATEGORY followed by "?cat_id=5".
        // Trailing group 2 is not bound, and the pattern has no ^ anchor.
        uhArticelCat.addParam(RequestKey.KEY_URL.getValue(), ApiUrls.ARTICLE_CATEGORY + "?cat_id=$1");
        addUrlHandler(uhArticelCat);

        //限时折扣列表
        ParamUrlHandler limitDiscountRouter = new ParamUrlHandler("^\\/limit\\-discount\\-list\\-(\\d+)(?:\\.html){0,1}$", "ShellActivity", false);
        // "/limit-discount-list-8" or "/limit-discount-list-8.html" gives shop id "8" for
        // LimitedTimeDiscountFragment.
        limitDiscountRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "LimitedTimeDiscountFragment");
        limitDiscountRouter.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        addUrlHandler(limitDiscountRouter);

        // This is the in-app form of the route above. For example,
        // "page/limit-discount-list/shop_id=8" gives shop id "8".
        ParamUrlHandler limitDiscountRouter2 = new ParamUrlHandler("^page\\/limit\\-discount\\-list\\/shop_id=(\\d+)$", "ShellActivity", false);
        limitDiscountRouter2.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "LimitedTimeDiscountFragment");
        limitDiscountRouter2.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        addUrlHandler(limitDiscountRouter2);

        //一口价列表
        ParamUrlHandler uhFixedPriceListShop = new ParamUrlHandler("^\\/fixed-price-list-(\\d+)\\.html$", "ShellActivity", false);
        // "/fixed-price-list-6.html" gives shop id "6". The other parameters are the same as
        // fixedPriceRouter's, minus the menu style.
        uhFixedPriceListShop.addParam(RequestKey.KEY_SHOP_ID.getValue(), "$1");
        uhFixedPriceListShop.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "FixedPriceListFragment");
        uhFixedPriceListShop.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        uhFixedPriceListShop.addParam(RequestKey.KEY_THEME.getValue(), "1");
        addUrlHandler(uhFixedPriceListShop);

        //半价列表
        ParamUrlHandler halfPriceRouter = new ParamUrlHandler("^\\/second\\-half\\-price\\-info\\-(\\d+).html$", "ShellActivity", false);
        // For "/second-half-price-info-21.html", group 1 is "21", and it is passed as an act id,
        // not a shop id.
        halfPriceRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "HalfPrice.HalfPriceFragment");
        halfPriceRouter.addParam(RequestKey.KEY_ACT_ID.getValue(), "$1");
        halfPriceRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        addUrlHandler(halfPriceRouter);

        // 新品首发
        ParamUrlHandler newExclusiveRouter = new ParamUrlHandler("^page\\/new\\-exclusive$|^page\\/new\\-exclusive\\/shop_id=(\\d+)", "ShellActivity", false);
        // Both the plain form and the shop-scoped form open NewExclusiveFragment with menu style
        // "4" and the menu enabled.
        newExclusiveRouter.addParam(RequestKey.KEY_FRAGMENT_NAME.getValue(), "NewExclusiveFragment");
        newExclusiveRouter.addParam(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(4));
        newExclusiveRouter.addParam(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        addUrlHandler(newExclusiveRouter);

        /*所有多门店路由开始*/
        // 多门店首页
        EventPostUrlHandler multistoreIndex = new EventPostUrlHandler("^page/multistore/index$", EventType.EVENT_OPEN_MULTISTORE_INDEX);
        // The multistore index, cart and user tab are reached by posting events. Only the category
        // route opens an activity.
        addUrlHandler(multistoreIndex);

        // 多门店分类列表
        ParamUrlHandler multistoreCategory = new ParamUrlHandler("^page\\/multistore\\/category$", "ShopGoodsListActivity");
        // ShopGoodsListActivity is opened with no parameters, unlike the shop goods routes above,
        // which pass KEY_SHOP_ID.
        addUrlHandler(multistoreCategory);

        // 多门店购物车
        EventPostUrlHandler multistoreCart = new EventPostUrlHandler("^page/multistore/cart$", EventType.EVENT_OPEN_MULTISTORE_CART);
        addUrlHandler(multistoreCart);

        // 多门店个人中心
        EventPostUrlHandler multistoreUser = new EventPostUrlHandler("^page/multistore/user$", EventType.EVENT_MULTISTORE_OPEN_USER_TAB);
        addUrlHandler(multistoreUser);
        /*多门店所有路由结束*/

        /*新多门店路由*/
        ParamUrlHandler shopformatsCategoryRouter = new ParamUrlHandler("^page\\/shopformats\\/category\\/(\\d+)$", "ShopGoodsListActivity");
        // The id is bound under KEY_REQUEST_SHOP_ID rather than KEY_SHOP_ID. For example,
        // "page/shopformats/category/3" gives "3".
        shopformatsCategoryRouter.addParam(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), "$1");
        addUrlHandler(shopformatsCategoryRouter);

        //业态首页
        addUrlHandler(new EventPostUrlHandler("^page/shopformats/index$", EventType.EVENT_OPEN_SHOPFORMATS_INDEX));
        //业态购物车
        addUrlHandler(new EventPostUrlHandler("^page/shopformats/cart", EventType.EVENT_OPEN_SHOPFORMATS_CART));
        //业态个人中心
        addUrlHandler(new EventPostUrlHandler("^page/shopformats/user", EventType.EVENT_OPEN_SHOPFORMATS_USER));
        /*新多门店结束*/

        ParamUrlHandler uhHttp = new ParamUrlHandler("^((?:https://|http://){1}(.*?))", "HybridWebViewActivity");
        uhHttp.addParam(RequestKey.KEY_URL.getValue(), "$0");
        addUrlHandler(uhHttp);

        // This handler is constructed with no pattern, unlike every other handler in the table,
        // and it is the last one added.
        WebUrlHandler uhWeb = new WebUrlHandler();
        addUrlHandler(uhWeb);


    }

    /**
     * Accepts every URL.
     */
    @Override
    public boolean shouldRoute(Context context, String url) {
        // Neither context nor url is inspected, so the result is true even for a null or empty
        // url, and this override adds no filtering of its own.
        return true;
    }
}
