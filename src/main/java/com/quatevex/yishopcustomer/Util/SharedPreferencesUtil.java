/*
 * Keeps string settings in one private SharedPreferences file, which the writer and the reader
 * both open by the same name.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的字符串设置
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "shared_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putSharedValue(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background,
        // without reporting a failure.
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 defaultValue
     */
    public static String getSharedValue(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }
}
