/*
 * Shows the user's collected goods or followed shops in a paged list, with an edit mode that
 * selects rows and deletes them in one request. The list type and an optional store URL come from
 * the intent; the store URL is passed to NavListUtils.replaceHost for both the list and the delete
 * address. Selection lives in the models' own selected flags, and selectedIds, updateSelection,
 * select-all and delete all read those flags from the adapter's data. After a confirmed delete
 * succeeds, a user-info refresh event is posted and the list reloads from page 1.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.CollectionAdapter;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.Collection.CollectionGoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Collection.CollectionShopModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Collected goods (type 0) or followed shops (type 1) of the user, with an edit mode that
 * selects rows and removes them in one request; the floating cart opens the cart.
 */
public class CollectionFragment extends CommonSimpleListFragment {
    @BindView(R.id.layout_float_cart)
    RelativeLayout mCartRelativeLayout;
    @BindView(R.id.cart_number_textView)
    TextView mCartMumberTextView;
    @BindView(R.id.fragment_collection_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.image_checkbox)
    ImageView mSelectAllButton;
    @BindView(R.id.fragment_collection_goods_number)
    TextView mSelectNumberTextView;
    @BindView(R.id.collection_delete_button)
    TextView mDeleteButton;
    @BindView(R.id.relativeLayout_content)
    RelativeLayout relativeLayout_content;

    /**
     * Intent extra key used only between start and onCreate of this fragment.
     */
    private static final String KEY_COLLECTION_TYPE = "collection_type";

    /**
     * 0 goods, 1 shops.
     */
    private int type;
    /**
     * Null when started through the two-argument start.
     */
    private String storeUrl;
    private CollectionAdapter mAdapter;
    private MenuItem mEditMenuItem;
    /**
     * Cached by updateSelection; select-all reads it to decide whether to select or clear every
     * row.
     */
    private boolean allSelected;

    public static void start(Context context, int type) {
        start(context, type, null);
    }

    public static void start(Context context, int type, String storeUrl) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "CollectionFragment");
        intent.putExtra(KEY_COLLECTION_TYPE, type);
        intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_collection;
        // Defaults to 0, the goods list, when the extra is missing.
        type = getActivity().getIntent().getIntExtra(KEY_COLLECTION_TYPE, 0);
        storeUrl = getActivity().getIntent().getStringExtra(RequestKey.KEY_STORE_URL.getValue());
        getActivity().setTitle(type == 0 ? "商品收藏" : "店铺关注");
        setHasOptionsMenu(true);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        mAdapter = new CollectionAdapter();
        mAdapter.onClickListener = this;
        return mAdapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ViewUtils.setViewType(mSelectAllButton, ViewType.VIEW_TYPE_SELECT_ALL);
        mSelectAllButton.setOnClickListener(this);
        mSelectAllButton.setImageDrawable(DrawableManager.getInstance().createCheckSelector());
        ViewUtils.setViewType(mDeleteButton, ViewType.VIEW_TYPE_DELETE);
        mDeleteButton.setOnClickListener(this);
        mDeleteButton.setBackgroundColor(AppState.getInstance().getPrimaryColor());
        mCartRelativeLayout.setOnClickListener(v -> ((YSCBaseActivity) getActivity()).openCartTab());
        // The floating cart is shown only on the goods list, not on followed shops.
        mCartRelativeLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // Hidden until edit mode is switched on from the menu.
        mBottomLayout.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    public void refreshData() {
        String url = type == 0 ? ApiUrls.API_COLLECT_GOODS : ApiUrls.API_COLLECT_SHOP;
        HttpRequest request = new HttpRequest(NavListUtils.replaceHost(url, storeUrl), getRefreshRequestCode());
        // pageIndex is kept by the base list class; the page count for paging is read back in
        // onDataLoaded.
        request.add("page[cur_page]", pageIndex);
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String responseData) {
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_DELETE:
                ResponseParser.parse(responseData, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        showToast(model.message);
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));
                        // Reset to the first page because deleted rows shift the rest of the list.
                        pageIndex = 1;
                        refreshData();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestCode, responseData);
                break;
        }
    }

    @Override
    protected void onDataLoaded(String data) {
        JSONObject reply = JSON.parseObject(data);
        // On a non-zero code the reply is handed to ResponseParser with an empty callback so its
        // error handling runs; the shown list is left as it was.
        if (reply.getIntValue("code") != 0) {
            ResponseParser.parse(data, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            }, true);
            return;
        }
        JSONObject body = reply.getJSONObject("data");
        // The same "list" array is read as goods or shop models depending on type, which is what
        // selectedIds and setSelected later tell apart.
        List<?> list = type == 0 ? JSON.parseArray(body.getString("list"), CollectionGoodsModel.class)
                : JSON.parseArray(body.getString("list"), CollectionShopModel.class);
        // Without a page object the previous totalPages is kept.
        if (body.getJSONObject("page") != null) {
            totalPages = body.getJSONObject("page").getIntValue("page_count");
        }
        setListData(list);
        mCartMumberTextView.setText(String.valueOf(AppState.getInstance().getCartCount()));
        // The menu may not be created yet when the first data arrives; once it is, the edit item
        // is hidden for an empty list.
        if (mEditMenuItem != null) {
            mEditMenuItem.setVisible(!list.isEmpty());
        }
        // Recomputes the count and the select-all state for the newly loaded rows.
        updateSelection();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_menu_recomm_stroe, menu);
        mEditMenuItem = menu.findItem(R.id.action_recomm);
        mEditMenuItem.setTitle(R.string.menuEdit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_recomm) {
            // Leaving edit mode does not clear the selected flags; they stay on the models until
            // the next load or a change.
            mAdapter.editMode = !mAdapter.editMode;
            mEditMenuItem.setTitle(mAdapter.editMode ? R.string.finish : R.string.menuEdit);
            mBottomLayout.setVisibility(mAdapter.editMode ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The ids (collect ids of goods, shop ids of shops) of the selected rows.
     */
    private List<String> selectedIds() {
        // Ids follow the adapter's data order; items of any other class are ignored.
        List<String> ids = new ArrayList<>();
        for (Object item : mAdapter.getData()) {
            if (item instanceof CollectionGoodsModel && ((CollectionGoodsModel) item).selected) {
                ids.add(((CollectionGoodsModel) item).collect_id);
            } else if (item instanceof CollectionShopModel && ((CollectionShopModel) item).selected) {
                ids.add(((CollectionShopModel) item).shop_id);
            }
        }
        return ids;
    }

    private void setSelected(Object item, boolean selected) {
        if (item instanceof CollectionGoodsModel) {
            ((CollectionGoodsModel) item).selected = selected;
        } else if (item instanceof CollectionShopModel) {
            ((CollectionShopModel) item).selected = selected;
        }
    }

    private void updateSelection() {
        int count = selectedIds().size();
        // An empty list is never all selected; with 3 rows, 3 selected gives true and 2 selected
        // gives false.
        allSelected = count > 0 && count == mAdapter.getData().size();
        mSelectAllButton.setSelected(allSelected);
        mSelectNumberTextView.setText(getString(R.string.selectedCollectionGoodsFormat, String.valueOf(count)));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Views without a view type, such as those set up by the base class, are handled there.
        ViewType viewType = ViewUtils.getViewType(view);
        if (viewType == null) {
            super.onClick(view);
            return;
        }
        int position = StringUtil.getPosition(view);
        switch (viewType) {
            case VIEW_TYPE_GOODS:
                Intent goods = new Intent(getActivity(), GoodsActivity.class);
                goods.putExtra(RequestKey.KEY_SKU_ID.getValue(), String.valueOf(StringUtil.getExtraInfo(view)));
                startActivity(goods);
                break;
            case VIEW_TYPE_SHOP:
                Intent shop = new Intent(getActivity(), ShopActivity.class);
                shop.putExtra(RequestKey.KEY_SHOP_ID.getValue(), String.valueOf(StringUtil.getExtraInfo(view)));
                startActivity(shop);
                break;
            case VIEW_TYPE_SELECT_GOODS:
            case VIEW_TYPE_SELECT_SHOP:
                Object item = mAdapter.getItem(position);
                // Toggles one row and refreshes the counter and the select-all button.
                setSelected(item, !isSelected(item));
                updateSelection();
                break;
            case VIEW_TYPE_SELECT_ALL:
                // When every row is selected the tap clears them all; otherwise it selects all,
                // including when some are already selected.
                boolean select = !allSelected;
                for (Object each : mAdapter.getData()) {
                    setSelected(each, select);
                }
                updateSelection();
                break;
            case VIEW_TYPE_DELETE:
                // With nothing selected a toast is shown instead of the confirm dialog.
                if (selectedIds().isEmpty()) {
                    showToast("请先选择要删除的收藏");
                } else {
                    // The ordinal of VIEW_TYPE_CONFIRM is the dialog's request code, which
                    // onConfirmDialogConfirmed matches.
                    showConfirmDialog(R.string.areYouSureToDelete, ViewType.VIEW_TYPE_CONFIRM.ordinal());
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Anything that is neither model counts as not selected.
     */
    private static boolean isSelected(Object item) {
        return item instanceof CollectionGoodsModel ? ((CollectionGoodsModel) item).selected
                : item instanceof CollectionShopModel && ((CollectionShopModel) item).selected;
    }

    @Override
    public void onConfirmDialogConfirmed(int requestCode, int arg1, int arg2) {
        if (requestCode == ViewType.VIEW_TYPE_CONFIRM.ordinal()) {
            HttpRequest request = new HttpRequest(NavListUtils.replaceHost(ApiUrls.API_COLLECT_DELETE, storeUrl), HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
            request.add("type", type == 0 ? "goods" : "shop");
            // The selection is read when the dialog is confirmed; for example, selected ids 12 and
            // 34 are sent as "12,34".
            request.add("ids", StringUtil.join(selectedIds(), ","));
            addRequest(request);
        } else {
            super.onConfirmDialogConfirmed(requestCode, arg1, arg2);
        }
    }
}
