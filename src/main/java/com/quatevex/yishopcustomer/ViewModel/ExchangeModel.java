package com.quatevex.yishopcustomer.ViewModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;

import java.util.List;

public class ExchangeModel {
    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {
        public List<ListBean> list;
        public PageModel page;

        public static class ListBean {
            public List<OrderStatusModel.ButtonBean> button_list;
            public int order_status;
            public int order_cancel;
            public String complaint_id;
            public int delay_days;
            public String order_id;
            public String order_sn;
            public String pickup_id;
            public int shipping_status;
            public String shop_id;
            public String shop_name;
        }
    }
}
