package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mall backend's special-sale and service paths, answered by {@link ShopServer}:
 * new-user goods, the purchase activity, group-buy goods, fixed-price and limit-discount activities,
 * bargains, virtual shops, member cards, the user's stock (goods of paid orders) and mobile top-up.
 * Lists are computed from the catalogue's goods and shops; the member cards are the catalogue's
 * member_cards, those the user holds with their "user_card"; the bargains the user starts are kept
 * in the catalogue copy ("bargains"), so reset() forgets them.
 */
class PromotionRoutes {

    static final String NEW_EXCLUSIVE = "/new-exclusive\\.html";
    static final String PURCHASE_LIST = "/user/purchase\\.html";
    static final String VIRTUAL_SHOPS = "/shop/virtual-list";
    /** virtualShopList + "/" + shop id: a virtual shop's goods (keyword; sort and order from its sorts' urls). */
    static final String VIRTUAL_GOODS = "/shop/virtual-list/(\\d+)";
    static final String MEMBER_CARDS = "/user/member-card\\.html";
    /** API_MEMBER_CARD_INFO (id: a held card, else rank_id), _RECEIVE, _SET_DEFAULT, _DELETE and _BUY. */
    static final String MEMBER_CARD_INFO = "/user/member-card/info";
    static final String MEMBER_CARD_RECEIVE = "/user/member-card/receive";
    static final String MEMBER_CARD_SET_DEFAULT = "/user/member-card/set-default";
    static final String MEMBER_CARD_DELETE = "/user/member-card/delete";
    static final String MEMBER_CARD_BUY = "/user/member-card/buy";
    /** API_FIXED_PRICE_LIST and API_LIMIT_DISCOUNT_LIST, also per shop (-n.html). */
    static final String ACT_LIST = "/activity/(fixed-price|limit-discount)(?:-(\\d+))?\\.html";
    /** API_FIXED_PRICE_DETAIL + act id. */
    static final String FIXED_PRICE_DETAIL = "/activity/fixed-price/(\\d+)";
    /** API_FIXED_PRICE_CHECK: may goods_id be picked (0: its only sku; 98: choose a sku first). */
    static final String FIXED_PRICE_CHECK = "/activity/fixed-price/check";
    /** API_FIXED_PRICE_COMPUTE: what the picked select_goods[] save at act_price. */
    static final String FIXED_PRICE_COMPUTE = "/activity/fixed-price/compute";
    /** API_GROUP_BUY_LIST: the goods of a group-buy activity (act_id). */
    static final String GROUP_BUY_LIST = "/activity/group-buy\\.html";
    static final String INVENTORY = "/user/inventory\\.html";
    static final String INVENTORY_CATEGORY = "/user/inventory/category";
    /** API_BARGAIN_INDEX (finish_type 0 running, 1 coming) and API_BARGAIN_INDEX_TYPE_ZERO. */
    static final String BARGAIN_INDEX = "/plat-bargain/index(?:-zero)?";
    /** PlatBargainInfoFragment: "/plat-bargain-info-" + sku id (bar_id: the bargain; none starts one). */
    static final String BARGAIN_INFO = "/plat-bargain-info-(\\d+)";
    static final String BARGAIN_CANCEL = "/plat-bargain/cancel";
    /** PLAT_BARGAIN_ORDER_LIST (status bargain_all, bargain_active, bargain_success, bargain_fail). */
    static final String BARGAIN_LIST = "/user/plat-bargain/list";
    /** PRE_SALE_LIST (the pre-sale link's goods list). */
    static final String PRE_SALE = "/activity/pre-sale\\.html";
    /** URL_HALF_PRICE + act id. */
    static final String HALF_PRICE = "/activity/half-price/(\\d+)";
    static final String PREPAID_LIST = "/prepaid-refill/list";
    static final String PREPAID_MOBILE = "/prepaid-refill/mobile-info";
    static final String PREPAID_RECORDS = "/prepaid-refill/records";
    /** API_PROMOTION_LIST: the packages (优惠套餐) holding goods_id. */
    static final String PROMOTION_LIST = "/activity/promotion\\.html";

    /** Face values of mobile top-up, and what they cost. */
    private static final String[][] TOP_UPS = {{"1", "30", "29.90"}, {"2", "50", "49.80"}, {"3", "100", "99.50"}};

    private final ShopData data;

    private PromotionRoutes(ShopServer server) {
        this.data = server.data;
    }

    static void register(ShopServer server) {
        PromotionRoutes routes = new PromotionRoutes(server);
        server.route(NEW_EXCLUSIVE, false, routes::newExclusive);
        server.route(PURCHASE_LIST, false, routes::purchaseList);
        server.route(VIRTUAL_SHOPS, false, routes::virtualShops);
        server.route(VIRTUAL_GOODS, false, routes::virtualGoods);
        server.route(MEMBER_CARDS, true, routes::memberCards);
        server.route(MEMBER_CARD_INFO, true, routes::memberCardInfo);
        server.route(MEMBER_CARD_RECEIVE, true, routes::receiveMemberCard);
        server.route(MEMBER_CARD_SET_DEFAULT, true, routes::setDefaultMemberCard);
        server.route(MEMBER_CARD_DELETE, true, routes::deleteMemberCard);
        server.route(MEMBER_CARD_BUY, true, routes::buyMemberCard);
        server.route(ACT_LIST, false, routes::actList);
        server.route(FIXED_PRICE_DETAIL, false, routes::fixedPriceDetail);
        server.route(FIXED_PRICE_CHECK, false, routes::fixedPriceCheck);
        server.route(FIXED_PRICE_COMPUTE, false, routes::fixedPriceCompute);
        server.route(GROUP_BUY_LIST, false, routes::groupBuyList);
        server.route(INVENTORY, true, routes::inventory);
        server.route(BARGAIN_INDEX, true, routes::bargainIndex);
        server.route(BARGAIN_INFO, true, routes::bargainInfo);
        server.route(BARGAIN_CANCEL, true, routes::bargainCancel);
        server.route(BARGAIN_LIST, true, routes::bargainList);
        server.route(PRE_SALE, false, routes::preSale);
        server.route(HALF_PRICE, false, routes::halfPrice);
        server.route(INVENTORY_CATEGORY, true, routes::inventoryCategory);
        server.route(PREPAID_LIST, false, call -> ShopServer.ok(new JSONObject().fluentPut("list", routes.topUps())));
        server.route(PREPAID_MOBILE, false, routes::mobileInfo);
        server.route(PREPAID_RECORDS, true, routes::topUpRecords);
        server.route(PROMOTION_LIST, false, call -> ShopServer.ok(new JSONObject().fluentPut("list", routes.promotionList(call))));
    }

    private List<JSONObject> goods(String shopId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) item;
            if (shopId == null || shopId.equals(goods.getString("shop_id"))) {
                list.add(goods);
            }
        }
        return list;
    }

    /** Every goods at 80% for a new user's first order, one each (id: a shop). */
    private Object newExclusive(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject goods : goods(call.param("id"))) {
            JSONObject bean = new JSONObject(true);
            bean.put("goods_id", goods.getString("goods_id"));
            bean.put("goods_name", goods.getString("goods_name"));
            bean.put("goods_image", goods.getString("goods_image"));
            bean.put("goods_number", goods.getIntValue("goods_number"));
            bean.put("goods_price_format", "￥" + goods.getString("goods_price"));
            bean.put("act_price_format", "￥" + new java.math.BigDecimal(goods.getString("goods_price")).multiply(new java.math.BigDecimal("0.8")).setScale(2, java.math.RoundingMode.HALF_UP));
            bean.put("act_goods_limit_num", 1);
            bean.put("is_pay_order", call.userId != null && !data.orders.isEmpty());
            list.add(bean);
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("new_exclusive_index_title", "新人专享");
        result.put("new_exclusive_bg_color", "#f8f8f8");
        result.put("slide_list", new JSONArray());
        result.put("title", "新人专享");
        result.put("discription", "新用户首单专享价");
        return ShopServer.ok(result);
    }

    /** The purchase activity: all goods, paged by go. */
    private Object purchaseList(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject goods : goods(null)) {
            JSONObject bean = new JSONObject(true);
            for (String key : new String[]{"shop_id", "cat_id", "sku_id", "goods_id", "goods_name", "goods_image", "goods_price", "market_price", "goods_number", "sale_num"}) {
                bean.put(key, goods.getString(key));
            }
            bean.put("goods_price_format", "¥" + goods.getString("goods_price"));
            bean.put("id", goods.getString("goods_id"));
            bean.put("act_id", "1");
            list.add(bean);
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("act_id", "1");
        result.put("act_name", "采购专场");
        return ShopServer.ok(result);
    }

    /** Shops with their goods (name: a part of the shop name). */
    private Object virtualShops(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("shops")) {
            JSONObject shop = (JSONObject) item;
            if (!shop.getString("shop_name").contains(call.param("name", ""))) {
                continue;
            }
            JSONObject bean = new JSONObject(true);
            bean.put("shop_id", shop.getString("shop_id"));
            bean.put("shop_name", shop.getString("shop_name"));
            bean.put("shop_image", shop.getString("shop_logo"));
            bean.put("address", shop.getString("address"));
            bean.put("shop_lat", shop.getString("lat"));
            bean.put("shop_lng", shop.getString("lng"));
            JSONArray goodsList = new JSONArray();
            for (JSONObject goods : goods(shop.getString("shop_id"))) {
                goodsList.add(new JSONObject(true).fluentPut("goods_id", goods.getString("goods_id"))
                        .fluentPut("goods_name", goods.getString("goods_name")).fluentPut("goods_image", goods.getString("goods_image"))
                        .fluentPut("goods_price", goods.getString("goods_price")).fluentPut("sale_num", goods.getString("sale_num")));
            }
            bean.put("goods_list", goodsList);
            list.add(bean);
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /**
     * A shop's goods in the virtual goods list, sorted as asked; the sort tabs (综合, 销量, 价格 up
     * and down, 新品) carry the url of their order.
     */
    private Object virtualGoods(ShopServer.Call call) {
        JSONObject shop = data.find("shops", "shop_id", call.group(1));
        if (shop == null) {
            return ShopServer.fail(1, "店铺不存在");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject goods : goods(shop.getString("shop_id"))) {
            if (goods.getString("goods_name").contains(call.param("keyword", ""))) {
                list.add(new JSONObject(true).fluentPut("goods_id", goods.getString("goods_id")).fluentPut("goods_name", goods.getString("goods_name"))
                        .fluentPut("goods_image", goods.getString("goods_image")).fluentPut("goods_price", goods.getString("goods_price"))
                        .fluentPut("sale_num", goods.getString("sale_num")).fluentPut("goods_mode", 0).fluentPut("goods_gift", false)
                        .fluentPut("is_free", "0").fluentPut("use_limit", new JSONArray()));
            }
        }
        String sort = call.param("sort", "goods_sort");
        String order = call.param("order", "DESC");
        if (!"goods_sort".equals(sort)) {
            java.util.Comparator<JSONObject> by = java.util.Comparator.comparing(goods -> new java.math.BigDecimal(goods.getString(sort)));
            list.sort("DESC".equals(order) ? by.reversed() : by);
        }
        JSONArray sorts = new JSONArray();
        for (String[] item : new String[][]{{"goods_sort", "DESC", "综合"}, {"sale_num", "DESC", "销量"}, {"goods_price", "ASC", "价格"},
                {"goods_price", "DESC", "价格"}, {"goods_id", "DESC", "新品"}}) {
            boolean selected = item[0].equals(sort) && item[1].equals(order);
            sorts.add(new JSONObject(true).fluentPut("sort", item[0]).fluentPut("order", item[1]).fluentPut("name", item[2])
                    .fluentPut("value", item[0]).fluentPut("selected", selected ? "1" : "0")
                    .fluentPut("url", "/shop/virtual-list/" + shop.getString("shop_id") + "?sort=" + item[0] + "&order=" + item[1]));
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("filter", new JSONObject(true).fluentPut("sorts", sorts));
        result.put("shop", new JSONObject(true).fluentPut("shop_id", shop.getString("shop_id")).fluentPut("shop_name", shop.getString("shop_name")));
        return ShopServer.ok(result);
    }

    /** The user's member cards: the catalogue's member cards the user holds. */
    private Object memberCards(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("member_cards")) {
            JSONObject rank = (JSONObject) item;
            JSONObject held = rank.getJSONObject("user_card");
            if (held == null) {
                continue;
            }
            JSONObject card = new JSONObject(true);
            card.put("user_card_id", held.getString("user_card_id"));
            card.put("shop_id", rank.getString("shop_id"));
            card.put("shop_name", shopName(rank.getString("shop_id")));
            card.put("shop_image", "");
            card.put("card_type", rank.getString("card_type"));
            card.put("card_no", held.getString("card_no"));
            card.put("rank_id", rank.getString("rank_id"));
            card.put("rank_name", rank.getString("rank_name"));
            // Unix seconds, as the card list reads them; none for a card without an end.
            card.put("start_time", held.getString("start_time"));
            card.put("end_time", held.getString("end_time"));
            card.put("is_default", held.getString("is_default"));
            card.put("background_color", rank.getString("background_color"));
            card.put("background_image", "");
            list.add(card);
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    private String shopName(String shopId) {
        JSONObject shop = data.find("shops", "shop_id", shopId);
        return shop == null ? "平台" : shop.getString("shop_name");
    }

    /** The member card (rank) the user holds as user card id, or null. */
    private JSONObject heldCard(String userCardId) {
        for (Object item : data.catalogue.getJSONArray("member_cards")) {
            JSONObject held = ((JSONObject) item).getJSONObject("user_card");
            if (held != null && held.getString("user_card_id").equals(userCardId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** A rank's card as MemberCardInfoModel's shop_card_info and PayInfoModel's model read it. */
    private static JSONObject shopCardInfo(JSONObject rank) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"rank_id", "shop_id", "rank_name", "card_type", "background_color", "time_limit_type", "valid_days", "notice",
                "discount", "is_discount", "is_free_shipping", "is_give_points", "points", "is_renewals", "pricing_data"}) {
            info.put(key, rank.get(key));
        }
        info.put("act_id", rank.get("rank_id"));
        info.put("background_image", "");
        info.put("is_give_bonus", 0);
        info.put("is_enable", 1);
        info.put("start_time", "");
        info.put("end_time", "");
        // Paid cards: the cheapest and dearest of their prices.
        JSONArray prices = rank.getJSONArray("pricing_data");
        info.put("min_price", prices.isEmpty() ? "0.00" : prices.getJSONObject(0).getString("price"));
        info.put("max_price", prices.isEmpty() ? "0.00" : prices.getJSONObject(prices.size() - 1).getString("price"));
        return info;
    }

    /** The user's card of the rank; user_card_id 0 (not enabled) when not held. */
    private static JSONObject userCardInfo(JSONObject rank) {
        JSONObject held = rank.getJSONObject("user_card");
        JSONObject info = new JSONObject(true);
        info.put("user_card_id", held == null ? 0 : held.getIntValue("user_card_id"));
        info.put("card_no", held == null ? "" : held.getString("card_no"));
        info.put("start_time", held == null ? "" : held.getString("start_time"));
        info.put("end_time", held == null ? "" : held.getString("end_time"));
        info.put("end_time_temp", held == null ? "" : held.getString("end_time"));
        info.put("rank_id", rank.getIntValue("rank_id"));
        info.put("shop_id", rank.getIntValue("shop_id"));
        info.put("is_enable", held == null ? 0 : 1);
        info.put("is_default", held == null ? 0 : held.getIntValue("is_default"));
        info.put("is_payed", held == null ? 0 : held.getIntValue("is_payed"));
        return info;
    }

    private JSONObject userContext(ShopServer.Call call) {
        JSONObject user = data.user(call.userId);
        JSONObject userInfo = new JSONObject(true);
        for (String key : new String[]{"user_id", "user_name", "nickname", "headimg", "mobile"}) {
            userInfo.put(key, user.getString(key));
        }
        return new JSONObject(true).fluentPut("current_time", System.currentTimeMillis() / 1000).fluentPut("user_info", userInfo);
    }

    /** A member card: the user's (id) or a rank's (rank_id), with its shop, rights and the user's card. */
    private Object memberCardInfo(ShopServer.Call call) {
        JSONObject rank = call.param("id", "").isEmpty() ? data.find("member_cards", "rank_id", call.param("rank_id")) : heldCard(call.param("id"));
        if (rank == null) {
            return ShopServer.fail(1, "会员卡不存在");
        }
        JSONObject result = new JSONObject(true);
        result.put("shop_info", new JSONObject(true).fluentPut("shop_id", rank.getString("shop_id"))
                .fluentPut("shop_name", shopName(rank.getString("shop_id"))).fluentPut("shop_image", ""));
        result.put("shop_card_info", shopCardInfo(rank));
        result.put("user_card_info", userCardInfo(rank));
        result.put("context", userContext(call));
        result.put("bonus_list", new JSONArray());
        result.put("bonus_count", "0");
        result.put("show_delete", rank.getIntValue("card_type") == 2 ? 0 : 1);
        return ShopServer.ok(result);
    }

    /** The user's new card of the rank, from now on for its valid days (time_limit_type 2), else without end. */
    private JSONObject holdCard(JSONObject rank, int days) {
        int id = 1;
        for (Object item : data.catalogue.getJSONArray("member_cards")) {
            JSONObject held = ((JSONObject) item).getJSONObject("user_card");
            id = Math.max(id, held == null ? 0 : held.getIntValue("user_card_id") + 1);
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject held = new JSONObject(true);
        held.put("user_card_id", id);
        held.put("card_no", String.format("M%04d", id));
        held.put("start_time", String.valueOf(now));
        held.put("end_time", "2".equals(rank.getString("time_limit_type")) ? String.valueOf(now + days * 86400L) : "");
        held.put("is_default", 0);
        held.put("is_payed", 0);
        rank.put("user_card", held);
        return held;
    }

    /** Receives a rank's card that is given to whoever asks (card_type 1); the new card's id beside data. */
    private Object receiveMemberCard(ShopServer.Call call) {
        JSONObject rank = data.find("member_cards", "rank_id", call.param("rank_id"));
        if (rank == null || rank.getIntValue("card_type") != 1) {
            return ShopServer.fail(1, "该会员卡不能直接领取");
        }
        if (rank.getJSONObject("user_card") != null) {
            return ShopServer.fail(1, "您已领取过该会员卡");
        }
        JSONObject held = holdCard(rank, rank.getIntValue("valid_days"));
        return ShopServer.ok("", "领取成功").fluentPut("id", held.getString("user_card_id"));
    }

    private Object setDefaultMemberCard(ShopServer.Call call) {
        JSONObject rank = heldCard(call.param("id", ""));
        if (rank == null) {
            return ShopServer.fail(1, "会员卡不存在");
        }
        for (Object item : data.catalogue.getJSONArray("member_cards")) {
            JSONObject held = ((JSONObject) item).getJSONObject("user_card");
            if (held != null) {
                held.put("is_default", item == rank ? 1 : 0);
            }
        }
        return ShopServer.ok("", "设置成功");
    }

    /** Gives up a held card; not the default one, nor a paid one. */
    private Object deleteMemberCard(ShopServer.Call call) {
        JSONObject rank = heldCard(call.param("id", ""));
        if (rank == null) {
            return ShopServer.fail(1, "会员卡不存在");
        }
        if (rank.getIntValue("card_type") == 2 || rank.getJSONObject("user_card").getIntValue("is_default") == 1) {
            return ShopServer.fail(1, "该会员卡不可删除");
        }
        rank.remove("user_card");
        return ShopServer.ok("", "删除成功");
    }

    /**
     * GET: what a paid card (rank_id) costs, by its prices, and the payment methods; POST: an
     * order for the chosen price (pay_price, pay_days), paid at the cashier like any order (its
     * serial as "order_sn=..."). No outside payment is made here, so the order stays unpaid.
     */
    private Object buyMemberCard(ShopServer.Call call) {
        JSONObject rank = data.find("member_cards", "rank_id", call.param("rank_id"));
        if (rank == null || rank.getIntValue("card_type") != 2) {
            return ShopServer.fail(1, "该会员卡不能购买");
        }
        if (!"POST".equals(call.method)) {
            JSONObject payList = new JSONObject(true);
            payList.put("alipay", new JSONObject(true).fluentPut("code", "alipay").fluentPut("name", "支付宝").fluentPut("checked", "checked"));
            payList.put("app_weixin", new JSONObject(true).fluentPut("code", "app_weixin").fluentPut("name", "微信支付").fluentPut("checked", ""));
            JSONObject result = new JSONObject(true);
            result.put("renewals", "1".equals(call.param("renewals")) && rank.getJSONObject("user_card") != null ? 1 : 0);
            result.put("model", shopCardInfo(rank));
            result.put("context", userContext(call));
            result.put("card_info", userCardInfo(rank));
            result.put("pay_list", payList);
            return ShopServer.ok(result);
        }
        JSONObject price = null;
        for (Object item : rank.getJSONArray("pricing_data")) {
            if (((JSONObject) item).getString("days").equals(call.param("pay_days"))) {
                price = (JSONObject) item;
            }
        }
        if (price == null) {
            return ShopServer.fail(1, "请选择购买时长");
        }
        JSONObject order = serviceOrder(data, call.userId, price.getString("price"));
        order.put("rank_id", rank.getString("rank_id"));
        order.put("pay_days", price.getString("days"));
        return ShopServer.ok("order_sn=" + order.getString("order_sn"));
    }

    /**
     * An unpaid order for a service (a member card, a top-up) of the amount, in ShopData's
     * serviceOrders, where the cashier and payment paths (CheckoutRoutes) find it.
     */
    private static JSONObject serviceOrder(ShopData data, String userId, String amount) {
        JSONObject order = new JSONObject(true);
        order.put("order_sn", "S" + System.currentTimeMillis() + data.serviceOrders.size());
        order.put("user_id", userId);
        order.put("order_amount", amount);
        order.put("money_paid", "0.00");
        order.put("pay_status", 0);
        order.put("order_status", 0);
        order.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        data.serviceOrders.add(order);
        return order;
    }

    /** The running activities of a kind (the catalogue's "activities"), of one shop or all. */
    private Object actList(ShopServer.Call call) {
        String type = call.group(1);
        // A limit-discount detail (API_LIMIT_DISCOUNT_DETAIL-<act id>.html) has the path of a
        // shop's list; the detail sends go with page[cur_page], the list the page alone.
        if ("limit-discount".equals(type) && call.group(2) != null && call.param("go") != null) {
            return limitDiscountDetail(call, call.group(2));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("activities")) {
            JSONObject act = (JSONObject) item;
            if (type.equals(act.getString("act_type")) && (call.group(2) == null || call.group(2).equals(act.getString("shop_id")))) {
                JSONObject model = act.clone();
                JSONObject shop = data.find("shops", "shop_id", act.getString("shop_id"));
                model.put("shop_name", shop == null ? "" : shop.getString("shop_name"));
                model.put("act_status", 1);
                // The goods it holds: its shop's (the fixed-price list shows the number as "N款").
                model.put("act_count", String.valueOf(goods(act.getString("shop_id")).size()));
                // Running since an hour, for a day (unix seconds). The countdown's end: the
                // fixed-price list reads the milliseconds left, the limit-discount list the end time.
                long now = System.currentTimeMillis() / 1000;
                model.put("cutdown_time", String.valueOf("fixed-price".equals(type) ? 86400 * 1000L : now + 86400));
                model.put("act_repeat", "0");
                model.put("start_time", String.valueOf(now - 3600));
                model.put("end_time", String.valueOf(now + 86400));
                list.add(model);
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("fixed_price_act_title", "fixed-price".equals(type) ? "一口价" : "限时折扣");
        result.put("context", new JSONObject().fluentPut("current_time", System.currentTimeMillis() / 1000));
        return ShopServer.ok(result);
    }

    /**
     * A fixed-price activity: one level, any act_number of its shop's goods for act_price
     * (act_type 17, the app's 打包一口价).
     */
    private Object fixedPriceDetail(ShopServer.Call call) {
        JSONObject act = data.find("activities", "act_id", call.group(1));
        if (act == null || !"fixed-price".equals(act.getString("act_type"))) {
            return ShopServer.fail(1, "活动不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        JSONArray goodsInfo = new JSONArray();
        JSONArray goodsIds = new JSONArray();
        for (JSONObject goods : goods(act.getString("shop_id"))) {
            goodsIds.add(goods.getString("goods_id"));
            goodsInfo.add(new JSONObject(true).fluentPut("goods_id", goods.getString("goods_id")).fluentPut("goods_name", goods.getString("goods_name"))
                    .fluentPut("goods_number", goods.getString("goods_number")).fluentPut("sku_id", goods.getString("sku_id"))
                    .fluentPut("goods_image", goods.getString("goods_image")));
        }
        JSONObject item = new JSONObject(true);
        item.put("name", "任选" + act.getString("act_number") + "件");
        item.put("number", act.getString("act_number"));
        item.put("act_desc", act.getString("act_desc"));
        item.put("goods_id", goodsIds);
        item.put("goods_info", goodsInfo);
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"act_id", "act_name", "act_desc", "act_img", "act_price"}) {
            info.put(key, act.getString(key));
        }
        info.put("act_type", "17");
        info.put("start_time", String.valueOf(now - 3600));
        info.put("end_time", String.valueOf(now + 86400));
        info.put("act_imgs", act.getString("act_img").isEmpty() ? new JSONArray() : new JSONArray().fluentAdd(act.getString("act_img")));
        info.put("act_item", new JSONArray().fluentAdd(item));
        return ShopServer.ok(new JSONObject(true).fluentPut("act_type", 17).fluentPut("act_info", info));
    }

    /**
     * A goods picked on the fixed-price detail: in stock with one sku it is taken as it is (code
     * 0); with several skus the reply carries them, as the add-to-cart model reads them, for the
     * attribute screen (code 98).
     */
    private Object fixedPriceCheck(ShopServer.Call call) {
        JSONObject goods = data.find("goods", "goods_id", call.param("goods_id"));
        if (goods == null || goods.getIntValue("goods_number") <= 0) {
            return ShopServer.fail(1, "商品已售罄");
        }
        if (goods.getJSONObject("sku_list").size() <= 1) {
            return ShopServer.ok("");
        }
        JSONObject result = new JSONObject(true);
        result.put("sku_list", goods.getJSONObject("sku_list"));
        result.put("spec_list", goods.getJSONArray("spec_list"));
        result.put("prop_list", new JSONArray());
        result.put("show_goods_stock", 1);
        return ShopServer.reply(98, "请选择规格", result);
    }

    /**
     * What a full pick saves: the picked skus' prices (select_goods[]: "goodsId-skuId[-propVids]",
     * comma separated) less act_price, as a plain amount.
     */
    private Object fixedPriceCompute(ShopServer.Call call) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (String picked : call.param("select_goods[]", "").split(",")) {
            String[] ids = picked.trim().split("-");
            JSONObject goods = ids.length < 2 ? null : data.find("goods", "goods_id", ids[0]);
            JSONObject sku = goods == null ? null : GoodsRoutes.skuOf(goods, ids[1]);
            if (sku != null) {
                total = total.add(new java.math.BigDecimal(sku.getString("goods_price")));
            }
        }
        java.math.BigDecimal saved = total.subtract(new java.math.BigDecimal(call.param("act_price", "0"))).max(java.math.BigDecimal.ZERO);
        return ShopServer.ok(saved.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    }

    /** A limit-discount activity with its shop's goods at act_discount of their price. */
    private Object limitDiscountDetail(ShopServer.Call call, String actId) {
        JSONObject act = data.find("activities", "act_id", actId);
        if (act == null || !"limit-discount".equals(act.getString("act_type"))) {
            return ShopServer.fail(1, "活动不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        java.math.BigDecimal discount = new java.math.BigDecimal(act.getString("act_discount"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject goods : goods(act.getString("shop_id"))) {
            String actPrice = new java.math.BigDecimal(goods.getString("goods_price")).multiply(discount).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
            JSONObject bean = new JSONObject(true);
            for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_image", "goods_price", "market_price", "sale_num"}) {
                bean.put(key, goods.getString(key));
            }
            bean.put("goods_price_format", goods.getString("goods_price"));
            bean.put("act_price", actPrice);
            bean.put("act_price_format", "￥" + actPrice);
            bean.put("is_buy", 1);
            list.add(bean);
        }
        JSONObject shop = data.find("shops", "shop_id", act.getString("shop_id"));
        JSONObject activity = new JSONObject(true);
        activity.put("act_name", act.getString("act_name"));
        activity.put("act_label", act.getString("act_desc"));
        activity.put("act_img", act.getString("act_img"));
        activity.put("shop_name", shop == null ? "" : shop.getString("shop_name"));
        activity.put("act_repeat", "0");
        // Unix seconds: running since an hour, for a day (cutdown_time is the end).
        activity.put("start_time", String.valueOf(now - 3600));
        activity.put("end_time", String.valueOf(now + 86400));
        activity.put("cutdown_time", String.valueOf(now + 86400));
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("act_id", actId);
        result.put("activity", activity);
        result.put("context", new JSONObject().fluentPut("current_time", now));
        return ShopServer.ok(result);
    }

    /** The goods of a group-buy activity (the catalogue's group_buy, its goods at act_price). */
    private Object groupBuyList(ShopServer.Call call) {
        JSONObject act = data.find("group_buy", "act_id", call.param("act_id"));
        if (act == null) {
            return ShopServer.fail(1, "活动不存在");
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object item : act.getJSONArray("goods")) {
            JSONObject actGoods = (JSONObject) item;
            JSONObject goods = data.find("goods", "goods_id", actGoods.getString("goods_id"));
            JSONObject bean = new JSONObject(true);
            for (String key : new String[]{"goods_id", "goods_name", "goods_image", "goods_price"}) {
                bean.put(key, goods.getString(key));
            }
            bean.put("act_price", actGoods.getString("act_price"));
            bean.put("act_total_sale", actGoods.getIntValue("act_total_sale"));
            // Seconds left: the activity runs for a day.
            bean.put("countdown", 86400);
            list.add(bean);
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("title", act.getString("act_name"));
        return ShopServer.ok(result);
    }

    /** The packages holding goods_id, each as PromotionAdapter reads it (act_info, one to buy). */
    private JSONArray promotionList(ShopServer.Call call) {
        JSONArray list = new JSONArray();
        for (JSONObject info : packagesOf(data, call.param("goods_id", ""))) {
            list.add(new JSONObject(true).fluentPut("act_info", info).fluentPut("buy_number", 1));
        }
        return list;
    }

    /**
     * The catalogue's packages that hold goods_id, as the package list's act_info and the goods
     * page's goods_mix read them: the package price, its goods' own total and the saving (one
     * price each, as a package names one sku of each goods), and its goods with sku, stock and spec.
     */
    static List<JSONObject> packagesOf(ShopData data, String goodsId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("packages")) {
            JSONObject pack = (JSONObject) item;
            JSONArray goodsInfo = new JSONArray();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            boolean holds = false;
            for (Object o : pack.getJSONArray("goods")) {
                JSONObject goods = data.find("goods", "goods_id", ((JSONObject) o).getString("goods_id"));
                JSONObject sku = GoodsRoutes.skuOf(goods, ((JSONObject) o).getString("sku_id"));
                holds |= goods.getString("goods_id").equals(goodsId);
                total = total.add(new java.math.BigDecimal(sku.getString("goods_price")));
                JSONObject bean = new JSONObject(true);
                bean.put("goods_id", goods.getString("goods_id"));
                bean.put("sku_id", sku.getString("sku_id"));
                bean.put("goods_name", goods.getString("goods_name"));
                bean.put("goods_image", goods.getString("goods_image"));
                bean.put("goods_number", sku.getString("goods_number"));
                bean.put("spec_list", goods.getJSONArray("spec_list"));
                bean.put("specValue", GoodsRoutes.specText(goods, sku));
                goodsInfo.add(bean);
            }
            if (!holds) {
                continue;
            }
            String all = "¥" + CartRoutes.price(total);
            String saved = "¥" + CartRoutes.price(total.subtract(new java.math.BigDecimal(pack.getString("act_price"))));
            JSONObject info = new JSONObject(true);
            info.put("act_id", pack.getString("act_id"));
            info.put("act_name", pack.getString("act_name"));
            info.put("price_mode", "0");
            info.put("act_price_format", "¥" + pack.getString("act_price"));
            info.put("min_all_goods", total);
            info.put("max_all_goods", total);
            info.put("min_all_goods_format", all);
            info.put("max_all_goods_format", all);
            info.put("discount_show", "1");
            info.put("min_goods_diff_format", saved);
            info.put("max_goods_diff_format", saved);
            info.put("goods_info", goodsInfo);
            list.add(info);
        }
        return list;
    }

    /**
     * What the package's goods at skuId costs in the package: act_price shared out by the goods'
     * own prices, the last one taking what is left, so that together they cost act_price.
     */
    static java.math.BigDecimal packagePrice(ShopData data, JSONObject pack, String skuId) {
        JSONArray goods = pack.getJSONArray("goods");
        List<java.math.BigDecimal> prices = new ArrayList<>();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Object o : goods) {
            JSONObject sku = GoodsRoutes.skuOf(data.find("goods", "goods_id", ((JSONObject) o).getString("goods_id")), ((JSONObject) o).getString("sku_id"));
            prices.add(new java.math.BigDecimal(sku.getString("goods_price")));
            total = total.add(prices.get(prices.size() - 1));
        }
        java.math.BigDecimal actPrice = new java.math.BigDecimal(pack.getString("act_price"));
        java.math.BigDecimal left = actPrice;
        for (int i = 0; i < goods.size(); i++) {
            java.math.BigDecimal share = i == goods.size() - 1 ? left : actPrice.multiply(prices.get(i)).divide(total, 2, java.math.RoundingMode.HALF_UP);
            if (goods.getJSONObject(i).getString("sku_id").equals(skuId)) {
                return share;
            }
            left = left.subtract(share);
        }
        return null;
    }

    /** Every goods of a shop (shop_id) or of all, to bargain down to 60% of its price. */
    private Object bargainIndex(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        if (!"1".equals(call.param("finish_type"))) {
            for (JSONObject goods : goods(call.param("shop_id", "").isEmpty() ? null : call.param("shop_id"))) {
                JSONObject bean = new JSONObject(true);
                for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_image"}) {
                    bean.put(key, goods.getString(key));
                }
                bean.put("sku_image", goods.getString("goods_image"));
                bean.put("original_price", goods.getString("goods_price"));
                bean.put("original_price_label", "原价￥");
                bean.put("act_price", new java.math.BigDecimal(goods.getString("goods_price")).multiply(new java.math.BigDecimal("0.6")).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                bean.put("is_part", "0");
                bean.put("shop_name", data.find("shops", "shop_id", goods.getString("shop_id")).getString("shop_name"));
                int started = 0;
                for (Object bargain : bargains()) {
                    started += goods.getString("goods_id").equals(((JSONObject) bargain).getString("goods_id")) ? 1 : 0;
                }
                bean.put("bargain_num", String.valueOf(started));
                bean.put("act_info", new JSONObject().fluentPut("start_time", now - 3600));
                list.add(bean);
            }
        }
        // The user's running bargains (我的砍价).
        JSONArray barList = new JSONArray();
        for (Object item : bargains()) {
            JSONObject bargain = (JSONObject) item;
            if (call.userId.equals(bargain.getString("user_id")) && "0".equals(bargainStatus(bargain))) {
                JSONObject bar = new JSONObject(true);
                for (String key : new String[]{"bar_id", "goods_id", "goods_name", "sku_id", "prop_vids", "goods_image", "original_price"}) {
                    bar.put(key, bargain.getString(key));
                }
                bar.put("status", "0");
                bar.put("multi_store_open_enable", false);
                bar.put("final_end_time", bargain.getLongValue("end_time"));
                bar.put("total_bargain_amount", bargainTotal(bargain).toPlainString());
                barList.add(bar);
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("bargain_index_title", "砍价");
        result.put("bargain_list_style", "0");
        result.put("bargain_goods_style1", "0");
        result.put("bargain_goods_style2", "0");
        result.put("bar_list", barList);
        result.put("slide_list", new JSONArray());
        result.put("context", new JSONObject().fluentPut("current_time", now));
        return ShopServer.ok(result);
    }

    /** The bargains users started: bar_id, sku, goods, user_id, prices, end_time, cuts, cancelled. */
    private JSONArray bargains() {
        JSONArray bargains = data.catalogue.getJSONArray("bargains");
        if (bargains == null) {
            bargains = new JSONArray();
            data.catalogue.put("bargains", bargains);
        }
        return bargains;
    }

    /** What the cuts of a bargain took off its price so far. */
    private static java.math.BigDecimal bargainTotal(JSONObject bargain) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Object cut : bargain.getJSONArray("cuts")) {
            total = total.add(new java.math.BigDecimal(((JSONObject) cut).getString("amount")));
        }
        return total;
    }

    /** The current price of the user's bargain bar_id (its price less the cuts), or null for none. */
    static String bargainPrice(ShopData data, String barId, String userId) {
        JSONObject bargain = data.catalogue.getJSONArray("bargains") == null ? null : data.find("bargains", "bar_id", barId);
        if (bargain == null || !bargain.getString("user_id").equals(userId)) {
            return null;
        }
        return new java.math.BigDecimal(bargain.getString("original_price")).subtract(bargainTotal(bargain)).toPlainString();
    }

    /** "0" running, "2" failed (cancelled or run out), as the bargain list reads it ("1": bought). */
    private String bargainStatus(JSONObject bargain) {
        return bargain.getBooleanValue("cancelled") || bargain.getLongValue("end_time") <= System.currentTimeMillis() / 1000 ? "2" : "0";
    }

    /**
     * A bargain's page. Without bar_id the user starts one on the sku (or goes on with the one
     * running): the first cut is the user's own, a fifth of the way from the price to the floor
     * (60% of the price); the page after the start says so once (is_frist_bargain).
     */
    private Object bargainInfo(ShopServer.Call call) {
        String skuId = call.group(1);
        JSONObject goods = null;
        for (JSONObject item : goods(null)) {
            goods = GoodsRoutes.skuOf(item, skuId) != null ? item : goods;
        }
        if (goods == null) {
            return ShopServer.fail(1, "砍价商品不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject bargain = null;
        for (Object item : bargains()) {
            JSONObject bar = (JSONObject) item;
            boolean asked = call.param("bar_id") != null ? call.param("bar_id").equals(bar.getString("bar_id"))
                    : skuId.equals(bar.getString("sku_id")) && call.userId.equals(bar.getString("user_id")) && "0".equals(bargainStatus(bar));
            bargain = asked ? bar : bargain;
        }
        JSONObject user = data.user(call.userId);
        java.math.BigDecimal price = new java.math.BigDecimal(GoodsRoutes.skuOf(goods, skuId).getString("goods_price"));
        java.math.BigDecimal floor = price.multiply(new java.math.BigDecimal("0.6")).setScale(2, java.math.RoundingMode.HALF_UP);
        if (bargain == null && call.param("bar_id") != null) {
            return ShopServer.fail(1, "砍价不存在");
        }
        if (bargain == null) {
            bargain = new JSONObject(true);
            bargain.put("bar_id", String.valueOf(bargains().size() + 1));
            bargain.put("sku_id", skuId);
            bargain.put("prop_vids", call.param("prop_vids", ""));
            bargain.put("goods_id", goods.getString("goods_id"));
            bargain.put("goods_name", goods.getString("goods_name"));
            bargain.put("goods_image", goods.getString("goods_image"));
            bargain.put("shop_id", goods.getString("shop_id"));
            bargain.put("user_id", call.userId);
            bargain.put("original_price", price.toPlainString());
            bargain.put("floor_price", floor.toPlainString());
            bargain.put("add_time", now);
            bargain.put("end_time", now + 86400);
            bargain.put("order_id", "");
            bargain.put("first", true);
            String amount = price.subtract(floor).divide(new java.math.BigDecimal(5), 2, java.math.RoundingMode.HALF_UP).toPlainString();
            bargain.put("cuts", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("user_name", user.getString("nickname"))
                    .fluentPut("headimg", user.getString("headimg")).fluentPut("amount", amount)
                    .fluentPut("add_time", String.valueOf(now)).fluentPut("is_self_bargain", "1")));
            bargains().add(bargain);
        }
        java.math.BigDecimal total = bargainTotal(bargain);
        java.math.BigDecimal current = price.subtract(total);
        boolean first = call.param("bar_id") != null && bargain.getBooleanValue("first");
        if (first) {
            bargain.put("first", false);
        }
        JSONObject bargainInfo = new JSONObject(true);
        bargainInfo.put("end_time", bargain.getLongValue("end_time"));
        bargainInfo.put("bargain_num", String.valueOf(bargain.getJSONArray("cuts").size()));
        bargainInfo.put("original_price", price.toPlainString());
        bargainInfo.put("floor_price", floor.toPlainString());
        JSONObject activity = new JSONObject(true);
        activity.put("original_price_format", price.toPlainString());
        activity.put("act_price_format", current.toPlainString());
        activity.put("floor_price", floor.toPlainString());
        activity.put("is_to_act_price", current.compareTo(floor) <= 0);
        activity.put("original_price_label", "原价");
        activity.put("plat_act_id", "0");
        activity.put("params", new JSONObject(true).fluentPut("bargain_info", bargainInfo).fluentPut("help_bargain_list", bargain.getJSONArray("cuts")));
        activity.put("user_info", new JSONObject(true).fluentPut("user_id", user.getString("user_id"))
                .fluentPut("user_name", user.getString("nickname")).fluentPut("headimg", user.getString("headimg")));
        activity.put("bargain_rule", new JSONArray().fluentAdd("发起砍价后24小时内邀请好友帮砍").fluentAdd("砍至底价前也可按当前价购买"));
        JSONObject sku = new JSONObject(true);
        sku.put("sku_name", goods.getString("goods_name"));
        sku.put("sku_image", goods.getString("goods_image"));
        sku.put("original_price", price.toPlainString());
        sku.put("activity", activity);
        JSONArray guess = new JSONArray();
        for (JSONObject other : goods(null)) {
            if (!other.getString("goods_id").equals(goods.getString("goods_id"))) {
                guess.add(new JSONObject(true).fluentPut("goods_id", other.getString("goods_id")).fluentPut("goods_name", other.getString("goods_name"))
                        .fluentPut("goods_price", other.getString("goods_price")).fluentPut("market_price", other.getString("market_price"))
                        .fluentPut("goods_image", other.getString("goods_image")));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("bar_id", bargain.getString("bar_id"));
        result.put("bar_amount", ((JSONObject) bargain.getJSONArray("cuts").get(0)).getString("amount"));
        result.put("original_price", price.toPlainString());
        result.put("total_bargain_amount", total.toPlainString());
        result.put("diff_bargain_amount", current.subtract(floor).max(java.math.BigDecimal.ZERO).toPlainString());
        result.put("cur_time", now);
        result.put("bonus_amount", "0.00");
        result.put("is_frist_bargain", first);
        result.put("is_cut_bottom_buy", false);
        result.put("shop_name", data.find("shops", "shop_id", goods.getString("shop_id")).getString("shop_name"));
        result.put("share_image", goods.getString("goods_image"));
        result.put("help_bargain_title", "帮我砍一刀");
        result.put("help_bargain_desc", goods.getString("goods_name") + "，最低可砍至" + floor.toPlainString() + "元");
        result.put("bargain_detail_bg_color", "");
        result.put("sku", sku);
        result.put("guess_goods_list", new JSONArray().fluentAdd(guess));
        return ShopServer.ok(result);
    }

    /** Ends the user's bargain bar_id (the app sends it when the bargain's time ran out). */
    private Object bargainCancel(ShopServer.Call call) {
        for (Object item : bargains()) {
            JSONObject bargain = (JSONObject) item;
            if (bargain.getString("bar_id").equals(call.param("bar_id")) && call.userId.equals(bargain.getString("user_id"))) {
                bargain.put("cancelled", true);
                return ShopServer.ok("", "砍价已结束");
            }
        }
        return ShopServer.fail(1, "砍价不存在");
    }

    /** The user's bargains, newest first, of one status (bargain_active, _success, _fail) or all. */
    private Object bargainList(ShopServer.Call call) {
        String wanted = call.param("status", "bargain_all");
        List<JSONObject> list = new ArrayList<>();
        for (Object item : bargains()) {
            JSONObject bargain = (JSONObject) item;
            String status = bargainStatus(bargain);
            if (!call.userId.equals(bargain.getString("user_id")) || !"bargain_all".equals(wanted)
                    && !wanted.equals(new String[]{"bargain_active", "bargain_success", "bargain_fail"}[Integer.parseInt(status)])) {
                continue;
            }
            JSONObject bean = new JSONObject(true);
            for (String key : new String[]{"bar_id", "order_id", "goods_id", "goods_image", "goods_name", "original_price", "sku_id", "floor_price", "user_id"}) {
                bean.put(key, bargain.getString(key));
            }
            java.math.BigDecimal price = new java.math.BigDecimal(bargain.getString("original_price"));
            java.math.BigDecimal total = bargainTotal(bargain);
            bean.put("status", status);
            bean.put("cur_price", price.subtract(total).toPlainString());
            bean.put("add_time", bargain.getString("add_time"));
            bean.put("plat_act_id", "0");
            // What the cuts took off, in percent of the price (as the bargain page shows it).
            bean.put("percent", total.multiply(new java.math.BigDecimal(100)).divide(price, 1, java.math.RoundingMode.HALF_UP));
            list.add(0, bean);
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** A second-half-price activity (the catalogue's activities of that type) with its shop's goods. */
    private Object halfPrice(ShopServer.Call call) {
        JSONObject act = data.find("activities", "act_id", call.group(1));
        if (act == null || !"half-price".equals(act.getString("act_type"))) {
            return ShopServer.fail(1, "活动不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject activity = new JSONObject(true);
        activity.put("act_name", act.getString("act_name"));
        activity.put("act_desc", act.getString("act_desc"));
        activity.put("act_img", act.getString("act_img"));
        activity.put("shop_id", act.getString("shop_id"));
        activity.put("act_status", 1);
        // Its times (unix seconds); before the start (is_finish 0) the countdown runs to the start, then to the end.
        long start = act.getLongValue("start_time");
        activity.put("start_time", act.getString("start_time"));
        activity.put("end_time", act.getString("end_time"));
        activity.put("is_finish", now < start ? 0 : 1);
        activity.put("cutdown_time", now < start ? start : act.getLongValue("end_time"));
        // The second at half price: 5折.
        activity.put("discount_num", "5");
        activity.put("package_num", 2);
        // The goods with the number of each in the cart; every second one of a goods at half price.
        List<JSONObject> list = new ArrayList<>();
        int totalNumber = 0;
        java.math.BigDecimal totalAmount = java.math.BigDecimal.ZERO;
        for (JSONObject goods : goods(act.getString("shop_id"))) {
            JSONObject item = HomeRoutes.goodsItem(goods);
            int number = 0;
            for (Object line : data.cart) {
                if (goods.getString("goods_id").equals(((JSONObject) line).getString("goods_id")) && java.util.Objects.toString(((JSONObject) line).getString("rc_id"), "").isEmpty()) {
                    number += ((JSONObject) line).getIntValue("goods_number");
                }
            }
            item.put("cart_num", number);
            totalNumber += number;
            totalAmount = totalAmount.add(CartRoutes.amountOf(new java.math.BigDecimal(goods.getString("goods_price")), number, true));
            list.add(item);
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("act_id", act.getString("act_id"));
        result.put("activity", activity);
        result.put("context", new JSONObject().fluentPut("current_time", now));
        result.put("share", new JSONObject(true).fluentPut("seo_second_half_price_title", act.getString("act_name"))
                .fluentPut("seo_second_half_price_discription", act.getString("act_desc")).fluentPut("seo_second_half_price_image", ""));
        result.put("total_goods_num", totalNumber);
        result.put("total_goods_amount", totalAmount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return ShopServer.ok(result);
    }

    /** The goods on pre-sale (the catalogue's pre_sale goods ids), as goods list rows. */
    private Object preSale(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : data.catalogue.getJSONArray("pre_sale")) {
            JSONObject item = HomeRoutes.goodsItem(data.find("goods", "goods_id", (String) id));
            // Pre-sale goods are bought from their page, not added from the list ("0").
            item.put("buy_enable", new JSONObject(true).fluentPut("code", "0").fluentPut("message", "预售商品"));
            list.add(item);
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("category", new JSONArray());
        return ShopServer.ok(result);
    }

    /** The user's stock: the goods of the paid orders, once each. */
    private List<JSONObject> stock() {
        List<JSONObject> stock = new ArrayList<>();
        for (Object item : data.orders) {
            JSONObject order = (JSONObject) item;
            if (order.getIntValue("pay_status") != 1 || order.getJSONArray("goods") == null) {
                continue;
            }
            for (Object line : order.getJSONArray("goods")) {
                JSONObject goods = data.find("goods", "goods_id", ((JSONObject) line).getString("goods_id"));
                if (goods != null && !stock.contains(goods)) {
                    stock.add(goods);
                }
            }
        }
        return stock;
    }

    /** The stock of a category ("cid", the app's name for it; none: all of it) with the stock's categories. */
    private Object inventory(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject goods : stock()) {
            if (call.param("cid", "").isEmpty() || call.param("cid").equals(goods.getString("cat_id"))) {
                list.add(HomeRoutes.goodsItem(goods));
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("category", stockCategories());
        return ShopServer.ok(result);
    }

    /** The categories of the user's stock. */
    private JSONArray stockCategories() {
        JSONArray cats = new JSONArray();
        for (JSONObject goods : stock()) {
            JSONObject cat = data.find("categories", "cat_id", goods.getString("cat_id"));
            if (cat != null && !cats.contains(cat)) {
                cats.add(cat);
            }
        }
        return cats;
    }

    private Object inventoryCategory(ShopServer.Call call) {
        return ShopServer.ok(new JSONObject().fluentPut("cat_list", stockCategories()));
    }

    private JSONArray topUps() {
        JSONArray list = new JSONArray();
        for (String[] topUp : TOP_UPS) {
            list.add(new JSONObject(true).fluentPut("product_id", Integer.parseInt(topUp[0])).fluentPut("product_name", topUp[1] + "元")
                    .fluentPut("business_face_value", topUp[1]).fluentPut("price", topUp[2]).fluentPut("is_sale", "1"));
        }
        return list;
    }

    /** The operator of a mobile number (by its first digits). */
    private static String operator(String mobile) {
        return mobile.startsWith("13") || mobile.startsWith("15") ? "中国移动" : mobile.startsWith("18") ? "中国联通" : "中国电信";
    }

    /**
     * The top-up order of product_id to mobile that the cashier (CHECKOUT_PAY with product_id and
     * mobile) pays: the unpaid one of that product and number, else a new one; null for a product
     * or number of none.
     */
    static JSONObject topUpOrder(ShopData data, String userId, String productId, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return null;
        }
        for (Object item : data.serviceOrders) {
            JSONObject order = (JSONObject) item;
            if (productId.equals(order.getString("product_id")) && mobile.equals(order.getString("mobile")) && order.getIntValue("pay_status") == 0) {
                return order;
            }
        }
        for (String[] topUp : TOP_UPS) {
            if (topUp[0].equals(productId)) {
                JSONObject order = serviceOrder(data, userId, topUp[2]);
                order.put("product_id", productId);
                order.put("product_name", topUp[1] + "元");
                order.put("business_face_value", topUp[1]);
                order.put("mobile", mobile);
                return order;
            }
        }
        return null;
    }

    /** A top-up order as the cashier's product row (PrepaidRefillListModel) and the records read it. */
    static JSONObject topUpItem(JSONObject order) {
        JSONObject item = new JSONObject(true);
        item.put("product_id", order.getIntValue("product_id"));
        item.put("product_name", order.getString("product_name"));
        item.put("business_face_value", order.getString("business_face_value"));
        item.put("product_faca_value", order.getString("business_face_value"));
        item.put("price", order.getString("order_amount"));
        item.put("operator", operator(order.getString("mobile")));
        item.put("phone", order.getString("mobile"));
        item.put("order_sn", order.getString("order_sn"));
        item.put("add_time", order.getString("add_time"));
        item.put("pay_status", order.getString("pay_status"));
        item.put("status", order.getString("pay_status"));
        item.put("status_name", order.getIntValue("pay_status") == 1 ? "充值成功" : "待付款");
        item.put("pay_name", "balance".equals(order.getString("pay_code")) ? "余额支付" : "在线支付");
        return item;
    }

    /** The user's top-ups, newest first. */
    private Object topUpRecords(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.serviceOrders) {
            if (((JSONObject) item).getString("product_id") != null) {
                list.add(0, topUpItem((JSONObject) item));
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** The operator of an 11-digit mobile number (by its first digits) with the top-ups it takes. */
    private Object mobileInfo(ShopServer.Call call) {
        String mobile = call.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return ShopServer.fail(1, "请输入正确的手机号");
        }
        JSONObject reply = ShopServer.ok(new JSONObject().fluentPut("list", topUps()));
        reply.put("info", operator(mobile));
        return reply;
    }
}
