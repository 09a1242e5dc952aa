/*
 * Bundles one address for editing with the form switches and its label choices.
 */
package com.quatevex.yishopcustomer.ResponseModel.Address;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DataModel{

    public AddressModel model;
    public boolean switchEnabled;
    public boolean address_parse_enable;
    public List<String> address_lable;

    /**
     * Mapped by name through the annotation, because default is a Java keyword and cannot be a
     * field name.
     */
    @JSONField(name = "default") public int isDefaultAddress;
}
