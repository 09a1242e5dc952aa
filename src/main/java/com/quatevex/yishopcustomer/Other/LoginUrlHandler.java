/*
 * Handles URLs matching UrlPattern.LOGIN by opening the activity named LoginActivity through
 * ViewUtils, ignoring the matched groups, and returns true to report the URL handled.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import lib.shop.common.base.PatternHandler;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.UrlPattern;

import java.util.regex.Matcher;

public class LoginUrlHandler extends PatternHandler {
    public LoginUrlHandler() {
        super(UrlPattern.LOGIN);
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        ViewUtils.openActivityByName(context, "LoginActivity");
        return true;
    }
}
