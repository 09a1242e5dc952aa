/*
 * Binds the rows of an after-sale application form, each row backed by one model object in the
 * adapter's data list. getItemType maps each model class to a number, registerItemTypes maps that
 * number to a layout, and convert uses the same number to choose a bind method. The bind methods
 * handle no events themselves: they tag views with a view type (and, for clickable rows, the row
 * position) and attach the listeners held in the public fields. Binding reads those fields when a
 * row binds, so the host should set them, and showRefundPoints, before rows are shown. Typed text
 * is not written back into the models here; only the image row updates its model directly.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyContentModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyExchangeModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyImageModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyNumberModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyServiceModel;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DecimalDigitsKeyListener;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.callback.TextCallbacks;
import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 售后申请列表Adapter
 */
public class BackApplyAdapter extends MultiItemAdapter implements LoadMoreModule {
    /**
     * Handed to the picture view in the image row.
     */
    public Fragment fragment;
    /**
     * Each of these listeners is one shared instance for every field in the list; the handler
     * tells fields apart by the view type tag set during binding.
     */
    public TextCallbacks.TextChangeListener textWatcherListener;
    public TextView.OnEditorActionListener editorActionListener;
    public View.OnFocusChangeListener focusChangeListener;

    /**
     * One filter array, filled in the constructor, reused by the refund amount field of every
     * content row.
     */
    InputFilter[] filters = new InputFilter[1];
    /**
     * 是否显示积分信息
     */
    public boolean showRefundPoints = false;

    /**
     * Builds the two-decimal-place key listener once, so binding a content row does not create a
     * new filter each time.
     */
    public BackApplyAdapter() {
        DecimalDigitsKeyListener decimalDigitsKeyListener = new DecimalDigitsKeyListener();
        decimalDigitsKeyListener.setDecimalPlaces(2);
        filters[0] = decimalDigitsKeyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The number here is the one getItemType returned for this item. Type 0 (divider) has no
        // case, so its layout is shown just as inflated, and any other unlisted type is skipped
        // without binding.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1:
                bindServiceItem(helper, (BackApplyServiceModel) item);
                break;
            case 2:
                bindNumberItem(helper, (BackApplyNumberModel) item);
                break;
            case 3:
                bindContentItem(helper, (BackApplyContentModel) item);
                break;
            case 7:
                bindImageItem(helper, (BackApplyImageModel) item);
                break;
            case 8:
                bindExchangeItem(helper, (BackApplyExchangeModel) item);
                break;
        }
    }

    /**
     * These numbers must stay in step with getItemType and with the cases in convert.
     */
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.item_divider_one);
        delegate.addItemType(1, R.layout.item_back_apply_service);
        delegate.addItemType(2, R.layout.item_back_apply_number);
        delegate.addItemType(3, R.layout.item_back_apply_content);
        delegate.addItemType(7, R.layout.layout_upload_image);
        delegate.addItemType(8, R.layout.item_back_apply_exchange_repair);
        return delegate;
    }

    @Override
    public int getItemType(Object entity) {
        if (entity instanceof DividerModel) {
            return 0;
        } else if (entity instanceof BackApplyServiceModel) {
            return 1;
        } else if (entity instanceof BackApplyNumberModel) {
            return 2;
        } else if (entity instanceof BackApplyContentModel) {
            return 3;
        } else if (entity instanceof BackApplyImageModel) {
            return 7;
        } else if (entity instanceof BackApplyExchangeModel) {
            return 8;
        }
        // Any model not listed gets -1, for which no layout is registered above.
        return -1;
    }

    private void bindServiceItem(BaseViewHolder helper, BackApplyServiceModel model) {
        helper.setText(R.id.back_apply_service_content, model.content);
        // The same onClickListener serves every clickable row, so the view type tag is what marks
        // this row as the service picker.
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_BACK_SERVICE);
        // The row position is stored on the view so the shared click handler knows which item was
        // tapped; getItemPosition looks it up from the model in the current data.
        StringUtil.setPosition(helper.itemView, getItemPosition(model));
        helper.itemView.setOnClickListener(onClickListener);
    }

    private void bindNumberItem(BaseViewHolder helper, BackApplyNumberModel model) {
        CommonEditText editText = helper.getView(R.id.back_apply_number_content);
        editText.setIconLocation(null);
        editText.setText(model.content);
        // Editable rows report edits through the shared listeners under the model's own view type;
        // read-only rows get no listeners and are made unfocusable and disabled so the value
        // cannot be changed.
        if (model.editable) {
            // The tag comes from the model rather than a constant, so one layout can stand for
            // different number fields.
            ViewUtils.setViewType(editText, model.viewType);
            editText.setOnEditorActionListener(editorActionListener);
            editText.setTextWatcherListener(textWatcherListener);
        } else {
            editText.setFocusable(false);
            editText.setEnabled(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    protected void bindContentItem(BaseViewHolder helper, BackApplyContentModel model) {
        // Looked up once and reused for both the reason and the way click targets.
        int position = getItemPosition(model);
        helper.setText(R.id.back_apply_reason_content, model.reason);
        helper.setText(R.id.back_apply_refund_content, model.refund);
        helper.setText(R.id.back_apply_way_content, model.way);
        helper.setText(R.id.back_apply_content, model.content);
        ViewUtils.setViewType(helper.getView(R.id.ll_reason), ViewType.VIEW_TYPE_BACK_REASON);
        StringUtil.setPosition(helper.getView(R.id.ll_reason), position);
        helper.getView(R.id.ll_reason).setOnClickListener(onClickListener);
        // With showRefundPoints false the whole points block is set gone, so it takes no space in
        // the row.
        if (showRefundPoints) {//显示可使用的积分信息
            helper.setVisible(R.id.cl_refund_points, true);
            // The title joins a fixed prefix with the points name held in AppState, so it follows
            // that setting.
            helper.setText(R.id.tv_title_points, "退款" + AppState.getInstance().integralName);
            CommonEditText et_refund_points = helper.getView(R.id.et_refund_points);
            et_refund_points.setText(model.refund_points);
            ViewUtils.setViewType(et_refund_points, ViewType.VIEW_TYPE_USER_INTEGRAL);
            et_refund_points.setTextWatcherListener(textWatcherListener);
            String po_hint = model.point_hint;
            // A null hint hides the tip entirely (gone, not invisible); an empty string still
            // shows the tip.
            if (po_hint != null) {
                helper.setText(R.id.tv_money_tip_points, po_hint);
                helper.setVisible(R.id.tv_money_tip_points, true);
            } else {
                helper.setGone(R.id.tv_money_tip_points, true);
            }
        } else {
            helper.setGone(R.id.cl_refund_points, true);
        }
        // The same view received model.refund through helper.setText above; here it gets its tag,
        // two-decimal filter and listeners.
        CommonEditText refundEditText = helper.getView(R.id.back_apply_refund_content);
        ViewUtils.setViewType(refundEditText, ViewType.VIEW_TYPE_REFUND);
        refundEditText.setFilters(filters);
        refundEditText.setOnEditorActionListener(editorActionListener);
        refundEditText.setOnFocusChangeListener(focusChangeListener);
        refundEditText.setTextWatcherListener(textWatcherListener);

        // Same null rule as the points hint: null hides the tip, anything else is shown.
        String hint = model.hint;
        if (hint != null) {
            helper.setText(R.id.tv_money_tip, hint);
            helper.setVisible(R.id.tv_money_tip, true);
        } else {
            helper.setGone(R.id.tv_money_tip, true);
        }

        ViewUtils.setViewType(helper.getView(R.id.ll_way), ViewType.VIEW_TYPE_BACK_WAY);
        StringUtil.setPosition(helper.getView(R.id.ll_way), position);
        helper.getView(R.id.ll_way).setOnClickListener(onClickListener);
        CommonEditText contentEditText = helper.getView(R.id.back_apply_content);
        ViewUtils.setViewType(contentEditText, ViewType.VIEW_TYPE_BACK_DESC);
        contentEditText.setOnEditorActionListener(editorActionListener);
        contentEditText.setOnFocusChangeListener(focusChangeListener);
        contentEditText.setTextWatcherListener(textWatcherListener);
    }

    private void bindImageItem(BaseViewHolder helper, BackApplyImageModel model) {
        helper.setVisible(R.id.tv_upload_tip, true);
        PictureDisplayView pictureDisplayView = helper.getView(R.id.picture_display_view);
        pictureDisplayView.setFragment(fragment);
        pictureDisplayView.setHorizontalLayout();
        pictureDisplayView.setImages(model.imageList);
        // Each upload result replaces the model's list, so the model holds the images picked in
        // this row for whoever later reads the form.
        pictureDisplayView.setUploadListener((imageList) -> model.imageList = imageList);

    }

    private void bindExchangeItem(BaseViewHolder helper, BackApplyExchangeModel model) {
        int position = getItemPosition(model);
        // Type 3 labels the row for exchange and type 4 for repair; for any other type the labels
        // and reason text are left as they were.
        if (model.type == 3) {
            helper.setText(R.id.back_apply_exchange_reason_label, "换货原因");
            helper.setText(R.id.back_apply_exchange_content_label, "换货说明");
            helper.setText(R.id.back_apply_exchange_reason, model.reason);
        } else if (model.type == 4) {
            helper.setText(R.id.back_apply_exchange_reason_label, "维修原因");
            helper.setText(R.id.back_apply_exchange_content_label, "维修说明");
            helper.setText(R.id.back_apply_exchange_reason, model.reason);
        }
        helper.setText(R.id.back_apply_exchange_address, model.address);
        // Reason and address clicks both carry the row position so the shared handler can find
        // this model.
        ViewUtils.setViewType(helper.getView(R.id.ll_exchange_reason), ViewType.VIEW_TYPE_BACK_EXCHANGE_REASON);
        StringUtil.setPosition(helper.getView(R.id.ll_exchange_reason), position);
        helper.getView(R.id.ll_exchange_reason).setOnClickListener(onClickListener);
        ViewUtils.setViewType(helper.getView(R.id.rl_back_apply_exchange_address), ViewType.VIEW_TYPE_ADDRESS);
        StringUtil.setPosition(helper.getView(R.id.rl_back_apply_exchange_address), position);
        helper.getView(R.id.rl_back_apply_exchange_address).setOnClickListener(onClickListener);
        CommonEditText back_apply_exchange_content_et = helper.getView(R.id.back_apply_exchange_content);
        back_apply_exchange_content_et.setText(model.content);
        ViewUtils.setViewType(back_apply_exchange_content_et, ViewType.VIEW_TYPE_EXCHANGE_CONTNT);
        back_apply_exchange_content_et.setOnEditorActionListener(editorActionListener);
        back_apply_exchange_content_et.setOnFocusChangeListener(focusChangeListener);
        back_apply_exchange_content_et.setTextWatcherListener(textWatcherListener);
    }
}
