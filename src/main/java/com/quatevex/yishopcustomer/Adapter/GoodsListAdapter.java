/*
 * Binds goods rows for a multi-type list adapter. layoutMode chooses one view type for every item
 * (0 gives grid type 1, 1 gives list type 0, 2 gives type 2), and convert sends those three types
 * to bindGoodsItem. That method fills the badge, name tags, shop row, prices, sale count, image
 * and cart buttons of one GoodsModel row. Each clickable view is given a ViewType and the item's
 * position, and all of them share the inherited onClickListener, so that one listener can tell
 * which action was taken and on which item. Subclasses change the layouts through the three
 * layout-id hooks, and can add view types as FullCutGoodsListAdapter does.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImageLayoutUtil;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

import java.util.ArrayList;

public class GoodsListAdapter extends MultiItemAdapter implements LoadMoreModule {
    /**
     * Tint for the enabled plus and minus buttons; read from AppState once, in the constructor.
     */
    public int tintColor;
    /**
     * Colour applied to the price text of every row; also read once, in the constructor.
     */
    public int priceColor;
    /**
     * 100 dp converted to pixels for the context passed to the constructor.
     */
    public int imageSize;
    /**
     * Starts empty and is filled from the first bound item whose show_sale_number is non-empty.
     * From then on it stays fixed, so later items' show_sale_number values have no effect.
     */
    public String showSaleNumberFlag = "";
    /**
     * 0 uses the grid layout, 1 the list layout, 2 the list-item layout; any other value makes
     * getItemType return -1.
     */
    public int layoutMode = 0;
    /**
     * When true, the name is shown without tags and all three cart controls are hidden.
     */
    public boolean plainGoodsName = false;

    /**
     * The colours are copied at construction, so the adapter does not pick up later changes in
     * AppState.
     */
    public GoodsListAdapter(Context context) {
        this.tintColor = AppState.getInstance().getPrimaryColor();
        this.priceColor = AppState.getInstance().getSecondaryColor();
        this.imageSize = ViewUtils.dpToPx(context, 100);
    }

    protected int listLayoutId() {
        return R.layout.fragment_goods_list_item_list;
    }

    protected int gridLayoutId() {
        return R.layout.fragment_goods_list_item_grid;
    }

    /**
     * Returns the same layout as listLayoutId by default, so type 2 looks like type 0 unless a
     * subclass overrides it.
     */
    protected int listItemLayoutId() {
        return R.layout.fragment_goods_list_item_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Types other than 0–2 are not bound here; subclasses such as FullCutGoodsListAdapter
        // handle their own types before calling this.
        switch (holder.getItemViewType()) {
            case 0:
            case 1:
            case 2:
                bindGoodsItem(holder, item);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        // These ids must match the values returned by getItemType.
        delegate.addItemType(0, listLayoutId());
        delegate.addItemType(1, gridLayoutId());
        delegate.addItemType(2, listItemLayoutId());
        return delegate;
    }

    @Override
    public int getItemType(Object item) {
        // The item itself is ignored, so every row in the list gets the same type. For example,
        // layoutMode 1 returns 0, which loads listLayoutId().
        switch (layoutMode) {
            case 0:
                return 1;
            case 1:
                return 0;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    protected void bindGoodsItem(BaseViewHolder holder, Object itemObject) {
        GoodsModel item = (GoodsModel) itemObject;
        // The item's position in the adapter data; it is attached to every clickable view below so
        // the listener can find the item.
        int itemTag = getItemPosition(item);
        // Returns true when the item's own tag image was applied; when it returns false, the
        // built-in best, new or hot badge is used instead.
        boolean bind = ImageLayoutUtil.applyImageLayoutDefault(
                holder.getView(R.id.fragment_goods_list_tip_image_view),
                holder.getView(R.id.fragment_goods_list_item_goodsImageView),
                item.tag_image,
                item.tag_position);

        if (!bind) {
            if (item.is_hot == 0 && item.is_new == 0 && item.is_best == 0) {
                holder.setGone(R.id.fragment_goods_list_tip_image_view, true);
            } else {
                holder.setVisible(R.id.fragment_goods_list_tip_image_view, true);
                // When more than one flag is set, best wins over new, and new wins over hot.
                if (item.is_best != 0) {
                    holder.setImageResource(R.id.fragment_goods_list_tip_image_view, R.mipmap.ic_goods_best);
                } else if (item.is_new != 0) {
                    holder.setImageResource(R.id.fragment_goods_list_tip_image_view, R.mipmap.ic_goods_new);
                } else if (item.is_hot != 0) {
                    holder.setImageResource(R.id.fragment_goods_list_tip_image_view, R.mipmap.ic_goods_hot);
                }
            }
        }
        // Not every layout contains this view, so each optional view is checked with getViewOrNull
        // before it is touched.
        if (holder.getViewOrNull(R.id.textViewSelfSupport) != null) {
            if ("0".equals(item.shop_type)) {
                holder.setVisible(R.id.textViewSelfSupport,true);
            } else {
                holder.setGone(R.id.textViewSelfSupport, true);
            }
        }

        ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();
        // Builds the name tags from act_type and goods_mode; the half-price and full-promotion
        // tags are added after them.
        TagFactory.appendTags(item.act_type, item.goods_mode, 0, tags);

        if (!StringUtil.isEmpty(item.half_price_text)) {
            TagFactory.addHalfPriceTag(tags, item.half_price_text);
        }

        if (!StringUtil.isEmpty(item.order_act_type)) {
            // Throws NumberFormatException if order_act_type is non-empty but not an integer; only
            // the value 22 adds a tag.
            int orderActType = Integer.parseInt(item.order_act_type);
            if (orderActType == 22) {
                TagFactory.addFullPromotionTag(tags);
            }
        }

        // Both tag rows are hidden first so that a recycled view does not keep them; the two
        // helpers below then decide what to show. The full-reduction helper also gets the integral
        // result and the tag list.
        if (holder.getViewOrNull(R.id.layout_integral_tag) != null) {
            holder.setGone(R.id.layout_integral_tag, true);
            if (holder.getViewOrNull(R.id.layout_fullcut_tag) != null) {
                holder.setGone(R.id.layout_fullcut_tag, true);
            }

            //积分
            boolean hasInterTag = ViewUtils.bindIntegralLabel(
                    item.integral_label
                    , holder.getView(R.id.layout_integral_tag)
                    , holder.getView(R.id.tv_deduction)
                    , holder.getView(R.id.tv_give)
                    , holder.getView(R.id.fragment_goods_list_item_goodsNameTextView));

            //满减
            TagFactory.bindFullReductionView(
                    item.fullcut_text
                    , holder.getView(R.id.layout_fullcut_tag)
                    , holder.getView(R.id.layout_integral_tag)
                    , holder.getView(R.id.tv_fullcut_title)
                    , holder.getView(R.id.tv_fullcut_info)
                    , holder.getView(R.id.fragment_goods_list_item_goodsNameTextView)
                    , hasInterTag
                    , tags);
        }

        // The plain path needs only a TextView; the tag path casts the view to TagTextView.
        if (plainGoodsName) {
            holder.setText(R.id.fragment_goods_list_item_goodsNameTextView, item.goods_name);
        } else {
            ((TagTextView) holder.getView(R.id.fragment_goods_list_item_goodsNameTextView)).setTags(tags, item.goods_name);
        }

        // When the shop name is present, the shop row is given VIEW_TYPE_SHOP and the position so
        // a tap on it is told apart from a tap on the row.
        if (!StringUtil.isEmpty(item.shop_name)) {
            // shopNameTextView ====================
            if (holder.getViewOrNull(R.id.fragment_goods_list_shop_name_text_view) != null) {
                holder.setText(R.id.fragment_goods_list_shop_name_text_view, item.shop_name);
                ViewUtils.setViewType(holder.getView(R.id.linearLayoutShopView), ViewType.VIEW_TYPE_SHOP);
                StringUtil.setPosition(holder.getView(R.id.linearLayoutShopView), itemTag);
                holder.getView(R.id.linearLayoutShopView).setOnClickListener(onClickListener);
            }
        } else if (holder.getViewOrNull(R.id.fragment_goods_list_shop_name_text_view) != null) {
            holder.setText(R.id.fragment_goods_list_shop_name_text_view, "");
            holder.getView(R.id.linearLayoutShopView).setOnClickListener(null);
        }
        // priceTextView ==================
        holder.setTextColor(R.id.fragment_goods_list_item_goodsPriceTextView, priceColor);
        // For act_type 2 the order is act_price_format, then act_price, then goods_price. For
        // example, an empty format with act_price "9.9" shows formatPrice("9.9"). Other act_types
        // use goods_price_format, then goods_price.
        if (item.act_type == 2) {
            if (TextUtils.isEmpty(item.act_price_format)) {
                if (!StringUtil.isEmpty(item.act_price)) {
                    holder.setText(R.id.fragment_goods_list_item_goodsPriceTextView, ViewUtils.formatPrice(item.act_price));
                } else {
                    holder.setText(R.id.fragment_goods_list_item_goodsPriceTextView, ViewUtils.formatPrice(item.goods_price));
                }
            } else {
                holder.setText(R.id.fragment_goods_list_item_goodsPriceTextView, item.act_price_format);
            }
        } else {
            if (TextUtils.isEmpty(item.goods_price_format)) {
                holder.setText(R.id.fragment_goods_list_item_goodsPriceTextView, ViewUtils.formatPrice(item.goods_price));
            } else {
                holder.setText(R.id.fragment_goods_list_item_goodsPriceTextView, item.goods_price_format);
            }
        }

        // all priceTextView ====================
        if (holder.getViewOrNull(R.id.fragment_goods_list_item_goodsAllPriceTextView) != null) {
            // floor_price is shown struck through as the original price; the view is hidden when
            // floor_price is empty.
            if (!StringUtil.isEmpty(item.floor_price)) {
                String originString = ViewUtils.formatPrice(item.floor_price);
                holder.setText(R.id.fragment_goods_list_item_goodsAllPriceTextView, ViewUtils.formatStrikePrice(getContext(), originString));
                holder.setVisible(R.id.fragment_goods_list_item_goodsAllPriceTextView,true);
            } else {
                holder.setGone(R.id.fragment_goods_list_item_goodsAllPriceTextView,true);
            }
        }

        // member price image view ==========================
        if (holder.getViewOrNull(R.id.fragment_goods_list_item_memberPriceTipView) != null) {
            // A member price shows the tip. In layoutMode 0 it also hides the struck-through price
            // that was just set above.
            if (!ViewUtils.isNull(item.prices) && "member_price".equals(item.prices.price_type)) {
                holder.setVisible(R.id.fragment_goods_list_item_memberPriceTipView,true);
                if (layoutMode == 0 && holder.getViewOrNull(R.id.fragment_goods_list_item_goodsAllPriceTextView) != null) {
                    holder.setGone(R.id.fragment_goods_list_item_goodsAllPriceTextView,true);
                }
            } else {
                holder.setGone(R.id.fragment_goods_list_item_memberPriceTipView,true);
            }
        }

        // saleTextView =========================
        if (StringUtil.isEmpty(this.showSaleNumberFlag)) {
            this.showSaleNumberFlag = item.show_sale_number;
        }

        if ("1".equals(this.showSaleNumberFlag)) {
            holder.setVisible(R.id.fragment_goods_list_item_saleTextView,true);

            // When the layout has a separate label view, the sale text holds only the number;
            // otherwise the number gets the "销量：" prefix.
            if (holder.getViewOrNull(R.id.fragment_goods_list_item_saleLabelTextView) != null) {
                holder.setVisible(R.id.fragment_goods_list_item_saleLabelTextView,true);
                holder.setText(R.id.fragment_goods_list_item_saleTextView, item.sale_num);
            } else {
                holder.setText(R.id.fragment_goods_list_item_saleTextView, "销量：" + item.sale_num);
            }
        } else {
            holder.setGone(R.id.fragment_goods_list_item_saleTextView,true);

            if (holder.getViewOrNull(R.id.fragment_goods_list_item_saleLabelTextView) != null) {
                holder.setGone(R.id.fragment_goods_list_item_saleLabelTextView,true);
            }
        }

        //   imageView =========================
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), holder.getView(R.id.fragment_goods_list_item_goodsImageView));
        if (holder.getViewOrNull(R.id.fragment_goods_list_goods_type) != null) {
            if (item.goods_gift) {
                holder.setVisible(R.id.fragment_goods_list_goods_type,true);
            } else {
                holder.setGone(R.id.fragment_goods_list_goods_type,true);
            }
        }

        if (holder.getViewOrNull(R.id.fragment_goods_list_goods_package) != null) {
            if ("1".equals(item.is_free)) {
                holder.setVisible(R.id.fragment_goods_list_goods_package,true);
            } else {
                holder.setGone(R.id.fragment_goods_list_goods_package,true);
            }
        }

        // item ===========================
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS);
        StringUtil.setPosition(holder.itemView, itemTag);
        holder.itemView.setOnClickListener(onClickListener);

        // number buttons
        holder.setVisible(R.id.minus_button,true);
        holder.setVisible(R.id.goods_number,true);
        holder.setVisible(R.id.plus_button,true);
        // When the quantity is zero or less, only the plus button stays. Otherwise the number is
        // shown, for example "3" when cart_num is 3.
        if (item.cart_num <= 0) {
            holder.setGone(R.id.minus_button,true);
            holder.setGone(R.id.goods_number,true);
        } else {
            holder.setVisible(R.id.minus_button,true);
            holder.setVisible(R.id.goods_number,true);
            holder.setText(R.id.goods_number, String.valueOf(item.cart_num));
        }

        // Picks the button images: buy_enable code "0" gives a disabled plus and a normal minus;
        // an empty shop_id gives both tinted; otherwise both are tinted when goods_number > 0 and
        // both are disabled otherwise. buy_enable must not be null here.
        if (item.buy_enable.code.equals("0")) {
            holder.setImageResource(R.id.plus_button, R.mipmap.btn_plus_disabled);
            holder.setImageResource(R.id.minus_button, R.mipmap.btn_minus_normal);
        } else if (StringUtil.isEmpty(item.shop_id)) {
            holder.setImageDrawable(R.id.plus_button, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_plus_normal, this.tintColor));
            holder.setImageDrawable(R.id.minus_button, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_minus_normal, this.tintColor));
        } else {
            if (item.goods_number > 0) {
                holder.setImageDrawable(R.id.plus_button, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_plus_normal, this.tintColor));
                holder.setImageDrawable(R.id.minus_button, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_minus_normal, this.tintColor));
            } else {
                holder.setImageResource(R.id.plus_button, R.mipmap.btn_plus_disabled);
                holder.setImageResource(R.id.minus_button, R.mipmap.btn_minus_disabled);
            }
        }

        ViewUtils.setViewType(holder.getView(R.id.plus_button), ViewType.VIEW_TYPE_ADD);
        StringUtil.setPosition(holder.getView(R.id.plus_button), itemTag);
        holder.getView(R.id.plus_button).setOnClickListener(onClickListener);
        // The holder itself is stored on the plus button, under the list layout id used as the tag
        // key, so code handling the click can reach the holder.
        holder.getView(R.id.plus_button).setTag(R.layout.fragment_goods_list_item_list, holder);

        ViewUtils.setViewType(holder.getView(R.id.minus_button), ViewType.VIEW_TYPE_MINUS);
        StringUtil.setPosition(holder.getView(R.id.minus_button), itemTag);
        holder.getView(R.id.minus_button).setOnClickListener(onClickListener);

        // Tapping the number opens quantity editing when the item has no default_spec_id; when it
        // has one, the tap is given VIEW_TYPE_TIP instead.
        if (StringUtil.isEmpty(item.default_spec_id)) {
            ViewUtils.setViewType(holder.getView(R.id.goods_number), ViewType.VIEW_TYPE_EDIT);
            StringUtil.setPosition(holder.getView(R.id.goods_number), itemTag);
            holder.getView(R.id.goods_number).setOnClickListener(onClickListener);
        } else {
            ViewUtils.setViewType(holder.getView(R.id.goods_number), ViewType.VIEW_TYPE_TIP);
            StringUtil.setPosition(holder.getView(R.id.goods_number), itemTag);
            holder.getView(R.id.goods_number).setOnClickListener(onClickListener);
        }

        // When goods_number is zero or less, the minus button and number are hidden even if
        // cart_num > 0, and the seller_all image is shown instead.
        if (item.goods_number > 0) {
            holder.setGone(R.id.fragment_goods_list_item_seller_all_goodsImageView,true);
        } else {
            holder.setGone(R.id.minus_button,true);
            holder.setGone(R.id.goods_number,true);
            holder.setVisible(R.id.fragment_goods_list_item_seller_all_goodsImageView,true);
        }

        // The grid mode (layoutMode 0) never shows the minus button or the number.
        if (layoutMode == 0) {
            holder.setGone(R.id.minus_button,true);
            holder.setGone(R.id.goods_number,true);
        }

        if (plainGoodsName) {
            holder.setGone(R.id.minus_button, true);
            holder.setGone(R.id.goods_number, true);
            holder.setGone(R.id.plus_button, true);
        }
    }
}
