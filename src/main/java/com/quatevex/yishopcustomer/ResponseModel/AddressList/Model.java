/*
 * Reply wrapper whose data holds this package's DataModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.AddressList;

public class Model {
    public DataModel data;
}
