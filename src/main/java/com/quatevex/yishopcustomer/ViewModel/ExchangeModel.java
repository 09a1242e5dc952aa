package com.quatevex.yishopcustomer.ViewModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsSingleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;

import java.util.List;

public class ExchangeModel {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public PageModel page;

        /**
         * One exchange order. The list shows it as its one goods (name, image, order id), the row
         * type the order list adapter draws for a single goods.
         */
        public static class ListBean extends GoodsSingleModel {
            public List<OrderStatusModel.ButtonBean> button_list;
            public int order_status;
            public int order_cancel;
            public String complaint_id;
            public int delay_days;
            public String order_sn;
            public String pickup_id;
            public int shipping_status;
            public String shop_id;
            public String shop_name;
        }
    }
}
