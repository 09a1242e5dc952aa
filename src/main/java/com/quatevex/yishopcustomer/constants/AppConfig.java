/*
 * Holds app-wide settings as static fields that load when the class is first used. These are a
 * debug switch taken from Flags, the server base URL, and social-login keys read as string
 * resources through the context that AppState holds. Static initializers run top to bottom, so
 * context is assigned before any getString call below it.
 */
package com.quatevex.yishopcustomer.constants;

import android.content.Context;
import android.text.TextUtils;

import com.quatevex.yishopcustomer.Flags;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.SharedPreferencesUtil;
import com.zhongcizx.www.R;

public class AppConfig {
    /**
     * 是否使用测试环境
     */
    public final static boolean DEBUG = Flags.debug;

    /**
     * Read once, when the class loads, so AppState must already hold a context by then; if it is
     * null, every getString below throws and the class fails to initialize.
     */
    public static Context context = AppState.getInstance().context;

    /**
     * 测试服务器地址
     */
    public final static String testBaseUrl = context.getString(R.string.TEST_BASE_URL);


    /**
     * 请求主机地址
     */
    public static String baseUrl = DEBUG ? resolveBaseUrl(testBaseUrl) : trimTrailingSlash(context.getString(R.string.BASE_URL));

    /**
     * 微信key
     */
    public final static String weixinAppId = context.getString(R.string.WEIXIN_APP_ID);

    /**
     * QQ Key
     */
    public final static String tencentSecret = context.getString(R.string.TENCENT_SECRET);

    /**
     * 微博key
     */
    public final static String weiboKey = context.getString(R.string.WEIBO_KEY);

    /**
     * QQ Key
     */
    public final static String tencentKey  = context.getString(R.string.TENCENT_KEY);

    /**
     * 调试标记，默认与DEBUG一致
     */
     public static boolean debugFlag;

    static {
        // Starts equal to DEBUG but, unlike it, is not final and can be reassigned at run time.
        debugFlag = DEBUG;
    }

    /**
     * 去除URL末尾的"/"
     *
     * @param url URL地址
     */
    public static String trimTrailingSlash(String url) {
        // Removes only one slash, so "api//" becomes "api/"; a null or empty url is returned
        // unchanged.
        if (!TextUtils.isEmpty(url) && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /**
     * 解析临时变更的url
     *
     * @param temporaryUrl 临时变更的url地址
     */
    public static String resolveBaseUrl(String temporaryUrl) {
        // Empty when no override URL has been saved.
        String realBaseUrl = SharedPreferencesUtil.getSharedValue(AppState.getInstance().context, "var_test_url", "");
        // The saved URL is used only when it is non-empty and the running package name equals this
        // literal; otherwise the given URL is returned as it is.
        if (!TextUtils.isEmpty(realBaseUrl) && "com.quatevex.yishopcustomer".equals(AppState.getInstance().context.getPackageName())) {
            return realBaseUrl;
        }
        return temporaryUrl;
    }
}
