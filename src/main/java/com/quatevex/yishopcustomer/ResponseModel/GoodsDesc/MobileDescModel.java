/*
 * Holds one block of a mobile description: its content and an int type.
 */
package com.quatevex.yishopcustomer.ResponseModel.GoodsDesc;

public class MobileDescModel {
    public String content;
    public int type;
}
