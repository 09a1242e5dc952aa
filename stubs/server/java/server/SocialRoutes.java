/*
 * Each handler that register attaches to the server reads and edits the JSON objects inside
 * data.catalogue in place, so a write such as a transfer, a shop setting or a deleted message
 * shows up in the next read. Money figures are recomputed on every request: dis_money of
 * income_details is summed per dis_status, money of income_records is summed, and the transferable
 * amount is settled commission minus what was already transferred. Lists are cut into pages by
 * ShopServer.page, and replies are built with ShopServer.ok or ShopServer.fail(-1, text).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the mall backend's distribution, recommendation, message, live and pickup-point
 * paths, answered by {@link ShopServer} from the catalogue's "social" part (a pickup point from
 * the catalogue's "pickups"); what requests change (applications, transfers, shop settings, goods
 * on sale, read and deleted messages) is kept in that part, so ShopServer.reset() forgets it.
 */
class SocialRoutes {

    static final String API_DISTRIB_INDEX = "/distributor/index";
    static final String API_DISTRIB_INCOME_DETAILS = "/distributor/income-details";
    static final String API_DISTRIB_INCOME_ADD = "/distributor/income-add";
    static final String API_DISTRIB_INCOME_RECORD = "/distributor/income-record";
    static final String API_DISTRIB_ORDER = "/distributor/order";
    static final String API_DISTRIB_SHOP = "/distributor/shop";
    static final String API_DISTRIB_SHOP_SET = "/distributor/shop/set";
    static final String API_DISTRIBUTOR_APPLY = "/distributor/apply";
    static final String API_DISTRIBUTOR_APPLY_SUBMIT = "/distributor/apply/submit";
    static final String API_DISTRIBUTOR_CHECK = "/distributor/apply/check";
    static final String API_DISTRIB_CATEGORY = "/distributor/category";
    static final String API_DISTRIB_GOODS_LIST = "/distributor/goods-list";
    static final String API_DISTRIB_GOODS_SALE = "/distributor/goods-sale";
    static final String DISTRIB_SHARE = "/distributor/share\\.html";
    static final String API_RECOMMEND_LIST = "/user/recommend/list";
    static final String API_RECOMM_STORE_LIST = "/user/recommend/store-list";
    static final String API_APPLY_RECOMM_SHOP = "/user/recommend/apply-shop";
    static final String API_PICKUP_INFO = "/user/order/pickup-info";
    static final String MESSAGE_CENTER = "/user/message/center\\.html";
    static final String MESSAGE_LIST = "/user/message/internal\\.html";
    static final String API_MESSAGE_READ = "/user/message/read";
    static final String API_MESSAGE_DETAIL = "/user/message/detail";
    static final String API_MESSAGE_DELETE = "/user/message/delete";
    static final String YIKF_MESSAGE_LIST = "/user/message/yikf-message\\.html";
    static final String WEB_CAST_LIST = "/live/list";
    static final String API_LIVE_ROOM = "/live/room";
    static final String API_LIVE_UPDATE_NUM = "/live/update-num";

    private final ShopData data;

    private SocialRoutes(ShopServer server) {
        this.data = server.data;
    }

    static void register(ShopServer server) {
        SocialRoutes routes = new SocialRoutes(server);
        server.route(API_DISTRIB_INDEX, true, routes::distribIndex);
        server.route(API_DISTRIB_INCOME_DETAILS, true, call -> ShopServer.ok(ShopServer.page(call, routes.incomeDetails(call.param("dis_status", "")), "list")));
        server.route(API_DISTRIB_ORDER, true, routes::distribOrders);
        server.route(API_DISTRIB_INCOME_ADD, true, routes::incomeAdd);
        server.route(API_DISTRIB_INCOME_RECORD, true, call -> ShopServer.ok(ShopServer.page(call, routes.array("income_records"), "list")));
        server.route(API_DISTRIB_SHOP, true, routes::distribShop);
        server.route(API_DISTRIB_SHOP_SET, true, routes::distribShopSet);
        server.route(API_DISTRIBUTOR_APPLY, true, routes::applyInfo);
        server.route(API_DISTRIBUTOR_APPLY_SUBMIT, true, routes::applySubmit);
        server.route(API_DISTRIBUTOR_CHECK, true, routes::applyCheck);
        server.route(API_DISTRIB_CATEGORY, true, routes::distribCategory);
        server.route(API_DISTRIB_GOODS_LIST, true, routes::distribGoodsList);
        server.route(API_DISTRIB_GOODS_SALE, true, routes::distribGoodsSale);
        server.route(DISTRIB_SHARE, false, call -> ShopServer.ok(new JSONObject()
                .fluentPut("promote_page_title", routes.distributor().getString("shop_name") + "的邀请码")));
        server.route(API_RECOMMEND_LIST, true, routes::recommendList);
        server.route(API_RECOMM_STORE_LIST, true, call -> ShopServer.ok(ShopServer.page(call, routes.array("recomm_stores"), "list")));
        server.route(API_APPLY_RECOMM_SHOP, true, routes::applyRecommShop);
        server.route(API_PICKUP_INFO, false, routes::pickupInfo);
        server.route(MESSAGE_CENTER, true, routes::messageCenter);
        server.route(MESSAGE_LIST, true, routes::messageList);
        server.route(API_MESSAGE_READ, true, routes::messageRead);
        server.route(API_MESSAGE_DETAIL, true, routes::messageDetail);
        server.route(API_MESSAGE_DELETE, true, routes::messageDelete);
        server.route(YIKF_MESSAGE_LIST, true, routes::yikfMessages);
        server.route(WEB_CAST_LIST, true, routes::liveList);
        server.route(API_LIVE_ROOM, true, routes::liveRoom);
        server.route(API_LIVE_UPDATE_NUM, true, routes::liveUpdateNum);
    }

    private JSONObject social() {
        return data.catalogue.getJSONObject("social");
    }

    private JSONObject distributor() {
        return social().getJSONObject("distributor");
    }

    /** A list of the "social" part, made when first written. */
    private JSONArray array(String key) {
        JSONArray list = social().getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            social().put(key, list);
        }
        return list;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The commission of income details with a status: 1 settled, 0 not yet, 2 cancelled. */
    private BigDecimal commission(int status) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object item : array("income_details")) {
            if (((JSONObject) item).getIntValue("dis_status") == status) {
                sum = sum.add(new BigDecimal(((JSONObject) item).getString("dis_money")));
            }
        }
        return sum;
    }

    private BigDecimal transferred() {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object item : array("income_records")) {
            sum = sum.add(new BigDecimal(((JSONObject) item).getString("money")));
        }
        return sum;
    }

    /** Settled commission not yet moved to the balance. */
    private BigDecimal depositMoney() {
        return commission(1).subtract(transferred());
    }

    private Object distribIndex(ShopServer.Call call) {
        JSONObject user = data.user(call.userId);
        JSONObject result = new JSONObject(true);
        result.put("user_name", user.getString("nickname"));
        result.put("headimg", user.getString("headimg"));
        result.put("parent_name", distributor().getString("parent_name"));
        result.put("total_money", money(commission(1).add(commission(0))));
        result.put("deposit_money", money(depositMoney()));
        result.put("dis_money", money(commission(1)));
        result.put("income_money", money(transferred()));
        result.put("dis_reserve_money", money(commission(0)));
        result.put("order_count", String.valueOf(array("income_details").size()));
        return ShopServer.ok(result);
    }

    /** Income details, all or those of one status ("" for all). */
    private List<Object> incomeDetails(String status) {
        List<Object> list = new ArrayList<>();
        for (Object item : array("income_details")) {
            if (status.isEmpty() || status.equals(((JSONObject) item).getString("dis_status"))) {
                list.add(item);
            }
        }
        return list;
    }

    /** The orders the commissions came from; distrib_status is the commission's status. */
    private Object distribOrders(ShopServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (Object item : incomeDetails(call.param("distrib_status", ""))) {
            JSONObject detail = (JSONObject) item;
            JSONObject order = new JSONObject(true);
            for (String key : new String[]{"order_sn", "user_name", "shop_name", "dis_money", "dis_level", "dis_rate", "dis_type"}) {
                order.put(key, detail.getString(key));
            }
            order.put("distrib_status", detail.getString("dis_status"));
            list.add(order);
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** Moves settled commission to the user's balance. */
    private Object incomeAdd(ShopServer.Call call) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("money", ""));
        } catch (NumberFormatException e) {
            return ShopServer.fail(-1, "请输入转出金额");
        }
        if (amount.signum() <= 0) {
            return ShopServer.fail(-1, "转出金额须大于 0");
        }
        if (amount.compareTo(depositMoney()) > 0) {
            return ShopServer.fail(-1, "转出金额不能大于可转出收入");
        }
        JSONObject record = new JSONObject(true);
        record.put("income_id", String.valueOf(array("income_records").size() + 1));
        record.put("user_id", call.userId);
        record.put("week", "");
        record.put("money", money(amount));
        record.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        array("income_records").add(record);
        JSONObject user = data.user(call.userId);
        user.put("balance", money(new BigDecimal(user.getString("balance")).add(amount)));
        return ShopServer.ok("", "转出成功");
    }

    /** A goods item as the distribution lists show it, with its commission at the distributor rate. */
    private JSONObject distribGoods(JSONObject goods) {
        BigDecimal price = new BigDecimal(goods.getString("goods_price"));
        BigDecimal profit = price.multiply(new BigDecimal(distributor().getString("rate"))).divide(new BigDecimal(100));
        JSONObject item = new JSONObject(true);
        item.put("goods_id", goods.getString("goods_id"));
        item.put("goods_name", goods.getString("goods_name"));
        item.put("goods_image", goods.getString("goods_image"));
        item.put("goods_price", goods.getString("goods_price"));
        item.put("is_sale", distributor().getJSONArray("on_sale").contains(goods.getString("goods_id")) ? "1" : "0");
        JSONArray profits = new JSONArray();
        profits.add("佣金 ¥" + money(profit));
        item.put("profit", profits);
        return item;
    }

    private Object distribShop(ShopServer.Call call) {
        List<Object> onSale = new ArrayList<>();
        for (Object goods : data.catalogue.getJSONArray("goods")) {
            if (distributor().getJSONArray("on_sale").contains(((JSONObject) goods).getString("goods_id"))) {
                onSale.add(distribGoods((JSONObject) goods));
            }
        }
        JSONObject result = ShopServer.page(call, onSale, "list");
        for (String key : new String[]{"shop_name", "shop_title", "shop_logo", "shop_background"}) {
            result.put(key, distributor().getString(key));
        }
        return ShopServer.ok(result);
    }

    private Object distribShopSet(ShopServer.Call call) {
        if (call.param("shop_name", "").trim().isEmpty()) {
            return ShopServer.fail(-1, "请输入店铺名称");
        }
        for (String key : new String[]{"shop_name", "shop_title", "shop_logo", "shop_background"}) {
            distributor().put(key, call.param(key, ""));
        }
        return ShopServer.ok("", "保存成功");
    }

    private Object applyInfo(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        for (String key : new String[]{"status", "shop_name", "qq", "weixin"}) {
            result.put(key, distributor().getString(key));
        }
        result.put("tips", distributor().getJSONArray("tips"));
        result.put("result_tip", "1".equals(distributor().getString("status")) ? "您的申请已提交，请等待审核" : "");
        return ShopServer.ok(result);
    }

    /** An application of a user who hasn't applied (or was refused) waits for review. */
    private Object applySubmit(ShopServer.Call call) {
        String status = distributor().getString("status");
        if ("1".equals(status) || "2".equals(status)) {
            return ShopServer.fail(-1, "您已提交过申请");
        }
        if (call.param("shop_name", "").trim().isEmpty()) {
            return ShopServer.fail(-1, "请输入店铺名称");
        }
        distributor().put("shop_name", call.param("shop_name"));
        distributor().put("qq", call.param("qq", ""));
        distributor().put("weixin", call.param("weixin", ""));
        distributor().put("status", "1");
        return ShopServer.ok("", "申请已提交");
    }

    /** The condition is met when the user's orders add up to the minimum amount. */
    private Object applyCheck(ShopServer.Call call) {
        BigDecimal spent = BigDecimal.ZERO;
        for (Object order : data.orders) {
            String amount = ((JSONObject) order).getString("order_amount");
            if (amount != null) {
                spent = spent.add(new BigDecimal(amount));
            }
        }
        boolean met = spent.compareTo(new BigDecimal(distributor().getString("min_amount"))) >= 0;
        JSONObject result = new JSONObject(true);
        for (String key : new String[]{"title", "condition", "privilege", "rebate", "explain"}) {
            result.put(key, distributor().getString(key));
        }
        result.put("is_met", met ? "1" : "0");
        result.put("status_text", "已消费 ¥" + money(spent));
        return ShopServer.ok(result);
    }

    /** Top categories, each with its subcategories. */
    private Object distribCategory(ShopServer.Call call) {
        JSONArray top = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("categories")) {
            JSONObject cat = (JSONObject) item;
            if (!"0".equals(cat.getString("parent_id"))) {
                continue;
            }
            JSONObject model = category(cat, 1);
            JSONArray children = new JSONArray();
            for (Object child : data.catalogue.getJSONArray("categories")) {
                if (cat.getString("cat_id").equals(((JSONObject) child).getString("parent_id"))) {
                    JSONObject sub = category((JSONObject) child, 2);
                    sub.put("chrr", new JSONArray());
                    children.add(sub);
                }
            }
            model.put("chr", children);
            top.add(model);
        }
        return ShopServer.ok(new JSONObject().fluentPut("category", top));
    }

    private static JSONObject category(JSONObject cat, int level) {
        JSONObject model = new JSONObject(true);
        model.put("cat_id", cat.getString("cat_id"));
        model.put("cat_name", cat.getString("cat_name"));
        model.put("cat_image", cat.getString("cat_image"));
        model.put("cat_level", level);
        return model;
    }

    /** Goods of a category (or its subcategories) whose name holds the keyword. */
    private Object distribGoodsList(ShopServer.Call call) {
        String catId = call.param("cat_id", "");
        String keyword = call.param("keyword", "");
        List<Object> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) item;
            JSONObject cat = data.find("categories", "cat_id", goods.getString("cat_id"));
            boolean inCategory = catId.isEmpty() || catId.equals(goods.getString("cat_id"))
                    || (cat != null && catId.equals(cat.getString("parent_id")));
            if (inCategory && goods.getString("goods_name").contains(keyword)) {
                list.add(distribGoods(goods));
            }
        }
        // The sort bar: catalogue order (综合), sales or price, in the order asked for.
        String sort = call.param("sort", "goods_sort");
        String order = call.param("order", "DESC");
        if (!"goods_sort".equals(sort)) {
            Comparator<Object> by = Comparator.comparing(goods -> new BigDecimal(
                    data.find("goods", "goods_id", ((JSONObject) goods).getString("goods_id")).getString(sort)));
            list.sort("DESC".equals(order) ? by.reversed() : by);
        }
        JSONArray sorts = new JSONArray();
        for (String[] item : new String[][]{{"goods_sort", "综合"}, {"sale_num", "销量"}, {"goods_price", "价格"}}) {
            sorts.add(new JSONObject(true).fluentPut("sort", item[0]).fluentPut("value", item[0]).fluentPut("name", item[1])
                    .fluentPut("order", item[0].equals(sort) ? order : "DESC").fluentPut("selected", item[0].equals(sort) ? "1" : "0"));
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("filter", new JSONObject(true).fluentPut("sorts", sorts));
        return ShopServer.ok(result);
    }

    /** Puts a goods item on sale in the distributor's shop, or takes it off. */
    private Object distribGoodsSale(ShopServer.Call call) {
        String goodsId = call.param("goods_id", "");
        if (data.find("goods", "goods_id", goodsId) == null) {
            return ShopServer.fail(-1, "商品不存在");
        }
        JSONArray onSale = distributor().getJSONArray("on_sale");
        if (onSale.remove(goodsId)) {
            return ShopServer.ok("", "已取消上架");
        }
        onSale.add(goodsId);
        return ShopServer.ok("", "上架成功");
    }

    private Object recommendList(ShopServer.Call call) {
        JSONObject result = ShopServer.page(call, array("recommend_users"), "list");
        result.put("user_count", String.valueOf(array("recommend_users").size()));
        result.put("total_bonus", social().getString("recommend_bonus"));
        return ShopServer.ok(result);
    }

    /** A recommended store waits for review (status 0). */
    private Object applyRecommShop(ShopServer.Call call) {
        if (call.param("shop_name", "").trim().isEmpty()) {
            return ShopServer.fail(-1, "请输入店铺名称");
        }
        if (call.param("mobile", "").trim().isEmpty()) {
            return ShopServer.fail(-1, "请输入联系电话");
        }
        String address = (call.param("address", "") + call.param("address_detail", "")).trim();
        if (address.isEmpty()) {
            return ShopServer.fail(-1, "请填写店铺地址");
        }
        JSONObject store = new JSONObject(true);
        store.put("shop_name", call.param("shop_name"));
        store.put("address", address);
        store.put("mobile", call.param("mobile"));
        store.put("status", "0");
        store.put("examine_reason", "");
        array("recomm_stores").add(store);
        return ShopServer.ok("", "提交成功，请等待审核");
    }

    /** A pickup point of the catalogue's pickups (the ones checkout and the orders name). */
    private Object pickupInfo(ShopServer.Call call) {
        JSONObject pickup = data.find("pickups", "pickup_id", call.param("pickup_id"));
        return pickup == null ? ShopServer.fail(-1, "自提点不存在") : ShopServer.ok(pickup);
    }

    /** Messages not yet read: an empty read_time (a read one holds when it was read); the user center counts them too. */
    static int unreadCount(ShopData data) {
        int count = 0;
        for (Object item : data.catalogue.getJSONObject("social").getJSONArray("messages")) {
            if (Objects.toString(((JSONObject) item).getString("read_time"), "").isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts of order messages (msg_type 1) and system messages (the rest); a message's push_type
     * and push_value name what tapping it opens.
     */
    private Object messageCenter(ShopServer.Call call) {
        int orders = 0;
        for (Object item : array("messages")) {
            if ("1".equals(((JSONObject) item).getString("msg_type"))) {
                orders++;
            }
        }
        JSONObject result = new JSONObject(true);
        // The chat history row shows when the mall has a customer-service chat (app info yikf_url).
        result.put("is_show_yikf", !data.catalogue.getJSONObject("app_info").getString("yikf_url").isEmpty());
        result.put("order_count", String.valueOf(orders));
        result.put("system_count", String.valueOf(array("messages").size() - orders));
        return ShopServer.ok(result);
    }

    /** The user's chats with customer service (the part's yikf_messages), each reopening the mall's chat (app info yikf_url). */
    private Object yikfMessages(ShopServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (Object item : array("yikf_messages")) {
            list.add(((JSONObject) item).clone().fluentPut("yikf_url", data.catalogue.getJSONObject("app_info").getString("yikf_url")));
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** The list's push_type 1 lists the order messages, 3 the others, 0 all. */
    private Object messageList(ShopServer.Call call) {
        String type = call.param("push_type", "0");
        List<Object> list = new ArrayList<>();
        for (Object item : array("messages")) {
            boolean order = "1".equals(((JSONObject) item).getString("msg_type"));
            if ("0".equals(type) || order == "1".equals(type)) {
                list.add(item);
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** The messages an id or id[] names; none names all. */
    private List<JSONObject> named(ShopServer.Call call) {
        List<String> ids = new ArrayList<>(call.values("id[]"));
        if (call.param("id") != null) {
            ids.add(call.param("id"));
        }
        List<JSONObject> list = new ArrayList<>();
        for (Object item : array("messages")) {
            if (ids.isEmpty() || ids.contains(((JSONObject) item).getString("rec_id"))) {
                list.add((JSONObject) item);
            }
        }
        return list;
    }

    private JSONObject unreadReply(String message) {
        JSONObject reply = ShopServer.ok("", message);
        reply.put("unread_count", unreadCount(data));
        return reply;
    }

    private Object messageRead(ShopServer.Call call) {
        for (JSONObject item : named(call)) {
            item.put("read_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
        return unreadReply("");
    }

    private Object messageDetail(ShopServer.Call call) {
        for (JSONObject item : named(call)) {
            if (item.getString("rec_id").equals(call.param("id"))) {
                item.put("read_time", String.valueOf(System.currentTimeMillis() / 1000));
                return ShopServer.ok(item);
            }
        }
        return ShopServer.fail(-1, "消息不存在");
    }

    private Object messageDelete(ShopServer.Call call) {
        array("messages").removeAll(named(call));
        return unreadReply("删除成功");
    }

    /** A live room as the lists show it: its shop, first goods and region. */
    private JSONObject liveItem(JSONObject live) {
        JSONObject shop = data.find("shops", "shop_id", live.getString("shop_id"));
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"id", "live_name", "live_img", "status", "cat_id", "online_number"}) {
            item.put(key, live.getString(key));
        }
        item.put("shop_name", shop.getString("shop_name"));
        item.put("shop_image", shop.getString("shop_logo"));
        item.put("shop_collect_count", String.valueOf(data.followedShops.contains(shop.getString("shop_id")) ? 1 : 0));
        item.put("goods_list", liveGoods(live));
        item.put("region", new JSONObject().fluentPut("region_name", shop.getString("address")));
        return item;
    }

    private JSONArray liveGoods(JSONObject live) {
        JSONArray goodsList = new JSONArray();
        for (Object id : live.getJSONArray("goods_ids")) {
            JSONObject goods = data.find("goods", "goods_id", (String) id);
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"goods_id", "goods_name", "goods_image", "goods_price"}) {
                item.put(key, goods.getString(key));
            }
            item.put("act_price", goods.getString("goods_price"));
            item.put("act_stock", goods.getString("goods_number"));
            goodsList.add(item);
        }
        return goodsList;
    }

    /** The live categories (tabs) and one page of rooms, of a category when cat_id is given. */
    private Object liveList(ShopServer.Call call) {
        String catId = call.param("cat_id", "");
        List<Object> list = new ArrayList<>();
        for (Object item : array("lives")) {
            if (catId.isEmpty() || "0".equals(catId) || catId.equals(((JSONObject) item).getString("cat_id"))) {
                list.add(liveItem((JSONObject) item));
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("cat_list", array("live_cats"));
        return ShopServer.ok(result);
    }

    private Object liveRoom(ShopServer.Call call) {
        JSONObject live = findLive(call.param("id"));
        if (live == null) {
            return ShopServer.fail(-1, "直播不存在");
        }
        JSONObject shop = data.find("shops", "shop_id", live.getString("shop_id"));
        JSONObject liveInfo = new JSONObject(true);
        for (String key : new String[]{"id", "live_name", "live_img", "status", "cat_id", "shop_id", "online_number"}) {
            liveInfo.put(key, live.getString(key));
        }
        liveInfo.put("share_img", live.getString("live_img"));
        JSONObject shopInfo = new JSONObject(true);
        shopInfo.put("shop_id", shop.getString("shop_id"));
        shopInfo.put("shop_name", shop.getString("shop_name"));
        shopInfo.put("shop_image", shop.getString("shop_logo"));
        shopInfo.put("shop_logo", shop.getString("shop_logo"));
        shopInfo.put("address", shop.getString("address"));
        shopInfo.put("shop_lng", shop.getString("lng"));
        shopInfo.put("shop_lat", shop.getString("lat"));
        JSONObject user = data.user(call.userId);
        JSONObject result = new JSONObject(true);
        result.put("live", liveInfo);
        result.put("shop_info", shopInfo);
        result.put("user", new JSONObject(true).fluentPut("user_id", user.getString("user_id")).fluentPut("user_name", user.getString("user_name")));
        result.put("pullsteam", live.getString("pullsteam"));
        result.put("is_collect", data.followedShops.contains(shop.getString("shop_id")) ? 1 : 0);
        result.put("room_id", live.getString("id"));
        result.put("goods_list", liveGoods(live));
        JSONArray recommend = new JSONArray();
        for (Object item : array("lives")) {
            if (item != live) {
                JSONObject other = liveItem((JSONObject) item);
                other.put("share_img", other.getString("live_img"));
                other.put("region_name", other.remove("region"));
                recommend.add(other);
            }
        }
        result.put("recommend_list", recommend);
        return ShopServer.ok(result);
    }

    private JSONObject findLive(String id) {
        for (Object item : array("lives")) {
            if (((JSONObject) item).getString("id").equals(id)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The app reports how many watch the room. */
    private Object liveUpdateNum(ShopServer.Call call) {
        JSONObject live = findLive(call.param("id"));
        if (live == null) {
            return ShopServer.fail(-1, "直播不存在");
        }
        live.put("online_number", call.param("num", live.getString("online_number")));
        return ShopServer.ok("");
    }
}
