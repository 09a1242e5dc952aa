/*
 * Carries a single id string; it has no other fields.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

/**
 * 即买即收的渠道记录：加购的商品记在它下面
 */
public class RcModel {
    public String rc_id;
}
