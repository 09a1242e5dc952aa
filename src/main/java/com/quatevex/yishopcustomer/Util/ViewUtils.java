/*
 * Static helpers used across the app's pages: view tags, dp and screen measurements, input checks,
 * image URL building, opening activities and links, sharing, keyboard and input filters, price and
 * time text, Glide loading, drawable tinting, and mapping template codes to view types. The only
 * mutable state is the last click time used by isFastClick; the template-code map is filled once
 * in the static block. Several helpers read app-wide values from AppState (context, image host,
 * default shop image, price format, primary colour), so these must be set before those helpers
 * run. Each intent this class builds adds FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.quatevex.yishopcustomer.GlideApp;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.resources.base.EventMessage;
import app.resources.util.StringUtil;
import app.resources.util.UrlRouter;

/**
 * 视图、图片、链接、格式化等通用方法
 */
public class ViewUtils {

    /**
     * Activity 所在的包，按名字打开 Activity 时拼在名字前
     */
    private static final String ACTIVITY_PACKAGE = "com.quatevex.yishopcustomer.Activity.";

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long CLICK_INTERVAL = 500;

    /**
     * Time of the last isFastClick call in epoch milliseconds, shared by every caller. A tap on
     * one button followed within 500 ms by a tap on another counts as fast. It starts at 0, so the
     * first call is not fast.
     */
    private static long lastClickTime;

    // region 视图标记

    /**
     * 给视图标记类型，点击时用 getViewType 取回
     */
    public static void setViewType(View view, ViewType viewType) {
        // Stored under its own tag key, so it does not clash with the view's plain tag or with
        // setExtraInfo.
        view.setTag(R.id.tag_view_type, viewType);
    }

    public static ViewType getViewType(View view) {
        Object tag = view.getTag(R.id.tag_view_type);
        // An untagged view, or a tag of another type, reads as VIEW_TYPE_NONE rather than null, so
        // callers can switch on the result directly.
        return tag instanceof ViewType ? (ViewType) tag : ViewType.VIEW_TYPE_NONE;
    }

    /**
     * 给视图附带数据（与 StringUtil.setExtraInfo 的整数分开存放，同一视图可以两者都有）
     */
    public static void setExtraInfo(View view, Object extraInfo) {
        view.setTag(R.id.tag_view_extra, extraInfo);
    }

    /**
     * 取回 setExtraInfo 附带的数据，类型不符时返回 null
     */
    public static <T> T getExtraInfo(View view, Class<T> clazz) {
        Object tag = view.getTag(R.id.tag_view_extra);
        // isInstance is false for null, so a missing tag and a tag of the wrong type both give
        // null. For example, asking for String when an Integer was stored returns null.
        return clazz.isInstance(tag) ? clazz.cast(tag) : null;
    }

    // endregion

    // region 尺寸、屏幕

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. 5 dp at density 3.0 is
        // 15.5, giving 15; at density 2.75 it is 14.25, giving 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's own dimension by name. If the platform has no such resource,
        // the id is 0 and the height is 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 屏幕真实高度大于可用高度时有虚拟导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // getSize gives the area apps can use, while getRealSize includes system decorations. A
        // bar at the bottom or at the side makes one real dimension larger, for example 1080x2340
        // real against 1080x2210 usable.
        return realSize.y > size.y || realSize.x > size.x;
    }

    /**
     * 图片圆角（px）
     */
    public static int getCornerRadius() {
        // Needs AppState.context to be set. At density 3.0, 5 dp becomes 15 px (15.5 truncated).
        return dpToPx(AppState.getInstance().context, 5);
    }

    /**
     * 阴影半径（px）
     */
    public static int getShadowRadius() {
        // Returns the same 5 dp as getCornerRadius, converted to px the same way.
        return dpToPx(AppState.getInstance().context, 5);
    }

    // endregion

    // region 判断

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 没有货币符号的金额原样显示
     */
    public static boolean isPlainText(String text) {
        // The symbol is whatever the price format has before {0}. With '¥{0}', '12' is plain and
        // '¥12' is not. With a format such as '{0} USD' the symbol is empty, every string starts
        // with it, and so only empty text counts as plain.
        return TextUtils.isEmpty(text) || !text.startsWith(getPriceSymbol());
    }

    /**
     * 导航图标：后台给的图片地址，或本地默认的图片资源 id；没有时为空
     */
    public static boolean isEmptyIcon(Object icon) {
        // Integer.valueOf(0).equals matches only an Integer 0, so a Long 0 or the string '0'
        // counts as a real icon.
        return icon == null || "".equals(icon) || Integer.valueOf(0).equals(icon);
    }

    public static boolean isViewHidden(View view) {
        return view.getVisibility() != View.VISIBLE;
    }

    public static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static boolean isSameList(List<?> one, List<?> two) {
        // Two nulls count as the same list. Otherwise List.equals compares element by element in
        // order, so the same items in a different order are not the same.
        return one == null ? two == null : one.equals(two);
    }

    public static boolean listContainsAll(List<?> list, List<?> items) {
        // A null on either side gives false, even when items is empty.
        return list != null && items != null && list.containsAll(items);
    }

    /**
     * 两次点击间隔太短时返回 true
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Every call updates lastClickTime, fast or not. With calls at 1000 and 1400 ms the second
        // is fast (400 < 500); a third at 1950 is not, because it is measured from 1400.
        boolean fast = time - lastClickTime < CLICK_INTERVAL;
        lastClickTime = time;
        return fast;
    }

    /**
     * 支付密码：6 位数字
     */
    public static boolean isPasswordFormatValid(String password) {
        // Java's \d without the Unicode flag matches only 0-9. '012345' passes, while '12345' and
        // '1234567' fail.
        return password != null && password.matches("^\\d{6}$");
    }

    public static boolean isValidIdCard(String text) {
        // Checks the shape only: 15 digits, or 17 digits followed by a digit or X/x. No checksum
        // is computed.
        return text != null && text.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 版本号逐段比较：a 大于 b 返回正数
     */
    public static int compareVersion(String a, String b) {
        // Null becomes an empty string. ''.split gives one empty segment, which parseInt turns
        // into 0.
        String[] one = (a == null ? "" : a).split("\\.");
        String[] two = (b == null ? "" : b).split("\\.");
        // A missing segment counts as 0, so '1.2' equals '1.2.0'. Segments compare as numbers, so
        // '1.10' is greater than '1.9'.
        for (int i = 0; i < Math.max(one.length, two.length); i++) {
            int x = i < one.length ? parseInt(one[i]) : 0;
            int y = i < two.length ? parseInt(two[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parseInt(String text) {
        try {
            // Non-digits are stripped before parsing, so '3-beta' reads as 3 and 'rc' as 0. A
            // segment too long for an int also gives 0.
            return Integer.parseInt(text.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // endregion

    // region 链接

    public static String getBaseUrl() {
        return AppConfig.baseUrl;
    }

    /**
     * 店铺页地址前缀，后接店铺 ID + ".html"
     */
    public static String getShopUrlPrefix() {
        return AppConfig.baseUrl + "/shop/";
    }

    /**
     * 图片地址：完整地址与本地文件原样返回，相对路径拼在图片服务器地址后
     */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Absolute http(s) URLs and paths accepted by isLocalFile are returned unchanged. Only
        // what is left is joined to the image host.
        if (path.startsWith("http://") || path.startsWith("https://") || isLocalFile(path)) {
            return path;
        }
        String server = AppState.getInstance().getImageHost();
        // Falls back to the site base URL when AppState has no image host.
        if (TextUtils.isEmpty(server)) {
            server = AppConfig.baseUrl;
        }
        // Joins with exactly one slash. For a host H, 'H/' + '/a.jpg' and 'H' + 'a.jpg' both give
        // 'H/a.jpg'; the final return covers a slash on exactly one side.
        if (server.endsWith("/") && path.startsWith("/")) {
            return server + path.substring(1);
        }
        if (!server.endsWith("/") && !path.startsWith("/")) {
            return server + "/" + path;
        }
        return server + path;
    }

    /**
     * @param useDefault 地址为空时用默认店铺图片（app info 的 default_shop_image，SplashActivity 存入 defaultShopImage）
     */
    public static String getImageUrl(String path, boolean useDefault) {
        // Only an empty path with useDefault set is replaced. If defaultShopImage is also empty,
        // the first overload returns ''.
        if (TextUtils.isEmpty(path) && useDefault) {
            return getImageUrl(AppState.getInstance().defaultShopImage);
        }
        return getImageUrl(path);
    }

    public static boolean isLocalFile(String path) {
        // && binds tighter than ||. A path starting with '/' counts only if that file exists on
        // the device, while file: and content: URIs count without any check. So a server path
        // '/upload/a.jpg' is treated as relative unless such a file happens to exist locally.
        return path != null && (path.startsWith("/") && new File(path).exists() || path.startsWith("file:") || path.startsWith("content:"));
    }

    /**
     * 相对路径补全为站点地址
     */
    public static String rewriteUrl(String url) {
        if (url != null && url.startsWith("/")) {
            // Only leading-slash paths get the base URL. Absolute URLs, relative paths without a
            // slash, and null are returned as they are.
            return AppConfig.baseUrl + url;
        }
        return url;
    }

    public static String appendParams(String url, Map<String, Object> params) {
        // Both url and params must be non-null.
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // The separator is chosen per entry: '?' while the builder has none, '&' after that.
            // Only values are URI-encoded, and a null value becomes the text 'null'. Example: 'a'
            // with a map iterating x=1 then y='b c' gives 'a?x=1&y=b%20c'.
            builder.append(builder.indexOf("?") < 0 ? "?" : "&").append(entry.getKey()).append("=").append(Uri.encode(String.valueOf(entry.getValue())));
        }
        return builder.toString();
    }

    /**
     * 底部标签页链接
     */
    public static boolean isTabUrl(String url) {
        // Matches app-style links such as 'page/index' or 'page/multistore/cart', and site paths
        // such as '/user.html'. A query string or a trailing slash makes the match fail.
        return url != null && url.matches("^page/(multistore/)?(index|category|cart|user)$|^/(index|category|cart|user)\\.html$");
    }

    /**
     * 首页链接
     */
    public static boolean isPageUrl(String url) {
        // Only the home page in either form matches; 'page/multistore/index' is not included.
        return url != null && url.matches("^page/index$|^/index\\.html$");
    }

    /**
     * 图片列表：JSON 数组或逗号分隔
     */
    public static ArrayList<String> toImageList(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return list;
        }
        // After trimming, a leading '[' means a JSON array of strings. Parse errors are not caught
        // here.
        if (text.trim().startsWith("[")) {
            list.addAll(JSON.parseArray(text, String.class));
        } else {
            // Otherwise splits on commas, trimming each item and dropping blanks, so 'a.jpg,
            // ,b.jpg,' gives [a.jpg, b.jpg].
            for (String item : text.split(",")) {
                if (!TextUtils.isEmpty(item.trim())) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    // endregion

    // region 打开页面

    /**
     * 按名字打开 Activity，如 "LoginActivity"、"ShortVideo.ShortVideoActivity"
     */
    public static void openActivityByName(Context context, String name) {
        openActivity(context, name, null);
    }

    /**
     * 按名字打开 Activity，参数都作为字符串附加；打开了返回 true
     */
    public static boolean openActivity(Context context, String name, Map<String, String> params) {
        Intent intent = new Intent();
        // The package part comes from the running context while the class name uses the fixed Java
        // package. This keeps the component valid when the application id differs from the Java
        // package of the activities.
        intent.setComponent(new ComponentName(context.getPackageName(), ACTIVITY_PACKAGE + name));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Every value is put as a String extra, so the receiving page reads them with
                // getStringExtra, numbers included.
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return StringUtil.startActivity(context, intent);
    }

    /**
     * 网页打开
     */
    public static void openWebView(Context context, String url) {
        Intent intent = new Intent();
        intent.setClassName(context, ACTIVITY_PACKAGE + "HybridWebViewActivity");
        intent.putExtra(RequestKey.KEY_URL.getValue(), url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 应用内链接的路由（UrlRouter2），按类名创建：它引用的页面很多，这里不直接依赖它们
     */
    private static final String LINK_ROUTER = "com.quatevex.yishopcustomer.Util.UrlRouter2";

    /**
     * 应用内链接，交给路由；处理了返回 true
     */
    public static boolean openLink(Context context, String link) {
        // Null or empty links return false without loading the router.
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        try {
            // A new router is created by reflection on every call, which requires an accessible
            // no-argument constructor.
            UrlRouter router = (UrlRouter) Class.forName(LINK_ROUTER).newInstance();
            return router.handleUrl(context, link);
        } catch (ReflectiveOperationException e) {
            // A router class that is missing or cannot be instantiated becomes an unchecked
            // IllegalStateException rather than a false result.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 交给系统打开（网页、tel: 等）
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        StringUtil.startActivity(context, intent);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        StringUtil.startActivity(context, intent);
    }

    /**
     * 客服会话（客服链接）
     */
    public static void openCustomerChat(Context context, String customer) {
        Intent intent = new Intent();
        intent.setClassName(context, ACTIVITY_PACKAGE + "CustomServiceActivity");
        intent.putExtra(RequestKey.KEY_URL.getValue(), customer);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openQQ(Activity activity, String qq) {
        // Builds a chat URI from the given id and lets openUrl hand it to whichever app handles
        // that scheme.
        openUrl(activity, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    /**
     * 回到主页面并发出切换标签的事件
     */
    public static void sendEvent(Context context, EventType eventType, int tabNumber, String message) {
        Intent intent = new Intent();
        intent.setClassName(context, ACTIVITY_PACKAGE + "RootActivity");
        // CLEAR_TOP together with SINGLE_TOP returns to an existing RootActivity: the pages above
        // it are finished and the intent goes to its onNewIntent instead of creating a new
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Posted right after startActivity, so only subscribers registered at that moment receive
        // it. A non-negative tabNumber is sent as text (2 becomes '2'); a negative one sends
        // message instead.
        EventBus.getDefault().post(new EventMessage(eventType.getValue(), tabNumber >= 0 ? String.valueOf(tabNumber) : message));
    }

    /**
     * 退出登录：清除会话，发出 EVENT_LOGOUT
     */
    public static void logout(Context context) {
        // Removes every cookie NoHttp holds so later requests carry no session. The logged-out
        // flag is set before EVENT_LOGOUT is posted, so subscribers already read the logged-out
        // state.
        com.yanzhenjie.nohttp.NoHttp.getInitializeConfig().getCookieManager().getCookieStore().removeAll();
        AppState.getInstance().setLoggedIn(false);
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGOUT.getValue()));
    }

    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Meta-data values may be ints or booleans, so String.valueOf turns them into text. A
            // missing bundle or key gives null.
            return info.metaData == null || info.metaData.get(key) == null ? null : String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // endregion

    // region 分享

    /**
     * 分享链接：地址、标题、描述、图片
     */
    public static void share(Context context, String url, String title, String description, String image) {
        // Nothing but position identifies each value, so the order url, title, description, image
        // must be kept. An empty image becomes ''.
        ArrayList<String> shareData = new ArrayList<>();
        shareData.add(url);
        shareData.add(title);
        shareData.add(description);
        shareData.add(getImageUrl(image));
        Intent intent = new Intent();
        intent.setClassName(context, ACTIVITY_PACKAGE + "ShareActivity");
        intent.putStringArrayListExtra("share_data", shareData);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 分享结果：1 成功，2 失败，3 取消；提示，交给打开分享页的页面，关闭分享页
     */
    public static void notifyShareResult(Activity activity, int result) {
        // Any result other than 1 or 2, not only 3, shows the cancelled message.
        if (result == 1) {
            ToastUtils.showToastText("分享成功");
        } else if (result == 2) {
            ToastUtils.showToastText("分享失败");
        } else {
            ToastUtils.showToastText("分享取消");
        }
        // The opener (ToPayFragment, asking a friend to pay) reads the outcome: 1 done, 2 failed,
        // 3 cancelled.
        Intent data = new Intent();
        data.putExtra(RequestKey.KEY_SHARE.getValue(), result);
        // RESULT_OK is used for every outcome; the outcome itself travels only in the extra.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    // endregion

    // region 键盘

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window, because its window token identifies which
        // window's keyboard to hide.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(EditText editText) {
        // Focus is requested first because showSoftInput works on the focused view. SHOW_IMPLICIT
        // allows the system to decline showing the keyboard.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        showKeyboard(editText);
    }

    /**
     * 数量输入：不能超过 max，超过时提示 message（"$1" 换成 max）
     */
    public static InputFilter[] getInputFilters(final Context context, final String max, final String message) {
        return new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Rebuilds the text the field would hold after this edit: the kept prefix, the
            // inserted slice, then the kept suffix. With dest '12', the cursor at the end, and '3'
            // typed, the result is '123'.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            try {
                // An empty result is allowed so the field can be cleared. With max '99', '123' is
                // rejected with the toast while '99' passes.
                if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(max) && Long.parseLong(result) > Long.parseLong(max)) {
                    // Example: message 'at most $1' with max '99' shows 'at most 99'.
                    ToastUtils.showToast(context, message.replace("$1", max));
                    return "";
                }
            } catch (NumberFormatException e) {
                // Text that is not a long, such as '-' or pasted letters, is dropped. A max that
                // is not a number rejects every non-empty entry the same way.
                return "";
            }
            // Returning null tells the framework to keep the edit as typed.
            return null;
        }};
    }

    // endregion

    // region 文字

    /**
     * 价格按 app info 的价格格式加货币符号（已有符号的原样返回）
     */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        String symbol = getPriceSymbol();
        // A price already starting with the symbol is kept; otherwise it replaces {0}. With
        // '¥{0}', '12' gives '¥12' and '¥12' stays unchanged. A format with nothing before {0} has
        // an empty symbol, so every price is formatted.
        return !symbol.isEmpty() && price.startsWith(symbol) ? price : getPriceFormat().replace("{0}", price);
    }

    /**
     * 价格格式：app info 的 format_price（SplashActivity 存入 AppState.priceFormat），如 "¥{0}"
     */
    private static String getPriceFormat() {
        String format = AppState.getInstance().priceFormat;
        // Falls back to '¥{0}' when nothing is stored or the stored format lacks {0}. This
        // guarantees that getPriceSymbol's indexOf finds the placeholder.
        return format == null || !format.contains("{0}") ? "¥{0}" : format;
    }

    private static String getPriceSymbol() {
        String format = getPriceFormat();
        // Takes everything before the first {0}: '¥{0}' gives '¥', 'US${0}' gives 'US$', and
        // '{0}元' gives ''.
        return format.substring(0, format.indexOf("{0}"));
    }

    /**
     * 划线价
     */
    public static SpannableStringBuilder formatStrikePrice(Context context, String price) {
        // Null becomes an empty builder; the strike covers the whole text.
        SpannableStringBuilder builder = new SpannableStringBuilder(price == null ? "" : price);
        builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 价格：货币符号用小字
     */
    public static SpannableStringBuilder toPriceText(Context context, String price) {
        // Only the first character is sized, for example the '¥' in '¥12'. An empty price passes
        // end 0, so no span is added.
        return buildSizeSpannable(context, price, 0, TextUtils.isEmpty(price) ? 0 : 1, 11);
    }

    /**
     * start 到 end 的文字用 size（sp）字号
     */
    public static SpannableStringBuilder buildSizeSpannable(Context context, String text, int start, int end, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // end is clamped to the text length, and an empty or reversed range adds nothing. For
        // 'abc' with start 1 and end 9, the span covers 'bc'.
        end = Math.min(end, builder.length());
        if (start < end) {
            // With dip set to true, the span multiplies size by the screen density.
            builder.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 从 start 起 length 个字的文字用 color 颜色
     */
    public static SpannableStringBuilder highlightText(String text, int color, int start, int length) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Example: 'hello' with start 3 and length 9 colours 'lo'. A negative start or a
        // non-positive length adds no span.
        int end = Math.min(start + length, builder.length());
        if (start >= 0 && start < end) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * "名称：内容"，冒号前后两种颜色
     */
    public static SpannableStringBuilder twoColorText(int firstColor, int secondColor, String text) {
        String value = text == null ? "" : text;
        // The later of the full-width '：' and the ASCII ':' wins, and the split falls just after
        // it. For 'a:b：c', 'a:b：' takes the first colour and 'c' the second.
        int index = Math.max(value.indexOf("："), value.indexOf(":")) + 1;
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        builder.setSpan(new ForegroundColorSpan(firstColor), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(secondColor), index, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 去掉 HTML 标记
     */
    public static String formatText(String text) {
        // Html.fromHtml turns tags and entities into plain text, and trim removes the line breaks
        // that block tags add. For example, '<p>&amp; x</p>' gives '& x'.
        return TextUtils.isEmpty(text) ? "" : Html.fromHtml(text).toString().trim();
    }

    /**
     * 数字去掉多余的小数位，如 "500.0" 为 "500"
     */
    public static String formatNumber(String number) {
        try {
            // '#.##' keeps at most two decimals and uses no grouping: '500.0' gives '500' and
            // '3.14159' gives '3.14'. The decimal separator follows the default locale.
            return new DecimalFormat("#.##").format(Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            // Unparseable input is returned as it is; Double.parseDouble(null) throws
            // NullPointerException, so null gives null.
            return number;
        }
    }

    /**
     * 颜色补上 "#"
     */
    public static String normalizeColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return color;
        }
        color = color.trim();
        // Trims first, so ' ff0000 ' becomes '#ff0000'. Null and empty input are returned
        // unchanged.
        return color.startsWith("#") ? color : "#" + color;
    }

    /**
     * 时间戳（秒）格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatTime(String seconds) {
        return formatTime(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTime(String seconds, String pattern) {
        try {
            // The input is in seconds, multiplied by 1000 for Date. Text is trimmed, and anything
            // that is not a whole number is returned unchanged. The time zone is the device
            // default; Locale.CHINA affects only localized names in the pattern.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
    }

    public static String formatCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 倒计时（秒）：X天HH:mm:ss
     */
    public static String formatCountdown(long seconds) {
        if (seconds < 0) {
            // Negative input is clamped to 0 and shown as '00:00:00'.
            seconds = 0;
        }
        long days = seconds / 86400;
        // Hours come from the remainder of a day, so whole days are not counted twice. 90061 s is
        // 1 day plus 3661 s, shown as '1天01:01:01'; 3599 s shows '00:59:59'.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    /**
     * 商品详情 HTML：图片按屏宽显示
     */
    public static String formatHtml(String body) {
        // Leaves body and html open; the caller appends getHtmlFooter() after the content.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;}</style></head><body>" + body;
    }

    public static String getHtmlFooter() {
        return "</body></html>";
    }

    /**
     * 支付、登录密码加密提交
     */
    public static String encrypt(String password) {
        // Base64 of the string's bytes in the platform default charset. NO_WRAP keeps line breaks
        // out of the value, and null stays null.
        return password == null ? null : Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
    }

    // endregion

    // region 图片

    public static void loadImage(Context context, Object model, ImageView imageView) {
        // GlideApp.with ties the request to the lifecycle of the given context, so the load is
        // cleared when that page is destroyed.
        GlideApp.with(context).load(model).into(imageView);
    }

    public static void loadImage(Context context, Object model, ImageView imageView, int placeholder) {
        // The same resource is shown while loading and when the load fails.
        GlideApp.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageWithSize(Context context, Object model, ImageView imageView, int width, int height) {
        // override fixes the decoded size in pixels, whatever size the ImageView is measured at.
        GlideApp.with(context).load(model).override(width, height).into(imageView);
    }

    public static void loadCircleImage(Context context, Object model, ImageView imageView) {
        GlideApp.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 头像：路径补全后圆形显示
     */
    public static void loadAvatar(Context context, String path, ImageView imageView) {
        loadCircleImage(context, getImageUrl(path), imageView);
    }

    public static void loadBitmap(Context context, Object model, CustomTarget<Bitmap> target) {
        // Delivers a Bitmap to the target instead of a view, so the target must stop using the
        // bitmap once Glide clears it.
        GlideApp.with(context).asBitmap().load(model).into(target);
    }

    /**
     * 同步下载图片，不能在主线程调用
     */
    public static Bitmap loadBitmap(String url) {
        // Any failure, such as a bad URL, a network error or an error status, yields null.
        // decodeStream also returns null for data it cannot decode.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream input = connection.getInputStream()) {
                return android.graphics.BitmapFactory.decodeStream(input);
            } finally {
                // try-with-resources closes the stream before this finally runs, so the connection
                // is disconnected after the stream is closed, whether decoding worked or not.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap object is returned, so drawing on it also changes what the
        // drawable shows.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, are drawn
        // into a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable bitmapToDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 把视图画成图片
     */
    public static Bitmap createViewBitmap(View view) {
        // The size comes from the current layout. An unmeasured 0x0 view yields a blank 1x1
        // bitmap, so call this after layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 文字画成图片（配合 ImageSpan 使用）
     */
    public static Bitmap createTextDrawable(String text, int color, int textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        // Height spans ascent to descent. Because ascent is negative, drawing the baseline at
        // -ascent puts the top of the tallest glyphs at y = 0. Example: ascent -28 and descent 7
        // give a 35 px bitmap with the baseline at 28.
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }

    /**
     * 图片保存到相册目录
     */
    public static void saveBitmap(Context context, Bitmap bitmap) {
        // Uses the app-specific pictures directory on external storage. getExternalFilesDir
        // returns null when that storage is unavailable, and internal files are used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream output = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. The success toast shows whenever writing
            // throws no exception.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            ToastUtils.showToastText("图片已保存");
        } catch (Exception e) {
            ToastUtils.showToastText("保存失败");
        }
    }

    // endregion

    // region 图标着色

    /**
     * themed 为 true 时用主题色着色，否则原样
     */
    public static Drawable getTintedDrawable(Context context, int resId, boolean themed) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // With themed false, the drawable is returned as loaded. Tinting goes through
        // tintDrawable, which mutates it first.
        return themed ? tintDrawable(drawable) : drawable;
    }

    /**
     * 主题色着色
     */
    public static Drawable getTintedDrawable(Context context, int resId) {
        return getTintedDrawable(context, resId, true);
    }

    public static Drawable getTintedDrawable(Context context, int resId, int color) {
        return tintDrawable(ContextCompat.getDrawable(context, resId), color);
    }

    /**
     * 主题色着色
     */
    public static Drawable tintDrawable(Drawable drawable) {
        // Reads AppState's primary colour on every call, so a changed colour applies to later
        // tints.
        return tintDrawable(drawable, AppState.getInstance().getPrimaryColor());
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource. wrap lets DrawableCompat apply the tint across platform
        // versions.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * 灰色（未选中）
     */
    public static Drawable toGrayDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Mutated so the filter affects only this instance. Saturation 0 removes colour and keeps
        // brightness.
        Drawable gray = drawable.mutate();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        gray.setColorFilter(new ColorMatrixColorFilter(matrix));
        return gray;
    }

    // endregion

    // region 视图

    public static void fadeIn(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        // The view is made visible before the animation starts so the fade is drawn, and it stays
        // visible afterwards. A view that is already shown jumps to transparent and fades back in.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * 主题色按钮
     */
    public static void applyStyle(TextView button) {
        // A solid colour replaces any background drawable, including pressed-state selectors. The
        // text is opaque white (0xffffffff).
        button.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        button.setTextColor(0xffffffff);
    }

    // endregion

    // region 模版

    /**
     * 首页、专题、店铺模版代码对应的视图类型
     */
    private static final Map<String, ViewType> TEMPLATE_VIEW_TYPES = new HashMap<>();

    static {
        // Every key here is lowercase because getViewTypeByTemplateCode lowercases the code before
        // looking it up; a key with an upper-case letter would never match.
        TEMPLATE_VIEW_TYPES.put("m_banner", ViewType.VIEW_TYPE_AD_BANNER);
        TEMPLATE_VIEW_TYPES.put("m_ad_s1", ViewType.VIEW_TYPE_AD_COLUMN);
        TEMPLATE_VIEW_TYPES.put("m_ad_s2", ViewType.VIEW_TYPE_AD_COLUMN_THREE);
        TEMPLATE_VIEW_TYPES.put("m_ad_s3", ViewType.VIEW_TYPE_AD_COLUMN_S3);
        TEMPLATE_VIEW_TYPES.put("m_ad_s4", ViewType.VIEW_TYPE_AD_COLUMN_FOUR);
        TEMPLATE_VIEW_TYPES.put("m_ad_s6", ViewType.VIEW_TYPE_AD_COLUMN_3D);
        TEMPLATE_VIEW_TYPES.put("m_topic_s2", ViewType.VIEW_TYPE_TOPIC_AD_COLUMN_FOUR);
        TEMPLATE_VIEW_TYPES.put("m_ad_title_s1", ViewType.VIEW_TYPE_AD_TITLE);
        TEMPLATE_VIEW_TYPES.put("m_ad_title_s2", ViewType.VIEW_TYPE_AD_TITLE_TWO);
        TEMPLATE_VIEW_TYPES.put("m_nav_s1", ViewType.VIEW_TYPE_NAVIGATION);
        TEMPLATE_VIEW_TYPES.put("m_nav_s2", ViewType.VIEW_TYPE_NAVIGATION_FIVE);
        TEMPLATE_VIEW_TYPES.put("m_article_s1", ViewType.VIEW_TYPE_ARTICLE);
        TEMPLATE_VIEW_TYPES.put("m_news_s1", ViewType.VIEW_TYPE_NEWS_ONE);
        TEMPLATE_VIEW_TYPES.put("m_news_s2", ViewType.VIEW_TYPE_NEWS_TWO);
        TEMPLATE_VIEW_TYPES.put("m_notice_s1", ViewType.VIEW_TYPE_NOTICE);
        TEMPLATE_VIEW_TYPES.put("m_goods_s1", ViewType.VIEW_TYPE_TWO_COLUMN_GOODS);
        TEMPLATE_VIEW_TYPES.put("m_goods_s2", ViewType.VIEW_TYPE_THREE_COLUMN_GOODS);
        TEMPLATE_VIEW_TYPES.put("m_goods_promotion_s1", ViewType.VIEW_TYPE_GOODS_PROMOTION);
        TEMPLATE_VIEW_TYPES.put("m_topic_s1", ViewType.VIEW_TYPE_TOPIC_TWO_COLUMN_GOODS);
        TEMPLATE_VIEW_TYPES.put("m_integral_goods_floor_s1", ViewType.VIEW_TYPE_USER_INTEGRAL);
        TEMPLATE_VIEW_TYPES.put("m_shop_street_s1", ViewType.VIEW_TYPE_SHOP_STREET);
        TEMPLATE_VIEW_TYPES.put("m_goods_title_s1", ViewType.VIEW_TYPE_GOODS_TITLE);
        TEMPLATE_VIEW_TYPES.put("m_blank", ViewType.VIEW_TYPE_BLANK);
        TEMPLATE_VIEW_TYPES.put("m_video", ViewType.VIEW_TYPE_VIDEO);
        TEMPLATE_VIEW_TYPES.put("m_tab_s1", ViewType.VIEW_TYPE_TAB);
        TEMPLATE_VIEW_TYPES.put("m_custom", ViewType.VIEW_TYPE_CUSTOM);
        TEMPLATE_VIEW_TYPES.put("m_activity_s1", ViewType.VIEW_TYPE_ACTIVITY_S1);
        TEMPLATE_VIEW_TYPES.put("m_activity_s2", ViewType.VIEW_TYPE_ACTIVITY_S2);
        TEMPLATE_VIEW_TYPES.put("m_activity_s3", ViewType.VIEW_TYPE_ACTIVITY_S3);
        TEMPLATE_VIEW_TYPES.put("m_activity_s6", ViewType.VIEW_TYPE_ACTIVITY_S6);
        TEMPLATE_VIEW_TYPES.put("m_hots", ViewType.VIEW_TYPE_HOTS);
        TEMPLATE_VIEW_TYPES.put("m_bonus_s1", ViewType.VIEW_TYPE_BONUS_S1);
        TEMPLATE_VIEW_TYPES.put("m_goods_list", ViewType.VIEW_TYPE_GOODS_LIST);
        TEMPLATE_VIEW_TYPES.put("m_near_shop", ViewType.VIEW_TYPE_SHOP_LIST_DUMMY);
    }

    /**
     * 未知的模版代码为 VIEW_TYPE_NOT_SUPPORT
     */
    public static ViewType getViewTypeByTemplateCode(String templateCode) {
        // Lowercasing with Locale.ROOT makes the lookup case-insensitive, so 'M_Banner' finds
        // VIEW_TYPE_AD_BANNER. Null and unknown codes both give VIEW_TYPE_NOT_SUPPORT.
        ViewType viewType = templateCode == null ? null : TEMPLATE_VIEW_TYPES.get(templateCode.toLowerCase(Locale.ROOT));
        return viewType == null ? ViewType.VIEW_TYPE_NOT_SUPPORT : viewType;
    }

    /**
     * 积分标签：integral_label 为 {"deduction":"...","give":"..."}（或一段文字），为空时隐藏
     *
     * @return 是否显示了积分标签
     */
    public static boolean bindIntegralLabel(String label, View layout, TextView deductionView, TextView giveView, TextView nameView) {
        // A null layout returns false before anything else, so the text views are left untouched.
        if (layout == null) {
            return false;
        }
        if (TextUtils.isEmpty(label)) {
            layout.setVisibility(View.GONE);
            return false;
        }
        String deduction = label;
        String give = null;
        // Text starting with '{' is parsed as JSON and parse errors are not caught. Otherwise the
        // whole label is shown as the deduction and give stays empty. '{"deduction":"A"}' shows
        // only the deduction view.
        if (label.trim().startsWith("{")) {
            com.alibaba.fastjson.JSONObject object = JSON.parseObject(label);
            deduction = object.getString("deduction");
            give = object.getString("give");
        }
        deductionView.setText(deduction);
        deductionView.setVisibility(TextUtils.isEmpty(deduction) ? View.GONE : View.VISIBLE);
        giveView.setText(give);
        giveView.setVisibility(TextUtils.isEmpty(give) ? View.GONE : View.VISIBLE);
        // The outer layout is hidden only when both parts are empty, for example for the JSON
        // '{}'.
        boolean shown = !TextUtils.isEmpty(deduction) || !TextUtils.isEmpty(give);
        layout.setVisibility(shown ? View.VISIBLE : View.GONE);
        return shown;
    }

    /**
     * @param maxLines 商品名最多行数
     */
    public static boolean bindIntegralLabel(String label, View layout, TextView deductionView, TextView giveView, TextView nameView, int maxLines) {
        boolean shown = bindIntegralLabel(label, layout, deductionView, giveView, nameView);
        // The line limit is applied only when the label is shown and maxLines is positive.
        // Otherwise the name view keeps whatever limit it already had.
        if (shown && nameView != null && maxLines > 0) {
            nameView.setMaxLines(maxLines);
        }
        return shown;
    }

    // endregion

    // region 其它

    public static void togglePasswordVisibility(EditText editText, ImageView toggleView) {
        // The toggle's selected state decides the mode: selected means the password is shown as
        // plain text.
        boolean visible = !toggleView.isSelected();
        toggleView.setSelected(visible);
        editText.setTransformationMethod(visible ? android.text.method.HideReturnsTransformationMethod.getInstance()
                : android.text.method.PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation changes.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 显示“技术支持”
     */
    public static void showTechnicalSupport(Activity activity, View supportView) {
        supportView.setVisibility(View.VISIBLE);
    }

    /**
     * 推送的用户标记（推送服务未接入，只在本地记下）
     */
    public static void setUserTags(Context context, String userId) {
        // Kept only in local storage through StringUtil. clearUserTags writes an empty string
        // rather than removing the key.
        StringUtil.putString(context, "push_user_tag", userId);
    }

    public static void clearUserTags(Context context) {
        StringUtil.putString(context, "push_user_tag", "");
    }

    /**
     * wss 地址用系统默认的 SSL
     */
    public static void setupWebSocket(org.java_websocket.client.WebSocketClient client) {
        // Only wss URIs get the socket factory of the default SSLContext; plain ws URIs leave the
        // client unchanged.
        if ("wss".equalsIgnoreCase(client.getURI().getScheme())) {
            try {
                client.setSocketFactory(javax.net.ssl.SSLContext.getDefault().getSocketFactory());
            } catch (java.security.NoSuchAlgorithmException e) {
                // If the default SSL context cannot be created, the stack trace is printed and the
                // client keeps its own factory.
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片分享：显示图片和说明，关闭时回调
     */
    public static void shareImage(Activity activity, Bitmap bitmap, String title, String tip, android.content.DialogInterface.OnDismissListener dismissListener) {
        // Shows the bitmap in a plain AlertDialog. The positive button saves it through
        // saveBitmap, and the dialog then closes. dismissListener runs on every dismissal,
        // including closing with back.
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(bitmap);
        new android.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(tip)
                .setView(imageView)
                .setPositiveButton("保存图片", (dialog, which) -> saveBitmap(activity, bitmap))
                .setOnDismissListener(dismissListener)
                .show();
    }

    // endregion
}
