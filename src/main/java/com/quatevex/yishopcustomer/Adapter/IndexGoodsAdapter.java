/*
 * Shows GoodsItemModel items in a RecyclerView, either as fixed-width cards or as a list, with
 * price, strike price, corner badge, promotion tags and a plus button. onCreateViewHolder picks
 * the layout from layoutType and listMode and wires the shared click listener together with
 * view-type tags. onBindViewHolder fills each holder and adapts to whichever optional views the
 * inflated layout has. The public flags and colors are read on every bind, but the layout choice
 * and listeners are fixed when a holder is created, so those must be set before the list is shown.
 * Binding also writes back into the model: it stores the row's image and click views, and in one
 * case its floor_price.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImageLayoutUtil;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewBackgroundUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsPromotionItemViewHolder;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexGoodsAdapter extends RecyclerView.Adapter<GoodsPromotionItemViewHolder> {

    /**
     * Never null, because the constructor swaps a null list for an empty one. getItemCount then
     * returns 0 instead of throwing.
     */
    private List<GoodsItemModel> items;
    public View.OnClickListener clickListener;
    private boolean listMode = false;
    private int layoutType = 0;
    public boolean showBadge = false;
    public boolean showBorder = false;
    public boolean useRelativePadding = false;
    public int radiusDp = 0;
    public boolean showBottomBorder = false;
    /**
     * Passed to ViewUtils.bindIntegralLabel as its limit when binding the integral label.
     */
    public int maxLabelCount = 11;
    /**
     * Both colors are read from AppState once, when the adapter is built. A later color change in
     * AppState only shows up if these fields are set again.
     */
    public int plusButtonColor = AppState.getInstance().getPrimaryColor();
    public int priceColor = AppState.getInstance().getSecondaryColor();

    public IndexGoodsAdapter(List<GoodsItemModel> items, int i) {
        this.items = items;
        if(this.items == null) this.items = new ArrayList<GoodsItemModel>();
    }

    @Override
    public void onBindViewHolder(GoodsPromotionItemViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        if (!listMode) {
            // Outside list mode each card is the screen width divided by 3.5. For example, 1080 px
            // / 3.5 = 308.57, which the cast truncates to 308 px.
            holder.itemView.getLayoutParams().width = (int) ((ViewUtils.getScreenWidth(context))/3.5);
            // With relative padding, only the name's RelativeLayout parent gets 5 dp side padding.
            // Otherwise the whole item gets 5 dp on three sides and 15 dp at the bottom.
            if(useRelativePadding){
                ((RelativeLayout)holder.goodsNameTextView.getParent()).setPadding(ViewUtils.dpToPx(context,5),0,ViewUtils.dpToPx(context,5),0);

            }else{
                holder.itemView.setPadding(ViewUtils.dpToPx(context, 5), ViewUtils.dpToPx(context, 5),
                        ViewUtils.dpToPx(context, 5), ViewUtils.dpToPx(context, 15));
            }
        }

        GoodsItemModel model = items.get(position);

        ViewUtils.setExtraInfo(holder.itemView, model.sku_id);
        holder.goodsPriceTextView.setText(model.goods_price_format);
        holder.goodsPriceTextView.setTextColor(priceColor);
        holder.goodsNameTextView.setText(model.goods_name);
        if(!ViewUtils.isNull(holder.goodsAllPriceTextView)){
            // When the base URL contains this marker, a positive market_price replaces floor_price
            // on the model itself, so the change persists across binds. In that case market_price
            // must be numeric, or parseDouble throws.
            if(AppConfig.baseUrl.contains("qianqiao")){
                if(!StringUtil.isEmpty(model.market_price)){
                    if(Double.parseDouble(model.market_price)>0){
                        model.floor_price=model.market_price;
                    }
                }
            }
            if(!StringUtil.isEmpty(model.floor_price)){
                holder.goodsAllPriceTextView.setText(ViewUtils.formatStrikePrice(context,ViewUtils.formatPrice(model.floor_price)));
                holder.goodsAllPriceTextView.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the strike-price line's space, so rows with and
                // without a floor price keep the same layout.
                holder.goodsAllPriceTextView.setVisibility(View.INVISIBLE);
            }
        }

        // The helper is first asked to lay out the item's own tag image. Only when it returns
        // false does the badge fall back to is_best, then is_hot, then is_new, with the first one
        // equal to "1" winning. All three fields must be non-null, since equals is called on them.
        if (!ImageLayoutUtil.applyImageLayoutWithSpacing(holder.goodsImageTag, holder.goodsImageView,
                model.tag_image, model.tag_position, showBadge, 1)) {

            if (model.is_best.equals("1")) {
                holder.goodsImageTag.setVisibility(View.VISIBLE);
                holder.goodsImageTag.setImageResource(R.mipmap.ic_index_best);
            } else if (model.is_hot.equals("1")) {
                holder.goodsImageTag.setVisibility(View.VISIBLE);
                holder.goodsImageTag.setImageResource(R.mipmap.ic_index_hot);
            } else if (model.is_new.equals("1")) {
                holder.goodsImageTag.setVisibility(View.VISIBLE);
                holder.goodsImageTag.setImageResource(R.mipmap.ic_index_new);
            } else {
                holder.goodsImageTag.setVisibility(View.GONE);
            }
        }

        if(!ViewUtils.isNull(holder.relativeLayoutParent)){
            ViewBackgroundUtils.applyBackground(holder.relativeLayoutParent, showBadge, showBorder, listMode, radiusDp);
        }

        // This runs after applyBackground and replaces its background. relativeLayoutParent is
        // dereferenced here without the null check used above, so any layout used with
        // showBottomBorder must contain it.
        if(showBottomBorder){
            int padding = ViewUtils.dpToPx(context, 10);
            holder.relativeLayoutParent.setBackgroundResource(R.drawable.bottom_border_one);
            holder.relativeLayoutParent.setPadding(padding,padding,padding,padding);
        }

        // The model keeps references to the bound views. Each bind overwrites them, so they point
        // at whichever row last showed this item.
        model.goodsImageView = holder.goodsImageView;

        if(!ViewUtils.isNull(holder.mPlusButton)){
            model.clickImageView = holder.mPlusButton;

            // An empty or zero goods_number shows the disabled plus icon, and any other value
            // shows the tinted one. A non-empty value must be an integer string, or parseInt
            // throws.
            if (StringUtil.isEmpty(model.goods_number) || Integer.parseInt(model.goods_number) == 0) {
                holder.mPlusButton.setImageResource(R.mipmap.btn_plus_disabled);
            } else {
                holder.mPlusButton.setImageDrawable(ViewUtils.getTintedDrawable(context, R.mipmap.btn_plus_normal, plusButtonColor));
            }

            ViewUtils.setExtraInfo(holder.mPlusButton, model);
            ViewUtils.loadImage(holder.goodsImageView.getContext(), ViewUtils.getImageUrl(model.goods_image), holder.goodsImageView);

        }else{
            model.clickImageView = holder.tv_plus_button;
            // Layouts without mPlusButton prefer cover_image over goods_image.
            if(!StringUtil.isEmpty(model.cover_image)){
                ViewUtils.loadImage(holder.goodsImageView.getContext(), ViewUtils.getImageUrl(model.cover_image), holder.goodsImageView);
            }else{
                ViewUtils.loadImage(holder.goodsImageView.getContext(), ViewUtils.getImageUrl(model.goods_image), holder.goodsImageView);
            }
            ViewGroup.LayoutParams layoutParams = holder.goodsImageView.getLayoutParams();
            // The integer division happens first, so the height is 64 times the width rounded down
            // to whole hundreds. For example, 1080 / 100 = 10, and 10 × 64 = 640 px rather than
            // 691.
            layoutParams.height=ViewUtils.getScreenWidth(holder.goodsImageView.getContext())/100*64;

            holder.goodsImageView.setLayoutParams(layoutParams);

            ViewUtils.setExtraInfo(holder.tv_plus_button,model);

        }

        ArrayList<TagTextView.TagInfo> tags = new ArrayList<>();
        // Explicit act_labels take precedence; otherwise tags are derived from act_type and
        // goods_mode.
        if (!StringUtil.isEmpty(model.act_labels)) {
            TagFactory.addActLabelTags(tags, model.act_labels);
        } else {
            TagFactory.appendTags(model.act_type, model.goods_mode, 0, tags);
        }
        // Both label rows are hidden first, so a recycled holder does not keep labels from a
        // previous item. The integral label's result, hasLeft, is then handed to
        // bindFullReductionView along with both label views and the tag list.
        if (!ViewUtils.isNull(holder.layout_integral_tag)) {
            holder.layout_integral_tag.setVisibility(View.GONE);
            if(!ViewUtils.isNull(holder.layout_fullcut_tag)){
                holder.layout_fullcut_tag.setVisibility(View.GONE);
            }
            boolean hasLeft = ViewUtils.bindIntegralLabel(
                    model.integral_label,
                    holder.layout_integral_tag,
                    holder.tv_deduction,
                    holder.tv_give,
                    holder.goodsNameTextView,
                    maxLabelCount
            );


            // 标签初始化
            TagFactory.bindFullReductionView(
                    model.fullcut_text,
                    holder.layout_fullcut_tag,
                    holder.layout_integral_tag,
                    holder.tv_fullcut_title,
                    holder.tv_fullcut_info,
                    holder.goodsNameTextView,
                    hasLeft,
                    tags
            );
        }
        // This runs last, so it receives the tag list after every step above has used it. A plain
        // TextView gets the name without tags.
        if (holder.goodsNameTextView instanceof TagTextView) {

            ((TagTextView) holder.goodsNameTextView).setTags(tags, model.goods_name);
        } else {
            holder.goodsNameTextView.setText(model.goods_name);
        }


    }

    @Override
    public GoodsPromotionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup view;
        // A non-zero layoutType overrides listMode. viewType is ignored, so a holder keeps the
        // layout chosen when it was created even if the mode changes later.
        if(layoutType!=0){
            view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.m_goods_floor_s1_5, parent, false);
        }else if (listMode) {
            view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_list, parent, false);
        } else {
            view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods, parent, false);
        }
        GoodsPromotionItemViewHolder viewHolder = new GoodsPromotionItemViewHolder(view);
        // The listener and the VIEW_TYPE_PLUS tag go on whichever plus view the layout has. The
        // item view gets VIEW_TYPE_GOODS, and the extra info set in onBindViewHolder tells the
        // listener which goods was tapped.
        if(!ViewUtils.isNull(viewHolder.tv_plus_button)){
            ViewUtils.setViewType(viewHolder.tv_plus_button, ViewType.VIEW_TYPE_PLUS);
            viewHolder.tv_plus_button.setOnClickListener(clickListener);

        }
        if(!ViewUtils.isNull(viewHolder.mPlusButton)){
            ViewUtils.setViewType(viewHolder.mPlusButton, ViewType.VIEW_TYPE_PLUS);
            viewHolder.mPlusButton.setOnClickListener(clickListener);
        }
        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_GOODS);
        viewHolder.itemView.setOnClickListener(clickListener);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes effect only for holders created afterwards, since the layout is chosen in
     * onCreateViewHolder.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }


}
