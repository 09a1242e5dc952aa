/*
 * Row model with three constructors that fill different fields. The empty one sets nothing. One
 * sets title, editable, subTitle, image resource and extraInfo, and the other sets title, link
 * image, link, link type and extraInfo. No constructor sets data, and fields a constructor skips
 * stay null, false or 0.
 */
package com.quatevex.yishopcustomer.ViewModel.User;

import com.quatevex.yishopcustomer.ResponseModel.User.ToolBoxNavListBean;

public class TitleModel {
    public String link;
    public int extraInfo;
    public ToolBoxNavListBean.ServiceData data;
    public String subTitle;
    public int imageSource;
    public boolean editable;
    public String title;
    public String linkImage;
    public String link_type;

    public TitleModel() {
    }

    /**
     * Leaves linkImage, link and link_type null, so code reading links must not assume this form.
     */
    public TitleModel(String title, boolean editable, String subTitle, int imageSource, int extraInfo) {
        this.title = title;
        this.editable = editable;
        this.subTitle = subTitle;
        this.imageSource = imageSource;
        this.extraInfo = extraInfo;
    }

    /**
     * Leaves subTitle null, editable false and imageSource 0.
     */
    public TitleModel(String title, String linkImage, String link, String link_type, int extraInfo) {
        this.title = title;
        this.linkImage = linkImage;
        this.link = link;
        this.link_type = link_type;
        this.extraInfo = extraInfo;
    }
}
