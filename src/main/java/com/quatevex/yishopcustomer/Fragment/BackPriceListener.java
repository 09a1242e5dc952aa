/*
 * Handles the server's refund-price reply for a single return request. The body is parsed as a
 * BackPriceModel. When it carries an amount, that amount, the hint and the points are written into
 * the fragment's shared content model and into the adapter item at lastItemIndex, and then only
 * that row is redrawn. A reply that fails to parse is ignored, so the fragment keeps its earlier
 * values.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyContentModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackPriceModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import app.resources.util.StringUtil;

class BackPriceListener extends SimpleResponseListener<String> {
    final BackApplyFragment backApplyFragment;

    BackPriceListener(BackApplyFragment backApplyFragment) {
        this.backApplyFragment = backApplyFragment;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        ResponseParser.parse(response.get(), BackPriceModel.class, new ResponseParser.ResponseCallback<BackPriceModel>() {
            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onParsed(BackPriceModel responseModel) {
                // An empty amount leaves the fragment, its content model and the list row all
                // unchanged, even if the hint or points are present.
                if (StringUtil.isEmpty(responseModel.back_amount)) {
                    return;
                }

                backApplyFragment.refundMoney = responseModel.back_amount;

                backApplyFragment.contentModel.refund = backApplyFragment.refundMoney;
                backApplyFragment.contentModel.hint = responseModel.hint;
                backApplyFragment.contentModel.refund_points = responseModel.back_points;

                // lastItemIndex must point at a BackApplyContentModel row, because the item is
                // cast to that type before its fields are set.
                BackApplyContentModel item = (BackApplyContentModel) backApplyFragment.backApplyAdapter.getItem(backApplyFragment.lastItemIndex);
                item.refund = backApplyFragment.refundMoney;
                item.refund_points = responseModel.back_points;
                item.hint = responseModel.hint;
                backApplyFragment.backApplyAdapter.notifyItemChanged(backApplyFragment.lastItemIndex);
            }
        }, true);
    }
}
