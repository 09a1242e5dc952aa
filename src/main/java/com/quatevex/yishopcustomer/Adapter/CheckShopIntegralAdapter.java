/*
 * Shows a list of shops with their point balances, one row per shop, and pages through more rows
 * with the list library's load-more support. Row styling (text size, colour and the stroked action
 * background) is applied once, when a holder is created. Each bind then fills in the shop name,
 * the points and a fixed action label. It also attaches the row's model to that label and hands it
 * the shared click listener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.User.OfflineModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class CheckShopIntegralAdapter extends BaseQuickAdapter<OfflineModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * One listener is shared by every row's action label. convert reads this field on each bind,
     * so set it before rows are bound; if it is null, the labels get no listener.
     */
    public View.OnClickListener buttonClickListener;

    public CheckShopIntegralAdapter() {
        // No data list is passed, so rows come from data the caller supplies to the library later.
        super(R.layout.item_fragment_check_shop_integral);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // All three labels get size 12dp and the
        // same dark text colour. The action label also gets a grey stroked background.
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        ((TextView) viewHolder.getView(R.id.tv_shop_info)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        ((TextView) viewHolder.getView(R.id.tv_shop_integral)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        ((TextView) viewHolder.getView(R.id.tv_action)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        viewHolder.setTextColor(R.id.tv_shop_info, Color.parseColor("#3e4346"));
        viewHolder.setTextColor(R.id.tv_shop_integral, Color.parseColor("#3e4346"));
        viewHolder.setTextColor(R.id.tv_action, Color.parseColor("#3e4346"));
        viewHolder.getView(R.id.tv_action).setBackground(DrawableManager.getInstance().createStrokedRoundDrawableBase(0.6f, Color.parseColor("#9c9c9c"), 4));
        // Nothing set here depends on the item, so it runs once per holder rather than on every
        // bind.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineModel.DataBean.ListBean item) {
        helper.setText(R.id.tv_shop_info, item.shop_name);
        // pay_point is shown exactly as received, with no number formatting.
        helper.setText(R.id.tv_shop_integral, item.pay_point);
        helper.setText(R.id.tv_action, "查看");


        // The row's model and VIEW_TYPE_ITEM are attached to the action label itself, so the
        // single shared listener can read back which row was tapped.
        ViewUtils.setExtraInfo(helper.getView(R.id.tv_action), item);
        ViewUtils.setViewType(helper.getView(R.id.tv_action), ViewType.VIEW_TYPE_ITEM);


        helper.getView(R.id.tv_action).setOnClickListener(buttonClickListener);
    }

}
