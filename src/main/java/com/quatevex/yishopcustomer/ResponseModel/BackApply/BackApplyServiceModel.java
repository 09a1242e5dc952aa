/*
 * Holds a service row's text together with its ViewType value.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import com.quatevex.yishopcustomer.constants.ViewType;

public class BackApplyServiceModel {
    public String content; //内容
    public ViewType viewType; //显示类型
}
