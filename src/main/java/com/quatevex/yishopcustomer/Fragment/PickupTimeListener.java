/*
 * Handles a pickup-time HTTP response for one checkout row by parsing the body as PickupTimeModel
 * through ResponseParser, with a PickupTimeCallback that routes the data back to the fragment.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.ResponseModel.Checkout.PickupTimeModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

class PickupTimeListener
        extends SimpleResponseListener<String> {
    final CheckoutFragment fragment;
    /**
     * The row index the request was made for, kept because the response callback itself carries
     * only a request code.
     */
    final int position;

    PickupTimeListener(CheckoutFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSucceed(int position, Response<String> response) {
        ResponseParser.parse(response.get(), PickupTimeModel.class, new PickupTimeCallback(this), true);
    }
}
