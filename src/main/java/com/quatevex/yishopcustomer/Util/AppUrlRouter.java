/*
 * Builds the app's link routing table and dispatches URLs through it. The constructor registers
 * pattern handlers that map a matching URL to an activity name and fill request parameters from
 * the pattern's capture groups. Goods, login, order-pay and checkout routes are registered only
 * outside start mode "3"; article and link routes are registered in every mode. handleUrl tries
 * each entry of the inherited handlers collection until one accepts the URL, then falls back to
 * externalHandler.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;

import com.quatevex.yishopcustomer.Other.CheckoutUrlHandler;
import com.quatevex.yishopcustomer.Other.LoginUrlHandler;
import com.quatevex.yishopcustomer.Other.OrderPayUrlHandler;
import com.quatevex.yishopcustomer.Other.ParamUrlHandler;
import com.quatevex.yishopcustomer.Other.ThrottledUrlHandler;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.UrlPattern;

import lib.shop.common.base.PatternHandler;
import app.resources.util.UrlRouter;

public class AppUrlRouter extends UrlRouter {

    public AppUrlRouter() {
        // When startMode is "3" the whole goods, login, pay and checkout block is skipped, so
        // those URLs can only reach the external fallback.
        boolean linkStartMode = "3".equals(AppState.getInstance().startMode);
        if (!linkStartMode) {
            ParamUrlHandler handler = new ThrottledUrlHandler(UrlPattern.GOODS_SKU_URL, "GoodsActivity");
            // "$1" refers to the first capture group of the handler's pattern, so the matched SKU
            // id becomes the parameter value.
            handler.addParam(RequestKey.KEY_SKU_ID.getValue(), "$1");
            this.addUrlHandler(handler);

            handler = new ThrottledUrlHandler(UrlPattern.GOODS_DETAIL_URL, "GoodsActivity");
            handler.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
            this.addUrlHandler(handler);

            handler = new ThrottledUrlHandler(UrlPattern.GOODS_SHORT_URL, "GoodsActivity");
            handler.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
            this.addUrlHandler(handler);

            // Anchored at both ends, so "goods/42" yields goods id "42" while "goods/42a" or
            // "x/goods/42" does not match here.
            handler = new ThrottledUrlHandler("^goods/(\\d+)$", "GoodsActivity");
            handler.addParam(RequestKey.KEY_GOODS_ID.getValue(), "$1");
            this.addUrlHandler(handler);

            this.addUrlHandler(new LoginUrlHandler());
            this.addUrlHandler(new OrderPayUrlHandler());
            this.addUrlHandler(new CheckoutUrlHandler());
        }

        ParamUrlHandler handler = new ParamUrlHandler(UrlPattern.ARTICLE_URL, "HybridWebViewActivity");
        // The captured article id is appended to WEB_BASE_URL to build the page address that the
        // web view activity loads.
        handler.addParam(RequestKey.KEY_URL.getValue(), ApiUrls.WEB_BASE_URL + "$1");
        this.addUrlHandler(handler);

        handler = new ParamUrlHandler("^article/(\\d+)$", "HybridWebViewActivity");
        handler.addParam(RequestKey.KEY_URL.getValue(), ApiUrls.WEB_BASE_URL + "$1");
        this.addUrlHandler(handler);

        handler = new ParamUrlHandler("^(/article/list/\\d+.html)$", "HybridWebViewActivity");
        // Uses AppConfig.baseUrl rather than WEB_BASE_URL, and the capture keeps the leading slash
        // and ".html", e.g. baseUrl + "/article/list/7.html".
        handler.addParam(RequestKey.KEY_URL.getValue(), AppConfig.baseUrl + "$1");
        this.addUrlHandler(handler);

        // Even though the group is lazy, the trailing "$" forces it to take the rest of the
        // string, which is passed unchanged as the URL.
        handler = new ParamUrlHandler("^link/(.*?)$", "HybridWebViewActivity");
        handler.addParam(RequestKey.KEY_URL.getValue(), "$1");
        this.addUrlHandler(handler);

        // Unanchored and with ".html" optional, so it matches anywhere in the URL.
        // "page/article_cat/5.html?a=1" becomes ARTICLE_CAT_URL + "?cat_id=5", and the trailing
        // text is dropped.
        handler = new ParamUrlHandler("page/article_cat/(\\d+)(?:\\.html){0,1}(.*)", "HybridWebViewActivity");
        handler.addParam(RequestKey.KEY_URL.getValue(), ApiUrls.ARTICLE_CAT_URL + "?cat_id=$1");
        this.addUrlHandler(handler);
    }

    @Override
    public boolean handleUrl(Context context, String url) {
        // With no context, no handler is tried and the URL counts as unhandled.
        if (context == null) {
            return false;
        }

        // A whitespace-only URL is also rejected before any handler, including the external one,
        // sees it.
        if (url == null || url.trim().length() == 0) {
            return false;
        }

        boolean routed = false;
        // The first handler that returns true wins and later ones are skipped, so when patterns
        // overlap, collection order decides the target.
        for (PatternHandler handler : this.handlers) {
            routed = handler.handleUrl(context, url);
            if (routed) {
                break;
            }
        }

        // If externalHandler is null, an unmatched URL simply returns false.
        if (!routed && this.externalHandler != null) {
            // 未被路由处理，则进入默认路由
            routed = this.externalHandler.handleUrl(context, url);
        }

        return routed;
    }
}
