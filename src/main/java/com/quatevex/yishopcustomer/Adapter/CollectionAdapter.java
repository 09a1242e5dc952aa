/*
 * Binds a mixed list of favourited shops and favourited goods, choosing each row's layout from the
 * item's model class. Each row is drawn one of two ways depending on the public editMode flag.
 * Clickable views are tagged with a view type, their adapter position and, where available, a shop
 * id or sku id, and all of them share one click listener. A single handler can therefore tell
 * selection clicks in edit mode from navigation, add and minus clicks otherwise. editMode is only
 * read while binding, so changing it shows only on rows bound afterwards.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Collection.CollectionGoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Collection.CollectionShopModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;

public class CollectionAdapter extends MultiItemAdapter implements LoadMoreModule {

    /**
     * This per-adapter instance builds the plus and minus selectors, while the check selectors
     * come from the shared DrawableManager.getInstance().
     */
    private DrawableManager drawableManager = new DrawableManager();
    /**
     * When true, shop rows and goods rows become whole-row selection targets with a check image.
     * When false, shop rows navigate and goods rows expose their name, image, plus and minus
     * buttons separately.
     */
    public boolean editMode;

    @Override
    public int getItemType(Object item) {
        if (item instanceof CollectionShopModel) {
            return 0;
        }

        if (item instanceof CollectionGoodsModel) {
            return 1;
        }

        return -1;
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(0, R.layout.item_collection_shop);
        multiTypeDelegate.addItemType(1, R.layout.item_collection_goods);
        return multiTypeDelegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The casts rely on getItemType's mapping. A view type with no case, such as -1, binds
        // nothing.
        switch (helper.getItemViewType()) {
            case 0:
                bindShopItem(helper, (CollectionShopModel) item);
                break;
            case 1:
                bindGoodsItem(helper, (CollectionGoodsModel) item);
                break;
        }
    }

    private void bindShopItem(BaseViewHolder helper, CollectionShopModel item) {
        // The position is stored on the row view with the other tags, so the shared click handler
        // can identify which item was clicked.
        final int position = getItemPosition(item);
        helper.setText(R.id.collection_shop_name_textView, item.shop_name);
        ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(item.shop_logo), ((ImageView) helper.getView(R.id.collection_shop_logo)));

        Context context = helper.itemView.getContext();
        // In edit mode the arrow slot grows to 20dp and shows a check selector whose selected
        // state mirrors item.selected.
        if (editMode) {
            helper.getView(R.id.right_arrow).getLayoutParams().width = ViewUtils.dpToPx(context, 20);
            helper.getView(R.id.right_arrow).getLayoutParams().height = ViewUtils.dpToPx(context, 20);

            helper.setImageDrawable(R.id.right_arrow, DrawableManager.getInstance().createCheckSelector());
            helper.getView(R.id.right_arrow).setSelected(item.selected);

            ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_SELECT_SHOP);
            StringUtil.setPosition(helper.itemView, position);

            // If shop_id cannot be parsed, the stack trace is printed and 0 is stored as the extra
            // info, so the row still binds in edit mode.
            int shopId = 0;
            try {
                shopId = Integer.valueOf(item.shop_id);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            StringUtil.setExtraInfo(helper.itemView, shopId);
            helper.itemView.setOnClickListener(onClickListener);
        } else {
            // In normal mode the same slot shrinks back to 15dp and shows the right-arrow image.
            helper.getView(R.id.right_arrow).getLayoutParams().width = ViewUtils.dpToPx(context, 15);
            helper.getView(R.id.right_arrow).getLayoutParams().height = ViewUtils.dpToPx(context, 15);

            helper.setImageResource(R.id.right_arrow, R.mipmap.btn_right_arrow);

            ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_SHOP);
            StringUtil.setPosition(helper.itemView, position);

            // An empty shop_id leaves the extra info unset instead of being passed to
            // Integer.valueOf.
            if (!StringUtil.isEmpty(item.shop_id)) {
                StringUtil.setExtraInfo(helper.itemView, Integer.valueOf(item.shop_id));
            }
            helper.itemView.setOnClickListener(onClickListener);
        }
    }

    private void bindGoodsItem(BaseViewHolder helper, CollectionGoodsModel item) {
        final int position = getItemPosition(item);

        TagTextView tvGoodsName = helper.getView(R.id.collection_goods_name_textView);
        int actType = item.act_type;
        int goodsMode = item.goods_mode;
        ArrayList<TagTextView.TagInfo> tagInfos = new ArrayList<>();
        // TagFactory.appendTags fills tagInfos from act_type and goods_mode, with 0 as its third
        // argument. The name view then receives those tags together with the goods name.
        TagFactory.appendTags(actType, goodsMode, 0, tagInfos);
        tvGoodsName.setTags(tagInfos, item.goods_name);

        // The price text is recoloured with the app's secondary colour on every bind.
        helper.setText(R.id.collection_goods_price_textView, ViewUtils.formatPrice(item.goods_price));
        helper.setTextColor(R.id.collection_goods_price_textView, AppState.getInstance().getSecondaryColor());

        // With no image URL the drawable is cleared, so a reused holder does not keep showing the
        // previous item's picture.
        if (!StringUtil.isEmpty(item.goods_image)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) helper.getView(R.id.collection_goods_image));
        } else {
            ((ImageView) helper.getView(R.id.collection_goods_image)).setImageDrawable(null);
        }

        // In edit mode the checkbox appears and the cart controls are hidden. The name, image and
        // plus button are made non-clickable, leaving the row itself, tagged with the sku id, as
        // the click target.
        if (editMode) {
            helper.setGone(R.id.image_checkbox, false);
            helper.setGone(R.id.collection_goods_edit_cart_layout, true);
            helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelector());
            helper.getView(R.id.image_checkbox).setSelected(item.selected);

            tvGoodsName.setClickable(false);
            helper.getView(R.id.collection_goods_image).setClickable(false);
            helper.getView(R.id.plus_button).setClickable(false);

            ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_SELECT_GOODS);
            StringUtil.setPosition(helper.itemView, position);
            StringUtil.setExtraInfo(helper.itemView, Integer.valueOf(item.sku_id));

            helper.itemView.setOnClickListener(onClickListener);
        } else {
            helper.setGone(R.id.image_checkbox, true);
            helper.setGone(R.id.collection_goods_edit_cart_layout, false);

            tvGoodsName.setClickable(true);
            helper.getView(R.id.collection_goods_image).setClickable(true);
            helper.getView(R.id.plus_button).setClickable(true);

            helper.itemView.setOnClickListener(null);
            helper.itemView.setClickable(false);

            ViewUtils.setViewType(tvGoodsName, ViewType.VIEW_TYPE_GOODS);
            StringUtil.setPosition(tvGoodsName, position);
            StringUtil.setExtraInfo(tvGoodsName, Integer.valueOf(item.sku_id));
            tvGoodsName.setOnClickListener(onClickListener);

            ViewUtils.setViewType(helper.getView(R.id.collection_goods_image), ViewType.VIEW_TYPE_GOODS);
            StringUtil.setPosition(helper.getView(R.id.collection_goods_image), position);
            StringUtil.setExtraInfo(helper.getView(R.id.collection_goods_image), Integer.valueOf(item.sku_id));
            helper.getView(R.id.collection_goods_image).setOnClickListener(onClickListener);


            ViewUtils.setViewType(helper.getView(R.id.plus_button), ViewType.VIEW_TYPE_ADD);
            StringUtil.setPosition(helper.getView(R.id.plus_button), position);
            helper.getView(R.id.plus_button).setOnClickListener(onClickListener);
            // The view holder is stored on the plus button under the item layout id as the tag
            // key. This gives whoever reads that tag access to this row's other views.
            helper.getView(R.id.plus_button).setTag(R.layout.item_collection_goods, helper);
            helper.setImageDrawable(R.id.plus_button, drawableManager.createPlusButtonSelector());

            ViewUtils.setViewType(helper.getView(R.id.minus_button), ViewType.VIEW_TYPE_MINUS);
            StringUtil.setPosition(helper.getView(R.id.minus_button), position);
            helper.getView(R.id.minus_button).setOnClickListener(onClickListener);
            helper.setImageDrawable(R.id.minus_button, drawableManager.createMinusButtonSelector());

            // The plus button is always shown here. The minus button and quantity appear only for
            // a positive cart_num. For example, "3" shows minus and "3", while "" or "0" hide
            // both.
            helper.setGone(R.id.plus_button, false);
            if (StringUtil.isEmpty(item.cart_num)) {
                helper.setVisible(R.id.minus_button, false);
                helper.setVisible(R.id.item_collection_goods_number, false);
            } else if (Integer.parseInt(item.cart_num) <= 0) {
                helper.setVisible(R.id.minus_button, false);
                helper.setVisible(R.id.item_collection_goods_number, false);
            } else {
                helper.setVisible(R.id.minus_button, true);
                helper.setVisible(R.id.item_collection_goods_number, true);
                helper.setText(R.id.item_collection_goods_number, item.cart_num);
            }
        }

        // A goods item counts as available only when is_delete is "0" or empty and goods_status is
        // "1". Otherwise the name turns grey, the plus, minus and quantity are hidden and the
        // sold-out image shows. This check runs after the edit-mode branch, so it overrides the
        // visibility set above. For example, is_delete "1" is sold out whatever the status.
        if(("0".equals(item.is_delete) || StringUtil.isEmpty(item.is_delete)) && "1".equals(item.goods_status)){
            ((TextView) helper.getView(R.id.collection_goods_name_textView)).setTextColor(getContext().getResources().getColor(R.color.colorOne));
            helper.setVisible(R.id.imageViewSoldOut,false);
        }else{
            ((TextView) helper.getView(R.id.collection_goods_name_textView)).setTextColor(Color.parseColor("#999999"));
            helper.setVisible(R.id.minus_button,false);
            helper.setVisible(R.id.item_collection_goods_number,false);
            helper.setVisible(R.id.plus_button,false);
            helper.setVisible(R.id.imageViewSoldOut,true);
        }
    }
}
