package com.quatevex.yishopcustomer.ResponseModel.Express;

import java.util.List;

/**
 * One parcel of the order: its goods and, for the shop's own delivery, where the courier is.
 */
public class InfoModel {
    public List<GoodsListModel> goods_list;
    public String lat;
    public String lng;
}
