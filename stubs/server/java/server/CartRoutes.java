package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the mall backend's cart paths (list, add, select, change the number, edit the
 * number by typing, delete, collect, clear invalid goods, go to checkout), answered by
 * {@link ShopServer} from the catalogue and the cart in {@link ShopData}. A cart line is
 * {cart_id, goods_id, sku_id, shop_id, goods_number, select}; a line is invalid while its sku has
 * no stock. Every change answers the whole cart, the way the list does.
 */
class CartRoutes {

    static final String API_CART_LIST = "/cart\\.html";
    static final String API_CART_ADD = "/cart/add";
    static final String API_CART_SELECT = "/cart/select";
    static final String CART_CHANGE = "/cart/change";
    /** CART_EDIT_URL, CART_EDIT_SKU_URL and CART_EDIT_RECORD_URL (a reach-buy line): a line's new number. */
    static final String CART_EDIT = "/cart/edit(-sku|-record)?";
    static final String API_CART_DELETE = "/cart/delete";
    /** URL_CART_REMOVE: number (one) of goods_id off its ordinary cart line (the half-price − button). */
    static final String URL_CART_REMOVE = "/cart/remove";
    static final String API_CART_COLLECT = "/cart/collect";
    static final String API_CART_CLEAR_INVALID = "/cart/clear-invalid";
    static final String API_GO_CHECKOUT = "/cart/go-checkout";
    /** BINDING_CART: a store terminal's code (parent_id) takes over the shop's scanned goods. */
    static final String BINDING_CART = "/cart/binding";
    /** API_FIXED_PRICE_ADD_TO_CART: the fixed-price detail's picks (goods_ids[]) into the cart. */
    static final String FIXED_PRICE_ADD_TO_CART = "/activity/fixed-price/add-to-cart";

    private final ShopData data;
    private int nextCartId = 1;

    private CartRoutes(ShopServer server) {
        this.data = server.data;
    }

    static CartRoutes register(ShopServer server) {
        CartRoutes routes = new CartRoutes(server);
        // goods_count also at the top: the shop pages read it to choose the free-buy cart or the scanner.
        server.route(API_CART_LIST, true, call -> {
            JSONObject reply = ShopServer.ok(routes.cartIndex(call));
            reply.put("goods_count", ((JSONObject) reply.getJSONObject("data").get("cart")).getIntValue("goods_count"));
            return reply;
        });
        server.route(API_CART_ADD, true, routes::add);
        server.route(FIXED_PRICE_ADD_TO_CART, true, routes::addFixedPrice);
        server.route(API_CART_SELECT, true, routes::select);
        server.route(CART_CHANGE, true, routes::change);
        server.route(CART_EDIT, true, routes::edit);
        server.route(API_CART_DELETE, true, call -> routes.remove(call, false));
        server.route(URL_CART_REMOVE, true, routes::removeNumber);
        server.route(API_CART_COLLECT, true, call -> routes.remove(call, true));
        server.route(API_CART_CLEAR_INVALID, true, routes::clearInvalid);
        server.route(API_GO_CHECKOUT, true, routes::goCheckout);
        server.route(BINDING_CART, true, routes::bindCart);
        return routes;
    }

    /** The cart page's data: the cart grouped by shop (only shop_id's shop when given). */
    JSONObject cartIndex(ShopServer.Call call) {
        String shopId = call.param("shop_id", "");
        JSONArray shopList = new JSONArray();
        int count = 0;
        int invalid = 0;
        int selectNumber = 0;
        BigDecimal amount = BigDecimal.ZERO;
        for (Object item : data.catalogue.getJSONArray("shops")) {
            JSONObject shop = (JSONObject) item;
            if (!shopId.isEmpty() && !shopId.equals(shop.getString("shop_id"))) {
                continue;
            }
            JSONArray goodsList = new JSONArray();
            boolean allSelected = true;
            for (Object o : data.cart) {
                JSONObject line = (JSONObject) o;
                if (!shop.getString("shop_id").equals(line.getString("shop_id")) || !inScope(call, line)) {
                    continue;
                }
                JSONObject goods = goodsOf(line);
                goodsList.add(goods);
                count += line.getIntValue("goods_number");
                if (!goods.getBooleanValue("goods_status")) {
                    invalid++;
                } else if (line.getBooleanValue("select")) {
                    selectNumber += line.getIntValue("goods_number");
                    amount = amount.add(amountOf(goods));
                } else {
                    allSelected = false;
                }
            }
            if (goodsList.isEmpty()) {
                continue;
            }
            JSONObject shopInfo = new JSONObject(true);
            shopInfo.put("shop_id", shop.getString("shop_id"));
            shopInfo.put("shop_name", shop.getString("shop_name"));
            shopInfo.put("shop_type", shop.getString("shop_type"));
            shopInfo.put("is_opening", shop.getString("is_open"));
            shopInfo.put("order_enable", true);
            shopInfo.put("start_price", "0");
            JSONObject shopModel = new JSONObject(true);
            shopModel.put("shop_info", shopInfo);
            shopModel.put("goods_list", goodsList);
            shopModel.put("select", allSelected);
            shopList.add(shopModel);
        }
        JSONObject cart = new JSONObject(true);
        cart.put("shop_list", shopList);
        cart.put("goods_count", count);
        cart.put("invalid_count", invalid);
        cart.put("select_goods_number", String.valueOf(selectNumber));
        cart.put("select_goods_amount", price(amount));
        cart.put("select_goods_amount_format", "¥" + price(amount));
        JSONObject result = new JSONObject(true);
        result.put("cart", cart);
        result.put("unpayed_count", "0");
        String rcId = recordOf(call);
        if (!rcId.isEmpty()) {
            JSONObject record = new JSONObject(true);
            record.put("rc_id", rcId);
            result.put("rc_model", record);
        }
        return result;
    }

    /** Adds goods_id/sku_id (number, default 1) to the cart, or more of it to its line. */
    private Object add(ShopServer.Call call) {
        if ("package".equals(call.param("act_type"))) {
            return addPackage(data, call, false);
        }
        JSONObject goods = data.find("goods", "goods_id", call.param("goods_id"));
        if (goods == null) {
            return ShopServer.fail(1, "商品不存在");
        }
        String skuId = call.param("sku_id", goods.getString("sku_id"));
        JSONObject sku = skuOf(goods, skuId);
        if (sku == null) {
            return ShopServer.fail(98, "请选择规格");
        }
        int number = Integer.parseInt(call.param("number", "1"));
        String rcId = "1".equals(call.param("reachbuy")) ? goods.getString("shop_id") : call.param("rc_id", "");
        JSONObject line = lineOfSku(skuId, rcId);
        int total = number + (line == null ? 0 : line.getIntValue("goods_number"));
        if (total > sku.getIntValue("goods_number")) {
            return ShopServer.fail(94, "库存不足");
        }
        if (line == null) {
            line = new JSONObject(true);
            line.put("cart_id", String.valueOf(nextCartId++));
            line.put("goods_id", goods.getString("goods_id"));
            line.put("sku_id", skuId);
            line.put("shop_id", goods.getString("shop_id"));
            line.put("rc_id", rcId);
            line.put("select", true);
            data.cart.add(line);
        }
        line.put("goods_number", total);
        return ShopServer.ok(cartCount(), "加入购物车成功");
    }

    /**
     * Adds one of each pick of goods_ids[] ("goodsId-skuId[-propVids]", comma separated) as
     * {@link #add} does; the first refusal answers for all.
     */
    private Object addFixedPrice(ShopServer.Call call) {
        Object reply = ShopServer.fail(1, "请选择商品");
        for (String picked : call.param("goods_ids[]", "").split(",")) {
            String[] ids = picked.trim().split("-");
            if (ids.length < 2) {
                continue;
            }
            ShopServer.Call one = new ShopServer.Call();
            one.userId = call.userId;
            one.put("goods_id", ids[0]);
            one.put("sku_id", ids[1]);
            reply = add(one);
            if (((JSONObject) reply).getIntValue("code") != 0) {
                return reply;
            }
        }
        return reply;
    }

    /**
     * A package (act_type=package, act_id: one of the catalogue's packages) into the cart: number
     * of each of its goods at the skus sku_ids[], on lines of their own (package_id), which
     * goodsOf prices at the package; buy now selects those lines alone, with number each.
     */
    static Object addPackage(ShopData data, ShopServer.Call call, boolean buyNow) {
        JSONObject pack = data.find("packages", "act_id", call.param("act_id"));
        if (pack == null) {
            return ShopServer.fail(1, "套餐不存在");
        }
        int number = Integer.parseInt(call.param("number", "1"));
        // Every goods of the package must be there and in stock before any line changes.
        for (Object o : pack.getJSONArray("goods")) {
            JSONObject entry = (JSONObject) o;
            if (!call.values("sku_ids[]").contains(entry.getString("sku_id"))) {
                return ShopServer.fail(1, "请选择商品规格！");
            }
            JSONObject line = packageLine(data, pack, entry.getString("sku_id"));
            int total = number + (buyNow || line == null ? 0 : line.getIntValue("goods_number"));
            if (total > skuOf(data.find("goods", "goods_id", entry.getString("goods_id")), entry.getString("sku_id")).getIntValue("goods_number")) {
                return ShopServer.fail(94, "库存不足");
            }
        }
        if (buyNow) {
            for (Object o : data.cart) {
                ((JSONObject) o).put("select", false);
            }
        }
        for (Object o : pack.getJSONArray("goods")) {
            JSONObject entry = (JSONObject) o;
            JSONObject line = packageLine(data, pack, entry.getString("sku_id"));
            if (line == null) {
                line = new JSONObject(true);
                line.put("cart_id", "p" + pack.getString("act_id") + "-" + entry.getString("sku_id"));
                line.put("goods_id", entry.getString("goods_id"));
                line.put("sku_id", entry.getString("sku_id"));
                line.put("shop_id", pack.getString("shop_id"));
                line.put("rc_id", "");
                line.put("package_id", pack.getString("act_id"));
                line.put("goods_number", 0);
                line.put("select", true);
                data.cart.add(line);
            }
            line.put("goods_number", number + (buyNow ? 0 : line.getIntValue("goods_number")));
            if (buyNow) {
                line.put("select", true);
            }
        }
        return ShopServer.ok("", buyNow ? "" : "加入购物车成功");
    }

    private static JSONObject packageLine(ShopData data, JSONObject pack, String skuId) {
        for (Object o : data.cart) {
            if (pack.getString("act_id").equals(((JSONObject) o).getString("package_id")) && skuId.equals(((JSONObject) o).getString("sku_id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Selects (select=1) or unselects the lines cart_ids (comma separated). */
    private Object select(ShopServer.Call call) {
        boolean select = "1".equals(call.param("select"));
        for (JSONObject line : lines(call.param("cart_ids", ""))) {
            line.put("select", select);
        }
        return ShopServer.ok(cartIndex(call));
    }

    /** Sets a line's number (at least 1, at most the stock). */
    private Object change(ShopServer.Call call) {
        JSONObject line = lineOf(call.param("cart_id"));
        if (line == null) {
            return ShopServer.fail(1, "购物车中没有该商品");
        }
        Object error = setNumber(line, call.param("number", ""));
        return error != null ? error : ShopServer.ok(cartIndex(call));
    }

    /**
     * The number typed for cart_id (or for sku_id's line): answers the new number and the cart's
     * count, as AddToCartModel reads them.
     */
    private Object edit(ShopServer.Call call) {
        JSONObject line = call.param("cart_id") != null ? lineOf(call.param("cart_id")) : lineOfSku(call.param("sku_id"), call.param("rc_id", ""));
        if (line == null) {
            return ShopServer.fail(1, "购物车中没有该商品");
        }
        Object error = setNumber(line, call.param("number", ""));
        if (error != null) {
            return error;
        }
        JSONObject result = new JSONObject(true);
        result.put("number", line.getString("goods_number"));
        JSONObject reply = ShopServer.ok(result);
        JSONObject params = new JSONObject(true);
        params.put("count", String.valueOf(cartCount().getIntValue("count")));
        reply.put("params", params);
        return reply;
    }

    private Object setNumber(JSONObject line, String text) {
        int number;
        try {
            number = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return ShopServer.fail(1, "请输入正确的数量");
        }
        if (number < 1) {
            return ShopServer.fail(1, "购买数量不能小于1");
        }
        JSONObject sku = skuOf(data.find("goods", "goods_id", line.getString("goods_id")), line.getString("sku_id"));
        if (number > sku.getIntValue("goods_number")) {
            return ShopServer.fail(1, "最多只能购买" + sku.getIntValue("goods_number") + "件");
        }
        line.put("goods_number", number);
        return null;
    }

    /** Deletes the lines cart_ids; collecting also puts their goods in the user's collection. */
    private Object remove(ShopServer.Call call, boolean collect) {
        for (JSONObject line : lines(call.param("cart_ids", ""))) {
            if (collect && !data.collectedGoods.contains(line.getString("goods_id"))) {
                data.collectedGoods.add(line.getString("goods_id"));
            }
            data.cart.remove(line);
        }
        return ShopServer.ok(cartIndex(call), collect ? "已移入收藏" : "删除成功");
    }

    /** Takes number of goods_id off its ordinary cart line; the line goes when none is left. */
    private Object removeNumber(ShopServer.Call call) {
        for (Object o : data.cart) {
            JSONObject line = (JSONObject) o;
            if (line.getString("goods_id").equals(call.param("goods_id")) && Objects.toString(line.getString("rc_id"), "").isEmpty()) {
                int left = line.getIntValue("goods_number") - Integer.parseInt(call.param("number", "1"));
                if (left > 0) {
                    line.put("goods_number", left);
                } else {
                    data.cart.remove(line);
                }
                return ShopServer.ok(cartCount(), "");
            }
        }
        return ShopServer.fail(1, "购物车中没有该商品");
    }

    private Object clearInvalid(ShopServer.Call call) {
        data.cart.removeIf(o -> !goodsOf((JSONObject) o).getBooleanValue("goods_status"));
        return ShopServer.ok(cartIndex(call), "已清空失效商品");
    }

    /**
     * Binds the shop's free-buy cart to the terminal parent_id: the shop must exist and the cart
     * hold its goods; then the app goes on to checkout.
     */
    private Object bindCart(ShopServer.Call call) {
        if (data.find("shops", "shop_id", call.param("shop_id")) == null || call.param("parent_id", "").isEmpty()) {
            return ShopServer.fail(1, "二维码已失效");
        }
        if (selectedLines(call).isEmpty()) {
            return ShopServer.fail(1, "购物车中还没有本店的商品");
        }
        return ShopServer.ok("", "绑定成功");
    }

    /**
     * Checkout needs at least one selected valid line; restricted goods (purchase_validate "1")
     * ask for the phone check first (code 92) until the user passed it.
     */
    private Object goCheckout(ShopServer.Call call) {
        if (selectedLines(call).isEmpty()) {
            return ShopServer.fail(1, "请选择要结算的商品");
        }
        for (Object line : selectedLines(call)) {
            if ("1".equals(data.find("goods", "goods_id", ((JSONObject) line).getString("goods_id")).getString("purchase_validate")) && !data.purchaseValidated.contains(call.userId)) {
                return ShopServer.fail(92, "购买该商品需先验证手机号");
            }
        }
        return ShopServer.ok("");
    }

    /** The selected lines whose goods can be bought (of shop_id / rc_id when the call gives them). */
    JSONArray selectedLines(ShopServer.Call call) {
        JSONArray selected = new JSONArray();
        for (Object o : data.cart) {
            JSONObject line = (JSONObject) o;
            if (inScope(call, line) && line.getBooleanValue("select") && goodsOf(line).getBooleanValue("goods_status")) {
                selected.add(line);
            }
        }
        return selected;
    }

    /** Whether the line belongs to the call's shop_id and rc_id (a reach-buy record), when given. */
    static boolean inScope(ShopServer.Call call, JSONObject line) {
        String shopId = call.param("shop_id", "");
        return (shopId.isEmpty() || shopId.equals(line.getString("shop_id")))
                && recordOf(call).equals(Objects.toString(line.getString("rc_id"), ""));
    }

    /**
     * The reach-buy record of the call: rc_id, or with reachbuy=1 the shop's record (its shop
     * id); "" for the ordinary cart, which holds no reach-buy lines.
     */
    static String recordOf(ShopServer.Call call) {
        if ("1".equals(call.param("reachbuy"))) {
            return call.param("shop_id", "");
        }
        return call.param("rc_id", "");
    }

    /** A cart line with its goods' name, price, specs and status, as the cart list shows it. */
    JSONObject goodsOf(JSONObject line) {
        JSONObject goods = data.find("goods", "goods_id", line.getString("goods_id"));
        JSONObject sku = skuOf(goods, line.getString("sku_id"));
        JSONArray specNames = new JSONArray();
        List<String> vids = Arrays.asList(sku.getString("spec_vids").split("\\|"));
        for (Object spec : goods.getJSONArray("spec_list")) {
            for (Object value : ((JSONObject) spec).getJSONArray("attr_values")) {
                if (vids.contains(((JSONObject) value).getString("attr_vid"))) {
                    specNames.add(((JSONObject) spec).getString("attr_name") + "：" + ((JSONObject) value).getString("attr_value"));
                }
            }
        }
        JSONObject item = new JSONObject(true);
        item.put("cart_id", line.getString("cart_id"));
        item.put("goods_id", goods.getString("goods_id"));
        item.put("sku_id", sku.getString("sku_id"));
        item.put("goods_name", goods.getString("goods_name"));
        item.put("goods_image", goods.getString("goods_image"));
        item.put("sku_image", goods.getString("goods_image"));
        item.put("goods_number", line.getString("goods_number"));
        // A bargain bought now (quick buy with bar_id) keeps its bargained price on its line.
        String price = line.getString("goods_price") != null ? line.getString("goods_price") : sku.getString("goods_price");
        item.put("goods_price", price);
        item.put("goods_price_format", "¥" + price);
        item.put("spec_names", specNames);
        item.put("goods_type", 0);
        item.put("goods_mode", 0);
        item.put("goods_moq", 1);
        item.put("goods_status", sku.getIntValue("goods_number") > 0);
        item.put("select", line.getBooleanValue("select"));
        // A virtual goods (buy_type "7") carries the buyer information its checkout collects (ext_info.user_information).
        item.put("buy_type", goods.getString("buy_type"));
        item.put("ext_info", goods.getJSONObject("ext_info"));
        // Goods in one of the catalogue's half-price activities (its shop's goods) carry it: the
        // cart tags the line with its act_sub_label (act_type 24, the same goods' second one).
        for (Object o : data.catalogue.getJSONArray("activities")) {
            JSONObject act = (JSONObject) o;
            if ("half-price".equals(act.getString("act_type")) && goods.getString("shop_id").equals(act.getString("shop_id"))) {
                item.put("activity", new JSONObject(true).fluentPut("act_id", act.getString("act_id")).fluentPut("act_type", 24)
                        .fluentPut("act_sub_label", act.getString("act_sub_label")));
            }
        }
        // A package's goods (package_id) carry the package instead (act_type 10, the app's 搭配套餐)
        // with their part of its price (act_price), which amountOf charges.
        if (line.getString("package_id") != null) {
            JSONObject pack = data.find("packages", "act_id", line.getString("package_id"));
            item.put("activity", new JSONObject(true).fluentPut("act_id", pack.getString("act_id")).fluentPut("act_type", 10)
                    .fluentPut("act_price", price(PromotionRoutes.packagePrice(data, pack, sku.getString("sku_id")))));
        }
        return item;
    }

    /**
     * A goods line's amount: price × number, where a line in a half-price activity (act_type 24)
     * has the second of each pair at half price, and a package's goods (act_type 10) cost their
     * part of the package price. The cart, the checkout and the orders take it from here.
     */
    static BigDecimal amountOf(JSONObject goods) {
        JSONObject act = goods.getJSONObject("activity");
        if (act != null && act.getIntValue("act_type") == 10) {
            return amountOf(new BigDecimal(act.getString("act_price")), goods.getIntValue("goods_number"), false);
        }
        return amountOf(new BigDecimal(goods.getString("goods_price")), goods.getIntValue("goods_number"), act != null && act.getIntValue("act_type") == 24);
    }

    /** number at price, with the second of each pair at half price when halfPrice. */
    static BigDecimal amountOf(BigDecimal price, int number, boolean halfPrice) {
        int halves = halfPrice ? number / 2 : 0;
        return price.multiply(new BigDecimal(number)).subtract(price.multiply(new BigDecimal(halves)).divide(new BigDecimal(2))).setScale(2, RoundingMode.HALF_UP);
    }

    private JSONObject cartCount() {
        int count = 0;
        for (Object o : data.cart) {
            count += ((JSONObject) o).getIntValue("goods_number");
        }
        JSONObject result = new JSONObject(true);
        result.put("count", count);
        result.put("cart_count", count);
        return result;
    }

    private static JSONObject skuOf(JSONObject goods, String skuId) {
        for (Object sku : goods.getJSONObject("sku_list").values()) {
            if (((JSONObject) sku).getString("sku_id").equals(skuId)) {
                return (JSONObject) sku;
            }
        }
        return null;
    }

    private JSONObject lineOf(String cartId) {
        for (Object o : data.cart) {
            if (((JSONObject) o).getString("cart_id").equals(cartId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject lineOfSku(String skuId, String rcId) {
        for (Object o : data.cart) {
            if (((JSONObject) o).getString("sku_id").equals(skuId) && rcId.equals(Objects.toString(((JSONObject) o).getString("rc_id"), ""))
                    && ((JSONObject) o).getString("package_id") == null) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private List<JSONObject> lines(String cartIds) {
        List<JSONObject> lines = new ArrayList<>();
        for (String cartId : cartIds.split(",")) {
            JSONObject line = lineOf(cartId);
            if (line != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    static String price(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
