/*
 * Shows a complaint form for one order, in add mode when no complaint id was passed and in edit
 * mode otherwise. onCreate reads the order and complaint ids from the host activity's intent, and
 * onCreateView wires the views and calls refreshData. That sends request code 0, and its reply
 * reaches loadComplaintDetail through handleResponseSucceed, filling the order summary, the reason
 * list and, in edit mode, the earlier answers. The submit button validates the inputs, then
 * submitComplaint posts with request code 1, and handleSubmitResult shows the server message,
 * broadcasts a refresh event and closes the activity. reasonItems and selectedReason are shared
 * between the load reply, the reason dialog and the submit request.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.BackActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.ComplaintModel;
import com.quatevex.yishopcustomer.Util.ListDialog;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.callback.CancellableAction;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.callback.ActivityCallback;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ComplaintFragment extends YSCBaseFragment implements ActivityCallback {

    @BindView(R.id.fragment_complaint_shop_name)
    TextView shopName;
    @BindView(R.id.fragment_complaint_order_sn)
    TextView orderSn;
    @BindView(R.id.fragment_complaint_shipping_fee)
    TextView shippingFee;
    @BindView(R.id.fragment_complaint_total)
    TextView totalFee;
    @BindView(R.id.fragment_complaint_add_time)
    TextView addTime;
    @BindView(R.id.fragment_complaint_reason)
    TextView complaintReason;
    @BindView(R.id.layout_complaint_reason)
    View layout_complaint_reason;
    @BindView(R.id.fragment_complaint_desc)
    CommonEditText complaintDesc;
    @BindView(R.id.fragment_complaint_phone)
    CommonEditText complaintPhone;
    @BindView(R.id.bottom_button)
    TextView confirmButton;
    @BindView(R.id.picture_display_view)
    PictureDisplayView pictureDisplayView;

    private String orderId;
    /**
     * Null or empty means add mode; refreshData, submitComplaint, loadComplaintDetail and
     * handleSubmitResult all branch on this test.
     */
    private String complaintId;
    /**
     * Null until the request 0 reply is parsed; the reason row click and the dialog both index
     * into it.
     */
    private List<String> reasonItems;
    /**
     * Index into reasonItems, sent as complaint_type. It starts at 0, which matches the first
     * reason that add mode displays.
     */
    private int selectedReason;
    private ListDialog reasonDialog;

    /**
     * Opens BackActivity with type "2"; it is called only after a new complaint was added, not
     * after an edit.
     */
    private void openOrderDetail() {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), "2");
        intent.setClass(getActivity(), BackActivity.class);
        startActivity(intent);
    }

    /**
     * confirm() only stores the dialog's selection and start() applies it. index starts at the
     * current selection, so a start() with no earlier confirm() keeps the current reason.
     */
    private void showReasonDialog() {
        // A one-element array lets the anonymous callback change the pending index, because
        // captured locals must be effectively final.
        final int[] index = new int[]{this.selectedReason};
        reasonDialog = new ListDialog(getActivity(), "请选择投诉原因", this.reasonItems, this.selectedReason, new CancellableAction() {
            @Override
            public void start() {
                selectedReason = index[0];
                complaintReason.setText(reasonItems.get(selectedReason));
                reasonDialog.dismiss();
            }

            @Override
            public void confirm() {
                index[0] = reasonDialog.getSelectedIndex();
            }

            @Override
            public void cancel() {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }

    /**
     * Ids are put into the intent only when non-empty, so onCreate reads null for an omitted one;
     * omitting complaintId opens the form in add mode.
     */
    public static void startComplaint(Context context, String orderId, String complaintId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ComplaintFragment");
        intent.putExtra(RequestKey.KEY_MENU_ENABLE.getValue(), "true");
        intent.putExtra(RequestKey.KEY_MENU_STYLE.getValue(), String.valueOf(3));
        if (!StringUtil.isEmpty(orderId)) {
            intent.putExtra(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        }
        if (!StringUtil.isEmpty(complaintId)) {
            intent.putExtra(RequestKey.KEY_COMPLAINT_ID.getValue(), complaintId);
        }
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    private void loadComplaintDetail(String response) {
        ResponseParser.parse(response, ComplaintModel.class, new ResponseParser.ResponseCallback<ComplaintModel>() {
            @Override
            public void onSuccess(ComplaintModel model) {
                reasonItems = model.data.complaint_item;
                ComplaintModel.DataBean.ModelBean detail = model.data.model;

                // Edit mode restores the stored answers. complaint_type is used directly as a list
                // index, so for example type 2 selects the third entry of complaint_item.
                if (!StringUtil.isEmpty(complaintId)) {
                    selectedReason = detail.complaint_type;
                    complaintReason.setText(reasonItems.get(detail.complaint_type));
                    complaintDesc.setText(detail.complaint_desc);
                    complaintPhone.setText(detail.complaint_mobile);

                    // For example "a.jpg,b.jpg" yields two entries, each passed through
                    // ViewUtils.getImageUrl. An empty string splits to one empty element.
                    String[] imageUrls = detail.complaint_images.split(",");
                    ArrayList<String> imageList = new ArrayList<>();
                    for (String url : imageUrls) {
                        imageList.add(ViewUtils.getImageUrl(url));
                    }
                    pictureDisplayView.setImages(imageList);
                } else {
                    // Add mode shows the first reason, in line with selectedReason's default of 0.
                    complaintReason.setText(reasonItems.get(0));
                }

                ComplaintModel.DataBean.ComplaintOrderBean complaint_order = model.data.complaint_order;
                shopName.setText(complaint_order.shop_name);
                orderSn.setText(complaint_order.order_sn);
                shippingFee.setText(complaint_order.shipping_fee + "元");
                totalFee.setText(complaint_order.order_amount + "元");
                // A pay_time of "0" means there is no payment time, so the order's add_time is
                // shown in its place.
                addTime.setText(ViewUtils.formatTime("0".equals(complaint_order.pay_time) ? complaint_order.add_time : complaint_order.pay_time));
            }
        });
    }

    /**
     * Both branches send the same four form fields. Only the endpoint and the id in the query
     * string differ, and request code 1 routes the reply to handleSubmitResult.
     */
    private void submitComplaint() {
        if (StringUtil.isEmpty(complaintId)) {
            HttpRequest httpRequest = new HttpRequest(ApiUrls.API_COMPLAINT_ADD + "?order_id=" + orderId, 1, RequestMethod.POST);
            httpRequest.add("ComplaintModel[complaint_type]", selectedReason);
            httpRequest.add("ComplaintModel[complaint_desc]", complaintDesc.getText().toString());
            httpRequest.add("ComplaintModel[complaint_mobile]", complaintPhone.getText().toString());
            httpRequest.add("ComplaintModel[complaint_images]", pictureDisplayView.getImageListString());
            addRequest(httpRequest);
        } else {
            HttpRequest httpRequest = new HttpRequest(ApiUrls.API_COMPLAINT_EDIT + "?complaint_id=" + complaintId, 1, RequestMethod.POST);
            httpRequest.add("ComplaintModel[complaint_type]", selectedReason);
            httpRequest.add("ComplaintModel[complaint_desc]", complaintDesc.getText().toString());
            httpRequest.add("ComplaintModel[complaint_mobile]", complaintPhone.getText().toString());
            httpRequest.add("ComplaintModel[complaint_images]", pictureDisplayView.getImageListString());
            addRequest(httpRequest);
        }
    }

    private void handleSubmitResult(String response) {
        ResponseParser.parse(response, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                showToast(model.message);
                // Only a new complaint opens the order view. In both modes the refresh event makes
                // ComplaintListFragment reload page 1, and then the host activity is finished.
                if (StringUtil.isEmpty(complaintId)) {
                    openOrderDetail();
                }
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_COMPLAINT_REFRESH.getValue()));
                getActivity().finish();
            }
        }, true);
    }

    @Override
    protected void onRequestFailed(int what, String description) {
        // Failures of the initial load (code 0) are ignored here. Every other code goes to the
        // base class handling.
        switch (what) {
            case 0:
                break;

            default:
                super.onRequestFailed(what, description);
                break;
        }
    }

    @Override
    public void handleResponseSucceed(int what, String response) {
        // Request codes: 0 is the form load from refreshData and 1 is the submit from
        // submitComplaint.
        switch (what) {
            case 0:
                loadComplaintDetail(response);
                break;
            case 1:
                handleSubmitResult(response);
                break;

            default:
                super.handleResponseSucceed(what, response);
                break;
        }
    }

    @Override
    public void onLoadEnd() {
        // Re-sends the code 0 load request, which refills the form from the server.
        refreshData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_complaint_reason: {
                List<String> tempResList = new ArrayList<>();
                for (int i = 0; i < reasonItems.size(); i++) {
                    tempResList.add(reasonItems.get(i));
                }
                showReasonDialog();
            }
            break;
            case R.id.bottom_button: {
                // The checks run in a fixed order, and the first failure shows a toast and breaks,
                // so nothing is sent. For example, a 21-character phone fails before the
                // description is looked at. An empty phone skips the format check, but the
                // description must be 1 to 225 characters and the image list must be non-empty.
                if (complaintPhone.getText().toString().length() > 20) {
                    showToast("联系电话只能包含至多只能包含20个字符");
                    break;
                }
                if (!StringUtil.isEmpty(complaintPhone.getText().toString())) {
                    if (!StringUtil.isValidPhone(complaintPhone.getText().toString())) {
                        showToast("联系电话是无效的");
                        break;
                    }
                }
                if (StringUtil.isEmpty(complaintDesc.getText().toString())) {
                    showToast("投诉说明不能为空");
                    break;
                }
                if (complaintDesc.getText().toString().length() > 225) {
                    showToast("投诉说明至多只能包含225个字符");
                    break;
                }
                if (StringUtil.isEmpty(pictureDisplayView.getImageListString())) {
                    showToast("上传投诉凭证图片不能为空");
                    break;
                }
                submitComplaint();
            }
            break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, which runs before onCreateView inflates the layout.
        layoutResId = R.layout.fragment_complaint;
        getActivity().setTitle(R.string.complaintActivity);
        // The ids are read from the activity's intent, where startComplaint put them.
        final Intent intent = getActivity().getIntent();
        this.orderId = intent.getStringExtra(RequestKey.KEY_ORDER_ID.getValue());
        this.complaintId = intent.getStringExtra(RequestKey.KEY_COMPLAINT_ID.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView must inflate and bind the views first, because the listeners below
        // use the bound fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        layout_complaint_reason.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        confirmButton.setBackground(DrawableManager.getInstance().createEnabledSelector());
        confirmButton.setText("提交投诉申请");

        pictureDisplayView.setHorizontalLayout();
        pictureDisplayView.setFragment(this);
        // Starts with an empty picture list; edit mode replaces it in loadComplaintDetail.
        pictureDisplayView.setImages(new ArrayList<String>());

        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        // Always code 0. Add mode sends order_id to the add endpoint, and edit mode sends
        // complaint_id to the edit endpoint.
        if (StringUtil.isEmpty(complaintId)) {
            HttpRequest httpRequest = new HttpRequest(ApiUrls.API_COMPLAINT_ADD, 0);
            httpRequest.add("order_id", orderId);
            addRequest(httpRequest);
        } else {
            HttpRequest httpRequest = new HttpRequest(ApiUrls.API_COMPLAINT_EDIT, 0);
            httpRequest.add("complaint_id", complaintId);
            addRequest(httpRequest);
        }
    }
}
