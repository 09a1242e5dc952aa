/*
 * Stand-in for the Baidu speech synthesis SDK (com.baidu.tts.client.SpeechSynthesizer), which is not
 * served and whose voice service and speaker can't be had. speak() makes no sound: it reports the
 * utterance to the listener on the main thread as synthesized and spoken, with the text's length as
 * the progress; stop() drops what has not been reported yet. The settings are only kept.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_PITCH = "pit";

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private int utteranceCount;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int speak(String text) {
        final String utteranceId = String.valueOf(utteranceCount++);
        final int length = text.length();
        handler.post(() -> {
            if (listener != null) {
                listener.onSynthesizeStart(utteranceId);
                listener.onSynthesizeFinish(utteranceId);
                listener.onSpeechStart(utteranceId);
                listener.onSpeechProgressChanged(utteranceId, length);
                listener.onSpeechFinish(utteranceId);
            }
        });
        return 0;
    }

    public int stop() {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }
}
