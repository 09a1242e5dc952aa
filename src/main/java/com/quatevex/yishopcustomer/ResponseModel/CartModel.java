/*
 * Carries only a goods count, held as an int.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class CartModel {
    public int goods_count;
}
