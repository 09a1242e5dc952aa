/*
 * Turns a tapped push notification into an Activity launch. onReceive parses the extras into a
 * message ListModel and drops them unless both push_type and push_value are present. When the user
 * is signed out, it hands the pair to the login screen; otherwise it builds the target Intent from
 * push_type. The private start method adds the new-task flag to the launches it makes, because a
 * receiver's Context is not an Activity.
 */
package com.quatevex.yishopcustomer.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Fragment.GoodsListFragment;
import com.quatevex.yishopcustomer.Fragment.GroupBuyListFragment;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.ResponseModel.Message.ListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;

import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

/**
 * 推送：点开通知后打开它的目标。The push SDK's "notification opened" broadcast (JPush) carries the
 * mall's extras as JSON, with push_type and push_value as a message of the message list has them.
 * Signed in, the target opens at once (the same types as the login screen opens after login);
 * otherwise the login screen opens with them and opens the target once signed in.
 */
public class PushReceiver extends BroadcastReceiver {

    /** The JPush SDK's broadcast for a tapped notification, and its extra holding the custom extras. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Parses the SDK's extra JSON into a message ListModel, of which only push_type and
        // push_value are read.
        ListModel target = JsonUtil.fromJson(intent.getStringExtra(EXTRA_EXTRA), ListModel.class);
        // If either value is missing or empty there is no target, so the tap opens nothing.
        if (target == null || StringUtil.isEmpty(target.push_type) || StringUtil.isEmpty(target.push_value)) {
            return;
        }
        // When signed out, no target opens directly; the same pair travels to LoginActivity under
        // the KEY_TYPE_PUSH and KEY_TYPE_PUSH_VALUE keys.
        if (!AppState.getInstance().isLoggedIn()) {
            Intent login = new Intent(context, LoginActivity.class);
            login.putExtra(RequestKey.KEY_TYPE_PUSH.getValue(), target.push_type);
            login.putExtra(RequestKey.KEY_TYPE_PUSH_VALUE.getValue(), target.push_value);
            start(context, login);
            return;
        }
        Intent open;
        // push_type picks the target and push_value fills its one extra; for example, type "1"
        // with value "12" opens ShopActivity with shop id "12".
        switch (target.push_type) {
            case "0":
                open = new Intent(context, GoodsActivity.class);
                open.putExtra(RequestKey.KEY_SKU_ID.getValue(), target.push_value);
                break;
            case "1":
                open = new Intent(context, ShopActivity.class);
                open.putExtra(RequestKey.KEY_SHOP_ID.getValue(), target.push_value);
                break;
            case "2":
                open = new Intent(context, HybridWebViewActivity.class);
                // The value is a path appended to ApiUrls.API_HOST, so it must not repeat the
                // host; for example, value "/a" gives API_HOST + "/a".
                open.putExtra(RequestKey.KEY_URL.getValue(), ApiUrls.API_HOST + target.push_value);
                break;
            case "3":
                // Types "3" and "5" both open the goods list Intent, filtered by category and by
                // brand respectively.
                open = GoodsListFragment.newIntent(context);
                open.putExtra(RequestKey.KEY_CATEGORY.getValue(), target.push_value);
                break;
            case "4":
                open = GroupBuyListFragment.newIntent(context);
                open.putExtra(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), target.push_value);
                break;
            case "5":
                open = GoodsListFragment.newIntent(context);
                open.putExtra(RequestKey.KEY_GOODS_BRAND_ID.getValue(), target.push_value);
                break;
            case "6":
                // Type "6" hands the value to ViewUtils.openLink and returns, skipping start, so
                // this receiver adds no flag to that launch.
                ViewUtils.openLink(context, target.push_value);
                return;
            default:
                // An unknown push_type still opens something: the message center, without the
                // value.
                open = MessageCenterFragment.createIntent(context);
                break;
        }
        start(context, open);
    }

    private static void start(Context context, Intent intent) {
        // Android rejects starting an Activity from a non-Activity Context unless this flag is
        // set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
