/*
 * Opens any url that parses as a java.net.URL through StringUtil.openUrl; links to the vote host
 * first get a USER_ID query parameter.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.text.TextUtils;

import lib.shop.common.base.PatternHandler;
import app.resources.util.StringUtil;
import com.quatevex.yishopcustomer.Util.AppState;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class VoteUrlHandler extends PatternHandler {


    /**
     * Joins each entry as key=value followed by "&". The result is attached with "&" if the url
     * already has "?", and with "?" otherwise. So "page" becomes "page?USER_ID=7" and "page?p=1"
     * becomes "page?p=1&USER_ID=7". Values are appended as their toString() text without encoding.
     */
    private static String appendUserParams(String baseUrl, Map<String, Object> userParams) {
        StringBuffer requstUrl = new StringBuffer();
        for (String key : userParams.keySet()) {
            requstUrl.append(key + "=" + userParams.get(key).toString() + "&");
        }
        String query = requstUrl.toString();
        // Drops the trailing "&", so the map needs at least one entry.
        query = query.substring(0, query.length() - 1);
        if (baseUrl.indexOf("?") >= 0) {
            baseUrl = baseUrl + "&" + query;
        } else {
            baseUrl = baseUrl + "?" + query;
        }
        return baseUrl;
    }

    @Override
    public boolean handleUrl(Context context, String url) {
        try {
            // throws for malformed urls
            new URL(url);
            // USER_ID is added only for urls containing the vote host, and only when userId
            // is non-empty. A malformed url lands in the catch and returns false.
            if (url.indexOf("vote.shop.example") >= 0 && !TextUtils.isEmpty(AppState.getInstance().userId)) {
                Map<String, Object> userParams = new HashMap<>();
                userParams.put("USER_ID", AppState.getInstance().userId);
                url = appendUserParams(url, userParams);
            }
            StringUtil.openUrl(context, url);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
