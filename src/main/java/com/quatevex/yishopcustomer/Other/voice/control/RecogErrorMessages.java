/*
 * Turns a recognition error code into a Chinese message: codes 1 to 9 each have a fixed text, and
 * any other code gives the unknown-error text with the number, e.g. 12 gives "未知错误（12）".
 */
package com.quatevex.yishopcustomer.Other.voice.control;

/**
 * 识别错误码的说明
 */
public class RecogErrorMessages {

    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 1:
                return "网络超时";
            case 2:
                return "网络连接失败";
            case 3:
                return "录音失败";
            case 4:
                return "服务端错误";
            case 5:
                return "客户端错误";
            case 6:
                return "没有听到说话";
            case 7:
                return "没有识别出内容";
            case 8:
                return "识别引擎忙";
            case 9:
                return "没有录音权限";
            default:
                return "未知错误（" + errorCode + "）";
        }
    }
}
