/*
 * Holds a custom_1 list whose entries each carry a single content string.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class IndexCustomModel {

    public List<CustomDataModel> custom_1;

    public static class CustomDataModel {

        public String content;

    }
}
