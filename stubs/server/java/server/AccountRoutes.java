package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Stand-in for the mall backend's start and account paths (app info, guide, agreement pages,
 * login with password or SMS code, the login screen's face-login check, logout, user center), answered by {@link ShopServer}. Paths
 * are the ones the app's ApiUrls constants name after the base URL.
 */
class AccountRoutes {

    static final String URL_APP_INFO = "/site/app-info";
    static final String URL_GUIDE = "/site/guide";
    /** USER_AGREEMENT and AGREEMENT_URL; PRIVACY_POLICY, PRIVACY_PROTOCOL and PRIVACY_URL: the catalogue's "pages". */
    static final String AGREEMENT_PAGES = "/help/(agreement|privacy)\\.html";
    static final String API_LOGIN = "/login";
    static final String API_SMS_CODE = "/site/sms-captcha";
    static final String API_SIGN_OFF = "/user/sign-off";
    static final String API_USER_CENTER = "/user\\.html";
    static final String API_FACE_INFO = "/user/face/info";

    private final ShopServer server;
    private final ShopData data;
    private final Random random = new Random();

    private AccountRoutes(ShopServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(ShopServer server) {
        AccountRoutes routes = new AccountRoutes(server);
        server.route(URL_APP_INFO, false, routes::appInfo);
        server.route(URL_GUIDE, false, call -> ShopServer.ok(routes.data.catalogue.get("guide")));
        server.route(AGREEMENT_PAGES, false, call -> ShopServer.ok(routes.data.catalogue.getJSONObject("pages").getString(call.group(1))));
        server.route(API_LOGIN, false, routes::login);
        server.route(API_SMS_CODE, false, routes::sendSmsCode);
        server.route(API_SIGN_OFF, false, routes::logout);
        server.route(API_USER_CENTER, true, routes::userCenter);
        // The login screen asks whether the user it last saw has face login set up ("1").
        server.route(API_FACE_INFO, false, call -> {
            JSONObject user = routes.data.user(call.param("user_id"));
            return ShopServer.ok(user == null ? "0" : user.getString("face_login"));
        });
    }

    /** The site settings, with the session's user and the image host. */
    private Object appInfo(ShopServer.Call call) {
        JSONObject info = data.catalogue.getJSONObject("app_info").clone();
        info.put("user_id", call.userId == null ? "0" : call.userId);
        info.put("session_id", call.session == null ? "" : call.session);
        info.put("image_url", server.baseUrl() + "/");
        info.put("websocket_url", server.chat.url());
        return ShopServer.ok(info);
    }

    /**
     * Password login (user_name is the user name or mobile) or, with login_type 1, mobile and the
     * last code sent to it (sms-captcha). Opens a session on success.
     */
    private Object login(ShopServer.Call call) {
        boolean smsLogin = "1".equals(call.param("login_type"));
        JSONObject user = data.findUser(smsLogin ? call.param("mobile") : call.param("user_name"));
        boolean valid;
        if (user == null) {
            valid = false;
        } else if (smsLogin) {
            valid = user.getString("mobile").equals(call.param("mobile"))
                    && data.smsCode != null && data.smsCode.equals(call.param("sms-captcha"));
        } else {
            valid = user.getString("password").equals(call.param("password"));
        }
        JSONObject result = new JSONObject(true);
        result.put("show_captcha", false);
        if (!valid) {
            String message = "1".equals(call.param("login_type")) ? "短信验证码不正确" : "用户名或密码错误";
            JSONObject reply = ShopServer.reply(1, message, result);
            JSONObject errors = new JSONObject();
            errors.put("username", message);
            reply.put("errors", errors);
            return reply;
        }
        server.login(call, user.getString("user_id"));
        data.smsCode = null;
        result.put("user_id", user.getString("user_id"));
        result.put("user_name", user.getString("user_name"));
        result.put("nick_name", user.getString("nickname"));
        result.put("image", user.getString("headimg"));
        result.put("rank", user.getString("rank_name"));
        result.put("balance", user.getString("balance"));
        result.put("multistore_tag", call.storeTag == null ? "" : call.storeTag);
        result.put("yikf_url", data.catalogue.getJSONObject("app_info").getString("yikf_url"));
        result.put("aliim_customer_logo", "");
        return ShopServer.ok(result, "登录成功");
    }

    /** Sends a new six-digit code by SMS (kept in ShopData.smsCode, its number in smsMobile). */
    private Object sendSmsCode(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        result.put("show_captcha", false);
        // Without a number the code goes to the signed-in user's mobile (the phone check before
        // restricted goods); a login code goes to a user's mobile only; with a type (register,
        // bind, edit_mobile) to any number.
        String mobile = call.param("mobile") == null && call.userId != null
                ? data.user(call.userId).getString("mobile") : call.param("mobile");
        if (call.param("type") == null && data.findUser(mobile) == null) {
            result.put("field", "mobile");
            return ShopServer.reply(-1, "该手机号未注册", result);
        }
        data.smsCode = String.format("%06d", random.nextInt(1000000));
        data.smsMobile = mobile;
        return ShopServer.ok(result, "验证码已发送");
    }

    private Object logout(ShopServer.Call call) {
        server.logout(call);
        return ShopServer.ok("", "退出成功");
    }

    /** The user center: the catalogue's layout with the user's info, assets and order counts. */
    private Object userCenter(ShopServer.Call call) {
        JSONObject user = data.user(call.userId);
        JSONObject center = data.catalogue.getJSONObject("user_center").clone();

        JSONObject userInfo = new JSONObject(true);
        for (String key : new String[]{"user_id", "user_name", "nickname", "mobile", "email", "headimg"}) {
            userInfo.put(key, user.getString(key));
        }
        JSONObject info = new JSONObject(true);
        info.put("user_info", userInfo);
        info.put("money_all_format", "¥" + user.getString("balance"));
        info.put("pay_point", user.getString("points"));
        center.put("info", info);
        center.put("user_rank", new JSONObject().fluentPut("rank_name", user.getString("rank_name")));
        center.put("no_read_count", SocialRoutes.unreadCount(data));

        int cartCount = 0;
        for (Object item : data.cart) {
            cartCount += ((JSONObject) item).getIntValue("goods_number");
        }
        JSONObject context = new JSONObject(true);
        context.put("user_info", userInfo);
        context.put("cart", new JSONObject().fluentPut("goods_count", cartCount));
        context.put("config", new JSONObject()
                .fluentPut("mall_qq", data.catalogue.getJSONObject("app_info").getString("mall_qq"))
                .fluentPut("mall_phone", data.catalogue.getJSONObject("app_info").getString("mall_phone")));
        center.put("context", context);
        center.put("yikf_url", data.catalogue.getJSONObject("app_info").getString("yikf_url"));

        JSONObject counts = new JSONObject(true);
        for (String state : new String[]{"unpayed", "unshipped", "shipped", "unevaluate", "backing"}) {
            int n = 0;
            for (Object order : data.orders) {
                if (!((JSONObject) order).getBooleanValue("deleted") && state.equals(OrderRoutes.stateOf((JSONObject) order))) {
                    n++;
                }
            }
            counts.put(state, String.valueOf(n));
        }
        center.put("order_counts", counts);

        JSONArray assets = (JSONArray) center.getJSONArray("my_asset").clone();
        for (int i = 0; i < assets.size(); i++) {
            JSONObject asset = assets.getJSONObject(i).clone();
            switch (asset.getString("code")) {
                case "balance":
                    asset.put("num", user.getString("balance"));
                    break;
                case "bonus":
                    asset.put("num", String.valueOf(data.receivedCoupons.size()));
                    break;
                case "integral":
                    asset.put("num", user.getString("points"));
                    break;
            }
            assets.set(i, asset);
        }
        center.put("my_asset", assets);

        JSONArray buttons = (JSONArray) center.getJSONArray("user_info").clone();
        for (int i = 0; i < buttons.size(); i++) {
            JSONObject button = buttons.getJSONObject(i).clone();
            switch (button.getString("code")) {
                case "coll_goods":
                    button.put("num", String.valueOf(data.collectedGoods.size()));
                    break;
                case "focus_stores":
                    button.put("num", String.valueOf(data.followedShops.size()));
                    break;
            }
            buttons.set(i, button);
        }
        center.put("user_info", buttons);
        return ShopServer.ok(center);
    }
}
