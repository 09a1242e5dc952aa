/*
 * Starts QQ and Qzone shares through the Tencent SDK. Each method creates a Tencent instance from
 * AppConfig.tencentKey, fills a Bundle with the share type and content, and passes it with the
 * caller's IUiListener to shareToQQ or shareToQzone. The instance is returned so the caller can
 * hold it while the share runs; results arrive only through the listener.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.os.Bundle;

import com.quatevex.yishopcustomer.constants.AppConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.zhongcizx.www.R;

import java.util.ArrayList;

public class QqShareUtils {

    public static Tencent shareImageToQq(Activity activity, String imageUrl, IUiListener listener) {
        Tencent mTencent = Tencent.createInstance(AppConfig.tencentKey, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        // The image path is stored under imageLocalUrl exactly as given; nothing is downloaded or
        // converted here.
        params.putString("imageLocalUrl", imageUrl);
        // The app name is read from the string resource; the Qzone share sets neither this nor
        // cflag.
        params.putString("appName", activity.getResources().getString(R.string.app_name));
        params.putInt("cflag", 2);
        mTencent.shareToQQ(activity,params,listener);
        return mTencent;
    }

    public static Tencent shareLinkToQq(Activity activity, String title, String desc, String url, String imgUrl, IUiListener listener) {
        Tencent mTencent = Tencent.createInstance(AppConfig.tencentKey, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", activity.getResources().getString(R.string.app_name));
        params.putInt("cflag", 2);
        mTencent.shareToQQ(activity,params,listener);
        return mTencent;
    }

    /**
     * Takes url before title, unlike shareLinkToQq, so callers must watch the argument order.
     */
    public static Tencent shareLinkToQzone(Activity activity, String url, String title, String desc, ArrayList<String> imgList, IUiListener listener) {
        Tencent mTencent = Tencent.createInstance(AppConfig.tencentKey, activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        // Qzone takes a list of image URLs under imageUrl, where the QQ link share puts a single
        // string.
        params.putStringArrayList("imageUrl", imgList);
        mTencent.shareToQzone(activity, params, listener);
        return mTencent;
    }

}
