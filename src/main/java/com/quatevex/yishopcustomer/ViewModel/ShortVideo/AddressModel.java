/*
 * Serializable address with a description. The constructor leaves lng and lat null and noAddress
 * false.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;

public class AddressModel implements Serializable {
    public String address;
    public String addressDesp;
    public String lng;
    public String lat;
    public boolean noAddress = false;

    public AddressModel(String address, String addressDesp) {
        this.address = address;
        this.addressDesp = addressDesp;
    }
}
