/*
 * Wraps the guide DataModel under the data field.
 */
package com.quatevex.yishopcustomer.ResponseModel.Guide;

public class Model {
    public DataModel data;
}
