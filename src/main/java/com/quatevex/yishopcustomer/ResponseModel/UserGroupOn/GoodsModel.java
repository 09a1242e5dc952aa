/*
 * Describes one goods item: ids, image, a sku_open flag, lists of SpecificationModel and
 * PropModel, and sku_list mapping string keys to SkuModel entries; only public fields, no logic.
 */
package com.quatevex.yishopcustomer.ResponseModel.UserGroupOn;

import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;

import java.util.List;
import java.util.Map;

public class GoodsModel {
    public String sku_id;
    public boolean sku_open;
    public String goods_id;
    public String goods_image;
    public List<SpecificationModel> spec_list;
    public List<PropModel> prop_list;
    public Map<String,SkuModel> sku_list;
}
