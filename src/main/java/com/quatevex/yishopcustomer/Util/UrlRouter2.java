/*
 * Routes app URLs to handlers and also reports, for a given URL, which screen it would open. The
 * constructor registers a ParamUrlHandler with an http/https pattern and target
 * "HybridWebViewActivity", followed by a VoteUrlHandler. handleUrl asks each handler in list order
 * and falls back to externalHandler. getRouteParams finds the first matching handler and describes
 * its target as a map with fragmentName and, for most handlers, ruleurl.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.text.TextUtils;

import com.quatevex.yishopcustomer.Other.EventPostUrlHandler;
import com.quatevex.yishopcustomer.Other.ParamUrlHandler;
import com.quatevex.yishopcustomer.Other.RedirectUrlHandler;
import com.quatevex.yishopcustomer.Other.VoteUrlHandler;
import com.quatevex.yishopcustomer.constants.RequestKey;

import lib.shop.common.base.PatternHandler;
import com.quatevex.yishopcustomer.Other.WebUrlHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlRouter2 extends AppUrlRouter2 {

    public UrlRouter2() {
        // Added before VoteUrlHandler, so among the handlers registered here it is consulted first
        // by both handleUrl and getRouteParams.
        ParamUrlHandler paramUrlHandler = new ParamUrlHandler("^((?:https://|http://){1}(.*?))", "HybridWebViewActivity");
        paramUrlHandler.addParam(RequestKey.KEY_URL.getValue(), "$1");
        this.addUrlHandler(paramUrlHandler);

        this.addUrlHandler(new VoteUrlHandler());
    }

    @Override
    public boolean handleUrl(Context context, String internalUrl) {
        if (context == null) {
            return false;
        }
        if (internalUrl == null || internalUrl.trim().length() == 0) {
            return false;
        }

        boolean handled = false;

        for (PatternHandler handler : handlers) {
            handled = handler.handleUrl(context, internalUrl);
            if (handled) {
                break;
            }
        }

        if (!handled) {
            return externalHandler != null && externalHandler.handleUrl(context, internalUrl);
        }
        return true;
    }

    /**
     * Returns null for a null context, a blank URL, or a URL that no handler matches.
     */
    public Map<String, String> getRouteParams(Context context, String internalUrl) {
        if (context == null) {
            return null;
        }
        if (internalUrl == null || internalUrl.trim().length() == 0) {
            return null;
        }
        for (PatternHandler handler : handlers) {
            // A WebUrlHandler ends the search at once, before any pattern check, so every URL that
            // reaches it maps to the "bowserModel" entry.
            if (handler instanceof WebUrlHandler) {
                Map<String, String> params = new HashMap<>();
                params.put("fragmentName", "bowserModel");
                params.put("ruleurl", internalUrl);
                return params;
            }
            if (TextUtils.isEmpty(handler.pattern)) {
                continue;
            }
            Matcher matcher = Pattern.compile(handler.pattern).matcher(internalUrl);
            boolean isMatch = matcher.matches();
            if (isMatch) {
                Map<String, String> params = new HashMap<>();
                if (handler instanceof EventPostUrlHandler) {
                    EventPostUrlHandler eventHandler = (EventPostUrlHandler) handler;
                    // Events not listed here leave the map empty, so a matched event handler can
                    // return a map without fragmentName.
                    switch (eventHandler.event) {
                        case EVENT_OPEN_CART_TAB:
                        case EVENT_OPEN_SHOPFORMATS_CART:
                        case EVENT_OPEN_MULTISTORE_CART:
                            params.put("fragmentName", "CartFragment");
                            break;
                        case EVENT_OPEN_INDEX:
                            params.put("fragmentName", "IndexFragment");
                            break;
                        case EVENT_OPEN_SHOPFORMATS_INDEX:
                            params.put("fragmentName", "ShopMultipleFormatsFragment");
                            break;
                        case EVENT_MULTISTORE_OPEN_USER_TAB:
                        case EVENT_OPEN_USER_TAB:
                        case EVENT_OPEN_SHOPFORMATS_USER:
                            params.put("fragmentName", "UserFragment");
                            break;
                        case EVENT_OPEN_MULTISTORE_INDEX:
                            params.put("fragmentName", "MultistoreIndexFragment");
                            break;
                        case EVENT_OPEN_SHOP_STREET_TAB:
                            params.put("fragmentName", "ShopStreetFragment");
                            break;
                        case EVENT_OPEN_CATEGORY_TAB:
                            // categoryStyle "1" selects CategoryTwoFragment; any other value,
                            // including null, selects CategoryFragment.
                            if ("1".equals(AppState.getInstance().categoryStyle)) {
                                params.put("fragmentName", "CategoryTwoFragment");
                            } else {
                                params.put("fragmentName", "CategoryFragment");
                            }
                            break;
                    }
                } else {
                    // Parameter handlers report their targetName, redirect handlers report
                    // "phoneModel", and all other handlers report "other"; each also passes the
                    // URL on as ruleurl.
                    if (handler instanceof ParamUrlHandler) {
                        ParamUrlHandler paramUrlHandler = (ParamUrlHandler) handler;
                        params.put("fragmentName", paramUrlHandler.targetName);
                        params.put("ruleurl", internalUrl);
                    } else if (handler instanceof RedirectUrlHandler) {
                        params.put("fragmentName", "phoneModel");
                        params.put("ruleurl", internalUrl);
                    } else {
                        params.put("fragmentName", "other");
                        params.put("ruleurl", internalUrl);
                    }
                }
                return params;
            }
        }
        return null;
    }
}
