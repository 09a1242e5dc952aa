package com.quatevex.yishopcustomer.ResponseModel.Express;

import java.util.List;

/**
 * The tracking steps of one parcel, newest first.
 */
public class ContentModel {
    public List<ListModel> data;
}
