package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mall backend's special-sale and service paths, answered by {@link ShopServer}:
 * new-user goods, the purchase activity, fixed-price and limit-discount activities, virtual shops,
 * member cards, the user's stock (goods of paid orders) and mobile top-up. Lists are computed from
 * the catalogue's goods and shops.
 */
class PromotionRoutes {

    static final String NEW_EXCLUSIVE = "/new-exclusive\\.html";
    static final String PURCHASE_LIST = "/user/purchase\\.html";
    static final String VIRTUAL_SHOPS = "/shop/virtual-list";
    static final String MEMBER_CARDS = "/user/member-card\\.html";
    /** API_FIXED_PRICE_LIST and API_LIMIT_DISCOUNT_LIST, also per shop (-n.html). */
    static final String ACT_LIST = "/activity/(fixed-price|limit-discount)(?:-(\\d+))?\\.html";
    static final String INVENTORY = "/user/inventory\\.html";
    static final String INVENTORY_CATEGORY = "/user/inventory/category";
    /** API_BARGAIN_INDEX (finish_type 0 running, 1 coming) and API_BARGAIN_INDEX_TYPE_ZERO. */
    static final String BARGAIN_INDEX = "/plat-bargain/index(?:-zero)?";
    /** PRE_SALE_LIST (the pre-sale link's goods list). */
    static final String PRE_SALE = "/activity/pre-sale\\.html";
    /** URL_HALF_PRICE + act id. */
    static final String HALF_PRICE = "/activity/half-price/(\\d+)";
    static final String PREPAID_LIST = "/prepaid-refill/list";
    static final String PREPAID_MOBILE = "/prepaid-refill/mobile-info";
    static final String PREPAID_RECORDS = "/prepaid-refill/records";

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
        server.route(MEMBER_CARDS, true, routes::memberCards);
        server.route(ACT_LIST, false, routes::actList);
        server.route(INVENTORY, true, routes::inventory);
        server.route(BARGAIN_INDEX, true, routes::bargainIndex);
        server.route(PRE_SALE, false, routes::preSale);
        server.route(HALF_PRICE, false, routes::halfPrice);
        server.route(INVENTORY_CATEGORY, true, routes::inventoryCategory);
        server.route(PREPAID_LIST, false, call -> ShopServer.ok(new JSONObject().fluentPut("list", routes.topUps())));
        server.route(PREPAID_MOBILE, false, routes::mobileInfo);
        server.route(PREPAID_RECORDS, true, call -> ShopServer.ok(ShopServer.page(call, new ArrayList<>(), "list")));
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

    /** The user's member card: the catalogue user's rank at the platform. */
    private Object memberCards(ShopServer.Call call) {
        JSONObject card = new JSONObject(true);
        card.put("user_card_id", "1");
        card.put("shop_id", "0");
        card.put("shop_name", "平台");
        card.put("shop_image", "");
        card.put("card_type", "0");
        card.put("rank_id", "1");
        card.put("rank_name", data.user().getString("rank_name"));
        // Unix seconds, as the card list reads them: valid for a year from now.
        long now = System.currentTimeMillis() / 1000;
        card.put("start_time", String.valueOf(now));
        card.put("end_time", String.valueOf(now + 365L * 86400));
        card.put("is_default", "1");
        card.put("background_color", "#ff6a3c");
        card.put("background_image", "");
        List<JSONObject> list = new ArrayList<>();
        list.add(card);
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** The running activities of a kind (the catalogue's "activities"), of one shop or all. */
    private Object actList(ShopServer.Call call) {
        String type = call.group(1);
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("activities")) {
            JSONObject act = (JSONObject) item;
            if (type.equals(act.getString("act_type")) && (call.group(2) == null || call.group(2).equals(act.getString("shop_id")))) {
                JSONObject model = act.clone();
                JSONObject shop = data.find("shops", "shop_id", act.getString("shop_id"));
                model.put("shop_name", shop == null ? "" : shop.getString("shop_name"));
                model.put("act_status", 1);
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
                bean.put("bargain_num", "0");
                bean.put("act_info", new JSONObject().fluentPut("start_time", now - 3600));
                list.add(bean);
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("bargain_index_title", "砍价");
        result.put("bargain_list_style", "0");
        result.put("bargain_goods_style1", "0");
        result.put("bargain_goods_style2", "0");
        result.put("bar_list", new JSONArray());
        result.put("slide_list", new JSONArray());
        result.put("context", new JSONObject().fluentPut("current_time", now));
        return ShopServer.ok(result);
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
        activity.put("cutdown_time", now + 86400);
        activity.put("discount_num", "2");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject goods : goods(act.getString("shop_id"))) {
            list.add(HomeRoutes.goodsItem(goods));
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("act_id", act.getString("act_id"));
        result.put("activity", activity);
        result.put("context", new JSONObject().fluentPut("current_time", now));
        result.put("share", new JSONObject(true).fluentPut("seo_second_half_price_title", act.getString("act_name"))
                .fluentPut("seo_second_half_price_discription", act.getString("act_desc")).fluentPut("seo_second_half_price_image", ""));
        result.put("total_goods_num", 0);
        result.put("total_goods_amount", "0.00");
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

    /** The operator of an 11-digit mobile number (by its first digits) with the top-ups it takes. */
    private Object mobileInfo(ShopServer.Call call) {
        String mobile = call.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return ShopServer.fail(1, "请输入正确的手机号");
        }
        String operator = mobile.startsWith("13") || mobile.startsWith("15") ? "中国移动" : mobile.startsWith("18") ? "中国联通" : "中国电信";
        JSONObject reply = ShopServer.ok(new JSONObject().fluentPut("list", topUps()));
        reply.put("info", operator);
        return reply;
    }
}
