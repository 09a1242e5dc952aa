/*
 * Builds Weibo SDK share payloads. buildMultiMessage combines a text object (the title), an image
 * object and a webpage object from buildWebpageObject into one WeiboMultiMessage, which it returns
 * for the caller to send.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShareUtil {

    public static WebpageObject buildWebpageObject(Activity activity, String actionUrl, String title, String description, Bitmap bitmap) {
        WebpageObject webpageObject = new WebpageObject();
        // A new GUID is generated on each call, so every webpage object gets its own identify
        // value.
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = title;
        webpageObject.description = description;
        // The same bitmap is used as the webpage thumbnail here and as the image object in
        // buildMultiMessage.
        webpageObject.setThumbImage(bitmap);
        webpageObject.actionUrl = actionUrl;
        webpageObject.defaultText = "分享链接";
        return webpageObject;
    }

    public static WeiboMultiMessage buildMultiMessage(Activity activity, String actionUrl, String title, String desc, Bitmap bitmap) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        // The title fills both the text and the title, while desc reaches only the webpage object.
        textObject.text = title;
        textObject.title = title;
        textObject.actionUrl = actionUrl;
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        weiboMessage.imageObject = imageObject;

        WebpageObject mediaObject = buildWebpageObject(activity, actionUrl, title, desc, bitmap);
        weiboMessage.mediaObject = mediaObject;
        return weiboMessage;
    }
}
