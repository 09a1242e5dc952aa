/*
 * Holds one titled group for a list: an integer view type, its custom buttons and a list of item
 * objects of any type.
 */
package com.quatevex.yishopcustomer.ViewModel.User;

import com.quatevex.yishopcustomer.ResponseModel.User.CustomButtonModel;

import java.util.ArrayList;
import java.util.List;

public class CommonItemModel {
    public String title;

    /**
     * 数据类型
     */
    public int viewType;
    public List<CustomButtonModel> customButtonModels = new ArrayList<>();
    public List<Object> models = new ArrayList<>();
}
