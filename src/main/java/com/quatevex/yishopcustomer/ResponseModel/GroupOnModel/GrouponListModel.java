/*
 * Holds one goods entry's images, names, prices, stock, shop and finish flag, all as strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupOnModel;

public class GrouponListModel {
    public String goods_image;
    public String fight_num;
    public String goods_id;
    public String shop_id;
    public String act_img;
    public String goods_name;
    public String goods_price_format;
    public String act_price_format;
    public String ext_info;
    public String is_finish;
    public String shop_name;
    public String total_stock;

    /**
     * A nested holder with a single fight_num string.
     */
    public static class ExtInfoModel {
        public String fight_num;
    }
}
