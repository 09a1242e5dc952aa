/*
 * Opens the goods list screen for a matched URL. It copies the URL's query parameters into the
 * intent as string extras and sets the screen's API key to the goods list endpoint.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Fragment.GoodsListFragment;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.RequestKey;

import lib.shop.common.base.PatternHandler;
import app.resources.util.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;

public class GoodsListUrlHandler extends PatternHandler {

    public GoodsListUrlHandler(String pattern) {
        super(pattern);
    }

    @Override
    public boolean handle(Context context, Matcher matcher) {
        Intent intent = GoodsListFragment.newIntent(context);
        // Prefixing the base URL lets java.net.URL parse the inherited url field; a malformed
        // result returns false and starts nothing.
        String fullUrl = AppConfig.baseUrl + this.url;
        try {
            URL url = new URL(fullUrl);
            String query = url.getQuery();
            if (!StringUtil.isEmpty(query)) {
                if (query.length() > 0) {
                    String[] querys = query.split("&");
                    for (String singleQuery: querys) {
                        // Each pair is split on every "=": "a=1" gives extra a="1", a bare "a" is
                        // skipped, "a=b=c" keeps only "b", and a repeated key keeps its last
                        // value.
                        String[] keyAndValue = singleQuery.split("=");
                        if (keyAndValue.length >= 2) {
                            intent.putExtra(keyAndValue[0], keyAndValue[1]);
                        }
                    }
                }
            }
            intent.putExtra(RequestKey.KEY_API.getValue(), ApiUrls.GOODS_LIST);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        return StringUtil.startActivity(context, intent);
    }
}
