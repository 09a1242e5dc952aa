/*
 * Wraps a list of PhotoTagModel entries that starts as an empty ArrayList.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description banner广告
 */

public class ImageDetailBannerModel {
    public List<PhotoTagModel> list = new ArrayList<>();
}
