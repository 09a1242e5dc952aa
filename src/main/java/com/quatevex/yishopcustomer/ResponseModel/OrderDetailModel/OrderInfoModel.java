/*
 * Holds one order's full detail: goods, buttons, deliveries, times, amounts, payment, pickup point
 * and user, address, status and codes. Nested types split goods by delivery and add order data
 * with user information and a delivery time.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel;

import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.UserInformationModel;

import java.util.List;

public class OrderInfoModel {
    public List<GoodsModel> goods_list;
    public String order_sn;
    public String add_time;
    public String pickup_id;
    /**
     * The button entries use the OrderList package's ButtonBean, not this package's
     * GoodsButtonModel.
     */
    public List<com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel.ButtonBean> button_list;
    /**
     * Each DeliveryModel holds its own goods_list, separate from the top-level goods_list.
     */
    public List<DeliveryModel> delivery_list;
    public String end_time;
    public String pay_time;
    public String postscript;
    public String shipping_time;
    public String best_time;
    public String order_amount;
    public OrderDataModel order_data;
    public String order_id;
    /**
     * pickup reuses the Parcelable PickUpModel, so it can be written to a Parcel on its own.
     */
    public PickUpModel pickup;
    public String surplus;
    public int buy_type;
    public int delay_days;
    public String inv_id;
    public String inv_type_format;
    public int order_type;
    public int pay_id;
    public String pay_name;
    public String pay_sn;
    public String pickup_time;
    public String region_name;
    public String store_id;
    public String activity_name;
    public String address;
    public String card_no;
    public String complaint_id;
    public String consignee;
    public String money_paid;
    public String order_points;
    /**
     * order_status and pay_status are ints, unlike most fields here, so they default to 0 when
     * absent.
     */
    public int order_status;
    public String order_status_format;
    public int pay_status;
    public String pickup_user_mobile;
    public String pickup_user_name;
    public String shop_url;
    public String tel;
    public String goods_amount;
    public String shipping_fee;
    public String shop_id;
    public String virtual_code;
    public String validity_period;

    /**
     * GoodsListBean carries points, buttons, id, image, name and an order quantity string, while
     * the order's goods_list uses GoodsModel instead.
     */
    public static class GoodsListBean {
        public String goods_points;
        public List<GoodsButtonModel> button_list;
        public String goods_id;
        public String goods_image;
        public String goods_name;
        public String order_goods_number;
    }

    public static class OrderDataModel {
        public List<UserInformationModel> user_information;
        public int deliver_time_type;
        public String deliver_time;
    }

    public static class DeliveryModel {
        public List<GoodsModel> goods_list;
    }
}
