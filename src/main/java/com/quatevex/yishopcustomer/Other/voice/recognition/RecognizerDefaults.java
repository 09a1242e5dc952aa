/*
 * Puts the one fixed entry, accept-audio-volume set to true, into a parameter map, replacing any
 * value already there for that key.
 */
package com.quatevex.yishopcustomer.Other.voice.recognition;

import java.util.Map;

/**
 * 识别参数的固定项：回调音量
 */
public class RecognizerDefaults {

    public void fillParams(Map<String, Object> params) {
        params.put("accept-audio-volume", true);
    }
}
