/*
 * One goods entry; price, sale count and is_free are kept as strings, goods_mode as an int and
 * use_limit as a string list.
 */
package com.quatevex.yishopcustomer.ResponseModel.Virtual;

import java.util.List;

public class VirtualGoodsModel {

    public String goods_id;

    public boolean goods_gift;
    public int goods_mode;
    public String goods_name;
    public String goods_image;
    public String goods_price;
    public String sale_num;
    public String is_free;
    public List<String> use_limit;
}
