/*
 * Shows a bottom-dialog list inside ShellActivity in one of two modes chosen by the
 * isConsigneeList argument: pick-up points appended into PickUpAdapter2, or consignees passed to
 * setListData. Everything shown comes from the arguments, and the only request is a consignee
 * delete. Tapping a row returns its position to the host activity with RESULT_OK. In consignee
 * mode, add and edit open MultistoreConsigneeFragment, while delete runs through a confirm dialog,
 * deleteConsignee and handleResponseSucceed, which posts an event and closes the dialog.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.PickUpAdapter2;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ConsigneeModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.PickUpModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.CommonEmptyModel;
import com.quatevex.yishopcustomer.ViewModel.Order.ConsigneeChangeInfo;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PickUpFragment extends CommonSimpleListFragment {
    @BindView(R.id.fragment_popup_list_cancel_button)
    Button mCancel;

    @BindView(R.id.btn_close)
    View btn_close;

    @BindView(R.id.fragment_popup_list_title)
    TextView fragment_popup_list_title;

    @BindView(R.id.relativeLayout_root)
    View relativeLayout_root;

    private PickUpAdapter2 pickUpAdapter;

    private List<PickUpModel> pickUpList;
    private List<ConsigneeModel> consigneeList;

    /**
     * 当前选中的自提点id
     */
    private String pickUpId;

    /**
     * 店铺id
     */
    private String shopId;

    /**
     * 是否是提货人列表
     */
    private boolean isConsigneeList = false;

    /**
     * 多门店的店铺地址
     */
    private String storeUrl;

    private boolean isIntegral = false;

    /**
     * 正在删除的提货人id
     */
    private int consigneeId;

    /**
     * Request code 1 ties the response to the delete branch of handleResponseSucceed. The id is
     * kept in the field because that handler needs it to build the change event.
     */
    private void deleteConsignee(int consigneeId) {
        this.consigneeId = consigneeId;
        String url = AppConfig.baseUrl + "/user/address/del-consignee";
        // storeUrl is read from the arguments only in consignee mode.
        url = NavListUtils.replaceHost(url, storeUrl);

        HttpRequest request = new HttpRequest(url, 1, RequestMethod.POST);
        request.add("id", consigneeId);
        request.setAjax(true);
        addRequest(request);
    }

    private void openConsigneeEditor(ConsigneeModel consigneeModel, boolean isEditType) {
        Intent intent = MultistoreConsigneeFragment.createIntent(getContext());
        // In add mode no model is attached, so the intent carries only the store, pick-up point,
        // shop and integral context.
        if (consigneeModel != null)
            intent.putExtra(RequestKey.KEY_FLOAT_DATA.getValue(), consigneeModel);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        intent.putExtra(RequestKey.KEY_TYPE.getValue(), isEditType);
        intent.putExtra(RequestKey.KEY_PICKUP_ID.getValue(), pickUpId);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_INTEGRAL.getValue(), isIntegral);
        startActivity(intent);
    }

    public static Intent createIntent(Context context, String shopId) {

        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "PickUpFragment");
        // These flags are strings, not booleans or ints. shopId is attached only when non-empty.
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        if (!StringUtil.isEmpty(shopId)) {
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        }
        return intent;
    }

    private void fillAdapter() {
        if (!isConsigneeList) {
            // Items are appended to the adapter's existing data rather than replacing it. A null
            // list leaves the adapter untouched.
            if (pickUpList != null) {
                for (PickUpModel model : pickUpList) pickUpAdapter.getData().add(model);
                pickUpAdapter.notifyDataSetChanged();
            }
        } else {
            setListData(consigneeList);
        }
    }

    @Override
    public void onConfirmDialogConfirmed(int flag, int id, int consigneeId) {
        deleteConsignee(consigneeId);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String json) {
        switch (requestCode) {
            case 1:
                // The deletion is reported with the same event type used for added consignees.
                // is_delete is set and the id is sent as a string, so listeners tell the two cases
                // apart by the payload.
                ConsigneeChangeInfo info = new ConsigneeChangeInfo();
                info.is_delete = true;
                info.consignee_id = String.valueOf(consigneeId);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_MULTISTORE_ADD_CONSIGNEE.getValue(), JsonUtil.toJson(info)));

                dispatchCallbackFinish();
                break;
            default:
                super.handleResponseSucceed(requestCode, json);
                break;
        }
    }

    /**
     * 自提点列表Adapter
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        pickUpAdapter = new PickUpAdapter2();
        pickUpAdapter.onClickListener = this;
        return pickUpAdapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        CommonEmptyModel model = emptyModel;
        // The -1 image and this consignee-specific title apply in both modes, since this override
        // does not check isConsigneeList.
        model.emptyImage = -1;
        model.emptyTitle = "您还没有添加提货人哦~";
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        Bundle arguments = getArguments();

        // Returning here leaves both lists null, the click listeners unattached and the adapter
        // without a selected id.
        if (arguments == null) {
            showToastRes(R.string.emptyArguments);
            return;
        }

        // The mode must be read before the header is set up, because the title, the bottom
        // button's text and its view-type tag all depend on it.
        isConsigneeList = arguments.getBoolean("isConsigneeList", false);
        isIntegral = arguments.getBoolean(RequestKey.KEY_INTEGRAL.getValue(), false);
        shopId = arguments.getString(RequestKey.KEY_SHOP_ID.getValue());

        if (isConsigneeList) {
            fragment_popup_list_title.setText("选择提货人");
            // Tagging mCancel as VIEW_TYPE_ADD makes the same button open the consignee editor in
            // onClick instead of closing the dialog.
            mCancel.setText("新增提货人");
            ViewUtils.setViewType(mCancel, ViewType.VIEW_TYPE_ADD);
            mRecyclerView.setBackgroundColor(0xFFFFFFFF);
        } else {
            fragment_popup_list_title.setText(R.string.pickUpList);
            ViewUtils.setViewType(mCancel, ViewType.VIEW_TYPE_CANCEL);
        }

        // A tap on the root layout finishes the whole host activity directly, without setting a
        // result.
        relativeLayout_root.setOnClickListener(view ->
                getActivity().finish());

        ViewUtils.setViewType(btn_close, ViewType.VIEW_TYPE_CANCEL);
        btn_close.setOnClickListener(this);

        mCancel.setOnClickListener(this);
        mCancel.setBackgroundColor(AppState.getInstance().getPrimaryColor());

        if (isConsigneeList) {
            consigneeList = arguments.getParcelableArrayList(RequestKey.KEY_PICKUP_LIST.getValue());
            storeUrl = arguments.getString(RequestKey.KEY_STORE_URL.getValue());
        } else {
            pickUpList = arguments.getParcelableArrayList(RequestKey.KEY_PICKUP_LIST.getValue());
        }
        pickUpId = arguments.getString(RequestKey.KEY_PICKUP_ID.getValue());
        // Set before fillAdapter so that the adapter already knows the selected id when rows are
        // first bound.
        pickUpAdapter.selectedId = pickUpId;
        fillAdapter();
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped so that no dialog, editor or result starts twice.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(view);
        int currentPosition = StringUtil.getPosition(view);
        int subPosition = StringUtil.getExtraInfo(view);

        switch (viewType) {
            case VIEW_TYPE_EDIT:
                // Edit buttons carry their ConsigneeModel as extra info on the view.
                openConsigneeEditor(ViewUtils.getExtraInfo(view, ConsigneeModel.class), true);
                break;

            case VIEW_TYPE_ADD:
                openConsigneeEditor(null, false);
                break;

            case VIEW_TYPE_DELETE:
                // Passes the view's extra-info integer, not the adapter position, as the dialog's
                // last argument. flag and id are both 0.
                showConfirmDialog(R.string.deleteConsigneeTip, 0, 0, subPosition);
                break;

            case VIEW_TYPE_ITEM:
                // The result reuses the host activity's own intent with item_position added, so
                // any extras it was started with come back along with the position.
                Intent intent = getActivity().getIntent();
                intent.putExtra("item_position", currentPosition);
                dispatchActivityResult(Activity.RESULT_OK, intent);
                dispatchCallbackFinish();
                break;
            case VIEW_TYPE_CANCEL:
                dispatchCallbackFinish();
                break;
            // Unrecognised view types are ignored, and super.onClick is not called.
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_popup_list;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Paging is off because the whole list arrives in the arguments.
        return false;
    }

    /**
     * Left empty because nothing here is loaded through the list's refresh path.
     */
    @Override
    protected void onDataLoaded(String json) {

    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);

        switch (EventType.fromValue(eventMessage.getType())) {
            // Any consignee add or delete event closes the popup rather than updating the shown
            // list in place.
            case EVENT_MULTISTORE_ADD_CONSIGNEE:
                dispatchCallbackFinish();
                break;
            default:
                break;
        }
    }
}
