package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.List;

public class ExtInfoModel {
    /**
     * Per the table below: 1 fixed period, 2 relative to purchase, 3 relative to redemption.
     */
    public int effective_type;//有效期类型
    public int valid_period_type;//固定有效期的类型
    public String valid_period_day;//有效期天数
    public String valid_period_start_time;//有效期开始时间
    public String valid_period_end_time;//有效期结束时间
    public String effective_hour;//有效小时数，有效期类型为相对有效期(1.购买小时,2.自然天数)时有效
    public String valid_period_hour;//有效小时数，有效期类型为相对有效期(1.购买小时,2.自然天数)时有效
    public boolean is_expired_refund;//是否支持过期退款
    /**
     * Negative values are codes, not counts: -1 is once a month and -2 is once a day.
     */
    public int buy_limit;// 购买限制
    public List<String> use_limit;//使用限制
    /**
     * Collection types can be chosen together; the table below lists their codes.
     */
    public List<UserInformationModel> user_information;//用户信息
//    Goods.ExtInfoBean.effective_type effective_type=有效期类型	int	1 固定有效期类型 2购买相对有效期 3核销相对有效期
//    Goods.ExtInfoBean.valid_period_type valid_period_type=固定有效期类型	int	1.固定时间段 2.周期时间段
//    Goods.ExtInfoBean.valid_period_day valid_period_day=有效期周期	string	-
//    Goods.ExtInfoBean.valid_period_start_time valid_period_start_time=有效期开始时间	string	-
//    Goods.ExtInfoBean.valid_period_end_time valid_period_end_time=有效期结束时间	string	-
//    Goods.ExtInfoBean.effective_hour effective_hour=有效小时类型 effective_hour valid_period_hour=有效小时类型	int	1.购买小时 2.购买自然天数 3.核销小时 4.核销自然天数 装修中
//    Goods.ExtInfoBean.is_expired_refund is_expired_refund=是否支持过期退款	boolean	-
//    Goods.ExtInfoBean.buy_limit buy_limit=购买限制	int	-1:一月一次,-2:一天一次=其他正整数
//    Goods.ExtInfoBean.use_limit use_limit= 使用限制[]	array	-
//    Goods.ExtInfoBean.user_information user_information=用户信息采集类型	array	支持多选;1.手机号;2.姓名;3.身份证号;4.邮箱;5.男女;6.生日
}
