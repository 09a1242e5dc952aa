/*
 * Holds whether the guide is open, its image list and an enter button value.
 */
package com.quatevex.yishopcustomer.ResponseModel.Guide;

import java.util.List;

public class DataModel {
    public String is_guide_open;
    public List<String> img_list;
    public String app_enter_button;
}
