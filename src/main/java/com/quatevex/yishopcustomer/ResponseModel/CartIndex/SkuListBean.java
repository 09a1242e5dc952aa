/*
 * One sku row of a cart goods entry: quantity, spec names, cart line, price text and selection.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

import java.util.List;

public class SkuListBean {
    public String goods_number;
    public List<String> spec_names;
    public String cart_id;
    public String goods_price_format;
    public boolean select;
    public String sku_id;
}
