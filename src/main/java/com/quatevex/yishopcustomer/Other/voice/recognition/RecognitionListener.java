/*
 * Callback contract for speech recognition events. RecogEventAdapter maps each SDK event name to
 * one method here, and CompositeRecognitionListener repeats them to several implementers.
 */
package com.quatevex.yishopcustomer.Other.voice.recognition;

/**
 * 识别回调事件
 */
public interface RecognitionListener {

    public void onAsrEnd();
    
    public void onLoaded();

    public void onLongSpeechFinish();
    
    public void onUnloaded();
    
    public void onPartialResults(String[] results, RecogResult recogResult);
    
    public void onAudio(byte[] data, int offset, int length);
    
    public void onPartialText(String partialResult);
    
    /**
     * In the adapter, errorMessage comes from a lookup of errorCode and descMessage from the
     * result's description.
     */
    public void onError(int errorCode, int subErrorCode, String errorMessage, String descMessage, RecogResult recogResult);
    
    public void onFinish(RecogResult recogResult);
    
    public void onNluResults(String[] results, RecogResult recogResult);
    
    public void onVolume(int volumePercent, int volume);
    
    public void onBegin();
    
    public void onExit();

    public void onReady();
}
