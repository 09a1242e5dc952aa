/*
 * Receives the speech SDK's named events and turns each into one RecognitionListener call. Partial
 * and finish events are parsed from their JSON params through RecogResult, and volume events are
 * parsed here. Names not matched are only logged.
 */
package com.quatevex.yishopcustomer.Other.voice.recognition;

import android.util.Log;

import com.baidu.speech.EventListener;
import com.quatevex.yishopcustomer.Other.voice.control.RecogErrorMessages;
import com.quatevex.yishopcustomer.Other.voice.util.VoiceLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别事件适配器，将百度的识别回调事件转换为统一的识别回调事件格式（RecognitionListener）
 */
public class RecogEventAdapter implements EventListener {

    private RecognitionListener listener;
    
    public RecogEventAdapter(RecognitionListener listener) {
        this.listener = listener;
    }
    
    /**
     * Fields keep -1 when the JSON lacks a key or is malformed.
     */
    private class VolumeInfo {
        private int volumePercent = -1;
        private int volume = -1;
        private String rawJson;
    }
    /**
     * Reads volume-percent before volume, so if only volume is missing the percent is still set
     * while volume stays -1.
     */
    private VolumeInfo parseVolume(String json) {
        VolumeInfo info = new VolumeInfo();
        info.rawJson = json;
        try {
            JSONObject idx = new JSONObject(json);
            info.volumePercent = idx.getInt("volume-percent");
            info.volume = idx.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
		// Every event, matched or not, is logged with its params.
		Log.i("RecogEventAdapter", "name:" + name + "; params:" + params);
        if (name.equals("asr.loaded")) {
            listener.onLoaded();
        } else if (name.equals("asr.unloaded")) {
            listener.onUnloaded();
        } else if (name.equals("asr.ready")) {
            listener.onReady();
        } else if (name.equals("asr.begin")) {
            listener.onBegin();
        } else if (name.equals("asr.end")) {
            listener.onAsrEnd();
        } else if (name.equals("asr.partial")) {
            RecogResult recogResult = RecogResult.parseJson(params);
            String[] results = recogResult.getResultsRecognition();
            // Partial is tested before NLU, then text; a text result's payload is the data bytes,
            // decoded with the platform default charset.
            if (recogResult.isPartialResult()) {
                listener.onPartialResults(results, recogResult);
            } else if (recogResult.isNluResult()) { // 语⾳音义理解（含语音识别）
                listener.onNluResults(results, recogResult);
            } else if (recogResult.isTextResult()) {
				listener.onPartialText(new String(data, offset, length));
            }
        } else if (name.equals("asr.finish")) {
            RecogResult recogResult = RecogResult.parseJson(params);
            // A finish carrying an error goes to onError, with a message looked up from the error
            // code; otherwise onFinish gets the parsed result.
            if (recogResult.hasError()) { // 识别错误
                int errorCode = recogResult.getError();
                int subErrorCode = recogResult.getSubError();
                VoiceLogger.error("RecogEventAdapter", "asr error:" + params);
                listener.onError(errorCode, subErrorCode, RecogErrorMessages.getErrorMessage(errorCode),
                        recogResult.getDesc(), recogResult);
            } else {
                listener.onFinish(recogResult);
            }
        } else if (name.equals("asr.long-speech.finish")) {
            listener.onLongSpeechFinish();
        } else if (name.equals("asr.exit")) {
            listener.onExit();
        } else if (name.equals("asr.volume")) {
            VolumeInfo volumeInfo = parseVolume(params);
            listener.onVolume(volumeInfo.volumePercent, volumeInfo.volume);
        } else if (name.equals("asr.audio")) {
            // A length mismatch is only logged; the audio is still forwarded.
            if (data.length != length) {
                VoiceLogger.error("RecogEventAdapter", "internal error: asr.audio callback data length is not equal to length param");
            }
            listener.onAudio(data, offset, length);
        }
    }
}
