/*
 * Nested holders for a user points reply: points, frozen points and a qrcode guide string, a page
 * model, and per-shop entries with id, name, image, points and frozen points.
 */
package com.quatevex.yishopcustomer.ViewModel;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.PageModel;

import java.util.List;

public class UserIntegralModel {
    public DataBean data;

    public static class DataBean {
        public String frozen_point;
        public String integral_qrcode_guide;
        public String user_points;
        public List<ListBean> list;
        public PageModel page;

        public static class ListBean {
            public String shop_id;
            public String shop_frozen_points;
            public String shop_image;
            public String shop_name;
            public String shop_points;
        }
    }
}
