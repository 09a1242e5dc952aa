/*
 * A title with expanded and show-arrow flags, both false by default.
 */
package com.quatevex.yishopcustomer.ViewModel.BackDetailModel;

public class BackDetailTitleTwoModel {
    public boolean isExpanded;
    public String title;
    public boolean showArrow;
}
