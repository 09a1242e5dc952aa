/*
 * Groups the shipping options list with a back_info object and an int flag whose values its field
 * comment gives.
 */
package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

import java.util.List;

public class DataModel {
    public String ZXPS_id;
    public BackInfoModel back_info;
    public List<ShippingModel> shipping;

    public int is_zxps;//0-无自行配送，1-有自行配送
}
