/*
 * Extends the goods model from the Goods package with a response code and message, PC and mobile
 * descriptions with their desc_type, a need_load flag and attribute rows.
 */
package com.quatevex.yishopcustomer.ResponseModel.GoodsDesc;

import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsModel;

import java.util.List;
import java.util.Map;

public class Model extends GoodsModel {

    public int code;
    public String message;

    public int desc_type;
    public String pc_desc;
    public List<MobileDescModel> mobile_desc;
    public boolean need_load;
    /**
     * 规格参数：每项 attr_name、attr_value
     */
    public List<Map<String, String>> goods_attr;
}
