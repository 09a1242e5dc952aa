/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.BaseMediaObject), which is not served: what the
 * parts of a Weibo message have in common.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;

    public void setThumbImage(Bitmap bitmap) {
    }
}
