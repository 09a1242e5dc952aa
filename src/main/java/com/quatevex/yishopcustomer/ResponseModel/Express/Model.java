package com.quatevex.yishopcustomer.ResponseModel.Express;

import java.util.List;

/**
 * The logistics reply of an order: one entry per parcel.
 */
public class Model {
    public List<ExpressModel> data;
}
