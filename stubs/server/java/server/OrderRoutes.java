/*
 * Registers on ShopServer the handlers for a user's orders, reviews, after-sales cases and
 * complaints, which read and change the lists in the server's ShopData: orders, exchange orders,
 * cart, backs, complaints and catalogue comments. stateOf derives an order's state from
 * order_status, pay_status, shipping_status and evaluate_status and writes it into the order, so
 * handlers call it before choosing buttons or refusing an action. Goods are addressed by record
 * id, order id times 100 plus position plus one (order 12's second goods is 1202), which links
 * reviews and cases to them. A case with back_status 7 stops blocking new applications.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the mall backend's order paths (my orders by status, order detail, cancel, undo
 * cancel, confirm receipt, extend receipt, delete, buy again, logistics, reviews), after-sales
 * (apply, list, case detail, cancel) and complaints (file, edit, list, view), answered by
 * {@link ShopServer} from the orders made at checkout (ShopData.orders) and the cases and
 * complaints kept in ShopData.
 * <p>
 * An order as checkout makes it: order_id, order_sn, shop_id, goods (goods_id, sku_id, goods_name,
 * goods_image, goods_number, goods_price), order_amount, money_paid, pay_status (0/1), order_status
 * (0), is_free, rc_id, pickup_id, consignee, tel, address, postscript, add_time. These paths add
 * shipping_status (1 once the shop shipped, with shipping_name and express_sn), order_status 1
 * (received) or 2 (cancelled), order_cancel (1 while a paid order's cancel waits for the shop),
 * delay_days, evaluate_status, complaint_id and deleted, and keep "state" (unpayed, unshipped,
 * shipped, unevaluate, finished, cancelled) that the user center counts.
 */
class OrderRoutes {

    static final List<String> CANCEL_REASONS = Arrays.asList("不想买了", "信息填写错误", "卖家缺货", "其他原因");
    static final List<String> DELAY_DAYS = Arrays.asList("3", "5", "7");
    static final List<String> BACK_REASONS = Arrays.asList("七天无理由退换货", "商品质量问题", "商品与描述不符", "其他");
    static final List<String> EXCHANGE_REASONS = Arrays.asList("尺码不合适", "商品质量问题", "其他");
    static final List<String> REPAIR_REASONS = Arrays.asList("商品损坏", "功能故障", "其他");
    static final List<String> COMPLAINT_ITEMS = Arrays.asList("未按约定时间发货", "商品与描述不符", "卖家服务态度差", "其他");
    static final String[] BACK_TYPES = {"", "退款", "退货退款", "换货", "维修"};

    private final ShopData data;

    private OrderRoutes(ShopServer server) {
        this.data = server.data;
    }

    /** A text field of an order, "" when checkout left it out. */
    private static String text(JSONObject order, String key) {
        String value = order.getString(key);
        return value == null ? "" : value;
    }

    static void register(ShopServer server) {
        OrderRoutes routes = new OrderRoutes(server);
        server.route("/user/order/list", true, call -> routes.orderList(call, "normal"));
        server.route("/user/order/virtual-list", true, call -> routes.orderList(call, "virtual"));
        server.route("/user/order/free-list", true, call -> routes.orderList(call, "free"));
        server.route("/user/order/dine-in-list", true, call -> routes.orderList(call, "dine-in"));
        server.route("/user/order/gift-list", true, call -> routes.orderList(call, "gift"));
        server.route("/user/order/info", true, routes::orderInfo);
        server.route("/user/(?:order|integral)/edit-order", true, routes::editOrder);
        server.route("/user/order/cancel", true, routes::cancel);
        server.route("/user/order/repeal-cancel", true, routes::repealCancel);
        server.route("/user/order/confirm", true, routes::confirm);
        server.route("/user/order/delay", true, routes::delay);
        server.route("/user/order/(free-|dine-in-)?delete", true, routes::delete);
        server.route("/user/order/again-buy", true, routes::againBuy);
        server.route("/user/order/express", true, routes::express);
        server.route("/user/order/change-address", true, routes::changeAddress);
        server.route("/user/evaluate/order", true, routes::evaluateGoods);
        server.route("/user/evaluate/add", true, routes::evaluate);
        server.route("/user/back\\.html", true, call -> routes.backList(call, false));
        server.route("/user/back/exchange-list", true, call -> routes.backList(call, true));
        server.route("/user/back/info", true, routes::afterSaleInfo);
        server.route("/user/back/(apply|edit)", true, routes::backApply);
        server.route("/user/back/step-price|/user/integral/back-step-price", true, routes::stepPrice);
        server.route("/user/back/batch-apply|/user/integral/batch-back-apply", true, routes::batchApply);
        server.route("/user/back(?:-integral)?/batch-apply-info", true, routes::batchApplyInfo);
        server.route("/user/back/detail", true, routes::backDetail);
        server.route("/user/back/cancel", true, routes::backCancel);
        server.route("/user/back/confirm", true, routes::backConfirm);
        server.route("/user/back/(seller|user)-timeout", true, routes::backTimeout);
        server.route("/user/complaint\\.html", true, routes::complaintList);
        server.route("/user/complaint/(add|edit)", true, routes::complaintForm);
        server.route("/user/complaint/view", true, routes::complaintView);
    }

    // ------------------------------------------------------------------ orders

    /**
     * The user's own orders (not deleted) of a list: normal, free-purchase, dine-in, gift (taken
     * with a pickup voucher, card_number) or virtual (of virtual goods).
     */
    private List<JSONObject> ordersOf(String list) {
        List<JSONObject> result = new ArrayList<>();
        for (Object o : data.orders) {
            JSONObject order = (JSONObject) o;
            if (order.getBooleanValue("deleted")) {
                continue;
            }
            boolean dineIn = !text(order, "rc_id").isEmpty();
            boolean free = order.getIntValue("is_free") == 1 && !dineIn;
            String kind = dineIn ? "dine-in" : free ? "free" : order.getString("card_number") != null ? "gift" : virtual(data, order) ? "virtual" : "normal";
            if (kind.equals(list)) {
                result.add(order);
            }
        }
        return result;
    }

    /** Whether the order's goods are virtual goods (buy_type "7" in the catalogue, as the checkout and order detail read it). */
    static boolean virtual(ShopData data, JSONObject order) {
        JSONArray lines = order.getJSONArray("goods");
        JSONObject goods = lines == null || lines.isEmpty() ? null : data.find("goods", "goods_id", lines.getJSONObject(0).getString("goods_id"));
        return goods != null && "7".equals(goods.getString("buy_type"));
    }

    /** The orders and the exchange orders (AssetRoutes): points orders' buttons and after-sales call the same paths. */
    private List<Object> allOrders() {
        List<Object> orders = new ArrayList<>(data.orders);
        orders.addAll(data.exchangeOrders);
        return orders;
    }

    private JSONObject order(String id) {
        for (Object o : allOrders()) {
            JSONObject order = (JSONObject) o;
            if (order.getString("order_id").equals(id) && !order.getBooleanValue("deleted")) {
                return order;
            }
        }
        return null;
    }

    /** Where the order stands; kept in the order as "state" for the user center's counts. */
    static String stateOf(JSONObject order) {
        String state;
        if (order.getIntValue("order_status") == 2) {
            state = "cancelled";
        } else if (order.getIntValue("order_status") == 1) {
            state = order.getIntValue("evaluate_status") == 1 ? "finished" : "unevaluate";
        } else if (order.getIntValue("pay_status") == 0) {
            state = "unpayed";
        } else {
            state = order.getIntValue("shipping_status") == 1 ? "shipped" : "unshipped";
        }
        order.put("state", state);
        return state;
    }

    private static final String[][] STATE_NAMES = {{"unpayed", "待付款"}, {"unshipped", "待发货"}, {"shipped", "待收货"},
            {"unevaluate", "交易成功"}, {"finished", "交易成功"}, {"cancelled", "已取消"}};

    static String stateName(String state) {
        for (String[] name : STATE_NAMES) {
            if (name[0].equals(state)) {
                return name[1];
            }
        }
        return state;
    }

    static JSONObject button(String code, String name) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("name", name);
    }

    /** The buttons of an order, in the order they show. */
    private JSONArray buttons(JSONObject order) {
        JSONArray buttons = new JSONArray();
        String state = stateOf(order);
        switch (state) {
            case "unpayed":
                buttons.add(button("cancel_order", "取消订单"));
                // A friend may pay it (ToPayFragment).
                buttons.add(button("to_pay", "找人代付"));
                buttons.add(button("payment", "去付款"));
                break;
            case "unshipped":
                if (order.getIntValue("order_cancel") == 1) {
                    buttons.add(button("repeal_cancel", "撤销取消申请"));
                } else {
                    buttons.add(button("cancel_order", "取消订单"));
                    // 修改地址 changes the address, or a pickup order's point, contact and time; a
                    // virtual or free-buy order has neither.
                    if (!text(order, "address").isEmpty() || !text(order, "pickup_id").isEmpty()) {
                        buttons.add(button("edit_address", "修改地址"));
                    }
                    if (!text(order, "pickup_id").isEmpty()) {
                        buttons.add(button("pickup_code", "提货码"));
                    }
                }
                break;
            case "shipped":
                buttons.add(button("view_express", "查看物流"));
                if (order.getIntValue("delay_days") == 0) {
                    buttons.add(button("delay_order", "延长收货"));
                }
                buttons.add(button("confirm_order", "确认收货"));
                break;
            case "unevaluate":
                buttons.add(button("delete_order", "删除订单"));
                buttons.add(button("again_buy", "再次购买"));
                buttons.add(button("evaluate", "评价晒单"));
                break;
            default:
                buttons.add(button("delete_order", "删除订单"));
                buttons.add(button("again_buy", "再次购买"));
                break;
        }
        if ("unshipped".equals(state) || "shipped".equals(state) || "unevaluate".equals(state)) {
            buttons.add(button("batch_apply", "批量售后"));
        }
        if (!"unpayed".equals(state) && !"cancelled".equals(state)) {
            buttons.add(order.getString("complaint_id") == null ? button("complaint", "投诉") : button("view_complaint", "查看投诉"));
        }
        return buttons;
    }

    /** money_paid as the app reads it: what an unpaid order still needs (需付款), else what was paid. */
    private static String moneyPaid(JSONObject order) {
        return order.getIntValue("pay_status") == 1 ? text(order, "money_paid") : CartRoutes.price(CheckoutRoutes.leftOf(order));
    }

    private String shopName(String shopId) {
        JSONObject shop = data.find("shops", "shop_id", shopId);
        return shop == null ? "" : shop.getString("shop_name");
    }

    private int goodsCount(JSONObject order) {
        int count = 0;
        for (Object g : order.getJSONArray("goods")) {
            count += ((JSONObject) g).getIntValue("goods_number");
        }
        return count;
    }

    /** One order as the order list shows it (OrderListModel). */
    private JSONObject listItem(JSONObject order) {
        String state = stateOf(order);
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"order_id", "order_sn", "shop_id", "order_amount", "pickup_id"}) {
            item.put(key, text(order, key));
        }
        item.put("money_paid", moneyPaid(order));
        item.put("shop_name", shopName(order.getString("shop_id")));
        item.put("shop_url", "");
        item.put("store_id", "0");
        item.put("shop_type", "1");
        item.put("order_type", 0);
        item.put("order_status", order.getIntValue("order_status"));
        item.put("order_status_format", stateName(state));
        item.put("shipping_status", order.getIntValue("shipping_status"));
        item.put("order_cancel", order.getIntValue("order_cancel"));
        item.put("delay_days", order.getIntValue("delay_days"));
        item.put("pay_status", order.getIntValue("pay_status") == 1);
        item.put("order_amount_format", "¥" + order.getString("order_amount"));
        item.put("shipping_fee", "0.00");
        item.put("change_amount", 0);
        item.put("cash_back_amount", "0");
        item.put("goods_num", String.valueOf(goodsCount(order)));
        item.put("complaint_id", order.getString("complaint_id"));
        item.put("pickup_name", text(order, "pickup_id").isEmpty() ? "" : data.find("pickups", "pickup_id", order.getString("pickup_id")).getString("pickup_name"));
        JSONArray goodsList = new JSONArray();
        for (Object g : order.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) g;
            JSONObject row = new JSONObject(true);
            row.put("order_id", order.getString("order_id"));
            for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_image", "sku_image", "goods_number"}) {
                row.put(key, goods.getString(key));
            }
            row.put("goods_price_format", "¥" + goods.getString("goods_price"));
            row.put("spec_info", "");
            row.put("goods_type", 0);
            row.put("act_labels", new JSONArray());
            row.put("gifts_list", new JSONObject());
            goodsList.add(row);
        }
        item.put("goods_list", goodsList);
        item.put("button_list", buttons(order));
        return item;
    }

    /**
     * A page of the user's orders: order_status all/unpayed/unshipped/shipped, evaluate_status
     * unevaluate, name a keyword of goods name or order sn.
     */
    private Object orderList(ShopServer.Call call, String list) {
        String status = call.param("order_status", "all");
        String evaluate = call.param("evaluate_status", "all");
        String keyword = call.param("name", "");
        List<JSONObject> items = new ArrayList<>();
        JSONObject counts = new JSONObject(true);
        counts.put("all", "0");
        List<JSONObject> orders = ordersOf(list);
        for (JSONObject order : orders) {
            String state = stateOf(order);
            counts.put(state, String.valueOf(Integer.parseInt(counts.getString(state) == null ? "0" : counts.getString(state)) + 1));
            counts.put("all", String.valueOf(Integer.parseInt(counts.getString("all")) + 1));
            if (!"all".equals(status) && !status.equals(state)) {
                continue;
            }
            if ("unevaluate".equals(evaluate) && !"unevaluate".equals(state)) {
                continue;
            }
            if (!keyword.isEmpty() && !matches(order, keyword)) {
                continue;
            }
            items.add(listItem(order));
        }
        // Newest first.
        java.util.Collections.reverse(items);
        JSONObject result = ShopServer.page(call, items, "list");
        result.put("order_counts", counts);
        result.put("freebuy_order_counts", String.valueOf(ordersOf("free").size()));
        int unpaid = 0;
        for (JSONObject item : items) {
            if (!item.getBooleanValue("pay_status") && item.getIntValue("order_status") == 0) {
                unpaid++;
            }
        }
        result.put("show_merge_pay_button", unpaid > 1);
        return ShopServer.ok(result);
    }

    private static boolean matches(JSONObject order, String keyword) {
        if (order.getString("order_sn").contains(keyword)) {
            return true;
        }
        for (Object g : order.getJSONArray("goods")) {
            if (((JSONObject) g).getString("goods_name").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static String time(Object seconds) {
        return seconds == null ? "0" : String.valueOf(seconds);
    }

    /** An order's detail (OrderDetailModel): order_info with its goods and buttons. */
    private Object orderInfo(ShopServer.Call call) {
        JSONObject order = order(call.param("id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        String state = stateOf(order);
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"order_id", "order_sn", "shop_id", "order_amount", "pickup_id", "pickup_time", "consignee", "tel", "address", "postscript"}) {
            info.put(key, text(order, key));
        }
        // What is paid (or still to pay) besides the balance, which pays surplus.
        info.put("money_paid", CartRoutes.price(CheckoutRoutes.leftOf(order)));
        info.put("goods_amount", order.getString("order_amount"));
        info.put("shipping_fee", "0.00");
        // The balance part: what an unpaid order has already taken from it.
        info.put("surplus", "balance".equals(order.getString("pay_code")) || order.getIntValue("pay_status") == 0 ? order.getString("money_paid") : "0.00");
        info.put("region_name", "");
        info.put("order_status", order.getIntValue("order_status"));
        info.put("order_status_format", stateName(state));
        info.put("pay_status", order.getIntValue("pay_status"));
        info.put("pay_id", 0);
        info.put("pay_name", "balance".equals(order.getString("pay_code")) ? "余额支付" : "在线支付");
        info.put("pay_sn", "0");
        info.put("add_time", time(order.get("add_time")));
        info.put("pay_time", order.getIntValue("pay_status") == 1 ? time(order.get("add_time")) : "0");
        info.put("shipping_time", time(order.get("shipping_time")));
        info.put("end_time", time(order.get("end_time")));
        info.put("best_time", "工作日、双休日与节假日均可送货");
        info.put("delay_days", order.getIntValue("delay_days"));
        info.put("buy_type", virtual(data, order) ? 7 : 0);
        // A paid virtual order's code, the one its result page shows, valid for a year from the
        // order (the catalogue gives no goods a validity).
        if (virtual(data, order) && order.getIntValue("pay_status") == 1) {
            java.time.LocalDate day = java.time.Instant.ofEpochSecond(order.getLongValue("add_time")).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            info.put("virtual_code", CheckoutRoutes.virtualCode(order));
            info.put("validity_period", day + " 至 " + day.plusYears(1));
        }
        // The buyer information sent with a virtual goods order at checkout.
        if (order.getJSONArray("user_information") != null) {
            info.put("order_data", new JSONObject(true).fluentPut("user_information", order.getJSONArray("user_information")));
        }
        info.put("order_type", 0);
        info.put("inv_id", "");
        info.put("store_id", "0");
        info.put("shop_url", "");
        info.put("complaint_id", order.getString("complaint_id"));
        if (!text(order, "pickup_id").isEmpty()) {
            info.put("pickup", data.find("pickups", "pickup_id", order.getString("pickup_id")));
            // The contact chosen at checkout, one of the pickup contacts.
            JSONObject contact = pickupContact(order.getString("pickup_user_id"));
            if (contact != null) {
                info.put("pickup_user_name", contact.getString("consignee_name"));
                info.put("pickup_user_mobile", contact.getString("consignee_tel"));
            }
        }
        JSONArray goodsList = new JSONArray();
        JSONArray goods = order.getJSONArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_image", "goods_price"}) {
                row.put(key, g.getString(key));
            }
            row.put("record_id", recordId(order, i));
            row.put("send_number", g.getString("goods_number"));
            row.put("spec_info", "");
            row.put("act_labels", new JSONArray());
            JSONObject back = backOf(order.getString("order_id"), recordId(order, i));
            JSONArray goodsButtons = new JSONArray();
            if (back != null) {
                row.put("back_id", back.getString("back_id"));
                row.put("goods_status_format", BACK_TYPES[back.getIntValue("back_type")] + backStatusName(back));
                goodsButtons.add(new JSONObject(true).fluentPut("id", "view_backing").fluentPut("name", "售后详情"));
            } else if (order.getIntValue("pay_status") == 1 && order.getIntValue("order_status") != 2) {
                row.put("goods_status_format", "");
                goodsButtons.add(new JSONObject(true).fluentPut("id", "apply_service").fluentPut("name", "申请售后"));
            }
            row.put("button_list", goodsButtons);
            goodsList.add(row);
        }
        info.put("goods_list", goodsList);
        info.put("button_list", buttons(order));
        JSONObject result = new JSONObject(true);
        result.put("order_info", info);
        result.put("shop_name", shopName(order.getString("shop_id")));
        result.put("operate_text", order.getIntValue("order_cancel") == 1 ? "商家审核取消订单申请" : "");
        return ShopServer.ok(result);
    }

    /** The choices of an operation: cancel reasons (type cancel) or the days to extend receipt (type delay). */
    private Object editOrder(ShopServer.Call call) {
        JSONObject order = order(call.param("id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        JSONObject result = new JSONObject(true);
        result.put("order_id", order.getString("order_id"));
        if ("delay".equals(call.param("type"))) {
            result.put("delay_days_array", DELAY_DAYS);
        } else {
            result.put("reason_array", CANCEL_REASONS);
        }
        return ShopServer.ok(result);
    }

    /**
     * Cancels an unpaid order at once; a paid, unshipped one waits for the shop (order_cancel 1)
     * and is cancelled with the money back to the balance when the shop agrees.
     */
    private Object cancel(ShopServer.Call call) {
        JSONObject order = order(call.param("id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        if (call.param("reason", "").isEmpty()) {
            return ShopServer.fail(1, "请选择取消订单的理由");
        }
        String state = stateOf(order);
        if ("unpayed".equals(state)) {
            order.put("order_status", 2);
            order.put("cancel_reason", call.param("reason"));
            stateOf(order);
            return ShopServer.ok(null, "订单已取消");
        }
        if ("unshipped".equals(state)) {
            order.put("order_cancel", 1);
            order.put("cancel_reason", call.param("reason"));
            return ShopServer.ok(null, "取消订单申请已提交，请等待商家审核");
        }
        return ShopServer.fail(1, "订单已发货，不能取消");
    }

    private Object repealCancel(ShopServer.Call call) {
        JSONObject order = order(call.param("id"));
        if (order == null || order.getIntValue("order_cancel") != 1) {
            return ShopServer.fail(1, "没有待审核的取消申请");
        }
        order.put("order_cancel", 0);
        return ShopServer.ok(null, "已撤销取消订单申请");
    }

    private Object confirm(ShopServer.Call call) {
        JSONObject order = order(call.param("id"));
        if (order == null || !"shipped".equals(stateOf(order))) {
            return ShopServer.fail(1, "订单未发货，不能确认收货");
        }
        order.put("order_status", 1);
        order.put("end_time", System.currentTimeMillis() / 1000);
        stateOf(order);
        // No rights cards come with these goods.
        return ShopServer.reply(0, "确认收货成功", new JSONArray());
    }

    private Object delay(ShopServer.Call call) {
        JSONObject order = order(call.param("id"));
        if (order == null || !"shipped".equals(stateOf(order))) {
            return ShopServer.fail(1, "只有待收货的订单可以延长收货");
        }
        if (order.getIntValue("delay_days") != 0) {
            return ShopServer.fail(1, "订单已延长过收货时间");
        }
        if (!DELAY_DAYS.contains(call.param("delay_days", ""))) {
            return ShopServer.fail(1, "请选择延长的天数");
        }
        order.put("delay_days", Integer.parseInt(call.param("delay_days")));
        return ShopServer.ok(null, "已延长收货" + call.param("delay_days") + "天");
    }

    /** Deletes finished or cancelled orders; order_id may list several ("12,15,"). */
    private Object delete(ShopServer.Call call) {
        List<JSONObject> orders = new ArrayList<>();
        for (String id : call.param("order_id", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            JSONObject order = order(id);
            if (order == null) {
                return ShopServer.fail(1, "订单不存在");
            }
            String state = stateOf(order);
            if (!"cancelled".equals(state) && !"finished".equals(state) && !"unevaluate".equals(state)) {
                return ShopServer.fail(1, "订单" + order.getString("order_sn") + "未完成，不能删除");
            }
            orders.add(order);
        }
        if (orders.isEmpty()) {
            return ShopServer.fail(1, "请选择要删除的订单");
        }
        for (JSONObject order : orders) {
            order.put("deleted", true);
        }
        return ShopServer.ok(null, "删除成功");
    }

    /** Puts the order's goods that are still on sale back into the cart. */
    private Object againBuy(ShopServer.Call call) {
        JSONObject order = order(call.param("order_id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        int nextCartId = 1;
        for (Object line : data.cart) {
            nextCartId = Math.max(nextCartId, ((JSONObject) line).getIntValue("cart_id") + 1);
        }
        int added = 0;
        for (Object g : order.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) g;
            JSONObject catalogueGoods = data.find("goods", "goods_id", goods.getString("goods_id"));
            if (catalogueGoods == null || catalogueGoods.getIntValue("goods_number") <= 0) {
                continue;
            }
            JSONObject line = new JSONObject(true);
            line.put("cart_id", String.valueOf(nextCartId++));
            line.put("goods_id", goods.getString("goods_id"));
            line.put("sku_id", goods.getString("sku_id"));
            line.put("shop_id", order.getString("shop_id"));
            line.put("rc_id", "");
            line.put("select", true);
            line.put("goods_number", goods.getIntValue("goods_number"));
            data.cart.add(line);
            added++;
        }
        if (added == 0) {
            JSONObject reply = ShopServer.fail(1, "商品已下架");
            reply.put("invalid_list", new JSONArray());
            return reply;
        }
        return ShopServer.ok(null, "已加入购物车");
    }

    /** The parcels of a shipped order: company, waybill and the tracking steps, newest first. */
    private Object express(ShopServer.Call call) {
        JSONObject order = order(call.param("id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        JSONArray parcels = new JSONArray();
        if (order.getIntValue("shipping_status") == 1) {
            JSONObject parcel = new JSONObject(true);
            parcel.put("shipping_name", order.getString("shipping_name"));
            parcel.put("express_sn", order.getString("express_sn"));
            parcel.put("is_arrived", order.getIntValue("order_status") == 1 ? 1 : 0);
            parcel.put("is_logistics", "1");
            parcel.put("shop_id", order.getString("shop_id"));
            JSONArray steps = new JSONArray();
            if (order.getIntValue("order_status") == 1) {
                steps.add(new JSONObject(true).fluentPut("msg", "已签收").fluentPut("time", "签收"));
            }
            steps.add(new JSONObject(true).fluentPut("msg", "快件已到达派送站点").fluentPut("time", "运输中"));
            steps.add(new JSONObject(true).fluentPut("msg", "商家已发货").fluentPut("time", "发货"));
            parcel.put("content", new JSONObject().fluentPut("data", steps));
            JSONArray goods = new JSONArray();
            for (Object g : order.getJSONArray("goods")) {
                JSONObject row = (JSONObject) g;
                goods.add(new JSONObject(true).fluentPut("goods_id", row.getString("goods_id"))
                        .fluentPut("goods_image", row.getString("goods_image")).fluentPut("sku_image", row.getString("goods_image")));
            }
            parcel.put("info", new JSONObject(true).fluentPut("goods_list", goods));
            parcels.add(parcel);
        }
        return ShopServer.ok(parcels);
    }

    /**
     * GET: an unshipped order's address and the user's addresses to choose from (a pickup order's
     * point, contact and time, and the pickup contacts); POST address_id: changes the order's
     * address, once (a pickup order's data[pickup_id], data[pickup_user_id] and data[pickup_time]
     * its pickup).
     */
    private Object changeAddress(ShopServer.Call call) {
        JSONObject order = order(call.param("id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        if (!"unshipped".equals(stateOf(order)) && !"unpayed".equals(stateOf(order))) {
            return ShopServer.fail(1, "订单已发货，不能修改地址");
        }
        if ("GET".equals(call.method)) {
            JSONObject info = new JSONObject(true);
            for (String key : new String[]{"order_id", "shop_id", "consignee", "tel", "address", "pickup_id", "pickup_time", "pickup_user_id"}) {
                info.put(key, text(order, key));
            }
            info.put("region_name", "");
            if (!text(order, "pickup_id").isEmpty()) {
                info.put("pickup_name", data.find("pickups", "pickup_id", order.getString("pickup_id")).getString("pickup_name"));
                JSONObject contact = pickupContact(order.getString("pickup_user_id"));
                if (contact != null) {
                    info.put("pickup_user_name", contact.getString("consignee_name"));
                    info.put("pickup_user_mobile", contact.getString("consignee_tel"));
                }
            }
            JSONArray list = new JSONArray();
            for (Object a : data.addresses) {
                JSONObject address = ((JSONObject) a).clone();
                address.put("region_code_format", address.getString("region_name"));
                address.put("checked", "0");
                list.add(address);
            }
            JSONObject result = new JSONObject(true);
            result.put("order_info", info);
            result.put("list", list);
            result.put("have_address", list.size());
            result.put("user_address_limit_count", 10);
            result.put("pickup_user_list", data.consignees);
            return ShopServer.ok(result);
        }
        if (order.getBooleanValue("address_changed")) {
            return ShopServer.fail(1, "订单地址只能修改一次");
        }
        if (!text(order, "pickup_id").isEmpty()) {
            JSONObject point = data.find("pickups", "pickup_id", call.param("data[pickup_id]"));
            if (point == null || !point.getString("shop_id").equals(order.getString("shop_id"))) {
                return ShopServer.fail(1, "请选择自提点");
            }
            if (pickupContact(call.param("data[pickup_user_id]")) == null) {
                return ShopServer.fail(1, "请选择提货人");
            }
            order.put("pickup_id", point.getString("pickup_id"));
            order.put("pickup_user_id", call.param("data[pickup_user_id]"));
            order.put("pickup_time", call.param("data[pickup_time]", ""));
            order.put("address_changed", true);
            return ShopServer.ok(null, "修改自提信息成功");
        }
        JSONObject address = null;
        for (Object a : data.addresses) {
            if (((JSONObject) a).getString("address_id").equals(call.param("address_id"))) {
                address = (JSONObject) a;
            }
        }
        if (address == null) {
            return ShopServer.fail(1, "请选择收货地址");
        }
        order.put("consignee", address.getString("consignee"));
        order.put("tel", address.getString("mobile"));
        order.put("address", address.getString("region_name") + address.getString("address_detail"));
        order.put("address_changed", true);
        return ShopServer.ok(null, "修改地址成功");
    }

    /** One of the pickup contacts by consignee_id, or null. */
    private JSONObject pickupContact(String id) {
        for (Object o : data.consignees) {
            if (((JSONObject) o).getString("consignee_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ reviews

    /** The goods of a received order, each with whether it was reviewed. */
    private Object evaluateGoods(ShopServer.Call call) {
        JSONObject order = order(call.param("order_id"));
        if (order == null || order.getIntValue("order_status") != 1) {
            return ShopServer.fail(1, "确认收货后才能评价");
        }
        JSONArray goods = order.getJSONArray("goods");
        JSONArray list = new JSONArray();
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            JSONObject row = new JSONObject(true);
            row.put("record_id", recordId(order, i));
            for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_image"}) {
                row.put(key, g.getString(key));
            }
            row.put("spec_info", "");
            row.put("evaluate_status", reviewOf(order.getString("order_id"), recordId(order, i)) == null ? 0 : 1);
            list.add(row);
        }
        JSONObject shop = data.find("shops", "shop_id", order.getString("shop_id"));
        JSONObject result = new JSONObject(true);
        result.put("order_id", order.getString("order_id"));
        result.put("shop_info", new JSONObject(true).fluentPut("shop_id", shop.getString("shop_id")).fluentPut("shop_logo", shop.getString("shop_logo")));
        result.put("goods_list", list);
        return ShopServer.ok(result);
    }

    /** The review of an order goods among the catalogue's comments, or null. */
    private JSONObject reviewOf(String orderId, String recordId) {
        for (Object o : data.catalogue.getJSONArray("comments")) {
            JSONObject review = (JSONObject) o;
            if (orderId.equals(review.getString("order_id")) && recordId.equals(review.getString("record_id"))) {
                return review;
            }
        }
        return null;
    }

    /** Reviews one goods of a received order; the order is reviewed once all its goods are. */
    private Object evaluate(ShopServer.Call call) {
        JSONObject order = order(call.param("order_id"));
        if (order == null || order.getIntValue("order_status") != 1) {
            return ShopServer.fail(1, "确认收货后才能评价");
        }
        String recordId = call.param("record_id", "");
        JSONObject goods = orderGoods(order, recordId);
        if (goods == null) {
            return ShopServer.fail(1, "商品不存在");
        }
        if (reviewOf(order.getString("order_id"), recordId) != null) {
            return ShopServer.fail(1, "该商品已评价");
        }
        if (call.param("comment", "").trim().isEmpty()) {
            return ShopServer.fail(1, "请填写评价内容");
        }
        int mark = Integer.parseInt(call.param("desc_mark", "5"));
        if (mark < 1 || mark > 5) {
            return ShopServer.fail(1, "请选择评分");
        }
        // A review joins the goods' comments (4-5 stars good, 3 medium, 1-2 bad), so the goods
        // page and the user's review list show it.
        JSONObject user = data.user(call.userId);
        JSONArray comments = data.catalogue.getJSONArray("comments");
        JSONObject review = new JSONObject(true);
        review.put("comment_id", String.valueOf(comments.size() + 1));
        review.put("goods_id", goods.getString("goods_id"));
        review.put("user_id", user.getString("user_id"));
        review.put("order_id", order.getString("order_id"));
        review.put("record_id", recordId);
        review.put("order_add_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(order.getLongValue("add_time") * 1000)));
        review.put("desc_mark", String.valueOf(mark));
        review.put("comment_rank", mark >= 4 ? "1" : mark == 3 ? "3" : "4");
        review.put("comment_desc", call.param("comment").trim());
        String name = user.getString("nickname");
        review.put("nickname_encrypt", name.charAt(0) + "***" + name.charAt(name.length() - 1));
        review.put("user_name_encrypt", user.getString("user_name").charAt(0) + "***");
        review.put("headimg", user.getString("headimg"));
        review.put("rank_img", "");
        review.put("is_anonymous", "1".equals(call.param("is_anonymous")));
        review.put("spec_info", "");
        JSONArray images = new JSONArray();
        for (String image : call.param("images", "").split(",")) {
            if (!image.isEmpty()) {
                images.add(image);
            }
        }
        review.put("comment_images", images);
        review.put("comment_time", System.currentTimeMillis() / 1000);
        review.put("seller_reply_desc", "");
        review.put("seller_reply_time", 0);
        comments.add(review);
        boolean all = true;
        for (int i = 0; i < order.getJSONArray("goods").size(); i++) {
            all &= reviewOf(order.getString("order_id"), recordId(order, i)) != null;
        }
        if (all) {
            order.put("evaluate_status", 1);
            stateOf(order);
        }
        return ShopServer.ok(null, "评价成功");
    }

    // ------------------------------------------------------------------ after-sales

    private JSONObject backOf(String orderId, String recordId) {
        for (Object o : data.backs) {
            JSONObject back = (JSONObject) o;
            if (back.getString("order_id").equals(orderId) && back.getString("record_id").equals(recordId)
                    && back.getIntValue("back_status") != 7) {
                return back;
            }
        }
        return null;
    }

    private JSONObject back(String backId) {
        for (Object o : data.backs) {
            JSONObject back = (JSONObject) o;
            if (back.getString("back_id").equals(backId)) {
                return back;
            }
        }
        return null;
    }

    static String backStatusName(JSONObject back) {
        switch (back.getIntValue("back_status")) {
            case 0:
                return "申请中";
            case 1:
                return "卖家已同意";
            case 2:
                return "买家已退货";
            case 4:
                return "已完成";
            case 5:
                return "卖家已拒绝";
            case 7:
                return "已撤销";
            default:
                return "处理中";
        }
    }

    /** The record id of an order's goods, unique in the mall: order id times 100 plus its place (101, 102, ...). */
    static String recordId(JSONObject order, int index) {
        return String.valueOf(Integer.parseInt(order.getString("order_id")) * 100 + index + 1);
    }

    /** The goods of an order that a record id names, or null. */
    private JSONObject orderGoods(JSONObject order, String recordId) {
        JSONArray goods = order.getJSONArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            if (recordId(order, i).equals(recordId)) {
                return goods.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject goodsInfo(JSONObject goods) {
        JSONObject info = new JSONObject(true);
        info.put("goods_name", goods.getString("goods_name"));
        info.put("goods_image", goods.getString("goods_image"));
        info.put("goods_price", goods.getString("goods_price"));
        info.put("goods_price_format", "¥" + goods.getString("goods_price"));
        info.put("goods_number", goods.getString("goods_number"));
        info.put("spec_info", "");
        info.put("backed_num", "0");
        info.put("all_number_money", CartRoutes.amountOf(goods).setScale(2).toPlainString());
        return info;
    }

    /**
     * GET /user/back/info: with record_id the goods an after-sale is asked for (AfterSaleFragment),
     * else the detail of an exchange or repair case (id, BackApplyExchangeDetailFragment).
     */
    private Object afterSaleInfo(ShopServer.Call call) {
        if (call.param("record_id") == null) {
            return exchangeDetail(call);
        }
        JSONObject order = order(call.param("id"));
        JSONObject goods = order == null ? null : orderGoods(order, call.param("record_id"));
        if (goods == null) {
            return ShopServer.fail(1, "订单商品不存在");
        }
        if (order.getIntValue("pay_status") != 1) {
            return ShopServer.fail(1, "订单未付款，不能申请售后");
        }
        JSONObject result = new JSONObject(true);
        result.put("goods_info", goodsInfo(goods));
        result.put("after_sale", order.getIntValue("order_status") == 1 ? "1" : "0");
        return ShopServer.ok(result);
    }

    /**
     * An exchange or repair case (BackApplyExchangeDetailModel): the case with the shop's address to
     * send the goods to, its log, and the time it closes by itself (seven days after the request).
     */
    private Object exchangeDetail(ShopServer.Call call) {
        JSONObject back = back(call.param("id"));
        if (back == null || back.getIntValue("back_type") < 3) {
            return ShopServer.fail(1, "售后单不存在");
        }
        JSONObject order = orderById(back.getString("order_id"));
        JSONObject shop = data.find("shops", "shop_id", order.getString("shop_id"));
        boolean repair = back.getIntValue("back_type") == 4;
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"back_id", "back_sn", "order_id", "record_id"}) {
            info.put(key, back.getString(key));
        }
        info.put("back_type", back.getIntValue("back_type"));
        info.put("back_status", back.getIntValue("back_status"));
        info.put("add_time", back.getString("add_time"));
        info.put("disabled_time", back.getLongValue("add_time") + 7 * 24 * 3600);
        info.put(repair ? "repair_reason" : "exchange_reason", back.getString("back_reason"));
        info.put(repair ? "repair_desc" : "exchange_desc", back.getString("back_desc"));
        info.put("seller_desc", "");
        info.put("seller_img1", "");
        info.put("address_info", new JSONObject(true).fluentPut("region_names", "").fluentPut("address_detail", shop.getString("address"))
                .fluentPut("consignee", shop.getString("shop_name")).fluentPut("mobile", shop.getString("tel")));
        JSONObject result = new JSONObject(true);
        result.put("back_info", info);
        result.put("service_name", BACK_TYPES[back.getIntValue("back_type")]);
        result.put("right_title", BACK_TYPES[back.getIntValue("back_type")] + "信息");
        result.put("addr_info", text(order, "consignee") + " " + text(order, "tel") + " " + text(order, "address"));
        result.put("shop_info", new JSONObject().fluentPut("shop", new JSONObject(true).fluentPut("shop_id", shop.getString("shop_id")).fluentPut("shop_name", shop.getString("shop_name"))));
        result.put("context", new JSONObject().fluentPut("current_time", System.currentTimeMillis() / 1000));
        result.put("default_user_portrait", "");
        JSONArray logs = new JSONArray();
        logs.add(new JSONObject(true).fluentPut("back_id", Integer.parseInt(back.getString("back_id"))).fluentPut("add_time", back.getIntValue("add_time"))
                .fluentPut("title", "买家").fluentPut("contents", "发起了" + BACK_TYPES[back.getIntValue("back_type")] + "申请，原因：" + back.getString("back_reason"))
                .fluentPut("headimg", "").fluentPut("images", back.getJSONArray("images")));
        result.put("back_logs", logs);
        return ShopServer.ok(result);
    }

    /**
     * GET: the form of a new application (id = order, record_id, back_type) or of the case to
     * edit (back_id); POST: files the application (BackOrder[...]) or the edit.
     */
    private Object backApply(ShopServer.Call call) {
        boolean edit = "edit".equals(call.group(1));
        JSONObject back = edit ? back(call.param("back_id", call.param("id"))) : null;
        if (edit && back == null) {
            return ShopServer.fail(1, "售后单不存在");
        }
        JSONObject order = order(edit ? back.getString("order_id") : call.param("id"));
        String recordId = edit ? back.getString("record_id") : call.param("record_id");
        JSONObject goods = order == null ? null : orderGoods(order, recordId);
        if (goods == null) {
            return ShopServer.fail(1, "订单商品不存在");
        }
        if ("GET".equals(call.method)) {
            return applyForm(call, order, goods, recordId, back);
        }
        int backType = Integer.parseInt(call.param("BackOrder[back_type]", "1"));
        if (backType < 1 || backType > 4) {
            return ShopServer.fail(1, "请选择售后类型");
        }
        if (!edit && backOf(order.getString("order_id"), recordId) != null) {
            return ShopServer.fail(1, "该商品已申请售后");
        }
        String reason;
        BigDecimal money = BigDecimal.ZERO;
        if (backType <= 2) {
            int index = Integer.parseInt(call.param("BackOrder[back_reason]", "-1"));
            if (index < 0 || index >= BACK_REASONS.size()) {
                return ShopServer.fail(1, "请选择退款原因");
            }
            reason = BACK_REASONS.get(index);
            try {
                money = new BigDecimal(call.param("BackOrder[refund_money]", "0"));
            } catch (NumberFormatException e) {
                return ShopServer.fail(1, "退款金额不正确");
            }
            if (money.signum() <= 0 || money.compareTo(CartRoutes.amountOf(goods)) > 0) {
                return ShopServer.fail(1, "退款金额应大于0且不超过" + CartRoutes.amountOf(goods).setScale(2).toPlainString() + "元");
            }
        } else {
            reason = call.param(backType == 3 ? "BackOrder[exchange_reason]" : "BackOrder[repair_reason]", "");
            if (reason.isEmpty()) {
                return ShopServer.fail(1, "请选择原因");
            }
        }
        if (back == null) {
            back = new JSONObject(true);
            back.put("back_id", String.valueOf(data.backs.size() + 1));
            back.put("back_sn", "B" + recordId + order.getString("order_sn"));
            back.put("order_id", order.getString("order_id"));
            back.put("record_id", recordId);
            back.put("goods_id", goods.getString("goods_id"));
            back.put("sku_id", goods.getString("sku_id"));
            back.put("add_time", System.currentTimeMillis() / 1000);
            data.backs.add(back);
        }
        back.put("back_type", backType);
        back.put("back_status", 0);
        back.put("back_reason", reason);
        back.put("back_desc", call.param(backType == 3 ? "BackOrder[exchange_desc]" : backType == 4 ? "BackOrder[repair_desc]" : "BackOrder[back_desc]", ""));
        back.put("refund_money", money.setScale(2).toPlainString());
        back.put("user_address", call.param("BackOrder[user_address]", ""));
        List<String> images = new ArrayList<>();
        for (String key : new String[]{"BackOrder[back_img1]", "BackOrder[back_img2]", "BackOrder[back_img3]"}) {
            if (!call.param(key, "").isEmpty()) {
                images.add(call.param(key));
            }
        }
        back.put("images", images);
        return ShopServer.ok(new JSONObject().fluentPut("back_id", back.getString("back_id")).toJSONString(), "申请已提交");
    }

    private Object applyForm(ShopServer.Call call, JSONObject order, JSONObject goods, String recordId, JSONObject back) {
        int backType = back != null ? back.getIntValue("back_type") : Integer.parseInt(call.param("back_type", "1"));
        JSONObject model = new JSONObject(true);
        model.put("record_id", recordId);
        model.put("goods_id", goods.getString("goods_id"));
        model.put("sku_id", goods.getString("sku_id"));
        model.put("back_number", goods.getString("goods_number"));
        model.put("refund_money", back != null ? back.getString("refund_money") : CartRoutes.amountOf(goods).setScale(2).toPlainString());
        model.putAll(formModel(order, backType, back));
        if (back != null) {
            model.put("back_id", back.getString("back_id"));
            model.put("back_sn", back.getString("back_sn"));
        }
        JSONObject result = new JSONObject(true);
        result.put("model", model);
        result.put("back_type", backType);
        result.put("after_sale", order.getIntValue("order_status") == 1 ? "1" : "0");
        result.put("goods_info", goodsInfo(goods));
        result.put("order_info", new JSONObject(true).fluentPut("order_amount", order.getString("order_amount"))
                .fluentPut("order_status", order.getIntValue("order_status")).fluentPut("shipping_status", order.getIntValue("shipping_status"))
                .fluentPut("order_points", 0));
        result.put("back_reason_list", BACK_REASONS);
        result.put("exchange_reason_list", EXCHANGE_REASONS);
        result.put("repair_reason_list", REPAIR_REASONS);
        JSONArray refundTypes = new JSONArray();
        refundTypes.add(new JSONObject(true).fluentPut("type", 0).fluentPut("name", "原路退回"));
        result.put("refund_type_list", refundTypes);
        result.put("refund_type_name", "原路退回");
        result.put("is_refund_with_number", "0");
        result.put("refund_money_hint", "最多可退¥" + CartRoutes.amountOf(goods).setScale(2).toPlainString());
        result.put("hint", "");
        result.put("right_title", BACK_TYPES[backType]);
        JSONArray addresses = new JSONArray();
        for (Object a : data.addresses) {
            JSONObject address = ((JSONObject) a).clone();
            address.put("regionName", address.getString("region_name"));
            addresses.add(address);
        }
        result.put("user_address_list", addresses);
        return ShopServer.ok(result);
    }

    /**
     * What an application form starts from (BackModel): the type, the refund way and, for the case
     * being edited (back, else null), its reason, description and address.
     */
    private static JSONObject formModel(JSONObject order, int backType, JSONObject back) {
        JSONObject model = new JSONObject(true);
        model.put("back_type", backType);
        model.put("order_id", order.getString("order_id"));
        model.put("refund_type", 0);
        model.put("back_reason", back != null && backType <= 2 ? String.valueOf(BACK_REASONS.indexOf(back.getString("back_reason"))) : "");
        model.put("back_desc", back != null ? back.getString("back_desc") : "");
        model.put("exchange_reason", back != null && backType == 3 ? back.getString("back_reason") : "");
        model.put("exchange_desc", back != null && backType == 3 ? back.getString("back_desc") : "");
        model.put("repair_reason", back != null && backType == 4 ? back.getString("back_reason") : "");
        model.put("repair_desc", back != null && backType == 4 ? back.getString("back_desc") : "");
        model.put("user_address", back != null ? back.getString("user_address") : "");
        model.put("back_img1", "");
        model.put("back_img2", "");
        model.put("back_img3", "");
        return model;
    }

    /** The form of a batch application: the order's goods that can still be returned, reasons, addresses. */
    private JSONObject batchForm(JSONObject order, int backType) {
        JSONObject result = new JSONObject(true);
        result.put("after_sale", order.getIntValue("order_status") == 1 ? 1 : 0);
        result.put("is_refund_with_number", "0");
        result.put("is_batch_apply", 1);
        result.put("back_type", backType);
        result.put("model", formModel(order, backType, null));
        result.put("title", "批量申请售后");
        result.put("step_one_title", "选择商品");
        result.put("step_two_title", "填写申请");
        result.put("order_info", new JSONObject(true).fluentPut("order_id", order.getString("order_id"))
                .fluentPut("order_sn", order.getString("order_sn")).fluentPut("order_amount", order.getString("order_amount"))
                .fluentPut("order_status", order.getIntValue("order_status")).fluentPut("shipping_status", order.getIntValue("shipping_status")));
        JSONArray goodsList = new JSONArray();
        JSONArray goods = order.getJSONArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i);
            String recordId = recordId(order, i);
            boolean open = backOf(order.getString("order_id"), recordId) == null;
            JSONObject row = new JSONObject(true);
            row.put("record_id", recordId);
            for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_image", "goods_number", "goods_price"}) {
                row.put(key, g.getString(key));
            }
            row.put("max_back_number", g.getString("goods_number"));
            row.put("back_number", g.getString("goods_number"));
            row.put("max_refund_amount", CartRoutes.amountOf(g).setScale(2).toPlainString());
            row.put("refund_money", CartRoutes.amountOf(g).setScale(2).toPlainString());
            row.put("spec_info", new JSONArray());
            row.put("delivery_status_format", order.getIntValue("shipping_status") == 1 ? "已发货" : "未发货");
            row.put("back_status_format", open ? "" : "售后中");
            row.put("back_enable", open);
            goodsList.add(row);
        }
        result.put("order_goods_list", goodsList);
        JSONArray types = new JSONArray();
        for (int type = 1; type <= 4; type++) {
            types.add(new JSONObject(true).fluentPut("type", type).fluentPut("name", BACK_TYPES[type]).fluentPut("desc", "").fluentPut("active", type == backType ? 1 : 0));
        }
        result.put("back_type_list", types);
        result.put("refund_type_list", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("type", 0).fluentPut("name", "原路退回").fluentPut("active", 1)));
        result.put("refund_type_name", "原路退回");
        result.put("back_reason_list", BACK_REASONS);
        result.put("exchange_reason_list", EXCHANGE_REASONS);
        result.put("repair_reason_list", REPAIR_REASONS);
        JSONArray addresses = new JSONArray();
        for (Object a : data.addresses) {
            JSONObject address = ((JSONObject) a).clone();
            address.put("regionName", address.getString("region_name"));
            addresses.add(address);
        }
        result.put("user_address_list", addresses);
        return result;
    }

    /**
     * GET (order_id): the goods to choose; POST: one case per chosen goods (batchBackData[record_ids][]
     * with each one's number and refund), the form's type and reason (BackOrder[...], for an exchange
     * order BackIntegralOrder[...]).
     */
    private Object batchApply(ShopServer.Call call) {
        JSONObject order = order(call.param("order_id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        if (order.getIntValue("pay_status") != 1) {
            return ShopServer.fail(1, "订单未付款，不能申请售后");
        }
        if ("GET".equals(call.method)) {
            return ShopServer.ok(batchForm(order, 1));
        }
        String form = call.path.contains("integral") ? "BackIntegralOrder" : "BackOrder";
        int backType = Integer.parseInt(call.param(form + "[back_type]", "1"));
        List<String> records = call.values("batchBackData[record_ids][]");
        if (records.isEmpty()) {
            return ShopServer.fail(1, "请选择要申请售后的商品");
        }
        String reason;
        if (backType <= 2) {
            int index = Integer.parseInt(call.param(form + "[back_reason]", "-1"));
            if (index < 0 || index >= BACK_REASONS.size()) {
                return ShopServer.fail(1, "请选择退款原因");
            }
            reason = BACK_REASONS.get(index);
        } else {
            reason = call.param(form + (backType == 3 ? "[exchange_reason]" : "[repair_reason]"), "");
            if (reason.isEmpty()) {
                return ShopServer.fail(1, "请选择原因");
            }
        }
        for (String recordId : records) {
            JSONObject goods = orderGoods(order, recordId);
            if (goods == null || backOf(order.getString("order_id"), recordId) != null) {
                return ShopServer.fail(1, "商品不能申请售后");
            }
        }
        for (String recordId : records) {
            JSONObject goods = orderGoods(order, recordId);
            JSONObject back = new JSONObject(true);
            back.put("back_id", String.valueOf(data.backs.size() + 1));
            back.put("back_sn", "B" + recordId + order.getString("order_sn"));
            back.put("order_id", order.getString("order_id"));
            back.put("record_id", recordId);
            back.put("goods_id", goods.getString("goods_id"));
            back.put("sku_id", goods.getString("sku_id"));
            back.put("back_type", backType);
            back.put("back_status", 0);
            back.put("back_reason", reason);
            back.put("back_desc", call.param(form + (backType == 3 ? "[exchange_desc]" : backType == 4 ? "[repair_desc]" : "[back_desc]"), ""));
            back.put("refund_money", backType <= 2 ? call.param("batchBackData[record_" + recordId + "]", CartRoutes.amountOf(goods).setScale(2).toPlainString()) : "0.00");
            back.put("refund_points", call.param("batchBackData[refund_points_" + recordId + "]", "0"));
            back.put("images", new JSONArray());
            back.put("add_time", System.currentTimeMillis() / 1000);
            data.backs.add(back);
        }
        return ShopServer.ok("", "申请已提交");
    }

    /** The second step of a batch application: the form of the chosen type (back_type). */
    private Object batchApplyInfo(ShopServer.Call call) {
        JSONObject order = order(call.param("order_id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        return ShopServer.ok(batchForm(order, Integer.parseInt(call.param("back_type", "1"))));
    }

    /** The refund of a number of an order goods (record_id of any order): its price times the number. */
    private Object stepPrice(ShopServer.Call call) {
        for (Object o : allOrders()) {
            JSONObject goods = orderGoods((JSONObject) o, call.param("record_id"));
            if (goods != null) {
                BigDecimal money = new BigDecimal(goods.getString("goods_price")).multiply(new BigDecimal(call.param("back_number", "1")));
                // The amount rides beside the envelope's data (BackPriceModel).
                JSONObject reply = ShopServer.ok(null);
                reply.put("back_amount", money.setScale(2).toPlainString());
                reply.put("back_points", "0");
                reply.put("hint", "最多可退¥" + money.setScale(2).toPlainString());
                return reply;
            }
        }
        return ShopServer.fail(1, "订单商品不存在");
    }

    /** A page of the user's refund cases (types 1, 2) or, exchange-list, exchange and repair cases. */
    private Object backList(ShopServer.Call call, boolean exchanges) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = data.backs.size() - 1; i >= 0; i--) {
            JSONObject back = data.backs.getJSONObject(i);
            if ((back.getIntValue("back_type") >= 3) != exchanges) {
                continue;
            }
            if (call.param("record_id") != null && !call.param("record_id").equals(back.getString("record_id"))) {
                continue;
            }
            JSONObject order = orderById(back.getString("order_id"));
            // An exchange order's cases are listed with the points (AssetRoutes).
            if (data.exchangeOrders.contains(order)) {
                continue;
            }
            JSONObject goods = orderGoods(order, back.getString("record_id"));
            JSONObject item = new JSONObject(true);
            item.put("back_id", back.getString("back_id"));
            item.put("back_sn", back.getString("back_sn"));
            item.put("back_type", back.getString("back_type"));
            item.put("back_status_format", BACK_TYPES[back.getIntValue("back_type")] + backStatusName(back));
            item.put("order_amount", order.getString("order_amount"));
            item.put("refund_money", back.getString("refund_money"));
            item.put("sku_image", goods.getString("goods_image"));
            item.put("sku_name", goods.getString("goods_name"));
            item.put("shop", new JSONObject().fluentPut("shop", new JSONObject(true).fluentPut("shop_id", order.getString("shop_id"))
                    .fluentPut("shop_name", shopName(order.getString("shop_id")))));
            items.add(item);
        }
        return ShopServer.ok(ShopServer.page(call, items, "list"));
    }

    /** An order or exchange order, deleted or not (a case keeps its order). */
    private JSONObject orderById(String id) {
        for (Object o : allOrders()) {
            if (((JSONObject) o).getString("order_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A refund case (BackDetailModel): the case, its order, shop and negotiation log. */
    private Object backDetail(ShopServer.Call call) {
        JSONObject back = back(call.param("id"));
        if (back == null) {
            return ShopServer.fail(1, "售后单不存在");
        }
        JSONObject order = orderById(back.getString("order_id"));
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"back_id", "back_sn", "order_id", "record_id", "back_reason", "back_desc", "refund_money", "shipping_name", "shipping_sn"}) {
            info.put(key, back.getString(key) == null ? "" : back.getString(key));
        }
        info.put("back_type", back.getIntValue("back_type"));
        info.put("back_type_format", BACK_TYPES[back.getIntValue("back_type")]);
        info.put("back_status", back.getIntValue("back_status"));
        info.put("back_status_format", backStatusName(back));
        info.put("add_time", back.getString("add_time"));
        info.put("seller_desc", "");
        JSONObject result = new JSONObject(true);
        result.put("back_info", info);
        result.put("order_info", new JSONObject(true).fluentPut("order_id", order.getString("order_id")).fluentPut("order_sn", order.getString("order_sn")));
        result.put("shop_info", new JSONObject(true).fluentPut("shop_id", order.getString("shop_id")).fluentPut("shop_name", shopName(order.getString("shop_id"))));
        JSONArray logs = new JSONArray();
        logs.add(new JSONObject(true).fluentPut("back_id", Integer.parseInt(back.getString("back_id"))).fluentPut("add_time", back.getIntValue("add_time"))
                .fluentPut("title", "买家").fluentPut("contents", "发起了" + BACK_TYPES[back.getIntValue("back_type")] + "申请，原因：" + back.getString("back_reason"))
                .fluentPut("headimg", "").fluentPut("images", back.getJSONArray("images")));
        result.put("back_logs", logs);
        result.put("context", new JSONObject().fluentPut("current_time", System.currentTimeMillis() / 1000));
        return ShopServer.ok(result);
    }

    private Object backCancel(ShopServer.Call call) {
        JSONObject back = back(call.param("id"));
        if (back == null || back.getIntValue("back_status") == 4 || back.getIntValue("back_status") == 7) {
            return ShopServer.fail(1, "售后单已结束，不能撤销");
        }
        back.put("back_status", 7);
        return ShopServer.ok(null, "已撤销申请");
    }

    private Object backConfirm(ShopServer.Call call) {
        JSONObject back = back(call.param("id"));
        if (back == null || back.getIntValue("back_status") != 1) {
            return ShopServer.fail(1, "卖家尚未同意，不能确认完成");
        }
        back.put("back_status", 4);
        return ShopServer.ok(null, "已确认完成");
    }

    /**
     * A case whose time ran out (seven days after the request): the seller's silence agrees to a
     * pending one (seller-timeout); the buyer's silence cancels a refused one and finishes an agreed
     * one (user-timeout).
     */
    private Object backTimeout(ShopServer.Call call) {
        JSONObject back = back(call.param("back_id"));
        if (back == null) {
            return ShopServer.fail(1, "售后单不存在");
        }
        if (System.currentTimeMillis() / 1000 < back.getLongValue("add_time") + 7 * 24 * 3600) {
            return ShopServer.fail(1, "尚未超时");
        }
        int status = back.getIntValue("back_status");
        if ("seller".equals(call.group(1)) && status == 0) {
            back.put("back_status", 1);
        } else if ("user".equals(call.group(1)) && (status == 5 || status == 1)) {
            back.put("back_status", status == 5 ? 7 : 4);
        } else {
            return ShopServer.fail(1, "售后单状态已变化");
        }
        return ShopServer.ok(null);
    }

    // ------------------------------------------------------------------ complaints

    private JSONObject complaint(String id) {
        for (Object o : data.complaints) {
            if (((JSONObject) o).getString("complaint_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject complaintStatusList() {
        return new JSONObject(true).fluentPut("0", "等待卖家处理").fluentPut("1", "卖家已回复").fluentPut("2", "平台已介入").fluentPut("3", "投诉已关闭");
    }

    private Object complaintList(ShopServer.Call call) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = data.complaints.size() - 1; i >= 0; i--) {
            JSONObject complaint = data.complaints.getJSONObject(i);
            JSONObject order = orderById(complaint.getString("order_id"));
            if (call.param("order_id") != null && !call.param("order_id").isEmpty()
                    && !order.getString("order_sn").contains(call.param("order_id")) && !order.getString("order_id").equals(call.param("order_id"))) {
                continue;
            }
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"complaint_id", "complaint_sn", "order_id", "complaint_status", "add_time"}) {
                item.put(key, complaint.getString(key));
            }
            item.put("complaint_type", complaint.getIntValue("complaint_type"));
            item.put("order_sn", order.getString("order_sn"));
            item.put("shop_id", order.getString("shop_id"));
            item.put("shop_name", shopName(order.getString("shop_id")));
            item.put("user_name", data.user(call.userId).getString("user_name"));
            items.add(item);
        }
        JSONObject result = ShopServer.page(call, items, "list");
        result.put("complaint_item", COMPLAINT_ITEMS);
        result.put("complaint_status_list", complaintStatusList());
        return ShopServer.ok(result);
    }

    /**
     * GET: the complaint form of an order (add, order_id) or of a complaint (edit, complaint_id);
     * POST: files or changes it (ComplaintModel[...]).
     */
    private Object complaintForm(ShopServer.Call call) {
        boolean edit = "edit".equals(call.group(1));
        JSONObject complaint = edit ? complaint(call.param("complaint_id")) : null;
        if (edit && complaint == null) {
            return ShopServer.fail(1, "投诉不存在");
        }
        JSONObject order = edit ? orderById(complaint.getString("order_id")) : order(call.param("order_id"));
        if (order == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        if ("GET".equals(call.method)) {
            JSONObject result = new JSONObject(true);
            result.put("complaint_item", COMPLAINT_ITEMS);
            JSONObject model = new JSONObject(true);
            model.put("complaint_type", complaint == null ? 0 : complaint.getIntValue("complaint_type"));
            model.put("complaint_desc", complaint == null ? "" : complaint.getString("complaint_desc"));
            model.put("complaint_mobile", complaint == null ? data.user(call.userId).getString("mobile") : complaint.getString("complaint_mobile"));
            model.put("complaint_images", complaint == null ? "" : complaint.getString("complaint_images"));
            result.put("model", model);
            result.put("complaint_order", new JSONObject(true).fluentPut("shop_name", shopName(order.getString("shop_id")))
                    .fluentPut("order_sn", order.getString("order_sn")).fluentPut("shipping_fee", "0.00")
                    .fluentPut("order_amount", order.getString("order_amount")).fluentPut("add_time", time(order.get("add_time")))
                    .fluentPut("pay_time", order.getIntValue("pay_status") == 1 ? time(order.get("add_time")) : "0"));
            return ShopServer.ok(result);
        }
        if (!edit && order.getString("complaint_id") != null) {
            return ShopServer.fail(1, "该订单已投诉");
        }
        if (edit && !"0".equals(complaint.getString("complaint_status"))) {
            return ShopServer.fail(1, "投诉已处理，不能修改");
        }
        String desc = call.param("ComplaintModel[complaint_desc]", "").trim();
        if (desc.isEmpty()) {
            return ShopServer.fail(1, "请填写投诉内容");
        }
        String mobile = call.param("ComplaintModel[complaint_mobile]", "");
        if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            return ShopServer.fail(1, "请填写正确的手机号");
        }
        int type = Integer.parseInt(call.param("ComplaintModel[complaint_type]", "0"));
        if (complaint == null) {
            complaint = new JSONObject(true);
            complaint.put("complaint_id", String.valueOf(data.complaints.size() + 1));
            complaint.put("complaint_sn", "C" + order.getString("order_sn"));
            complaint.put("order_id", order.getString("order_id"));
            complaint.put("complaint_status", "0");
            complaint.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            data.complaints.add(complaint);
            order.put("complaint_id", complaint.getString("complaint_id"));
        }
        complaint.put("complaint_type", Math.max(0, Math.min(COMPLAINT_ITEMS.size() - 1, type)));
        complaint.put("complaint_desc", desc);
        complaint.put("complaint_mobile", mobile);
        complaint.put("complaint_images", call.param("ComplaintModel[complaint_images]", ""));
        return ShopServer.ok(null, edit ? "投诉已修改" : "投诉已提交");
    }

    /** A complaint (ComplaintDetailModel) with the replies to it (none from this stand-in). */
    private Object complaintView(ShopServer.Call call) {
        JSONObject complaint = complaint(call.param("complaint_id"));
        if (complaint == null) {
            return ShopServer.fail(1, "投诉不存在");
        }
        JSONObject order = orderById(complaint.getString("order_id"));
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"complaint_id", "complaint_sn", "order_id", "complaint_desc", "complaint_mobile", "complaint_status", "add_time"}) {
            info.put(key, complaint.getString(key));
        }
        info.put("complaint_type", complaint.getIntValue("complaint_type"));
        info.put("order_sn", order.getString("order_sn"));
        info.put("shop_name", shopName(order.getString("shop_id")));
        info.put("user_name", data.user(call.userId).getString("user_name"));
        List<String> images = new ArrayList<>();
        for (String image : complaint.getString("complaint_images").split(",")) {
            if (!image.isEmpty()) {
                images.add(image);
            }
        }
        info.put("complaint_images", images);
        JSONObject result = new JSONObject(true);
        result.put("complaint_info", info);
        result.put("complaint_item", COMPLAINT_ITEMS);
        result.put("complaint_status_list", complaintStatusList());
        result.put("complaint_reply", new JSONArray());
        return ShopServer.ok(result);
    }
}
