/*
 * Matches input made only of digits (e.g. "12345", not "12a") and opens the barcode search screen
 * with the inherited url field, returning StringUtil.startActivity's result as the handled flag.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;

import com.quatevex.yishopcustomer.Fragment.BarcodeSearchFragment;

import lib.shop.common.base.PatternHandler;
import app.resources.util.StringUtil;

import java.util.regex.Matcher;

public class NumericBarcodeHandler extends PatternHandler {

    public NumericBarcodeHandler() {
        super("^(\\d+)$");
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        return StringUtil.startActivity(context, BarcodeSearchFragment.newIntent(context, this.url, null));
    }
}
