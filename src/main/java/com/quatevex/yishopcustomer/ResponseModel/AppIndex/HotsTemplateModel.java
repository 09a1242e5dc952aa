/*
 * Image blocks with clickable hot areas. Each image has its size and a list of areas, and each
 * area has a link, a link type, a title and one string of coordinates.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class HotsTemplateModel{


    public int bottomMargin;
    public String style_bgcolor;
    public String style_border;
    public int style_img_page_margins;

    public List<hotImageBean> hot_images_1;

    public static class hotImageBean{
        public String path;
        public float image_width;
        public float image_height;
        public String hot_space;//2,0
        public List<HotSpaceBean> hotArea;

    }

    public static class HotSpaceBean{
        public String areaLink;
        public String areaLinkType;//1为url类型，2为商品类型
        public String areaMapInfo;//x坐标，y坐标，x坐标，y坐标
        public String areaTitle;


    }
}
