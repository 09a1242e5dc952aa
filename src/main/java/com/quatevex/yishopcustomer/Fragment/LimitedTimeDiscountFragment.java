/*
 * Lists limited-time discount activities, optionally for one shop, by reusing
 * FixedPriceListFragment, and opens LimitDiscountDetailFragment for the chosen activity. Before
 * the parent sees a response, onDataLoaded stops on an error code. Otherwise it rewrites each
 * item's deadline into a relative countdown and a started flag, then hands the re-serialized JSON
 * to the parent.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.FixedPriceAdapter2;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.FixedPriceListModel;
import com.quatevex.yishopcustomer.ResponseModel.FixedPrice.Model;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.NavListUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.RequestKey;

import app.resources.util.StringUtil;
import app.resources.util.JsonUtil;

public class LimitedTimeDiscountFragment extends FixedPriceListFragment {
    public static void startFixedPriceList(Context context, String shopId, String storeUrl) {
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), LimitedTimeDiscountFragment.class.getSimpleName());
        if (!StringUtil.isEmpty(shopId)) {
            intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        }
        if (!StringUtil.isEmpty(storeUrl)) {
            intent.putExtra(RequestKey.KEY_STORE_URL.getValue(), storeUrl);
        }
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        getActivity().setTitle("限时折扣");
    }
    @Override
    public void onDataLoaded(String data) {
        Model model = JsonUtils.fromJson(data, Model.class);
        // Any "-1" code returns without calling super, so the list is left unchanged; the error
        // page and title change happen only when the message contains the checked phrase.
        if ("-1".equals(model.code)) {
            if (model.message.contains("未参与")) {
                InvalidFragment.showErrorInfo(getActivity().getSupportFragmentManager(), -1, model.message, false);
                getActivity().setTitle("系统提示");
            }
            return;
        }
        for (FixedPriceListModel giveawayListModel : model.data.list) {
            if (StringUtil.isEmpty(giveawayListModel.cutdown_time)){
                giveawayListModel.cutdown_time = "0";
                giveawayListModel.started = true;
            }else{
                // Same conversion as the detail page: a deadline of 1000 with current_time 940
                // gives "60000", and an empty deadline gives "0" with started set to true.
                giveawayListModel.cutdown_time = String.valueOf((Long.valueOf(giveawayListModel.cutdown_time) - model.data.context.current_time) * 1000);

                // Repeating activities compare cycle_start_time, others start_time; a start equal
                // to the current time counts as started.
                if ("1".equals(giveawayListModel.act_repeat)) {
                    giveawayListModel.started = Long.valueOf(giveawayListModel.cycle_start_time) <= model.data.context.current_time;
                } else {
                    giveawayListModel.started = Long.valueOf(giveawayListModel.start_time) <= model.data.context.current_time;
                }
            }
        }
        // The modified model is turned back into JSON because the parent's onDataLoaded takes a
        // string.
        super.onDataLoaded(JsonUtil.toJson(model));
    }

    @Override
    protected String buildRequestUrl() {
        String pathUrl = ApiUrls.API_LIMIT_DISCOUNT_LIST;
        if (!StringUtil.isEmpty(shopId)) {
            // Inserts the shop id before the extension, e.g. shop id 12 turns ".html" into
            // "-12.html"; String.replace changes every ".html" in the path.
            pathUrl = pathUrl.replace(".html", "-"+shopId + ".html");
        }
        return NavListUtils.replaceHost(pathUrl, storeUrl);
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter<FixedPriceListModel, BaseViewHolder> createFixedPriceAdapter() {
        return new FixedPriceAdapter2();
    }

    @Override
    public void openDetail(String actId) {
        // storeUrl is passed on so the detail page and its goods links keep the same store.
        LimitDiscountDetailFragment.start(getContext(), actId, storeUrl);
    }
}
