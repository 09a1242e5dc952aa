/*
 * Holds a quantity row's text, its ViewType, and whether it may be edited.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import com.quatevex.yishopcustomer.constants.ViewType;

public class BackApplyNumberModel {
    public String content; //内容
    public ViewType viewType; //显示类型
    public boolean editable; //是否可编辑
}
