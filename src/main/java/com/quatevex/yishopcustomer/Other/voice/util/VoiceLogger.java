/*
 * Static logger for the voice code. Both info and error go through log. While enabled is true, log
 * writes to Android Log at the matching level and, if a Handler has been set, also sends the text
 * as a Message. The enabled and handler fields are static, so every caller shares them.
 */
package com.quatevex.yishopcustomer.Other.voice.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 打印日志并转发给 Handler 的工具类
 */
public class VoiceLogger {
    private static boolean enabled = true;
    private static Handler handler;

    public static void info(String tag, String msg) {
        log("INFO", tag, msg);
    }

    public static void error(String tag, String msg) {
        log("ERROR", tag, msg);
    }

    private static void log(String level, String tag, String msg) {
        if (!enabled) {
            return;
        }
        // Any level other than INFO or ERROR skips Android Log but still reaches the Handler.
        if (level.equals("INFO")) {
            Log.i(tag, msg);
        } else if (level.equals("ERROR")) {
            Log.e(tag, msg);
        }
        if (handler != null) {
            Message message = Message.obtain();
            // For example, info(tag, "start") sends "[INFO]start\n"; the tag is not part of the
            // sent text.
            message.obj = "[" + level + "]" + msg + "\n";
            handler.sendMessage(message);
        }
    }
}
