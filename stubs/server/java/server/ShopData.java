package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The data of the mall's backend stand-in ({@link ShopServer}): the catalogue read from
 * stubs/server/catalogue.json (site settings, categories, shops, goods with specifications,
 * prices and stock, articles, coupons, the user) and the state that requests build up in memory
 * (cart, addresses, orders, collections, received coupons, the user's balance and points).
 */
public class ShopData {

    private final String source;

    /** The catalogue, a fresh copy after each {@link #reset()}; balance and points change in it. */
    public JSONObject catalogue;
    public JSONArray cart;
    public JSONArray addresses;
    public JSONArray orders;
    /**
     * Points-exchange orders (AssetRoutes), newest first. The order paths (cancel, confirm, delete)
     * serve them too, so they are numbered with the orders.
     */
    public JSONArray exchangeOrders;
    /**
     * Orders for services, not goods (PromotionRoutes): phone top-ups (product_id, mobile) and
     * member cards (rank_id, pay_days); the cashier and payment paths serve them with the orders.
     */
    public JSONArray serviceOrders;
    /** Collected goods ids and followed shop ids. */
    public JSONArray collectedGoods;
    public JSONArray followedShops;
    /** Coupons the user received. */
    public JSONArray receivedCoupons;
    /** The user's pickup contacts ({consignee_id, consignee_name, consignee_tel}). */
    public JSONArray consignees;
    /**
     * The choices made at checkout: address_id, pay_code, and per shop id its shipping id,
     * pickup_id, pickup_time and pickup_user_id ({"shops": {shop_id: {...}}}).
     */
    public JSONObject checkout;
    /** The last code sent by SMS, until the check it was sent for uses it. */
    public String smsCode;
    /** The mobile that smsCode went to. */
    public String smsMobile;
    /** Users who registered (or bound a new number) since the start; the catalogue holds the first. */
    public JSONArray registeredUsers;
    /** A mobile whose SMS code checked out, for registration and binding. */
    public String verifiedMobile;
    /** Third-party accounts ("type:openid") bound to user ids, and the one waiting for a binding. */
    public JSONObject thirdPartyUsers;
    public String pendingThirdParty;
    /** The user name whose password-recovery code checked out. */
    public String verifiedRecovery;
    /** Users who passed the account-security identity check. */
    public JSONArray securityVerified;
    /** Users who passed the phone check before restricted goods (goods with purchase_validate "1"). */
    public JSONArray purchaseValidated;
    /** Goods the user looked at: {goods_id, look_time, history_price}, newest first. */
    public JSONArray history;

    // --- orders, after-sales and complaints (OrderRoutes) ---
    /**
     * After-sale cases: back_id, back_sn, order_id, record_id (the order goods' index + 1), goods_id,
     * sku_id, back_type (1 refund, 2 return and refund, 3 exchange, 4 repair), back_status (0 asked,
     * 1 agreed, 4 done, 7 cancelled), back_reason, back_desc, refund_money, images, add_time,
     * shipping_name/shipping_sn of the goods sent back.
     */
    public JSONArray backs;
    /**
     * Complaints: complaint_id, complaint_sn, order_id, complaint_type (index of the reasons),
     * complaint_desc, complaint_mobile, complaint_images, complaint_status ("0" waiting), add_time.
     */
    public JSONArray complaints;

    public ShopData(String source) {
        this.source = source;
        reset();
    }

    public static ShopData load(String path) {
        try {
            return new ShopData(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("can't read the stand-in's catalogue " + path, e);
        }
    }

    /** Back to the catalogue as the file gives it, with empty state. */
    public void reset() {
        catalogue = JSON.parseObject(source, Feature.OrderedField);
        cart = new JSONArray();
        addresses = new JSONArray();
        orders = new JSONArray();
        exchangeOrders = new JSONArray();
        serviceOrders = new JSONArray();
        collectedGoods = new JSONArray();
        followedShops = new JSONArray();
        receivedCoupons = new JSONArray();
        consignees = new JSONArray();
        checkout = new JSONObject(true);
        smsCode = null;
        smsMobile = null;
        registeredUsers = new JSONArray();
        verifiedMobile = null;
        thirdPartyUsers = new JSONObject();
        pendingThirdParty = null;
        verifiedRecovery = null;
        securityVerified = new JSONArray();
        purchaseValidated = new JSONArray();
        history = new JSONArray();
        backs = new JSONArray();
        complaints = new JSONArray();
    }

    /** The id of the next order or exchange order: after those there are, so a reset starts again at 1. */
    public int nextOrderId() {
        int id = 1;
        for (JSONArray list : new JSONArray[]{orders, exchangeOrders}) {
            for (Object o : list) {
                id = Math.max(id, ((JSONObject) o).getIntValue("order_id") + 1);
            }
        }
        return id;
    }

    /** The catalogue's user, buyer; the routes answer for the session's user, user(call.userId). */
    public JSONObject user() {
        return catalogue.getJSONObject("user");
    }

    /** The user with this id (the catalogue's or a registered one), or null. */
    public JSONObject user(String userId) {
        for (JSONObject user : users()) {
            if (user.getString("user_id").equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose user name, mobile or email this is, or null. */
    public JSONObject findUser(String name) {
        for (JSONObject user : users()) {
            if (name != null && !name.isEmpty() && (name.equals(user.getString("user_name"))
                    || name.equals(user.getString("mobile")) || name.equals(user.getString("email")))) {
                return user;
            }
        }
        return null;
    }

    /** Every user: the catalogue's first, then the registered ones. */
    public java.util.List<JSONObject> users() {
        java.util.List<JSONObject> users = new java.util.ArrayList<>();
        users.add(user());
        for (Object user : registeredUsers) {
            users.add((JSONObject) user);
        }
        return users;
    }

    /** A shop's desc_score: the mean desc_mark of the reviews of its goods, 5.00 without any. */
    public String descScore(String shopId) {
        int sum = 0;
        int count = 0;
        for (Object item : catalogue.getJSONArray("comments")) {
            JSONObject goods = find("goods", "goods_id", ((JSONObject) item).getString("goods_id"));
            if (goods != null && shopId.equals(goods.getString("shop_id"))) {
                sum += ((JSONObject) item).getIntValue("desc_mark");
                count++;
            }
        }
        return count == 0 ? "5.00" : CartRoutes.price(new java.math.BigDecimal(sum).divide(new java.math.BigDecimal(count), 2, java.math.RoundingMode.HALF_UP));
    }

    /** The object of a catalogue list whose key field has the value, or null. */
    public JSONObject find(String list, String key, String value) {
        for (Object item : catalogue.getJSONArray(list)) {
            if (value != null && value.equals(((JSONObject) item).getString(key))) {
                return (JSONObject) item;
            }
        }
        return null;
    }
}
