package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the mall backend's checkout and payment paths (checkout page, change address,
 * shipping or payment method, submit, cashier, pay, merge pay, result), answered by
 * {@link ShopServer}. Submit turns the cart's selected lines into one order per shop in
 * {@link ShopData#orders} ({order_id, order_sn, user_id, shop_id, goods, order_amount,
 * money_paid, pay_status, pay_code, postscript, add_time, order_status}); only the balance pays
 * here (with the user's pay_password), every other method is an outside service that leaves
 * the order unpaid.
 */
class CheckoutRoutes {

    static final String API_CHECKOUT = "/checkout\\.html";
    static final String CHANGE_ADDRESS = "/checkout/change-address";
    static final String CHANGE_SHIPPING = "/checkout/change-shipping";
    static final String CHANGE_PAYMENT = "/checkout/change-payment";
    static final String SUBMIT = "/checkout/submit";
    /** When delivered goods may arrive (send_time, one of SEND_TIMES). */
    static final String CHANGE_BEST_TIME = "/checkout/change-best-time";
    private static final String[] SEND_TIMES = {"工作日、双休日与节假日均可送货", "只工作日送货", "只双休日、节假日送货"};
    /** A shop's coupon (bonus_id, "0" for none). */
    static final String CHANGE_BONUS = "/checkout/change-bonus";
    /** Whether a shop's store cards (the user's bound shopping cards of that shop) pay for its order (use_store_card). */
    static final String CHANGE_STORE_CARD = "/checkout/change-store-card";
    /** The invoice title and taxpayer number (inv_title, inv_taxpayer; an empty title for none). */
    static final String CHANGE_INVOICE = "/checkout/change-invoice";
    /** API_PICKUP_LIST: a shop's pickup points (catalogue "pickups"). */
    static final String PICKUP_LIST = "/user/order/get-pickup-list\\.html";
    /** The pickup contacts: add or edit, delete. */
    static final String CONSIGNEE_EDIT = "/user/address/consignee\\.html";
    static final String CONSIGNEE_DELETE = "/user/pickup-user/delete\\.html|/user/address/del-consignee";
    static final String API_ORDER_PAY = "/checkout/pay";
    static final String PAYMENT = "/checkout/order-payment";
    /** payInfoUrl: where a friend pays the order (order_id); paymentUrl: that page's data (order_sn). */
    static final String TO_PAY = "/user/order/to-pay";
    static final String TO_PAY_INFO = "/checkout/payment";
    static final String MERGE_PAY = "/checkout/merge-pay";
    static final String ORDER_RESULT = "/checkout/result";
    /** API_USER_SCAN_CODE: the user's payment code; CODE_PAY_INFO_URL: whether a cashier took it. */
    static final String SCAN_CODE = "/user/scan-code/index";
    static final String CODE_PAY_INFO = "/user/code-pay/info";

    /** Payment methods of the cashier: code and name. */
    private static final String[][] PAYMENTS = {{"alipay", "支付宝"}, {"app_weixin", "微信支付"}, {"union", "银联支付"}, {"icbc", "工行支付"}};

    private final ShopServer server;
    private final ShopData data;
    private final CartRoutes cart;
    private int nextConsigneeId = 1;

    private CheckoutRoutes(ShopServer server, CartRoutes cart) {
        this.server = server;
        this.data = server.data;
        this.cart = cart;
    }

    static void register(ShopServer server, CartRoutes cart) {
        CheckoutRoutes routes = new CheckoutRoutes(server, cart);
        server.route(API_CHECKOUT, true, routes::checkout);
        server.route(CHANGE_ADDRESS, true, call -> {
            routes.data.checkout.put("address_id", call.param("address_id"));
            return ShopServer.ok("");
        });
        server.route(CHANGE_SHIPPING, true, routes::changeShipping);
        server.route(CHANGE_PAYMENT, true, call -> {
            routes.data.checkout.put("pay_code", call.param("pay_code", routes.payCode()));
            return ShopServer.ok("");
        });
        server.route(PICKUP_LIST, true, routes::pickupList);
        server.route(CHANGE_BONUS, true, routes::changeBonus);
        server.route(CHANGE_STORE_CARD, true, call -> {
            routes.choiceOf(call.param("shop_id", "")).put("use_store_card", call.param("use_store_card", "0"));
            return ShopServer.ok("");
        });
        server.route(CHANGE_INVOICE, true, call -> {
            routes.data.checkout.put("inv_title", call.param("inv_title", ""));
            routes.data.checkout.put("inv_taxpayer", call.param("inv_taxpayer", ""));
            return ShopServer.ok("");
        });
        server.route(CHANGE_BEST_TIME, true, call -> {
            if (!Arrays.asList(SEND_TIMES).contains(call.param("send_time", ""))) {
                return ShopServer.fail(1, "请选择送货时间");
            }
            routes.data.checkout.put("send_time", call.param("send_time"));
            return ShopServer.ok("");
        });
        server.route(CONSIGNEE_EDIT, true, routes::editConsignee);
        server.route(CONSIGNEE_DELETE, true, routes::deleteConsignee);
        server.route(SUBMIT, true, routes::submit);
        server.route(API_ORDER_PAY, true, routes::cashier);
        server.route(PAYMENT, true, routes::pay);
        server.route(MERGE_PAY, true, routes::mergePay);
        server.route(TO_PAY, true, routes::toPay);
        server.route(TO_PAY_INFO, false, routes::toPayInfo);
        server.route(ORDER_RESULT, true, routes::result);
        server.route(SCAN_CODE, true, routes::scanCode);
        server.route(CODE_PAY_INFO, true, routes::codePayInfo);
    }

    /** The order to be: address, goods by shop, totals, the user's balance and the methods. */
    private Object checkout(ShopServer.Call call) {
        JSONArray lines = cart.selectedLines(call);
        if (lines.isEmpty()) {
            return ShopServer.fail(1, "请选择要结算的商品");
        }
        JSONArray shopList = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (String shopId : shopsOf(lines)) {
            JSONObject shop = data.find("shops", "shop_id", shopId);
            JSONObject shopInfo = new JSONObject(true);
            shopInfo.put("shop_id", shopId);
            shopInfo.put("shop_name", shop.getString("shop_name"));
            shopInfo.put("shop_type", shop.getString("shop_type"));
            shopInfo.put("is_opening", "1".equals(shop.getString("is_open")));
            if (!"1".equals(shop.getString("is_open"))) {
                shopInfo.put("close_tips", "店铺休息中，营业时间 " + shop.getString("opening_time"));
            }
            JSONArray goodsList = new JSONArray();
            BigDecimal shopAmount = BigDecimal.ZERO;
            for (Object o : lines) {
                JSONObject goods = cart.goodsOf((JSONObject) o);
                if (shopId.equals(((JSONObject) o).getString("shop_id"))) {
                    goodsList.add(goods);
                    shopAmount = shopAmount.add(CartRoutes.amountOf(goods));
                }
            }
            JSONObject used = bonusInUse(shopId, shopAmount);
            BigDecimal shopDue = used == null ? shopAmount : shopAmount.subtract(new BigDecimal(used.getString("bonus_amount")));
            JSONArray cardList = new JSONArray();
            for (JSONObject card : storeCards(shopId)) {
                cardList.add(new JSONObject(true).fluentPut("type_name", card.getString("type_name") + " " + card.getString("card_number"))
                        .fluentPut("selected", "1".equals(choiceOf(shopId).getString("use_store_card")) ? "selected" : ""));
            }
            total = total.add(shopDue.subtract(storeCardPays(shopId, shopDue)));
            JSONArray bonusList = new JSONArray();
            for (JSONObject bonus : usableBonus(shopId, shopAmount)) {
                JSONObject item = new JSONObject(true);
                item.put("bonus_id", bonus.getString("bonus_id"));
                item.put("bonus_name", bonus.getString("bonus_name"));
                item.put("selected", bonus == used ? "selected" : "");
                bonusList.add(item);
            }
            JSONArray shipping = shippingList(shopId);
            JSONObject shopItem = new JSONObject(true);
            shopItem.put("shop_info", shopInfo);
            shopItem.put("goods_list", goodsList);
            shopItem.put("shipping_list", shipping);
            shopItem.put("bonus_list", bonusList);
            shopItem.put("store_card_list", cardList);
            shopList.add(shopItem);
        }
        JSONObject order = new JSONObject(true);
        order.put("order_amount", total);
        order.put("order_amount_format", "¥" + CartRoutes.price(total));
        order.put("goods_amount_format", "¥" + CartRoutes.price(total));
        order.put("shipping_fee_format", "¥0.00");
        JSONObject cartInfo = new JSONObject(true);
        cartInfo.put("shop_list", shopList);
        cartInfo.put("order", order);

        JSONObject user = data.user(call.userId);
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("balance", user.getString("balance"));
        userInfo.put("balance_format", "¥" + user.getString("balance"));
        userInfo.put("balanceUsedFormat", "¥" + CartRoutes.price(total.min(new BigDecimal(user.getString("balance")))));

        JSONObject result = new JSONObject(true);
        result.put("address", addressRow(address()));
        result.put("pickup_user_list", data.consignees);
        result.put("send_time_show", true);
        JSONArray sendTimes = new JSONArray();
        for (String sendTime : SEND_TIMES) {
            JSONObject item = new JSONObject(true);
            item.put("value", sendTime);
            item.put("checked", sendTime.equals(sendTime()) ? "checked" : "");
            sendTimes.add(item);
        }
        result.put("send_time_list", sendTimes);
        result.put("user_info", userInfo);
        result.put("pay_list", payList(payCode()));
        result.put("cart_info", cartInfo);
        BigDecimal deduction = total.min(pointsWorth(call));
        result.put("integral_deduction_amount", CartRoutes.price(deduction));
        result.put("integral_deduction_amount_format", "¥" + CartRoutes.price(deduction));
        if (!invoiceTitle().isEmpty()) {
            result.put("invoice", new JSONObject(true).fluentPut("name", data.checkout.getString("inv_title"))
                    .fluentPut("taxpayer", data.checkout.getString("inv_taxpayer")));
        }
        return ShopServer.ok(result);
    }

    /**
     * Makes one order per shop from the selected lines and takes them out of the cart. With
     * use_balance=1 and the right pay password the balance pays as much as it can.
     */
    private Object submit(ShopServer.Call call) {
        JSONArray lines = cart.selectedLines(call);
        if (lines.isEmpty()) {
            return ShopServer.fail(1, "请选择要结算的商品");
        }
        // Free-buy and reach-buy orders are taken in the store: no address.
        boolean free = "1".equals(call.param("free"));
        boolean delivered = false;
        for (String shopId : shopsOf(lines)) {
            JSONObject choice = choiceOf(shopId);
            if (!free && "1".equals(choice.getString("shipping_id"))) {
                if (choice.getString("pickup_id") == null) {
                    return ShopServer.fail(1, "请选择自提点");
                }
            } else if (!free && !virtual(lines, shopId)) {
                delivered = true;
            }
        }
        JSONObject address = delivered ? address() : new JSONObject();
        if (address == null) {
            return ShopServer.fail(1, "请填写收货地址");
        }
        boolean useBalance = "1".equals(call.param("use_balance"));
        if (useBalance && !passwordOk(call)) {
            return ShopServer.fail(1, "支付密码错误");
        }
        List<JSONObject> made = new ArrayList<>();
        for (String shopId : shopsOf(lines)) {
            JSONArray goods = new JSONArray();
            BigDecimal amount = BigDecimal.ZERO;
            String voucher = "";
            for (Object o : lines) {
                if (shopId.equals(((JSONObject) o).getString("shop_id"))) {
                    JSONObject item = cart.goodsOf((JSONObject) o);
                    goods.add(item);
                    amount = amount.add(CartRoutes.amountOf(item));
                    voucher = Objects.toString(((JSONObject) o).getString("card_number"), voucher);
                    data.cart.remove(o);
                }
            }
            // The coupon in use lowers the order and is spent.
            JSONObject bonus = bonusInUse(shopId, amount);
            if (bonus != null) {
                amount = amount.subtract(new BigDecimal(bonus.getString("bonus_amount")));
                data.receivedCoupons.removeIf(o -> bonus.getString("bonus_id").equals(bonusIdOf(o)));
                choiceOf(shopId).remove("bonus_id");
            }
            // Then the shop's store cards, then points (a fen each) when asked.
            BigDecimal byCard = storeCardPays(shopId, amount);
            amount = amount.subtract(byCard);
            for (JSONObject card : storeCards(shopId)) {
                BigDecimal spent = byCard.min(new BigDecimal(card.getString("amount")));
                card.put("amount", CartRoutes.price(new BigDecimal(card.getString("amount")).subtract(spent)));
                byCard = byCard.subtract(spent);
                if (spent.signum() > 0) {
                    AssetRoutes.cardUsed(card, spent.negate(), "购物消费");
                }
            }
            if ("1".equals(call.param("use_integral"))) {
                BigDecimal byPoints = amount.min(pointsWorth(call));
                data.user(call.userId).put("points", data.user(call.userId).getIntValue("points") - byPoints.movePointRight(2).intValue());
                amount = amount.subtract(byPoints);
            }
            int id = data.nextOrderId();
            JSONObject order = new JSONObject(true);
            order.put("order_id", String.valueOf(id));
            order.put("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
            order.put("user_id", call.userId);
            order.put("shop_id", shopId);
            order.put("goods", goods);
            order.put("order_amount", CartRoutes.price(amount));
            order.put("money_paid", "0.00");
            order.put("pay_status", 0);
            order.put("pay_code", call.param("pay_code", payCode()));
            order.put("order_status", 0);
            order.put("is_free", free ? 1 : 0);
            JSONObject choice = choiceOf(shopId);
            order.put("shipping_id", free ? "1" : choice.getString("shipping_id"));
            order.put("pickup_id", choice.getString("pickup_id"));
            order.put("pickup_time", choice.getString("pickup_time"));
            order.put("pickup_user_id", choice.getString("pickup_user_id"));
            order.put("best_time", "1".equals(order.getString("shipping_id")) ? choice.getString("pickup_time") : sendTime());
            order.put("rc_id", call.param("rc_id", ""));
            order.put("postscript", call.param("postscript[" + shopId + "]", ""));
            order.put("inv_type_format", invoiceTitle().isEmpty() ? "" : "普通发票 " + invoiceTitle());
            order.put("consignee", address.getString("consignee"));
            order.put("tel", address.getString("mobile"));
            order.put("address", address.isEmpty() ? "" : address.getString("region_name") + address.getString("address_detail"));
            order.put("add_time", System.currentTimeMillis() / 1000);
            // A pickup voucher's order (card_number) is paid by the voucher.
            if (!voucher.isEmpty()) {
                order.put("card_number", voucher);
                order.put("pay_status", 1);
            }
            // An order of virtual goods keeps the buyer information sent with it (the order detail's order_data).
            if (OrderRoutes.virtual(data, order) && call.param("user_information") != null) {
                order.put("user_information", JSONArray.parseArray(call.param("user_information")));
            }
            data.orders.add(order);
            if (useBalance) {
                payFromBalance(call, order);
            }
            made.add(order);
        }
        StringBuilder ids = new StringBuilder();
        boolean paid = true;
        for (JSONObject order : made) {
            ids.append(ids.length() == 0 ? "" : ",").append(order.getString("order_id"));
            paid &= order.getIntValue("pay_status") == 1;
        }
        JSONObject result = new JSONObject(true);
        result.put("order_id", ids.toString());
        result.put("order_sn", made.size() == 1 ? made.get(0).getString("order_sn") : "");
        result.put("is_paid", paid ? 1 : 0);
        return ShopServer.ok(result, "提交成功");
    }

    /** Whether the shop's goods among the lines are virtual goods (its first line's goods has buy_type "7"): nothing to deliver. */
    private boolean virtual(JSONArray lines, String shopId) {
        for (Object o : lines) {
            if (shopId.equals(((JSONObject) o).getString("shop_id"))) {
                return "7".equals(data.find("goods", "goods_id", ((JSONObject) o).getString("goods_id")).getString("buy_type"));
            }
        }
        return false;
    }

    /** shipping_id (0 delivery, 1 pickup) of shop_id, or its pickup_id, pickup_time or pickup_user_id. */
    private Object changeShipping(ShopServer.Call call) {
        JSONObject choice = choiceOf(call.param("shop_id", ""));
        for (String key : new String[]{"shipping_id", "pickup_id", "pickup_time", "pickup_user_id"}) {
            if (call.param(key) != null) {
                choice.put(key, call.param(key));
            }
        }
        if ("1".equals(choice.getString("shipping_id")) && pickupsOf(call.param("shop_id", "")).isEmpty()) {
            choice.put("shipping_id", "0");
            return ShopServer.fail(1, "该店铺不支持上门自提");
        }
        return ShopServer.ok("");
    }

    private Object changeBonus(ShopServer.Call call) {
        String shopId = call.param("shop_id", "");
        String bonusId = call.param("bonus_id", "0");
        if (!"0".equals(bonusId)) {
            boolean usable = false;
            for (JSONObject bonus : usableBonus(shopId, null)) {
                usable |= bonus.getString("bonus_id").equals(bonusId);
            }
            if (!usable) {
                return ShopServer.fail(1, "该红包不可用");
            }
        }
        choiceOf(shopId).put("bonus_id", bonusId);
        return ShopServer.ok("");
    }

    /**
     * The shop's coupons the user received (listed in receivedCoupons by id or as the coupon),
     * whose minimum the shop's goods reach (amount null: any amount).
     */
    private List<JSONObject> usableBonus(String shopId, BigDecimal amount) {
        List<JSONObject> usable = new ArrayList<>();
        for (Object received : data.receivedCoupons) {
            JSONObject bonus = data.find("coupons", "bonus_id", bonusIdOf(received));
            if (bonus != null && shopId.equals(bonus.getString("shop_id"))
                    && (amount == null || amount.compareTo(new BigDecimal(bonus.getString("min_goods_amount"))) >= 0)) {
                usable.add(bonus);
            }
        }
        return usable;
    }

    private JSONObject bonusInUse(String shopId, BigDecimal amount) {
        for (JSONObject bonus : usableBonus(shopId, amount)) {
            if (bonus.getString("bonus_id").equals(choiceOf(shopId).getString("bonus_id"))) {
                return bonus;
            }
        }
        return null;
    }

    private static String bonusIdOf(Object received) {
        return received instanceof JSONObject ? ((JSONObject) received).getString("bonus_id") : String.valueOf(received);
    }

    /** What the user's points may pay: a point is worth a fen. */
    private BigDecimal pointsWorth(ShopServer.Call call) {
        return BigDecimal.valueOf(data.user(call.userId).getIntValue("points"), 2);
    }

    private String invoiceTitle() {
        return Objects.toString(data.checkout.getString("inv_title"), "");
    }

    /** The user's bound shopping cards of the shop with money left (AssetRoutes keeps them as state "bound_cards"). */
    private List<JSONObject> storeCards(String shopId) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject state = data.catalogue.getJSONObject("state");
        JSONArray bound = state == null ? null : state.getJSONArray("bound_cards");
        for (Object o : bound == null ? new JSONArray() : bound) {
            JSONObject card = (JSONObject) o;
            if ("1".equals(card.getString("type")) && shopId.equals(card.getString("shop_id")) && new BigDecimal(card.getString("amount")).signum() > 0) {
                list.add(card);
            }
        }
        return list;
    }

    /** What the shop's store cards pay of its order, when the user chose to use them. */
    private BigDecimal storeCardPays(String shopId, BigDecimal due) {
        BigDecimal left = BigDecimal.ZERO;
        if ("1".equals(choiceOf(shopId).getString("use_store_card"))) {
            for (JSONObject card : storeCards(shopId)) {
                left = left.add(new BigDecimal(card.getString("amount")));
            }
        }
        return left.min(due);
    }

    /** The shop's choices at checkout, made on first use (delivery). */
    private JSONObject choiceOf(String shopId) {
        JSONObject shops = data.checkout.getJSONObject("shops");
        if (shops == null) {
            shops = new JSONObject(true);
            data.checkout.put("shops", shops);
        }
        JSONObject choice = shops.getJSONObject(shopId);
        if (choice == null) {
            choice = new JSONObject(true);
            choice.put("shipping_id", "0");
            shops.put(shopId, choice);
        }
        return choice;
    }

    /**
     * Delivery, and pickup where the shop has pickup points: with the chosen point, contact and
     * time, and the next three days' time slots to pick from.
     */
    private JSONArray shippingList(String shopId) {
        JSONObject choice = choiceOf(shopId);
        JSONArray shipping = new JSONArray();
        JSONObject express = new JSONObject(true);
        express.put("id", "0");
        express.put("name", "快递配送");
        express.put("price", "0.00");
        express.put("price_format", "¥0.00");
        express.put("selected", "0".equals(choice.getString("shipping_id")) ? "selected" : "");
        shipping.add(express);
        if (pickupsOf(shopId).isEmpty()) {
            return shipping;
        }
        JSONObject pickup = new JSONObject(true);
        pickup.put("id", "1");
        pickup.put("name", "上门自提");
        pickup.put("price", "0.00");
        pickup.put("price_format", "¥0.00");
        pickup.put("selected", "1".equals(choice.getString("shipping_id")) ? "selected" : "");
        JSONObject point = null;
        for (JSONObject p : pickupsOf(shopId)) {
            if (p.getString("pickup_id").equals(choice.getString("pickup_id"))) {
                point = p;
            }
        }
        if (point != null) {
            pickup.put("pickup_id", point.getString("pickup_id"));
            pickup.put("pickup_name", point.getString("pickup_name"));
        }
        for (Object o : data.consignees) {
            JSONObject consignee = (JSONObject) o;
            if (consignee.getString("consignee_id").equals(choice.getString("pickup_user_id"))) {
                pickup.put("pickup_user", consignee.getString("consignee_name") + " " + consignee.getString("consignee_tel"));
                pickup.put("pickup_user_info", consignee);
            }
        }
        pickup.put("pickup_time", choice.getString("pickup_time"));
        pickup.put("best_pickup_time", bestPickupTime());
        shipping.add(pickup);
        return shipping;
    }

    /** The pickup time slots to pick from: the next three days, each morning and afternoon. */
    private static JSONArray bestPickupTime() {
        JSONArray days = new JSONArray();
        long now = System.currentTimeMillis();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String[] names = {"今天", "明天", "后天"};
        for (int i = 0; i < names.length; i++) {
            JSONObject date = new JSONObject(true);
            date.put("name", names[i]);
            date.put("day", day.format(new Date(now + i * 86400000L)));
            JSONArray slots = new JSONArray();
            for (String slot : new String[]{"09:00-12:00", "14:00-18:00"}) {
                JSONObject time = new JSONObject(true);
                time.put("name", slot);
                slots.add(time);
            }
            date.put("time", slots);
            days.add(date);
        }
        return days;
    }

    private List<JSONObject> pickupsOf(String shopId) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray pickups = data.catalogue.getJSONArray("pickups");
        for (Object o : pickups == null ? new JSONArray() : pickups) {
            if (((JSONObject) o).getString("shop_id").equals(shopId)) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    /**
     * The shop's pickup points, one page (all of them); an order's change of pickup asks by type
     * for the points (pickup_name, as pickup_list), the time slots (pickup_time) or the pickup
     * contacts (pickup_user).
     */
    private Object pickupList(ShopServer.Call call) {
        String type = call.param("type", "");
        if ("pickup_time".equals(type)) {
            return ShopServer.ok(new JSONObject(true).fluentPut("best_pickup_time", bestPickupTime()));
        }
        if ("pickup_user".equals(type)) {
            return ShopServer.ok(new JSONObject(true).fluentPut("pickup_user_list", data.consignees));
        }
        JSONObject result = ShopServer.page(call, pickupsOf(call.param("shop_id", "")), "pickup_name".equals(type) ? "pickup_list" : "list");
        result.put("shop_id", call.param("shop_id", ""));
        result.put("self_pickup_show_style", "0");
        return ShopServer.ok(result);
    }

    /** Adds a pickup contact, or edits consignee_id. */
    private Object editConsignee(ShopServer.Call call) {
        String name = call.param("Consignee[consignee_name]", "");
        String tel = call.param("Consignee[consignee_tel]", "");
        if (name.isEmpty() || !tel.matches("1\\d{10}")) {
            return ShopServer.fail(1, name.isEmpty() ? "请填写提货人" : "手机号格式不正确");
        }
        JSONObject consignee = null;
        for (Object o : data.consignees) {
            if (((JSONObject) o).getString("consignee_id").equals(call.param("consignee_id"))) {
                consignee = (JSONObject) o;
            }
        }
        if (consignee == null) {
            consignee = new JSONObject(true);
            consignee.put("consignee_id", String.valueOf(nextConsigneeId++));
            consignee.put("user_id", call.userId);
            consignee.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            data.consignees.add(consignee);
        }
        consignee.put("consignee_name", name);
        consignee.put("consignee_tel", tel);
        return ShopServer.ok(consignee, "保存成功");
    }

    private Object deleteConsignee(ShopServer.Call call) {
        data.consignees.removeIf(o -> ((JSONObject) o).getString("consignee_id").equals(call.param("id")));
        return ShopServer.ok("", "删除成功");
    }

    private String sendTime() {
        return data.checkout.getString("send_time") == null ? SEND_TIMES[0] : data.checkout.getString("send_time");
    }

    private String payCode() {
        return data.checkout.getString("pay_code") == null ? "alipay" : data.checkout.getString("pay_code");
    }

    /** The cashier for id (ids by commas) or order_sn: the unpaid orders, the balance, the methods. */
    private Object cashier(ShopServer.Call call) {
        List<JSONObject> orders = orders(call.param("id", ""), call.param("order_sn", ""));
        // A phone top-up (product_id to mobile): its order is made here.
        JSONObject topUp = call.param("product_id") == null ? null : PromotionRoutes.topUpOrder(data, call.userId, call.param("product_id"), call.param("mobile"));
        if (topUp != null) {
            orders.add(topUp);
        }
        if (orders.isEmpty()) {
            return ShopServer.fail(1, "订单不存在或已支付");
        }
        BigDecimal left = BigDecimal.ZERO;
        JSONArray orderList = new JSONArray();
        for (JSONObject order : orders) {
            left = left.add(leftOf(order));
            orderList.add(payOrder(order));
        }
        BigDecimal balance = new BigDecimal(data.user(call.userId).getString("balance"));
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("balance", data.user(call.userId).getString("balance"));
        userInfo.put("balance_format", "¥" + data.user(call.userId).getString("balance"));
        userInfo.put("balanceForTheOrder", CartRoutes.price(left.min(balance)));
        userInfo.put("balanceForTheOrderFormat", "¥" + CartRoutes.price(left.min(balance)));
        userInfo.put("balanceEnabled", false);
        JSONObject result = new JSONObject(true);
        result.put("order", orderList.get(0));
        if (orders.size() > 1) {
            result.put("order_list", orderList);
            result.put("key", mergeKey(orders));
        }
        result.put("money_pay_format", "¥" + CartRoutes.price(left));
        if (topUp != null) {
            result.put("product", PromotionRoutes.topUpItem(topUp));
        }
        result.put("user_info", userInfo);
        result.put("pay_list", payList(payCode()));
        return ShopServer.ok(result);
    }

    /**
     * Pays order_sn (or a merge key "M" + ids): the balance part with the pay password, the rest
     * through pay_code, which no outside service here pays.
     */
    private Object pay(ShopServer.Call call) {
        String sn = call.param("order_sn", "");
        List<JSONObject> orders = sn.startsWith("M") ? orders(sn.substring(1).replace('_', ','), "") : orders("", sn);
        // A balance recharge is paid here too, by an outside method only: it stays unpaid.
        if (orders.isEmpty() && !AssetRoutes.unpaidRecharge(data, sn)) {
            return ShopServer.fail(1, "订单不存在或已支付");
        }
        boolean useBalance = call.param("balance") != null && !call.param("balance").isEmpty();
        if (useBalance && !passwordOk(call)) {
            return ShopServer.fail(1, "支付密码错误");
        }
        boolean paid = !orders.isEmpty();
        for (JSONObject order : orders) {
            if (useBalance) {
                payFromBalance(call, order);
            }
            paid &= order.getIntValue("pay_status") == 1;
        }
        JSONObject result = new JSONObject(true);
        result.put("is_paid", paid ? 1 : 0);
        result.put("pay_code", call.param("pay_code", ""));
        // UnionPay is paid in its own control, started with a transaction number.
        if (!paid && "union".equals(call.param("pay_code"))) {
            result.put("tn", "TN" + sn);
            result.put("mode", "01");
        }
        return ShopServer.ok(result, paid ? "支付成功" : "支付未完成");
    }

    /** The page where a friend pays the unpaid order order_id, in the reply's url. */
    private Object toPay(ShopServer.Call call) {
        List<JSONObject> orders = orders(call.param("order_id", ""), "");
        if (orders.isEmpty()) {
            return ShopServer.fail(1, "订单不存在或已支付");
        }
        JSONObject reply = ShopServer.ok("");
        reply.put("url", "/checkout/payment?order_sn=" + orders.get(0).getString("order_sn"));
        return reply;
    }

    /** What the friend is asked to pay for order_sn, and the link to share. */
    private Object toPayInfo(ShopServer.Call call) {
        List<JSONObject> orders = orders("", call.param("order_sn", ""));
        if (orders.isEmpty()) {
            return ShopServer.fail(1, "订单不存在或已支付");
        }
        JSONObject result = new JSONObject(true);
        result.put("total_fee_format", "¥" + CartRoutes.price(leftOf(orders.get(0))));
        result.put("to_pay_ad", "");
        result.put("copy_url", server.baseUrl() + "/checkout/payment?order_sn=" + orders.get(0).getString("order_sn"));
        result.put("to_pay_title", "");
        // The friend reads the name of the order's buyer.
        result.put("to_pay_desc", data.user(orders.get(0).getString("user_id")).getString("nickname") + "请你帮忙付款");
        result.put("to_pay_share_img", "");
        return ShopServer.ok(result);
    }

    /** An 18-digit code for the session, with the user's level and balance. */
    private Object scanCode(ShopServer.Call call) {
        if (call.param("code") != null) {
            // A shop's payment code the user scanned (ScanActivity type 2): who is paid.
            return AssetRoutes.merchantIdentity(data, call.param("code"));
        }
        JSONObject user = data.user(call.userId);
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("headimg", user.getString("headimg"));
        userInfo.put("rank_name", user.getString("rank_name"));
        userInfo.put("balance_format", "¥" + user.getString("balance"));
        JSONObject result = new JSONObject(true);
        result.put("code", "28" + String.format("%016d", Math.abs((long) call.session.hashCode())));
        result.put("user_info", userInfo);
        result.put("limit_format", "单笔限额¥5000.00");
        return ShopServer.ok(result);
    }

    /**
     * A code payment: by order_sn (shop_id) the order the cashier made; by code, the order a
     * shop's cashier made from that payment code (its payment_code), status 0 while none has.
     * No cashier works here: a test takes the code by adding that paid order to the orders.
     */
    private Object codePayInfo(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        result.put("code", call.param("code", ""));
        result.put("status", 0);
        List<JSONObject> orders = allOrders("", call.param("order_sn", ""));
        for (Object o : data.orders) {
            if (call.param("code") != null && call.param("code").equals(((JSONObject) o).getString("payment_code"))) {
                orders.add((JSONObject) o);
            }
        }
        if (!orders.isEmpty()) {
            JSONObject order = orders.get(0);
            result.put("status", order.getIntValue("pay_status"));
            result.put("shop_id", order.getString("shop_id"));
            result.put("order_sn", order.getString("order_sn"));
            result.put("add_time", order.getString("add_time"));
            result.put("name", data.find("shops", "shop_id", order.getString("shop_id")).getString("shop_name"));
            JSONArray amounts = new JSONArray();
            amounts.add("¥" + order.getString("money_paid"));
            JSONArray names = new JSONArray();
            names.add("balance".equals(order.getString("pay_code")) ? "余额支付" : order.getString("pay_code"));
            result.put("pay_amount_list", amounts);
            result.put("pay_name_list", names);
        }
        return ShopServer.ok(result);
    }

    /** Which of order_id (by commas) can be paid together: the unpaid ones. */
    private Object mergePay(ShopServer.Call call) {
        JSONArray ok = new JSONArray();
        JSONArray errors = new JSONArray();
        for (String id : call.param("order_id", "").split(",")) {
            List<JSONObject> found = allOrders(id, "");
            JSONObject order = found.isEmpty() ? null : found.get(0);
            (order != null && order.getIntValue("pay_status") == 0 && order.getIntValue("order_status") == 0 ? ok : errors).add(id);
        }
        if (ok.isEmpty()) {
            return ShopServer.fail(1, "没有可合并付款的订单");
        }
        JSONObject result = new JSONObject(true);
        result.put("order_ids", ok);
        result.put("error_order_ids", errors);
        return ShopServer.ok(result);
    }

    /** The result page of id or order_sn (or a merge key). */
    private Object result(ShopServer.Call call) {
        String sn = call.param("order_sn", "");
        List<JSONObject> orders = sn.startsWith("M") ? allOrders(sn.substring(1).replace('_', ','), "") : allOrders(call.param("id", ""), sn);
        if (orders.isEmpty()) {
            return ShopServer.fail(1, "订单不存在");
        }
        JSONObject first = orders.get(0);
        JSONObject order = new JSONObject(true);
        order.put("order_id", first.getString("order_id"));
        order.put("order_sn", first.getString("order_sn"));
        order.put("order_amount", first.getBigDecimal("order_amount"));
        order.put("order_amount_format", "¥" + first.getString("order_amount"));
        order.put("money_paid", first.getBigDecimal("money_paid"));
        order.put("money_paid_format", "¥" + first.getString("money_paid"));
        order.put("pay_status", first.getIntValue("pay_status"));
        order.put("is_pay", first.getIntValue("pay_status"));
        order.put("add_time", first.getString("add_time"));
        // An order of virtual goods: the page shows its code and leads to the virtual orders.
        if (OrderRoutes.virtual(data, first)) {
            order.put("buy_type", 7);
        }
        // A paid reach-buy order is picked up with a code.
        if (!Objects.toString(first.getString("rc_id"), "").isEmpty() && first.getIntValue("pay_status") == 1) {
            String serial = first.getString("order_sn");
            order.put("reachbuy_code", serial.substring(serial.length() - 6));
        }
        JSONArray orderList = new JSONArray();
        for (JSONObject o : orders) {
            JSONObject item = new JSONObject(true);
            item.put("order_id", o.getString("order_id"));
            item.put("order_sn", o.getString("order_sn"));
            if (OrderRoutes.virtual(data, o)) {
                item.put("virtual_code", virtualCode(o));
            }
            orderList.add(item);
        }
        // No cash-back here: the result page reads full_cut and its nodes.
        JSONObject fullCut = new JSONObject(true);
        fullCut.put("nodes", new JSONArray());
        JSONObject result = new JSONObject(true);
        result.put("order", order);
        result.put("order_list", orderList);
        result.put("full_cut", fullCut);
        result.put("sum_cash_back_amount", 0);
        // A top-up's result page reads its price and status (is_prepaid).
        if (first.getString("product_id") != null) {
            result.put("info", PromotionRoutes.topUpItem(first));
        }
        return ShopServer.ok(result);
    }

    /** A virtual goods order's code (12 digits), made the first time it is asked for and kept with the order. */
    static String virtualCode(JSONObject order) {
        if (order.getString("virtual_code") == null) {
            order.put("virtual_code", String.valueOf(ThreadLocalRandom.current().nextLong(100000000000L, 1000000000000L)));
        }
        return order.getString("virtual_code");
    }

    private boolean passwordOk(ShopServer.Call call) {
        return call.param("balance_password", "").equals(data.user(call.userId).getString("pay_password"));
    }

    /** Pays what is left of the order from the balance, as far as it goes. */
    private void payFromBalance(ShopServer.Call call, JSONObject order) {
        JSONObject user = data.user(call.userId);
        BigDecimal balance = new BigDecimal(user.getString("balance"));
        BigDecimal part = leftOf(order).min(balance);
        user.put("balance", CartRoutes.price(balance.subtract(part)));
        order.put("money_paid", CartRoutes.price(new BigDecimal(order.getString("money_paid")).add(part)));
        if (leftOf(order).signum() == 0) {
            order.put("pay_status", 1);
            order.put("pay_code", "balance");
        }
    }

    static BigDecimal leftOf(JSONObject order) {
        return new BigDecimal(order.getString("order_amount")).subtract(new BigDecimal(order.getString("money_paid")));
    }

    private static JSONObject payOrder(JSONObject order) {
        JSONObject item = new JSONObject(true);
        item.put("order_id", order.getString("order_id"));
        item.put("order_sn", order.getString("order_sn"));
        item.put("add_time", order.getString("add_time"));
        item.put("consignee", order.getString("consignee"));
        item.put("tel", order.getString("tel"));
        item.put("address", order.getString("address"));
        item.put("order_left_money", CartRoutes.price(leftOf(order)));
        item.put("money_paid_format", "¥" + order.getString("order_amount"));
        return item;
    }

    private static String mergeKey(List<JSONObject> orders) {
        StringBuilder key = new StringBuilder("M");
        for (JSONObject order : orders) {
            key.append(key.length() == 1 ? "" : "_").append(order.getString("order_id"));
        }
        return key.toString();
    }

    private static JSONArray payList(String checked) {
        JSONArray list = new JSONArray();
        for (String[] payment : PAYMENTS) {
            JSONObject item = new JSONObject(true);
            item.put("code", payment[0]);
            item.put("name", payment[1]);
            item.put("checked", payment[0].equals(checked) ? "checked" : "");
            item.put("show_line", true);
            list.add(item);
        }
        return list;
    }

    /** The address as the checkout's address row shows it (all its texts present). */
    private static JSONObject addressRow(JSONObject address) {
        if (address == null) {
            return null;
        }
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"address_id", "consignee", "mobile", "region_name", "address_detail", "address_house", "address_label"}) {
            row.put(key, address.getString(key) == null ? "" : address.getString(key));
        }
        String mobile = row.getString("mobile");
        row.put("mobile_format", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
        row.put("is_real", "0");
        return row;
    }

    /** The address chosen at checkout, else the default one, else the first; null without any. */
    private JSONObject address() {
        JSONObject chosen = null;
        for (Object o : data.addresses) {
            JSONObject address = (JSONObject) o;
            if (address.getString("address_id").equals(data.checkout.getString("address_id"))) {
                return address;
            }
            if (chosen == null || address.getIntValue("is_default") == 1) {
                chosen = address;
            }
        }
        return chosen;
    }

    /** The unpaid orders among ids (by commas) or with the serial. */
    private List<JSONObject> orders(String ids, String sn) {
        List<JSONObject> unpaid = new ArrayList<>();
        for (JSONObject order : allOrders(ids, sn)) {
            if (order.getIntValue("pay_status") == 0) {
                unpaid.add(order);
            }
        }
        return unpaid;
    }

    private List<JSONObject> allOrders(String ids, String sn) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : data.orders) {
            JSONObject order = (JSONObject) o;
            boolean byId = !ids.isEmpty() && ("," + ids + ",").contains("," + order.getString("order_id") + ",");
            if (byId || (!sn.isEmpty() && sn.equals(order.getString("order_sn")))) {
                found.add(order);
            }
        }
        // Service orders (top-ups, member cards) are found by their serial.
        for (Object o : data.serviceOrders) {
            if (!sn.isEmpty() && sn.equals(((JSONObject) o).getString("order_sn"))) {
                found.add((JSONObject) o);
            }
        }
        return found;
    }

    private static List<String> shopsOf(JSONArray lines) {
        List<String> shops = new ArrayList<>();
        for (Object o : lines) {
            String shopId = ((JSONObject) o).getString("shop_id");
            if (!shops.contains(shopId)) {
                shops.add(shopId);
            }
        }
        return shops;
    }
}
