/*
 * A template type string and a goods list, each entry with a category id and name, an image and a
 * sku id.
 */
package com.quatevex.yishopcustomer.ViewModel;

import java.util.List;

public class RedExchangeLimitDetailModel {
    public String tpl_type;
    public List<GoodsModel> list;

    public static class GoodsModel {
        public String cat_id;
        public String cat_name;
        public String goods_image;
        public String sku_id;
    }
}
