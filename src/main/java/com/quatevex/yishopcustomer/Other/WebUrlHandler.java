package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.AppConfig;

import lib.shop.common.base.PatternHandler;
import app.resources.util.StringUtil;

import java.util.regex.Matcher;

/**
 * handle never accepts. handleUrl treats any non-empty url as a path on baseUrl, for example
 * "/help" becomes baseUrl + "/help". It returns false when the url is empty or opening throws.
 */
public class WebUrlHandler extends PatternHandler {
    public WebUrlHandler() {
        super(null);
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        return false;
    }

    @Override
    public boolean handleUrl(Context context, String url) {
        try {
            if (!StringUtil.isEmpty(url)) {
                ViewUtils.openWebView(context, AppConfig.baseUrl + url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
