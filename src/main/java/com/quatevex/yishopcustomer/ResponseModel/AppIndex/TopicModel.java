/*
 * Plain holder for a topic's name, id, background color and background image, all kept as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

public class TopicModel {

    /**
     * topic_name : t2
     * app_bg_color : #455c9e
     * topic_id : 3
     */

    public String app_bg_image;
    public String topic_name;
    public String app_bg_color;
    public String topic_id;
}
