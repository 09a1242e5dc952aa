/*
 * Shows the user's goods browsing history as a list loaded from the history API, with an edit
 * mode, switched from an options-menu item, in which goods can be selected one by one or all at
 * once and then deleted after a confirm dialog. A selection is held in two places: each list
 * item's selected flag and the selectedIds set of goods ids. updateSelection keeps the select-all
 * button, allSelected and the count text in step with them. Clicks on rows and on the bottom
 * buttons all arrive in onClick, which dispatches on the view type tagged onto each view. A delete
 * request carries the HTTP_DELETE code, so handleResponseSucceed sends its response to
 * handleDeleteResult, which clears the selection, posts a user-info refresh event and reloads the
 * list.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.UserHistoryAdapter;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.UserHistoryModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.HashSet;

public class UserHistoryFragment extends CommonSimpleListFragment {

    /**
     * These view fields are filled by UserHistoryFragment_ViewBinding; the bottom layout is shown
     * only in edit mode and is hidden whenever the loaded list is empty.
     */
    @BindView(R.id.fragment_user_history_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.image_checkbox)
    ImageView mSelectAllButton;
    @BindView(R.id.fragment_user_history_goods_number)
    TextView mSelectNumberTextView;
    @BindView(R.id.user_history_delete_button)
    TextView mDeleteButton;
    @BindView(R.id.relativeLayout_content)
    RelativeLayout relativeLayout_content;

    /**
     * Last parsed history response; onDataLoaded replaces it on every successful load.
     */
    private UserHistoryModel mHistoryModel;
    /**
     * Created in createAdapter; each item's selected flag must match selectedIds for the count and
     * the select-all state to be right.
     */
    private UserHistoryAdapter mAdapter;

    /**
     * Goods ids of the selected items; a plain refresh keeps it, onDataLoaded drops ids no longer
     * listed, and a successful delete empties it.
     */
    public HashSet<String> selectedIds = new HashSet<>();
    /**
     * True when the selection size equals the list size, for example 4 ids selected out of 4
     * items; set by updateSelection.
     */
    public boolean allSelected = false;

    // 1 = browsing, 2 = editing
    private int mMode = 1;

    /**
     * Assigned in onCreateOptionsMenu, so onDataLoaded and toggleEditMode rely on the options menu
     * having been created first.
     */
    private MenuItem mEditMenuItem;

    /**
     * Built up by buildSelectedGoodsIds and cleared when it starts and when a delete response arrives.
     */
    private String mGoodsIds = "";

    /**
     * Opens this screen inside ShellActivity, which is given this fragment's name through the
     * KEY_FRAGMENT_NAME extra.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "UserHistoryFragment");
        context.startActivity(intent);
    }

    /**
     * Resets the list state and shows the loading view; it sends no request itself.
     */
    @Override
    protected void reloadData() {
        resetData();
        showLoading();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Registering this fragment as the adapter's click listener is what routes row clicks into
        // onClick.
        mAdapter = new UserHistoryAdapter();
        mAdapter.itemClickListener = this;
        return mAdapter;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_USER_HISTORY, getRefreshRequestCode());
        // The loading indicator appears only when needReload was set, and the flag is then cleared
        // so later refreshes run silently.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    public void handleResponseSucceed(int requestType, String responseString) {
        switch (HttpRequestType.fromCode(requestType)) {
            case HTTP_DELETE:
                handleDeleteResult(responseString);
                break;
            default:
                super.handleResponseSucceed(requestType, responseString);
                break;
        }
    }

    private void handleDeleteResult(String responseString) {
        // Cleared before parsing, so it is emptied whether the delete succeeded or not.
        mGoodsIds = "";
        ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel commonModel) {
                showToast(commonModel.message);
                // The selection is emptied before refreshData, so the reloaded list comes back
                // with nothing selected.
                selectedIds.clear();
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));
                refreshData();
            }
        }, true);
    }

    /**
     * The id argument is the comma-joined string from buildSelectedGoodsIds, for example "12,56,",
     * sent as the "id" field.
     */
    private void requestDelete(String id) {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_USER_HISTORY_DELETE, HttpRequestType.HTTP_DELETE.getCode());
        httpRequest.setAjax(true);
        httpRequest.add("id", id);
        httpRequest.add("ids", "undefined");
        addRequest(httpRequest);
    }

    // Appends the goods ids of all selected items, each followed by a comma
    private String buildSelectedGoodsIds() {
        // Example: items with goods_id 12 and 56 selected and 34 not give "12,56,".
        mGoodsIds = "";
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            UserHistoryModel.DataBean.ListBean item = mAdapter.getItem(i);
            if (item.selected) {
                mGoodsIds += item.goods_id + ",";
            }
        }
        return mGoodsIds;
    }

    @Override
    public void onConfirmDialogConfirmed(int value, int which, int position) {
        switch (ViewType.fromOrdinal(value)) {
            case VIEW_TYPE_CONFIRM:
                // The ids are read from the items' selected flags rather than from selectedIds.
                requestDelete(buildSelectedGoodsIds());
                break;
        }
    }

    @Override
    public void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, UserHistoryModel.class, new ResponseParser.ResponseCallback<UserHistoryModel>() {
            @Override
            public void onSuccess(UserHistoryModel commonModel) {
                mHistoryModel = commonModel;
                setListData(mHistoryModel.data.list);
                // A null or empty list hides both the bottom bar and the edit menu item.
                if (mHistoryModel.data.list == null || mHistoryModel.data.list.size() == 0) {
                    mBottomLayout.setVisibility(View.GONE);
                    mEditMenuItem.setVisible(false);
                } else {
                    // selectedIds survives a plain refresh, so the item flags are restored from it,
                    // ids no longer in the list are dropped, and the count and select-all state are
                    // recomputed against the new list.
                    HashSet<String> keptIds = new HashSet<>();
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        UserHistoryModel.DataBean.ListBean bean = mAdapter.getItem(i);
                        bean.selected = selectedIds.contains(bean.goods_id);
                        if (bean.selected) {
                            keptIds.add(bean.goods_id);
                        }
                    }
                    selectedIds.clear();
                    selectedIds.addAll(keptIds);
                    updateSelectedCount(R.string.selectedCollectionGoodsFormat);
                    updateSelection();
                    mEditMenuItem.setVisible(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The view type, row position and goods id are all read from tags stored on the clicked
        // view; the goods id is used only for opening a product.
        ViewType viewType = ViewUtils.getViewType(view);
        int position = StringUtil.getPosition(view);
        int goodsId = StringUtil.getExtraInfo(view);
        UserHistoryModel.DataBean.ListBean item;
        switch (viewType) {
            case VIEW_TYPE_GOODS:
                openGoodsDetail(goodsId + "");
                break;
            case VIEW_TYPE_SELECT_ALL:
                // Select-all flips the flag, then rebuilds selectedIds from scratch so it holds
                // every goods id or none.
                allSelected = !allSelected;
                selectedIds.clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    item = mAdapter.getItem(i);
                    item.selected = allSelected;
                    if (item.selected) {
                        selectedIds.add(item.goods_id);
                    }
                }
                updateSelection();
                break;

            case VIEW_TYPE_SELECT_GOODS:
                // The row position doubles as the adapter index of the item to toggle.
                item = mAdapter.getItem(position);
                item.selected = !item.selected;
                if (item.selected) {
                    selectedIds.add(item.goods_id);
                } else {
                    selectedIds.remove(item.goods_id);
                }

                updateSelection();
                break;

            case VIEW_TYPE_DELETE:
                // With nothing selected only a toast is shown; otherwise the dialog is tagged with
                // VIEW_TYPE_CONFIRM so onConfirmDialogConfirmed can recognise it.
                if (selectedIds.size() == 0) {
                    showToast("亲，请先选择要删除的记录");
                } else {
                    showConfirmDialog(R.string.areYouSureToDelete, ViewType.VIEW_TYPE_CONFIRM.ordinal());
                }
                break;
        }
    }

    private void openGoodsDetail(String mSkuId) {
        Intent intent = new Intent(getActivity(), GoodsActivity.class);
        // The id is passed to GoodsActivity as the SKU id extra.
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), mSkuId);
        startActivity(intent);
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyAbsolutely);
        emptyModel.emptySubTitle = getString(R.string.noGoodsHistory);
        emptyModel.emptyButton = getString(R.string.doSomeShopping);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Tagging the buttons with view types lets onClick tell them apart; the first list load is
        // started at the end of this method.
        ViewUtils.setViewType(mSelectAllButton, ViewType.VIEW_TYPE_SELECT_ALL);
        mSelectAllButton.setOnClickListener(this);

        ViewUtils.setViewType(mDeleteButton, ViewType.VIEW_TYPE_DELETE);
        mDeleteButton.setOnClickListener(this);
        mDeleteButton.setBackgroundColor(AppState.getInstance().getPrimaryColor());

        mSelectAllButton.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picks this screen's layout; setHasOptionsMenu is needed for onCreateOptionsMenu to run
        // and create the edit item.
        layoutResId = R.layout.fragment_user_history;
        getActivity().setTitle(R.string.userHistory);
        setHasOptionsMenu(true);
    }

    public void toggleEditMode() {
        // Flips between 1 and 2, for example 1 becomes 2 with the title showing finish, then hands
        // the new mode to setMode.
        mMode = mMode == 1 ? 2 : 1;
        if (mMode == 2) {
            mEditMenuItem.setTitle(R.string.finish);
        } else {
            mEditMenuItem.setTitle(R.string.menuEdit);
        }
        setMode(mMode);
    }

    /**
     * Pushes the mode into the adapter and shows or hides the bottom bar; every row is redrawn so
     * it picks up the new edit flag.
     */
    public void setMode(int mode) {
        mMode = mode;
        if (mMode == 1) {
            mAdapter.isEditMode = false;
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mAdapter.isEditMode = true;
            mBottomLayout.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    void updateSelectedCount(int formatId) {
        // The count is wrapped in a font tag in the secondary colour, substituted into the format
        // resource and rendered through Html.fromHtml; with 3 selected the inserted text is " 3 ".
        mSelectNumberTextView.setText(Html.fromHtml(String.format(getResources().getString(formatId), "<font color='" + AppState.getInstance().getSecondaryColorHex() + "'> " + selectedIds.size() + " </font>")));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_menu_recomm_stroe, menu);
        // The action_recomm item from this menu serves as the edit toggle, and its title is set to
        // the plain edit label.
        mEditMenuItem = menu.findItem(R.id.action_recomm);
        mEditMenuItem.setTitle("编辑");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_recomm:
                toggleEditMode();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void updateSelection() {
        // Compares sizes only, for example 2 selected of 5 items leaves the button unchecked; all
        // rows are redrawn afterwards.
        if (selectedIds.size() == mAdapter.getData().size()) {
            allSelected = true;
            mSelectAllButton.setSelected(true);
        } else {
            allSelected = false;
            mSelectAllButton.setSelected(false);
        }
        updateSelectedCount(R.string.selectedCollectionGoodsFormat);
        mAdapter.notifyDataSetChanged();
    }
}
