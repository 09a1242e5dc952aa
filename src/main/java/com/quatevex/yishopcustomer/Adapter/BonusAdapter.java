/*
 * Binds bonus rows into a list, one layout per row. For each model, convert sets the bottom
 * padding, the amount, the name, the minimum spend and the date range. It then picks one of three
 * states: received, claimable, or sold out once send_number has reached bonus_number. Only the
 * claimable state wires the take button to takeClickListener. That button is tagged with a view
 * type, the row position and the bonus id, so one shared listener can tell which bonus was tapped.
 * convert reads takeClickListener at bind time, so the owner must set it before rows bind.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Goods.BonusModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class BonusAdapter extends BaseQuickAdapter<BonusModel, BaseViewHolder> {
    public int selectedIndex;

    /**
     * Shared by every claimable take button and set by the owner. It finds the tapped bonus
     * through the view type, position and bonus id tags that convert attaches. While it is null,
     * claimable buttons have no handler.
     */
    public View.OnClickListener takeClickListener;

    /**
     * Created once per adapter and reused to build the take button backgrounds for every row.
     */
    private DrawableManager drawableManager = new DrawableManager();

    public BonusAdapter() {
        super(R.layout.item_goods_bonus);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BonusModel model) {
        // getItemPosition looks the model up in the adapter data; the result drives both the
        // last-row padding and the position tag on the take button.
        int position = getItemPosition(model);
        // Only the last row gets 10 dp of bottom padding; with 5 items that is position 4. Every
        // other row is reset to 0, because a recycled view may still carry the last row's padding.
        if (position == getData().size() - 1) {
            int padding = ViewUtils.dpToPx(getContext(), 10.0F);
            viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(), viewHolder.itemView.getPaddingTop(), viewHolder.itemView.getPaddingRight(), padding);
        } else {
            viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(), viewHolder.itemView.getPaddingTop(), viewHolder.itemView.getPaddingRight(), 0);
        }

        TextView moneyTextView = viewHolder.getView(R.id.goods_bonus_money);
        // Plain amount text is shown as is. Other text goes through buildSizeSpannable.
        if (ViewUtils.isPlainText(model.bonus_amount_format)) {
            moneyTextView.setText(model.bonus_amount_format);
        } else {
            moneyTextView.setText(ViewUtils.buildSizeSpannable(getContext(), model.bonus_amount_format, 0, 1, 15));
        }
        moneyTextView.getPaint().setFakeBoldText(true);
        viewHolder.setText(R.id.goods_bonus_name, model.bonus_name);
        viewHolder.setText(R.id.min_goods_amount, "满" + model.min_goods_amount + "元使用");
        viewHolder.setText(R.id.goods_bonus_end_date, model.start_time_format + " - " + model.end_time_format);
        // The left block and its border follow the app's primary color here; the sold-out branch
        // overrides both with gray #c3c3c3. Both must be set on every bind because row views are
        // recycled.
        viewHolder.setBackgroundColor(R.id.layout_bonus_left, AppState.getInstance().getPrimaryColor());
        viewHolder.getView(R.id.view_bonus_left).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_bonus_border_left));

        // The status icon starts hidden. The received and sold-out branches show it again with
        // their own image, and the claimable branch leaves it hidden.
        viewHolder.setGone(R.id.goods_bonus_iv_status, true);
        // Both counts are strings parsed as integers, so a null or non-numeric value throws. For
        // example, 3 sent of 10 goes to the received/claimable check, while 10 of 10 shows sold
        // out.
        if (Integer.valueOf(model.send_number).intValue() < Integer.valueOf(model.bonus_number).intValue()) {
            // equals is called on is_receive itself, so a null value throws here; only the exact
            // string "1" counts as received.
            if (model.is_receive.equals("1")) {
                //已领取
                viewHolder.setText(R.id.goods_bonus_take_button, R.string.received);
                viewHolder.setTextColor(R.id.goods_bonus_take_button, AppState.getInstance().getPrimaryColor());
                viewHolder.getView(R.id.goods_bonus_take_button).setBackground(drawableManager.createRoundedStrokeDrawable());
                // Clearing the listener stops a recycled button from keeping the claim handler of
                // an earlier claimable row.
                viewHolder.getView(R.id.goods_bonus_take_button).setOnClickListener(null);
                viewHolder.setImageResource(R.id.goods_bonus_iv_status, R.mipmap.icon_coupon_geted);
                viewHolder.setGone(R.id.goods_bonus_iv_status, false);
            } else {
                viewHolder.setText(R.id.goods_bonus_take_button, "立即领取");
                viewHolder.setTextColor(R.id.goods_bonus_take_button, Color.parseColor("#ffffff"));
                viewHolder.getView(R.id.goods_bonus_take_button).setBackground(drawableManager.createRound50Drawable());
                ViewUtils.setViewType(viewHolder.getView(R.id.goods_bonus_take_button), ViewType.VIEW_TYPE_BONUS);
                StringUtil.setPosition(viewHolder.getView(R.id.goods_bonus_take_button), position);
                // bonus_id is parsed to an Integer for the tag, so a non-numeric id throws during
                // binding.
                StringUtil.setExtraInfo(viewHolder.getView(R.id.goods_bonus_take_button), Integer.valueOf(model.bonus_id));
                viewHolder.getView(R.id.goods_bonus_take_button).setOnClickListener(takeClickListener);
            }

        } else {
            viewHolder.setText(R.id.goods_bonus_take_button, R.string.snappedUp);
            viewHolder.setTextColor(R.id.goods_bonus_take_button, getContext().getResources().getColor(R.color.colorSeven));
            viewHolder.setBackgroundResource(R.id.goods_bonus_take_button, R.drawable.gray_border_button_three);
            // Sold-out buttons get no listener, and the left border and block are tinted gray in
            // the lines below.
            viewHolder.getView(R.id.goods_bonus_take_button).setOnClickListener(null);
            viewHolder.getView(R.id.view_bonus_left).setBackground(ViewUtils.getTintedDrawable(getContext(), R.mipmap.bg_bonus_border_left, Color.parseColor("#c3c3c3")));
            viewHolder.setBackgroundColor(R.id.layout_bonus_left, Color.parseColor("#c3c3c3"));
            viewHolder.setImageResource(R.id.goods_bonus_iv_status, R.mipmap.icon_coupon_getend);
            viewHolder.setGone(R.id.goods_bonus_iv_status, false);

        }

    }
}
