/*
 * Runs the second step of a batch after-sale request. It shows the selected goods and a service
 * type (refund, exchange or repair), then collects the reason, refund way, return address,
 * description and images, and posts them all as one batch form. initRecyclerView reads the parent
 * BatchAfterSaleFragment and either binds its apply data at once or lists the back types to pick
 * from. Picking a type calls refreshData, and the reply reaches onDataLoaded, which runs
 * bindApplyData and then buildItemList. Adapter callbacks write user input into the row models and
 * into shared fields such as backReason, backDesc, refundType and addressIndex. Submitting
 * validates those fields, posts them, and on success fires an EventBus event and finishes the host
 * activity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.yishopcustomer.Activity.BackActivity;
import com.quatevex.yishopcustomer.Adapter.BackApplyAdapter2;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.AddressModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyContentModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyExchangeModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyImageModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyServiceModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackGoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyOtherFeeModel;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.Util.ListDialog;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.callback.CancellableAction;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.callback.TextCallbacks;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the text, focus and editor-action listeners so the adapter's edit fields can report
 * back here; clicks arrive through onClick, which the adapter is also wired to.
 */
public class BatchAfterSaleStepTwoFragment extends CommonSimpleListFragment implements TextCallbacks.TextChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Set in initRecyclerView. It supplies integralMode, the first apply data, the selected goods,
     * backId and the fee inputs, and most methods dereference it without a null check.
     */
    BatchAfterSaleFragment parentFragment;
    BackApplyAdapter2 backApplyAdapter;

    /**
     * Read by onDataLoaded to choose between a full rebind and an address-only refresh.
     */
    boolean loaded = false;

    /**
     * The data last bound by bindApplyData. All dialogs and the submit read from it, not from
     * parentFragment.applyData.
     */
    BatchApplyModel.DataBean applyData;
    BackGoodsListModel goodsListModel;
    /**
     * The chosen service type. It comes from the parent data, from a clicked back-type row, or
     * from the service dialog.
     */
    int backType;

    /**
     * Empty until a refund reason is picked. validateForm rejects it empty for types 1 and 2, and
     * submit sends its position in back_reason_list.
     */
    String backReason = "";
    /**
     * Seeded from model.refund_type on bind, then overwritten by the buildItemList default or the
     * refund way dialog.
     */
    private int refundType = 0;

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_batch_after_sale_step_two;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter keeps references back to this fragment so its rows can deliver clicks, text
        // edits, focus loss and the done key here.
        backApplyAdapter = new BackApplyAdapter2();
        backApplyAdapter.onClickListener = this;
        backApplyAdapter.textWatcherListener = this;
        backApplyAdapter.focusChangeListener = this;
        backApplyAdapter.editorActionListener = this;
        backApplyAdapter.fragment = this;
        return backApplyAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // Gives the submit button a rounded background in the app's secondary colour with a 50f
        // corner radius.
        tvSubmit.setBackground(DrawableManager.getInstance().createHexRoundDrawable(AppState.getInstance().getSecondaryColorHex(), 50f));
        tvSubmit.setOnClickListener(this);
        parentFragment = (BatchAfterSaleFragment) getParentFragment();
        // Without the parent fragment there is no order or goods data, so the step finishes
        // instead of building rows.
        if (parentFragment == null) {
            dispatchCallbackFinish();
            return;
        }
        // The refund points column is shown only in integral mode.
        backApplyAdapter.showRefundPoints = parentFragment.integralMode;
        goodsListModel = new BackGoodsListModel();
        goodsListModel.order_goods_list = parentFragment.getSelectedGoods();

        // Integral mode skips the type chooser: it takes the first back type and binds the
        // parent's data at once.
        if (parentFragment.integralMode) {
            backType = parentFragment.applyData.back_type_list.get(0).type;
            bindApplyData(parentFragment.applyData);
        } else {
            // When the parent data carries a back form with a positive type, that type and that
            // form are bound directly.
            if (!ViewUtils.isNull(parentFragment.applyData.back_form) && parentFragment.applyData.back_form.back_type > 0) {
                tvSubmit.setVisibility(View.VISIBLE);
                backType = parentFragment.applyData.back_form.back_type;
                bindApplyData(parentFragment.applyData.back_form);
            } else {
                // Otherwise the list shows the goods, a divider and one row per back type. Submit
                // stays hidden until a type row is clicked, which triggers refreshData.
                List items = new ArrayList<>();
                items.add(goodsListModel);
                items.add(new DividerModel());
                items.addAll(parentFragment.applyData.back_type_list);
                tvSubmit.setVisibility(View.GONE);
                setListData(items);
            }
        }


    }

    /**
     * Called from initRecyclerView and from onDataLoaded. It stores the data, seeds refundType
     * from the model and rebuilds every row.
     */
    private void bindApplyData(BatchApplyModel.DataBean m) {
        tvSubmit.setVisibility(View.VISIBLE);
        applyData = m;
        refundType = m.model.refund_type;
        buildItemList();
    }

    /**
     * Refund description text. It lives outside contentModel so that buildItemList can carry it
     * into the new model on a rebuild.
     */
    String backDesc = "";
    private BackApplyServiceModel serviceModel;
    private BackApplyContentModel contentModel;
    private BackApplyImageModel imageModel;
    private BackApplyExchangeModel exchangeModel;
    private AddressModel selectedAddress;

    /**
     * Kept as fields so each dialog's callbacks can read its selected index and dismiss it.
     */
    private ListDialog serviceDialog, reasonDialog, refundWayDialog, exchangeDialog;
    /**
     * -1 means no reason chosen yet; the value is passed to the dialog as its checked item.
     */
    private int exchangeReasonIndex = -1;
    private int repairReasonIndex = -1;
    private int refundWayIndex = 0;
    /**
     * Index into applyData.user_address_list of the address in use; it starts at 0.
     */
    private int addressIndex;
    private ArrayList<AddressModel> addressList = new ArrayList<>();

    /**
     * Rebuilds addressList and marks only the entry at addressIndex as selected, then points
     * selectedAddress at that entry. addressIndex must lie within the list.
     */
    private void refreshAddressList() {
        addressList.clear();
        if (!StringUtil.isEmpty(applyData.user_address_list)) {
            int index = 0;
            for (AddressModel address : applyData.user_address_list) {
                address.isSelected = index == addressIndex;
                addressList.add(address);
                index++;
            }
            selectedAddress = applyData.user_address_list.get(addressIndex);
        }
    }

    /**
     * With addresses present, it opens the picker for a REQUEST_PICK result, which
     * onActivityResult reads back as a "position" extra. With none, it opens the address screen to
     * add one.
     */
    private void openAddressPicker() {
        if (addressList.size() > 0) {
            startActivityForResult(BackApplyAddressFragment.createIntent(getContext(), addressList), RequestCode.REQUEST_PICK.getValue());
        } else {
            AddressFragment.start(getContext(), null);
        }
    }

    /**
     * The title and reason list follow backType: 3 uses the exchange reasons and 4 the repair
     * reasons. Any other type gets an empty title and an empty list.
     */
    private void showExchangeReasonDialog(int checkedItem) {
        String title = "";
        if (backType == 3) {
            title = "请选择换货原因";
        } else if (backType == 4) {
            title = "请选择维修原因";
        }
        ArrayList<String> list = new ArrayList<>();
        if (backType == 3) {
            list = applyData.exchange_reason_list;
        } else if (backType == 4) {
            list = applyData.repair_reason_list;
        }
        exchangeDialog = new ListDialog(getActivity(), title, list, checkedItem, new CancellableAction() {
            @Override
            public void start() {
                // start reads the index kept for the current type. While that index is -1 the row
                // keeps its placeholder text.
                if (backType == 3) {
                    if (exchangeReasonIndex == -1) {
                        return;
                    }
                    exchangeModel.reason = applyData.exchange_reason_list.get(exchangeReasonIndex);
                } else if (backType == 4) {
                    if (repairReasonIndex == -1) {
                        return;
                    }
                    exchangeModel.reason = applyData.repair_reason_list.get(repairReasonIndex);
                }
                backApplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancel() {
                exchangeDialog.dismiss();
            }

            @Override
            public void confirm() {
                // Stores the dialog's selection in the index that belongs to the current type.
                if (backType == 3) {
                    exchangeReasonIndex = exchangeDialog.getSelectedIndex();
                } else if (backType == 4) {
                    repairReasonIndex = exchangeDialog.getSelectedIndex();
                }
            }
        });
        exchangeDialog.show();
    }

    /**
     * Preselects the current reason by its position in back_reason_list. indexOf gives -1 when the
     * text is not in the list.
     */
    private void showBackReasonDialog() {
        int checkedItem;
        if (!StringUtil.isEmpty(backReason)) {
            checkedItem = applyData.back_reason_list.indexOf(backReason);
        } else {
            checkedItem = -1;
        }
        reasonDialog = new ListDialog(getActivity(), "请选择退款原因", applyData.back_reason_list, checkedItem, new CancellableAction() {
            @Override
            public void start() {
                reasonDialog.dismiss();
                // -1 means nothing was picked, so the reason row keeps its placeholder.
                if (reasonDialog.getSelectedIndex() == -1) {
                    return;
                }
                contentModel.reason = reasonDialog.getSelectedReason();
                // Mirrored into backReason so that validation, submit and later rebuilds see the
                // choice.
                backReason = contentModel.reason;
                backApplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancel() {
                reasonDialog.dismiss();
            }

            @Override
            public void confirm() {

            }
        });
        reasonDialog.show();
    }

    /**
     * Lists the back type names and checks the one matching the service row. If no name matches,
     * the first entry is checked.
     */
    private void showServiceTypeDialog() {
        List<String> list = new ArrayList<>();
        int checkedItem = 0;
        for (int i = 0; i < applyData.back_type_list.size(); i++) {
            list.add(applyData.back_type_list.get(i).name);
            if (serviceModel.content.equals(applyData.back_type_list.get(i).name)) {
                checkedItem = i;
            }
        }
        serviceDialog = new ListDialog(getActivity(), "请选择服务类型", list, checkedItem, new CancellableAction() {
            @Override
            public void start() {
                int i = serviceDialog.getSelectedIndex();
                int type = applyData.back_type_list.get(i).type;
                // Picking the current type does nothing. A new type refetches the apply info, and
                // the list is rebuilt when it arrives.
                if (type == backType) return;
                backType = type;
                refreshData();
            }

            @Override
            public void cancel() {
                serviceDialog.dismiss();
            }

            @Override
            public void confirm() {
            }
        });
        serviceDialog.show();
    }

    /**
     * Lists the refund way names in refund_type_list order, so the dialog index maps straight back
     * to that list.
     */
    private void showRefundWayDialog(int checkItem) {
        List<String> list = new ArrayList<>();
        for (BatchApplyModel.RefundTypeListBean model : applyData.refund_type_list) {
            list.add(model.name);
        }
        refundWayDialog = new ListDialog(getActivity(), "请选择退款方式", list, checkItem, new CancellableAction() {
            @Override
            public void start() {
                refundWayIndex = refundWayDialog.getSelectedIndex();
                if (refundWayIndex == -1) {
                    return;
                }
                contentModel.way = applyData.refund_type_list.get(refundWayIndex).name;
                // refundType is updated together with the shown name so that submit sends the
                // chosen way.
                refundType = applyData.refund_type_list.get(refundWayIndex).type;
                backApplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancel() {
                refundWayDialog.dismiss();
            }

            @Override
            public void confirm() {

            }
        });
        refundWayDialog.show();
    }

    /**
     * Row order: goods, divider, service type, then a refund row for types 1–2 or an exchange row
     * for types 3–4, and finally the images row.
     */
    private void buildItemList() {
        List list = new ArrayList<>();
        list.add(goodsListModel);
        list.add(new DividerModel());

        serviceModel = new BackApplyServiceModel();
        serviceModel.content = findBackTypeName();
        serviceModel.viewType = ViewType.VIEW_TYPE_BACK_SERVICE;
        list.add(serviceModel);

        // types 1 and 2 are refunds, 3 is exchange and 4 is repair
        if (backType == 1 || backType == 2) {
            contentModel = new BackApplyContentModel();
            // The placeholder prompt is shown while backReason is empty.
            contentModel.reason = StringUtil.isEmpty(backReason) ? "请选择退款原因" : backReason;
            int refundTypeIndex = 0;
            // With a refund_type_name present, the way matching model.refund_type is preselected.
            // For example, types [1,2] and refund_type 2 give the second name and refundWayIndex
            // 1. Otherwise the first entry becomes the default way and refundType.
            if (!StringUtil.isEmpty(applyData.refund_type_name)) {
                for (BatchApplyModel.RefundTypeListBean refundTypeModel : applyData.refund_type_list) {
                    if (applyData.model.refund_type == refundTypeModel.type) {
                        contentModel.way = refundTypeModel.name;
                        refundWayIndex = refundTypeIndex;
                        break;
                    }
                    refundTypeIndex++;
                }
            } else {
                contentModel.way = applyData.refund_type_list.get(0).name;
                refundType = applyData.refund_type_list.get(0).type;
            }
            // Reusing backDesc keeps typed text when the list is rebuilt.
            contentModel.content = backDesc;
            contentModel.viewType = ViewType.VIEW_TYPE_BACK_DESC;
            list.add(contentModel);
        } else if (backType == 3 || backType == 4) {
            exchangeModel = new BackApplyExchangeModel();
            String name = "";
            if (backType == 3) {
                exchangeModel.type = 3;
                name = "换货";
            } else if (backType == 4) {
                exchangeModel.type = 4;
                name = "维修";
            }

            // A reason from the server is shown and its index stored so the dialog preselects it.
            // Otherwise the placeholder is set, which validateForm compares literally to detect an
            // unset reason.
            if (backType == 3 && !StringUtil.isEmpty(applyData.model.exchange_reason)) {
                exchangeModel.reason = applyData.model.exchange_reason;
                exchangeReasonIndex = applyData.exchange_reason_list.indexOf(applyData.model.exchange_reason);
            } else if (backType == 4 && !StringUtil.isEmpty(applyData.model.repair_reason)) {
                exchangeModel.reason = applyData.model.repair_reason;
                repairReasonIndex = applyData.repair_reason_list.indexOf(applyData.model.repair_reason);
            } else {
                exchangeModel.reason = "请选择" + name + "原因";
            }

            // Picks the first address with is_default "1". If none matches, addressIndex keeps its
            // earlier value.
            if (!StringUtil.isEmpty(applyData.user_address_list)) {
                if (!StringUtil.isEmpty(applyData.user_address_list)) {
                    for (int j = 0; j < applyData.user_address_list.size(); j++) {
                        if ("1".equals(applyData.user_address_list.get(j).is_default)) {
                            addressIndex = j;
                            break;
                        }
                    }
                } else {
                    addressIndex = 0;
                }
                refreshAddressList();
                // Address line format: region names, a space, detail, optional house, then the
                // consignee in parentheses, then the mobile number.
                exchangeModel.address = selectedAddress.region_names + " " + selectedAddress.address_detail + (StringUtil.isEmpty(selectedAddress.address_house) ? "" : selectedAddress.address_house) + " (" + selectedAddress.consignee + "收) " + selectedAddress.mobile;
            } else {
                // Prompt text; clicking the address row opens the picker or the add-address
                // screen.
                exchangeModel.address = "点击添加地址";
            }
            // Prefills the description from the server's exchange_desc or repair_desc for the
            // current type, else empty.
            if (backType == 3 && !StringUtil.isEmpty(applyData.model.exchange_desc)) {
                exchangeModel.content = applyData.model.exchange_desc;
            } else if (backType == 4 && !StringUtil.isEmpty(applyData.model.repair_desc)) {
                exchangeModel.content = applyData.model.repair_desc;
            } else {
                exchangeModel.content = "";
            }

            list.add(exchangeModel);
        }

        // The images row starts from the paths stored by the last submit attempt; only non-empty
        // paths are added.
        imageModel = new BackApplyImageModel();
        if (!StringUtil.isEmpty(imagePath1)) {
            imageModel.imageList.add(imagePath1);
        }
        if (!StringUtil.isEmpty(imagePath2)) {
            imageModel.imageList.add(imagePath2);
        }
        if (!StringUtil.isEmpty(imagePath3)) {
            imageModel.imageList.add(imagePath3);
        }
        list.add(imageModel);

        setListData(list);

    }

    /**
     * Three fixed image slots, matching the back_img1 to back_img3 form fields.
     */
    private String imagePath1 = "";
    private String imagePath2 = "";
    private String imagePath3 = "";

    /**
     * Only the first failing check for the current type sets the message, which is then shown as a
     * toast. The refund description is optional but may hold at most 255 characters; exchange and
     * repair need a reason, a non-empty description of at most 255 characters and an address with
     * an id. Types outside 1–4 always pass.
     */
    private boolean validateForm() {
        String msg = "";
        if (backType == 1 || backType == 2) {
            if (StringUtil.isEmpty(backReason)) {
                msg = "退款原因不能为空";
            } else {
                if (!StringUtil.isEmpty(backDesc) && backDesc.length() > 255) {
                    msg = "退款说明只能包含至多255个字符";
                }
            }
        } else if (backType == 3) {
            // Matches the placeholder set by buildItemList, so an untouched reason fails here.
            if ("请选择换货原因".equals(exchangeModel.reason)) {
                msg = "换货原因不能为空";
            } else if (StringUtil.isEmpty(exchangeModel.content)) {
                msg = "换货说明不能为空";
            } else if (exchangeModel.content.length() > 255) {
                msg = "换货说明只能包含至多255个字符";
            } else if (selectedAddress == null || selectedAddress.address_id == null) {
                msg = "收货地址不能为空";
            }
        } else if (backType == 4) {
            if ("请选择维修原因".equals(exchangeModel.reason)) {
                msg = "维修原因不能为空";
            } else if (StringUtil.isEmpty(exchangeModel.content)) {
                msg = "维修说明不能为空";
            } else if (exchangeModel.content.length() > 255) {
                msg = "维修说明只能包含至多255个字符";
            } else if (selectedAddress == null || selectedAddress.address_id == null) {
                msg = "收货地址不能为空";
            }
        }
        if (StringUtil.isEmpty(msg)) {
            return true;
        } else {
            showToast(msg);
            return false;
        }
    }

    /**
     * Replaces only the first "back" in the URL. In a path whose first "back" is a segment, that
     * segment becomes "back-integral".
     */
    private String toIntegralUrl(String url) {
        if (parentFragment.integralMode) {
            return url.replaceFirst("back", "back-integral");
        }
        return url;
    }

    private void submitBackApply() {
        if (!validateForm()) {
            return;
        }
        // List sizes 0 to 3 each fill all three slots in order, with unused slots set to empty
        // strings.
        if (imageModel.imageList.size() == 0) {
            imagePath1 = "";
            imagePath2 = "";
            imagePath3 = "";
        }
        if (imageModel.imageList.size() == 1) {
            imagePath1 = imageModel.imageList.get(0);
            imagePath2 = "";
            imagePath3 = "";
        }
        if (imageModel.imageList.size() == 2) {
            imagePath1 = imageModel.imageList.get(0);
            imagePath2 = imageModel.imageList.get(1);
            imagePath3 = "";
        }
        if (imageModel.imageList.size() == 3) {
            imagePath1 = imageModel.imageList.get(0);
            imagePath2 = imageModel.imageList.get(1);
            imagePath3 = imageModel.imageList.get(2);
        }
        // Integral mode switches both the endpoint and the form key prefix used for every form
        // field below.
        String url = ApiUrls.BATCH_BACK_APPLY;
        String formKey = "BackOrder";
        if (parentFragment.integralMode) {
            url = ApiUrls.BATCH_BACK_INTEGRAL_APPLY;
            formKey = "BackIntegralOrder";
        }
        HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_SUBMIT.getCode(), RequestMethod.POST);
        request.showLoading = true;

        // order_id is sent both at top level and inside the form.
        request.add("order_id", applyData.order_info.order_id);

        request.add(formKey + "[order_id]", applyData.order_info.order_id);
        request.add(formKey + "[back_type]", backType);
        // The reason is sent as its index in back_reason_list, so an empty or unknown backReason
        // sends -1.
        request.add(formKey + "[back_reason]", applyData.back_reason_list.indexOf(backReason));
        request.add(formKey + "[refund_type]", refundType);
        request.add(formKey + "[back_desc]", backDesc);
        request.add(formKey + "[back_img1]", imagePath1);
        request.add(formKey + "[back_img2]", imagePath2);
        request.add(formKey + "[back_img3]", imagePath3);

        // back_id is added only when the parent has one.
        if (!StringUtil.isEmpty(parentFragment.backId)) {
            request.add("back_id", parentFragment.backId);
        }

        // The same reason and description go to both the repair and the exchange fields. Refund
        // types, which have no exchange model, send empty strings.
        if (!parentFragment.integralMode) {
            request.add(formKey + "[repair_reason]", exchangeModel == null ? "" : exchangeModel.reason);
            request.add(formKey + "[repair_desc]", exchangeModel == null ? "" : exchangeModel.content);
            request.add(formKey + "[exchange_reason]", exchangeModel == null ? "" : exchangeModel.reason);
            request.add(formKey + "[exchange_desc]", exchangeModel == null ? "" : exchangeModel.content);
        }

        // user_address is sent only once an address has been selected.
        if (selectedAddress != null) {
            request.add(formKey + "[user_address]", selectedAddress.address_id);
        }

        request.add(formKey + "[is_after_sale]", applyData.after_sale);

        // Each good adds its record id to an array, plus a price and count keyed by that id. For
        // record_id 12 these are batchBackData[record_12] and batchBackData[back_number_12].
        request.add("batchBackData[order_id]", applyData.order_info.order_id);
        for (BatchApplyModel.GoodsInfoBean goodsInfoBean : goodsListModel.order_goods_list) {
            request.add("batchBackData[record_ids][]", goodsInfoBean.record_id);
            request.add("batchBackData[record_" + goodsInfoBean.record_id + "]", goodsInfoBean.input_goods_price);
            request.add("batchBackData[back_number_" + goodsInfoBean.record_id + "]", goodsInfoBean.input_goods_number);
            if (parentFragment.integralMode) {
                request.add("batchBackData[refund_points_" + goodsInfoBean.record_id + "]", goodsInfoBean.input_integral_points);
            }
        }

        // Each extra fee is sent only when its enable flag is 1 and its input_*_right flag is
        // true; otherwise "0" is sent.
        if (!parentFragment.integralMode) {
            BatchApplyOtherFeeModel otherFeeModel = parentFragment.getOtherFeeModel();
            if (otherFeeModel != null && otherFeeModel.refund_shipping_fee_enable == 1 && otherFeeModel.input_shipping_fee_right) {
                request.add("batchBackData[shipping_fee]", otherFeeModel.input_shipping_fee);
            } else {
                request.add("batchBackData[shipping_fee]", "0");
            }

            if (otherFeeModel != null && otherFeeModel.refund_other_shipping_fee_enable == 1 && otherFeeModel.input_other_shipping_fee_right) {
                request.add("batchBackData[other_shipping_fee]", otherFeeModel.input_other_shipping_fee);
            } else {
                request.add("batchBackData[other_shipping_fee]", "0");
            }

            if (otherFeeModel != null && otherFeeModel.refund_packing_fee_enable == 1 && otherFeeModel.input_packing_fee_right) {
                request.add("batchBackData[packing_fee]", otherFeeModel.input_packing_fee);
            } else {
                request.add("batchBackData[packing_fee]", "0");
            }
        }

        addRequest(request);
    }

    /**
     * On success it shows the server message. Integral mode posts the integral after-sale event.
     * Otherwise it posts an order-list refresh and opens BackActivity, adding KEY_TYPE "1" for
     * exchange or repair. Both paths then finish the host activity.
     */
    private void handleSubmitResult(String result) {
        ResponseParser.parse(result, ResponseCommonStringModel.class, new ResponseParser.ResponseCallback<ResponseCommonStringModel>() {
            @Override
            public void onSuccess(ResponseCommonStringModel model) {
                showToast(model.message);
                if (parentFragment.integralMode) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_INTEGRAL_AFTER_SALE.getValue()));
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getValue()));
                    Intent intent = new Intent(getActivity(), BackActivity.class);
                    if (backType == 3 || backType == 4) {
                        intent.putExtra(RequestKey.KEY_TYPE.getValue(), "1");
                    }
                    startActivity(intent);
                }
                getActivity().finish();
            }
        }, true);
    }

    /**
     * Returns null when no entry in back_type_list has the current type.
     */
    private String findBackTypeName() {
        for (BatchApplyModel.BackTypeListBean m : applyData.back_type_list) {
            if (m.type == backType) {
                return m.name;
            }
        }
        return null;
    }

    /**
     * Public hook for the parent when its goods selection changes. It acts only after
     * initRecyclerView has created goodsListModel and redraws just the goods row.
     */
    public void refreshGoods() {
        if (goodsListModel != null) {
            goodsListModel.order_goods_list = parentFragment.getSelectedGoods();
            backApplyAdapter.notifyItemChanged(backApplyAdapter.getItemPosition(goodsListModel));
        }
    }

    /**
     * Only the submit reply is handled here; all other codes, including the refresh request, go to
     * the superclass.
     */
    @Override
    public void handleResponseSucceed(int requestCode, String result) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_SUBMIT:
                handleSubmitResult(result);
                break;
            default:
                super.handleResponseSucceed(requestCode, result);
                break;
        }
    }

    /**
     * Copies text live into the model for the row type. contentModel or exchangeModel must already
     * exist for the current type.
     */
    @Override
    public void onTextChanged(EditText view, String str) {
        switch (ViewUtils.getViewType(view)) {
            case VIEW_TYPE_BACK_DESC:
                backDesc = view.getText().toString();
                contentModel.content = backDesc;
                break;
            case VIEW_TYPE_EXCHANGE_CONTNT:
                exchangeModel.content = view.getText().toString();
                break;
        }
    }

    /**
     * The first load binds the whole form; later loads only replace the address list.
     */
    @Override
    public void onDataLoaded(String content) {
        ResponseParser.parse(content, BatchApplyModel.class, new ResponseParser.ResponseCallback<BatchApplyModel>() {
            @Override
            public void onSuccess(BatchApplyModel model) {
                // only the address list is refreshed once the form has been built
                if (loaded) {
                    // The new list replaces the old one, and the selection moves to the first
                    // address.
                    applyData.user_address_list = model.data.user_address_list;
                    if (!StringUtil.isEmpty(applyData.user_address_list)) {
                        applyData.user_address_list.get(addressIndex).isSelected = false;
                        applyData.user_address_list.get(0).isSelected = true;
                        addressIndex = 0;
                        refreshAddressList();
                        exchangeModel.address = selectedAddress.region_names + " " + selectedAddress.address_detail + (StringUtil.isEmpty(selectedAddress.address_house) ? "" : selectedAddress.address_house) + " (" + selectedAddress.consignee + "收) " + selectedAddress.mobile;
                        backApplyAdapter.notifyDataSetChanged();
                    }
                    loaded = true;
                } else {
                    bindApplyData(model.data);
                }
            }
        });
    }

    /**
     * Fetches apply info for the parent's order and the current backType, with record_id fixed to
     * "0" and after_sale to "1". In integral mode the URL passes through toIntegralUrl.
     */
    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(toIntegralUrl(ApiUrls.BATCH_BACK_APPLY_INFO), getRefreshRequestCode());
        request.add("order_id", parentFragment.applyData.order_info.order_id);
        request.add("record_id", "0");
        request.add("back_type", backType);
        request.add("after_sale", "1");
        request.showLoading = true;
        addRequest(request);
    }

    /**
     * A picker result changes the address only when the result is OK, data is present and position
     * is 0 or more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_PICK:
                if (data != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        int position = data.getIntExtra("position", -1);
                        if (position >= 0) {
                            // Clears the old entry's flag before setting the new one, so exactly
                            // one address stays marked.
                            applyData.user_address_list.get(addressIndex).isSelected = false;
                            applyData.user_address_list.get(position).isSelected = true;
                            addressIndex = position;
                            selectedAddress = applyData.user_address_list.get(position);
                            exchangeModel.address = selectedAddress.region_names + " " + selectedAddress.address_detail + (StringUtil.isEmpty(selectedAddress.address_house) ? "" : selectedAddress.address_house) + " (" + selectedAddress.consignee + "收) " + selectedAddress.mobile;
                            backApplyAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The submit button is matched by id first; every other click is routed by the view type the
     * adapter set.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            submitBackApply();
            return;
        }
        ViewType type = ViewUtils.getViewType(view);
        switch (type) {
            case VIEW_TYPE_BATCH_APPLY:
                // The chosen back type is read from the clicked row's extra info, then the form
                // data for that type is fetched.
                backType = StringUtil.getExtraInfo(view);
                refreshData();
                break;
            case VIEW_TYPE_BACK_SERVICE:
                showServiceTypeDialog();
                break;
            case VIEW_TYPE_BACK_REASON:
                showBackReasonDialog();
                break;
            case VIEW_TYPE_BACK_WAY:
                showRefundWayDialog(refundWayIndex);
                break;
            case VIEW_TYPE_BACK_EXCHANGE_REASON:
                // Opens the reason dialog with the stored index for the current type; other types
                // open nothing.
                if (backType == 3) {
                    showExchangeReasonDialog(exchangeReasonIndex);
                } else if (backType == 4) {
                    showExchangeReasonDialog(repairReasonIndex);
                }
                break;
            case VIEW_TYPE_ADDRESS:
                openAddressPicker();
                break;
        }
    }

    /**
     * On focus loss the text is captured the same way as in onTextChanged, so the latest edit
     * reaches the model.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            ViewType type = ViewUtils.getViewType(v);
            switch (type) {
                case VIEW_TYPE_BACK_DESC:
                    backDesc = ((EditText) v).getText().toString();
                    contentModel.content = backDesc;
                    break;
                case VIEW_TYPE_EXCHANGE_CONTNT:
                    exchangeModel.content = ((EditText) v).getText().toString();
                    break;
            }
        }
    }

    /**
     * The done key hides the keyboard, captures the text and returns true to consume the action;
     * other actions return false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(v);
            ViewType type = ViewUtils.getViewType(v);
            switch (type) {
                case VIEW_TYPE_BACK_DESC:
                    backDesc = v.getText().toString();
                    contentModel.content = backDesc;
                    break;
                case VIEW_TYPE_EXCHANGE_CONTNT:
                    exchangeModel.content = v.getText().toString();
                    break;
            }
            return true;
        }
        return false;
    }
}
