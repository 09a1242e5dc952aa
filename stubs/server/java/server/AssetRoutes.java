/*
 * Each path pattern is bound in register to a handler that reads ShopData's catalogue, user record
 * and lists, and answers through ShopServer.ok, fail or page. Balance changes go through trade and
 * points changes through changePoints, which each put the newest log entry first in a list kept
 * under the catalogue's "state". The points exchange needs its calls in order: integralExchange
 * replaces the single line of "integral_cart", integralCheckout and integralSubmit read that line,
 * and submit spends the points, adds the exchange order and clears the cart. Savings and shopping
 * cards are copied into "bound_cards", which both blocks a second use of a card and holds its
 * usage records.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the mall backend's asset and promotion paths, answered by {@link ShopServer}:
 * coupons (my coupons, a shop's, the coupon market, receiving), the capital account (balance,
 * trades, withdrawal and its accounts), points (per shop, details, the points mall and its goods,
 * exchanging, offline points payment), daily sign-in, savings/shopping cards (bind, recharge),
 * gift-card pickup, paying a scanned merchant code, group-on and group-buy. What requests change
 * (balance, points, received coupons, bound cards, accounts, trades, sign-in days) lives in the
 * catalogue copy, so {@link ShopServer#reset()} forgets it.
 */
class AssetRoutes {

    static final String USER_BONUS = "/user/bonus\\.html";
    static final String BONUS_QRCODE = "/user/bonus/qrcode";
    static final String BONUS_DELETE = "/user/bonus/delete";
    static final String SHOP_BONUS = "/shop/bonus-list";
    /** API_RED_MARKET_LIST, also rewritten per shop to /bonus-list-n.html. */
    static final String RED_MARKET = "/bonus-list(?:-(\\d+))?\\.html";
    static final String RECEIVE_BONUS = "/user/bonus/receive";
    static final String CAPITAL_ACCOUNT = "/user/capital-account\\.html";
    static final String TRADE_DETAIL = "/user/capital-account/trade-detail";
    static final String RECHARGE = "/user/recharge/index";
    static final String RECHARGE_RECORD = "/user/recharge/record";
    static final String WITHDRAWAL = "/user/capital-account/withdrawal";
    static final String ACCOUNT_LIST = "/user/capital-account/account-list";
    static final String ACCOUNT_ADD = "/user/capital-account/add-account";
    static final String ACCOUNT_DELETE = "/user/capital-account/delete-account";
    /** OFFLINE_BALANCE: the user's accounts at the shops' own (ERP) tills, the catalogue's offline_accounts. */
    static final String OFFLINE_ACCOUNTS = "/user/capital-account/offline";
    /** API_ACT_TRADE_DETAIL: the trades of one offline account (code: its app_token). */
    static final String OFFLINE_TRADES = "/user/capital-account/act-trade-detail";
    static final String USER_INTEGRAL = "/user/integral\\.html";
    static final String INTEGRAL_DETAIL = "/user/integral/detail";
    static final String INTEGRAL_MALL = "/integralmall\\.html";
    static final String INTEGRAL_GOODS = "/integralmall/goods";
    static final String INTEGRAL_EXCHANGE = "/integralmall/exchange";
    /** INTEGRAL_ORDER_LIST_URL: the exchanges the points checkout made. */
    static final String INTEGRAL_ORDERS = "/user/integral/order-list";
    /** API_INTEGRAL_BACK_LIST: the after-sale cases of exchange orders (applied for at OrderRoutes' batch paths). */
    static final String INTEGRAL_BACKS = "/user/integral/back-list";
    static final String INTEGRAL_ORDER_INFO = "/user/integral/order-info";
    static final String INTEGRAL_CHECKOUT = "/integralmall/checkout\\.html";
    static final String INTEGRAL_SUBMIT = "/integralmall/checkout/submit";
    static final String INTEGRAL_RESULT = "/integralmall/checkout/result";
    static final String INTEGRAL_OFFLINE_PAY = "/user/integral/offline-pay";
    /** API_SHOPS_INTEGRAL_LIST: the offline accounts' points; API_OFFLINE_INTEGRAL_SWITCH moves them online. */
    static final String SHOPS_INTEGRAL = "/user/integral/shop-list";
    static final String OFFLINE_INTEGRAL_SWITCH = "/user/integral/offline-switch";
    static final String SIGN_IN_INFO = "/user/sign-in/info";
    static final String SIGN_IN = "/user/sign-in/sign";
    static final String DEPOSIT_CARDS = "/user/deposit-card\\.html";
    static final String DEPOSIT_CARD_LIST = "/user/deposit-card/list";
    static final String DEPOSIT_CARD_BIND = "/user/deposit-card/bind";
    static final String DEPOSIT_CARD_DELETE = "/user/deposit-card/delete";
    static final String DEPOSIT_CARD_GOODS = "/user/deposit-card/goods";
    static final String DEPOSIT_CARD_RECHARGE = "/user/deposit-card/recharge";
    /** CARD_USAGE_URL: what a bound savings or shopping card (card_id) was used for. */
    static final String CARD_USAGE = "/user/card/usage";
    static final String GIFT_CARD_PICKUP = "/user/gift-card/pickup";
    static final String SCAN_CODE_PAYMENT = "/user/scan-code/payment";
    static final String GROUP_ON_LIST = "/groupon\\.html";
    static final String GROUP_ON_RULE = "/groupon/rule";
    static final String USER_GROUP_ON_LIST = "/user/groupon\\.html";
    static final String USER_GROUP_ON_DETAIL = "/user/groupon/info(?:\\.html)?";
    static final String GROUP_BUY_INDEX = "/activity/group-buy/index";

    /** Points given by each daily sign-in. */
    static final int SIGN_IN_POINTS = 10;
    /** The sign-in cycle: signing in this many days in a row gives SIGN_IN_CYCLE_POINTS more. */
    static final int SIGN_IN_CYCLE_DAYS = 7;
    static final int SIGN_IN_CYCLE_POINTS = 50;

    private final ShopData data;

    private AssetRoutes(ShopServer server) {
        this.data = server.data;
    }

    static void register(ShopServer server) {
        AssetRoutes routes = new AssetRoutes(server);
        server.route(USER_BONUS, true, routes::userBonus);
        server.route(BONUS_QRCODE, true, routes::bonusQrcode);
        server.route(BONUS_DELETE, true, routes::deleteBonus);
        server.route(SHOP_BONUS, false, routes::shopBonus);
        server.route(RED_MARKET, false, routes::redMarket);
        server.route(RECEIVE_BONUS, true, routes::receiveBonus);
        server.route(CAPITAL_ACCOUNT, true, routes::capitalAccount);
        server.route(TRADE_DETAIL, true, routes::tradeDetail);
        server.route(RECHARGE, true, routes::recharge);
        server.route(RECHARGE_RECORD, true, call -> ShopServer.ok(ShopServer.page(call, routes.state("recharges"), "list")));
        server.route(WITHDRAWAL, true, routes::withdrawal);
        server.route(ACCOUNT_LIST, true, call -> ShopServer.ok(new JSONObject().fluentPut("account_list", routes.state("accounts"))));
        server.route(ACCOUNT_ADD, true, routes::addAccount);
        server.route(ACCOUNT_DELETE, true, routes::deleteAccount);
        server.route(OFFLINE_ACCOUNTS, true, routes::offlineAccounts);
        server.route(OFFLINE_TRADES, true, routes::offlineTrades);
        server.route(USER_INTEGRAL, true, routes::userIntegral);
        server.route(INTEGRAL_DETAIL, true, routes::integralDetail);
        server.route(INTEGRAL_MALL, false, routes::integralMall);
        server.route(INTEGRAL_GOODS, false, routes::integralGoods);
        server.route(INTEGRAL_EXCHANGE, true, routes::integralExchange);
        server.route(INTEGRAL_OFFLINE_PAY, true, routes::offlinePay);
        server.route(SHOPS_INTEGRAL, true, call -> ShopServer.ok(new JSONObject().fluentPut("list", routes.offlineAccountRows(call))));
        server.route(OFFLINE_INTEGRAL_SWITCH, true, routes::offlineIntegralSwitch);
        server.route(INTEGRAL_CHECKOUT, true, routes::integralCheckout);
        server.route(INTEGRAL_SUBMIT, true, routes::integralSubmit);
        server.route(INTEGRAL_RESULT, true, routes::integralResult);
        server.route(INTEGRAL_ORDERS, true, routes::integralOrders);
        server.route(INTEGRAL_BACKS, true, routes::integralBacks);
        server.route(INTEGRAL_ORDER_INFO, true, routes::integralOrderInfo);
        server.route(SIGN_IN_INFO, true, routes::signInInfo);
        server.route(SIGN_IN, true, routes::signIn);
        server.route(DEPOSIT_CARDS, true, call -> routes.depositCards(call, "0"));
        server.route(DEPOSIT_CARD_LIST, true, call -> routes.depositCards(call, "1"));
        server.route(DEPOSIT_CARD_BIND, true, routes::bindCard);
        server.route(DEPOSIT_CARD_RECHARGE, true, routes::rechargeCard);
        server.route(DEPOSIT_CARD_DELETE, true, routes::deleteCard);
        server.route(DEPOSIT_CARD_GOODS, true, routes::cardGoods);
        server.route(CARD_USAGE, true, routes::cardUsage);
        server.route(GIFT_CARD_PICKUP, true, routes::giftCardPickup);
        server.route(SCAN_CODE_PAYMENT, true, routes::merchantPayment);
        server.route(GROUP_ON_LIST, false, routes::groupOnList);
        server.route(GROUP_ON_RULE, false, call -> ShopServer.ok(new JSONObject(true)
                .fluentPut("fight_time", routes.groupon().getString("fight_time"))
                .fluentPut("groupon_rule", routes.groupon().getJSONArray("rules"))));
        server.route(USER_GROUP_ON_LIST, true, routes::userGroupOnList);
        server.route(USER_GROUP_ON_DETAIL, true, routes::userGroupOnDetail);
        server.route(GROUP_BUY_INDEX, false, routes::groupBuyIndex);
    }

    /** A list the requests build up, kept in the catalogue copy under "state". */
    private JSONArray state(String key) {
        JSONObject state = data.catalogue.getJSONObject("state");
        if (state == null) {
            state = new JSONObject(true);
            data.catalogue.put("state", state);
        }
        JSONArray list = state.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            state.put(key, list);
        }
        return list;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private BigDecimal balance(ShopServer.Call call) {
        return new BigDecimal(data.user(call.userId).getString("balance"));
    }

    private int points(ShopServer.Call call) {
        return data.user(call.userId).getIntValue("points");
    }

    /** Changes the balance and records the trade: its kind (提现, 充值, 消费) and signed amount. */
    private void trade(ShopServer.Call call, BigDecimal change, String kind, String info) {
        data.user(call.userId).put("balance", money(balance(call).add(change)));
        JSONObject trade = new JSONObject(true);
        trade.put("trade_type", kind);
        trade.put("info", info);
        trade.put("note", info);
        trade.put("amount", money(change));
        trade.put("income", change.signum() >= 0 ? money(change) : "");
        trade.put("expense", change.signum() < 0 ? money(change.negate()) : "");
        trade.put("balance", data.user(call.userId).getString("balance"));
        trade.put("income_status", 1);
        trade.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        state("trades").add(0, trade);
    }

    /** Changes the points and records the change. */
    private void changePoints(ShopServer.Call call, int change, String note) {
        data.user(call.userId).put("points", points(call) + change);
        JSONObject log = new JSONObject(true);
        // The log shows a "+" before what doesn't start with "-" (IntegrationDetailAdapter).
        log.put("changed_points", String.valueOf(change));
        log.put("note", note);
        log.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        state("point_log").add(0, log);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JSONObject shop(String shopId) {
        return data.find("shops", "shop_id", shopId);
    }

    private String shopName(String shopId) {
        JSONObject shop = shop(shopId);
        return shop == null ? "平台" : shop.getString("shop_name");
    }

    // ---- coupons

    /** A coupon as the coupon lists read it; bonus_status 0 usable, 1 used, 2 expired. */
    private JSONObject bonusItem(JSONObject coupon) {
        JSONObject item = new JSONObject(true);
        item.put("bonus_id", coupon.getString("bonus_id"));
        item.put("bonus_name", coupon.getString("bonus_name"));
        item.put("bonus_status", coupon.getString("bonus_status") == null ? "0" : coupon.getString("bonus_status"));
        item.put("bonus_price", coupon.getString("bonus_amount"));
        item.put("bonus_amount_format", "￥" + coupon.getString("bonus_amount"));
        item.put("min_goods_amount_format", "满" + coupon.getString("min_goods_amount") + "元可用");
        item.put("condition", item.getString("min_goods_amount_format"));
        item.put("start_time_format", coupon.getString("start_time"));
        item.put("end_time_format", coupon.getString("end_time"));
        item.put("use_range_title", "使用范围：");
        item.put("use_range_format", "0".equals(coupon.getString("shop_id")) ? "全场通用" : "指定店铺");
        item.put("issuer_title", "0".equals(coupon.getString("shop_id")) ? "" : "店铺：");
        item.put("shop_name", shopName(coupon.getString("shop_id")));
        item.put("bonus_data", new JSONObject().fluentPut("instructions", instructions(coupon)).toJSONString());
        item.put("instructions", instructions(coupon));
        // No catalogue coupon is limited to categories.
        item.put("cat_names", "");
        return item;
    }

    /** The coupon's 使用说明 from the catalogue, empty when it has none. */
    private static String instructions(JSONObject coupon) {
        return coupon.getString("instructions") == null ? "" : coupon.getString("instructions");
    }

    private JSONObject received(String bonusId) {
        for (Object item : data.receivedCoupons) {
            if (((JSONObject) item).getString("bonus_id").equals(bonusId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private Object userBonus(ShopServer.Call call) {
        String status = call.param("bonus_status", "0");
        List<JSONObject> list = new ArrayList<>();
        int shopCount = 0;
        for (Object item : data.receivedCoupons) {
            JSONObject coupon = (JSONObject) item;
            if (!"0".equals(coupon.getString("shop_id"))) {
                shopCount++;
            }
            if (status.equals(coupon.getString("bonus_status"))) {
                list.add(bonusItem(coupon));
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("bonus_revision_code_show", "1");
        result.put("shop_bonus_count", shopCount);
        result.put("system_bonus_count", data.receivedCoupons.size() - shopCount);
        return ShopServer.ok(result);
    }

    private Object bonusQrcode(ShopServer.Call call) {
        JSONObject coupon = received(call.param("bonus_id", ""));
        if (coupon == null) {
            return ShopServer.fail(1, "红包不存在");
        }
        JSONObject result = new JSONObject(true);
        result.put("qrcode", "bonus:" + coupon.getString("bonus_id") + ":" + call.userId);
        result.put("shopInfo", new JSONObject(true).fluentPut("shop_logo", "").fluentPut("shop_name", shopName(coupon.getString("shop_id"))));
        return ShopServer.ok(result);
    }

    private Object deleteBonus(ShopServer.Call call) {
        JSONObject coupon = received(call.param("bonus_id", ""));
        if (coupon == null) {
            return ShopServer.fail(1, "红包不存在");
        }
        data.receivedCoupons.remove(coupon);
        return ShopServer.ok(null, "删除成功");
    }

    /** A shop's coupons; user_bonus_status 0 while the user may still receive one. */
    private Object shopBonus(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("coupons")) {
            JSONObject coupon = (JSONObject) item;
            if (coupon.getString("shop_id").equals(call.param("shop_id", ""))) {
                JSONObject bonus = bonusItem(coupon);
                bonus.put("user_bonus_status", call.userId != null && received(coupon.getString("bonus_id")) != null ? "1" : "0");
                list.add(bonus);
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** The coupon market: all coupons, or a shop's; bonus_status "1" once received. */
    private Object redMarket(ShopServer.Call call) {
        String shopId = call.group(1) != null ? call.group(1) : call.param("shop_id");
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("coupons")) {
            JSONObject coupon = (JSONObject) item;
            if (shopId != null && !shopId.equals(coupon.getString("shop_id"))) {
                continue;
            }
            JSONObject bonus = new JSONObject(true);
            bonus.put("bonus_id", coupon.getString("bonus_id"));
            bonus.put("bonus_name", coupon.getString("bonus_name"));
            bonus.put("shop_id", coupon.getString("shop_id"));
            bonus.put("shop_name", shopName(coupon.getString("shop_id")));
            bonus.put("bonus_amount", coupon.getString("bonus_amount"));
            bonus.put("min_goods_amount", coupon.getString("min_goods_amount"));
            bonus.put("start_time_format", coupon.getString("start_time"));
            bonus.put("end_time_format", coupon.getString("end_time"));
            bonus.put("bonus_number", coupon.getString("bonus_number"));
            bonus.put("use_range_format", "0".equals(coupon.getString("shop_id")) ? "全场通用" : "指定店铺");
            bonus.put("use_range_format_title", "使用范围：");
            bonus.put("issuer", shopName(coupon.getString("shop_id")));
            bonus.put("bonus_type", "1");
            bonus.put("act_status", 1);
            bonus.put("bonus_status", call.userId != null && received(coupon.getString("bonus_id")) != null ? "1" : "");
            bonus.put("bonus_data", "{}");
            bonus.put("instructions", instructions(coupon));
            bonus.put("cat_names", "");
            // "1" when the coupon ends within the next three days
            LocalDate end = LocalDate.parse(coupon.getString("end_time"));
            bonus.put("imminent_expiry", !end.isBefore(LocalDate.now()) && !end.isAfter(LocalDate.now().plusDays(3)) ? "1" : "0");
            list.add(bonus);
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("act_name", "领券中心");
        result.put("slide_list", new JSONArray());
        result.put("guide_ad", "");
        result.put("context", new JSONObject(true).fluentPut("current_time", System.currentTimeMillis() / 1000)
                .fluentPut("config", new JSONObject().fluentPut("site_name", data.catalogue.getJSONObject("app_info").getString("site_name"))));
        result.put("share", new JSONObject(true).fluentPut("seo_title", "领券中心").fluentPut("seo_discription", "").fluentPut("seo_image", ""));
        return ShopServer.ok(result);
    }

    private Object receiveBonus(ShopServer.Call call) {
        String bonusId = call.param("bonus_id", "");
        JSONObject coupon = data.find("coupons", "bonus_id", bonusId);
        if (coupon == null) {
            return ShopServer.fail(1, "红包不存在");
        }
        if (received(bonusId) != null) {
            return ShopServer.fail(1, "您已领取过该红包");
        }
        JSONObject mine = coupon.clone();
        mine.put("bonus_status", "0");
        data.receivedCoupons.add(mine);
        JSONObject result = new JSONObject(true);
        result.put("status", 0);
        result.put("bonus_id", Integer.parseInt(bonusId));
        result.put("bonus_status", "2");
        result.put("bonus_name", coupon.getString("bonus_name"));
        result.put("bonus_amount", coupon.getString("bonus_amount"));
        result.put("min_goods_amount", coupon.getString("min_goods_amount"));
        return ShopServer.ok(result, "领取成功");
    }

    // ---- balance and withdrawal

    private Object capitalAccount(ShopServer.Call call) {
        JSONObject user = new JSONObject(true);
        user.put("user_money", data.user(call.userId).getString("balance"));
        user.put("user_money_format", "￥" + data.user(call.userId).getString("balance"));
        user.put("frozen_money", "￥0.00");
        user.put("user_money_limit", "￥0.00");
        JSONObject result = new JSONObject(true);
        result.put("user", user);
        result.put("is_deposit", "1");
        result.put("is_recharge", "1");
        result.put("erp_shop_exists", !offlineAccounts().isEmpty());
        return ShopServer.ok(result);
    }

    /** trans-detail (all), income or expend (by the amount's sign). */
    private Object tradeDetail(ShopServer.Call call) {
        String type = call.param("trade_type", "trans-detail");
        List<JSONObject> list = new ArrayList<>();
        for (Object item : state("trades")) {
            JSONObject trade = (JSONObject) item;
            if ("trans-detail".equals(type) || type.equals(trade.getString("amount").startsWith("-") ? "expend" : "income")) {
                list.add(trade);
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /**
     * GET: preset amounts and the payment methods; POST: a recharge of amount by pay_code. The
     * outside payment services can't be had here, so it stays unpaid (status 0).
     */
    private Object recharge(ShopServer.Call call) {
        if (!"POST".equals(call.method)) {
            JSONArray polite = new JSONArray();
            for (String amount : new String[]{"50", "100", "200"}) {
                polite.add(new JSONObject(true).fluentPut("id", amount).fluentPut("amount", amount).fluentPut("is_enable", "1"));
            }
            JSONArray payments = new JSONArray();
            payments.add(new JSONObject(true).fluentPut("pay_id", "1").fluentPut("pay_code", "alipay").fluentPut("pay_name", "支付宝").fluentPut("selected", "selected"));
            payments.add(new JSONObject(true).fluentPut("pay_id", "2").fluentPut("pay_code", "app_weixin").fluentPut("pay_name", "微信支付").fluentPut("selected", ""));
            JSONObject result = new JSONObject(true);
            result.put("polite_list", polite);
            result.put("payment_list", payments);
            result.put("model", new JSONObject(true).fluentPut("amount", ""));
            return ShopServer.ok(result);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount", ""));
        } catch (NumberFormatException e) {
            return ShopServer.fail(1, "请输入正确的充值金额");
        }
        String payName = "alipay".equals(call.param("pay_code")) ? "支付宝" : "app_weixin".equals(call.param("pay_code")) ? "微信支付" : null;
        if (amount.signum() <= 0 || payName == null) {
            return ShopServer.fail(1, "请选择充值金额和支付方式");
        }
        JSONObject record = new JSONObject(true);
        record.put("order_sn", "R" + System.currentTimeMillis());
        record.put("amount", money(amount));
        record.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        record.put("payment_name", payName);
        record.put("status", 0);
        state("recharges").add(0, record);
        return ShopServer.ok(new JSONObject(true).fluentPut("order_sn", record.getString("order_sn")).fluentPut("is_paid", 0), "支付未完成");
    }

    /** Whether sn is an unpaid recharge, which the app pays like an order (CheckoutRoutes.pay). */
    static boolean unpaidRecharge(ShopData data, String sn) {
        JSONObject state = data.catalogue.getJSONObject("state");
        for (Object o : state == null || state.getJSONArray("recharges") == null ? new JSONArray() : state.getJSONArray("recharges")) {
            if (sn.equals(((JSONObject) o).getString("order_sn")) && ((JSONObject) o).getIntValue("status") == 0) {
                return true;
            }
        }
        return false;
    }

    private Object withdrawal(ShopServer.Call call) {
        if (!"POST".equals(call.method)) {
            JSONObject result = new JSONObject(true);
            result.put("min_deposit_money", "1.00");
            result.put("min_procedures_money", "0.00");
            result.put("user_money_format", "￥" + data.user(call.userId).getString("balance"));
            result.put("account_list", state("accounts"));
            return ShopServer.ok(result);
        }
        JSONObject account = null;
        for (Object item : state("accounts")) {
            if (((JSONObject) item).getString("id").equals(call.param("account_id"))) {
                account = (JSONObject) item;
            }
        }
        if (account == null) {
            return ShopServer.fail(1, "请选择提现账户");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount", ""));
        } catch (NumberFormatException e) {
            return ShopServer.fail(1, "请输入正确的提现金额");
        }
        if (amount.compareTo(BigDecimal.ONE) < 0) {
            return ShopServer.fail(1, "提现金额不能少于1.00元");
        }
        if (amount.compareTo(balance(call)) > 0) {
            return ShopServer.fail(1, "余额不足");
        }
        trade(call, amount.negate(), "提现", "余额提现到" + account.getString("bank_name") + account.getString("account_number"));
        return ShopServer.ok(null, "提现申请已提交");
    }

    private Object addAccount(ShopServer.Call call) {
        String type = call.param("account_type", "");
        String name = call.param("account_name", "");
        String number = call.param("account_number", "");
        String bank = "2".equals(type) ? "支付宝" : call.param("bank_name", "");
        if (!("1".equals(type) || "2".equals(type)) || name.isEmpty() || number.isEmpty() || bank.isEmpty()) {
            return ShopServer.reply(1, "请填写完整的账户信息", new JSONObject().fluentPut("show_captcha", false)).fluentPut("show_captcha", false);
        }
        JSONArray accounts = state("accounts");
        JSONObject account = new JSONObject(true);
        account.put("id", String.valueOf(accounts.size() + 1));
        account.put("account_type", type);
        account.put("account_name", name);
        account.put("account_number", number);
        account.put("bank_name", bank);
        accounts.add(account);
        return ShopServer.ok(new JSONArray(), "添加成功").fluentPut("show_captcha", false);
    }

    private Object deleteAccount(ShopServer.Call call) {
        state("accounts").removeIf(item -> ((JSONObject) item).getString("id").equals(call.param("id")));
        return ShopServer.ok(new JSONObject().fluentPut("account_list", state("accounts")), "删除成功");
    }

    // ---- offline (ERP) accounts

    private JSONArray offlineAccounts() {
        JSONArray accounts = data.catalogue.getJSONArray("offline_accounts");
        return accounts == null ? new JSONArray() : accounts;
    }

    /** The offline accounts as OfflineModel and ShopsIntegtalModel read them: the shop, its balance and points. */
    private List<JSONObject> offlineAccountRows(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : offlineAccounts()) {
            JSONObject account = (JSONObject) item;
            JSONObject row = new JSONObject(true);
            row.put("user_id", call.userId);
            row.put("shop_name", shopName(account.getString("shop_id")));
            row.put("shop_address", shop(account.getString("shop_id")).getString("address"));
            row.put("balance", account.getString("balance"));
            row.put("pay_point", account.getString("pay_point"));
            row.put("app_token", account.getString("app_token"));
            list.add(row);
        }
        return list;
    }

    /** The offline accounts, with the points they hold together ("points", beside data, as the points detail reads it). */
    private Object offlineAccounts(ShopServer.Call call) {
        int points = 0;
        for (Object item : offlineAccounts()) {
            points += ((JSONObject) item).getIntValue("pay_point");
        }
        return ShopServer.ok(new JSONObject().fluentPut("list", offlineAccountRows(call))).fluentPut("points", String.valueOf(points));
    }

    private JSONObject offlineAccount(String appToken) {
        for (Object item : offlineAccounts()) {
            if (((JSONObject) item).getString("app_token").equals(appToken)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** An offline account's trades; type 1 income, -1 expense, 0 all. */
    private Object offlineTrades(ShopServer.Call call) {
        JSONObject account = offlineAccount(call.param("code", ""));
        if (account == null) {
            return ShopServer.fail(1, "账户不存在");
        }
        String type = call.param("type", "0");
        List<JSONObject> list = new ArrayList<>();
        for (Object item : account.getJSONArray("trades")) {
            JSONObject trade = (JSONObject) item;
            boolean income = trade.getIntValue("income_status") == 1;
            if ("0".equals(type) || ("1".equals(type) && income) || ("-1".equals(type) && !income)) {
                list.add(trade);
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** Moves an offline account's points (app_token, balance: how many) into the online points. */
    private Object offlineIntegralSwitch(ShopServer.Call call) {
        JSONObject account = offlineAccount(call.param("app_token", ""));
        int points;
        try {
            points = Integer.parseInt(call.param("balance", ""));
        } catch (NumberFormatException e) {
            return ShopServer.fail(1, "请输入正确的积分");
        }
        if (account == null || points <= 0 || points > account.getIntValue("pay_point")) {
            return ShopServer.fail(1, "线下积分不足");
        }
        account.put("pay_point", String.valueOf(account.getIntValue("pay_point") - points));
        changePoints(call, points, "线下积分转入：" + shopName(account.getString("shop_id")));
        return ShopServer.ok("", "转入成功");
    }

    // ---- points

    private Object userIntegral(ShopServer.Call call) {
        JSONObject platform = new JSONObject(true);
        platform.put("shop_id", "0");
        platform.put("shop_name", "平台");
        platform.put("shop_image", "");
        platform.put("shop_points", String.valueOf(points(call)));
        platform.put("shop_frozen_points", "0");
        List<JSONObject> list = new ArrayList<>();
        list.add(platform);
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("user_points", String.valueOf(points(call)));
        result.put("frozen_point", "0");
        // "1": the rows' 线下付款 (offline points payment) button shows.
        result.put("integral_qrcode_guide", data.catalogue.getString("integral_qrcode_guide"));
        return ShopServer.ok(result);
    }

    private Object integralDetail(ShopServer.Call call) {
        JSONObject result = ShopServer.page(call, state("point_log"), "list");
        result.put("user_pay_points", String.valueOf(points(call)));
        result.put("user_frozen_points", "0");
        return ShopServer.ok(result);
    }

    private JSONObject integralGoods(JSONObject goods, ShopServer.Call call) {
        JSONObject item = goods.clone();
        item.put("goods_images", new JSONArray().fluentAdd(goods.getString("goods_image")));
        item.put("can_exchange", call.userId != null && points(call) >= goods.getIntValue("goods_integral"));
        item.put("start_time_format", "2026-12-01");
        item.put("end_time_format", "2027-12-31");
        item.put("shop_name", "0".equals(goods.getString("shop_id")) ? "" : shopName(goods.getString("shop_id")));
        item.put("shop_logo", "");
        return item;
    }

    /** sort exchange_number, goods_integral or add_time (order asc/desc), keyword, can_exchange 1, shop_id. */
    private Object integralMall(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.catalogue.getJSONArray("integral_goods")) {
            JSONObject goods = integralGoods((JSONObject) item, call);
            if (!goods.getString("goods_name").contains(call.param("keyword", ""))
                    || ("1".equals(call.param("can_exchange")) && !goods.getBooleanValue("can_exchange"))
                    || (call.param("shop_id") != null && !call.param("shop_id").equals(goods.getString("shop_id")))) {
                continue;
            }
            list.add(goods);
        }
        String sort = call.param("sort", "");
        if (!sort.isEmpty()) {
            Comparator<JSONObject> comparator = "add_time".equals(sort)
                    ? Comparator.comparing((JSONObject goods) -> goods.getString(sort))
                    : Comparator.comparingInt((JSONObject goods) -> goods.getIntValue(sort));
            list.sort("asc".equals(call.param("order")) ? comparator : comparator.reversed());
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("banner", new JSONArray());
        result.put("pay_point", call.userId == null ? "" : String.valueOf(points(call)));
        return ShopServer.ok(result);
    }

    private Object integralGoods(ShopServer.Call call) {
        JSONObject goods = data.find("integral_goods", "goods_id", call.param("goods_id", ""));
        if (goods == null) {
            return ShopServer.fail(1, "商品不存在");
        }
        JSONObject result = new JSONObject(true);
        result.put("goods", integralGoods(goods, call));
        result.put("is_collect", data.collectedGoods.contains(goods.getString("goods_id")));
        return ShopServer.ok(result);
    }

    /** Puts the goods into the points cart the points checkout reads. */
    private Object integralExchange(ShopServer.Call call) {
        JSONObject goods = data.find("integral_goods", "goods_id", call.param("goods_id", ""));
        if (goods == null) {
            return ShopServer.fail(1, "商品不存在");
        }
        int number = Integer.parseInt(call.param("number", "1"));
        if (number > goods.getIntValue("goods_number")) {
            return ShopServer.fail(1, "库存不足");
        }
        if (goods.getIntValue("goods_integral") * number > points(call)) {
            return ShopServer.fail(1, "积分不足");
        }
        JSONArray cart = state("integral_cart");
        cart.clear();
        cart.add(new JSONObject(true).fluentPut("goods_id", goods.getString("goods_id")).fluentPut("number", number));
        return ShopServer.ok(null);
    }

    /** The points goods in the points cart, with what it costs in points. */
    private JSONObject integralCart() {
        JSONArray cart = state("integral_cart");
        if (cart.isEmpty()) {
            return null;
        }
        JSONObject line = cart.getJSONObject(0);
        JSONObject goods = data.find("integral_goods", "goods_id", line.getString("goods_id"));
        JSONObject item = new JSONObject(true);
        item.put("goods_id", goods.getString("goods_id"));
        item.put("sku_id", goods.getString("goods_id"));
        item.put("goods_name", goods.getString("goods_name"));
        item.put("goods_image", goods.getString("goods_image"));
        item.put("goods_number", line.getString("number"));
        item.put("goods_price", "0.00");
        item.put("goods_price_format", goods.getString("goods_integral") + "积分");
        // The checkout line shows the points of one (goods_integral); submit and the exchange order read the line's (goods_points).
        item.put("goods_integral", goods.getIntValue("goods_integral"));
        item.put("goods_points", goods.getIntValue("goods_integral") * line.getIntValue("number"));
        item.put("shop_id", goods.getString("shop_id"));
        return item;
    }

    /** The points checkout: the exchanged goods, delivery by express to the user's address. */
    private Object integralCheckout(ShopServer.Call call) {
        JSONObject item = integralCart();
        if (item == null) {
            return ShopServer.fail(1, "请选择要兑换的商品");
        }
        JSONObject cartInfo = new JSONObject(true);
        cartInfo.put("shop_id", item.getString("shop_id"));
        cartInfo.put("goods_list", new JSONArray().fluentAdd(item));
        cartInfo.put("shipping_list", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("id", "0")
                .fluentPut("name", "快递配送").fluentPut("price_format", "¥0.00").fluentPut("selected", "true")));
        cartInfo.put("order", new JSONObject(true).fluentPut("order_amount", 0).fluentPut("order_points", item.getIntValue("goods_points"))
                .fluentPut("order_amount_format", "¥0.00"));
        JSONObject result = new JSONObject(true);
        JSONObject address = data.addresses.isEmpty() ? null : data.addresses.getJSONObject(0);
        result.put("address", address);
        result.put("pickup_user_list", new JSONArray());
        result.put("user_info", new JSONObject(true).fluentPut("balance", data.user(call.userId).getString("balance"))
                .fluentPut("balance_format", "¥" + data.user(call.userId).getString("balance")));
        result.put("pay_list", new JSONArray());
        result.put("cart_info", cartInfo);
        return ShopServer.ok(result);
    }

    /** Spends the points on the points cart's goods and records the exchange order. */
    private Object integralSubmit(ShopServer.Call call) {
        JSONObject item = integralCart();
        if (item == null) {
            return ShopServer.fail(1, "请选择要兑换的商品");
        }
        if (data.addresses.isEmpty()) {
            return ShopServer.fail(1, "请填写收货地址");
        }
        int cost = item.getIntValue("goods_points");
        if (cost > points(call)) {
            return ShopServer.fail(1, "积分不足");
        }
        changePoints(call, -cost, "兑换" + item.getString("goods_name"));
        JSONObject order = new JSONObject(true);
        // Numeric, as the app reads order ids; the list row shows the one goods.
        order.put("order_id", String.valueOf(data.nextOrderId()));
        order.put("order_sn", "E" + System.currentTimeMillis());
        order.put("shop_id", item.getString("shop_id"));
        order.put("shop_name", shopName(item.getString("shop_id")));
        order.put("order_status", 0);
        order.put("pay_status", 1);
        order.put("shipping_status", 0);
        order.put("order_cancel", 0);
        order.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        // The detail's goods row shows the number sent and activity labels (none).
        order.put("goods_list", new JSONArray().fluentAdd(item.fluentPut("send_number", item.getString("goods_number"))
                .fluentPut("act_labels", new JSONArray())));
        // The after-sale paths (OrderRoutes) read an order's goods under goods.
        order.put("goods", order.getJSONArray("goods_list"));
        order.put("goods_name", item.getString("goods_name"));
        order.put("goods_image", item.getString("goods_image"));
        order.put("order_points", item.getString("goods_points"));
        JSONObject address = data.addresses.getJSONObject(0);
        order.put("consignee", address.getString("consignee"));
        order.put("tel", address.getString("mobile"));
        order.put("region_name", address.getString("region_name"));
        order.put("address", address.getString("address_detail"));
        order.put("postscript", call.param("postscript", ""));
        data.exchangeOrders.add(0, order);
        state("integral_cart").clear();
        return ShopServer.ok(new JSONObject(true).fluentPut("order_id", order.getString("order_id"))
                .fluentPut("order_sn", order.getString("order_sn")).fluentPut("is_paid", 1), "兑换成功");
    }

    /**
     * An exchange order as the list and the detail give it: the name of its state, and that
     * state's buttons: cancel (or undo the cancel) until shipped, confirm receipt, then delete;
     * after-sales until finished.
     */
    private static JSONObject exchangeOrder(JSONObject order) {
        JSONObject item = new JSONObject(true);
        item.putAll(order);
        String state = OrderRoutes.stateOf(order);
        item.put("order_status_format", OrderRoutes.stateName(state));
        JSONArray buttons = new JSONArray();
        if ("unshipped".equals(state)) {
            buttons.add(order.getIntValue("order_cancel") == 1 ? OrderRoutes.button("repeal_cancel", "撤销取消申请") : OrderRoutes.button("cancel_order", "取消订单"));
        } else if ("shipped".equals(state)) {
            buttons.add(OrderRoutes.button("confirm_order", "确认收货"));
        } else {
            buttons.add(OrderRoutes.button("delete_order", "删除订单"));
        }
        if (!"cancelled".equals(state) && !"finished".equals(state)) {
            buttons.add(OrderRoutes.button("batch_apply", "批量售后"));
        }
        item.put("button_list", buttons);
        return item;
    }

    /** A page of the exchange orders not deleted, with their buttons. */
    private Object integralOrders(ShopServer.Call call) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object item : data.exchangeOrders) {
            if (!((JSONObject) item).getBooleanValue("deleted")) {
                orders.add(exchangeOrder((JSONObject) item));
            }
        }
        return ShopServer.ok(ShopServer.page(call, orders, "list"));
    }

    /** An exchange order, deleted or not; null for an id of none. */
    private JSONObject exchangeOrderById(String id) {
        for (Object o : data.exchangeOrders) {
            if (((JSONObject) o).getString("order_id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** One exchange order (id) with its goods, address, points and buttons. */
    private Object integralOrderInfo(ShopServer.Call call) {
        JSONObject order = exchangeOrderById(call.param("id"));
        if (order == null || order.getBooleanValue("deleted")) {
            return ShopServer.fail(1, "订单不存在");
        }
        JSONObject info = exchangeOrder(order);
        info.put("pickup_id", "0");
        info.put("order_amount", "0.00");
        info.put("surplus", "0.00");
        info.put("pay_name", "积分兑换");
        info.put("pay_sn", "0");
        info.put("pay_time", order.getString("add_time"));
        info.put("shipping_time", order.getString("shipping_time") == null ? "0" : order.getString("shipping_time"));
        info.put("end_time", order.getString("end_time") == null ? "0" : order.getString("end_time"));
        info.put("best_time", "工作日、双休日与节假日均可送货");
        return ShopServer.ok(new JSONObject(true).fluentPut("order_info", info).fluentPut("operate_text", ""));
    }

    /** A page of the after-sale cases of exchange orders (IntegralBackListModel), newest first. */
    private Object integralBacks(ShopServer.Call call) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = data.backs.size() - 1; i >= 0; i--) {
            JSONObject back = data.backs.getJSONObject(i);
            JSONObject order = exchangeOrderById(back.getString("order_id"));
            if (order == null) {
                continue;
            }
            // One goods to an exchange order: record 1.
            JSONObject goods = order.getJSONArray("goods").getJSONObject(0);
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"back_id", "back_sn", "order_id", "record_id", "goods_id", "back_type", "back_status", "back_reason", "refund_money", "refund_points"}) {
                item.put(key, back.getString(key));
            }
            item.put("order_sn", order.getString("order_sn"));
            item.put("goods_name", goods.getString("goods_name"));
            item.put("goods_image", goods.getString("goods_image"));
            item.put("back_status_format", OrderRoutes.BACK_TYPES[back.getIntValue("back_type")] + OrderRoutes.backStatusName(back));
            items.add(item);
        }
        return ShopServer.ok(ShopServer.page(call, items, "list"));
    }

    /** The result page of an exchange order, found by id: paid in points, nothing left to pay. */
    private Object integralResult(ShopServer.Call call) {
        JSONObject found = exchangeOrderById(call.param("id", ""));
        if (found == null) {
            return ShopServer.fail(1, "订单不存在");
        }
        JSONObject order = new JSONObject(true);
        order.put("order_id", found.getString("order_id"));
        order.put("order_sn", found.getString("order_sn"));
        order.put("order_amount_format", "¥0.00");
        order.put("is_pay", 1);
        JSONObject result = new JSONObject(true);
        result.put("order", order);
        result.put("order_list", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("order_id", found.getString("order_id"))));
        result.put("full_cut", new JSONObject(true).fluentPut("nodes", new JSONArray()));
        return ShopServer.ok(result);
    }

    /** Pays a shop offline with balance, less one yuan for each 100 points used. */
    private Object offlinePay(ShopServer.Call call) {
        String shopId = call.param("shop_id", "0");
        if (!"POST".equals(call.method)) {
            JSONObject result = payer(call);
            result.put("shop_id", shopId);
            result.put("shop_name", shopName(shopId));
            result.put("pay_point", String.valueOf(points(call)));
            result.put("cue_word", "每100积分抵扣1元");
            return ShopServer.ok(result);
        }
        BigDecimal amount;
        int integral;
        try {
            amount = new BigDecimal(call.param("amount", ""));
            integral = Integer.parseInt(call.param("integral", "0"));
        } catch (NumberFormatException e) {
            return ShopServer.fail(1, "请输入正确的金额");
        }
        if (integral < 0 || integral > points(call)) {
            return ShopServer.fail(1, "积分不足");
        }
        BigDecimal cash = amount.subtract(new BigDecimal(integral).movePointLeft(2)).max(BigDecimal.ZERO);
        if (cash.compareTo(balance(call)) > 0) {
            return ShopServer.fail(1, "余额不足");
        }
        if (integral > 0) {
            changePoints(call, -integral, "线下付款：" + shopName(shopId));
        }
        trade(call, cash.negate(), "消费", "线下付款：" + shopName(shopId));
        return ShopServer.ok(new JSONObject(true).fluentPut("amount_format", "￥" + money(amount)), "付款成功");
    }

    // ---- sign-in

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The days signed in a row up to today, or up to yesterday before today's sign-in. */
    private static int streak(JSONArray days) {
        Calendar day = Calendar.getInstance();
        if (!days.contains(today())) {
            day.add(Calendar.DATE, -1);
        }
        int streak = 0;
        for (; days.contains(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime())); day.add(Calendar.DATE, -1)) {
            streak++;
        }
        return streak;
    }

    private Object signInInfo(ShopServer.Call call) {
        JSONArray days = state("sign_in_days");
        JSONObject result = new JSONObject(true);
        result.put("today_is_sign_in", days.contains(today()));
        result.put("continue_sign_in", String.valueOf(streak(days)));
        result.put("addup_sign_in", days.size());
        result.put("sign_in_rule", new JSONArray().fluentAdd("每日签到送" + SIGN_IN_POINTS + "积分"));
        result.put("start_time", "2026-12-01");
        result.put("end_time", "2027-12-31");
        result.put("sign_in_title", "每日签到");
        result.put("sign_in_back_pic", "");
        result.put("sign_in_back_color", "#ff6a3c");
        result.put("day_award", new JSONObject(true).fluentPut("points", SIGN_IN_POINTS + "积分").fluentPut("bouns", ""));
        JSONArray marks = new JSONArray();
        for (Object day : days) {
            String[] ymd = ((String) day).split("-");
            // The app adds one to the month.
            marks.add(new JSONObject(true).fluentPut("y", Integer.parseInt(ymd[0]))
                    .fluentPut("m", Integer.parseInt(ymd[1]) - 1).fluentPut("d", Integer.parseInt(ymd[2])));
        }
        result.put("js_date", marks.toJSONString());
        result.put("show_cycle_days", "");
        // The cycle's days in a row and their points ("1": the number, "points": with its name).
        result.put("cycle_days_list", new JSONObject(true).fluentPut(String.valueOf(SIGN_IN_CYCLE_DAYS), new JSONObject(true)
                .fluentPut("1", String.valueOf(SIGN_IN_CYCLE_POINTS)).fluentPut("points", SIGN_IN_CYCLE_POINTS + "积分")
                .fluentPut("bonus", "").toJSONString()));
        result.put("seo", new JSONObject(true).fluentPut("share_title", "每日签到").fluentPut("share_desc", "")
                .fluentPut("share_link", "").fluentPut("share_img", ""));
        result.put("auto_signin", 0);
        return ShopServer.ok(result);
    }

    private Object signIn(ShopServer.Call call) {
        JSONArray days = state("sign_in_days");
        if (days.contains(today())) {
            return ShopServer.fail(1, "今天已经签到过了");
        }
        days.add(today());
        changePoints(call, SIGN_IN_POINTS, "每日签到");
        JSONArray award = new JSONArray();
        award.add(new JSONObject(true).fluentPut("points", String.valueOf(SIGN_IN_POINTS)).fluentPut("bonus", ""));
        // The day the streak reaches the cycle's length, its points come on top, as their own award.
        if (streak(days) == SIGN_IN_CYCLE_DAYS) {
            changePoints(call, SIGN_IN_CYCLE_POINTS, "连续签到" + SIGN_IN_CYCLE_DAYS + "天");
            award.add(new JSONObject(true).fluentPut("points", String.valueOf(SIGN_IN_CYCLE_POINTS)).fluentPut("bonus", ""));
        }
        return ShopServer.ok(new JSONObject(true).fluentPut("award", award), "签到成功");
    }

    // ---- cards

    /** The bound cards of a type: 0 savings (platform), 1 shopping (shop). */
    private Object depositCards(ShopServer.Call call, String type) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : state("bound_cards")) {
            JSONObject card = (JSONObject) item;
            if (type.equals(card.getString("type"))) {
                JSONObject bean = new JSONObject(true);
                bean.put("card_id", card.getString("card_number"));
                bean.put("card_number", card.getString("card_number"));
                bean.put("shop_id", card.getString("shop_id"));
                bean.put("shop_name", shopName(card.getString("shop_id")));
                bean.put("amount", card.getString("amount"));
                bean.put("type_name", card.getString("type_name"));
                bean.put("use_time", card.getString("use_time"));
                list.add(bean);
            }
        }
        JSONObject result = ShopServer.page(call, list, "list");
        result.put("type", type);
        return ShopServer.ok(result);
    }

    private JSONObject card(ShopServer.Call call, String type) {
        JSONObject card = data.find("cards", "card_number", call.param("card_number", ""));
        if (card == null || !card.getString("card_pwd").equals(call.param("card_pwd")) || !type.equals(card.getString("type"))) {
            return null;
        }
        return card;
    }

    private boolean used(JSONObject card) {
        for (Object item : state("bound_cards")) {
            if (((JSONObject) item).getString("card_number").equals(card.getString("card_number"))) {
                return true;
            }
        }
        return false;
    }

    private Object bindCard(ShopServer.Call call) {
        JSONObject card = card(call, "1");
        if (card == null) {
            return ShopServer.fail(1, "卡号或密码错误");
        }
        if (used(card)) {
            return ShopServer.fail(1, "该卡已绑定");
        }
        JSONObject bound = card.clone();
        bound.put("use_time", now());
        state("bound_cards").add(bound);
        cardUsed(bound, new BigDecimal(card.getString("amount")), "绑定购物卡");
        return ShopServer.ok(null, "绑定成功");
    }

    /** GET: the balance parts; POST: a savings card's value goes into the balance. */
    private Object rechargeCard(ShopServer.Call call) {
        if ("POST".equals(call.method)) {
            JSONObject card = card(call, "0");
            if (card == null) {
                return ShopServer.fail(1, "卡号或密码错误");
            }
            if (used(card)) {
                return ShopServer.fail(1, "该卡已充值");
            }
            JSONObject bound = card.clone();
            bound.put("use_time", now());
            state("bound_cards").add(bound);
            cardUsed(bound, new BigDecimal(card.getString("amount")), "充值到账户余额");
            trade(call, new BigDecimal(card.getString("amount")), "充值", "储值卡充值：" + card.getString("card_number"));
        }
        BigDecimal nonCash = BigDecimal.ZERO;
        for (Object item : state("bound_cards")) {
            nonCash = nonCash.add(new BigDecimal(((JSONObject) item).getString("non_cash")));
        }
        JSONObject result = new JSONObject(true);
        result.put("user_money_format", "￥" + money(balance(call).subtract(nonCash).max(BigDecimal.ZERO)));
        result.put("non_present_money_format", "￥" + money(nonCash));
        return ShopServer.ok(result, "POST".equals(call.method) ? "充值成功" : "");
    }

    private JSONObject boundCard(String cardId) {
        for (Object item : state("bound_cards")) {
            if (((JSONObject) item).getString("card_number").equals(cardId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /**
     * Records a use of a bound card (its "usage", newest first, as CardUsageModel reads it): the
     * amount put on the card (positive) or spent from it (negative).
     */
    static void cardUsed(JSONObject card, BigDecimal amount, String content) {
        JSONArray usage = card.getJSONArray("usage");
        if (usage == null) {
            usage = new JSONArray();
            card.put("usage", usage);
        }
        JSONObject record = new JSONObject(true);
        record.put("log_id", String.valueOf(usage.size() + 1));
        record.put("card_id", card.getString("card_number"));
        record.put("use_type", amount.signum() >= 0 ? "1" : "2");
        record.put("amount", money(amount));
        record.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        record.put("order_sn", "");
        record.put("content", content);
        usage.add(0, record);
    }

    /** A page of a bound card's usage records (card_id: its number). */
    private Object cardUsage(ShopServer.Call call) {
        JSONObject card = boundCard(call.param("card_id", ""));
        if (card == null) {
            return ShopServer.fail(1, "卡不存在");
        }
        JSONArray usage = card.getJSONArray("usage");
        return ShopServer.ok(ShopServer.page(call, usage == null ? new ArrayList<>() : usage, "list"));
    }

    /** Removes a bound shopping card; one with money left stays. */
    private Object deleteCard(ShopServer.Call call) {
        JSONObject card = boundCard(call.param("card_id", ""));
        if (card == null) {
            return ShopServer.fail(1, "卡不存在");
        }
        if ("1".equals(card.getString("type")) && new BigDecimal(card.getString("amount")).signum() > 0) {
            return ShopServer.fail(1, "卡内还有余额，不能删除");
        }
        state("bound_cards").remove(card);
        return ShopServer.ok(null, "删除成功");
    }

    /** The goods a shopping card buys: its shop's goods. */
    private Object cardGoods(ShopServer.Call call) {
        JSONObject card = boundCard(call.param("card_id", ""));
        if (card == null) {
            return ShopServer.fail(1, "卡不存在");
        }
        JSONArray list = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("goods")) {
            JSONObject goods = (JSONObject) item;
            if (goods.getString("shop_id").equals(card.getString("shop_id"))) {
                JSONObject cat = data.find("categories", "cat_id", goods.getString("cat_id"));
                list.add(new JSONObject(true).fluentPut("goods_id", goods.getString("goods_id")).fluentPut("goods_name", goods.getString("goods_name"))
                        .fluentPut("goods_image", goods.getString("goods_image")).fluentPut("cat_id", goods.getString("cat_id"))
                        .fluentPut("cat_name", cat == null ? "" : cat.getString("cat_name")));
            }
        }
        return ShopServer.ok(new JSONObject(true).fluentPut("shop_id", card.getString("shop_id")).fluentPut("type", card.getString("type")).fluentPut("list", list));
    }

    private Object giftCardPickup(ShopServer.Call call) {
        JSONObject card = data.find("gift_cards", "card_number", call.param("card_number", ""));
        if (card == null || !card.getString("password").equals(call.param("password"))) {
            return ShopServer.fail(1, "卡号或密码错误");
        }
        JSONArray list = new JSONArray();
        for (Object id : card.getJSONArray("goods_ids")) {
            JSONObject goods = data.find("goods", "goods_id", (String) id);
            list.add(new JSONObject(true).fluentPut("goods_id", goods.getString("goods_id"))
                    .fluentPut("sku_id", goods.getString("sku_id"))
                    .fluentPut("goods_name", goods.getString("goods_name"))
                    .fluentPut("goods_image", goods.getString("goods_image"))
                    .fluentPut("goods_price_format", "￥" + goods.getString("goods_price")));
        }
        return ShopServer.ok(new JSONObject(true).fluentPut("mall_name", card.getString("mall_name")).fluentPut("list", list));
    }

    // ---- paying a shop

    private JSONObject payer(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        result.put("headimg", data.user(call.userId).getString("headimg"));
        result.put("nickname", data.user(call.userId).getString("nickname"));
        result.put("user_money_format", "￥" + data.user(call.userId).getString("balance"));
        return result;
    }

    /** The payment identity of a shop's payment code (the catalogue's merchants), as SCAN_CODE_INDEX answers it. */
    static Object merchantIdentity(ShopData data, String code) {
        JSONObject merchant = data.find("merchants", "code", code);
        if (merchant == null) {
            return ShopServer.fail(1, "无效的收款码");
        }
        return ShopServer.ok(new JSONObject(true).fluentPut("payment_iden", merchant.getString("payment_iden")));
    }

    /** GET: who is paid (payment_iden of a scanned shop code); POST: pays amount from the balance. */
    private Object merchantPayment(ShopServer.Call call) {
        JSONObject merchant = data.find("merchants", "payment_iden", call.param("payment_iden", ""));
        if (merchant == null) {
            return ShopServer.fail(1, "无效的收款码");
        }
        String shopName = shopName(merchant.getString("shop_id"));
        if (!"POST".equals(call.method)) {
            JSONObject result = payer(call);
            result.put("shop_id", merchant.getString("shop_id"));
            result.put("shop_name", shopName);
            return ShopServer.ok(result);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount", ""));
        } catch (NumberFormatException e) {
            return ShopServer.fail(1, "请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            return ShopServer.fail(1, "请输入正确的金额");
        }
        if (amount.compareTo(balance(call)) > 0) {
            return ShopServer.fail(1, "余额不足");
        }
        trade(call, amount.negate(), "消费", "向" + shopName + "付款");
        JSONObject result = new JSONObject(true);
        result.put("order_sn", "P" + System.currentTimeMillis());
        result.put("amount_format", "￥" + money(amount));
        return ShopServer.ok(result, "付款成功");
    }

    // ---- group-on and group-buy

    private JSONObject groupon() {
        return data.catalogue.getJSONObject("groupon");
    }

    private Object groupOnList(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : groupon().getJSONArray("list")) {
            JSONObject act = (JSONObject) item;
            JSONObject goods = data.find("goods", "goods_id", act.getString("goods_id"));
            if ((!call.param("cat_id", "").isEmpty() && !call.param("cat_id").equals(act.getString("cat_id")))
                    || (call.param("shop_id") != null && !call.param("shop_id").equals(goods.getString("shop_id")))) {
                continue;
            }
            JSONObject model = new JSONObject(true);
            model.put("goods_id", goods.getString("goods_id"));
            model.put("shop_id", goods.getString("shop_id"));
            model.put("shop_name", shopName(goods.getString("shop_id")));
            model.put("goods_name", goods.getString("goods_name"));
            model.put("goods_image", goods.getString("goods_image"));
            model.put("act_img", "");
            model.put("goods_price_format", "￥" + goods.getString("goods_price"));
            model.put("act_price_format", "￥" + act.getString("act_price"));
            model.put("fight_num", act.getString("fight_num"));
            model.put("total_stock", goods.getString("goods_number"));
            model.put("is_finish", "1");
            list.add(model);
        }
        JSONObject result = ShopServer.page(call, list, "groupon_list");
        result.put("cat_list", groupon().getJSONArray("cat_list"));
        result.put("cat_id", call.param("cat_id", ""));
        return ShopServer.ok(result);
    }

    private JSONObject groupGoods(JSONObject group) {
        return data.find("goods", "goods_id", group.getString("goods_id"));
    }

    private JSONObject groupAct(JSONObject group) {
        for (Object item : groupon().getJSONArray("list")) {
            if (((JSONObject) item).getString("goods_id").equals(group.getString("goods_id"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** status empty (all), 0 forming, 1 succeeded, 2 failed. */
    private Object userGroupOnList(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : groupon().getJSONArray("groups")) {
            JSONObject group = (JSONObject) item;
            if (!call.param("status", "").isEmpty() && !call.param("status").equals(group.getString("status"))) {
                continue;
            }
            JSONObject goods = groupGoods(group);
            JSONObject model = new JSONObject(true);
            model.put("group_sn", group.getString("group_sn"));
            model.put("status", group.getIntValue("status"));
            model.put("join_num", group.getString("join_num"));
            model.put("fight_num", groupAct(group).getString("fight_num"));
            model.put("act_price", groupAct(group).getString("act_price"));
            model.put("goods_name", goods.getString("goods_name"));
            model.put("goods_image", goods.getString("goods_image"));
            model.put("sku_id", goods.getString("sku_id"));
            model.put("spec_info", "");
            model.put("order_id", group.getString("order_id"));
            list.add(model);
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    private Object userGroupOnDetail(ShopServer.Call call) {
        JSONObject group = null;
        for (Object item : groupon().getJSONArray("groups")) {
            if (((JSONObject) item).getString("group_sn").equals(call.param("group_sn"))) {
                group = (JSONObject) item;
            }
        }
        if (group == null) {
            return ShopServer.fail(1, "拼团不存在");
        }
        JSONObject goods = groupGoods(group);
        JSONObject act = groupAct(group);
        JSONObject result = new JSONObject(true);
        result.put("group_sn", group.getString("group_sn"));
        result.put("status", group.getIntValue("status"));
        result.put("goods_name", goods.getString("goods_name"));
        result.put("act_price_format", "￥" + act.getString("act_price"));
        result.put("fight_num", act.getString("fight_num"));
        result.put("diff_num", String.valueOf(act.getIntValue("fight_num") - group.getIntValue("join_num")));
        result.put("left_time", group.getLongValue("left_time"));
        result.put("share_url", "/user/groupon/info?group_sn=" + group.getString("group_sn"));
        result.put("goods", new JSONObject(true).fluentPut("goods_id", goods.getString("goods_id"))
                .fluentPut("sku_id", goods.getString("sku_id")).fluentPut("goods_image", goods.getString("goods_image")));
        JSONArray log = new JSONArray();
        log.add(new JSONObject(true).fluentPut("user_id", call.userId).fluentPut("user_name", data.user(call.userId).getString("user_name"))
                .fluentPut("headimg", data.user(call.userId).getString("headimg")).fluentPut("add_time", now()).fluentPut("isHead", true));
        result.put("log_list", log);
        return ShopServer.ok(result);
    }

    /** is_start 1 running, 0 coming; shop_id. */
    private Object groupBuyIndex(ShopServer.Call call) {
        JSONArray list = new JSONArray();
        for (Object item : data.catalogue.getJSONArray("group_buy")) {
            JSONObject act = (JSONObject) item;
            if (act.getString("is_start").equals(call.param("is_start", "1"))
                    && (call.param("shop_id") == null || call.param("shop_id").equals(act.getString("shop_id")))) {
                JSONObject model = act.clone();
                long now = Calendar.getInstance().getTimeInMillis() / 1000;
                model.put("current_time", now);
                model.put("start_time", now - 3600);
                model.put("end_time", now + 86400);
                list.add(model);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("slide_list", new JSONArray());
        result.put("group_buy_list", list);
        result.put("not_start_count", 0);
        return ShopServer.ok(result);
    }
}
