/*
 * Holds a list of PickUpModel entries in its data field.
 */
package com.quatevex.yishopcustomer.ViewModel;

import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;

import java.util.List;

public class PickUpListModel {
    public List<PickUpModel> data;
}
