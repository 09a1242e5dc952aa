/*
 * Starts order payment for a URL matching the order-pay pattern, passing capture group 1 to
 * OrderPayFragment.start with every other argument null or false, and always reports the URL
 * handled.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.quatevex.yishopcustomer.Fragment.OrderPayFragment;
import com.quatevex.yishopcustomer.constants.UrlPattern;

import lib.shop.common.base.PatternHandler;

import java.util.regex.Matcher;

public class OrderPayUrlHandler extends PatternHandler {

    public OrderPayUrlHandler() {
        super(UrlPattern.ORDER_PAY);
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        OrderPayFragment.start(context, matcher.group(1), null, null, null, false);
        return true;
    }
}
