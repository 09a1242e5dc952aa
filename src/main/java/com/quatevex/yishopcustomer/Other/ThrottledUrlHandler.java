/*
 * Wraps ParamUrlHandler.handle so that a call within 800 ms of the last accepted one returns true
 * and opens nothing.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import java.util.regex.Matcher;

public class ThrottledUrlHandler extends ParamUrlHandler {
    /**
     * Static, so every instance shares one timestamp; only accepted calls update it.
     */
    private static long lastClickTime;

    public ThrottledUrlHandler(String pattern, String target) {
        super(pattern, target);
    }


    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // With the last accepted call at 1000 ms, a call at 1500 is swallowed and one at 1900
        // proceeds.
        if (timeD > 800) {
            lastClickTime = currentTime;
            return false;
        }
        return true;

    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        // a repeated click within 800 ms is swallowed
        if (isDoubleClick()) {
            return true;
        }
        return super.handle(context, matcher);
    }
}
