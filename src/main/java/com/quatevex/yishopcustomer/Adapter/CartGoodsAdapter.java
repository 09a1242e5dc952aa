/*
 * Binds shopping-cart goods rows: checkbox, price and plus/minus buttons tinted with colors read
 * from AppState when the adapter is built, plus the product image, a name with activity tags,
 * member-price and minimum-order hints, joined spec names and the quantity. The plus, minus and
 * item views each get a view type and the row's position and share one clickListener.
 * setAllSelected changes every model's select flag and redraws, and convert shows that flag on the
 * checkbox. Goods whose goods_status is false lose the checkbox, the quantity controls and the
 * item click.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.CartIndex.GoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import app.resources.util.StringUtil;

//购物车商品部分适配器
public class CartGoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

    /**
     * Read once in the constructor, so later changes to the app colors do not reach this adapter
     * unless these public fields are set again.
     */
    public int checkboxColor;
    public int integralColor;
    public View.OnClickListener clickListener;

    public CartGoodsAdapter() {
        super(R.layout.fragment_shop_cart_item);
        checkboxColor = AppState.getInstance().getPrimaryColor();
        integralColor = AppState.getInstance().getSecondaryColor();
    }

    /**
     * 批量设置商品选中状态
     *
     * @param select
     */
    public void setAllSelected(boolean select) {
        // Every item's flag is set first, and notifyDataSetChanged() is called once after the loop rather than per
        // item.
        for (int index = 0; index < getData().size(); index++) {
            getItem(index).select = select;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        // Computed once and reused for the plus, minus and item views of this row.
        final int position = getItemPosition(item);

        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().createCheckSelectorWithColor(checkboxColor));
        helper.setTextColor(R.id.textView_shop_integral, integralColor);
        helper.setImageDrawable(R.id.minus_button, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_minus_normal, checkboxColor));
        helper.setImageDrawable(R.id.plus_button, ViewUtils.getTintedDrawable(getContext(), R.mipmap.btn_plus_normal, checkboxColor));
        ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(item.sku_image), ((ImageView) helper.getView(R.id.imageView_shop)));

        //商品类型标识
        ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();
        // Goods of type 3 get basic tags only when their activity has act_type 3; every other
        // goods type always gets them.
        if (item.goods_type == 3) {
            if (!ViewUtils.isNull(item.activity) && item.activity.act_type == 3) {
                TagFactory.resetTagsBasic(item.goods_type, item.goods_mode, tags);
            }
        } else {
            TagFactory.resetTagsBasic(item.goods_type, item.goods_mode, tags);
        }

        // Activity tags are appended after the basic ones: act_type 24 on activity or 21 on
        // order_activity adds a half-price tag, 12 on order_activity a full-reduction tag and 22 a
        // full-promotion tag. order_activity has one act_type, so at most one of 21, 12 and 22
        // applies.
        if (!ViewUtils.isNull(item.activity) && item.activity.act_type == 24) {
            TagFactory.addHalfPriceTag(tags, item.activity.act_sub_label);
        }

        if (!ViewUtils.isNull(item.order_activity) && item.order_activity.act_type == 21) {
            TagFactory.addHalfPriceTag(tags, item.order_activity.act_sub_label);
        }

        if (!ViewUtils.isNull(item.order_activity) && item.order_activity.act_type == 12) {
            TagFactory.addFullReductionTag(tags);
        }

        if (!ViewUtils.isNull(item.order_activity) && item.order_activity.act_type == 22) {
            TagFactory.addFullPromotionTag(tags);
        }

        TagTextView tagTextView = helper.getView(R.id.textView_goods_name);
        tagTextView.setTags(tags, item.goods_name);

        if (!ViewUtils.isNull(item.prices) && "member_price".equals(item.prices.price_type)) {
            helper.setVisible(R.id.tv_memberPriceTipView, true);
        } else {
            helper.setGone(R.id.tv_memberPriceTipView, true);
        }

        // A goods_moq of 5 shows "起订量≥ 5"; 0 or 1 removes the hint.
        if (item.goods_moq > 1) {
            helper.setVisible(R.id.fragment_cart_goods_moq, true);
            helper.setText(R.id.fragment_cart_goods_moq, "起订量≥ " + item.goods_moq);
        } else {
            helper.setGone(R.id.fragment_cart_goods_moq, true);
        }

        StringBuffer showStr = new StringBuffer();
        // Joins spec names with commas and no trailing comma: ["红", "XL"] gives "红,XL", and an
        // empty list gives an empty string.
        for (int index = 0; index < item.spec_names.size(); index++) {
            showStr.append(item.spec_names.get(index));
            if (index != item.spec_names.size() - 1) {
                showStr.append(",");
            }
        }
        helper.setText(R.id.textView_use_condition, showStr.toString());
        helper.setText(R.id.textView_shop_integral, item.goods_price_format);
        helper.setText(R.id.goods_number, "" + item.goods_number);
        ViewUtils.setViewType(helper.getView(R.id.plus_button), ViewType.VIEW_TYPE_ADD);
        StringUtil.setPosition(helper.getView(R.id.plus_button), position);
        helper.getView(R.id.plus_button).setOnClickListener(clickListener);
        ViewUtils.setViewType(helper.getView(R.id.minus_button), ViewType.VIEW_TYPE_MINUS);
        StringUtil.setPosition(helper.getView(R.id.minus_button), position);
        helper.getView(R.id.minus_button).setOnClickListener(clickListener);
        helper.getView(R.id.image_checkbox).setSelected(item.select);

        // In BaseViewHolder setVisible(false) makes a view invisible but keeps its space, while
        // setGone removes it from layout; here the invalid label appears where the checkbox was
        // and the item stops reacting to clicks.
        if (!item.goods_status) {
            helper.setVisible(R.id.image_checkbox, false);
            helper.setVisible(R.id.textView_invalid, true);
            helper.setVisible(R.id.layout_add_to_cart, false);
            helper.itemView.setOnClickListener(null);
        } else {
            helper.setVisible(R.id.image_checkbox, true);
            helper.setVisible(R.id.textView_invalid, false);
            helper.setVisible(R.id.layout_add_to_cart, true);
            ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_ITEM);
            StringUtil.setPosition(helper.itemView, position);
            helper.itemView.setOnClickListener(clickListener);
        }
    }
}
