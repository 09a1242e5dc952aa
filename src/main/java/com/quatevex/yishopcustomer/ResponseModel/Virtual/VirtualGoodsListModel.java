/*
 * Response envelope: code, message and a VirtualGoodsListDataModel payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.Virtual;

public class VirtualGoodsListModel {

    public int code;
    public String message;
    public VirtualGoodsListDataModel data;

}
