package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class PickUpModel {
    public String distance;
    public String pickup_tel;
    public String pickup_name;
    public String pickup_address;
    public String pickup_id;
    public String address_lat;
    public String address_lng;
    public String pickup_desc;
    public String pickup_images;
}
