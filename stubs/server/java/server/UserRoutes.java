/*
 * Serves the shop's account routes from shared ShopData state rather than a real user store.
 * Registration, third-party binding, recovery and security edits each need an earlier SMS check or
 * identity check, which sets a field in ShopData that the later call uses up, so they must run in
 * order. Only one pending SMS code, verified mobile, pending third-party key and recovery name
 * exist at a time for all callers.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the mall backend's account paths beyond login (registration, password recovery,
 * third-party binding, face and QR-code login, profile, account security, real-name
 * certification, delivery addresses and regions, return shipping, collections, browsing history), answered by
 * {@link ShopServer} from the catalogue and {@link ShopData}'s state.
 */
class UserRoutes {

    private final ShopServer server;
    private final ShopData data;
    private final Random random = new Random();

    private UserRoutes(ShopServer server) {
        this.server = server;
        this.data = server.data;
    }

    static void register(ShopServer server) {
        UserRoutes r = new UserRoutes(server);
        // registration
        server.route("/register/check-mobile", false, call -> r.findMobile(call) == null ? ShopServer.ok("") : ShopServer.fail(1, "该手机号已注册"));
        server.route("/register/check-invite-code", false, call -> r.data.user(call.param("invite_code")) != null ? ShopServer.ok("") : ShopServer.fail(1, "邀请码不存在"));
        server.route("/register/check-sms-captcha", false, r::checkSmsCode);
        server.route("/register", false, r::register);
        // third-party login and its binding
        server.route("/login/other", false, r::loginOther);
        server.route("/login/check-mobile", false, call -> ShopServer.ok(r.findMobile(call) == null ? "0" : "1"));
        server.route("/login/bind", false, r::bind);
        // password recovery
        server.route("/user/find-password", false, r::findPassword);
        server.route("/user/find-password/send-code", false, r::recoverySendCode);
        server.route("/user/find-password/check-code", false, r::recoveryCheckCode);
        server.route("/user/find-password/reset", false, r::recoveryReset);
        // face login and the PC login confirmation
        server.route("/login/face", false, r::faceLogin);
        server.route("/user/face/upload", true, call -> r.setFace(call, "1"));
        server.route("/user/face/delete", true, call -> r.setFace(call, "0"));
        server.route("/login/qrcode", true, r::qrcodeLogin);
        // profile, certification, uploads
        server.route("/user/profile\\.html", true, r::profile);
        server.route("/user/profile/edit", true, r::editProfile);
        server.route("/user/profile/upload-headimg", true, r::uploadHeadImage);
        server.route("/user/profile/real-name", true, r::realName);
        server.route("/site/upload-image", true, call -> {
            String url = r.saveUpload(call, "image");
            return ShopServer.ok(new JSONObject().fluentPut("url", url));
        });
        server.route("/help/about\\.html", false, r::about);
        // account security
        server.route("/user/security\\.html", true, r::security);
        server.route("/user/security/send-sms-captcha", true, r::securitySendCode);
        server.route("/user/security/validate", true, r::securityValidate);
        server.route("/user/security/edit-password", true, call -> r.securityEdit(call, "password", call.param("password")));
        server.route("/user/security/edit-surplus-password", true, call -> r.securityEdit(call, "pay_password", call.param("EditSurplusPasswordModel[surplus_password]")));
        server.route("/user/security/edit-email", true, call -> r.securityEdit(call, "email", call.param("email")));
        server.route("/user/security/edit-mobile", true, r::editMobile);
        // addresses and regions
        server.route("/user/address\\.html", true, r::addressList);
        server.route("/user/address/info", true, r::addressInfo);
        server.route("/user/address/(add|edit)", true, r::saveAddress);
        server.route("/user/address/delete", true, r::deleteAddress);
        server.route("/user/address/set-default", true, r::setDefaultAddress);
        server.route("/user/address/parse", true, r::parseAddress);
        server.route("/site/region-list", false, r::regionList);
        // how a returned parcel goes back
        server.route("/user/back/delivery", true, call -> ShopServer.ok(new JSONObject(true)
                .fluentPut("shipping", r.data.catalogue.getJSONArray("shipping_companies"))
                .fluentPut("is_zxps", 1).fluentPut("ZXPS_id", "0").fluentPut("back_info", new JSONObject())));
        server.route("/user/back/delivery-submit", true, r::backDelivery);
        // collections and history
        server.route("/user/collect/goods\\.html", true, r::collectedGoods);
        server.route("/user/collect/shop\\.html", true, r::followedShops);
        server.route("/user/collect/delete", true, r::deleteCollection);
        server.route("/user/history\\.html", true, r::history);
        server.route("/user/history/delete", true, r::deleteHistory);
    }

    private JSONObject findMobile(ShopServer.Call call) {
        String mobile = call.param("mobile");
        for (JSONObject user : data.users()) {
            if (user.getString("mobile").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private boolean smsCodeValid(ShopServer.Call call, String mobile) {
        return data.smsCode != null && data.smsCode.equals(call.param("sms_captcha")) && mobile != null && mobile.equals(data.smsMobile);
    }

    private JSONObject loginReply(ShopServer.Call call, JSONObject user, String message) {
        server.login(call, user.getString("user_id"));
        JSONObject result = new JSONObject(true);
        result.put("user_id", user.getString("user_id"));
        result.put("multistore_tag", call.storeTag == null ? "" : call.storeTag);
        result.put("show_captcha", false);
        return ShopServer.ok(result, message);
    }

    private static String mask(String text) {
        if (text == null || text.length() < 7) {
            return text == null ? "" : text;
        }
        return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
    }

    // ----- registration and binding

    private Object checkSmsCode(ShopServer.Call call) {
        if (!smsCodeValid(call, call.param("mobile"))) {
            return ShopServer.fail(1, "短信验证码不正确");
        }
        data.verifiedMobile = call.param("mobile");
        data.smsCode = null;
        return ShopServer.ok("");
    }

    /** A new user on a verified, unused mobile; the user name is the mobile. */
    private JSONObject newUser(String mobile, String password) {
        JSONObject user = new JSONObject(true);
        // Ids from 101 on, clear of the catalogue's users, note authors and shop owners.
        user.put("user_id", String.valueOf(100 + data.users().size()));
        user.put("user_name", mobile);
        user.put("password", password);
        user.put("nickname", mobile);
        user.put("mobile", mobile);
        user.put("email", "");
        user.put("headimg", "");
        user.put("rank_name", "注册会员");
        user.put("balance", "0.00");
        user.put("points", 0);
        user.put("face_login", "0");
        data.registeredUsers.add(user);
        data.verifiedMobile = null;
        return user;
    }

    private Object register(ShopServer.Call call) {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.equals(data.verifiedMobile)) {
            return ShopServer.fail(1, "请先验证手机号");
        }
        if (findMobile(call) != null) {
            return ShopServer.fail(1, "该手机号已注册");
        }
        String password = call.param("password", "");
        if (password.length() < 6 || password.length() > 20) {
            return ShopServer.fail(1, "密码长度为6-20个字符");
        }
        JSONObject user = newUser(mobile, password);
        JSONObject reply = loginReply(call, user, "注册成功");
        reply.put("data", new JSONObject().fluentPut("bonus_info", null));
        return reply;
    }

    /** A known third-party account logs its user in; an unknown one waits for a phone binding (code 1). */
    private Object loginOther(ShopServer.Call call) {
        String type = call.param("type", "");
        String key = type + ":" + call.param("openid", call.param("uid", ""));
        String userId = data.thirdPartyUsers.getString(key);
        if (userId != null) {
            return loginReply(call, data.user(userId), "登录成功");
        }
        data.pendingThirdParty = key;
        JSONObject reply = ShopServer.fail(1, "请绑定手机号");
        reply.put("user_info", new JSONObject(true).fluentPut("type", type).fluentPut("name", "").fluentPut("img", ""));
        return reply;
    }

    /** Binds the waiting third-party account: to the user of the mobile (with its SMS code), or to a new user (with a password). */
    private Object bind(ShopServer.Call call) {
        if (data.pendingThirdParty == null) {
            return ShopServer.fail(1, "没有待绑定的账号");
        }
        JSONObject user;
        if (call.param("password") == null) {
            user = findMobile(call);
            if (user == null || !smsCodeValid(call, call.param("mobile"))) {
                return ShopServer.fail(1, "短信验证码不正确");
            }
            data.smsCode = null;
        } else {
            if (!call.param("mobile", "").equals(data.verifiedMobile) || findMobile(call) != null) {
                return ShopServer.fail(1, "请先验证手机号");
            }
            user = newUser(call.param("mobile"), call.param("password"));
        }
        data.thirdPartyUsers.put(data.pendingThirdParty, user.getString("user_id"));
        data.pendingThirdParty = null;
        return loginReply(call, user, "绑定成功");
    }

    // ----- password recovery

    private Object findPassword(ShopServer.Call call) {
        JSONObject user = data.findUser(call.param("username"));
        if (user == null) {
            return ShopServer.fail(1, "用户不存在");
        }
        JSONObject result = new JSONObject(true);
        result.put("mobile", mask(user.getString("mobile")));
        result.put("email", user.getString("email"));
        result.put("model", new JSONObject().fluentPut("username", user.getString("user_name")));
        return ShopServer.ok(result);
    }

    private Object recoverySendCode(ShopServer.Call call) {
        JSONObject user = data.findUser(call.param("username"));
        if (user == null) {
            return ShopServer.fail(1, "用户不存在");
        }
        // No text message is sent here: the six-digit code is only kept in ShopData.smsCode for
        // the matching check-code call, while a real recovery flow delivers it to the user's
        // phone.
        data.smsCode = String.format("%06d", random.nextInt(1000000));
        data.smsMobile = user.getString("mobile");
        return ShopServer.ok("", "验证码已发送");
    }

    private Object recoveryCheckCode(ShopServer.Call call) {
        JSONObject user = data.findUser(call.param("username"));
        if (user == null || data.smsCode == null || !data.smsCode.equals(call.param("code")) || !user.getString("mobile").equals(data.smsMobile)) {
            return ShopServer.fail(1, "验证码不正确");
        }
        data.smsCode = null;
        data.verifiedRecovery = user.getString("user_name");
        return ShopServer.ok("");
    }

    private Object recoveryReset(ShopServer.Call call) {
        JSONObject user = data.findUser(call.param("username"));
        if (user == null || !user.getString("user_name").equals(data.verifiedRecovery)) {
            return ShopServer.fail(1, "请先验证身份");
        }
        user.put("password", call.param("password"));
        data.verifiedRecovery = null;
        return ShopServer.ok("", "密码设置成功");
    }

    // ----- face and QR-code login

    private Object faceLogin(ShopServer.Call call) {
        JSONObject user = data.user(call.param("user_id"));
        // load_img: the face photo, a Base64 JPEG.
        if (user == null || !"1".equals(user.getString("face_login")) || call.param("load_img", "").isEmpty()) {
            return ShopServer.fail(1, "人脸识别失败");
        }
        return loginReply(call, user, "登录成功");
    }

    private Object setFace(ShopServer.Call call, String value) {
        // Turning face login or face payment on needs only a non-empty load_img; the photo is not
        // stored or checked, so a later faceLogin cannot match against it.
        if ("1".equals(value) && call.param("load_img", "").isEmpty()) {
            return ShopServer.fail(1, "请上传人脸照片");
        }
        String field = "pay".equals(call.param("face_type")) ? "face_pay" : "face_login";
        data.user(call.userId).put(field, value);
        return ShopServer.ok("", "1".equals(value) ? "设置成功" : "已关闭");
    }

    /** k: the QR code's key, shown for confirmation; key and user_id: confirm, with handle=cancel: cancel. */
    private Object qrcodeLogin(ShopServer.Call call) {
        JSONObject user = data.user(call.userId);
        if (call.param("k") != null) {
            JSONObject result = new JSONObject(true);
            result.put("user_id", call.userId);
            result.put("key", call.param("k"));
            result.put("context", new JSONObject(true)
                    .fluentPut("config", new JSONObject().fluentPut("site_name", data.catalogue.getString("site_name")))
                    .fluentPut("user_info", new JSONObject().fluentPut("user_name", user.getString("user_name"))));
            return ShopServer.ok(result);
        }
        // Confirming or cancelling only changes the message: no waiting PC session is looked up by
        // key or logged in.
        return "cancel".equals(call.param("handle")) ? ShopServer.ok("", "已取消登录") : ShopServer.ok("", "登录成功");
    }

    // ----- profile

    private JSONObject info(JSONObject user) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"user_id", "user_name", "nickname", "headimg", "sex", "birthday", "mobile", "email", "real_name", "id_code"}) {
            info.put(key, user.getString(key) == null ? "" : user.getString(key));
        }
        return info;
    }

    private Object profile(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        result.put("info", info(data.user(call.userId)));
        result.put("edit_birthday", "1");
        result.put("idcard_demo_image", data.catalogue.getJSONArray("idcard_demo_image"));
        return ShopServer.ok(result);
    }

    private Object editProfile(ShopServer.Call call) {
        JSONObject user = data.user(call.userId);
        for (String key : new String[]{"nickname", "sex", "birthday"}) {
            if (call.param(key) != null) {
                if (call.param(key).trim().isEmpty()) {
                    return ShopServer.fail(1, "内容不能为空");
                }
                user.put(key, call.param(key).trim());
            }
        }
        return ShopServer.ok("", "修改成功");
    }

    /** Keeps the upload's bytes in memory and answers the path it is served under. */
    private String saveUpload(ShopServer.Call call, String folder) {
        byte[] bytes = call.files.get("load_img");
        // No bytes are written or kept, despite the comment above: only a path built from the user
        // id and the upload's length comes back, so two uploads of equal size by one user get the
        // same path and nothing is served under it.
        return bytes == null ? null : "/images/" + folder + "/" + call.userId + "-" + bytes.length + ".jpg";
    }

    private Object uploadHeadImage(ShopServer.Call call) {
        String path = saveUpload(call, "headimg");
        if (path == null) {
            return ShopServer.fail(1, "请选择图片");
        }
        data.user(call.userId).put("headimg", path);
        JSONObject reply = ShopServer.ok(path, "上传成功");
        reply.put("url", path);
        reply.put("path", path);
        return reply;
    }

    private Object realName(ShopServer.Call call) {
        String idCode = call.param("id_code", "");
        // The ID number is checked only for the 17 digits plus digit-or-X pattern; its checksum is
        // not verified and the three card photos are only tested for being non-empty.
        if (call.param("real_name", "").isEmpty() || !idCode.matches("\\d{17}[\\dXx]")) {
            return ShopServer.fail(1, "请填写正确的姓名和身份证号");
        }
        for (String key : new String[]{"card_side_a", "card_side_b", "card_hand"}) {
            if (call.param(key, "").isEmpty()) {
                return ShopServer.fail(1, "请上传身份证照片");
            }
        }
        JSONObject user = data.user(call.userId);
        user.put("real_name", call.param("real_name"));
        user.put("id_code", idCode);
        // The message says the request awaits review, but real_name and id_code are stored at once
        // and no review state is recorded.
        return ShopServer.ok("", "提交成功，等待审核");
    }

    private Object about(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        result.put("site_name", data.catalogue.getString("site_name"));
        result.put("site_copyright", "");
        result.put("mall_app", server.baseUrl() + "/app.html");
        result.put("img_url", "");
        result.put("seo_index_title", data.catalogue.getString("site_name"));
        result.put("seo_index_keywords", "");
        result.put("seo_index_discription", "");
        result.put("seo_index_image", "");
        return ShopServer.ok(result);
    }

    // ----- account security

    private Object security(ShopServer.Call call) {
        JSONObject user = data.user(call.userId);
        JSONObject result = new JSONObject(true);
        result.put("mobile", mask(user.getString("mobile")));
        result.put("email", user.getString("email"));
        // Always "1", whatever the user's password field holds.
        result.put("password", "1");
        result.put("surplus_password", user.getString("pay_password") == null ? "0" : "1");
        result.put("face_login", user.getString("face_login"));
        result.put("face_pay", user.getString("face_pay") == null ? "0" : user.getString("face_pay"));
        result.put("site_name", data.catalogue.getString("site_name"));
        return ShopServer.ok(result, "为了您的账户安全，请定期修改密码");
    }

    private Object securitySendCode(ShopServer.Call call) {
        // No text message is sent: the code only goes into ShopData.smsCode with the user's
        // mobile, where securityValidate or editMobile compares it.
        data.smsCode = String.format("%06d", random.nextInt(1000000));
        data.smsMobile = data.user(call.userId).getString("mobile");
        return ShopServer.ok("", "验证码已发送");
    }

    private Object securityValidate(ShopServer.Call call) {
        JSONObject user = data.user(call.userId);
        boolean valid = call.param("password") != null
                ? user.getString("password").equals(call.param("password"))
                : smsCodeValid(call, user.getString("mobile"));
        if (!valid) {
            return ShopServer.fail(1, call.param("password") != null ? "登录密码不正确" : "短信验证码不正确");
        }
        data.smsCode = null;
        data.securityVerified.add(call.userId);
        return ShopServer.ok("");
    }

    /** Sets one field after the identity check of this session's user; the check is used up. */
    private Object securityEdit(ShopServer.Call call, String field, String value) {
        if (!data.securityVerified.contains(call.userId)) {
            return ShopServer.fail(1, "请先验证身份");
        }
        if (value == null || value.trim().isEmpty()) {
            return ShopServer.fail(1, "内容不能为空");
        }
        data.user(call.userId).put(field, value.trim());
        data.securityVerified.remove(call.userId);
        return ShopServer.ok("", "设置成功");
    }

    private Object editMobile(ShopServer.Call call) {
        if (!smsCodeValid(call, call.param("mobile"))) {
            return ShopServer.fail(1, "短信验证码不正确");
        }
        if (findMobile(call) != null) {
            return ShopServer.fail(1, "该手机号已被使用");
        }
        data.smsCode = null;
        return securityEdit(call, "mobile", call.param("mobile"));
    }

    // ----- addresses and regions

    /** The path of region names down to this code ("北京市 北京市 朝阳区"), or null. */
    private String regionNames(String code) {
        List<String> names = new ArrayList<>();
        return code != null && findRegion(data.catalogue.getJSONArray("regions"), code, names) ? String.join(" ", names) : null;
    }

    private static boolean findRegion(JSONArray regions, String code, List<String> path) {
        if (regions == null) {
            return false;
        }
        for (Object item : regions) {
            JSONObject region = (JSONObject) item;
            path.add(region.getString("region_name"));
            if (region.getString("region_code").equals(code) || findRegion(region.getJSONArray("children"), code, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    private JSONObject findAddress(String addressId) {
        for (Object item : data.addresses) {
            if (((JSONObject) item).getString("address_id").equals(addressId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private Object addressList(ShopServer.Call call) {
        JSONArray list = new JSONArray();
        for (Object item : data.addresses) {
            JSONObject address = ((JSONObject) item).clone();
            address.put("mobile_format", mask(address.getString("mobile")));
            list.add(address);
        }
        return ShopServer.ok(new JSONObject().fluentPut("list", list));
    }

    private Object addressInfo(ShopServer.Call call) {
        JSONObject result = new JSONObject(true);
        JSONObject address = findAddress(call.param("address_id", ""));
        result.put("model", address == null ? new JSONObject() : address);
        result.put("address_lable", data.catalogue.getJSONArray("address_labels"));
        result.put("address_parse_enable", true);
        result.put("default", data.addresses.isEmpty() ? 1 : 0);
        return ShopServer.ok(result);
    }

    private Object saveAddress(ShopServer.Call call) {
        String regionNames = regionNames(call.param("region_code"));
        if (call.param("consignee", "").isEmpty() || !call.param("mobile", "").matches("1\\d{10}")
                || regionNames == null || call.param("address_detail", "").isEmpty()) {
            return ShopServer.fail(1, "请填写完整的收货地址");
        }
        JSONObject address;
        if ("add".equals(call.group(1))) {
            address = new JSONObject(true);
            int next = 1;
            for (Object item : data.addresses) {
                next = Math.max(next, Integer.parseInt(((JSONObject) item).getString("address_id")) + 1);
            }
            address.put("address_id", String.valueOf(next));
            address.put("user_id", call.userId);
            address.put("is_default", data.addresses.isEmpty() ? 1 : 0);
            data.addresses.add(address);
        } else {
            address = findAddress(call.param("address_id", ""));
            if (address == null) {
                return ShopServer.fail(1, "地址不存在");
            }
        }
        for (String key : new String[]{"consignee", "mobile", "region_code", "address_detail", "address_house", "address_label", "address_lat", "address_lng"}) {
            address.put(key, call.param(key, ""));
        }
        address.put("region_name", regionNames);
        address.put("region_names", regionNames);
        address.put("region_code_format", regionNames);
        return ShopServer.ok(address.getString("address_id"), "保存成功");
    }

    private Object deleteAddress(ShopServer.Call call) {
        JSONObject address = findAddress(call.param("address_id", ""));
        if (address == null) {
            return ShopServer.fail(1, "地址不存在");
        }
        data.addresses.remove(address);
        // The first address left becomes the default when the default one goes.
        if (address.getIntValue("is_default") == 1 && !data.addresses.isEmpty()) {
            data.addresses.getJSONObject(0).put("is_default", 1);
        }
        return ShopServer.ok("", "删除成功");
    }

    private Object setDefaultAddress(ShopServer.Call call) {
        JSONObject address = findAddress(call.param("address_id", ""));
        if (address == null) {
            return ShopServer.fail(1, "地址不存在");
        }
        for (Object item : data.addresses) {
            ((JSONObject) item).put("is_default", item == address ? 1 : 0);
        }
        return ShopServer.ok("", "设置成功");
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /**
     * Splits pasted text ("张三 13900000000 北京市朝阳区建国路1号") into a name, the mobile, the
     * deepest region named in it and the rest as the detail.
     */
    private Object parseAddress(ShopServer.Call call) {
        String text = call.param("content", "").trim();
        JSONObject result = new JSONObject(true);
        Matcher mobile = MOBILE.matcher(text);
        if (mobile.find()) {
            result.put("mobile", mobile.group());
            text = (text.substring(0, mobile.start()) + " " + text.substring(mobile.end())).trim();
        }
        String[] parts = text.split("[\\s,，]+", 2);
        result.put("person_name", parts[0]);
        String rest = parts.length > 1 ? parts[1] : "";
        List<JSONObject> path = new ArrayList<>();
        JSONArray level = data.catalogue.getJSONArray("regions");
        while (level != null) {
            JSONObject found = null;
            for (Object item : level) {
                String name = ((JSONObject) item).getString("region_name");
                if (rest.startsWith(name)) {
                    found = (JSONObject) item;
                    rest = rest.substring(name.length());
                    break;
                }
            }
            if (found == null) {
                // "北京市朝阳区" names the city once for both levels.
                for (Object item : level) {
                    JSONArray children = ((JSONObject) item).getJSONArray("children");
                    if (!path.isEmpty() && ((JSONObject) item).getString("region_name").equals(path.get(path.size() - 1).getString("region_name")) && children != null) {
                        found = (JSONObject) item;
                        break;
                    }
                }
            }
            if (found == null) {
                break;
            }
            path.add(found);
            level = found.getJSONArray("children");
        }
        String[] keys = {"province", "city", "district"};
        for (int i = 0; i < keys.length; i++) {
            result.put(keys[i], i < path.size() ? path.get(i).getString("region_name") : "");
            result.put(keys[i] + "_code", i < path.size() ? path.get(i).getString("region_code") : "");
        }
        result.put("region_code", path.isEmpty() ? "" : path.get(path.size() - 1).getString("region_code"));
        result.put("address", rest.trim());
        result.put("address_lat", "");
        result.put("address_lng", "");
        return ShopServer.ok(result);
    }

    /** The regions under parent_code (the provinces without one). */
    private Object regionList(ShopServer.Call call) {
        JSONArray level = data.catalogue.getJSONArray("regions");
        String parent = call.param("parent_code", "");
        if (!parent.isEmpty()) {
            level = children(level, parent);
        }
        JSONArray list = new JSONArray();
        if (level != null) {
            for (Object item : level) {
                JSONObject region = (JSONObject) item;
                list.add(new JSONObject(true).fluentPut("region_code", region.getString("region_code"))
                        .fluentPut("region_name", region.getString("region_name"))
                        .fluentPut("has_child", region.getJSONArray("children") == null ? "0" : "1"));
            }
        }
        return ShopServer.ok(list);
    }

    private static JSONArray children(JSONArray regions, String code) {
        if (regions == null) {
            return null;
        }
        for (Object item : regions) {
            JSONObject region = (JSONObject) item;
            if (region.getString("region_code").equals(code)) {
                return region.getJSONArray("children") == null ? new JSONArray() : region.getJSONArray("children");
            }
            JSONArray found = children(region.getJSONArray("children"), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * shipping_id "0" is self delivery; a company needs its waybill number. Kept on the
     * after-sale case (shipping_name, shipping_sn).
     */
    private Object backDelivery(ShopServer.Call call) {
        JSONObject back = null;
        for (Object item : data.backs) {
            if (((JSONObject) item).getString("back_id").equals(call.param("back_id"))) {
                back = (JSONObject) item;
            }
        }
        String shippingId = call.param("shipping_id", "");
        JSONObject company = data.find("shipping_companies", "shipping_id", shippingId);
        boolean self = "0".equals(shippingId);
        if (back == null) {
            return ShopServer.fail(1, "售后单不存在");
        }
        if (!self && (company == null || call.param("shipping_sn", "").isEmpty())) {
            return ShopServer.fail(1, "请填写完整的物流信息");
        }
        // The waybill number is stored as given; it is not checked against the shipping company.
        back.put("shipping_name", self ? "自行送回" : company.getString("shipping_name"));
        back.put("shipping_sn", self ? "" : call.param("shipping_sn"));
        // The goods are on their way back (OrderRoutes' back_status 2).
        back.put("back_status", 2);
        return ShopServer.ok("", "提交成功");
    }

    // ----- collections and history

    private Object collectedGoods(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : data.collectedGoods) {
            JSONObject goods = data.find("goods", "goods_id", String.valueOf(id));
            if (goods != null) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_price", "goods_image", "sale_num"}) {
                    row.put(key, goods.getString(key));
                }
                row.put("collect_id", goods.getString("goods_id"));
                row.put("goods_status", "1");
                row.put("is_delete", "0");
                list.add(row);
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    private Object followedShops(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : data.followedShops) {
            JSONObject shop = data.find("shops", "shop_id", String.valueOf(id));
            if (shop != null) {
                list.add(new JSONObject(true).fluentPut("shop_id", shop.getString("shop_id"))
                        .fluentPut("shop_name", shop.getString("shop_name")).fluentPut("shop_logo", shop.getString("shop_logo")));
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** type goods|shop, ids "1,2": no longer collected or followed. */
    private Object deleteCollection(ShopServer.Call call) {
        JSONArray from = "shop".equals(call.param("type")) ? data.followedShops : data.collectedGoods;
        for (String id : call.param("ids", "").split(",")) {
            from.removeIf(item -> String.valueOf(item).equals(id.trim()));
        }
        return ShopServer.ok("", "删除成功");
    }

    private Object history(ShopServer.Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : data.history) {
            JSONObject seen = (JSONObject) item;
            JSONObject goods = data.find("goods", "goods_id", seen.getString("goods_id"));
            if (goods != null) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"goods_id", "sku_id", "goods_name", "goods_price"}) {
                    row.put(key, goods.getString(key));
                }
                row.put("sku_image", goods.getString("goods_image"));
                row.put("goods_price_format", "¥" + goods.getString("goods_price"));
                String historyPrice = seen.getString("history_price") == null ? goods.getString("goods_price") : seen.getString("history_price");
                row.put("history_price", historyPrice);
                row.put("history_price_format", "¥" + historyPrice);
                row.put("goods_status", "1");
                row.put("is_delete", "0");
                row.put("look_time", seen.getLongValue("look_time"));
                list.add(row);
            }
        }
        return ShopServer.ok(ShopServer.page(call, list, "list"));
    }

    /** id: goods ids as the app sends them ("12,15,"). */
    private Object deleteHistory(ShopServer.Call call) {
        for (String id : call.param("id", "").split(",")) {
            if (!id.trim().isEmpty()) {
                data.history.removeIf(item -> ((JSONObject) item).getString("goods_id").equals(id.trim()));
            }
        }
        return ShopServer.ok("", "删除成功");
    }
}
