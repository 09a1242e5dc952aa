package com.quatevex.yishopcustomer.Adapter.usercenter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.User.ButtonModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

/**
 * Items must be ButtonModel; the cast fails for anything else.
 */
public class ButtonAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, BaseViewHolder> {
    public View.OnClickListener clickListener;

    public ButtonAdapter(List<Object> data, View.OnClickListener clickListener) {
        super(R.layout.fragment_user_button, data);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ButtonModel buttonModel = (ButtonModel) item;
        helper.getView(R.id.fragment_user_button_badge_numberTextView).setBackground(DrawableManager.getInstance().createRound50Drawable());
        helper.setText(R.id.fragment_user_button_titleTextView, buttonModel.title);
        // The badge is hidden when the count is blank or "0".
        helper.setVisible(R.id.fragment_user_button_badge_numberTextView, !StringUtil.isEmpty(buttonModel.badgeNumber) && !buttonModel.badgeNumber.equals("0"));
        // A three-character count shows as "99+", so "100" shows "99+". Any other length shows as
        // given, so "12" shows "12".
        if (buttonModel.badgeNumber.length() == 3) {
            helper.setText(R.id.fragment_user_button_badge_numberTextView, "99+");
        } else {
            helper.setText(R.id.fragment_user_button_badge_numberTextView, buttonModel.badgeNumber);
        }
        helper.setImageResource(R.id.fragment_user_button_iconImageView, buttonModel.imageResource);
        StringUtil.setExtraInfo(helper.itemView, buttonModel.extraInfo);
        // extraInfo is the button's view type, which the click listener reads with getViewType
        ViewUtils.setViewType(helper.itemView, ViewType.fromOrdinal(buttonModel.extraInfo));
        helper.itemView.setOnClickListener(clickListener);
    }
}
