/*
 * Groups ad image and list entries, a video string and a countdown time.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppInfo;

import java.util.List;

public class StartupAdModel {
    /**
     * Starts at 0.
     */
    public int    adPosition    = 0;
    public List<AdImageModel> ad_image;
    public String             ad_video;
    public List<AdImageModel> ad_list;
    public long               countdownTime;
}
