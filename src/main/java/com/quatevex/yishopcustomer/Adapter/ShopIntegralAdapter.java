/*
 * Lists each shop's pay_point balance with an action button, loading further pages through
 * LoadMoreModule. Fixed text sizes, colors and the button's outlined background are applied once
 * per holder in onCreateDefViewHolder. convert then only fills the shop name, points and button
 * label, and tags the button with its bean for the shared clickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Integral.ShopsIntegtalModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ShopIntegralAdapter extends BaseQuickAdapter<ShopsIntegtalModel.ShopsIntegtalBean, BaseViewHolder> implements LoadMoreModule {
    public View.OnClickListener clickListener;

    public ShopIntegralAdapter() {
        super(R.layout.item_fragment_check_shop_integral);

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Styling here rather than in convert runs once per holder instead of on every bind, and
        // recycled holders keep it.
        BaseViewHolder baseViewHolder=super.onCreateDefViewHolder(parent, viewType);
        ((TextView)baseViewHolder.getView(R.id.tv_shop_info)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        ((TextView)baseViewHolder.getView(R.id.tv_shop_integral)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        ((TextView)baseViewHolder.getView(R.id.tv_action)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        baseViewHolder.setTextColor(R.id.tv_shop_info, Color.parseColor("#3e4346"));
        baseViewHolder.setTextColor(R.id.tv_shop_integral,Color.parseColor("#3e4346"));
        baseViewHolder.setTextColor(R.id.tv_action,Color.parseColor("#3e4346"));
        // A grey outline with rounded corners, built by DrawableManager with stroke width 0.6 and
        // radius 4.
        baseViewHolder.getView(R.id.tv_action).setBackground(DrawableManager.getInstance().createStrokedRoundDrawableBase(0.6f, Color.parseColor("#9c9c9c"), 4f));
        baseViewHolder.itemView.setBackgroundColor(Color.WHITE);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsIntegtalModel.ShopsIntegtalBean item) {
        helper.setText(R.id.tv_shop_info, item.shop_name);
        helper.setText(R.id.tv_shop_integral, item.pay_point);
        helper.setText(R.id.tv_action, "转入");
        // The listener gets the whole bean from the button's extra info, plus VIEW_TYPE_ITEM as
        // its type.
        ViewUtils.setExtraInfo(helper.getView(R.id.tv_action),item);
        ViewUtils.setViewType(helper.getView(R.id.tv_action), ViewType.VIEW_TYPE_ITEM);
        helper.getView(R.id.tv_action).setOnClickListener(clickListener);
    }
}
