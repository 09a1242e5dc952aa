/*
 * Holds the text for one refund content row: hint, amounts, refunded points, reason, method, and a
 * ViewType value.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import com.quatevex.yishopcustomer.constants.ViewType;

public class BackApplyContentModel {
    public String hint;
    public String order_amount;
    public String refund; //退款
    public String refund_points; //退回积分
    public String content; //内容
    public String reason; //原因
    public String way; //方式
    public String point_hint;
    public ViewType viewType; //显示类型
}
