/*
 * Pairs an address string with a flag for showing the add-address button, both set by the
 * constructor.
 */
package com.quatevex.yishopcustomer.ViewModel.Order;

public class ChangeAddressOld {
    public String address;
    public boolean show_add_address_btn;

    public ChangeAddressOld(String address, boolean show_add_address_btn) {
        this.address = address;
        this.show_add_address_btn = show_add_address_btn;
    }
}
