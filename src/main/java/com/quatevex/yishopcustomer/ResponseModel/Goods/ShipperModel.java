/*
 * Holds one shipper's id, name and image URL, all as String response fields.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class ShipperModel {
//    "id": "5",
//            "name": "示例市场",
//            "image": "http://files.example/upload/shipper_store_list/image/sample.jpg"

    public String id;
    public String name;
    public String image;

}
