/*
 * Builds and runs an after-sale application screen where a customer asks for a refund only (1), a
 * refund with return (2), an exchange (3) or a repair (4) of an order item, and submits it.
 * refreshData loads the form, onDataLoaded stores the response in applyModel and derives limits,
 * and buildItems turns that state into the row models the adapter shows. Input comes back through
 * onTextChanged, onFocusChange, onEditorAction, onClick and the list dialogs, each writing both a
 * fragment field and the matching row model so a rebind keeps it. On submit, validateInput gates
 * submitRefund (types 1 and 2) or submitExchange (types 3 and 4), and handleSubmitResult opens a
 * detail screen and finishes the activity. Address events and picker results change the selected
 * address shown on exchange and repair rows.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.BackApplyAdapter;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.AddressModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyContentModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyExchangeModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyImageModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyNumberModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyServiceModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackTypeModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.Model;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DelayedRunner;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.ListDialog;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.KeyboardLayoutHelper;
import com.quatevex.yishopcustomer.callback.CancellableAction;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.callback.TextCallbacks;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BackApplyFragment extends CommonSimpleListFragment implements TextView.OnEditorActionListener, View.OnFocusChangeListener, TextCallbacks.TextChangeListener {

    /**
     * Order id from the intent; buildItems overwrites it from the saved record when editing, and
     * submitRefund replaces it with backId when a backId exists.
     */
    String orderId;
    String goodsId;
    String skuId;
    String recordId;
    /**
     * Quantity kept as the raw text of the number field; validateInput and requestStepPrice parse
     * it with Integer.parseInt.
     */
    String backNumber;
    String backId;
    /**
     * Reason text, not a position; submitRefund sends its index in backReasonList instead.
     */
    String backReason = "";
    String refundMoney;
    String orderAmount;
    /**
     * Largest quantity that may be returned, set in onDataLoaded as goods_number minus backed_num.
     */
    int maxBackNumber;
    /**
     * Service code 1 to 4 as labelled by getBackTypeName; 0 makes buildItems adopt the server's
     * back_type.
     */
    private int backType;
    /**
     * Last full form response; only the non-address path of onDataLoaded replaces it.
     */
    private Model applyModel;
    private ArrayList<String> backReasonList;
    public List<BackTypeModel> refundTypeList;
    private ArrayList<String> exchangeReasonList;
    private ArrayList<String> repairReasonList;
    private AddressModel selectedAddress;
    private int selectedAddressIndex;
    /**
     * These row models are recreated on every buildItems run; handlers mutate the current
     * instances and then notify the adapter.
     */
    private BackApplyServiceModel serviceModel;
    private BackApplyNumberModel numberModel;
    BackApplyContentModel contentModel;
    private BackApplyImageModel imageModel;
    private BackApplyExchangeModel exchangeModel;

    @BindView(R.id.relativeLayout_empty)
    View mEmptyLayout;

    @BindView(R.id.empty_view_imageView)
    ImageView mEmptyImage;

    @BindView(R.id.empty_view_titleTextView)
    TextView mEmptyTitle;

    @BindView(R.id.empty_view_subtitleTextView)
    TextView mEmptySubTitle;

    @BindView(R.id.empty_view_button)
    Button mEmptySubButton;

    @BindView(R.id.bottom_button)
    TextView mSubmitButton;

    /**
     * Counts buildItems runs; service options and saved-record fields are only loaded while it is
     * 0, so rebuilding never duplicates serviceNames entries.
     */
    private int loadCount;
    /**
     * Position of the refund content row in the last list built for types 1 and 2.
     */
    int lastItemIndex;
    private ListDialog serviceDialog;
    private ListDialog reasonDialog;
    private ListDialog refundWayDialog;
    private ListDialog exchangeReasonDialog;

    /**
     * Parallel lists: the same position gives a service label and its type code, e.g. position 1
     * may be the return label with code 2.
     */
    final ArrayList<String> serviceNames = new ArrayList<>();
    final ArrayList<Integer> serviceTypes = new ArrayList<>();
    String refundDesc = "";
    /**
     * Refund-way code sent as refund_type; chosen in showRefundWayDialog or seeded from the loaded
     * record.
     */
    private int refundType = 0;
    private int refundWayIndex = 0;
    /**
     * -1 means no exchange or repair reason chosen yet; the value is passed to the dialog as its
     * initial selection.
     */
    private int exchangeReasonIndex = -1;
    private int repairReasonIndex = -1;

    private ArrayList<AddressModel> addressList = new ArrayList<>();

    /**
     * Up to three image paths posted as back_img1 to back_img3; filled from the saved record on an
     * edit.
     */
    private String image1 = "";
    private String image2 = "";
    private String image3 = "";

    /**
     * When true, onDataLoaded only refreshes the address list instead of rebuilding the whole
     * form.
     */
    private boolean addressChanged = false;

    /**
     * Switches endpoints to their integral variants, the form key to BackIntegralOrder, and adds
     * the refund-points row and field.
     */
    private boolean isIntegral = false;
    /**
     * Makes refreshData load from the edit endpoint with id set to backId.
     */
    private boolean isEditMode = false;

    BackApplyAdapter backApplyAdapter;

    //创建Intent
    public static Intent startBackApply(Context context, String orderId, String goodsId, String skuId, String recordId
            , int backType, String backId, boolean isIntegral, boolean editType) {
        // Targets ShellActivity with this fragment's name, adds only the non-empty ids, starts the
        // activity at once and also returns the intent.
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BackApplyFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_SOFT_INPUT_MODE.getValue(), "0");
        if (!StringUtil.isEmpty(backId))
            intent.putExtra(RequestKey.KEY_BACK_ID.getValue(), backId);
        if (!StringUtil.isEmpty(orderId))
            intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        if (!StringUtil.isEmpty(skuId))
            intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        if (!StringUtil.isEmpty(goodsId))
            intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        if (!StringUtil.isEmpty(recordId))
            intent.putExtra(RequestKey.KEY_RECORD_ID.getValue(), recordId);
        // Passing -1 leaves the type out, so initRecyclerView falls back to type 1.
        if (backType != -1)
            intent.putExtra(RequestKey.KEY_TYPE.getValue(), backType);
        intent.putExtra("EDIT_TYPE", editType);//是否编辑模式
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), isIntegral);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
        return intent;
    }

    /**
     * Built with a 500 ms setting; requestStepPrice posts every price lookup through it rather
     * than sending directly.
     */
    DelayedRunner clickThrottle = new DelayedRunner(500L);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_back_apply;
    }

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    /**
     * Runs the checks for the current type in order and stops at the first failure, showing its
     * message as a toast. For types 1 and 2 it checks quantity, reason, points, money format and
     * limit, and description length; for 3 and 4 it checks reason, description and length.
     * Example: backNumber "4" with maxBackNumber 3 fails with the at-most-3 message before the
     * reason is looked at.
     */
    private boolean validateInput() {
        String errorMessage = "";
        if (backType == 1 || backType == 2) {
            if (StringUtil.isEmpty(backNumber))
                errorMessage = "退款数量不能为空";
            else if ("0".equals(backNumber))
                errorMessage = "请输入正确的退款数量";
            else if (Integer.parseInt(backNumber) > (maxBackNumber))
                errorMessage = "退款数量的值必须小于或等于" + maxBackNumber;
            else if (StringUtil.isEmpty(backReason))
                errorMessage = "退款原因不能为空";
            else if (isIntegral && StringUtil.isEmpty(contentModel.refund_points))
                errorMessage = "退款" + AppState.getInstance().integralName + "不能为空";
            else if (isIntegral && Double.parseDouble(contentModel.refund_points) > applyModel.data.order_info.getOrder_points())
                errorMessage = applyModel.data.refund_points_hint;
            else if (StringUtil.isEmpty(refundMoney))
                errorMessage = "退款金额不能为空";
            else if (!refundMoney.matches("\\d+(\\.\\d+)?"))
                errorMessage = "退款金额必须是一个数字";
            else if (Double.parseDouble(refundMoney) > Double.parseDouble(orderAmount))
                errorMessage = "本次退款金额最多为" + orderAmount;
            else if (!StringUtil.isEmpty(refundDesc) && refundDesc.length() > 255)
                errorMessage = "退款说明只能包含至多255个字符";
        } else if (backType == 3) {
            // buildItems sets the reason to this prompt text when none is stored, so matching it
            // means nothing was picked.
            if ("请选择换货原因".equals(exchangeModel.reason))
                errorMessage = "换货原因不能为空";
            else if (StringUtil.isEmpty(exchangeModel.content))
                errorMessage = "换货说明不能为空";
            else if (exchangeModel.content.length() > 255)
                errorMessage = "换货说明只能包含至多255个字符";
        } else if (backType == 4) {
            if ("请选择维修原因".equals(exchangeModel.reason))
                errorMessage = "维修原因不能为空";
            else if (StringUtil.isEmpty(exchangeModel.content))
                errorMessage = "维修说明不能为空";
            else if (exchangeModel.content.length() > 255)
                errorMessage = "维修说明只能包含至多255个字符";
        }

        // An empty message means every check for the current type passed.
        if (StringUtil.isEmpty(errorMessage))
            return true;
        else
            showToast(errorMessage);
        return false;
    }

    /**
     * Maps the service code to the label shown on the service row; codes outside 1 to 4 give an
     * empty string.
     */
    private String getBackTypeName() {
        String backTypeName = "";
        if (backType == 1)
            backTypeName = "仅退款";
        else if (backType == 2)
            backTypeName = "退款退货";
        else if (backType == 3)
            backTypeName = "换货";
        else if (backType == 4)
            backTypeName = "维修";
        return backTypeName;
    }

    /**
     * Rebuilds addressList from the loaded list, marking only the entry at selectedAddressIndex as
     * selected, then points selectedAddress at that entry. With an empty list addressList stays
     * empty and selectedAddress keeps its old value; the index must lie inside a non-empty list.
     */
    private void refreshAddressList() {
        addressList.clear();
        if (!StringUtil.isEmpty(applyModel.data.user_address_list) && applyModel.data.user_address_list.size() > 0) {
            int i = 0;
            for (AddressModel addressModel : applyModel.data.user_address_list) {
                addressModel.isSelected = i == selectedAddressIndex;
                addressList.add(addressModel);
                i++;
            }
            selectedAddress = applyModel.data.user_address_list.get(selectedAddressIndex);
        }
    }

    /**
     * With addresses it opens the picker for REQUEST_PICK, handled in onActivityResult; with none
     * it opens the address screen, whose changes return through the address events in onEvent.
     */
    private void openAddressPicker() {
        if (addressList.size() > 0) {
            Intent intent = BackApplyAddressFragment.createIntent(getContext(), addressList);
            startActivityForResult(intent, RequestCode.REQUEST_PICK.getValue());
        } else {
            AddressFragment.start(getContext(), null);
        }
    }

    /**
     * Title and reason list follow the type, and index is the initial selection. confirm stores
     * the dialog's selection in exchangeReasonIndex or repairReasonIndex, and start reads that
     * stored index, not the dialog's, to set the reason text.
     */
    private void showExchangeReasonDialog(final int index) {
        String title = "";
        if (backType == 3)
            title = "请选择换货原因";
        else if (backType == 4)
            title = "请选择维修原因";
        ArrayList<String> reasons = new ArrayList<>();
        if (backType == 3)
            reasons = exchangeReasonList;
        else if (backType == 4)
            reasons = repairReasonList;
        exchangeReasonDialog = new ListDialog(getActivity(), title, reasons, index,
                new CancellableAction() {
                    @Override
                    public void start() {
                        if (backType == 3)
                            exchangeModel.reason = exchangeReasonList.get(exchangeReasonIndex);
                        else if (backType == 4)
                            exchangeModel.reason = repairReasonList.get(repairReasonIndex);
                        backApplyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel() {
                        exchangeReasonDialog.dismiss();
                    }

                    @Override
                    public void confirm() {
                        if (backType == 3)
                            exchangeReasonIndex = exchangeReasonDialog.getSelectedIndex();
                        else if (backType == 4)
                            repairReasonIndex = exchangeReasonDialog.getSelectedIndex();
                    }
                });
        exchangeReasonDialog.show();
    }

    /**
     * Preselects the current reason's position, or -1 when none. start applies a choice only when
     * one exists, writing both the row text and backReason so submit sends its index, then
     * dismisses the dialog.
     */
    private void showReasonDialog() {
        int index = -1;
        if (!StringUtil.isEmpty(backReason))
            index = backReasonList.indexOf(backReason);
        reasonDialog = new ListDialog(getActivity(), "请选择退款原因", backReasonList, index,
                new CancellableAction() {
                    @Override
                    public void start() {
                        if (reasonDialog.getSelectedIndex() != -1) {
                            contentModel.reason = reasonDialog.getSelectedReason();
                            backReason = contentModel.reason;
                            backApplyAdapter.notifyDataSetChanged();
                        }
                        reasonDialog.dismiss();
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
     * The initial selection is the position of the current service label, 0 if it is not found.
     * confirm records the position and switches backType through serviceTypes; start clears the
     * adapter data and rebuilds every row for the new type.
     */
    private void showServiceDialog() {
        // holds the chosen service position for the dialog callbacks
        final int[] selectedIndex = new int[1];
        int index = 0;
        for (int i = 0; i < serviceNames.size(); i++) {
            if (serviceModel.content.equals(serviceNames.get(i))) {
                index = i;
                selectedIndex[0] = i;
                break;
            }
        }
        serviceDialog = new ListDialog(getActivity(), "请选择服务类型", serviceNames, index, new CancellableAction() {
            @Override
            public void start() {
                // buildItems increments loadCount again, so the service options and saved-record
                // fields are never reloaded on this rebuild.
                loadCount++;
                backApplyAdapter.getData().clear();
                buildItems();
                // Replaces the label buildItems derived from backType with the label at the stored
                // position, e.g. position 2 shows the exchange label with backType 3.
                serviceModel.content = serviceNames.get(selectedIndex[0]);
                backApplyAdapter.notifyDataSetChanged();
            }

            @Override
            public void confirm() {
                selectedIndex[0] = serviceDialog.getSelectedIndex();
                backType = serviceTypes.get(serviceDialog.getSelectedIndex());
            }

            @Override
            public void cancel() {
                serviceDialog.dismiss();
            }
        });
        serviceDialog.show();
    }

    /**
     * Labels come from refundTypeList in order, so a dialog position indexes that list directly.
     * The parameter shadows the field, so start writes the field through BackApplyFragment.this
     * before setting the way label and refundType.
     */
    private void showRefundWayDialog(int refundWayIndex) {
        List<String> refundWayList = new ArrayList<>();
        for (BackTypeModel backTypeModel : refundTypeList) {
            refundWayList.add(backTypeModel.name);
        }
        refundWayDialog = new ListDialog(getActivity(), "请选择退款方式", refundWayList, refundWayIndex, new CancellableAction() {
            @Override
            public void start() {
                BackApplyFragment.this.refundWayIndex = refundWayDialog.getSelectedIndex();
                contentModel.way = refundTypeList.get(BackApplyFragment.this.refundWayIndex).name;
                refundType = refundTypeList.get(BackApplyFragment.this.refundWayIndex).type;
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
     * String.replace swaps every occurrence, so a path segment "back/apply" becomes
     * "back-integral/apply" in integral mode; other modes keep the path unchanged.
     */
    private String resolveApiPath(String path) {
        if (isIntegral)
            return path.replace("back", "back-integral");
        return path;
    }

    /**
     * Copies up to three images into image1 to image3, then posts the refund form with keys
     * wrapped in the form name. The reply arrives in handleResponseSucceed under HTTP_SUBMIT.
     */
    private void submitRefund() {
        if (!validateInput())
            return;
        if (imageModel.imageList.size() == 0) {
            image1 = "";
            image2 = "";
            image3 = "";
        }
        // Sizes above three match no branch, so the image fields keep whatever they held before.
        if (imageModel.imageList.size() == 1) {
            image1 = imageModel.imageList.get(0);
            image2 = "";
            image3 = "";
        }
        if (imageModel.imageList.size() == 2) {
            image1 = imageModel.imageList.get(0);
            image2 = imageModel.imageList.get(1);
            image3 = "";
        }
        if (imageModel.imageList.size() == 3) {
            image1 = imageModel.imageList.get(0);
            image2 = imageModel.imageList.get(1);
            image3 = imageModel.imageList.get(2);
        }

        // Keys take the form BackOrder[back_number], or BackIntegralOrder[back_number] in integral
        // mode.
        String formKey = isIntegral ? "BackIntegralOrder" : "BackOrder";
        String url;
        // With a backId both "id" and the order_id form field carry backId, and the edit endpoint
        // is used.
        if (!StringUtil.isEmpty(backId)) {
            url = ApiUrls.BACK_EDIT;
            orderId = backId;
        } else
            url = ApiUrls.BACK_APPLY;
        HttpRequest request = new HttpRequest(resolveApiPath(url), HttpRequestType.HTTP_SUBMIT.getCode(), RequestMethod.POST);
        request.add("id", orderId);
        request.add("gid", goodsId);
        request.add("sid", skuId);
        request.add("record_id", recordId);
        request.add(formKey + "[back_type]", backType);
        request.add(formKey + "[is_after_sale]", applyModel.data.after_sale);
        request.add(formKey + "[back_number]", backNumber);
        // Sent as a position in backReasonList; a reason missing from the list gives -1.
        request.add(formKey + "[back_reason]", backReasonList.indexOf(backReason));
        request.add(formKey + "[refund_money]", refundMoney);
        request.add(formKey + "[refund_type]", refundType);

        if (isIntegral)
            request.add(formKey + "[refund_points]", contentModel.refund_points);

        request.add(formKey + "[order_id]", orderId);
        request.add(formKey + "[record_id]", recordId);

        request.add(formKey + "[back_img1]", image1);
        request.add(formKey + "[back_img2]", image2);
        request.add(formKey + "[back_img3]", image3);
        request.add(formKey + "[back_desc]", refundDesc);

        //原始图片
        if (!StringUtil.isEmpty(imageModel.imageList))
            request.add("img_path", ImageUtils.joinNonEmpty(imageModel.imageList));
        addRequest(request);
    }

    /**
     * On success it toasts the server message, posts a refresh event, reads back_id from data and
     * opens the exchange/repair detail for types 3 and 4 or the refund detail otherwise, then
     * finishes. On failure it still posts the refresh and finishes after the base handling.
     */
    private void handleSubmitResult(String result) {
        ResponseParser.parse(result, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                showToast(model.message);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_DETAIL.getValue()));
                String backId = JsonUtils.parseJsonObject(model.data).getString("back_id");
                if (backType == 3 || backType == 4)
                    BackApplyExchangeDetailFragment.launch(getContext(), backId);
                else
                    BackDetailFragment.launch(getContext(), backId, isIntegral);
                getActivity().finish();
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_BACK_DETAIL.getValue()));
                getActivity().finish();
            }
        }, true);
    }

    /**
     * Same image spreading as submitRefund, but always posts to BACK_APPLY under the plain
     * BackOrder key without resolveApiPath, and sends the reason as text rather than an index.
     */
    private void submitExchange() {
        if (!validateInput())
            return;
        if (imageModel.imageList.size() == 0) {
            image1 = "";
            image2 = "";
            image3 = "";
        }
        if (imageModel.imageList.size() == 1) {
            image1 = imageModel.imageList.get(0);
            image2 = "";
            image3 = "";
        }
        if (imageModel.imageList.size() == 2) {
            image1 = imageModel.imageList.get(0);
            image2 = imageModel.imageList.get(1);
            image3 = "";
        }
        if (imageModel.imageList.size() == 3) {
            image1 = imageModel.imageList.get(0);
            image2 = imageModel.imageList.get(1);
            image3 = imageModel.imageList.get(2);
        }

        HttpRequest request = new HttpRequest(ApiUrls.BACK_APPLY, HttpRequestType.HTTP_SUBMIT.getCode(), RequestMethod.POST);
        request.add("id", orderId);
        request.add("gid", goodsId);
        request.add("sid", skuId);
        request.add("record_id", recordId);

        request.add("BackOrder[is_after_sale]", applyModel.data.after_sale);
        request.add("BackOrder[back_type]", backType);
        // Reason and description go under exchange_ keys for type 3 and repair_ keys for type 4.
        if (backType == 3) {//换货
            request.add("BackOrder[exchange_reason]", exchangeModel.reason);
            request.add("BackOrder[exchange_desc]", exchangeModel.content);
        } else if (backType == 4) {//维修
            request.add("BackOrder[repair_reason]", exchangeModel.reason);
            request.add("BackOrder[repair_desc]", exchangeModel.content);
        }
        // With no address selected the field is still sent, as an empty string.
        if (!ViewUtils.isNull(selectedAddress)) {
            request.add("BackOrder[user_address]", selectedAddress.address_id);
        } else {
            request.add("BackOrder[user_address]", "");
        }

        request.add("BackOrder[order_id]", orderId);
        request.add("BackOrder[record_id]", recordId);

        request.add("BackOrder[back_img1]", image1);
        request.add("BackOrder[back_img2]", image2);
        request.add("BackOrder[back_img3]", image3);

        //原始图片
        if (!StringUtil.isEmpty(imageModel.imageList))
            request.add("img_path", ImageUtils.joinNonEmpty(imageModel.imageList));

        addRequest(request);
    }

    /**
     * Submit and upload failures only show a toast; every other request type goes to the base
     * handling.
     */
    @Override
    protected void onRequestFailed(int requestCode, String result) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_UPLOAD_IMAGE:
                showToast("image upload failed");
                break;
            case HTTP_SUBMIT:
                showToast("failed");
                break;
            default:
                super.onRequestFailed(requestCode, result);
                break;
        }
    }

    /**
     * The base reload action closes the screen instead of reloading.
     */
    @Override
    protected void reloadData() {
        getActivity().finish();
    }

    /**
     * Only submit replies are handled here; every other code, including the load issued by
     * refreshData, goes to the base class.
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
     * The adapter routes row clicks and text changes back into onClick and onTextChanged, and
     * keeps a reference to this fragment.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        backApplyAdapter = new BackApplyAdapter();
        backApplyAdapter.onClickListener = this;
        backApplyAdapter.textWatcherListener = this;
        backApplyAdapter.fragment = this;
        return backApplyAdapter;
    }

    /**
     * Posted through clickThrottle. It skips an empty number or one above maxBackNumber, then
     * queues a step-price lookup for this record directly on the NoHttp queue with what 0;
     * BackPriceListener handles the reply.
     */
    public void requestStepPrice(final String back_number) {
        clickThrottle.postDelayed(() -> {
            if (StringUtil.isEmpty(back_number))
                return;
            else if (Integer.parseInt(backNumber) > (maxBackNumber))
                return;
            String url = ApiUrls.BACK_STEP_PRICE;
            if (isIntegral)
                url = ApiUrls.BACK_INTEGRAL_STEP_PRICE;
            HttpRequest request = new HttpRequest(url, HttpRequestType.HTTP_GOODS_GET_STEP_PRICE.getCode());
            request.add("record_id", recordId);
            request.add("back_number", back_number);
            request.add("is_batch_apply", "0");
            NoHttp.getRequestQueueInstance().add(0, request, new BackPriceListener(this));
        });
    }

    /**
     * Error screens use the system-error image and a go-back button label.
     */
    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyImage = R.mipmap.bg_system_error;
        emptyModel.emptyButton = getString(R.string.goLastPage);
    }

    /**
     * Reads every intent extra into fields before refreshData, because the load request is built
     * from them; backType defaults to 1 when absent.
     */
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("");
        Intent intent = getActivity().getIntent();
        backId = intent.getStringExtra(RequestKey.KEY_BACK_ID.getValue());
        isIntegral = intent.getBooleanExtra(RequestKey.KEY_INTEGRAL.getValue(), false);
        backApplyAdapter.showRefundPoints = isIntegral;
        isEditMode = intent.getBooleanExtra("EDIT_TYPE", false);

        orderId = intent.getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        goodsId = intent.getStringExtra(RequestKey.KEY_GOODS_ID.getValue());
        skuId = intent.getStringExtra(RequestKey.KEY_SKU_ID.getValue());
        recordId = intent.getStringExtra(RequestKey.KEY_RECORD_ID.getValue());
        backType = intent.getIntExtra(RequestKey.KEY_TYPE.getValue(), 1);
        KeyboardLayoutHelper.attach(getActivity().findViewById(android.R.id.content));

        // Tagging the button VIEW_TYPE_SUBMIT is what makes onClick route it to a submit method.
        ViewUtils.setViewType(mSubmitButton, ViewType.VIEW_TYPE_SUBMIT);
        mSubmitButton.setOnClickListener(this);
        mSubmitButton.setText(R.string.submit);
        mSubmitButton.setBackground(DrawableManager.getInstance().createEnabledSelector());
        refreshData();
    }

    /**
     * Dispatches on the view type tag of the edited field, copying the text into the field used on
     * submit and into the row model used on rebind. Quantity changes also trigger a price lookup;
     * refund points are only captured here.
     */
    @Override
    public void onTextChanged(EditText editText, String text) {
        ViewType viewType = ViewUtils.getViewType(editText);

        switch (viewType) {
            case VIEW_TYPE_BACK_NUMBER:
                backNumber = editText.getText().toString();
                numberModel.content = backNumber;
                requestStepPrice(backNumber);
                break;
            case VIEW_TYPE_REFUND:
                refundMoney = editText.getText().toString();
                contentModel.refund = refundMoney;
                break;
            case VIEW_TYPE_BACK_DESC:
                refundDesc = editText.getText().toString();
                contentModel.content = refundDesc;
                break;
            case VIEW_TYPE_EXCHANGE_CONTNT:
                exchangeModel.content = editText.getText().toString();
                break;
            case VIEW_TYPE_USER_INTEGRAL:
                contentModel.refund_points = editText.getText().toString();
                break;
        }
    }

    /**
     * 构建Item
     */
    private void buildItems() {
        // Builds the row list: service row, then either number and refund content rows (types 1
        // and 2) or the exchange row (types 3 and 4), then the image row. On the first run it also
        // loads service options and, when editing, the saved record's fields.
        List<Object> items = new ArrayList<>();
        if (StringUtil.isEmpty(backId)) {
            if (backType == 0) {
                backType = applyModel.data.back_type;
            }
            // New application: refund only is always offered, return only when shipping_status is
            // 1, exchange and repair only when order_status is 1. Example: shipped but not
            // completed gives two options.
            if (loadCount == 0) {
                serviceNames.add("仅退款");
                serviceTypes.add(1);
                if (applyModel.data.order_info.getShipping_status() == 1) {
                    serviceNames.add("退款退货");
                    serviceTypes.add(2);
                }
                if (applyModel.data.order_info.getOrder_status() == 1) {
                    serviceNames.add("换货");
                    serviceTypes.add(3);
                    serviceNames.add("维修");
                    serviceTypes.add(4);
                }
            }
        } else {
            if (loadCount == 0) {
                orderId = applyModel.data.model.order_id;
                skuId = applyModel.data.model.sku_id;
                goodsId = applyModel.data.model.goods_id;
                backType = applyModel.data.model.back_type;
                recordId = applyModel.data.model.record_id;
                backNumber = applyModel.data.model.back_number;
                // back_reason is stored as a position text, so "2" selects the third entry of
                // back_reason_list.
                backReason = applyModel.data.back_reason_list.get(Integer.parseInt(applyModel.data.model.back_reason));
                refundMoney = applyModel.data.model.refund_money;
                refundDesc = applyModel.data.model.back_desc;
                image1 = applyModel.data.model.back_img1;
                image2 = applyModel.data.model.back_img2;
                image3 = applyModel.data.model.back_img3;


                // When editing, options stay within the saved record's family: both refund kinds,
                // or just exchange, or just repair.
                if (backType == 1 || backType == 2) {
                    serviceNames.add("仅退款");
                    serviceTypes.add(1);
                    if (applyModel.data.order_info.getShipping_status() == 1) {
                        serviceNames.add("退款退货");
                        serviceTypes.add(2);
                    }
                } else if (backType == 3) {
                    serviceNames.add("换货");
                    serviceTypes.add(3);
                } else if (backType == 4) {
                    serviceNames.add("维修");
                    serviceTypes.add(4);
                }
            }
        }

        serviceModel = new BackApplyServiceModel();
        serviceModel.content = getBackTypeName();
        serviceModel.viewType = ViewType.VIEW_TYPE_BACK_SERVICE;
        items.add(serviceModel);

        int i = 0;
        numberModel = new BackApplyNumberModel();
        numberModel.content = backNumber;
        // The quantity is editable only when is_refund_with_number is "1".
        numberModel.editable = "1".equals(applyModel.data.is_refund_with_number);
        numberModel.viewType = ViewType.VIEW_TYPE_BACK_NUMBER;
        if (backType == 1 || backType == 2) {
            items.add(numberModel);
            contentModel = new BackApplyContentModel();
            // The prompt text here is what showReasonDialog replaces and what acts as "nothing
            // chosen".
            contentModel.reason = StringUtil.isEmpty(backReason) ? "请选择退款原因" : backReason;
            contentModel.order_amount = orderAmount;
            contentModel.refund = refundMoney;
            contentModel.hint = applyModel.data.hint;

            if (isIntegral) {
                contentModel.hint = applyModel.data.refund_money_hint;
                contentModel.point_hint = applyModel.data.refund_points_hint;
                contentModel.refund_points = applyModel.data.model.refund_points;
            }

            // With a refund type name present, finds the list entry matching the saved refund_type
            // and keeps its position for the dialog; otherwise defaults to the first entry and its
            // code.
            if (!StringUtil.isEmpty(applyModel.data.refund_type_name)) {
                for (BackTypeModel backTypeModel : applyModel.data.refund_type_list) {
                    if (applyModel.data.model.refund_type == backTypeModel.type) {
                        contentModel.way = backTypeModel.name;
                        refundWayIndex = i;
                        break;
                    }
                    i++;
                }
            } else {
                contentModel.way = refundTypeList.get(0).name;
                refundType = refundTypeList.get(0).type;
            }
            contentModel.content = refundDesc;
            contentModel.viewType = ViewType.VIEW_TYPE_BACK_DESC;
            items.add(contentModel);
            lastItemIndex = items.size() - 1;
        } else if (backType == 3 || backType == 4) {
            exchangeModel = new BackApplyExchangeModel();
            if (backType == 3) {
                exchangeModel.type = 3;
            } else {
                exchangeModel.type = 4;
            }
            // A saved reason restores both its text and its position; a reason not in the list
            // gives -1.
            if (backType == 3 && !StringUtil.isEmpty(applyModel.data.model.exchange_reason)) {
                exchangeModel.reason = applyModel.data.model.exchange_reason;
                exchangeReasonIndex = applyModel.data.exchange_reason_list.indexOf(exchangeModel.reason);
            } else if (backType == 4 && !StringUtil.isEmpty(applyModel.data.model.repair_reason)) {
                exchangeModel.reason = applyModel.data.model.repair_reason;
                repairReasonIndex = applyModel.data.repair_reason_list.indexOf(exchangeModel.reason);
            } else {
                if (backType == 3)
                    exchangeModel.reason = "请选择" + "换货" + "原因";
                else if (backType == 4)
                    exchangeModel.reason = "请选择" + "维修" + "原因";
            }
            // With no addresses the row shows an add prompt; otherwise the saved address id picks
            // the position, or position 0 when none is saved.
            if (StringUtil.isEmpty(applyModel.data.user_address_list) || applyModel.data.user_address_list.size() <= 0) {
                exchangeModel.address = "点击添加地址";
            } else {
                if (!StringUtil.isEmpty(applyModel.data.model.user_address)) {
                    // If the saved id matches no entry, selectedAddressIndex keeps its previous
                    // value.
                    for (i = 0; i < applyModel.data.user_address_list.size(); i++) {
                        AddressModel addressModel = applyModel.data.user_address_list.get(i);
                        if (addressModel.address_id.equals(applyModel.data.model.user_address)) {
                            selectedAddressIndex = i;
                            break;
                        }
                    }
                } else
                    selectedAddressIndex = 0;
                refreshAddressList();
                // Address line joins region, detail, optional house number, then the consignee in
                // parentheses and the phone number.
                exchangeModel.address = selectedAddress.region_names + " " + selectedAddress.address_detail +
                        (StringUtil.isEmpty(selectedAddress.address_house) ? "" : selectedAddress.address_house)
                        + " (" + selectedAddress.consignee + "收) " + selectedAddress.mobile;
            }
            if (backType == 3 && !StringUtil.isEmpty(applyModel.data.model.exchange_desc)) {
                exchangeModel.content = applyModel.data.model.exchange_desc;
            } else if (backType == 4 && !StringUtil.isEmpty(applyModel.data.model.repair_desc)) {
                exchangeModel.content = applyModel.data.model.repair_desc;
            } else {
                exchangeModel.content = "";
            }
            items.add(exchangeModel);
        }

        // The image row is rebuilt from the image fields, skipping empty ones.
        imageModel = new BackApplyImageModel();
        if (!StringUtil.isEmpty(image1))
            imageModel.imageList.add(image1);
        if (!StringUtil.isEmpty(image2))
            imageModel.imageList.add(image2);
        if (!StringUtil.isEmpty(image3))
            imageModel.imageList.add(image3);
        items.add(imageModel);//照片

        // Incremented before setListData so later builds skip the one-time loading above.
        loadCount++;
        setListData(items);
    }

    /**
     * Parses the load reply and takes one of two paths: an address-only refresh after an address
     * event, or a full form load ending in buildItems.
     */
    @Override
    public void onDataLoaded(String result) {
        ResponseParser.parse(result, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // Address-only path: swaps in the new address list on the existing applyModel,
                // moves the selection to the first entry, redraws the address line and returns
                // without rebuilding rows.
                if (addressChanged) {
                    applyModel.data.user_address_list = model.data.user_address_list;
                    if (!StringUtil.isEmpty(applyModel.data.user_address_list) && applyModel.data.user_address_list.size() > 0) {
                        if (selectedAddressIndex < applyModel.data.user_address_list.size())
                            applyModel.data.user_address_list.get(selectedAddressIndex).isSelected = false;
                        applyModel.data.user_address_list.get(0).isSelected = true;
                        selectedAddressIndex = 0;
                        refreshAddressList();
                        exchangeModel.address = selectedAddress.region_names + " " + selectedAddress.address_detail +
                                (StringUtil.isEmpty(selectedAddress.address_house) ? "" : selectedAddress.address_house) + " (" + selectedAddress.consignee + "收) " + selectedAddress.mobile;
                        backApplyAdapter.notifyDataSetChanged();
                    }
                    addressChanged = true;
                    return;
                }
                mEmptyLayout.setVisibility(View.GONE);
                mSubmitButton.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // A completed order (order_status 1) gets the after-sale title; otherwise the
                // server's right_title is used.
                if (model.data.order_info.getOrder_status() == 1) {
                    getActivity().setTitle(R.string.activityAfterSale);
                } else {
                    getActivity().setTitle(model.data.right_title);
                }
                applyModel = model;
                backReasonList = applyModel.data.back_reason_list;
                refundTypeList = applyModel.data.refund_type_list;
                exchangeReasonList = applyModel.data.exchange_reason_list;
                repairReasonList = applyModel.data.repair_reason_list;
                // Example: goods_number "5" with backed_num "2" gives 3; with backed_num empty or
                // "0" the limit is 5.
                if (!StringUtil.isEmpty(applyModel.data.goods_info.backed_num) && !"0".equals(applyModel.data.goods_info.backed_num))
                    maxBackNumber = Integer.parseInt(applyModel.data.goods_info.goods_number) - Integer.parseInt(applyModel.data.goods_info.backed_num);
                else
                    maxBackNumber = Integer.parseInt(applyModel.data.goods_info.goods_number);
                orderAmount = applyModel.data.order_info.getOrder_amount();
                // Seeds number, money and refund type from the loaded record before buildItems
                // reads them.
                backNumber = applyModel.data.model.back_number;
                refundMoney = applyModel.data.model.refund_money;
                refundType = applyModel.data.model.refund_type;
                buildItems();
            }

            @Override
            public void onFailure(String message) {
                // Failure hides the form and submit button and shows the error layout, whose
                // button finishes through dispatchCallbackFinish.
                mEmptyLayout.setVisibility(View.VISIBLE);
                mSubmitButton.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                getActivity().setTitle("系统提示");
                mEmptyImage.setImageResource(R.mipmap.bg_system_error);
                mEmptyTitle.setText(message);
                mEmptySubButton.setOnClickListener(v -> {
                    dispatchCallbackFinish();
                });
            }
        });
    }

    /**
     * A picker result carries the chosen position as "position"; the selection flag moves to that
     * entry and the address line is redrawn. A missing or negative position changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_PICK:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    int index = data.getIntExtra("position", -1);
                    if (index >= 0) {
                        applyModel.data.user_address_list.get(selectedAddressIndex).isSelected = false;
                        applyModel.data.user_address_list.get(index).isSelected = true;
                        selectedAddressIndex = index;
                        selectedAddress = applyModel.data.user_address_list.get(index);
                        exchangeModel.address = selectedAddress.region_names + " " + selectedAddress.address_detail + (StringUtil.isEmpty(selectedAddress.address_house) ? "" : selectedAddress.address_house) + " ("
                                + selectedAddress.consignee + "收) " + selectedAddress.mobile;
                        backApplyAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    /**
     * Routes each click by the clicked view's type tag to the matching dialog, picker or submit
     * method.
     */
    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        switch (viewType) {
            case VIEW_TYPE_BACK_SERVICE:
                showServiceDialog();
                break;
            case VIEW_TYPE_BACK_REASON:
                showReasonDialog();
                break;
            case VIEW_TYPE_BACK_WAY:
                showRefundWayDialog(refundWayIndex);
                break;
            case VIEW_TYPE_BACK_EXCHANGE_REASON:
                if (backType == 3)//换货
                    showExchangeReasonDialog(exchangeReasonIndex);
                else if (backType == 4)//维修
                    showExchangeReasonDialog(repairReasonIndex);
                break;
            case VIEW_TYPE_SUBMIT:
                // Types 1 and 2 submit a refund; every other type goes to submitExchange.
                if (backType == 1 || backType == 2)//退款
                    submitRefund();
                else//维修or换货
                    submitExchange();
                break;
            case VIEW_TYPE_ADDRESS:
                openAddressPicker();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * On focus loss copies the field text as onTextChanged does, but without a price lookup and
     * without refund points.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        if (!b) {
            ViewType viewType = ViewUtils.getViewType(view);
            switch (viewType) {
                case VIEW_TYPE_BACK_NUMBER:
                    backNumber = ((EditText) view).getText().toString();
                    numberModel.content = backNumber;
                    break;
                case VIEW_TYPE_REFUND:
                    refundMoney = ((EditText) view).getText().toString();
                    contentModel.refund = refundMoney;
                    break;
                case VIEW_TYPE_BACK_DESC:
                    refundDesc = ((EditText) view).getText().toString();
                    contentModel.content = refundDesc;
                    break;
                case VIEW_TYPE_EXCHANGE_CONTNT:
                    exchangeModel.content = ((EditText) view).getText().toString();
                    break;
            }
        }
    }

    /**
     * On Done it hides the keyboard, copies the text like the other handlers, starts a price
     * lookup for the quantity and returns true to consume the action; other actions return false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(v);
            ViewType viewType = ViewUtils.getViewType(v);
            switch (viewType) {
                case VIEW_TYPE_BACK_NUMBER:
                    backNumber = v.getText().toString();
                    numberModel.content = backNumber;
                    requestStepPrice(backNumber);
                    break;
                case VIEW_TYPE_REFUND:
                    refundMoney = v.getText().toString();
                    contentModel.refund = refundMoney;
                    break;
                case VIEW_TYPE_BACK_DESC:
                    refundDesc = v.getText().toString();
                    contentModel.content = refundDesc;
                    break;
                case VIEW_TYPE_EXCHANGE_CONTNT:
                    exchangeModel.content = v.getText().toString();
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Edit mode loads the edit endpoint with id set to backId; otherwise it sends whichever ids
     * are present plus back_type.
     */
    @Override
    public void refreshData() {
        String url = ApiUrls.BACK_APPLY;
        if (isEditMode)
            url = ApiUrls.BACK_EDIT;
        HttpRequest request = new HttpRequest(resolveApiPath(url), getRefreshRequestCode());
        if (isEditMode)
            request.add("id", backId);
        else {
            if (!StringUtil.isEmpty(backId))
                request.add("back_id", backId);//退货id,选填
            if (!StringUtil.isEmpty(orderId))
                request.add("id", orderId);
            if (!StringUtil.isEmpty(goodsId))
                request.add("gid", goodsId);
            if (!StringUtil.isEmpty(skuId))
                request.add("sid", skuId);
            if (!StringUtil.isEmpty(recordId))
                request.add("record_id", recordId);
            request.add("back_type", backType);//退货类型
        }
        addRequest(request);
    }

    /**
     * Address add, update and delete events reload the form, and select events move the chosen
     * address.
     */
    @Subscribe
    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_ADD_ADDRESS:
            case EVENT_UPDATE_ADDRESS:
            case EVENT_DELETE_ADDRESS:
                // With a backId the reload goes through the full path; otherwise addressChanged
                // makes onDataLoaded refresh only the address list.
                if (!StringUtil.isEmpty(backId))
                    refreshData();
                else {
                    addressChanged = true;
                    refreshData();
                }
                break;
            case EVENT_SELECT_ADDRESS:
                // The message carries the list position as text; a negative value changes nothing.
                int index = Integer.parseInt(eventMessage.getMessage());
                if (index >= 0) {
                    applyModel.data.user_address_list.get(selectedAddressIndex).isSelected = false;
                    applyModel.data.user_address_list.get(index).isSelected = true;
                    selectedAddressIndex = index;
                    selectedAddress = applyModel.data.user_address_list.get(index);
                    exchangeModel.address = selectedAddress.region_names + " " + selectedAddress.address_detail + (StringUtil.isEmpty(selectedAddress.address_house) ? "" : selectedAddress.address_house) + " ("
                            + selectedAddress.consignee + "收) " + selectedAddress.mobile;
                    backApplyAdapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }
}
