/*
 * Price display values: three strings plus an is_original_price boolean.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class PriceShowModel {

    public String goods_price;
    public String price_type;
    public String original_price;
    public boolean is_original_price;


}
