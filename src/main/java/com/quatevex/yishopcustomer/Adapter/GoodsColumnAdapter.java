/*
 * Binds goods cards in a product column: an image with a corner badge, the price, a second price
 * line, a name with activity tags and an add-to-cart button. Appearance is driven by public fields
 * that the caller sets after construction and before binding. topicStyle also picks the layout
 * inflated in onCreateViewHolder, so it must be set before holders are created. Each item's
 * goods_id is tagged on its card, and the whole item is tagged on the plus button. The item also
 * keeps references to its plus button and thumbnail, and clickListener is handed to every view
 * holder.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImageLayoutUtil;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewBackgroundUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsColumnItemViewHolder;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsColumnAdapter extends RecyclerView.Adapter<GoodsColumnItemViewHolder> {
    /**
     * Passed both to the image tag layout and to the background helper; false by default.
     */
    public boolean tagEnabled;
    public boolean isLoading;
    public int columnSpacing;
    public boolean showBorder;
    /**
     * Corner radius in dp for the background helper; 0 by default.
     */
    public int radiusDp;
    /**
     * True by default. It only takes effect when the holder has a relativeLayoutParent.
     */
    public boolean paddingEnabled;
    /**
     * When true, the card shows points pricing and the plus button is hidden.
     */
    public boolean integralMode;
    public View.OnClickListener clickListener;
    /**
     * Never null after construction: a null argument is replaced with an empty list, so
     * getItemCount then returns 0.
     */
    public List<GoodsItemModel> goodsList;
    // 定义各个ITEM的类型
    public ViewType viewType;
    /**
     * "m_topic_s1" switches to the topic layout and skips the fallback background colour. Any
     * other value, including null, uses the standard layout.
     */
    public String topicStyle;
    /**
     * A string for Color.parseColor, such as "#f5f5f5"; empty or null means white. It is used only
     * when the background helper applied nothing.
     */
    public String backgroundColor;
    public String extraStyle;
    public int minItemWidth;

    /**
     * Tint for a plus button that allows buying; defaults to the theme's primary colour.
     */
    public int plusColor;
    public int priceColor;
    /**
     * In pixels, not dp. The default is 5 dp converted with the app context, for example 15 px at
     * a density of 3.0.
     */
    public int itemPadding;
    /**
     * Passed to the integral label binder along with the name view; 11 by default.
     */
    public int textSize;

    /**
     * @param goodsList 列表数据模型
     */
    public GoodsColumnAdapter(List<GoodsItemModel> goodsList) {
        this.goodsList = goodsList;
        this.paddingEnabled = true;
        this.itemPadding = ViewUtils.dpToPx(AppState.getInstance().context, 5f);
        this.tagEnabled = false;
        this.showBorder = false;
        this.radiusDp = 0;
        this.integralMode = false;
        this.plusColor = AppState.getInstance().getPrimaryColor();
        this.priceColor = AppState.getInstance().getSecondaryColor();
        this.textSize = 11;

        if (null == goodsList) {
            this.goodsList = new ArrayList<>();
        }
        // The default type handed to each view holder. A caller may replace it before holders are
        // created.
        this.viewType = ViewType.VIEW_TYPE_GOODS4GID;
    }

    @Override
    public void onBindViewHolder(final GoodsColumnItemViewHolder holder, final int i) {
        // Steps run in a fixed order: padding, image, badge, background, prices, plus button,
        // tags, then the integral-mode overrides. The overrides must stay last because they
        // overwrite the name and price set earlier.
        final Context context = holder.itemView.getContext();
        GoodsItemModel item = goodsList.get(i);

        // Outer padding uses itemPadding on all four sides. The name area's parent gets a white
        // background and a fixed 5 dp horizontal padding.
        if (this.paddingEnabled) {
            if (!ViewUtils.isNull(holder.relativeLayoutParent)) {
                holder.relativeLayoutParent.setPadding(this.itemPadding, this.itemPadding, this.itemPadding, this.itemPadding);

                ((ViewGroup)holder.nameTextView.getParent()).setBackgroundColor(Color.parseColor("#ffffff"));
                int padding = ViewUtils.dpToPx(context, 5f);
                ((ViewGroup)holder.nameTextView.getParent()).setPadding(padding, 0, padding, 0);
            }
        }
        // With zero item padding, the name area still gets 5 dp of side padding. The image gets an
        // opaque white background.
        if(this.itemPadding == 0 ) {
            int padding = ViewUtils.dpToPx(context, 5f);
            ((ViewGroup)holder.nameTextView.getParent()).setPadding(padding, 0, padding, 0);
            holder.thumbImageView.setBackgroundColor(Color.WHITE);
        }
        // With no image path, the thumbnail view is cleared on this bind.
        if (!StringUtil.isEmpty(item.goods_image)) {
            ViewUtils.loadImage(context, ViewUtils.getImageUrl(item.goods_image),
                    holder.thumbImageView);
        } else {
            holder.thumbImageView.setImageDrawable(null);
        }

        // applyImageLayoutWithSpacing returns whether it placed a tag image. Only when it did not
        // do the flags pick a fallback badge, in the order best, then new, then hot, each matched
        // only on the string "1". For example, is_new "1" together with is_hot "1" shows the new
        // badge.
        boolean isTaged = ImageLayoutUtil.applyImageLayoutWithSpacing(holder.goodsTag, holder.thumbImageView, item.tag_image, item.tag_position, tagEnabled, 2);
        if (!isTaged) {
            if ("1".equals(item.is_best)) {
                holder.goodsTag.setVisibility(View.VISIBLE);
                holder.goodsTag.setImageResource(R.mipmap.ic_index_best);
            } else if ("1".equals(item.is_new)) {
                holder.goodsTag.setVisibility(View.VISIBLE);
                holder.goodsTag.setImageResource(R.mipmap.ic_index_new);
            } else if ("1".equals(item.is_hot)) {
                holder.goodsTag.setVisibility(View.VISIBLE);
                holder.goodsTag.setImageResource(R.mipmap.ic_index_hot);
            } else {
                holder.goodsTag.setVisibility(View.GONE);
            }
        }

        // Records whether the helper drew a background, so the plain colour below is used only
        // when it did not.
        boolean has_background = false;
        if (!ViewUtils.isNull(holder.relativeLayoutParent)) {
            has_background = ViewBackgroundUtils.applyBackground(holder.relativeLayoutParent, tagEnabled, showBorder, false, radiusDp);
        }

        holder.priceTextView.setText(item.goods_price_format);
        holder.priceTextView.setTextColor(priceColor);

        if(!ViewUtils.isNull(holder.goodsAllPriceTextView)){
            // The replacement is stored in the item itself, so floor_price stays replaced on later
            // binds and wherever else the item is used. An empty or non-positive market_price
            // leaves floor_price as it was.
            if(AppConfig.baseUrl.contains("demoshop")){//针对特定站点单独处理
                if(!StringUtil.isEmpty(item.market_price) && Double.parseDouble(item.market_price) > 0){
                    item.floor_price = item.market_price;
                }
            }
            // An empty floor_price hides the second price with INVISIBLE rather than GONE, so the
            // card keeps its height.
            if(!StringUtil.isEmpty(item.floor_price)){
                holder.goodsAllPriceTextView.setText(ViewUtils.toPriceText(context,ViewUtils.formatPrice(item.floor_price)));
                holder.goodsAllPriceTextView.setVisibility(View.VISIBLE);
            }else {
                holder.goodsAllPriceTextView.setVisibility(View.INVISIBLE);
            }
        }

        // The card carries goods_id as its extra info, while the plus button below carries the
        // whole item.
        ViewUtils.setExtraInfo(holder.itemView, item.goods_id);

        if (!"m_topic_s1".equals(this.topicStyle)) {
            if (!has_background) {
                if (TextUtils.isEmpty(backgroundColor)) {
                    holder.relativeLayoutParent.setBackgroundColor(Color.WHITE);
                } else {
                    holder.relativeLayoutParent.setBackgroundColor(Color.parseColor(backgroundColor));
                }
            }
        }

        if (holder.mPlusButton != null) {
            final ImageView clickImageView = holder.mPlusButton;
            // These references point at whichever holder bound the item last.
            item.clickImageView = clickImageView;
            item.goodsImageView = holder.thumbImageView;
            // A goods_number that is zero, empty or null shows the disabled plus image, while "3",
            // for example, gets the normal image tinted with plusColor. Only the image changes
            // here; the enabled state is not touched.
            if (!StringUtil.isEmpty(item.goods_number) && Integer.parseInt(item.goods_number) != 0) {
                //可以购买
                holder.mPlusButton.setImageDrawable(ViewUtils.getTintedDrawable(context, R.mipmap.btn_plus_normal, plusColor));
            } else {
                holder.mPlusButton.setImageResource(R.mipmap.btn_plus_disabled);
            }
            ViewUtils.setExtraInfo(clickImageView, item);
        }
        // Activity labels take precedence: when act_labels is set, the tags come only from it.
        // Otherwise they come from act_type and goods_mode, plus a full-promotion tag when
        // order_act_type is 22.
        ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();
        if (!StringUtil.isEmpty(item.act_labels)) {
            TagFactory.addActLabelTags(tags, item.act_labels);
        } else {
            TagFactory.appendTags(item.act_type, item.goods_mode, 0, tags);
            if (!StringUtil.isEmpty(item.order_act_type) && Integer.parseInt(item.order_act_type) == 22) {
                TagFactory.addFullPromotionTag(tags);
            }
        }
        // Both tag rows are hidden first, so a reused holder starts without the previous item's
        // rows. The integral binder's result is then passed on to the full-reduction binder.
        if (!ViewUtils.isNull(holder.layout_integral_tag)) {
            holder.layout_integral_tag.setVisibility(View.GONE);
            if (!ViewUtils.isNull(holder.layout_fullcut_tag)) {
                holder.layout_fullcut_tag.setVisibility(View.GONE);
            }
            boolean isTagShow = ViewUtils.bindIntegralLabel(item.integral_label, holder.layout_integral_tag, holder.tv_deduction,
                    holder.tv_give, holder.nameTextView, textSize);
            TagFactory.bindFullReductionView(item.fullcut_text, holder.layout_fullcut_tag, holder.layout_integral_tag, holder.tv_fullcut_title,
                    holder.tv_fullcut_info, holder.nameTextView, isTagShow, tags);
        }
        holder.nameTextView.setTags(tags, item.goods_name);

        // In integral mode the name is set again as plain text after setTags, and the price
        // becomes goods_integral followed directly by AppState's integralName value, with no
        // separator.
        if (integralMode) {
            if (holder.mPlusButton != null) {
                holder.mPlusButton.setVisibility(View.GONE);
            }
            holder.nameTextView.setText(item.goods_name);
            holder.priceTextView.setText(String.format("%s%s", item.goods_integral, AppState.getInstance().integralName));
        } else {
            // Outside integral mode the plus button is shown again, which undoes a hide left by an
            // earlier integral-mode bind of the same holder.
            if (holder.mPlusButton != null) {
                holder.mPlusButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public GoodsColumnItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The standard layout is inflated first and replaced for the topic style. viewType and
        // clickListener are read at this point, so later changes to them only reach holders
        // created afterwards.
        ViewGroup viewGroupParent = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_index_goods, viewGroup, false);
        if ("m_topic_s1".equals(this.topicStyle)) {
            viewGroupParent = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_index_topic_goods, viewGroup, false);
        }
        return new GoodsColumnItemViewHolder(viewGroupParent, viewType, clickListener);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
