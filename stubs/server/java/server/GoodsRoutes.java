package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the mall backend's goods paths (goods page by goods or sku id, goods-library item,
 * description, reviews, collect toggle, buy now, pickup points, share poster, the phone check
 * before restricted goods), answered by {@link ShopServer}
 * from the catalogue's goods, shops, comments and pickups and the collections and cart in
 * {@link ShopData}.
 */
class GoodsRoutes {

    /** The goods page: /goods/&lt;goods_id&gt; or /goods-&lt;sku_id&gt; (GOODS, GOODS_SKU), the library item /lib-goods-&lt;id&gt;. */
    static final String GOODS_BY_ID = "/goods/(\\d+)(?:\\.html)?|/lib-goods-(\\d+)(?:\\.html)?";
    static final String GOODS_BY_SKU = "/goods-(\\d+)(?:\\.html)?";
    static final String GOODS_DESC_URL = "/goods/desc";
    static final String GOODS_COMMENT_LIST = "/goods/comment-list";
    static final String GOODS_COLLECT = "/user/collect/toggle";
    static final String API_QUICK_BUY = "/cart/quick-buy";
    /** GoodsPickupListFragment: /pickup/&lt;shop_id&gt;. */
    static final String PICKUP_LIST = "/pickup/(\\d+)";
    /** GoodsShareFragment's poster: /goods/goods-share with goods_id and sku_id. */
    static final String GOODS_SHARE = "/goods/goods-share";
    /** Image files under the image host (image_url): goods pictures, the startup ad, share images. */
    static final String IMAGE_FILE = "/(?:images|media)/.+\\.(?:png|jpe?g|gif)";
    /** PURCHASE_VALIDATE: a GET asks whose mobile to verify, a POST checks the SMS code sent to it. */
    static final String PURCHASE_VALIDATE = "/goods/purchase-validate";
    /** USER_COMMENT_LIST: the session user's reviews by rank. */
    static final String USER_COMMENT_LIST = "/user/evaluate/list";
    /** GOODS_BONUS_LIST: the coupons a goods page offers (its shop's and the mall's). */
    static final String GOODS_BONUS_LIST = "/goods/bonus-list";

    private final ShopData data;

    private GoodsRoutes(ShopServer server) {
        this.data = server.data;
    }

    static void register(ShopServer server) {
        GoodsRoutes routes = new GoodsRoutes(server);
        server.route(GOODS_BY_ID, false, call -> routes.goodsPage(call, routes.data.find("goods", "goods_id",
                call.group(1) != null ? call.group(1) : call.group(2)), null));
        server.route(GOODS_BY_SKU, false, call -> routes.goodsPage(call, routes.goodsOfSku(call.group(1)), call.group(1)));
        server.route(GOODS_DESC_URL, false, routes::desc);
        server.route(GOODS_COMMENT_LIST, false, routes::comments);
        server.route(GOODS_COLLECT, true, routes::collect);
        server.route(API_QUICK_BUY, true, routes::quickBuy);
        server.route(PICKUP_LIST, false, routes::pickups);
        server.route(GOODS_SHARE, false, routes::share);
        server.route(IMAGE_FILE, false, routes::imageFile);
        server.route(PURCHASE_VALIDATE, true, routes::purchaseValidate);
        server.route(USER_COMMENT_LIST, true, routes::userComments);
        server.route(GOODS_BONUS_LIST, false, call -> ShopServer.ok(new JSONObject().fluentPut("list", routes.bonusList(call, call.param("shop_id", "")))));
    }

    JSONObject goodsOfSku(String skuId) {
        for (Object item : data.catalogue.getJSONArray("goods")) {
            if (skuOf((JSONObject) item, skuId) != null) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    static JSONObject skuOf(JSONObject goods, String skuId) {
        for (Object sku : goods.getJSONObject("sku_list").values()) {
            if (((JSONObject) sku).getString("sku_id").equals(skuId)) {
                return (JSONObject) sku;
            }
        }
        return null;
    }

    private static String price(String value) {
        return "¥" + value;
    }

    /** The goods page of a goods item at one of its skus (its default sku without one). */
    private Object goodsPage(ShopServer.Call call, JSONObject goods, String skuId) {
        if (goods == null) {
            return ShopServer.fail(1, "商品不存在或已下架");
        }
        JSONObject sku = skuOf(goods, skuId == null ? goods.getString("sku_id") : skuId);
        String image = goods.getString("goods_image");
        if (call.userId != null) {
            // The signed-in user's browsing history: the goods and its price when looked at, newest first.
            data.history.removeIf(item -> ((JSONObject) item).getString("goods_id").equals(goods.getString("goods_id")));
            data.history.add(0, new JSONObject().fluentPut("goods_id", goods.getString("goods_id"))
                    .fluentPut("look_time", System.currentTimeMillis()).fluentPut("history_price", goods.getString("goods_price")));
        }

        JSONObject skuList = new JSONObject(true);
        for (Map.Entry<String, Object> entry : goods.getJSONObject("sku_list").entrySet()) {
            JSONObject item = ((JSONObject) entry.getValue()).clone();
            item.put("goods_price_format", price(item.getString("goods_price")));
            item.put("sku_image", image);
            skuList.put(entry.getKey(), item);
        }

        JSONObject goodsInfo = new JSONObject(true);
        for (String key : new String[]{"goods_id", "goods_name", "shop_id", "sale_num", "spec_list"}) {
            goodsInfo.put(key, goods.get(key));
        }
        goodsInfo.put("goods_subname", goods.getString("goods_subname"));
        goodsInfo.put("unit_name", "件");
        goodsInfo.put("pickup_enable", pickupsOf(goods.getString("shop_id")).isEmpty() ? "0" : "1");
        goodsInfo.put("is_collect", call.userId != null && data.collectedGoods.contains(goods.getString("goods_id")));
        goodsInfo.put("sku_list", skuList);
        goodsInfo.put("prop_list", new JSONArray());

        JSONObject skuInfo = new JSONObject(true);
        skuInfo.put("sku_id", sku.getString("sku_id"));
        skuInfo.put("goods_number", sku.getString("goods_number"));
        skuInfo.put("goods_price_format", price(sku.getString("goods_price")));
        skuInfo.put("market_price_format", price(goods.getString("market_price")));
        skuInfo.put("sku_image", image);
        JSONArray images = new JSONArray();
        if (image != null && !image.isEmpty()) {
            images.add(new JSONArray().fluentAdd(image).fluentAdd(image));
        }
        skuInfo.put("sku_images", images);
        skuInfo.put("spec_attr_value", specText(goods, sku));

        List<JSONObject> comments = commentsOf(goods.getString("goods_id"), "0");
        JSONObject result = new JSONObject(true);
        result.put("goods", goodsInfo);
        result.put("sku", skuInfo);
        result.put("shop_info", new JSONObject().fluentPut("shop", shopCard(goods.getString("shop_id"))));
        result.put("comment_count", String.valueOf(comments.size()));
        result.put("comment", comments.isEmpty() ? null : comments.get(0));
        result.put("bonus_list", bonusList(call, goods.getString("shop_id")));
        result.put("contract_list", contractsOf(goods.getString("shop_id")));
        // The packages (优惠套餐) that hold the goods.
        result.put("goods_mix", PromotionRoutes.packagesOf(data, goods.getString("goods_id")));
        return ShopServer.ok(result);
    }

    /** The service descriptions (contracts) the goods' shop has open, in their sort order. */
    private List<JSONObject> contractsOf(String shopId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("contracts")) {
            JSONObject contract = (JSONObject) item;
            if (shopId.equals(contract.getString("shop_id")) && "1".equals(contract.getString("is_open"))) {
                list.add(contract);
            }
        }
        list.sort((a, b) -> a.getIntValue("contract_sort") - b.getIntValue("contract_sort"));
        return list;
    }

    /** The spec values of a sku, e.g. "白色 M". */
    static String specText(JSONObject goods, JSONObject sku) {
        List<String> ids = List.of(sku.getString("spec_ids").split("\\|"));
        StringBuilder text = new StringBuilder();
        for (Object spec : goods.getJSONArray("spec_list")) {
            for (Object value : ((JSONObject) spec).getJSONArray("attr_values")) {
                if (ids.contains(((JSONObject) value).getString("spec_id"))) {
                    text.append(text.length() == 0 ? "" : " ").append(((JSONObject) value).getString("attr_value"));
                }
            }
        }
        return text.toString();
    }

    JSONObject shopCard(String shopId) {
        JSONObject shop = data.find("shops", "shop_id", shopId);
        if (shop == null) {
            return null;
        }
        JSONObject card = new JSONObject(true);
        card.put("shop_id", shop.getString("shop_id"));
        card.put("shop_name", shop.getString("shop_name"));
        card.put("shop_image", shop.getString("shop_logo"));
        card.put("address", shop.getString("address"));
        card.put("service_tel", shop.getString("tel"));
        for (String score : new String[]{"desc_score", "service_score", "send_score", "logistics_score"}) {
            card.put(score, "5.00");
        }
        card.put("desc_score", data.descScore(shopId));
        return card;
    }

    /** The reviews of a goods item, of one rank ("0" all, "1" good, "3" medium, "4" bad), newest first. */
    private List<JSONObject> commentsOf(String goodsId, String rank) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) item;
            if (comment.getString("goods_id").equals(goodsId) && ("0".equals(rank) || rank.equals(comment.getString("comment_rank")))) {
                list.add(comment);
            }
        }
        list.sort((a, b) -> b.getIntValue("comment_time") - a.getIntValue("comment_time"));
        return list;
    }

    private Object comments(ShopServer.Call call) {
        JSONObject goods = call.param("sku_id") != null ? goodsOfSku(call.param("sku_id")) : null;
        String goodsId = goods != null ? goods.getString("goods_id") : call.param("goods_id", "");
        // comment_counts: all, with images, good, medium, bad
        JSONArray counts = new JSONArray();
        counts.add(String.valueOf(commentsOf(goodsId, "0").size()));
        counts.add("0");
        counts.add(String.valueOf(commentsOf(goodsId, "1").size()));
        counts.add(String.valueOf(commentsOf(goodsId, "3").size()));
        counts.add(String.valueOf(commentsOf(goodsId, "4").size()));
        JSONObject result = ShopServer.page(call, commentsOf(goodsId, call.param("comment_rank", "0")), "list");
        result.put("comment_counts", counts);
        return ShopServer.ok(result);
    }

    /** The goods description of a sku's goods: mobile paragraphs and attributes (fields at the top level). */
    private Object desc(ShopServer.Call call) {
        JSONObject goods = goodsOfSku(call.param("sku_id", ""));
        if (goods == null) {
            return ShopServer.fail(1, "商品不存在或已下架");
        }
        JSONObject reply = ShopServer.ok(null);
        reply.put("desc_type", 1);
        JSONArray mobileDesc = new JSONArray();
        mobileDesc.add(new JSONObject(true).fluentPut("type", 0).fluentPut("content", goods.getString("goods_desc")));
        reply.put("mobile_desc", mobileDesc);
        reply.put("need_load", false);
        reply.put("goods_attr", goods.getJSONArray("goods_attr"));
        return reply;
    }

    /** Collects the goods, or uncollects it when collected. */
    private Object collect(ShopServer.Call call) {
        String goodsId = call.param("goods_id", "");
        if (data.find("goods", "goods_id", goodsId) == null) {
            return ShopServer.fail(1, "商品不存在或已下架");
        }
        if (data.collectedGoods.remove(goodsId)) {
            return ShopServer.ok("", "取消收藏成功");
        }
        data.collectedGoods.add(goodsId);
        return ShopServer.ok("", "收藏成功");
    }

    /**
     * Buy now: the sku's line alone is selected in the cart, with the number asked (at the
     * bargain's current price with bar_id, at none with a pickup voucher's card_number and
     * card_pwd, whose order the voucher pays), so checkout takes only it; restricted goods
     * (purchase_validate "1") ask for the phone check first (code 92) until the user passed it.
     */
    private Object quickBuy(ShopServer.Call call) {
        if ("package".equals(call.param("act_type"))) {
            return CartRoutes.addPackage(data, call, true);
        }
        String skuId = call.param("sku_id", "");
        JSONObject goods = goodsOfSku(skuId);
        if (goods == null) {
            return ShopServer.fail(1, "商品不存在或已下架");
        }
        int number = Integer.parseInt(call.param("number", "1"));
        if (number < 1 || number > skuOf(goods, skuId).getIntValue("goods_number")) {
            return ShopServer.fail(94, "库存不足");
        }
        // card_number and card_pwd: a pickup voucher (gift_cards) takes one of its goods.
        String cardNumber = call.param("card_number", "");
        JSONObject card = data.find("gift_cards", "card_number", cardNumber);
        if (!cardNumber.isEmpty() && (card == null || !card.getString("password").equals(call.param("card_pwd"))
                || !card.getJSONArray("goods_ids").contains(goods.getString("goods_id")))) {
            return ShopServer.fail(1, "卡号或密码错误");
        }
        JSONObject line = null;
        for (Object item : data.cart) {
            JSONObject cartLine = (JSONObject) item;
            cartLine.put("select", false);
            if (skuId.equals(cartLine.getString("sku_id")) && cartLine.getString("package_id") == null) {
                line = cartLine;
            }
        }
        if (line == null) {
            line = new JSONObject(true);
            line.put("cart_id", "q" + skuId);
            line.put("goods_id", goods.getString("goods_id"));
            line.put("sku_id", skuId);
            line.put("shop_id", goods.getString("shop_id"));
            data.cart.add(line);
        }
        line.put("goods_number", number);
        line.put("select", true);
        // bar_id: the user's bargain on the sku, bought at its current price; a voucher's goods cost nothing more.
        String price = card != null ? "0.00" : PromotionRoutes.bargainPrice(data, call.param("bar_id", ""), call.userId);
        if (price != null) {
            line.put("goods_price", price);
        } else {
            line.remove("goods_price");
        }
        line.put("card_number", card == null ? null : cardNumber);
        if ("1".equals(goods.getString("purchase_validate")) && !data.purchaseValidated.contains(call.userId)) {
            return ShopServer.fail(92, "购买该商品需先验证手机号");
        }
        return ShopServer.ok("");
    }

    private List<JSONObject> pickupsOf(String shopId) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray pickups = data.catalogue.getJSONArray("pickups");
        for (Object item : pickups == null ? new JSONArray() : pickups) {
            if (((JSONObject) item).getString("shop_id").equals(shopId)) {
                list.add((JSONObject) item);
            }
        }
        return list;
    }

    /** A shop's pickup points, those whose name or address holds the keyword. */
    private Object pickups(ShopServer.Call call) {
        String keyword = call.param("keyword", "");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject pickup : pickupsOf(call.group(1))) {
            if (pickup.getString("pickup_name").contains(keyword) || pickup.getString("pickup_address").contains(keyword)) {
                list.add(pickup);
            }
        }
        JSONObject result = ShopServer.page(call, list, "pickup");
        return ShopServer.ok(result);
    }

    /**
     * The goods' share poster, a PNG data URI: a white card with a band in a colour taken from
     * the goods id (no text is drawn, so no font is needed).
     */
    private Object share(ShopServer.Call call) {
        JSONObject goods = call.param("sku_id") != null ? goodsOfSku(call.param("sku_id")) : data.find("goods", "goods_id", call.param("goods_id"));
        if (goods == null) {
            return ShopServer.fail(1, "商品不存在或已下架");
        }
        BufferedImage poster = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        int id = Integer.parseInt(goods.getString("goods_id"));
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 300; x++) {
                poster.setRGB(x, y, y >= 40 && y < 300 ? 0x3060C0 + id * 0x202000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(poster, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JSONObject result = new JSONObject(true);
        result.put("is_distributor", 0);
        result.put("mode", "0");
        result.put("uuid", "");
        result.put("distrib_price", "");
        result.put("goods_share_image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        return ShopServer.ok(result);
    }

    /**
     * An image file that the catalogue names (a goods picture, the startup ad, ...): a plain PNG
     * placeholder in a colour taken from the path; a path that the catalogue doesn't name is 404.
     */
    private Object imageFile(ShopServer.Call call) {
        if (!data.catalogue.toJSONString().contains(call.path)) {
            return null;
        }
        BufferedImage image = new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 + (call.path.hashCode() & 0x7F7F7F);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 80; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    /**
     * Verifying the buyer's phone before restricted goods: the GET names the user's mobile
     * (masked for display), the POST checks the SMS code last sent.
     */
    private Object purchaseValidate(ShopServer.Call call) {
        String mobile = data.user(call.userId).getString("mobile");
        if ("GET".equals(call.method)) {
            JSONObject result = new JSONObject(true);
            result.put("show_captcha", false);
            result.put("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
            result.put("model", new JSONObject().fluentPut("mobile", mobile));
            return ShopServer.ok(result);
        }
        if (!mobile.equals(call.param("PurchaseValidateModel[mobile]"))) {
            return ShopServer.fail(1, "手机号不正确");
        }
        if (data.smsCode == null || !data.smsCode.equals(call.param("PurchaseValidateModel[sms_captcha]"))) {
            return ShopServer.fail(1, "短信验证码不正确");
        }
        data.smsCode = null;
        data.purchaseValidated.add(call.userId);
        return ShopServer.ok("", "验证成功");
    }

    /** The session user's reviews of one rank, with their goods; counts of all, good, moderate, negative ones. */
    private Object userComments(ShopServer.Call call) {
        String rank = call.param("comment_rank", "0");
        String[] ranks = {"0", "1", "3", "4"};
        int[] counts = new int[ranks.length];
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("comments")) {
            JSONObject comment = (JSONObject) item;
            if (!call.userId.equals(comment.getString("user_id"))) {
                continue;
            }
            for (int i = 0; i < ranks.length; i++) {
                if (i == 0 || ranks[i].equals(comment.getString("comment_rank"))) {
                    counts[i]++;
                }
            }
            if ("0".equals(rank) || rank.equals(comment.getString("comment_rank"))) {
                JSONObject goods = data.find("goods", "goods_id", comment.getString("goods_id"));
                JSONObject review = comment.clone();
                review.put("goods_name", goods.getString("goods_name"));
                review.put("goods_image", goods.getString("goods_image"));
                review.put("score_desc", "1".equals(comment.getString("comment_rank")) ? "好评" : "3".equals(comment.getString("comment_rank")) ? "中评" : "差评");
                list.add(review);
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        JSONArray countList = new JSONArray();
        for (int count : counts) {
            countList.add(String.valueOf(count));
        }
        result.put("comment_counts", countList);
        return ShopServer.ok(result);
    }

    /** The coupons of a shop and the mall's own (shop 0), each with whether the session user took it. */
    JSONArray bonusList(ShopServer.Call call, String shopId) {
        JSONArray list = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("coupons")) {
            JSONObject coupon = (JSONObject) item;
            if (!"0".equals(coupon.getString("shop_id")) && !shopId.equals(coupon.getString("shop_id"))) {
                continue;
            }
            boolean received = false;
            int sent = 0;
            for (Object mine : data.receivedCoupons) {
                if (coupon.getString("bonus_id").equals(((JSONObject) mine).getString("bonus_id"))) {
                    sent++;
                    received = call.userId != null;
                }
            }
            JSONObject bonus = new JSONObject(true);
            bonus.put("bonus_id", coupon.getString("bonus_id"));
            bonus.put("bonus_name", coupon.getString("bonus_name"));
            bonus.put("bonus_amount_format", "¥" + coupon.getString("bonus_amount"));
            bonus.put("min_goods_amount", coupon.getString("min_goods_amount"));
            bonus.put("start_time_format", coupon.getString("start_time"));
            bonus.put("end_time_format", coupon.getString("end_time"));
            bonus.put("bonus_number", coupon.getString("bonus_number"));
            bonus.put("send_number", String.valueOf(sent));
            bonus.put("is_receive", received ? "1" : "0");
            list.add(bonus);
        }
        return list;
    }
}
