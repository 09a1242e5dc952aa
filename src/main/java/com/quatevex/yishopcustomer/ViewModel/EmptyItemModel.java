/*
 * Marks an empty list item with a needReset flag that starts false.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class EmptyItemModel {
    public boolean needReset = false; //未操作首页的空列表显示会重载
}
