/*
 * Lists the user's internal messages for one push type, lets a tap open the target each message
 * points to, and supports deleting or marking messages read, one at a time or in batches. Requests
 * go out through addRequest with a HttpRequestType code, and handleResponseSucceed routes each
 * reply by that code to the matching handler. Per-row actions record clickedPosition in onClick,
 * and their handlers later use it to update that row. Batch actions share the HTTP_LIST code, so
 * their reply resets edit mode and reloads page one. An options-menu item toggles edit mode, which
 * shows the control bar and the adapter's checkboxes.
 */
package com.quatevex.yishopcustomer.Fragment.Message;

import android.content.Context;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.message.MessageAdapter;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.Fragment.GoodsListFragment;
import com.quatevex.yishopcustomer.Fragment.GroupBuyListFragment;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.Message.ListModel;
import com.quatevex.yishopcustomer.ResponseModel.Message.Model;
import com.quatevex.yishopcustomer.ResponseModel.UnreadMessage.ResponseUnreadMessageModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.MessageDetailDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends CommonSimpleListFragment {

    @BindView(R.id.button)
    Button loginButton;
    @BindView(R.id.controlLayout)
    View controlLayout;
    @BindView(R.id.fragment_message_iv_selectAll)
    ImageView controlSelectIv;
    @BindView(R.id.fragment_message_control_tv_checkAll)
    TextView controlCheckAllTv;
    @BindView(R.id.fragment_message_control_tv_read)
    TextView controlReadTv;
    @BindView(R.id.fragment_message_control_tv_delete)
    TextView controlDeleteTv;
    /**
     * True while the control bar and row checkboxes are shown; copied into the adapter's editMode
     * and reset to false after any batch action succeeds.
     */
    private boolean isEditMode = false;
    /**
     * Read from the hosting activity's intent in onCreate (0 when absent) and sent as push_type
     * with every list request, so it filters which messages load.
     */
    private int pushType;
    private MessageAdapter messageAdapter;
    MenuItem manageMenuItem;
    /**
     * Besides checking all rows loaded now, it makes onDataLoaded check each newly loaded page
     * while edit mode is on.
     */
    private boolean isAllChecked = false;
    /**
     * Set at the top of onClick before any per-row request goes out; the mark, detail and delete
     * handlers use it to find the row to update, so it must still name that row when the response
     * arrives.
     */
    private int clickedPosition;

    /**
     * 标记已读
     */
    private void markAsRead(String recId) {
        // The HTTP_MARK code sends the reply to handleMarkResponse, which updates only the row at
        // clickedPosition.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_MESSAGE_READ, HttpRequestType.HTTP_MARK.getCode(), RequestMethod.POST);
        httpRequest.add("id", recId);
        addRequest(httpRequest);
    }

    /**
     * 批量标记已读
     */
    private void markSelectedAsRead(List<String> ids) {
        // An empty list means nothing was checked; getCheckedIds has already shown a toast, so no
        // request is sent.
        if (StringUtil.isEmpty(ids)) {
            return;
        }
        // Uses the HTTP_LIST code rather than HTTP_MARK, so the reply goes to handleListResponse,
        // which reloads the list instead of changing a single row.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_MESSAGE_READ, HttpRequestType.HTTP_LIST.getCode(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        // All ids go in one request under the "id[]" key as a list.
        params.put("id[]", ids);
        httpRequest.add(params);
        addRequest(httpRequest);
    }

    private void handleMarkResponse(String responseString) {
        ResponseParser.parse(responseString, ResponseUnreadMessageModel.class, new ResponseParser.ResponseCallback<ResponseUnreadMessageModel>() {
            @Override
            public void onSuccess(ResponseUnreadMessageModel model) {
                // Any non-empty read_time counts as read elsewhere in this class, so "1" is enough
                // to change the row's state.
                messageAdapter.getItem(clickedPosition).read_time = "1";
                messageAdapter.notifyDataSetChanged();
                // The count comes from the server, so the local count is replaced rather than
                // decremented.
                AppState.getInstance().updateUnreadMessageCount(model.unread_count, getClass().getSimpleName());
            }
        }, true);
    }

    /**
     * Starts ShellActivity hosting this fragment; the type travels as an int extra that onCreate
     * reads back into pushType.
     */
    public static void launchWithPushType(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "Message.MessageFragment");
        intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        intent.putExtra(RequestKey.KEY_TYPE_PUSH.getValue(), type);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    private void openGoods(String skuId) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), skuId);
        startActivity(intent);
    }

    private void showMessageDetail(String title, String content, String pushType) {
        MessageDetailDialog dialog = new MessageDetailDialog(getContext(), title, content, pushType);
        dialog.show();
    }

    private void openShop(String shopId) {
        Intent intent = new Intent(getContext(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    private void handleDetailResponse(String responseString) {
        ResponseParser.parse(responseString, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                // Decrements only when the row was still unread, then marks it read. With an
                // unread count of 3, opening an unread message leaves 2; opening it again leaves
                // 2, because read_time is now set.
                ListModel item = messageAdapter.getItem(clickedPosition);
                if (StringUtil.isEmpty(item.read_time)) {
                    AppState.getInstance().updateUnreadMessageCount(AppState.getInstance().getUnreadMessageCount() - 1, getClass().getSimpleName());
                    item.read_time = "1";
                }
                messageAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    private void requestDetail(String id) {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_MESSAGE_DETAIL, HttpRequestType.HTTP_DETAIL.getCode());
        httpRequest.add("id", id);
        // Runs in the background with no loading indicator after the user has already been sent to
        // the message's target; the request may be answered from cache.
        httpRequest.showLoading = false;
        httpRequest.useCache = true;
        addRequest(httpRequest);
    }

    private void toggleChecked(int position) {
        ListModel item = messageAdapter.getItem(position);
        // Flips only this row's flag and redraws just that row; isAllChecked is left unchanged.
        item.isChecked = !item.isChecked;
        messageAdapter.notifyItemChanged(position);
    }

    private void handleListResponse(String responseString) {
        ResponseParser.parse(responseString, ResponseUnreadMessageModel.class, new ResponseParser.ResponseCallback<ResponseUnreadMessageModel>() {
            @Override
            public void onSuccess(ResponseUnreadMessageModel model) {
                showToast(model.message);
                //更新未读消息数
                AppState.getInstance().updateUnreadMessageCount(model.unread_count, getClass().getSimpleName());
                // Back to page one with needReload set, so the refreshData call at the end shows
                // the loading indicator and fetches the changed list.
                pageIndex = 1;
                needReload = true;

                // Leaves edit mode directly instead of calling toggleEditMode, so the result is
                // the same whatever mode was active.
                isEditMode = false;
                manageMenuItem.setTitle("管理");
                messageAdapter.editMode = false;

                isAllChecked = false;
                // Clearing the select-all state stops the next onDataLoaded from checking every
                // row of the reloaded page.
                controlSelectIv.setSelected(isAllChecked);

                controlLayout.setVisibility(View.GONE);
                refreshData();
            }
        }, true);
    }

    /**
     * Menu title, control bar and adapter follow isEditMode; the full notifyDataSetChanged rebinds
     * every row so all checkboxes appear or hide together.
     */
    private void toggleEditMode() {
        if (isEditMode) {
            isEditMode = false;
            manageMenuItem.setTitle("管理");
            controlLayout.setVisibility(View.GONE);
        } else {
            isEditMode = true;
            manageMenuItem.setTitle("完成");
            controlLayout.setVisibility(View.VISIBLE);
        }
        messageAdapter.editMode = isEditMode;
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    private void requestDelete(String recId) {
        // The HTTP_DELETE code sends the reply to handleDeleteResponse, which removes the row at
        // clickedPosition.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_MESSAGE_DELETE, HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
        httpRequest.add("id", recId);
        addRequest(httpRequest);
    }

    /**
     * 批量删除
     */
    private void requestDeleteSelected(List<String> ids) {
        if (StringUtil.isEmpty(ids)) {
            return;
        }
        // Batch delete shares HTTP_LIST with batch mark-as-read, so both replies take the same
        // reload path instead of removing rows one by one.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_MESSAGE_DELETE, HttpRequestType.HTTP_LIST.getCode(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<>();
        params.put("id[]", ids);
        httpRequest.add(params);
        addRequest(httpRequest);
    }

    private void handleDeleteResponse(String responseString) {
        ResponseParser.parse(responseString, ResponseUnreadMessageModel.class, new ResponseParser.ResponseCallback<ResponseUnreadMessageModel>() {
            @Override
            public void onSuccess(ResponseUnreadMessageModel model) {
                showToast(model.message);
                // Only single deletes reach here, so clickedPosition is the row whose delete icon
                // was tapped.
                messageAdapter.removeAt(clickedPosition);
                // When the last row is removed, the empty state is shown instead of a blank list.
                if(messageAdapter.getData().size()==0){
                    showEmptyState();
                }
                AppState.getInstance().updateUnreadMessageCount(model.unread_count, getClass().getSimpleName());
            }
        }, true);
    }

    /**
     * Collects rec_id of checked rows in adapter order, considering only the rows loaded now; when
     * none are checked it shows a toast and returns the empty list, which both batch actions treat
     * as "do nothing".
     */
    private List<String> getCheckedIds() {
        List<String> recIds = new ArrayList<>();
        for (ListModel model : messageAdapter.getData()) {
            if (model.isChecked) {
                recIds.add(model.rec_id);
            }
        }
        if (StringUtil.isEmpty(recIds)) {
            showToast("您没有选择任何待处理的数据！");
        }
        return recIds;
    }

    private void initControls() {
        controlSelectIv.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        /**
         * 全选
         */
        controlCheckAllTv.setOnClickListener(v -> {
            // Each tap flips the select-all state and writes it to every loaded row, so a second
            // tap unchecks all rows, including ones checked one at a time.
            isAllChecked = !isAllChecked;
            controlSelectIv.setSelected(isAllChecked);
            for (ListModel model : messageAdapter.getData()) {
                model.isChecked = isAllChecked;
            }
            messageAdapter.notifyDataSetChanged();
        });
        /**
         * 标记已读
         */
        controlReadTv.setTextColor(Color.parseColor("#ffb254"));
        // Text color and rounded stroke use the same color so the button reads as one outlined
        // control; delete below follows the same pattern.
        controlReadTv.setBackground(DrawableManager.getInstance().createStrokedRoundDrawableBase(0.6f, Color.parseColor("#ffb254"), 30));
        controlReadTv.setOnClickListener(v -> {
            markSelectedAsRead(getCheckedIds());
        });
        /**
         * 删除
         */
        controlDeleteTv.setTextColor(Color.parseColor("#f56456"));
        controlDeleteTv.setBackground(DrawableManager.getInstance().createStrokedRoundDrawableBase(0.6f, Color.parseColor("#f56456"), 30));
        controlDeleteTv.setOnClickListener(v -> {
            requestDeleteSelected(getCheckedIds());
        });
    }

    public void openHybridUrl(String url) {
        Intent intent = new Intent(getContext(), HybridWebViewActivity.class);
        // push_value holds a path that is joined to WEB_URL_PREFIX, not a full URL.
        intent.putExtra(RequestKey.KEY_URL.getValue(), ApiUrls.WEB_URL_PREFIX + url);
        startActivity(intent);
    }

    public void openBrandGoods(String brandId) {
        Intent intent = GoodsListFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_GOODS_BRAND_ID.getValue(), brandId);
        startActivity(intent);
    }

    @Override
    public void onShareMenuClick() {
        // Only defers to the superclass; no share behavior is added here.
        super.onShareMenuClick();
    }

    public void openCategoryGoods(String categoryId) {
        Intent intent = GoodsListFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_CATEGORY.getValue(), categoryId);
        startActivity(intent);
    }

    public void openGroupBuy(String actId) {
        Intent intent = GroupBuyListFragment.newIntent(getContext());
        intent.putExtra(RequestKey.KEY_GROUP_BUY_ACT_ID.getValue(), actId);
        startActivity(intent);
    }

    @Override
    public void handleResponseSucceed(int requestCode, String responseString) {
        // Each request code maps to the handler for its action; any other code is left to the
        // superclass.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_DETAIL:
                handleDetailResponse(responseString);
                break;
            case HTTP_DELETE:
                handleDeleteResponse(responseString);
                break;
            case HTTP_MARK:
                handleMarkResponse(responseString);
                break;
            case HTTP_LIST:
                handleListResponse(responseString);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseString);
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        messageAdapter = new MessageAdapter();
        // Row taps, including the delete, mark and select icons, come back to this fragment's
        // onClick.
        messageAdapter.clickListener = this;
        return messageAdapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyMessage);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Tagging the button with a view type is what lets onClick recognise it and open the login
        // screen.
        ViewUtils.setViewType(loginButton, ViewType.VIEW_TYPE_MESSAGE_LOGIN_BUTTON);
        loginButton.setTextColor(Color.BLACK);
        loginButton.setBackgroundColor(Color.WHITE);
        loginButton.setOnClickListener(this);
        initControls();
    }

    @Override
    public void onDataLoaded(String responseString) {
        ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                // totalPages comes from the server's page_count for use in paging.
                totalPages = model.data.page.page_count;
                List<ListModel> datas = new ArrayList<>();
                //全选未处理的数据
                if (isEditMode && isAllChecked) {
                    for (int i = 0; i < model.data.list.size(); i++) {
                        model.data.list.get(i).isChecked = true;
                    }
                }
                datas.addAll(model.data.list);
                // setListData receives this page's rows.
                setListData(datas);
            }
        }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (RequestCode.fromValue(requestCode)) {
            case REQUEST_CODE_MESSAGE:
                // A successful return reloads the list; any other result closes the hosting
                // activity.
                if (getActivity().RESULT_OK == resultCode) {
                    refreshData();
                } else {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        ViewType viewType = ViewUtils.getViewType(view);
        // Position is read from the tapped view before the switch, so every case, including the
        // login button, overwrites clickedPosition.
        clickedPosition = StringUtil.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_MESSAGE:
                ListModel model = messageAdapter.getItem(clickedPosition);
                String pushType = model.push_type;
                String pushValue = model.push_value;
                // A null push_type or a value outside "0" to "6" falls back to the detail dialog.
                if (pushType != null) {
                    if (pushType.equals("0")) {
                        //商品详情
                        openGoods(pushValue);
                    } else if (pushType.equals("1")) {
                        //店铺详情
                        openShop(pushValue);
                    } else if (pushType.equals("2")) {
                        //H5页面
                        openHybridUrl(pushValue);
                    } else if (pushType.equals("3")) {
                        //商品分类
                        openCategoryGoods(pushValue);
                    } else if (pushType.equals("4")) {
                        //团购
                        openGroupBuy(pushValue);
                    } else if (pushType.equals("5")) {
                        //品牌
                        openBrandGoods(pushValue);
                    } else if (pushType.equals("6")) {
                        // Type "6" passes its value to ViewUtils.openLink with the activity.
                        ViewUtils.openLink(getActivity(), pushValue);
                    } else {
                        showMessageDetail(model.title, model.content, model.push_type);
                    }
                } else {
                    showMessageDetail(model.title, model.content, pushType);
                }
                // In every branch the detail request follows; its reply marks the row read and
                // lowers the unread count once.
                requestDetail(model.rec_id);
                break;
            case VIEW_TYPE_MESSAGE_LOGIN_BUTTON:
                startActivityWith(LoginActivity.class, null);
                break;
            case VIEW_TYPE_DELETE:
                // Single-row actions use the row's rec_id; the reply is matched back through
                // clickedPosition.
                requestDelete(messageAdapter.getItem(clickedPosition).rec_id);
                break;
            case VIEW_TYPE_MARK:
                markAsRead(messageAdapter.getItem(clickedPosition).rec_id);
                break;
            case VIEW_TYPE_SELECT:
                toggleChecked(clickedPosition);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, which runs before onCreateView, so the layout holding the control
        // bar is known when the view is created.
        this.layoutResId = R.layout.fragment_message;
        getActivity().setTitle(R.string.messageActivityLabel);
        // Defaults to 0 when the intent has no push type, such as when started without
        // launchWithPushType.
        pushType = getActivity().getIntent().getIntExtra(RequestKey.KEY_TYPE_PUSH.getValue(), 0);
        // Without this, onCreateOptionsMenu is never called and manageMenuItem stays null.
        setHasOptionsMenu(true);
        setMenuVisibility(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_menu_recomm_stroe, menu);
        // Kept so toggleEditMode and handleListResponse can switch its title between "管理" and
        // "完成".
        manageMenuItem = menu.findItem(R.id.action_recomm);
        manageMenuItem.setTitle("管理");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RootTabManager.create(getActivity(), view);
        return view;
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            // Reloads after sign-in so the list belongs to the newly signed-in user.
            case EVENT_LOGIN:
                refreshData();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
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

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment becomes visible it starts over from page one.
        pageIndex = 1;
        refreshData();
    }

    @Override
    public void refreshData() {
        // Asks for page pageIndex of 20 messages filtered by pushType; the loading indicator
        // follows needReload, which is then cleared, so after a batch action only the reload it
        // triggers shows the indicator.
        HttpRequest httpRequest = new HttpRequest(ViewUtils.getBaseUrl() + "/user/message/internal.html", getRefreshRequestCode());
        httpRequest.add("page[cur_page]", pageIndex);
        httpRequest.add("page[page_size]", 20);
        httpRequest.add("push_type", pushType);
        httpRequest.showLoading = needReload;
        needReload = false;
        addRequest(httpRequest);
    }
}
