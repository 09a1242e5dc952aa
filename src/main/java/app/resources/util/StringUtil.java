package app.resources.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.resources.R;
import lib.common.core.constant.DialogType;

/**
 * 通用工具类：判空、视图标签、偏好设置、格式化等
 */
public final class StringUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private StringUtil() {
    }

    /**
     * True for null and for text that is empty after trimming.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isValidPhone(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * The adapter position of a list row is kept on its clickable views under
     * {@code R.id.tag_position}; click handlers read it back with {@link #getPosition(View)}.
     */
    public static void setPosition(View view, int position) {
        view.setTag(R.id.tag_position, position);
    }

    /**
     * -1 when the view carries no position.
     */
    public static int getPosition(View view) {
        return intTag(view, R.id.tag_position);
    }

    /**
     * A second int on a view beside its position (an id, a type or an inner index), under
     * {@code R.id.tag_extra_info}.
     */
    public static void setExtraInfo(View view, int extraInfo) {
        view.setTag(R.id.tag_extra_info, extraInfo);
    }

    /**
     * -1 when the view carries no int extra info.
     */
    public static int getExtraInfo(View view) {
        return intTag(view, R.id.tag_extra_info);
    }

    /**
     * The button type that BaseActivity's confirm dialog puts on its buttons (the view's plain
     * tag); VIEW_TYPE_UNKNOWN for any other view.
     */
    public static DialogType getDialogType(View view) {
        Object tag = view.getTag();
        return tag instanceof DialogType ? (DialogType) tag : DialogType.VIEW_TYPE_UNKNOWN;
    }

    private static int intTag(View view, int key) {
        Object tag = view.getTag(key);
        return tag instanceof Integer ? (Integer) tag : -1;
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * With withBounds the drawable gets its intrinsic size as bounds, as compound drawables need.
     */
    public static Drawable getDrawable(Context context, int resId, boolean withBounds) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (withBounds && drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static void copyToClipboard(Activity activity, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Opens the url outside the app (browser or the app that owns the scheme).
     */
    public static void openUrl(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * False when no activity answers the intent. A context that is not an activity starts it in a
     * new task.
     */
    public static boolean startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * The bitmap scaled to width x height, for share thumbnails.
     */
    public static Bitmap toThumbData(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A unix time in seconds as "yyyy-MM-dd"; text that is not a number is returned unchanged.
     */
    public static String formatDate(String seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /**
     * A unix time in seconds as "yyyy-MM-dd HH:mm:ss"; text that is not a number is returned
     * unchanged.
     */
    public static String formatTime(String seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(String seconds, String pattern) {
        if (seconds == null || !seconds.trim().matches("\\d+")) {
            return seconds;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    public static String join(List<?> items, String separator) {
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * Fills what a parsed model leaves null so that screens can read it without checks: String
     * fields become "", List fields empty lists. Field values (and list elements) whose class
     * name contains one of the given type names are the app's own model classes and are processed
     * in turn, down to depth levels.
     */
    public static void processFields(Object target, Set<String> types, int depth)
            throws IllegalAccessException, InstantiationException {
        if (target == null || depth <= 0) {
            return;
        }
        for (Field field : target.getClass().getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            Object value = field.get(target);
            if (value == null) {
                if (field.getType() == String.class) {
                    field.set(target, "");
                } else if (List.class.isAssignableFrom(field.getType())
                        && field.getType().isAssignableFrom(ArrayList.class)) {
                    field.set(target, new ArrayList<>());
                }
            } else if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    if (item != null && isModel(item, types)) {
                        processFields(item, types, depth - 1);
                    }
                }
            } else if (isModel(value, types)) {
                processFields(value, types, depth - 1);
            }
        }
    }

    private static boolean isModel(Object value, Set<String> types) {
        String name = value.getClass().getName();
        for (String type : types) {
            if (name.contains(type)) {
                return true;
            }
        }
        return false;
    }
}
