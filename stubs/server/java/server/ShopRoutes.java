package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mall backend's shop paths (shop page and info, video template, category list,
 * follow toggle, the shop's cart count and floating cart bag, free-buy count, takeout shop info,
 * cart number and checkout, the licence page, shop classes, a brand's stores and their cities,
 * the region of a position), answered by {@link ShopServer} from the catalogue's shops, goods,
 * categories and stores and the followed shops and cart in {@link ShopData}.
 */
class ShopRoutes {

    /**
     * defaultShopUrl ("/shop/" with shop_id), the router's /shop/&lt;id&gt;, SHOP_INFO, SHOP_INFO_URL (takeout),
     * and a takeout shop's 商家 tab (ShopTakeoutInfoFragment: shop_info, duration_time, region_name).
     */
    static final String SHOP_PAGE = "/shop/(\\d*)(?:\\.html)?|/shop/index/info|/theme/takeout/shop-info|/theme/takeout/info\\.html";
    static final String SHOP_TEMPLATE = "/shop/index/tpl";
    static final String SHOP_CAT_LIST = "/shop/index/shop-cat-list";
    static final String SHOP_FOLLOW = "/user/collect/toggle-shop";
    /** SHOP_CART_COUNT, API_CART_SHOP_BAG and the takeout CART_NUMBER_URL. */
    static final String SHOP_CART = "/cart/shop-count|/cart/shop-bag|/theme/takeout/cart-number";
    static final String FREE_GOODS_COUNT = "/shop/index/free-goods-count";
    /** SHOP_CLASS_LIST: the shop classes, each top one (no parent_id, or "0") with its children in cls_list_2. */
    static final String SHOP_CLASS_LIST = "/shop/class-list";
    /** CHECKOUT_INFO_URL: a takeout shop's "go to checkout", which needs something selected in the cart. */
    static final String CHECKOUT_INFO = "/theme/takeout/checkout-info";
    /** REGION_BY_LOCATION_URL, API_REGION_NAME: the region and city of a position, those of the nearest store. */
    static final String REGION_BY_LOCATION = "/site/region-by-location|/site/region-name";
    /** MULTISTORE_LIST_URL and MULTISTORE_SEARCH: a brand's stores, nearest first when a position is given. */
    static final String MULTISTORE_LIST = "/shop/multistore/(list|search)";
    static final String MULTISTORE_CITY_LIST = "/shop/multistore/city-list";
    /** A takeout shop's evaluations page (ShopEvaluateFragment). */
    static final String SHOP_EVALUATE = "/theme/takeout/comment\\.html";
    /** A store's own URL, its prefix alone (MultistoreIndexFragment's HTTP_INDEX): the store's home page. */
    static final String STORE_INDEX = "/";
    /** URL_GET_SITE: the session's cart count for the business-format shop's cart badge (the shop's lines with shop_id). */
    static final String GET_SITE = "/site/get-site";
    /** The licence page (id: the shop) that the takeout 商家 tab and the 店铺详情 list open in a web view. */
    static final String SHOP_LICENSE = "/shop/index/license\\.html";

    private final ShopServer server;
    private final ShopData data;
    private final CartRoutes cart;

    private ShopRoutes(ShopServer server, CartRoutes cart) {
        this.server = server;
        this.data = server.data;
        this.cart = cart;
    }

    static void register(ShopServer server, CartRoutes cart) {
        ShopRoutes routes = new ShopRoutes(server, cart);
        server.route(SHOP_PAGE, false, routes::shopPage);
        server.route(SHOP_TEMPLATE, false, routes::videoTemplate);
        server.route(SHOP_CAT_LIST, false, routes::categories);
        server.route(SHOP_FOLLOW, true, routes::follow);
        server.route(SHOP_CART, false, routes::shopCart);
        server.route(SHOP_CLASS_LIST, false, routes::shopClasses);
        server.route(CHECKOUT_INFO, true, routes::checkoutInfo);
        server.route(REGION_BY_LOCATION, false, routes::region);
        server.route(MULTISTORE_LIST, false, routes::stores);
        server.route(MULTISTORE_CITY_LIST, false, routes::storeCities);
        server.route(GET_SITE, false, routes::site);
        server.route(STORE_INDEX, false, routes::storeIndex);
        server.route(SHOP_EVALUATE, false, routes::evaluations);
        server.route(SHOP_LICENSE, false, routes::license);
        server.route(FREE_GOODS_COUNT, false, call -> ShopServer.ok("").fluentPut("goods_count", 0));
    }

    private String shopIdOf(ShopServer.Call call) {
        String id = call.match.groupCount() > 0 && call.group(1) != null ? call.group(1) : "";
        return id.isEmpty() ? call.param("shop_id", "") : id;
    }

    /**
     * The shop page: the shop's card, its counts, whether the user follows it, whether it is open
     * (is_open, opening_time, out_openhour_order_enable), and its rule_url (its theme).
     */
    private Object shopPage(ShopServer.Call call) {
        String shopId = shopIdOf(call);
        JSONObject shop = data.find("shops", "shop_id", shopId);
        if (shop == null) {
            return ShopServer.fail(1, "店铺不存在");
        }
        JSONObject card = new JSONObject(true);
        card.put("shop_id", shopId);
        card.put("shop_name", shop.getString("shop_name"));
        card.put("shop_image", shop.getString("shop_logo"));
        card.put("address", shop.getString("address"));
        card.put("service_tel", shop.getString("tel"));
        card.put("detail_introduce", shop.getString("shop_name") + "，" + shop.getString("address"));
        card.put("out_openhour_order_enable", outOpenhourOrderOf(shop));
        for (String score : new String[]{"desc_score", "service_score", "send_score", "logistics_score"}) {
            card.put(score, "5.00");
        }
        card.put("desc_score", data.descScore(shopId));
        JSONObject shopInfo = new JSONObject(true);
        shopInfo.put("shop", card);
        shopInfo.put("freebuy_enable", false);
        shopInfo.put("shop_index_show_goods_number", "1");
        shopInfo.put("opening_time", shop.getString("opening_time"));
        // The seller's account (user) and certification (real: the licence image) from the catalogue's sellers.
        JSONObject seller = data.find("sellers", "shop_id", shopId);
        shopInfo.put("user", new JSONObject(true).fluentPut("user_id", seller == null ? "" : seller.getString("user_id"))
                .fluentPut("user_name", seller == null ? "" : seller.getString("user_name"))
                .fluentPut("nickname", seller == null ? "" : seller.getString("nickname")));
        shopInfo.put("real", new JSONObject().fluentPut("license", seller == null ? "" : seller.getString("license")).fluentPut("special_aptitude", ""));
        shopInfo.put("credit", new JSONObject().fluentPut("credit_img", ""));

        int goodsCount = 0;
        for (Object goods : data.catalogue.getJSONArray("goods")) {
            if (shopId.equals(((JSONObject) goods).getString("shop_id"))) {
                goodsCount++;
            }
        }
        int bonusCount = 0;
        for (Object coupon : data.catalogue.getJSONArray("coupons")) {
            if (shopId.equals(((JSONObject) coupon).getString("shop_id"))) {
                bonusCount++;
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("shop_id", shopId);
        result.put("shop_info", shopInfo);
        result.put("is_collect", call.userId != null && data.followedShops.contains(shopId));
        result.put("collect_count", String.valueOf(data.followedShops.contains(shopId) ? 1 : 0));
        result.put("show_collect_count", "1");
        result.put("goods_count", String.valueOf(goodsCount));
        result.put("bonus_count", String.valueOf(bonusCount));
        result.put("is_opening", "1".equals(shop.getString("is_open")));
        result.put("duration_time", shop.getString("duration_time"));
        result.put("region_name", shop.getString("region_name"));
        result.put("m_shop_mode", shop.getString("m_shop_mode") == null ? "0" : shop.getString("m_shop_mode"));
        result.put("m_shop_list_style", Integer.parseInt(listStyleOf(shop)));
        result.put("shop_header_style", "0");
        result.put("site_nav", new JSONArray());
        // A shop with a video shows the video template (its data comes from SHOP_TEMPLATE).
        JSONArray templates = new JSONArray();
        if (shop.getJSONObject("video") != null) {
            templates.add(new JSONObject(true).fluentPut("temp_code", "m_video").fluentPut("data", ""));
        }
        result.put("data_template", templates);
        result.put("yikf_url", "");
        result.put("share", new JSONObject(true).fluentPut("seo_shop_title", shop.getString("shop_name"))
                .fluentPut("seo_shop_image", shop.getString("shop_logo")).fluentPut("seo_shop_discription", shop.getString("address")));
        JSONObject reply = ShopServer.ok(result);
        reply.put("rule_url", shop.getString("rule_url") == null ? "" : shop.getString("rule_url"));
        reply.put("evaluate_show", "1");
        return reply;
    }

    /** A shop's (or store's) list style, also its cart style: "0" (default) floating cart, "1" bottom cart bar. */
    static String listStyleOf(JSONObject shop) {
        return shop.getString("m_shop_list_style") == null ? "0" : shop.getString("m_shop_list_style");
    }

    /** Whether a shop takes orders outside its opening hours (its out_openhour_order_enable): "1" (default) yes, "0" no. */
    static String outOpenhourOrderOf(JSONObject shop) {
        return shop.getString("out_openhour_order_enable") == null ? "1" : shop.getString("out_openhour_order_enable");
    }

    /** The shop's video template (tpl_code m_video): its introduction and video paths, empty without one. */
    private Object videoTemplate(ShopServer.Call call) {
        JSONObject shop = data.find("shops", "shop_id", call.param("shop_id", ""));
        JSONObject video = shop == null ? null : shop.getJSONObject("video");
        return ShopServer.ok(video != null ? video : new JSONObject(true)
                .fluentPut("video_introduction", "").fluentPut("video_list", new JSONArray()));
    }

    /**
     * A store's home page: its card (name, phone, open or not) in shop_info.multi_store and no
     * templates of its own, so the app shows its goods list, under the title bar (header style
     * "1"); no store, no page.
     */
    private Object storeIndex(ShopServer.Call call) {
        JSONObject store = call.storeTag == null ? null : data.find("stores", "store_tag", call.storeTag);
        if (store == null) {
            return null;
        }
        JSONObject multiStore = new JSONObject(true);
        multiStore.put("multi_store_name", store.getString("store_name"));
        multiStore.put("multi_store_tel", store.getString("tel"));
        multiStore.put("close_image", "");
        JSONObject result = new JSONObject(true);
        result.put("shop_id", store.getString("shop_id"));
        result.put("store_id", call.storeTag);
        result.put("shop_info", new JSONObject().fluentPut("multi_store", multiStore));
        result.put("is_opening", "1".equals(store.getString("is_open")));
        result.put("open_time", store.getString("opening_time"));
        result.put("out_openhour_order_enable", "1");
        result.put("template", new JSONArray());
        result.put("app_header_style", "1");
        result.put("yikf_url", "");
        JSONObject reply = ShopServer.ok(result);
        reply.put("rule_url", "");
        return reply;
    }

    /**
     * A shop's evaluations: the reviews of its goods of the type asked (0 all, 1 with images, 2
     * good, 3 medium, 4 bad: comment_rank 1, 3, 4), newest first, the count of each type and the
     * shop's scores.
     */
    private Object evaluations(ShopServer.Call call) {
        String shopId = call.param("shop_id", "");
        String[] ranks = {null, null, "1", "3", "4"};
        List<List<Object>> byType = new ArrayList<>();
        for (int type = 0; type < ranks.length; type++) {
            byType.add(new ArrayList<>());
        }
        for (Object item : data.catalogue.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) item;
            JSONObject goods = data.find("goods", "goods_id", comment.getString("goods_id"));
            if (goods == null || !shopId.equals(goods.getString("shop_id"))) {
                continue;
            }
            for (int type = 0; type < ranks.length; type++) {
                if (type == 0 || (type == 1 ? !comment.getJSONArray("comment_images").isEmpty() : ranks[type].equals(comment.getString("comment_rank")))) {
                    byType.get(type).add(comment);
                }
            }
        }
        JSONArray counts = new JSONArray();
        for (List<Object> list : byType) {
            list.sort((a, b) -> ((JSONObject) b).getIntValue("comment_time") - ((JSONObject) a).getIntValue("comment_time"));
            counts.add(String.valueOf(list.size()));
        }
        JSONObject result = ShopServer.page(call, byType.get(Integer.parseInt(call.param("type", "0"))), "list");
        result.put("comment_counts", counts);
        result.put("shop_info", ((JSONObject) shopPage(call)).getJSONObject("data").getJSONObject("shop_info"));
        return ShopServer.ok(result);
    }

    /** The categories that hold goods of the shop. */
    private Object categories(ShopServer.Call call) {
        String shopId = call.param("shop_id", "");
        JSONArray list = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("categories")) {
            JSONObject category = (JSONObject) item;
            for (Object goods : data.catalogue.getJSONArray("goods")) {
                JSONObject g = (JSONObject) goods;
                if (shopId.equals(g.getString("shop_id")) && category.getString("cat_id").equals(g.getString("cat_id"))) {
                    list.add(category);
                    break;
                }
            }
        }
        return ShopServer.ok(new JSONObject().fluentPut("cat_list", list));
    }

    /** Follows the shop, or unfollows it when followed: data 1 followed, 0 not. */
    private Object follow(ShopServer.Call call) {
        String shopId = call.param("shop_id", "");
        if (data.find("shops", "shop_id", shopId) == null) {
            return ShopServer.fail(1, "店铺不存在");
        }
        boolean followed = !data.followedShops.remove(shopId);
        if (followed) {
            data.followedShops.add(shopId);
        }
        JSONObject reply = ShopServer.reply(0, followed ? "关注成功" : "取消关注成功", followed ? 1 : 0);
        reply.put("collect_count", String.valueOf(followed ? 1 : 0));
        return reply;
    }

    /** The shop's lines of the session's cart, with the selected number and amount (fields at the top level). */
    private Object shopCart(ShopServer.Call call) {
        String shopId = call.param("shop_id", "");
        JSONArray goodsList = new JSONArray();
        int count = 0;
        int selected = 0;
        BigDecimal amount = BigDecimal.ZERO;
        if (call.userId != null) {
            for (Object o : data.cart) {
                JSONObject line = (JSONObject) o;
                if (!shopId.isEmpty() && !shopId.equals(line.getString("shop_id"))) {
                    continue;
                }
                JSONObject goods = data.find("goods", "goods_id", line.getString("goods_id"));
                JSONObject sku = GoodsRoutes.skuOf(goods, line.getString("sku_id"));
                int number = line.getIntValue("goods_number");
                JSONObject item = new JSONObject(true);
                item.put("cart_id", line.getString("cart_id"));
                item.put("goods_id", goods.getString("goods_id"));
                item.put("sku_id", sku.getString("sku_id"));
                item.put("goods_name", goods.getString("goods_name"));
                item.put("sku_image", goods.getString("goods_image"));
                item.put("goods_number", String.valueOf(number));
                item.put("goods_price_format", "¥" + sku.getString("goods_price"));
                item.put("spec_names", new JSONArray());
                item.put("goods_moq", 1);
                item.put("goods_status", sku.getIntValue("goods_number") > 0);
                item.put("select", line.getBooleanValue("select"));
                goodsList.add(item);
                count += number;
                if (line.getBooleanValue("select")) {
                    selected += number;
                    amount = amount.add(CartRoutes.amountOf(cart.goodsOf(line)));
                }
            }
        }
        JSONObject reply = ShopServer.ok(new JSONObject().fluentPut("cart_count", count));
        reply.put("cart_count", count);
        reply.put("cart_goods_list", goodsList);
        reply.put("select_goods_number", String.valueOf(selected));
        reply.put("select_goods_amount_format", "¥" + amount.setScale(2));
        reply.put("start_price", 0);
        return reply;
    }

    private Object shopClasses(ShopServer.Call call) {
        JSONArray top = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("shop_classes")) {
            JSONObject parent = (JSONObject) item;
            if (parent.getString("parent_id") != null && !"0".equals(parent.getString("parent_id"))) {
                continue;
            }
            JSONArray children = new JSONArray();
            for (Object other : data.catalogue.getJSONArray("shop_classes")) {
                if (parent.getString("cls_id").equals(((JSONObject) other).getString("parent_id"))) {
                    children.add(((JSONObject) other).clone().fluentPut("level", "2").fluentPut("cls_list_2", new JSONArray()));
                }
            }
            top.add(parent.clone().fluentPut("level", "1").fluentPut("cls_list_2", children));
        }
        return ShopServer.ok(new JSONObject().fluentPut("cls_list", top));
    }

    private Object checkoutInfo(ShopServer.Call call) {
        for (Object line : data.cart) {
            if (((JSONObject) line).getBooleanValue("select")) {
                return ShopServer.ok("");
            }
        }
        return ShopServer.fail(1, "请选择要结算的商品");
    }

    /**
     * The stores of shop_id (in city_code, holding keywords when searching), with the distance
     * from lat/lng in km, nearest first, all on one page, and the brand shop's card.
     */
    private Object stores(ShopServer.Call call) {
        String shopId = call.param("shop_id", "");
        String cityCode = call.param("city_code", "");
        String keywords = call.param("keywords", "");
        String lat = call.param("lat", "");
        String lng = call.param("lng", "");
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("stores")) {
            JSONObject store = (JSONObject) item;
            if (!shopId.equals(store.getString("shop_id")) || (!cityCode.isEmpty() && !cityCode.equals(store.getString("city_code")))
                    || !store.getString("store_name").contains(keywords)) {
                continue;
            }
            JSONObject info = new JSONObject(true);
            info.put("shop_id", shopId);
            info.put("store_name", store.getString("store_name"));
            info.put("store_url", server.baseUrl() + "/" + store.getString("store_tag"));
            info.put("address", store.getString("address"));
            info.put("store_logo", "");
            info.put("is_open", store.getString("is_open"));
            info.put("opening_time", store.getString("opening_time"));
            info.put("multi_store_tel", store.getString("tel"));
            if (!lat.isEmpty() && !lng.isEmpty()) {
                double dLat = Double.parseDouble(lat) - store.getDoubleValue("lat");
                double dLng = (Double.parseDouble(lng) - store.getDoubleValue("lng")) * Math.cos(Math.toRadians(Double.parseDouble(lat)));
                info.put("distance", String.format("%.1f", Math.sqrt(dLat * dLat + dLng * dLng) * 111.2));
            } else {
                info.put("distance", "");
            }
            list.add(info);
        }
        list.sort((a, b) -> a.getString("distance").isEmpty() ? 0
                : Double.compare(Double.parseDouble(a.getString("distance")), Double.parseDouble(b.getString("distance"))));
        JSONObject page = new JSONObject(true).fluentPut("cur_page", 1).fluentPut("page_count", 1)
                .fluentPut("page_size", list.size()).fluentPut("record_count", list.size());
        // The brand's own card travels along (the store choice shows its sign above the list).
        JSONObject brand = data.find("shops", "shop_id", shopId);
        JSONObject shop = brand == null ? null : new JSONObject(true).fluentPut("shop_id", shopId)
                .fluentPut("shop_name", brand.getString("shop_name")).fluentPut("shop_sign_m", brand.getString("shop_logo"));
        return ShopServer.ok(new JSONObject(true).fluentPut("list", list).fluentPut("page", page).fluentPut("shop", shop));
    }

    /** The cities of a brand's stores, grouped under their initials. */
    private Object storeCities(ShopServer.Call call) {
        JSONObject cities = new JSONObject(true);
        for (Object item : data.catalogue.getJSONArray("stores")) {
            JSONObject store = (JSONObject) item;
            if (store.getString("shop_id").equals(call.param("shop_id", ""))) {
                String initial = store.getString("city_initial");
                JSONArray group = cities.getJSONArray(initial) == null ? new JSONArray() : cities.getJSONArray(initial);
                JSONObject city = new JSONObject(true).fluentPut("city_name", store.getString("city_name")).fluentPut("city_code", store.getString("city_code"));
                if (!group.contains(city)) {
                    group.add(city);
                }
                cities.put(initial, group);
            }
        }
        return ShopServer.ok(new JSONObject().fluentPut("list", cities));
    }

    /** The nearest store's city (region_code: the city's code and its first district), or no region without a position. */
    private Object region(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        String lat = call.param("lat", "");
        String lng = call.param("lng", "");
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        if (!lat.isEmpty() && !lng.isEmpty()) {
            for (Object item : data.catalogue.getJSONArray("stores")) {
                JSONObject store = (JSONObject) item;
                double dLat = Double.parseDouble(lat) - store.getDoubleValue("lat");
                double dLng = Double.parseDouble(lng) - store.getDoubleValue("lng");
                if (dLat * dLat + dLng * dLng < best) {
                    best = dLat * dLat + dLng * dLng;
                    nearest = store;
                }
            }
        }
        if (nearest != null) {
            result.put("formattedAddress", nearest.getString("city_name") + nearest.getString("address"));
            result.put("region_code", nearest.getString("city_code") + ",01");
            result.put("region_name", nearest.getString("city_name"));
            result.put("city", nearest.getString("city_name"));
        }
        return ShopServer.ok(result);
    }

    /** The shop's licence as a page: its name and the licence image of its seller (sellers' license). */
    private Object license(ShopServer.Call call) {
        JSONObject shop = data.find("shops", "shop_id", call.param("id", ""));
        if (shop == null) {
            return ShopServer.fail(1, "店铺不存在");
        }
        JSONObject seller = data.find("sellers", "shop_id", shop.getString("shop_id"));
        String license = seller == null ? "" : seller.getString("license");
        return "<html><head><meta charset=\"utf-8\"><title>营业执照</title></head><body><h3>" + shop.getString("shop_name") + "</h3>"
                + (license.isEmpty() ? "<p>暂无营业执照</p>" : "<img src=\"" + license + "\" style=\"width:100%\">") + "</body></html>";
    }

    private Object site(ShopServer.Call call) {
        String shopId = call.param("shop_id", "");
        int count = 0;
        if (call.userId != null) {
            for (Object o : data.cart) {
                JSONObject line = (JSONObject) o;
                if (shopId.isEmpty() || shopId.equals(line.getString("shop_id"))) {
                    count += line.getIntValue("goods_number");
                }
            }
        }
        return ShopServer.ok(new JSONObject().fluentPut("cart", new JSONObject().fluentPut("goods_count", count)));
    }
}
