package com.quatevex.yishopcustomer.ResponseModel.FixedPrice;

public class FixedPriceListModel {
    public String act_id;//免费活动ID
    public String cycle_end_time;//活动周期结束时间
    public String cycle_start_time;//活动周期开始时间
    public String end_time;//购买结束时间
    public String start_time;//购买开始时间
    public String act_count;//活动倒计时
    public String act_desc;//描述
    public String act_img;//图片
    public String act_imgs;//图片
    public String act_name;//商品名称
    public String act_repeat;//是否循环
    public String act_price;
    public int act_status;
    public String shop_name;
    public String act_label;//活动标签：包邮 分期购
    public String limit_num;//限制购买
    /**
     * Starts false on every new instance; nothing in this class sets it.
     */
    public boolean started=false;
    /**
     * Countdown is kept as a string and defaults to "0" rather than null.
     */
    public String cutdown_time = "0";
}
