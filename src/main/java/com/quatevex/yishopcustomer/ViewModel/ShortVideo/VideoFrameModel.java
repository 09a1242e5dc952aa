/*
 * One video frame bitmap with a selected flag, both supplied through the constructor.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import android.graphics.Bitmap;

/**
 * @description 帧视频内容表
 */

public class VideoFrameModel {
    public Bitmap bitmap ;
    public boolean selected = false;

    public VideoFrameModel(Bitmap bitmap, boolean selected) {
        this.bitmap = bitmap;
        this.selected = selected;
    }
}
