/*
 * Reply data for choosing a product's options: skus in a map keyed by string, spec and prop lists,
 * the goods id and string switches for showing stock and for the sku and prop choices.
 */
package com.quatevex.yishopcustomer.ResponseModel.AddToCartModel;

import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;

import java.util.List;
import java.util.Map;

public class DataModel {
    public Map<String, SkuModel> sku_list;
    public List<SpecificationModel> spec_list;
    public List<PropModel> prop_list;
    public String show_goods_stock;
    public String sku_open;
    public String prop_open;
    public String goods_id;
}
