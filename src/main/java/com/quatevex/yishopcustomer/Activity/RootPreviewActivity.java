/*
 * Opens the root screen in preview mode: it reads the API address passed under KEY_API into apiUrl
 * and turns off the splash before the parent onCreate runs.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.util.Log;

import com.quatevex.yishopcustomer.constants.RequestKey;

/**
 * 预览页面
 */
public class RootPreviewActivity extends RootActivity {
    public String apiUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("Preview", "onCreate: " + getIntent().getExtras().getString(RequestKey.KEY_API.getValue()));
        apiUrl = getIntent().getExtras().getString(RequestKey.KEY_API.getValue());

        this.showSplash = false;

        super.onCreate(savedInstanceState);
    }
}
