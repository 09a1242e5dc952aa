/*
 * Shows the signed-in user's saved addresses in a list and lets the user add, edit, delete, set a
 * default or pick one, depending on the mode passed in the launch intent. refreshData requests the
 * list, onDataLoaded stores the reply in addressModel and fills the adapter, and row taps reach
 * onClick, which maps each row position back to an address id. Deleting and setting a default send
 * their own requests, whose replies come back through handleResponseSucceed. After a change, the
 * list reloads either directly or through an address event that onEvent answers with refreshData.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.AddressListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.AddressList.AddressItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AddressList.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressListFragment extends CommonSimpleListFragment {

    @BindView(R.id.bottom_button)
    TextView mAddButton;

    /**
     * Bit flags read from the launch intent in onCreate, defaulting to 1. Bit 2 allows edit mode
     * and bit 1 the plain mode; for example 3 sets both, and only then does onCreateOptionsMenu
     * show the edit toggle.
     */
    private int availableType;
    /**
     * List mode in use: 2 puts the adapter into edit mode, and any other value leaves it out. The
     * launch intent sets it and the edit menu item toggles it.
     */
    private int currentType = 1;
    /**
     * The first item of the inflated menu, kept so onOptionsItemSelected can retitle it when the
     * mode flips.
     */
    private MenuItem editMenuItem;
    /**
     * The last successfully parsed list reply. It stays null until the first load succeeds, and
     * every row position used in onClick indexes into its list.
     */
    private com.quatevex.yishopcustomer.ResponseModel.AddressList.Model addressModel;

    /**
     * Set when a row's delete button is tapped. onConfirmDialogConfirmed reads it later, once the user
     * confirms.
     */
    private String pendingDeleteId;

    /**
     * Tagged HTTP_DELETE, so the reply is routed by handleResponseSucceed to handleDeleteResult.
     */
    private void deleteAddress(String addressId) {
        HttpRequest request = new HttpRequest(ApiUrls.API_DELETE_ADDRESS, HttpRequestType.HTTP_DELETE.getCode());
        request.setNeedLogin(true);
        request.add("address_id", addressId);
        addRequest(request);
    }

    /**
     * On success it shows the server message and posts EVENT_DELETE_ADDRESS, which onEvent answers
     * with refreshData. On failure it reloads directly, so the list matches the server either way.
     */
    private void handleDeleteResult(String response) {
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                refreshData();
            }

            @Override
            public void onSuccess(ResponseCommonModel parsed) {
                showToast(parsed.message);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_DELETE_ADDRESS.getValue()));
            }
        }, true);
    }

    /**
     * Needs addressModel to be loaded and position to be inside its list, otherwise it throws.
     */
    private String getAddressId(int position) {
        return addressModel.data.list.get(position).address_id;
    }

    /**
     * The host's "more" popup (home, category, cart...), as the goods screens open it.
     */
    private void showMoreMenu() {
        // Assumes the host activity is a YSCBaseActivity; the popup is built first and then
        // toggled, anchored on the window's decor view.
        YSCBaseActivity activity = (YSCBaseActivity) getActivity();
        activity.initPopupMenu();
        activity.moreMenu.toggle(activity.getWindow().getDecorView());
    }

    private AddressItemModel getAddressItem(int position) {
        return addressModel.data.list.get(position);
    }

    /**
     * Builds the ShellActivity intent that hosts this fragment, with both list modes. When
     * buildOnly is true the intent is only returned, and the caller decides how to launch it.
     */
    public static Intent createIntent(Context context, int availableType, int editMode, boolean buildOnly) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "AddressListFragment");
        intent.putExtra(RequestKey.KEY_ADDRESS_LIST_AVAILABLE_TYPE.getValue(), availableType);
        intent.putExtra(RequestKey.KEY_ADDRESS_LIST_CURRENT_TYPE.getValue(), editMode);
        if (!buildOnly) {
            context.startActivity(intent);
        }
        return intent;
    }

    /**
     * Hands the chosen id back to the host as a RESULT_OK result and then closes the screen.
     */
    private void finishWithAddressId(String addressId) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_ADDRESS_ID.getValue(), addressId);
        dispatchActivityResult(Activity.RESULT_OK, intent);
        dispatchCallbackFinish();
    }

    /**
     * Tagged HTTP_SET_DEFAULT_ADDRESS, so the reply comes back to handleSetDefaultResult.
     */
    private void setDefaultAddress(String addressId) {
        HttpRequest request = new HttpRequest(ApiUrls.API_SET_DEFAULT_ADDRESS, HttpRequestType.HTTP_SET_DEFAULT_ADDRESS.getCode(), RequestMethod.POST);
        request.setNeedLogin(true);
        request.add("address_id", addressId);
        addRequest(request);
    }

    /**
     * Reloads right away on success. The posted EVENT_UPDATE_ADDRESS is one of the types onEvent
     * also answers with refreshData.
     */
    private void handleSetDefaultResult(String response) {
        ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel parsed) {
                ToastUtils.showToast(getContext(), parsed.message);
                refreshData();
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_UPDATE_ADDRESS.getValue()));
            }
        }, true);
    }

    @Override
    public void onConfirmDialogConfirmed(int dialogType, int selectedIndex, int confirmTag) {
        // Only the delete confirmation is handled here, and it deletes the id that onClick stored
        // in pendingDeleteId.
        switch (ViewType.fromOrdinal(dialogType)) {
            case VIEW_TYPE_CLEAR_CONFIRM:
                deleteAddress(pendingDeleteId);
                break;
        }
    }

    @Override
    public void handleResponseSucceed(int requestType, String response) {
        // Only the two change requests are handled here. Any other code, including the list
        // request from refreshData, goes to the base class.
        switch (HttpRequestType.fromCode(requestType)) {
            case HTTP_SET_DEFAULT_ADDRESS:
                handleSetDefaultResult(response);
                break;
            case HTTP_DELETE:
                handleDeleteResult(response);
                break;
            default:
                super.handleResponseSucceed(requestType, response);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        AddressListAdapter addressListAdapter = new AddressListAdapter();
        // Row clicks from the adapter come back to this fragment's onClick.
        addressListAdapter.itemClickListener = this;
        return addressListAdapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.noAddress);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new AddressItemDecoration();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The view type tag is what routes taps on this button to the VIEW_TYPE_ADD case in
        // onClick.
        ViewUtils.setViewType(mAddButton, ViewType.VIEW_TYPE_ADD);
        mAddButton.setOnClickListener(this);
        mAddButton.setText(R.string.buttonAddAddress);
        // The button stays hidden until the first list load decides whether to show it.
        mAddButton.setVisibility(View.GONE);
        mAddButton.setBackground(drawableManager.createDisableButtonSelector());

        // The first load of the list starts as soon as the recycler view is set up.
        refreshData();
    }

    @Override
    public void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model parsed) {
                addressModel = parsed;
                AddressListAdapter listAdapter = (AddressListAdapter) adapter;
                // The mode is applied before setListData, so the new rows bind in the current
                // mode.
                listAdapter.editMode = (currentType == 2);
                setListData(addressModel.data.list);
                // Hide the add button once the list holds 20 addresses
                if (addressModel.data.list.size() == 20) {
                    mAddButton.setVisibility(View.GONE);
                } else {
                    mAddButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Switches the rows between edit and plain display by redrawing them, without reloading the
     * list.
     */
    public void setEditMode(int editMode) {
        currentType = editMode;
        AddressListAdapter listAdapter = (AddressListAdapter) adapter;
        listAdapter.editMode = (editMode == 2);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast after the previous one are dropped, which keeps double taps from
        // sending duplicate requests.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        // The row position is carried on the tapped view itself.
        int itemIndex = StringUtil.getPosition(v);
        switch (viewType) {
            case VIEW_TYPE_DELETE:
                // The dialog only opens here, so storing the id on the next line still comes
                // before the user can confirm.
                showConfirmDialog(R.string.areYouSureToDeleteTheAddress, ViewType.VIEW_TYPE_CLEAR_CONFIRM.ordinal());
                pendingDeleteId = getAddressId(itemIndex);
                break;
            case VIEW_TYPE_SET_DEFAULT:
                // An address that is already the default sends no request.
                if (getAddressItem(itemIndex).is_default == 1) {
                    return;
                }
                setDefaultAddress(getAddressId(itemIndex));
                break;
            case VIEW_TYPE_EDIT:
                AddressFragment.start(getContext(), getAddressId(itemIndex));
                break;
            case VIEW_TYPE_ADD:
                // A null id opens the address form for a new address instead of editing one.
                AddressFragment.start(getContext(), null);
                break;
            case VIEW_TYPE_SELECT:
                // Posts the row index as a string, then returns the address id to the caller as
                // the activity result and closes.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_SELECT_ADDRESS.getValue(), "" + itemIndex));
                finishWithAddressId(getAddressId(itemIndex));
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The modes are read before super.onCreate so they are set before the base class runs.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            availableType = intent.getIntExtra(RequestKey.KEY_ADDRESS_LIST_AVAILABLE_TYPE.getValue(), 1);
            // Without a current-type extra, the list opens in the available type; for example, 2
            // opens straight into edit mode.
            currentType = intent.getIntExtra(RequestKey.KEY_ADDRESS_LIST_CURRENT_TYPE.getValue(), availableType);
        } else {
            currentType = 1;
            availableType = 1;
        }

        getActivity().setTitle(R.string.activityAddressList);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_address_list, menu);
        // Assumes the edit toggle is the first item in the menu resource.
        editMenuItem = menu.getItem(0);
        // The edit toggle is shown only when both list modes are available
        if ((availableType & 2) > 0 && (availableType & 1) > 0) {
            editMenuItem.setVisible(true);
        } else {
            editMenuItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @Subscribe
    public void onEvent(EventMessage event) {
        // Any address add, delete or update event, from this screen or elsewhere, reloads the
        // list.
        switch (EventType.fromValue(event.getType())) {
            case EVENT_ADD_ADDRESS:
            case EVENT_DELETE_ADDRESS:
            case EVENT_UPDATE_ADDRESS:
                refreshData();
                break;
            default:
                super.onEvent(event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.activity_address_list_edit:
                // Flips between 1 and 2; any value other than 1 becomes 1.
                currentType = (currentType == 1) ? 2 : 1;
                if (currentType == 2) {
                    editMenuItem.setTitle(R.string.finish);
                } else {
                    editMenuItem.setTitle(R.string.menuEdit);
                }
                setEditMode(currentType);
                return true;
            case R.id.activity_address_list_moreMenu:
                showMoreMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_ADDRESS_LIST, getRefreshRequestCode());
        // The loading indicator is shown only on a load requested while needReload is set, and the
        // flag is cleared here, so later refreshes reload silently.
        if (needReload) {
            request.showLoading = true;
            needReload = false;
        } else {
            request.showLoading = false;
        }
        addRequest(request);
    }

    @Override
    protected boolean supportsPlaceholder() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_address_list;
    }

    /**
     * Draws nothing; it only leaves a 10dp gap below each address row.
     */
    private class AddressItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = 0;
            outRect.left = 0;
            outRect.bottom = StringUtil.dpToPx(getContext(), 10.0F);
            outRect.right = 0;
        }
    }
}
