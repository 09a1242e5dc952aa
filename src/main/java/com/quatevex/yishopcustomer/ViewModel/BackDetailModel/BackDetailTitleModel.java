/*
 * Public fields for a title, an int button type and three name and text pairs.
 */
package com.quatevex.yishopcustomer.ViewModel.BackDetailModel;

public class BackDetailTitleModel {
    public int buttonType;
    public String textOne;
    public String textTwo;
    public String nameOne;
    public String nameThree;
    public String nameTwo;
    public String textThree;
    public String title;
}
