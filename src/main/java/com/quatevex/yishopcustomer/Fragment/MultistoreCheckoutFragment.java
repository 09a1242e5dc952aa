/*
 * Extends CheckoutFragment unchanged, except that its constructor creates a MultistoreGoShopModel
 * and keeps no reference to it.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.ResponseModel.Checkout.MultistoreGoShopModel;

public class MultistoreCheckoutFragment extends CheckoutFragment {

    public MultistoreCheckoutFragment() {
        new MultistoreGoShopModel();
    }
}
