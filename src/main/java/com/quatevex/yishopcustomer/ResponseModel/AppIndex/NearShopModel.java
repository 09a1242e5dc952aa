/*
 * Envelope for the nearby-shop request, with a flag that picks the newer shop style.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

//仅在加载最新门店时使用
public class NearShopModel{

    public int code;
    public String message;
    public NearShopDataModel data;
    public boolean nearShopNewStyle;  //这个字段的来源是从后台中获取的，用于确定门店的对应样式
}
