package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Stand-in for the mall backend's shop paths (shop page and info, video template, category list,
 * follow toggle, the shop's cart count and floating cart bag, free-buy count, takeout shop info,
 * cart number and checkout, shop classes), answered by {@link ShopServer} from the catalogue's shops, goods and
 * categories and the followed shops and cart in {@link ShopData}.
 */
class ShopRoutes {

    /** defaultShopUrl ("/shop/" with shop_id), the router's /shop/&lt;id&gt;, SHOP_INFO, SHOP_INFO_URL (takeout). */
    static final String SHOP_PAGE = "/shop/(\\d*)(?:\\.html)?|/shop/index/info|/theme/takeout/shop-info";
    static final String SHOP_TEMPLATE = "/shop/index/tpl";
    static final String SHOP_CAT_LIST = "/shop/index/shop-cat-list";
    static final String SHOP_FOLLOW = "/user/collect/toggle-shop";
    /** SHOP_CART_COUNT, API_CART_SHOP_BAG and the takeout CART_NUMBER_URL. */
    static final String SHOP_CART = "/cart/shop-count|/cart/shop-bag|/theme/takeout/cart-number";
    static final String FREE_GOODS_COUNT = "/shop/index/free-goods-count";
    /** SHOP_CLASS_LIST: the shop classes, each top one with its children in cls_list_2. */
    static final String SHOP_CLASS_LIST = "/shop/class-list";
    /** CHECKOUT_INFO_URL: a takeout shop's "go to checkout", which needs something selected in the cart. */
    static final String CHECKOUT_INFO = "/theme/takeout/checkout-info";

    private final ShopData data;

    private ShopRoutes(ShopServer server) {
        this.data = server.data;
    }

    static void register(ShopServer server) {
        ShopRoutes routes = new ShopRoutes(server);
        server.route(SHOP_PAGE, false, routes::shopPage);
        server.route(SHOP_TEMPLATE, false, call -> ShopServer.ok(new JSONObject(true)
                .fluentPut("video_introduction", "").fluentPut("video_list", new JSONArray())));
        server.route(SHOP_CAT_LIST, false, routes::categories);
        server.route(SHOP_FOLLOW, true, routes::follow);
        server.route(SHOP_CART, false, routes::shopCart);
        server.route(SHOP_CLASS_LIST, false, routes::shopClasses);
        server.route(CHECKOUT_INFO, true, routes::checkoutInfo);
        server.route(FREE_GOODS_COUNT, false, call -> ShopServer.ok("").fluentPut("goods_count", 0));
    }

    private String shopIdOf(ShopServer.Call call) {
        String id = call.match.groupCount() > 0 && call.group(1) != null ? call.group(1) : "";
        return id.isEmpty() ? call.param("shop_id", "") : id;
    }

    /** The shop page: the shop's card, its counts, whether the user follows it, and its rule_url (its theme). */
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
        card.put("out_openhour_order_enable", "1");
        for (String score : new String[]{"desc_score", "service_score", "send_score", "logistics_score"}) {
            card.put(score, "5.00");
        }
        JSONObject shopInfo = new JSONObject(true);
        shopInfo.put("shop", card);
        shopInfo.put("freebuy_enable", false);
        shopInfo.put("shop_index_show_goods_number", "1");
        shopInfo.put("real", new JSONObject().fluentPut("license", "").fluentPut("special_aptitude", ""));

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
        result.put("is_opening", true);
        result.put("duration_time", "1年");
        result.put("region_name", "北京市");
        result.put("m_shop_mode", shop.getString("m_shop_mode") == null ? "0" : shop.getString("m_shop_mode"));
        result.put("m_shop_list_style", 0);
        result.put("shop_header_style", "0");
        result.put("site_nav", new JSONArray());
        result.put("data_template", new JSONArray());
        result.put("yikf_url", "");
        result.put("share", new JSONObject(true).fluentPut("seo_shop_title", shop.getString("shop_name"))
                .fluentPut("seo_shop_image", shop.getString("shop_logo")).fluentPut("seo_shop_discription", shop.getString("address")));
        JSONObject reply = ShopServer.ok(result);
        reply.put("rule_url", shop.getString("rule_url") == null ? "" : shop.getString("rule_url"));
        reply.put("evaluate_show", "1");
        return reply;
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
                    amount = amount.add(new BigDecimal(sku.getString("goods_price")).multiply(BigDecimal.valueOf(number)));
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
            if (!"0".equals(parent.getString("parent_id"))) {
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
}
