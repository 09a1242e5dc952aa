/*
 * Holds image paths as a list plus three separate URL fields.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import java.util.ArrayList;

public class BackApplyImageModel {
    /**
     * Initialised here, so the list is empty rather than null on a new instance.
     */
    public ArrayList<String> imageList = new ArrayList<>(); //图片
    public String urlOne; //图片地址
    public String urlTwo; //图片地址
    public String urlThree; //图片地址
}
