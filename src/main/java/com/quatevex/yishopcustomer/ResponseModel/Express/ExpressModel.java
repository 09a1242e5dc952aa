/*
 * Holds tracking data for a shipment: an error and a tracking message, an int arrival flag, an int
 * delivery type with its formatted label, plus content, info and logistics_info objects.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

public class ExpressModel {

    /**
     * error : 物流服务不存在
     * express_message : <br/>无物流信息
     * is_arrived : 0
     * shipping_type : 5
     * shipping_type_format : 商家配送
     */

    public String error;
    public String express_message;//4-已拒签
    /**
     * An int, unlike is_logistics, which holds its flag as a string.
     */
    public int is_arrived;
    public int shipping_type;
    public String shipping_type_format;
    public String shop_id;
    public ContentModel content;
    public String is_logistics;//是否外卖配送，1-不是
    public String express_sn;

    public String shipping_name;
    public InfoModel info;
    public LogisticsInfo logistics_info;

}
