/*
 * Flattens shops, their goods and "more" entries into one list, choosing the row layout from the
 * item's class. convert tags each tappable view with a ViewType, the row position and either an id
 * or the shop model itself. It hands every tap to the same onClickListener, which can tell rows
 * apart only by those tags. The adapter also implements the library's LoadMoreModule, which turns
 * on its load-more support for this adapter.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Virtual.VirtualGoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.Virtual.VirtualShopItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 虚拟商品店铺列表：店铺行（0）、其商品行（1）和“查看更多”行（2）。Shop rows tap as VIEW_TYPE_SHOP
 * with the shop id and their map button as VIEW_TYPE_SHOP_LOCATION with the shop; goods rows as
 * VIEW_TYPE_GOODS with the goods id; more rows as VIEW_TYPE_MORE with their position.
 */
public class VirtualShopListAdapter extends MultiItemAdapter<Object> implements LoadMoreModule {

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.item_virtual_shop_list_shop);
        delegate.addItemType(1, R.layout.item_virtual_shop_list_goods);
        delegate.addItemType(2, R.layout.item_virtual_shop_list_more);
        return delegate;
    }

    @Override
    public int getItemType(Object item) {
        // Anything that is neither a shop nor a goods model becomes a "more" row, whatever its
        // class.
        if (item instanceof VirtualShopItemModel) {
            return 0;
        } else if (item instanceof VirtualGoodsModel) {
            return 1;
        }
        return 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Looked up once from the item, then written on every clickable view in the row below.
        int position = getItemPosition(item);
        // Switches on the holder's view type, which getItemType derived from this same item, so
        // each cast below matches the item's class.
        switch (helper.getItemViewType()) {
            case 0: {
                VirtualShopItemModel shop = (VirtualShopItemModel) item;
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(shop.shop_image),
                        (ImageView) helper.getView(R.id.virtual_shop_list_shop_image));
                helper.setText(R.id.virtual_shop_list_shop_name, shop.shop_name);
                helper.setText(R.id.virtual_shop_list_shop_address, shop.address);
                ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_SHOP);
                StringUtil.setPosition(helper.itemView, position);
                // shop_id arrives as a string and must parse as a decimal int. A value such as
                // "12a" throws NumberFormatException and stops the bind.
                StringUtil.setExtraInfo(helper.itemView, Integer.parseInt(shop.shop_id));
                helper.itemView.setOnClickListener(onClickListener);
                ViewUtils.setViewType(helper.getView(R.id.virtual_shop_list_shop_location), ViewType.VIEW_TYPE_SHOP_LOCATION);
                // The map button carries the whole shop model rather than just an id, so its
                // handler receives the full model.
                ViewUtils.setExtraInfo(helper.getView(R.id.virtual_shop_list_shop_location), shop);
                helper.getView(R.id.virtual_shop_list_shop_location).setOnClickListener(onClickListener);
                break;
            }
            case 1: {
                VirtualGoodsModel goods = (VirtualGoodsModel) item;
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goods.goods_image),
                        (ImageView) helper.getView(R.id.virtual_shop_list_goods_image));
                helper.setText(R.id.virtual_shop_list_goods_name, goods.goods_name);
                // The colour is read from AppState on each bind, so a change of the secondary
                // colour shows on rows bound afterwards.
                helper.setTextColor(R.id.virtual_shop_list_goods_price, AppState.getInstance().getSecondaryColor());
                helper.setText(R.id.virtual_shop_list_goods_price, ViewUtils.formatPrice(goods.goods_price));
                helper.setText(R.id.virtual_shop_list_goods_sale, "销量：" + goods.sale_num);
                ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_GOODS);
                StringUtil.setPosition(helper.itemView, position);
                // Same rule as the shop id: goods_id must be an integer string.
                StringUtil.setExtraInfo(helper.itemView, Integer.parseInt(goods.goods_id));
                helper.itemView.setOnClickListener(onClickListener);
                break;
            }
            // Every other type, which is type 2 in practice, gets only the position, because this
            // row has no id to carry.
            default:
                ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_MORE);
                StringUtil.setPosition(helper.itemView, position);
                helper.itemView.setOnClickListener(onClickListener);
                break;
        }
    }
}
