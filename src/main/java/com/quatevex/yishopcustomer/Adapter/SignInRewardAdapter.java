/*
 * Binds daily sign-in rewards to cards that show the streak length, the reward and whether it has
 * been received. The reward text depends on which of points and bonus are present. Each root is
 * tagged with a gift view type and its data before the shared clickListener is attached.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.User.SignInModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class SignInRewardAdapter extends BaseQuickAdapter<SignInModel.GiftData, BaseViewHolder> {


    public View.OnClickListener clickListener;

    public SignInRewardAdapter() {
        super(R.layout.fragment_sign_in_reword);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignInModel.GiftData data) {
        //初始化View
        if (data.isReceived) {
            // A received reward gets a flat colour and the received tip; otherwise the drawable
            // background is restored and the tip is removed.
            holder.setBackgroundColor(R.id.rootView, Color.parseColor("#FFE5D0"));
            holder.setVisible(R.id.fragment_sign_in_reword_tv_receivedTip, true);
        } else {
            holder.setBackgroundResource(R.id.rootView, R.drawable.fragment_sign_in_reword);
            holder.setGone(R.id.fragment_sign_in_reword_tv_receivedTip, true);
        }
        holder.setText(R.id.fragment_sign_in_reword_tv_days, "连续" + data.addupDays + "天");
        // The amount view is made visible first because only the no-reward branch hides it, and
        // holders are recycled.
        holder.setVisible(R.id.fragment_sign_in_reword_tv_points, true);
        // When both rewards are present, a single combined gift-pack label takes the amount's
        // place and the unit is hidden.
        if (!StringUtil.isEmpty(data.points) && !StringUtil.isEmpty(data.bonus)) {
            holder.setText(R.id.fragment_sign_in_reword_tv_points, "连签礼包");
            holder.setGone(R.id.fragment_sign_in_reword_tv_pointsName, true);
        } else if (!StringUtil.isEmpty(data.points)) {
            // Points only: pointNum is shown as the amount and the rest of the points text becomes
            // the unit, so points "10 pts" with pointNum "10" leaves " pts".
            holder.setText(R.id.fragment_sign_in_reword_tv_points, data.pointNum);
            holder.setText(R.id.fragment_sign_in_reword_tv_pointsName, data.points.replace(data.pointNum, ""));
            holder.setVisible(R.id.fragment_sign_in_reword_tv_pointsName, true);
        } else  if (!StringUtil.isEmpty(data.bonus)) {
            // Bonus only: the currency-and-packet suffix is stripped so that only the amount is
            // formatted, and a fixed packet label is shown as the unit.
            holder.setText(R.id.fragment_sign_in_reword_tv_points, ViewUtils.formatPrice(data.bonus.replace("元红包","")));
            holder.setText(R.id.fragment_sign_in_reword_tv_pointsName, "红包");
            holder.setVisible(R.id.fragment_sign_in_reword_tv_pointsName, true);
        } else {
            holder.setGone(R.id.fragment_sign_in_reword_tv_points, true);
            holder.setGone(R.id.fragment_sign_in_reword_tv_pointsName, true);
        }
        ViewUtils.setViewType(holder.getView(R.id.rootView), ViewType.VIEW_TYPE_GIFT);
        ViewUtils.setExtraInfo(holder.getView(R.id.rootView), data);
        holder.getView(R.id.rootView).setOnClickListener(this.clickListener);
    }
}
