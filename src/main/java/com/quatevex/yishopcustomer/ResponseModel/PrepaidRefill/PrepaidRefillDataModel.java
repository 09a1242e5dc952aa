/*
 * Wraps the list of prepaid refill products in a single container.
 */
package com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill;

import java.util.List;

public class PrepaidRefillDataModel {
    public List<PrepaidRefillListModel> list;
}
