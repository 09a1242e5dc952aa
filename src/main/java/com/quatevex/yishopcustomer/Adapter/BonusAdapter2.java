/*
 * Binds bonus rows on top of the base bonus adapter. When each holder is created it is tuned once;
 * on every bind, a few model fields are rewritten, the base class binds, and then selected views
 * are overwritten. Rows whose user status is "0" get a claim button wired to the shared
 * itemClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Bonus.BonusItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.SlidingButtonView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class BonusAdapter2 extends BonusAdapter3 {
    /**
     * Runs once per created holder, not once per bind, so these fixed tweaks persist when the
     * holder is recycled: 16dp name text, 5dp bottom padding under the range line, and a hidden
     * platform view.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        ((TextView) holder.getView(R.id.bonus_name)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        holder.getView(R.id.bonus_limit).setPadding(0, 0, 0, ViewUtils.dpToPx(AppState.getInstance().context, 5));
        holder.setGone(R.id.bonus_platform, true);
    }

    @Override
    protected void convert(BaseViewHolder holder, BonusItemModel bonusItemModel) {
        // A user status of "1" forces bonus_status to "0" before super.convert runs, so the base
        // binding already sees the overridden status.
        if ("1".equals(bonusItemModel.user_bonus_status)) {
            bonusItemModel.bonus_status = "0";
        }

        // bonus_data must hold JSON object text. instructions is copied out of it here so the
        // field is already set when super.convert runs.
        JSONObject json = JSON.parseObject(bonusItemModel.bonus_data);
        bonusItemModel.instructions = json.getString("instructions");

        super.convert(holder, bonusItemModel);

        // Unclaimed bonuses ("0") get a primary-coloured "立即领取" (claim now) button with a rounded
        // stroke, tagged with its view type and adapter position for itemClickListener. The
        // near-due-date hint is hidden for these rows.
        if ("0".equals(bonusItemModel.user_bonus_status)) {
            holder.setVisible(R.id.bonus_use_button, true);
            holder.setText(R.id.bonus_use_button,"立即领取");
            holder.setBackgroundColor(R.id.item_bonus_left_layout, AppState.getInstance().getPrimaryColor());
            holder.setGone(R.id.item_bonus_nearing_due_date,true);
            holder.getView(R.id.item_bonus_top_border_view).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_bonus_border_left));
            ViewUtils.setViewType(holder.getView(R.id.bonus_use_button), ViewType.VIEW_TYPE_SHOP_BONUS_RECIVE);
            StringUtil.setPosition(holder.getView(R.id.bonus_use_button), getItemPosition(bonusItemModel));
            holder.getView(R.id.bonus_use_button).setOnClickListener(itemClickListener);
            holder.setTextColor(R.id.bonus_use_button, AppState.getInstance().getPrimaryColor());
            holder.getView(R.id.bonus_use_button).setBackground(DrawableManager.getInstance().createRoundedStrokeDrawable());
        }
        ((SlidingButtonView) holder.getView(R.id.slidingView)).setSlidingButtonListener(null);
        holder.setGone(R.id.iv_bonus_code, true);
        holder.setText(R.id.bonus_price_format, bonusItemModel.bonus_amount_format);
        ((TextView) holder.getView(R.id.bonus_price_format)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        holder.setText(R.id.bonus_desc, bonusItemModel.condition);
        holder.setText(R.id.bonus_limit, "使用范围：" + bonusItemModel.use_range_format);
    }
}
