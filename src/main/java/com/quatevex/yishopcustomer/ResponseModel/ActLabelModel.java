/*
 * Plain data holder for a label with a name, color and code.
 */
package com.quatevex.yishopcustomer.ResponseModel;

public class ActLabelModel {

    public String name;
    public String color;
    public String code;
}
