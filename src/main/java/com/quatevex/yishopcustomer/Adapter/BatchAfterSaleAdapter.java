/*
 * Binds the rows of a batch after-sale form: item type 1 is one goods line with editable refund
 * quantity, integral points and amount, and type 2 holds the shipping, extra delivery and packing
 * fee refunds. Each input is seeded from its maximum or from an earlier refund. It is then checked
 * against that maximum on every bind and every edit, and the result goes into the model's *_right
 * flags and the visible error rows. Goods inputs store their adapter position and view holder as
 * view tags, and onTextChanged reads these back to find the model and the row to update. The
 * adapter listens to a goods field's text only while that field has focus, and quantity edits also
 * ask the host fragment for a step price.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Fragment.BatchAfterSaleFragment;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyOtherFeeModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DecimalDigitsKeyListener;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.callback.TextCallbacks;
import app.resources.util.StringUtil;

public class BatchAfterSaleAdapter extends MultiItemAdapter implements LoadMoreModule, TextCallbacks.TextChangeListener, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    /**
     * When true, the integral points row is shown and validated, and onTextChanged also handles
     * integral edits.
     */
    public boolean integralEnabled = false;
    /**
     * Read when a holder is created and on every bind. At creation it hides the checkbox at a
     * fixed 20dp width; at bind it forces each goods model to selected.
     */
    public boolean selectAll = false;
    /**
     * When false, the quantity field is disabled and gets no focus or editor listeners; the amount
     * and integral fields are still wired as usual.
     */
    public boolean editable = true;
    /**
     * Host screen that receives step-price requests for quantity edits and submits; it must be set
     * before any quantity field can be edited or submitted.
     */
    public BatchAfterSaleFragment fragment;

    /**
     * One shared filter array limits the amount, integral and fee fields to two decimal places;
     * the quantity field does not get it.
     */
    InputFilter[] inputFilters;

    // Goods whose refund amount has already been given its default value.
    private final Set<BatchApplyModel.GoodsInfoBean> pricedGoods = Collections.newSetFromMap(new IdentityHashMap<>());

    {
        // This initializer runs at construction, before any bind, so inputFilters is already set
        // when convert applies it.
        DecimalDigitsKeyListener decimalDigitsKeyListener = new DecimalDigitsKeyListener();
        decimalDigitsKeyListener.setDecimalPlaces(2);
        inputFilters = new InputFilter[]{decimalDigitsKeyListener};
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Only goods rows (type 1) need setup at creation time; fee rows are set up entirely in
        // convert.
        switch (viewType) {
            case 1:
                // selectAll is read once per holder here, so a holder created before selectAll
                // changes keeps the setup it was made with.
                if (selectAll) {
                    holder.getView(R.id.item_image_checkbox).getLayoutParams().width = ViewUtils.dpToPx(AppState.getInstance().context, 20F);
                    holder.setVisible(R.id.item_image_checkbox, false);
                } else {
                    // Outside select-all, the checkbox becomes a clickable selector wired to the
                    // inherited click listener.
                    ViewUtils.setViewType(holder.getView(R.id.item_image_checkbox), ViewType.VIEW_TYPE_CHECKBOX);
                    holder.getView(R.id.item_image_checkbox).setOnClickListener(onClickListener);
                }
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        final int viewType = helper.getItemViewType();

        // These type numbers match getItemType: 1 for a goods row, 2 for the fee row.
        switch (viewType) {
            case 1: {
                final BatchApplyModel.GoodsInfoBean viewModel = (BatchApplyModel.GoodsInfoBean) item;
                helper.itemView.setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.white, 10f));
                helper.setImageDrawable(R.id.item_image_checkbox, DrawableManager.getInstance().createCheckSelector());
                // Select-all marks the model as selected on every bind. The checkbox state below
                // is set from the value the model has after this step.
                if (selectAll) {
                    viewModel.selected = true;
                }
                helper.getView(R.id.item_image_checkbox).setSelected(viewModel.selected);
                //商品图片
                ViewUtils.loadImage(
                        getContext(),
                        ViewUtils.getImageUrl(viewModel.goods_image),
                        helper.getView(R.id.imageView_goods)
                );
                //商品名称
                helper.setText(R.id.tv_goods_name, viewModel.goods_name);
                //规格名称
                String spec = "";
                // spec_info entries are joined with no separator, e.g. ["Red","XL"] shows as
                // "RedXL"; an empty value shows "无".
                if (StringUtil.isEmpty(viewModel.spec_info)) {
                    helper.setText(R.id.textView_sku_name, "无");
                } else {
                    for (String s : viewModel.spec_info) {
                        spec += s;
                    }
                    helper.setText(R.id.textView_sku_name, spec);
                }
                final CommonEditText goodsNumView = helper.getView(R.id.textView_goods_num);
                // If this recycled field still had focus, clearing it runs onFocusChange, which
                // detaches the adapter's text watcher, so the setText below does not reach
                // onTextChanged as if the user had typed it.
                goodsNumView.clearFocus();
                // A "-1" in input_goods_number is replaced by max_back_number, so the field starts
                // at the largest quantity that can be returned; any other value, including one the
                // user typed, is kept.
                if ("-1".equals(viewModel.input_goods_number)) {
                    viewModel.input_goods_number = viewModel.max_back_number;
                }

                //商品数量
                validateGoodsNumber(viewModel, helper);
                goodsNumView.setIconLocation(null);
                goodsNumView.setText(viewModel.input_goods_number);
                if (editable) {
                    goodsNumView.setOnFocusChangeListener(this);
                    goodsNumView.setOnEditorActionListener(this);
                    // The holder and position tags let onTextChanged and onEditorAction map this
                    // view back to its row and error views after recycling.
                    ViewUtils.setExtraInfo(
                            goodsNumView,
                            helper
                    );
                    StringUtil.setPosition(goodsNumView, helper.getAdapterPosition());
                } else {
                    // Non-editable mode turns off focus and input, so no focus change can attach
                    // the text watcher to this field.
                    goodsNumView.setFocusable(false);
                    goodsNumView.setFocusableInTouchMode(false);
                    goodsNumView.setEnabled(false);
                }
                //商品状态
                helper.setText(R.id.tv_goods_status, viewModel.delivery_status_format);

                //已成功退款数量
                if (viewModel.finished_back_goods_number > 0) {
                    // Shown only when at least one unit has already been refunded; zero or below
                    // hides the label.
                    helper.setVisible(R.id.tv_finish_back_num, true);
                    helper.setText(R.id.tv_finish_back_num, "已成功退款数量：" + viewModel.finished_back_goods_number);
                } else {
                    helper.setGone(R.id.tv_finish_back_num, true);
                }

                //退款状态
                if (!StringUtil.isEmpty(viewModel.back_status_format)) {
                    helper.setTextColor(R.id.tv_back_status, AppState.getInstance().getPrimaryColor());
                    // The status text is padded with five leading spaces.
                    helper.setText(R.id.tv_back_status, "     " + viewModel.back_status_format);
                    helper.setVisible(R.id.tv_back_status, true);
                } else {
                    helper.setGone(R.id.tv_back_status, true);
                }
                // A row that cannot be refunded hides the checkbox and all input groups, and the
                // break skips the rest of the bind, so its integral, amount and checkbox tags are
                // never set.
                if (!viewModel.back_enable) {
                    helper.setVisible(R.id.item_image_checkbox, false);
                    helper.setGone(R.id.group_edit_view, true);
                    helper.setGone(R.id.group_number_view, true);
                    helper.setGone(R.id.group_num_error, true);
                    break;
                } else {
                    helper.setVisible(R.id.item_image_checkbox, true);
                    helper.setVisible(R.id.group_edit_view, true);
                    helper.setVisible(R.id.group_number_view, true);
                }

                if (integralEnabled) {
                    helper.setVisible(R.id.group_integral_view, true);
                    helper.setText(R.id.tv_integral_tip, "最多退款" + AppState.getInstance().integralName);
                    CommonEditText integralView = helper.getView(R.id.et_integral);
                    integralView.clearFocus();
                    // Points use the same "-1" seeding as the quantity and start at
                    // max_refund_points. Both checks validate the model value, not the text in the
                    // view.
                    if ("-1".equals(viewModel.input_integral_points)) {
                        viewModel.input_integral_points = viewModel.max_refund_points;
                    }
                    integralView.setText(viewModel.input_integral_points);
                    validateIntegralPoints(viewModel, helper);
                    integralView.setIconLocation(null);
                    integralView.setFilters(inputFilters);
                    ViewUtils.setExtraInfo(integralView, helper);
                    StringUtil.setPosition(integralView, helper.getAdapterPosition());
                    integralView.setOnFocusChangeListener(this);
                } else {
                    // With integral off, both the input group and its error group are hidden, so
                    // an error left over from an earlier bind cannot show.
                    helper.setGone(R.id.group_integral_view, true);
                    helper.setGone(R.id.group_integral_error, true);
                }
                final CommonEditText goodsPriceView = helper.getView(R.id.et_money);
                goodsPriceView.clearFocus();
                //退款金额
                if (pricedGoods.add(viewModel)) {
                    // A row that has both back_id and refund_money starts from refund_money;
                    // otherwise it starts from max_refund_amount. Because pricedGoods keeps the
                    // model object, this seeding runs once per object, and later binds show
                    // whatever the user entered.
                    if (!StringUtil.isEmpty(viewModel.back_id) && !StringUtil.isEmpty(viewModel.refund_money)) {
                        viewModel.input_goods_price = viewModel.refund_money;
                    } else {
                        viewModel.input_goods_price = viewModel.max_refund_amount;
                    }
                }
                goodsPriceView.setText(viewModel.input_goods_price);
                // Validating at bind time makes the error row and input_goods_price_right match
                // the seeded amount before any edit.
                validateGoodsPrice(viewModel, helper);
                goodsPriceView.setIconLocation(null);
                goodsPriceView.setFilters(inputFilters);
                ViewUtils.setExtraInfo(goodsPriceView, helper);
                StringUtil.setPosition(goodsPriceView, helper.getAdapterPosition());
                goodsPriceView.setOnFocusChangeListener(this);

                //选中
                StringUtil.setPosition(helper.getView(R.id.item_image_checkbox), helper.getAdapterPosition());
                // The checkbox carries the row position and goods_id as tags for the inherited
                // click listener; goods_id must parse as an int, or the bind throws
                // NumberFormatException.
                StringUtil.setExtraInfo(helper.getView(R.id.item_image_checkbox), Integer.parseInt(viewModel.goods_id));
                break;
            }
            case 2: {
                final BatchApplyOtherFeeModel viewModel = (BatchApplyOtherFeeModel) item;
                helper.itemView.setBackground(DrawableManager.getInstance().createColorRoundDrawable(R.color.white, 10f));
                helper.setTextColor(R.id.tv_title, AppState.getInstance().getPrimaryColor());//标题
                helper.setBackgroundColor(R.id.view_title_line, AppState.getInstance().getPrimaryColor());//标题下面的线
                //运费
                if (viewModel.refund_shipping_fee_enable == 1) {
                    helper.setVisible(R.id.group_shipping_fee, true);
                    CommonEditText shippingFeeView = helper.getView(R.id.et_shipping_fee);
                    shippingFeeView.setFilters(inputFilters);
                    shippingFeeView.setIconLocation(null);
                    if ("-1".equals(viewModel.input_shipping_fee)) {
                        viewModel.input_shipping_fee = viewModel.shipping_fee;
                    }
                    shippingFeeView.setText(viewModel.input_shipping_fee);
                    // Empty input sets the error and false. Otherwise an input above shipping_fee
                    // is rejected: shipping_fee "10" with input "12.5" gives 10 < 12.5 and an
                    // error with the formatted maximum, while "10" or less clears the error.
                    shippingFeeView.setTextWatcherListener((editText, s) -> {
                        viewModel.input_shipping_fee = s;
                        if (StringUtil.isEmpty(s)) {
                            helper.setText(R.id.tv_shipping_fee_error, "请输入运费的退款金额");
                            helper.setVisible(R.id.group_shipping_fee_error, true);
                            viewModel.input_shipping_fee_right = false;
                        } else {
                            if (Float.parseFloat(viewModel.shipping_fee) < Float.parseFloat(viewModel.input_shipping_fee)) {
                                helper.setText(R.id.tv_shipping_fee_error, "运费退款金额最多为" + ViewUtils.formatPrice(viewModel.shipping_fee));
                                helper.setVisible(R.id.group_shipping_fee_error, true);
                                viewModel.input_shipping_fee_right = false;
                            } else {
                                helper.setGone(R.id.group_shipping_fee_error, true);
                                viewModel.input_shipping_fee_right = true;
                            }
                        }
                    });
                } else {
                    helper.setGone(R.id.group_shipping_fee, true);
                }

                //额外配送费
                if (viewModel.refund_other_shipping_fee_enable == 1) {
                    helper.setVisible(R.id.group_other_shipping_fee, true);
                    CommonEditText otherShippingFeeView = helper.getView(R.id.et_other_shipping_fee);
                    otherShippingFeeView.setIconLocation(null);
                    otherShippingFeeView.setFilters(inputFilters);
                    if ("-1".equals(viewModel.input_other_shipping_fee)) {
                        viewModel.input_other_shipping_fee = viewModel.other_shipping_fee;
                    }
                    otherShippingFeeView.setText(viewModel.input_other_shipping_fee);
                    otherShippingFeeView.setTextWatcherListener((editText, s) -> {
                        viewModel.input_other_shipping_fee = s;
                        if (StringUtil.isEmpty(s)) {
                            helper.setText(R.id.tv_other_shipping_fee_error, "请输入额外配送费的退款金额");
                            helper.setVisible(R.id.group_other_shipping_fee_error, true);
                            viewModel.input_other_shipping_fee_right = false;
                        } else {
                            if (Float.parseFloat(viewModel.other_shipping_fee) < Float.parseFloat(viewModel.input_other_shipping_fee)) {
                                helper.setText(R.id.tv_other_shipping_fee_error, "额外配送费退款金额最多为" + ViewUtils.formatPrice(viewModel.other_shipping_fee));
                                helper.setVisible(R.id.group_other_shipping_fee_error, true);
                                viewModel.input_other_shipping_fee_right = false;
                            } else {
                                helper.setGone(R.id.group_other_shipping_fee_error, true);
                                viewModel.input_other_shipping_fee_right = true;
                            }
                        }
                    });
                } else {
                    helper.setGone(R.id.group_other_shipping_fee, true);
                }

                //包装费
                if (viewModel.refund_packing_fee_enable == 1) {
                    helper.setVisible(R.id.group_packing_fee, true);
                    CommonEditText packingFeeView = helper.getView(R.id.et_packing_fee);
                    packingFeeView.setIconLocation(null);
                    packingFeeView.setFilters(inputFilters);
                    if ("-1".equals(viewModel.input_packing_fee)) {
                        viewModel.input_packing_fee = viewModel.packing_fee;
                    }
                    packingFeeView.setText(viewModel.input_packing_fee);
                    packingFeeView.setTextWatcherListener((editText, s) -> {
                        viewModel.input_packing_fee = s;
                        if (StringUtil.isEmpty(s)) {
                            helper.setText(R.id.tv_packing_fee_error, "请输入包装费的退款金额");
                            helper.setVisible(R.id.group_packing_fee_error, true);
                            viewModel.input_packing_fee_right = false;
                        } else {
                            if (Float.parseFloat(viewModel.packing_fee) < Float.parseFloat(viewModel.input_packing_fee)) {
                                helper.setText(R.id.tv_packing_fee_error, "包装费退款金额最多为" + ViewUtils.formatPrice(viewModel.packing_fee));
                                helper.setVisible(R.id.group_packing_fee_error, true);
                                viewModel.input_packing_fee_right = false;
                            } else {
                                helper.setGone(R.id.group_packing_fee_error, true);
                                viewModel.input_packing_fee_right = true;
                            }
                        }
                    });
                } else {
                    helper.setGone(R.id.group_packing_fee, true);
                }
                break;
            }
        }
    }

    /**
     * 校验商品数量
     */
    private void validateGoodsNumber(BatchApplyModel.GoodsInfoBean goods, BaseViewHolder helper) {
        // Checks run in order: empty, then above max_back_number (compared as floats), then
        // exactly the string "0". Only a value that passes all three sets input_goods_num_right
        // true and hides the error; with max "3", "5" fails as too many, "0" fails as zero, and
        // "2" passes.
        if (StringUtil.isEmpty(goods.input_goods_number)) {
            helper.setText(R.id.tv_num_error, "请输入商品退款数量");
            helper.setVisible(R.id.group_num_error, true);
            goods.input_goods_num_right = false;
        } else {
            if (Float.parseFloat(goods.max_back_number) < Float.parseFloat(goods.input_goods_number)) {
                helper.setText(R.id.tv_num_error, "该商品退款数量最多为" + goods.max_back_number);
                helper.setVisible(R.id.group_num_error, true);
                goods.input_goods_num_right = false;
            } else if ("0".equals(goods.input_goods_number)) {
                helper.setText(R.id.tv_num_error, "商品退款数量必须大于0");
                helper.setVisible(R.id.group_num_error, true);
                goods.input_goods_num_right = false;
            } else {
                goods.input_goods_num_right = true;
                helper.setGone(R.id.group_num_error, true);
            }
        }
    }

    /**
     * 校验商品金额
     */
    private void validateGoodsPrice(BatchApplyModel.GoodsInfoBean goods, BaseViewHolder helper) {
        // Empty fails; otherwise the amount fails only when it is above max_refund_amount, so zero
        // passes. With max "20.00", "20" passes and "20.01" fails.
        if (StringUtil.isEmpty(goods.input_goods_price)) {
            helper.setText(R.id.tv_error, "请输入商品退款金额");
            helper.setVisible(R.id.group_error, true);
            goods.input_goods_price_right = false;
        } else {
            if (Float.parseFloat(goods.max_refund_amount) < Float.parseFloat(goods.input_goods_price)) {
                helper.setText(R.id.tv_error, "该商品退款金额最多为" + ViewUtils.formatPrice(goods.max_refund_amount));
                helper.setVisible(R.id.group_error, true);
                goods.input_goods_price_right = false;
            } else {
                goods.input_goods_price_right = true;
                helper.setGone(R.id.group_error, true);
            }
        }
    }

    /**
     * 校验商品积分
     */
    private void validateIntegralPoints(BatchApplyModel.GoodsInfoBean goods, BaseViewHolder helper) {
        // Same shape as the amount check but against max_refund_points, and the messages use the
        // integral name from AppState.
        if (StringUtil.isEmpty(goods.input_integral_points)) {
            helper.setText(R.id.tv_integral_error, "请输入商品退款" + AppState.getInstance().integralName);
            helper.setVisible(R.id.group_integral_error, true);
            goods.input_integral_points_right = false;
        } else {
            if (Float.parseFloat(goods.max_refund_points) < Float.parseFloat(goods.input_integral_points)) {
                helper.setText(R.id.tv_integral_error, "该商品退款" + AppState.getInstance().integralName + "最多为" + goods.max_refund_points);
                helper.setVisible(R.id.group_integral_error, true);
                goods.input_integral_points_right = false;
            } else {
                goods.input_integral_points_right = true;
                helper.setGone(R.id.group_integral_error, true);
            }
        }
    }

    @Override
    public void onTextChanged(EditText editText, String s) {
        // The position comes from the tag set in convert; edits on any row that is not a goods
        // row, such as the fee row, are ignored.
        int adapterPosition = StringUtil.getPosition(editText);
        if (!(getItem(adapterPosition) instanceof BatchApplyModel.GoodsInfoBean)) {
            return;
        }
        final BatchApplyModel.GoodsInfoBean viewModel = (BatchApplyModel.GoodsInfoBean) getItem(adapterPosition);
        // A quantity edit sends the new text to the fragment for step pricing, then stores and
        // validates it against the holder taken from the view's tag.
        if (editText.getId() == R.id.textView_goods_num) {
            fragment.requestStepPrice(viewModel.record_id, s, adapterPosition);
            viewModel.input_goods_number = s;
            validateGoodsNumber(viewModel, ViewUtils.getExtraInfo(editText, BaseViewHolder.class));
        } else if (integralEnabled && editText.getId() == R.id.et_integral) {
            viewModel.input_integral_points = s;
            validateIntegralPoints(viewModel, ViewUtils.getExtraInfo(editText, BaseViewHolder.class));
        } else {
            viewModel.input_goods_price = s;
            validateGoodsPrice(viewModel, ViewUtils.getExtraInfo(editText, BaseViewHolder.class));
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {

        // These ids must match getItemType; type 0, returned for unknown objects, has no layout
        // registered.
        multiTypeDelegate.addItemType(1, R.layout.item_batch_after_sale_goods);
        multiTypeDelegate.addItemType(2, R.layout.item_batch_apply_other_fee);

        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object object) {
        if (object instanceof BatchApplyModel.GoodsInfoBean) {
            return 1;
        } else if (object instanceof BatchApplyOtherFeeModel) {
            return 2;
        }
        return 0;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.textView_goods_num: {
                int adapterPosition = StringUtil.getPosition(v);
                final BatchApplyModel.GoodsInfoBean viewModel = (BatchApplyModel.GoodsInfoBean) getItem(adapterPosition);
                // Search, done or IME_NULL (the Enter key) submits the quantity for step pricing
                // and consumes the event; any other action returns false so the default handling
                // runs.
                if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_DONE == actionId || actionId == EditorInfo.IME_NULL) {
                    fragment.requestStepPrice(viewModel.record_id, v.getText().toString(), adapterPosition);
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Because the adapter is the watcher only while a field is focused, only edits in the
        // focused field reach onTextChanged; losing focus, including through the clearFocus calls
        // in convert, detaches it.
        if (hasFocus) {
            ((CommonEditText) v).setTextWatcherListener(this);
        } else {
            ((CommonEditText) v).setTextWatcherListener(null);
        }
    }
}
