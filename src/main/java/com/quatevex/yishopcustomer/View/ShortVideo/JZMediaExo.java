package com.quatevex.yishopcustomer.View.ShortVideo;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the video players are given. No ExoPlayer is on the class path here, so it
 * plays through the platform MediaPlayer engine of the player library.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
