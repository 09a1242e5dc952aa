/*
 * Wraps the message DataModel under the data field.
 */
package com.quatevex.yishopcustomer.ResponseModel.Message;

public class Model {
    public DataModel data;
}
