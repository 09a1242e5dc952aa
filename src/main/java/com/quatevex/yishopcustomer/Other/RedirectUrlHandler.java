/*
 * Opens the URL its pattern extracts: every match in the input is replaced by its first capture
 * group, and the result goes to ViewUtils.openUrl and is reported as handled.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.quatevex.yishopcustomer.Util.ViewUtils;

import lib.shop.common.base.PatternHandler;

import java.util.regex.Matcher;

public class RedirectUrlHandler extends PatternHandler {

    public RedirectUrlHandler(String rx) {
        super(rx);
    }


    @Override
    public boolean handle(Context context, Matcher matcher) {
        ViewUtils.openUrl(context, matcher.replaceAll("$1"));
        return true;
    }
}
