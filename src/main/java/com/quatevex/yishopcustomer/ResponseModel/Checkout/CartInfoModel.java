package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

public class CartInfoModel {
    public String balance_enable;
    public String balance_first;
    public List<ShipItemModel> shipping_list;
    public String shop_id;
}
