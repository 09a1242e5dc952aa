/*
 * Lists coupons in one of two modes, chosen by whether the intent has a shop id: without one, the
 * signed-in user's coupons filtered by type and status, with use, QR-code, delete and
 * instruction-toggle actions; with one, a shop's coupons to receive. start builds the
 * ShellActivity intent and asks for sign-in only in user mode; onCreate reads mode, type and
 * status back and sets the title, and createAdapter picks the adapter for the mode. Pages go out
 * from refreshData and come back through onDataLoaded. Row buttons in onClick send receive, delete
 * and QR-code requests, and handleResponseSucceed turns their replies into a reload from page 1 or
 * a code dialog.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.BonusAdapter2;
import com.quatevex.yishopcustomer.Adapter.BonusAdapter3;
import com.quatevex.yishopcustomer.ResponseModel.Bonus.BonusItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Bonus.BonusQRCodeModel;
import com.quatevex.yishopcustomer.ResponseModel.Bonus.Model;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.BonusCodeDialog;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Coupons (红包). Without a shop id it lists the signed-in user's coupons of one type and status
 * (use, show the QR code, delete); with a shop id it lists that shop's coupons to receive.
 * Opened through ShellActivity by name.
 */
public class BonusFragment extends CommonSimpleListFragment {

    /**
     * Status extra key, kept here rather than in RequestKey; start writes it and onCreate reads
     * it.
     */
    private static final String KEY_BONUS_STATUS = "bonus_status";

    /**
     * Defaults used when the intent lacks type or status; both are sent to the server as strings.
     */
    private String type = "0";
    private String status = "0";
    private String shopId;
    private BonusAdapter3 bonusAdapter;
    private Model model;

    public static void start(Context context, int type, int status) {
        // A null shop id selects user mode, which asks for sign-in.
        start(context, type, status, null, null);
    }

    /**
     * With a shop id the shop's coupons are shown (the shop reply only tells that it has loaded).
     */
    public static void start(Context context, int type, int status, String shopId, ResponseShopModel shopResponse) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "BonusFragment");
        // The ints are written as strings because onCreate reads them with getStringExtra.
        intent.putExtra(RequestKey.KEY_BONUS_TYPE.getValue(), String.valueOf(type));
        intent.putExtra(KEY_BONUS_STATUS, String.valueOf(status));
        // Only user mode sets the sign-in extra; shop mode sends just shop_id.
        if (shopId == null) {
            intent.putExtra(RequestKey.KEY_REQUIRE_SIGNIN.getValue(), "true");
        } else {
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, int type, int status) {
        start(context, type, status);
    }

    public static void launchBonusPage(Context context, int type, int status) {
        start(context, type, status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        shopId = intent.getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        // A missing extra keeps the "0" default instead of overwriting it with null.
        if (intent.getStringExtra(RequestKey.KEY_BONUS_TYPE.getValue()) != null) {
            type = intent.getStringExtra(RequestKey.KEY_BONUS_TYPE.getValue());
        }
        if (intent.getStringExtra(KEY_BONUS_STATUS) != null) {
            status = intent.getStringExtra(KEY_BONUS_STATUS);
        }
        getActivity().setTitle(shopId == null ? R.string.activityBonus : R.string.shopBonus);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Both adapters are held in the BonusAdapter3 field, so codeFlag, itemClickListener and
        // getItem work the same way in either mode.
        bonusAdapter = shopId == null ? new BonusAdapter3() : new BonusAdapter2();
        bonusAdapter.itemClickListener = this;
        return bonusAdapter;
    }

    @Override
    protected void setDefaultEmptyModel() {
        super.setDefaultEmptyModel();
        emptyModel.emptyTitle = getString(R.string.emptyBonus);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // The first page is requested once the recycler view has been set up.
        refreshData();
    }

    @Override
    public void refreshData() {
        HttpRequest request;
        if (shopId == null) {
            // User mode filters by type and bonus_status; shop mode by shop_id alone.
            request = new HttpRequest(ApiUrls.API_USER_BONUS_LIST, getRefreshRequestCode());
            request.add("type", type);
            request.add("bonus_status", status);
        } else {
            request = new HttpRequest(ApiUrls.API_SHOP_BONUS_LIST, getRefreshRequestCode());
            request.add("shop_id", shopId);
        }
        request.add("page[cur_page]", pageIndex);
        // Fixed page size of 10 rows.
        request.add("page[page_size]", 10);
        // needReload is used once: the request it marks shows the loading indicator and the flag
        // is cleared, so later page loads run without it unless it is set again.
        request.showLoading = needReload;
        needReload = false;
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String response) {
        ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
            @Override
            public void onSuccess(Model responseModel) {
                model = responseModel;
                // The display flag from the reply is copied to the adapter before setListData, so
                // the rows get the current flag.
                bonusAdapter.codeFlag = model.data.bonus_revision_code_show;
                // A reply without page info leaves totalPages unchanged.
                if (model.data.page != null) {
                    totalPages = model.data.page.page_count;
                }
                setListData(model.data.list);
            }
        }, true);
    }

    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        HttpRequestType type = HttpRequestType.fromCode(requestCode);
        // Codes that match no HttpRequestType go to the base handler.
        if (type == null) {
            super.handleResponseSucceed(requestCode, response);
            return;
        }
        switch (type) {
            case HTTP_RECEIVE_BONUS:
            case HTTP_DELETE:
                // Receive and delete replies are only checked for success; their data is not read.
                ResponseParser.parse(response, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model responseModel) {
                        showToast(getString(type == HttpRequestType.HTTP_DELETE ? R.string.deleteSucceed : R.string.receiveBonusSucceed));
                        // Back to page 1 with the loading indicator on, so the list is reloaded
                        // from the top.
                        pageIndex = 1;
                        needReload = true;
                        refreshData();
                    }
                }, true);
                break;
            case HTTP_GET_BONUS:
                ResponseParser.parse(response, BonusQRCodeModel.class, new ResponseParser.ResponseCallback<BonusQRCodeModel>() {
                    @Override
                    public void onSuccess(BonusQRCodeModel responseModel) {
                        // The QR-code reply's data is shown in a BonusCodeDialog; the list is not
                        // reloaded.
                        new BonusCodeDialog(getActivity(), responseModel.data).show();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestCode, response);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        ViewType viewType = ViewUtils.getViewType(v);
        // Views without a view type are left to the base class.
        if (viewType == null) {
            super.onClick(v);
            return;
        }
        switch (viewType) {
            case VIEW_TYPE_QR_CODE: {
                HttpRequest request = new HttpRequest(ApiUrls.API_BONUS_QRCODE, HttpRequestType.HTTP_GET_BONUS.getCode());
                // The QR button carries the coupon id as extra info on the view itself, not
                // through a row position.
                request.add("bonus_id", ViewUtils.getExtraInfo(v, String.class));
                addRequest(request);
                break;
            }
            case VIEW_TYPE_SHOP_BONUS_RECIVE: {
                BonusItemModel item = bonusAdapter.getItem(StringUtil.getPosition(v));
                HttpRequest request = new HttpRequest(ApiUrls.API_RECEIVE_BONUS, HttpRequestType.HTTP_RECEIVE_BONUS.getCode(), RequestMethod.POST);
                request.add("bonus_id", item.bonus_id);
                addRequest(request);
                break;
            }
            case VIEW_TYPE_DELETE: {
                BonusItemModel item = bonusAdapter.getItem(StringUtil.getPosition(v));
                HttpRequest request = new HttpRequest(ApiUrls.API_BONUS_DELETE, HttpRequestType.HTTP_DELETE.getCode(), RequestMethod.POST);
                request.add("bonus_id", item.bonus_id);
                addRequest(request);
                break;
            }
            case VIEW_TYPE_SWITCH: {
                BonusItemModel item = bonusAdapter.getItem(StringUtil.getPosition(v));
                // Toggled locally with no request; only that row is redrawn.
                item.show_instructions = !item.show_instructions;
                bonusAdapter.notifyItemChanged(StringUtil.getPosition(v));
                break;
            }
            case VIEW_TYPE_BONUS: {
                // 立即使用：搜索可用此红包的商品
                BonusItemModel item = bonusAdapter.getItem(StringUtil.getPosition(v));
                // Opens the search page filtered by this coupon, e.g. bonus id 12 gives
                // "/search.html?bonus_id=12".
                ViewUtils.openLink(getContext(), "/search.html?bonus_id=" + item.bonus_id);
                break;
            }
            case VIEW_TYPE_SHOP: {
                // In user mode a shop tap does nothing; only shop mode has a shop id to open.
                if (shopId == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                startActivityWith(ShopActivity.class, bundle);
                break;
            }
            default:
                super.onClick(v);
                break;
        }
    }
}
