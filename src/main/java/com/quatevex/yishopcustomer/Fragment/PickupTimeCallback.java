/*
 * Passes parsed pickup times to CheckoutFragment.updatePickupTime, using the fragment and row
 * position stored in the PickupTimeListener that created this callback.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.ResponseModel.Checkout.PickupTimeModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;

class PickupTimeCallback
        extends ResponseParser.ResponseCallback<PickupTimeModel> {
    final PickupTimeListener listener;

    PickupTimeCallback(PickupTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(PickupTimeModel model) {
        PickupTimeListener listener = this.listener;
        // The position comes from the listener's field, so the times go to the row that issued the
        // request.
        listener.fragment.updatePickupTime(listener.position, model.data, model.is_show_more);
    }
}
