/*
 * Before every page load, adds an AppVersion header and brings the WebView cookie store in line
 * with the login state. Both loadUrl overloads and reload funnel into loadUrl(url, headers). When
 * the user is logged in, that method copies the HTTP client's cookies for the URI into the system
 * CookieManager and persists them; when logged out, it clears every WebView cookie. Only then does
 * it pass the URL and headers on to the bridge web view.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.quatevex.yishopcustomer.Util.AppState;
import com.yanzhenjie.nohttp.NoHttp;

import app.resources.util.StringUtil;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomServiceWebView extends BridgeWebView {

    public CustomServiceWebView(Context context) {
        super(context);
    }

    public CustomServiceWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void loadUrl(String url) {
        // Passes a fresh mutable map so the two-argument overload can add its header to it.
        this.loadUrl(url, new HashMap<String, String>());
    }

    @Override
    public void reload() {
        // Reloads by loading the current URL again, so the header and cookie steps run on each
        // reload as well.
        loadUrl(getUrl());
    }

    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        if (extraHeaders == null) {
            extraHeaders = new HashMap<>();
        }
        URI uri = null;
        // A URL that fails to parse skips both the header and the cookie work, but the page is
        // still loaded at the end.
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (uri != null) {
            extraHeaders.put("AppVersion", StringUtil.getVersionName(getContext()));
            if (AppState.getInstance().isLoggedIn()) {
                List<HttpCookie> cookies = NoHttp.getInitializeConfig().getCookieManager().getCookieStore().get(uri);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Holds the domain of the last cookie copied; it stays empty when the client has
                // no cookies for this URI, and then no marker cookie is set.
                String cookieDomain = "";
                for (HttpCookie cookie : cookies) {
                    cookieDomain = cookie.getDomain();
                    // Rebuilds a Set-Cookie style string such as name=v; path=/;
                    // domain=.example.com, keyed by the cookie's own domain.
                    cookieManager.setCookie(cookie.getDomain(), cookie.getName() + "=" + cookie.getValue() + "; " + "path=" + cookie.getPath() + "; " + "domain" + "=" + cookie.getDomain());
                }
                if (!TextUtils.isEmpty(cookieDomain)) {
                    cookieManager.setCookie(cookieDomain, "szy_is_app=1; domain=" + cookieDomain);
                }
                // Persists the cookies before the page asks for them: flush on API 21 and later,
                // CookieSyncManager on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.flush();
                } else {
                    CookieSyncManager.createInstance(NoHttp.getContext()).sync();
                }
            } else {
                CookieSyncManager.createInstance(NoHttp.getContext());
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
        }
        super.loadUrl(url, extraHeaders);
    }
}
