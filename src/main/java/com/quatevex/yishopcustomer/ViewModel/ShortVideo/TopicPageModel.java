/*
 * Groups a name and an image with a list of TopicItemModel entries.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.util.List;

/**
 * @description 话题分页model
 */

public class TopicPageModel {
    public String name;
    public String image;
    public List<TopicItemModel> list;
}
