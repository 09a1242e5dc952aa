/*
 * A consignee's id, name and phone, with a deleted flag.
 */
package com.quatevex.yishopcustomer.ViewModel.Order;

public class ConsigneeChangeInfo {
    public String consignee_id;
    public boolean is_delete;
    public String consignee_name;
    public String consignee_tel;
}
