/*
 * Reply wrapper for this package; its data field holds the payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.CartIndex;

public class Model {
    public DataModel data;
}
