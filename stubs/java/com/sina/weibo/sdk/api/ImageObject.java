/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.ImageObject), which is not served: the image of
 * a Weibo message.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {

    public void setImageObject(Bitmap bitmap) {
    }
}
