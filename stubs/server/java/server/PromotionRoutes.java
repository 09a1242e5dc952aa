package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mall backend's special-sale and service paths, answered by {@link ShopServer}:
 * new-user goods, the purchase activity, virtual shops, member cards and mobile top-up. Lists are
 * computed from the catalogue's goods and shops.
 */
class PromotionRoutes {

    static final String NEW_EXCLUSIVE = "/new-exclusive\\.html";
    static final String PURCHASE_LIST = "/user/purchase\\.html";
    static final String VIRTUAL_SHOPS = "/shop/virtual-list";
    static final String MEMBER_CARDS = "/user/member-card\\.html";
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
        card.put("start_time", "2026-12-01");
        card.put("end_time", "2027-12-31");
        card.put("is_default", "1");
        card.put("background_color", "#ff6a3c");
        card.put("background_image", "");
        List<JSONObject> list = new ArrayList<>();
        list.add(card);
        return ShopServer.ok(ShopServer.page(call, list, "list"));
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
