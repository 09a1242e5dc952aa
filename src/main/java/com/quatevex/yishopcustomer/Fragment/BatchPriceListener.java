/*
 * Applies a refund-price reply to one row of a batch after-sale list. The position captured at
 * construction picks the adapter item. The row's maximum and input refund amounts both get the
 * returned amount, and in integral mode its points fields get the returned points. The row is then
 * redrawn, and if it is selected the fragment's select-all state is refreshed.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackPriceModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import app.resources.util.StringUtil;

class BatchPriceListener extends SimpleResponseListener<String> {
    final BatchAfterSaleFragment batchFragment;
    /**
     * Adapter index of the row the request was sent for. It is not checked again when the reply
     * arrives.
     */
    final int position;

    BatchPriceListener(BatchAfterSaleFragment batchFragment, int position) {
        this.batchFragment = batchFragment;
        this.position = position;
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        ResponseParser.parse(response.get(), BackPriceModel.class, new ResponseParser.ResponseCallback<BackPriceModel>() {
            @Override
            public void onFailure(String e) {

            }

            @Override
            public void onParsed(BackPriceModel responseModel) {
                if (StringUtil.isEmpty(responseModel.back_amount)) {
                    return;
                }

                BatchApplyModel.GoodsInfoBean goodsInfoBean = (BatchApplyModel.GoodsInfoBean) batchFragment.afterSaleAdapter.getItem(position);
                // Chained assignment: both fields get the same string, so the editable amount
                // starts equal to the maximum.
                goodsInfoBean.max_refund_amount = goodsInfoBean.input_goods_price = responseModel.back_amount;
                // Points are copied only when integral mode is on and the reply has points.
                // Otherwise the row keeps its existing points.
                if (batchFragment.integralMode && !StringUtil.isEmpty(responseModel.back_points)) {
                    goodsInfoBean.input_integral_points = goodsInfoBean.max_refund_points = responseModel.back_points;
                }
                batchFragment.afterSaleAdapter.notifyItemChanged(position);

                if (goodsInfoBean.selected) {
                    batchFragment.refreshSelectAll();
                }
            }
        }, true);
    }
}
