/*
 * A named, selectable option with a parameter string and a selection flag.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class OtherModel {
    public String name;
    public String param;
    public boolean selected;
}
