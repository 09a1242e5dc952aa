/*
 * Builds the recognizer's parameter map. The constructor adds more key names to the string, int
 * and bool key collections inherited from RecognizerBase. buildParams takes the map that
 * super.buildParams returns for the given SharedPreferences and hands that same map to a new
 * RecognizerDefaults to fill further entries. It then returns the map.
 */
package com.quatevex.yishopcustomer.Other.voice.recognition.params;

import android.app.Activity;
import android.content.SharedPreferences;

import com.quatevex.yishopcustomer.Other.voice.recognition.RecognizerBase;
import com.quatevex.yishopcustomer.Other.voice.recognition.RecognizerDefaults;

import java.util.Arrays;
import java.util.Map;

/**
 * 识别参数加载：在基类参数之上补充语言、模型等设置
 */
public class RecognizerParams extends RecognizerBase {
    public RecognizerParams(Activity activity) {
        super(activity);
        stringParams.addAll(Arrays.asList("_language", "_model"));
        intParams.addAll(Arrays.asList("prop"));
        boolParams.addAll(Arrays.asList("disable-punctuation"));
    }

    @Override
    public Map<String, Object> buildParams(SharedPreferences s) {
        Map<String, Object> params = super.buildParams(s);
        // Defaults are filled after the base class has built the map, and into the same instance
        // that is returned.
        new RecognizerDefaults().fillParams(params);
        return params;
    }
}
