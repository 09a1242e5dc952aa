/*
 * Opens the activity named by targetName when the inherited pattern matches a url, and passes it a
 * map of string parameters. Parameter values come from templates registered with addParam. In
 * handle, each "$n" placeholder in a template is replaced by regex group n of the match. handle
 * then adds shop id, store url, navigation and color values from the context when it is one of
 * four shop or topic activities. When requiresLogin is set and nobody is logged in, the open is
 * deferred until after login.
 */
package com.quatevex.yishopcustomer.Other;

import android.app.Activity;
import android.content.Context;

import com.quatevex.yishopcustomer.Activity.MultiStoreRootActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopMultipleFormatsActivity;
import com.quatevex.yishopcustomer.Activity.TopicActivity;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.RequestKey;

import lib.shop.common.base.PatternHandler;
import app.resources.util.StringUtil;
import app.resources.util.JsonUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParamUrlHandler extends PatternHandler {
    /**
     * Maps each parameter name to its value template, in the order addParam first inserted each
     * name.
     */
    public LinkedHashMap<String, String> paramTemplates;
    public String targetName;

    /**
     * Set by the three-argument constructor; when true, handle checks the login state before
     * opening.
     */
    public boolean requiresLogin = false;

    public ParamUrlHandler(String pattern, String target) {
        this(pattern, target, false);
    }

    // maps each "$n" placeholder to its group index n
    private Map<String, Integer> findGroupIndexes(String key) {
        Map<String, Integer> groupIndexMap = new HashMap<>();
        // "[$]" matches a literal dollar, so the template "id-$1-$2" gives {"$1"=1, "$2"=2}, and a
        // placeholder used twice gives one entry. A digit run too large for an int throws; the
        // exception is caught and only the entries found before it are kept.
        Matcher m = Pattern.compile("[$](\\d+)").matcher(key);
        try {
            while (m.find()) {
                groupIndexMap.put(m.group(0), Integer.valueOf(m.group(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupIndexMap;
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        Map<String, String> params = new HashMap<>();

        Set<Map.Entry<String, String>> entries = paramTemplates.entrySet();

        // Any failure while filling templates, such as a group number above the pattern's group
        // count, ends the loop. Entries already put stay in params, and handle carries on.
        try {
            for (Map.Entry<String, String> entry : entries) {
                String p = entry.getKey();
                String f = entry.getValue();

                Map<String, Integer> groupIndexMap = findGroupIndexes(f);

                for (Map.Entry<String, Integer> index_entry : groupIndexMap.entrySet()) {
                    // With the pattern "/goods-(\d+)" matching "/goods-42", the template "$1"
                    // becomes "42".
                    f = f.replace(index_entry.getKey(), matcher.group(index_entry.getValue()));
                }

                params.put(p, f);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The store url is always set here, but the shop ids are set only when no template
        // supplied a non-empty shop id.
        if (context instanceof MultiStoreRootActivity) {
            params.put(RequestKey.KEY_STORE_URL.getValue(), ((MultiStoreRootActivity) context).storeUrl);
            if (StringUtil.isEmpty(params.get(RequestKey.KEY_SHOP_ID.getValue()))) {
                params.put(RequestKey.KEY_SHOP_ID.getValue(), ((MultiStoreRootActivity) context).shopId);
                params.put(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), ((MultiStoreRootActivity) context).shopId);
            }

        }
        // These blocks run in order and put without conditions, so when a context passes more than
        // one instanceof check, the later block's values replace the earlier ones.
        if (context instanceof ShopMultipleFormatsActivity) {
            params.put(RequestKey.KEY_SHOP_ID.getValue(), ((ShopMultipleFormatsActivity) context).shopId);
            params.put(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), ((ShopMultipleFormatsActivity) context).shopId);
            params.put(RequestKey.KEY_NAVLIST_DATA.getValue(), JsonUtil.toJson(((ShopMultipleFormatsActivity) context).navList));
            params.put(RequestKey.KEY_MAIN_COLOR.getValue(), ((ShopMultipleFormatsActivity) context).shopResponse.data.app_main_color);
            params.put(RequestKey.KEY_SECOND_COLOR.getValue(), ((ShopMultipleFormatsActivity) context).shopResponse.data.app_second_color);
        }
        if (context instanceof ShopActivity) {
            params.put(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), ((ShopActivity) context).shopId);
            params.put(RequestKey.KEY_SHOP_ID.getValue(), ((ShopActivity) context).shopId);

          params.put(RequestKey.KEY_MAIN_COLOR.getValue(), ((ShopActivity) context).shopResponse.data.app_main_color);
            params.put(RequestKey.KEY_SECOND_COLOR.getValue(), ((ShopActivity) context).shopResponse.data.app_second_color);

        }
        // For a topic screen only non-empty values are copied; otherwise any template value stays
        // in place.
        if (context instanceof TopicActivity) {
            if (!StringUtil.isEmpty(((TopicActivity) context).storeUrl)) {
                params.put(RequestKey.KEY_STORE_URL.getValue(), ((TopicActivity) context).storeUrl);
            }
            if (!StringUtil.isEmpty(((TopicActivity) context).shopId)) {
                params.put(RequestKey.KEY_SHOP_ID.getValue(), ((TopicActivity) context).shopId);
            }
        }
        // When login is required and the user is logged out, the open is deferred through
        // pendingLoginAction and login is shown. A non-Activity context opens nothing, yet true is still
        // returned, so the url counts as handled.
        if (requiresLogin) {
            boolean flag = !AppState.getInstance().isLoggedIn();
            if (flag) {
                if (context instanceof Activity) {
                    // open the target after login
                    AppState.getInstance().pendingLoginAction = () -> ViewUtils.openActivity(context, targetName, params);
                    ViewUtils.openActivityByName(context, "LoginActivity");
                }
                return true;
            }
        }
        // Returns whatever openActivity reports for the target and params.
        return ViewUtils.openActivity(context, targetName, params);
    }

    /**
     * Returns this so calls can be chained. Reusing a name replaces its template but keeps the
     * name's first position.
     */
    public ParamUrlHandler addParam(String param, String value) {
        this.paramTemplates.put(param, value);
        return this;
    }


    public ParamUrlHandler(String pattern, String target, boolean requiresLogin) {
        super(pattern);
        this.targetName = target;
        this.paramTemplates = new LinkedHashMap<>();
        this.requiresLogin = requiresLogin;
    }
}
