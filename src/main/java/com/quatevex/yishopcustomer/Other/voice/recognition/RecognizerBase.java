/*
 * Base for recognition settings. A subclass lists setting keys in three lists by value type, and
 * buildParams reads each listed key that exists in the given preferences into a map typed by its
 * list. The activity passed to the constructor is not used here.
 */
package com.quatevex.yishopcustomer.Other.voice.recognition;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 识别参数：按值的类型列出设置项的键，从设置里读出有值的项
 */
public abstract class RecognizerBase {
    protected final List<String> stringParams = new ArrayList<>();
    protected final List<String> intParams = new ArrayList<>();
    protected final List<String> boolParams = new ArrayList<>();

    public RecognizerBase(Activity activity) {
    }

    /**
     * 设置里没有的键不放进去；整数项存为字符串，读出时转成整数
     */
    public Map<String, Object> buildParams(SharedPreferences preferences) {
        Map<String, Object> params = new HashMap<>();
        for (String key : stringParams) {
            // Keys absent from the preferences are left out, so the map holds only values that
            // have been set.
            if (preferences.contains(key)) {
                params.put(key, preferences.getString(key, ""));
            }
        }
        for (String key : intParams) {
            if (preferences.contains(key)) {
                // Integer settings are stored as strings and converted here, e.g. "16000" becomes
                // 16000; a value that is not a number throws NumberFormatException out of
                // buildParams.
                params.put(key, Integer.parseInt(preferences.getString(key, "0")));
            }
        }
        for (String key : boolParams) {
            if (preferences.contains(key)) {
                params.put(key, preferences.getBoolean(key, false));
            }
        }
        return params;
    }
}
