/*
 * Handles each response in a single synchronous sequence: onResponse, then either
 * onFailure(message) for unparseable input, or onParsed followed by exactly one code branch, and
 * onComplete last in every case. Code 92 has no branch of its own; it reaches onFailure(code,
 * message), where an overriding callback can handle it. showMessage is written onto the callback
 * on each call, so a reused callback carries the flag from its latest parse.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * 解析接口返回 {"code":..., "message":..., "data":...}：
 * 先把整个返回解析成调用方给的模型类（onParsed，不论 code），再按 code 分发：
 * 0 成功（onSuccess），99 未登录（onUnauthorized，默认打开登录页），
 * 其它为失败（onFailure(code, message)，默认转给 onFailure(message)，按 showMessage 提示 message）。
 * 解析失败时走 onFailure(message)。最后总是 onComplete。
 */
public class ResponseParser {

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 0;

    /**
     * 未登录
     */
    public static final int CODE_UNAUTHORIZED = 99;

    /**
     * 购买前需验证手机号（限购商品的立即购买、去结算）
     */
    public static final int CODE_PURCHASE_VALIDATE = 92;

    /**
     * 登录页
     */
    private static final String LOGIN_ACTIVITY = "com.quatevex.yishopcustomer.Activity.LoginActivity";

    public static <T> void parse(String response, Class<T> clazz, ResponseCallback<T> callback) {
        // Failures are silent by default.
        parse(response, clazz, callback, false);
    }

    /**
     * @param response    接口返回的字符串
     * @param clazz       模型类
     * @param callback    回调
     * @param showMessage 失败时是否提示 message
     */
    public static <T> void parse(String response, Class<T> clazz, ResponseCallback<T> callback, boolean showMessage) {
        callback.showMessage = showMessage;
        // Called before parsing, so it also sees text that is not valid JSON.
        callback.onResponse(response);
        ResponseCommonModel common;
        T model;
        try {
            // The response is parsed twice: once as the common envelope for code and message, once
            // as the caller's model. Both must succeed.
            common = JSON.parseObject(response, ResponseCommonModel.class);
            model = JSON.parseObject(response, clazz);
        } catch (Exception e) {
            common = null;
            model = null;
        }
        // Covers both an exception and a null result. This path skips onParsed and onFailure(code,
        // message), so overrides that depend on the code never see a parse failure.
        if (common == null || model == null) {
            callback.onFailure("数据解析失败");
            callback.onComplete();
            return;
        }

        // Runs for every code, so fields can be read even when the request failed.
        callback.onParsed(model);
        if (common.code == CODE_SUCCESS) {
            callback.onSuccess(model);
        } else if (common.code == CODE_UNAUTHORIZED) {
            // Code 99 does not go through onFailure, so no message is shown for it.
            callback.onUnauthorized();
        } else {
            callback.onFailure(common.code, common.message);
        }
        callback.onComplete();
    }

    /**
     * 解析回调，按需覆写
     */
    public abstract static class ResponseCallback<T> {

        /**
         * 失败时是否提示 message，由 parse 设置
         */
        public boolean showMessage;

        /**
         * 收到的原始字符串，解析之前
         */
        public void onResponse(String response) {
        }

        /**
         * 解析后的模型，不论 code，在 onSuccess/onFailure 之前
         */
        public void onParsed(T model) {
        }

        /**
         * code 为 0
         */
        public void onSuccess(T model) {
        }

        /**
         * code 为 99：默认从当前页面打开登录页
         */
        public void onUnauthorized() {
            // Starts the login screen from the topmost activity, without finishing it. When there
            // is no activity, nothing happens.
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null) {
                Intent intent = new Intent();
                intent.setClassName(activity, LOGIN_ACTIVITY);
                activity.startActivity(intent);
            }
        }

        /**
         * 其它 code
         */
        public void onFailure(int code, String message) {
            // An override that does not call super skips the toast in onFailure(message).
            onFailure(message);
        }

        /**
         * 失败或解析出错
         */
        public void onFailure(String message) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            // The toast needs showMessage, a top activity and a non-empty message. So "数据解析失败" is
            // shown only when showMessage is true.
            if (showMessage && activity != null && !TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 处理结束
         */
        public void onComplete() {
        }
    }
}
