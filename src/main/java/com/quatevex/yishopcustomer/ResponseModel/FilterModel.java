/*
 * Groups the sort options and the other filter options in two lists.
 */
package com.quatevex.yishopcustomer.ResponseModel;

import java.util.List;

public class FilterModel {
    public List<SortModel> sorts;
    public List<OtherModel> others;
}
