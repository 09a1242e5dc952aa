/*
 * Holds the goods part of a product page: names, sales count, unit, collection state, properties,
 * spec list and SKUs.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;

import java.util.List;
import java.util.Map;

public class GoodsModel {
    public String goods_id;
    /**
     * "1"：支持到店自提
     */
    public String pickup_enable;
    public List<PropModel> prop_list;
    public String goods_subname;
    public String goods_name;
    public String sale_num;
    public String unit_name;
    public boolean is_collect;
    /**
     * SKUs are keyed by string, and the value type is the Attribute package's SkuModel, not the
     * SkuModel that sits in this package.
     */
    public Map<String, com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel> sku_list;
    public List<SpecificationModel> spec_list;
}
