/*
 * Two public strings: an activity name and its description.
 */
package com.quatevex.yishopcustomer.ViewModel.FixedPrice;

public class TitleModel {
    public String act_desc;
    public String act_name;
}
