/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.ui.TXCloudVideoView), which is not
 * served and whose video renderer can't be had: a plain dark view where the video would be.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF202020);
    }

    public void onDestroy() {
    }
}
