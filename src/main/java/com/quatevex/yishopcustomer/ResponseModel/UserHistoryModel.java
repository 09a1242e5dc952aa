/*
 * Browsing history response: a code/message envelope whose data holds a list of viewed goods. Each
 * entry has prices as plain and formatted strings, status and button text, an image path, a view
 * count, a selection flag and the time it was viewed.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class UserHistoryModel{


    /**
     * code : 0
     * message :
     * data : {"list":[{"sku_id":2,"goods_id":2,"history_price":"0.01","history_price_format":"¥ 0.01","is_delete":0,"goods_status":"on_sale","show_price":"¥ 0.01","show_content":"数量 10","button_content":"返回商品","sku_image":"313/image/20180319102235_225.jpg","goods_price":"0.03","goods_price_format":"¥ 0.03","list":false,"look_count":0,"selected":false,"goods_name":"**十三行(小)","look_time":1521452006221,"sku_name":"一行十九"}]}
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean{

        public List<ListBean> list;

        /**
         * Keys in the sample that have no field here, such as the boolean list inside each entry,
         * are not kept on the object.
         */
        public static class ListBean{
            /**
             * sku_id : 2
             * goods_id : 2
             * history_price : 0.01
             * history_price_format : ¥ 0.01
             * is_delete : 0
             * goods_status : on_sale
             * show_price : ¥ 0.01
             * show_content : 数量 10
             * button_content : 返回商品
             * sku_image : 313/image/20180319102235_225.jpg
             * goods_price : 0.03
             * goods_price_format : ¥ 0.03
             * list : false
             * look_count : 0
             * selected : false
             * goods_name : **十三行(小)
             * look_time : 1521452006221
             * sku_name : 一行十九
             */

            public String sku_id;
            /**
             * The ids are typed as String, so callers compare them as text and not as numbers.
             */
            public String goods_id;
            public String history_price;
            public String history_price_format;
            public String is_delete;
            public String goods_status;
            public String show_price;
            public String show_content;
            public String button_content;
            public String sku_image;
            public String goods_price;
            public String goods_price_format;
            /**
             * look_count, selected and look_time are the only non-string fields in an entry;
             * selected is false when the key is absent.
             */
            public int look_count;
            public boolean selected;
            public String goods_name;
            /**
             * A long is needed because the sample value 1521452006221 is far above the int limit
             * of about 2.1 billion.
             */
            public long look_time;
            public String sku_name;
        }
    }
}
