/*
 * Response whose data maps each String key to a nested String-to-String map.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.Map;

public class ChooseAmountModel {

    public int code;
    public String message;
    public Map<String, Map<String, String>> data;
}
