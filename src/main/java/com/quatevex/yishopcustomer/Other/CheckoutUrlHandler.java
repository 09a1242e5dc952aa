/*
 * Routes any URL matching the checkout pattern to the checkout screen, which ViewUtils opens by
 * class name; capture groups are ignored and the match is always reported handled.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.UrlPattern;

import lib.shop.common.base.PatternHandler;

import java.util.regex.Matcher;

public class CheckoutUrlHandler extends PatternHandler {

    public CheckoutUrlHandler() {
        super(UrlPattern.CHECKOUT);
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        ViewUtils.openActivityByName(context, "CheckoutActivity");
        return true;
    }

}
