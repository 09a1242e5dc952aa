/*
 * Holds the parameters of one recognition callback. parseJson fills a new instance from the
 * event's JSON. Keys that are missing become an empty string or 0 through the opt methods, and a
 * parsing failure sets error to -1 with a fixed description. hasError and the three type checks
 * then read these fields: the type checks compare result_type with the partial, final and nlu
 * strings.
 */
package com.quatevex.yishopcustomer.Other.voice.recognition;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次识别回调的参数：结果类型、识别出的文字、错误码和说明
 */
public class RecogResult {
    private static final String TYPE_PARTIAL = "partial_result";
    private static final String TYPE_FINAL = "final_result";
    private static final String TYPE_NLU = "nlu_result";

    private String resultType;
    /**
     * Starts as an empty array and is only replaced by a filled one, so getResultsRecognition
     * never returns null.
     */
    private String[] resultsRecognition = new String[0];
    private int error;
    private int subError;
    private String desc;

    /**
     * 解析识别事件的 JSON 参数；解析不了时当作错误结果
     */
    public static RecogResult parseJson(String json) {
        RecogResult result = new RecogResult();
        try {
            JSONObject object = new JSONObject(json);
            // optString gives "" and optInt gives 0 for a key that is absent.
            result.resultType = object.optString("result_type");
            result.error = object.optInt("error");
            result.subError = object.optInt("sub_error");
            result.desc = object.optString("desc");
            JSONArray results = object.optJSONArray("results_recognition");
            if (results != null) {
                result.resultsRecognition = new String[results.length()];
                for (int i = 0; i < results.length(); i++) {
                    result.resultsRecognition[i] = results.getString(i);
                }
            }
        } catch (JSONException | NullPointerException e) {
            result.error = -1;
            result.desc = "识别结果无法解析";
        }
        return result;
    }

    public boolean hasError() {
        // True for any nonzero code, including the -1 set when parsing fails.
        return error != 0;
    }

    public boolean isPartialResult() {
        return TYPE_PARTIAL.equals(resultType);
    }

    public boolean isNluResult() {
        return TYPE_NLU.equals(resultType);
    }

    /**
     * 一句话的最终文字
     */
    public boolean isTextResult() {
        return TYPE_FINAL.equals(resultType);
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    public String getDesc() {
        return desc;
    }
}
