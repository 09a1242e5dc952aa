/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.ITXLivePlayListener), which is not
 * served: the player's events (codes in TXLiveConstants) and network status.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
