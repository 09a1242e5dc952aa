package com.quatevex.yishopcustomer.ResponseModel.GoodsDesc;

import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsModel;

import java.util.List;

/**
 * Extends the GoodsModel from the Goods package, not ResponseModel.GoodsModel, so goods fields and
 * description fields arrive in one object.
 */
public class Model extends GoodsModel {

    public int code;
    public String message;

    public int desc_type;
    public String pc_desc;
    public List<MobileDescModel> mobile_desc;
    public boolean need_load;
}
