/*
 * A name and a value with a list of image url strings.
 */
package com.quatevex.yishopcustomer.ViewModel.BackDetailModel;

import java.util.ArrayList;

public class BackDetailValueImageModel {
    public ArrayList<String> url;
    public String name;
    public String value;
}
