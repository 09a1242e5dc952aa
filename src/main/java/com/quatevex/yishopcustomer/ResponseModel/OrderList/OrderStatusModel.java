/*
 * The state of one order for its detail actions: identifiers, status, delay days, share fields,
 * and the buttons to show.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

public class OrderStatusModel {
    public String order_id;
    public String order_sn;
    public List<ButtonBean> button_list;
    public String cancelTip;
    public int delay_days;
    public int order_status;
    public String shop_id;
    public String complaint_id;
    public String refuse_reason;
    public String share_desc;
    public String share_image;
    public String share_title;
    public String share_url;
    public String shop_url;
    public String store_id;
    public String group_sn;
    public String share_id;
    public String shop_name;

    /**
     * One action button: code selects the action, and name is the label shown on the button.
     */
    public static class ButtonBean {
        public String code;
        public String name;
    }
}
