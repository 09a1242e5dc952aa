/*
 * Binds a row of membership pricing cards. Each card is sized to a third of the usable screen
 * width and styled by its checked flag. Its data is stored on the card so that one shared click
 * listener can act on it. Callers should set clickListener and itemTag before items bind, since
 * convert reads both at bind time.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.MemberCard.PayInfoModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

/**
 * 会员卡
 */

public class MemberCardBuyAdapter extends BaseQuickAdapter<PayInfoModel.ModelBean.PricingDataBean, BaseViewHolder> {

    /**
     * 点击价格卡片
     */
    public View.OnClickListener clickListener;
    /**
     * Stored on every card unchanged, so it marks this whole list rather than a row position.
     */
    public int itemTag;

    public MemberCardBuyAdapter() {
        super(R.layout.fragment_member_card_buy_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayInfoModel.ModelBean.PricingDataBean payMoneyData) {

        // Width is the screen width less 46dp, split three ways with integer division; on a 1080px
        // screen at density 3 that is (1080 - 138) / 3 = 314px.
        helper.getView(R.id.layoutRoot).getLayoutParams().width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(getContext(), 46)) / 3;

        helper.setText(R.id.tv_title, payMoneyData.name);
        helper.setText(R.id.tv_price, payMoneyData.price);
        helper.setText(R.id.tv_time, "有效期" + payMoneyData.days + "天");

        // The checked flag picks the highlighted stroke and fill; otherwise a neutral pair is
        // used, so rebinding after toggling checked updates the card.
        if (payMoneyData.checked) {
            helper.getView(R.id.layoutRoot).setBackground(DrawableManager.getInstance().createStrokedDrawable(Color.parseColor("#e7bb78"), 0.6f, Color.parseColor("#fffaf2"), 4));
        } else {
            helper.getView(R.id.layoutRoot).setBackground(DrawableManager.getInstance().createStrokedDrawable(Color.parseColor("#d9d9d9"), 0.6f, Color.parseColor("#ffffff"), 4));
        }

        //最后一个没有右边距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.layoutRoot).getLayoutParams();
        // Comparing the item's position with the last index removes the 8dp gap only after the
        // final card.
        if (getItemPosition(payMoneyData) == getData().size() - 1) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = ViewUtils.dpToPx(helper.itemView.getContext(), 8);
        }
        helper.getView(R.id.layoutRoot).setOnClickListener(clickListener);
        // onClick receives only the View, so the bean, itemTag and view type are stored on the
        // root view for the listener to read back.
        ViewUtils.setExtraInfo(helper.getView(R.id.layoutRoot), payMoneyData);
        StringUtil.setPosition(helper.getView(R.id.layoutRoot), itemTag);
        ViewUtils.setViewType(helper.getView(R.id.layoutRoot), ViewType.VIEW_TYPE_USER_CARD);


    }

}
