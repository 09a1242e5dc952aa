/*
 * Describes a divider line by its height in dp, a color resource id and its left and right
 * padding, with defaults of 0.6, R.color.colorTen and 0. Each setter returns this, so calls chain,
 * as in new LineModel().setHeightDp(1F).setLrPadding(12F).
 */
package com.quatevex.yishopcustomer.ViewModel.User;

import com.zhongcizx.www.R;

public class LineModel {

    /**
     * 默认分割线高度
     */
    private float heightDp = 0.6F;


    /**
     * color 颜色
     */
    private int resourceId = R.color.colorTen;

    /**
     *分割线左右的边距
     */
    private float lrPadding = 0.0F;

    public float getHeightDp() {
        return heightDp;
    }

    /**
     * No range check here: a zero or negative height is stored as given.
     */
    public LineModel setHeightDp(float height) {
        this.heightDp = height;
        return this;
    }

    public float getLrPadding() {
        return lrPadding;
    }

    public LineModel setLrPadding(float lrPadding) {
        this.lrPadding = lrPadding;
        return this;
    }

    public int getResourceId() {
        return resourceId;
    }

    public LineModel setResourceId(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }
}
