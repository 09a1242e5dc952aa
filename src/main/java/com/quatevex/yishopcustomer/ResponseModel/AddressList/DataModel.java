/*
 * Holds the address items returned for the address list.
 */
package com.quatevex.yishopcustomer.ResponseModel.AddressList;

import java.util.List;

public class DataModel{

    public List<AddressItemModel> list;
}
