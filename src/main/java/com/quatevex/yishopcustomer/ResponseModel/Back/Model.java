/*
 * Reply wrapper for this package; its data field holds the parsed payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.Back;

public class Model {
    public DataModel data;
}
