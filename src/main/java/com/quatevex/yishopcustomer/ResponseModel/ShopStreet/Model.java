/*
 * Wraps the shop street data object, a DataModel of this package.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopStreet;

public class Model {
    public DataModel data;
}
