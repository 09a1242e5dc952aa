/*
 * Pairs a numeric return type with its display name.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

public class BackTypeModel {
    public int type; // 类型
    public String name; // 名称
}
