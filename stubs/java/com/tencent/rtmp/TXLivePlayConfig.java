/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.TXLivePlayConfig), which is not
 * served: the player's buffer settings, which the stand-in player ignores.
 */
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }
}
