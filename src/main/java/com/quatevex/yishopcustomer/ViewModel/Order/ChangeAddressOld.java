package com.quatevex.yishopcustomer.ViewModel.Order;

public class ChangeAddressOld {
    public String address;
    public String show_add_address_btn;
}
