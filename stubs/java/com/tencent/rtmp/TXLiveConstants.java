/*
 * Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp.TXLiveConstants), which is not served:
 * render settings and play event codes.
 */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_ROTATION_PORTRAIT = 0;

    /** The first video frame has arrived. */
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    /** Playback has begun. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** The connection to the stream is lost. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
}
