package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the mall backend's home, site, category and list paths (home template page, site
 * list and choice, categories, goods search, brands, shop street, articles, topics), answered by
 * {@link ShopServer} from the catalogue. Paths are the ones the app's ApiUrls constants name after
 * the base URL.
 */
class HomeRoutes {

    static final String URL_INDEX = "/site/index";
    static final String URL_SITE_LIST = "/site/site-list";
    static final String URL_SITE_SELECT = "/site/site-select";
    static final String CATEGORY_LIST = "/category/list";
    /** CATEGORY: the category tab of style "1", the category tree with the goods of one category. */
    static final String CATEGORY = "/category\\.html";
    /**
     * GOODS_LIST and GOODS_LIST_API; API_GOODS_LIST is the shop's list, and a takeout shop's menu
     * is its theme page (rule_url + ".html").
     */
    static final String GOODS_LIST = "/search\\.html|/shop/list\\.html|/theme/takeout/\\d+\\.html";
    static final String HOT_SEARCH = "/search/hot";
    /** API_TEMPLATE_DATA: a page of a goods list template (tpl_code m_goods_list) or of the near-shop one (m_near_shop). */
    static final String TEMPLATE_DATA = "/site/tpl-data";
    static final String BRAND_LIST_URL = "/brand\\.html";
    static final String API_SHOP_LIST = "/shop/street\\.html";
    static final String ARTICLE = "/article/(\\d+)(?:\\.html)?";
    /** TOPIC_URL + id */
    static final String TOPIC = "/topic/(\\d+)(?:\\.html)?";

    private final ShopData data;

    private HomeRoutes(ShopServer server) {
        this.data = server.data;
    }

    static void register(ShopServer server) {
        HomeRoutes routes = new HomeRoutes(server);
        server.route(URL_INDEX, false, routes::index);
        server.route(URL_SITE_LIST, false, routes::siteList);
        server.route(URL_SITE_SELECT, false, routes::selectSite);
        server.route(CATEGORY_LIST, false, call -> ShopServer.ok(new JSONObject().fluentPut("category", routes.children("0", 1, "items"))));
        server.route(CATEGORY, false, routes::category);
        server.route(GOODS_LIST, false, routes::goodsList);
        server.route(HOT_SEARCH, false, routes::hotWords);
        server.route(TEMPLATE_DATA, false, routes::templateGoods);
        server.route(BRAND_LIST_URL, false, routes::brands);
        server.route(API_SHOP_LIST, false, routes::shopStreet);
        server.route(ARTICLE, false, routes::article);
        server.route(TOPIC, false, routes::topic);
    }

    /**
     * The home page: the catalogue's templates, each one's data sent as a JSON string the way the
     * app reads it; a goods template lists the catalogue's goods.
     */
    private Object index(ShopServer.Call call) {
        JSONArray templates = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("home")) {
            JSONObject template = ((JSONObject) item).clone();
            JSONObject body = template.getJSONObject("data").clone();
            if (template.getString("temp_code").startsWith("m_goods_s")) {
                JSONArray goods = new JSONArray();
                for (Object g : data.catalogue.getJSONArray("goods")) {
                    goods.add(goodsItem((JSONObject) g));
                }
                body.put("goods_1", goods);
            }
            template.put("data", body.toJSONString());
            templates.add(template);
        }
        JSONObject result = new JSONObject(true);
        result.put("template", templates);
        result.put("shop_id", "");
        return ShopServer.ok(result);
    }

    /** A topic page: the home templates under the topic's name. */
    private Object topic(ShopServer.Call call) {
        JSONObject reply = (JSONObject) index(call);
        JSONObject topic = new JSONObject(true);
        topic.put("topic_id", call.group(1));
        topic.put("topic_name", "专题活动" + call.group(1));
        reply.getJSONObject("data").put("topic", topic);
        return reply;
    }

    /** The sites ordered by letter, and the one chosen (the app info's site_id). */
    private Object siteList(ShopServer.Call call) {
        JSONArray sites = data.catalogue.getJSONArray("sites");
        List<Object> list = new ArrayList<>(sites);
        list.sort(Comparator.comparing(site -> ((JSONObject) site).getString("letter")));
        JSONObject result = new JSONObject(true);
        result.put("current", data.find("sites", "site_id", data.catalogue.getJSONObject("app_info").getString("site_id")));
        result.put("list", list);
        return ShopServer.ok(result);
    }

    /** Chooses a site: later app info carries its id. */
    private Object selectSite(ShopServer.Call call) {
        JSONObject site = data.find("sites", "site_id", call.param("site_id"));
        if (site == null) {
            return ShopServer.fail(1, "站点不存在");
        }
        data.catalogue.getJSONObject("app_info").put("site_id", site.getString("site_id"));
        return ShopServer.ok(site, "已切换到" + site.getString("site_name"));
    }

    /** The categories below parentId (level one: "0"), each with its children under childKey. */
    private JSONArray children(String parentId, int level, String childKey) {
        JSONArray list = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("categories")) {
            JSONObject category = (JSONObject) item;
            if (parentId.equals(category.getString("parent_id"))) {
                JSONObject node = new JSONObject(true);
                node.put("cat_id", category.getString("cat_id"));
                node.put("cat_name", category.getString("cat_name"));
                node.put("cat_image", category.getString("cat_image"));
                node.put("cat_link", "");
                node.put("cat_level", level);
                node.put(childKey, children(category.getString("cat_id"), level + 1, childKey));
                list.add(node);
            }
        }
        return list;
    }

    /** A category id with the ids of all categories below it. */
    private List<String> withDescendants(String catId) {
        List<String> ids = new ArrayList<>();
        ids.add(catId);
        for (Object item : data.catalogue.getJSONArray("categories")) {
            JSONObject category = (JSONObject) item;
            if (catId.equals(category.getString("parent_id"))) {
                ids.addAll(withDescendants(category.getString("cat_id")));
            }
        }
        return ids;
    }

    /**
     * Goods matching keyword (name), goods_barcode, cat_id (with its sub-categories), brand_id, shop_id and the
     * price range, sorted by sort (sale_num, goods_price, or the catalogue order) and order
     * (ASC/DESC), one page of them.
     */
    private Object goodsList(ShopServer.Call call) {
        String keyword = call.param("keyword", "");
        String catId = call.param("cat_id", "");
        String brandId = call.param("brand_id", "");
        String shopId = call.param("shop_id", "");
        List<String> catIds = catId.isEmpty() || "0".equals(catId) ? null : withDescendants(catId);
        List<JSONObject> goods = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("goods")) {
            JSONObject g = (JSONObject) item;
            double price = g.getDoubleValue("goods_price");
            if (!keyword.isEmpty() && !g.getString("goods_name").contains(keyword)) continue;
            if (!call.param("goods_barcode", "").isEmpty() && !call.param("goods_barcode").equals(g.getString("goods_barcode"))) continue;
            if (catIds != null && !catIds.contains(g.getString("cat_id"))) continue;
            if (!brandId.isEmpty() && !brandId.equals(g.getString("brand_id"))) continue;
            if (!shopId.isEmpty() && !"0".equals(shopId) && !shopId.equals(g.getString("shop_id"))) continue;
            if (!call.param("price_min", "").isEmpty() && price < Double.parseDouble(call.param("price_min"))) continue;
            if (!call.param("price_max", "").isEmpty() && price > Double.parseDouble(call.param("price_max"))) continue;
            goods.add(goodsItem(g));
        }
        String sort = call.param("sort", "");
        if (sort.equals("sale_num") || sort.equals("goods_price")) {
            Comparator<JSONObject> by = Comparator.comparingDouble(g -> g.getDoubleValue(sort));
            goods.sort("DESC".equalsIgnoreCase(call.param("order", "")) ? by.reversed() : by);
        }
        JSONObject result = ShopServer.page(call, goods, "list");
        result.put("sort", sort);
        result.put("order", call.param("order", ""));
        result.put("category", new JSONArray());
        // A shop's (or a store's) list carries its cart style ("0" floating cart, "1" bottom cart bar).
        JSONObject owner = call.storeTag != null ? data.find("stores", "store_tag", call.storeTag) : data.find("shops", "shop_id", shopId);
        if (call.path.equals("/shop/list.html") && owner != null) {
            result.put("m_shop_list_style", ShopRoutes.listStyleOf(owner));
        }
        if (call.path.startsWith("/theme/takeout/")) {
            // A takeout shop's menu: the categories of its goods, and its offers (shown as tags).
            JSONObject cats = new JSONObject(true);
            for (JSONObject g : goods) {
                JSONObject cat = data.find("categories", "cat_id", data.find("goods", "goods_id", g.getString("goods_id")).getString("cat_id"));
                cats.put(cat.getString("cat_id"), cat);
            }
            result.put("category", new JSONArray(new ArrayList<>(cats.values())));
            result.put("cat_list", cats);
            result.put("shop_activity", data.find("shops", "shop_id", shopId).get("shop_activity"));
        }
        return ShopServer.ok(result);
    }

    /**
     * The category page of style "1": a page of the goods of cat_id as the goods list finds them,
     * each with the number of it in the cart of the session (cart_num), and the category tree
     * (children under chr_list).
     */
    private Object category(ShopServer.Call call) {
        JSONObject reply = (JSONObject) goodsList(call);
        JSONObject result = reply.getJSONObject("data");
        for (Object item : result.getJSONArray("list")) {
            JSONObject goods = (JSONObject) item;
            int number = 0;
            for (Object line : call.userId == null ? new JSONArray() : data.cart) {
                if (goods.getString("goods_id").equals(((JSONObject) line).getString("goods_id"))) {
                    number += ((JSONObject) line).getIntValue("goods_number");
                }
            }
            goods.put("cart_num", number);
        }
        result.put("category", children("0", 1, "chr_list"));
        return reply;
    }

    /**
     * A page of a goods list template: the goods it names (goods_ids), or with none named the
     * goods of the store the path is under (all goods outside a store); the near-shop template's
     * page lists shops.
     */
    private Object templateGoods(ShopServer.Call call) {
        if ("m_near_shop".equals(call.param("tpl_code", ""))) {
            return nearShops(call);
        }
        List<String> ids = call.param("goods_ids", "").isEmpty() ? null : Arrays.asList(call.param("goods_ids").split(","));
        JSONObject store = call.storeTag == null ? null : data.find("stores", "store_tag", call.storeTag);
        List<JSONObject> goods = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("goods")) {
            JSONObject g = (JSONObject) item;
            if (ids != null ? ids.contains(g.getString("goods_id")) : store == null || store.getString("shop_id").equals(g.getString("shop_id"))) {
                goods.add(goodsItem(g));
            }
        }
        return ShopServer.ok(ShopServer.page(call, goods, "list"));
    }

    /** A goods entry of a list, with the fields list rows show. */
    static JSONObject goodsItem(JSONObject g) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_price", "market_price",
                "goods_image", "goods_number", "sale_num", "shop_id"}) {
            item.put(key, g.get(key));
        }
        item.put("goods_price_format", "¥" + g.getString("goods_price"));
        // Whether it can be bought: not when out of stock.
        JSONObject buyEnable = new JSONObject(true);
        boolean inStock = g.getIntValue("goods_number") > 0;
        buyEnable.put("code", inStock ? "1" : "0");
        buyEnable.put("button_content", inStock ? "" : "已售罄");
        item.put("buy_enable", buyEnable);
        return item;
    }

    /** The hot words (the first is the search box's default keyword). */
    private Object hotWords(ShopServer.Call call) {
        JSONArray words = new JSONArray();
        for (Object word : data.catalogue.getJSONArray("hot_words")) {
            words.add(new JSONObject().fluentPut("keyword", word));
        }
        JSONObject result = new JSONObject(true);
        result.put("hot_words", words);
        result.put("default_keyword", words.isEmpty() ? "" : words.getJSONObject(0).getString("keyword"));
        return ShopServer.ok(result);
    }

    /** The brands by category, with the catalogue's categories of level one. */
    private Object brands(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        JSONArray cats = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("categories")) {
            JSONObject category = (JSONObject) item;
            if ("0".equals(category.getString("parent_id"))) {
                JSONObject cat = new JSONObject(true);
                cat.put("cat_id", category.getString("cat_id"));
                cat.put("cat_name", category.getString("cat_name"));
                JSONArray brands = new JSONArray();
                for (Object b : data.catalogue.getJSONArray("brands")) {
                    if (category.getString("cat_id").equals(((JSONObject) b).getString("cat_id"))) {
                        brands.add(b);
                    }
                }
                cat.put("brand_list", brands);
                cats.add(cat);
            }
        }
        result.put("cat_list", cats);
        return ShopServer.ok(result);
    }

    /**
     * Shops whose name holds keyword, of the class cls_id, with their distance in km from lat/lng
     * when the request gives them (then within distance km, nearest first unless sort is
     * sale_num), one page of them; the shop classes go along for the filter popup.
     */
    private Object shopStreet(ShopServer.Call call) {
        String keyword = call.param("keyword", call.param("name", ""));
        String clsId = call.param("cls_id", "");
        boolean located = !call.param("lat", "").isEmpty() && !call.param("lng", "").isEmpty();
        List<JSONObject> shops = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("shops")) {
            JSONObject shop = (JSONObject) item;
            if (!keyword.isEmpty() && !shop.getString("shop_name").contains(keyword)) continue;
            if (!clsId.isEmpty() && !"0".equals(clsId) && !clsId.equals(shop.getString("cls_id"))) continue;
            JSONObject row = shopRow(shop, call);
            if (located && !call.param("distance", "").isEmpty() && row.getDoubleValue("distance") > Double.parseDouble(call.param("distance"))) continue;
            shops.add(row);
        }
        if ("sale_num".equals(call.param("sort", ""))) {
            shops.sort(Comparator.comparingInt((JSONObject s) -> s.getIntValue("sale_num")).reversed());
        } else if (located) {
            shops.sort(Comparator.comparingDouble(s -> s.getDoubleValue("distance")));
        }
        JSONObject result = ShopServer.page(call, shops, "list");
        result.put("cls_list", data.catalogue.get("shop_classes"));
        return ShopServer.ok(result);
    }

    /** A shop as the shop street's rows show it, with its distance in km from lat/lng when the request gives them. */
    private static JSONObject shopRow(JSONObject shop, ShopServer.Call call) {
        JSONObject row = new JSONObject(true);
        row.put("shop_id", shop.getString("shop_id"));
        row.put("shop_name", shop.getString("shop_name"));
        row.put("shop_logo", shop.getString("shop_logo"));
        row.put("address", shop.getString("address"));
        row.put("shop_lat", shop.getString("lat"));
        row.put("shop_lng", shop.getString("lng"));
        row.put("sale_num", shop.getIntValue("sale_num"));
        if (!call.param("lat", "").isEmpty() && !call.param("lng", "").isEmpty()) {
            double lat = Double.parseDouble(call.param("lat"));
            double dLat = shop.getDoubleValue("lat") - lat;
            double dLng = (shop.getDoubleValue("lng") - Double.parseDouble(call.param("lng"))) * Math.cos(Math.toRadians(lat));
            row.put("distance", Math.round(Math.sqrt(dLat * dLat + dLng * dLng) * 111.2 * 100) / 100.0);
        }
        return row;
    }

    /**
     * A page of the near-shop template (tpl_code m_near_shop): the shops it names (shop_ids) as
     * the shop street's rows, nearest first when the request gives lat/lng, each with its seller
     * (user_id, without which the row shows as a shop in preparation), whether it is open and its
     * opening hours, its offers, and the score and start price the shop page and the cart give.
     */
    private Object nearShops(ShopServer.Call call) {
        List<String> ids = Arrays.asList(call.param("shop_ids", "").split(","));
        List<JSONObject> shops = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("shops")) {
            JSONObject shop = (JSONObject) item;
            if (!ids.contains(shop.getString("shop_id"))) continue;
            JSONObject row = shopRow(shop, call);
            JSONObject seller = data.find("sellers", "shop_id", shop.getString("shop_id"));
            row.put("user_id", seller == null ? "0" : seller.getString("user_id"));
            row.put("shop_image", shop.getString("shop_logo"));
            row.put("is_open", "1".equals(shop.getString("is_open")));
            row.put("open_time", shop.getString("opening_time"));
            row.put("shop_activity", shop.get("shop_activity") == null ? new JSONArray() : shop.get("shop_activity"));
            row.put("score", data.descScore(shop.getString("shop_id")));
            row.put("start_price", "0");
            shops.add(row);
        }
        if (!call.param("lat", "").isEmpty() && !call.param("lng", "").isEmpty()) {
            shops.sort(Comparator.comparingDouble(s -> s.getDoubleValue("distance")));
        }
        return ShopServer.ok(ShopServer.page(call, shops, "list"));
    }

    /** An article as the page the app's web view shows. */
    private Object article(ShopServer.Call call) {
        JSONObject article = data.find("articles", "article_id", call.group(1));
        if (article == null) {
            return ShopServer.fail(404, "文章不存在");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + article.getString("title") + "</title></head><body><h3>"
                + article.getString("title") + "</h3>" + article.getString("content") + "</body></html>";
    }
}
