/*
 * Shows a shop's claimable bonuses as a bottom-dialog list and lets the user claim one. start
 * opens ShellActivity with string extras. initRecyclerView reads the shop id back from that
 * intent, wires both close controls and loads the list once. onDataLoaded turns data.list into
 * BonusModel rows as a single page. A tap on a bonus-type view posts a claim. A successful claim
 * shows the server message and reloads the list, and an unauthorized reply opens login instead.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.BonusAdapter;
import com.quatevex.yishopcustomer.ResponseModel.Goods.BonusModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestCode;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;

/**
 * 商品页的领券弹窗：本店和全场可领的红包（GOODS_BONUS_LIST），点“立即领取”领取（API_RECEIVE_BONUS，需登录）。
 */
public class GoodsBonusFragment extends CommonSimpleListFragment {
    @BindView(R.id.fragment_popup_list_cancel_button)
    Button mCloseButton;
    @BindView(R.id.relativeLayout_root)
    View relativeLayout_root;
    @BindView(R.id.fragment_popup_list_title)
    TextView fragment_goods_bonus_title;
    @BindView(R.id.btn_close)
    View cloaseImage;

    private BonusAdapter bonusAdapter;
    private String shopId;

    /**
     * Every extra is passed as a string, the dialog, theme and layout flags included. The shop id
     * put here is read back from the hosting activity's intent in initRecyclerView.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "GoodsBonusFragment");
        intent.putExtra(RequestKey.KEY_IS_BOTTOM_DIALOG.getValue(), "true");
        intent.putExtra(RequestKey.KEY_THEME.getValue(), "3");
        intent.putExtra(RequestKey.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_goods_bonus;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter keeps this fragment as its take-click listener, so taps on a row's claim
        // control arrive in onClick below.
        bonusAdapter = new BonusAdapter();
        bonusAdapter.takeClickListener = this;
        return bonusAdapter;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // shopId must be read before refreshData, which sends it as shop_id. If the intent has no
        // such extra, shopId stays null.
        shopId = getActivity().getIntent().getStringExtra(RequestKey.KEY_SHOP_ID.getValue());
        fragment_goods_bonus_title.setText("领取优惠券");
        // Both the cancel button and the close image finish the hosting activity, which dismisses
        // the whole dialog rather than just this list.
        mCloseButton.setOnClickListener(v -> getActivity().finish());
        cloaseImage.setOnClickListener(v -> getActivity().finish());
        refreshData();
    }

    @Override
    public void refreshData() {
        // Paging and pull-to-refresh are both off, so this is the only list load. It runs once at
        // start and again after each successful claim.
        HttpRequest request = new HttpRequest(ApiUrls.GOODS_BONUS_LIST, getRefreshRequestCode());
        request.add("shop_id", shopId);
        addRequest(request);
    }

    @Override
    protected void onDataLoaded(String data) {
        JSONObject response = JSON.parseObject(data);
        // The rows come from the list field nested under data in the reply, parsed straight into
        // BonusModel objects.
        List<BonusModel> list = JSON.parseArray(response.getJSONObject("data").getString("list"), BonusModel.class);
        // With load-more disabled, setting one total page marks the whole reply as the complete
        // list.
        totalPages = 1;
        setListData(list);
    }

    @Override
    public void onClick(View v) {
        // Only views whose type is VIEW_TYPE_BONUS start a claim. The bonus id is the view's extra
        // info, and any other click goes to the base class.
        if (ViewUtils.getViewType(v) == ViewType.VIEW_TYPE_BONUS) {
            HttpRequest request = new HttpRequest(ApiUrls.API_RECEIVE_BONUS, HttpRequestType.HTTP_RECEIVE_BONUS.getCode(), RequestMethod.POST);
            request.add("bonus_id", StringUtil.getExtraInfo(v));
            addRequest(request);
            return;
        }
        super.onClick(v);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        // Only the claim reply is handled here. Every other request code, the list load included,
        // falls through to the base class.
        if (HttpRequestType.fromCode(what) == HttpRequestType.HTTP_RECEIVE_BONUS) {
            ResponseParser.parse(response, ResponseCommonModel.class, new ResponseParser.ResponseCallback<ResponseCommonModel>() {
                @Override
                public void onSuccess(ResponseCommonModel model) {
                    showToast(model.message);
                    // Reloading after a claim lets the list reflect the server's current state for
                    // each bonus.
                    refreshData();
                }

                @Override
                public void onUnauthorized() {
                    // Login is started with REQUEST_CODE_TAKE_BONUS, and the claim itself is not
                    // re-sent from this handler.
                    startActivityForResultWith(LoginActivity.class, null, RequestCode.REQUEST_CODE_TAKE_BONUS.getValue());
                }
            }, true);
            return;
        }
        super.handleResponseSucceed(what, response);
    }
}
