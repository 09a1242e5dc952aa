/*
 * A single int goods count, zero until assigned.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class FreeGoodsCountModel {
    public int goods_count;
}
