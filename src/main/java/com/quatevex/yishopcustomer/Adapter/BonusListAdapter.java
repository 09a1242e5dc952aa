/*
 * Binds bonus entries into RecyclerView cards whose layout, width and colours all depend on the
 * string bonusStyle. onCreateViewHolder picks the layout for that style and stores the computed
 * width in itemWidth, and onBindViewHolder applies that width to every bound item. The style and
 * the public colour fields therefore have to be set before the first holder is created. Each bound
 * card is tagged with its model, its own position and parentPosition, and every card shares the
 * one clickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BonusS1Model;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.BonusS1ItemViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BonusListAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in onBindViewHolder and sized in getItemCount; it starts empty, so no cards
     * appear until it is filled.
     */
    public List<BonusS1Model.BonusS1> bonusList = new ArrayList<>();
    /**
     * "2", "1" and "only_one_bonus" pick special layouts. Any other value, null included, falls to
     * the default layout, because equals is called on the literal.
     */
    public String bonusStyle;


    /**
     * Attached only in onCreateViewHolder, so a listener assigned after holders exist does not
     * reach those holders.
     */
    public View.OnClickListener clickListener;

    /**
     * Hex colour string turned into the rounded card background in every style.
     */
    public String bgColor = "#f9745d";
    /**
     * Used only by style "2"; as int colours they default to 0, which is fully transparent if
     * never set.
     */
    public int nameColor;
    public int statusColor;
    /**
     * Overwritten by each onCreateViewHolder and shared by all items.
     */
    public int itemWidth;
    /**
     * Stored on every item view through StringUtil.setPosition, next to the item's own position.
     */
    public int parentPosition;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;

        if ("2".equals(bonusStyle)) {
            layoutId = R.layout.item_index_bonus_three;
            itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if ("1".equals(bonusStyle)) {
            layoutId = R.layout.item_index_bonus_two;
            // For a 1080 px screen, (1080 - 40) / 3.3 = 315.15, so cards are 315 px wide and about
            // 3.3 fit across.
            itemWidth = (int) ((ViewUtils.getScreenWidth(parent.getContext()) - 40) / 3.3);
        } else if ("only_one_bonus".equals(bonusStyle)) {
            layoutId = R.layout.item_index_bonus_only_one;
            // Nearly full-width single card: the screen width less 55 dp.
            itemWidth = ViewUtils.getScreenWidth(parent.getContext()) - ViewUtils.dpToPx(parent.getContext(), 55);
        } else {
            layoutId = R.layout.item_index_bonus;
            // For a 1080 px screen, (1080 - 40) / 2.7 = 385.18, so cards are 385 px wide.
            itemWidth = (int) ((ViewUtils.getScreenWidth(parent.getContext()) - 40) / 2.7);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        RecyclerView.ViewHolder viewHolder = new BonusS1ItemViewHolder(itemView);
        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_BONUS_S1);
        viewHolder.itemView.setOnClickListener(this.clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Context context = holder.itemView.getContext();
        BonusS1ItemViewHolder viewHolder = (BonusS1ItemViewHolder) holder;
        BonusS1Model.BonusS1 bonusModel = this.bonusList.get(position);

        // Reapplied on every bind because a recycled holder's layout params are reused.
        viewHolder.itemView.getLayoutParams().width = itemWidth;

        // Baseline colours for all styles; only style "2" overrides them below.
        viewHolder.statusTv.setBackground(null);
        viewHolder.statusTv.setTextColor(Color.WHITE);

        viewHolder.nameTv.setTextColor(Color.WHITE);
        // Raw amount as the name; style "2" replaces it with the formatted price.
        viewHolder.nameTv.setText(bonusModel.bonus_amount);

        if ("2".equals(bonusStyle)) {
            viewHolder.rootLayout.setBackground(DrawableManager.getInstance().createHexRoundDrawable(bgColor, 8));
            // Status "2" (shown as sold out) gets grey text on a light grey pill instead of
            // statusColor.
            if ("2".equals(bonusModel.bonus_status)) {
                viewHolder.statusTv.setTextColor(Color.parseColor("#BBBBBB"));
                viewHolder.statusTv.setBackground(DrawableManager.getInstance().createRoundDrawable(Color.parseColor("#f5f5f5"), 20));
            } else {
                viewHolder.statusTv.setBackground(DrawableManager.getInstance().createRoundDrawable(statusColor, 20));
            }

            viewHolder.nameTv.setTextColor(nameColor);
            viewHolder.nameTv.setText(ViewUtils.formatPrice(bonusModel.bonus_amount));
            viewHolder.descTv.setText(bonusModel.bonus_name);
        } else if ("1".equals(bonusStyle)) {
            viewHolder.descTv.setText(bonusModel.bonus_name);
            viewHolder.rootLayout.setBackground(DrawableManager.getInstance().createHexRoundDrawable(bgColor, 8));
        } else {
            viewHolder.rootLayout.setBackground(DrawableManager.getInstance().createHexRoundDrawable(bgColor, 4));
        }



        // Reads as "usable once the goods total reaches ¥X", where X is min_goods_amount.
        viewHolder.tipTv.setText("满¥" + bonusModel.min_goods_amount + "可用");

        // "1" shows use now, "2" shows sold out, and any other status, null included, shows claim
        // now.
        if ("1".equals(bonusModel.bonus_status)) {
            viewHolder.statusTv.setText("立即使用");
        } else if("2".equals(bonusModel.bonus_status)) {
            viewHolder.statusTv.setText("已抢光");
        }else{
            viewHolder.statusTv.setText("立即领取");
        }

        // Tags the view with the model, its own position and parentPosition for the click handler.
        ViewUtils.setExtraInfo(viewHolder.itemView, bonusModel);
        StringUtil.setExtraInfo(holder.itemView, position);
        StringUtil.setPosition(viewHolder.itemView,parentPosition);
    }

    @Override
    public int getItemCount() {
        return this.bonusList.size();
    }
}
