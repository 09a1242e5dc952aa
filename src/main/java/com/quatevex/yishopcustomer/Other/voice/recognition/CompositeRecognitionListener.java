/*
 * Fan-out listener that repeats every recognition callback, with unchanged arguments, to each
 * listener added so far.
 */
package com.quatevex.yishopcustomer.Other.voice.recognition;

import java.util.ArrayList;

/**
 * 合并两个或多个RecognitionListener，并提供同样的回调接口
 * @see RecognitionListener
 */
public class CompositeRecognitionListener implements RecognitionListener {

    /**
     * Callbacks run in insertion order; a listener added twice is called twice, and none can be
     * removed.
     */
    private ArrayList<RecognitionListener> listeners = new ArrayList<RecognitionListener>();

    @Override
    public void onAsrEnd() {
        for (RecognitionListener listener : listeners) {
            listener.onAsrEnd();
        }
    }

    @Override
    public void onLoaded() {
        for (RecognitionListener listener : listeners) {
            listener.onLoaded();
        }
    }

    @Override
    public void onLongSpeechFinish() {
        for(RecognitionListener listener : listeners) {
            listener.onLongSpeechFinish();
        }
    }

    @Override
    public void onUnloaded() {
        for (RecognitionListener listener : listeners) {
            listener.onUnloaded();
        }
    }

    /**
     * Every listener receives the same byte array, so one listener's changes to it are seen by the
     * ones after it.
     */
    @Override
    public void onAudio(byte[] data, int offset, int length) {
        for (RecognitionListener listener : listeners) {
            listener.onAudio(data, offset, length);
        }
    }

    @Override
    public void onPartialResults(String[] results, RecogResult recogResult) {
        for (RecognitionListener listener : listeners) {
            listener.onPartialResults(results, recogResult);
        }
    }

    @Override
    public void onPartialText(String partialResult) {
        for (RecognitionListener listener : listeners) {
            listener.onPartialText(partialResult);
        }
    }

    @Override
    public void onExit() {
        for (RecognitionListener listener : listeners) {
            listener.onExit();
        }
    }

    @Override
    public void onError(int errorCode, int subErrorCode, String errorMessage,
                        String descMessage, RecogResult recogResult) {
        // The error call passes the same RecogResult object to each listener.
        for (RecognitionListener listener : listeners) {
            listener.onError(errorCode, subErrorCode, errorMessage, descMessage, recogResult);
        }
    }

    @Override
    public void onBegin() {
        for (RecognitionListener listener : listeners) {
            listener.onBegin();
        }
    }

    @Override
    public void onVolume(int volumePercent, int volume) {
        for (RecognitionListener listener : listeners) {
            listener.onVolume(volumePercent, volume);
        }
    }

    @Override
    public void onFinish(RecogResult recogResult) {
        for (RecognitionListener listener : listeners) {
            listener.onFinish(recogResult);
        }
    }

    @Override
    public void onReady() {
        for (RecognitionListener listener : listeners) {
            listener.onReady();
        }
    }

    @Override
    public void onNluResults(String[] results, RecogResult recogResult) {
        for (RecognitionListener listener : listeners) {
            listener.onNluResults(results, recogResult);
        }
    }


    /**
     * A null added here makes every later callback throw NullPointerException when the loop
     * reaches it.
     */
    public void addListener(RecognitionListener listener) {
        listeners.add(listener);
    }
}
