/*
 * Shows a shop's info page as a list of three row kinds chosen from the item's model class: text
 * rows (0), service rating rows (1) and licence sticker rows (2). Text rows can carry an icon and,
 * when their type is zero or more, a click action. The ViewType is stored on the row, and
 * onClickListener is attached. Sticker rows show each sticker only when its flag is 1, and both
 * stickers share onClickListener tagged VIEW_TYPE_DETAIL.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Html;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoImageModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoRateModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoTextModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class ShopInfoAdapter extends MultiItemAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items of an unknown class get type -1, which matches no case and is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                convertText(helper, (ShopInfoTextModel) item);
                break;
            case 1:
                convertRate(helper, (ShopInfoRateModel) item);
                break;
            case 2:
                convertImage(helper, (ShopInfoImageModel) item);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(1, R.layout.fragment_shop_info_item_rate);
        multiTypeDelegate.addItemType(2, R.layout.fragment_shop_info_item_image);
        multiTypeDelegate.addItemType(0, R.layout.fragment_shop_info_item_text);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object item) {
        // The three checks are independent class tests; anything else gets -1, which has no
        // layout.
        if (item instanceof ShopInfoRateModel) {
            return 1;
        } else if (item instanceof ShopInfoTextModel) {
            return 0;
        } else if (item instanceof ShopInfoImageModel) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * value is parsed as HTML, so markup in it is rendered rather than shown as text.
     */
    private void convertText(BaseViewHolder helper, ShopInfoTextModel textModel) {
        //名字
        helper.setText(R.id.fragment_shop_info_item_text_nameTextView, textModel.name);
        //值
        helper.setText(R.id.fragment_shop_info_item_text_valueTextView, Html.fromHtml(textModel.value));
        //图标
        int icon = textModel.icon;
        // icon holds a drawable resource id; zero or less means no icon and hides the view.
        if (icon > 0) {
            helper.setImageResource(R.id.fragment_shop_info_item_text_iconImageView, icon);
            helper.setVisible(R.id.fragment_shop_info_item_text_iconImageView, true);
        } else {
            helper.setVisible(R.id.fragment_shop_info_item_text_iconImageView, false);
        }
        //事件
        int type = textModel.type;
        // A type of zero or more is turned into a ViewType by ordinal; a negative type removes the
        // listener so a recycled row cannot keep a click action.
        if (type >= 0) {
            ViewUtils.setViewType(helper.itemView, ViewType.fromOrdinal(type));
            helper.itemView.setOnClickListener(onClickListener);
        } else {
            helper.itemView.setOnClickListener(null);
        }
    }

    private void convertRate(BaseViewHolder helper, ShopInfoRateModel rateModel) {
        helper.setText(R.id.fragment_shop_info_item_descriptionTextView, rateModel.descriptionRate);
        helper.setText(R.id.fragment_shop_info_item_expressTextView, rateModel.expressRate);
        helper.setText(R.id.fragment_shop_info_item_serviceTextView, rateModel.serviceRate);

        // All three ratings are drawn in the app's primary colour.
        helper.setTextColor(R.id.fragment_shop_info_item_descriptionTextView, AppState.getInstance().getPrimaryColor());
        helper.setTextColor(R.id.fragment_shop_info_item_expressTextView, AppState.getInstance().getPrimaryColor());
        helper.setTextColor(R.id.fragment_shop_info_item_serviceTextView, AppState.getInstance().getPrimaryColor());
    }

    private void convertImage(BaseViewHolder helper, ShopInfoImageModel imageModel) {
        //小贴图
        if (imageModel.show_license == 1) {
            helper.setVisible(R.id.national_emblem_light, true);
        } else {
            helper.setGone(R.id.national_emblem_light, true);
        }
        if (imageModel.show_special_aptitude == 1) {
            helper.setVisible(R.id.national_emblem_light2, true);
        } else {
            helper.setGone(R.id.national_emblem_light2, true);
        }
        //贴图触发
        ViewUtils.setViewType(helper.getView(R.id.national_emblem_light), ViewType.VIEW_TYPE_DETAIL);
        // Both stickers are tagged with the same VIEW_TYPE_DETAIL and the same listener whatever
        // their visibility, so only the clicked view itself tells them apart.
        helper.getView(R.id.national_emblem_light).setOnClickListener(onClickListener);
        ViewUtils.setViewType(helper.getView(R.id.national_emblem_light2), ViewType.VIEW_TYPE_DETAIL);
        helper.getView(R.id.national_emblem_light2).setOnClickListener(onClickListener);
    }


}
