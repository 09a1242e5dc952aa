/*
 * Supplies a ViewPager with pages that each show up to three goods cards taken in order from one
 * flat list. instantiateItem inflates a wrapper layout, applies the optional page background and
 * middle-slot margin, then fills the slots for list indices position*3, +1 and +2 through
 * bindGoods, hiding any slot past the end of the list. The public fields set the look of each page
 * and should be set before pages are built. Every card and plus button is tagged with a view type
 * and extra info, so the one shared clickListener can tell a card tap from an add tap.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImageLayoutUtil;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewBackgroundUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.ViewHolder.GoodsViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsPromotionWrapperViewHolder;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsPromotionPagerAdapter extends PagerAdapter {
    /**
     * Holds the caller's list by reference; the page count and every page read it directly, so
     * changes to it show after notifyDataSetChanged.
     */
    private List<GoodsItemModel> goodsList;
    /**
     * When true, the image fills its parent's width and the name's parent gets 5dp side padding;
     * otherwise the name's grandparent gets 5dp left, top and right padding.
     */
    public boolean fullWidthImage = false;
    /**
     * -1 means unset; otherwise it is the left and right margin of the middle card and is also
     * passed to ViewBackgroundUtils.applyBackground.
     */
    public int horizontalMargin = -1;
    /**
     * Passed both to the custom corner-tag layout and to the card background helper.
     */
    public boolean showTags = false;
    /**
     * Used only by ViewBackgroundUtils.applyBackground when styling each card.
     */
    public boolean showBorder = false;

    // 页面背景颜色，-1 表示不设置
    public int pageBackgroundColor = -1;

    // 颜色配置
    public int plusTintColor = AppState.getInstance().getPrimaryColor();
    /**
     * This and the plus tint above are field initializers, so they are read from AppState once,
     * when the adapter is constructed, and later theme changes do not reach an existing adapter.
     */
    public int priceColor = AppState.getInstance().getSecondaryColor();
    /**
     * Passed with the name view to the integral label binder, which decides how the name is laid
     * out.
     */
    public int nameMaxLines = 10;

    // 商品及加购按钮的点击事件监听器
    public View.OnClickListener clickListener;

    public GoodsPromotionPagerAdapter(List<GoodsItemModel> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Rounds up so a partly filled last page still counts, e.g. 7 goods gives 7/3 = 2.33, ceil 3
     * pages; an empty list gives 0.
     */
    @Override
    public int getCount() {
        // 每页显示 3 个商品
        return (int) Math.ceil((float) goodsList.size() / 3.0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the ViewPager drop and rebuild every page on notifyDataSetChanged, so list or
        // style changes always take effect.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Not attached here because the view is added to the container explicitly before it is
        // returned.
        View view = inflater.inflate(R.layout.fragment_index_goods_promotion_wrapper, container, false);
        GoodsPromotionWrapperViewHolder goodsPromotionWrapperViewHolder = new GoodsPromotionWrapperViewHolder(view);

        // 应用页面背景颜色
        if (this.pageBackgroundColor != -1) {
            // The first card's parent must be a LinearLayout, or this cast throws
            // ClassCastException.
            LinearLayout containerLayout = (LinearLayout) goodsPromotionWrapperViewHolder.firstGoodsView.getParent();
            containerLayout.setBackgroundColor(this.pageBackgroundColor);
        }

        // 应用边距配置
        if (this.horizontalMargin != -1) {
            // Only the middle card gets margins, which puts equal gaps on both sides of it between
            // the outer cards.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goodsPromotionWrapperViewHolder.secondGoodsView.getLayoutParams();
            layoutParams.setMargins(this.horizontalMargin, 0, this.horizontalMargin, 0);
            goodsPromotionWrapperViewHolder.secondGoodsView.setLayoutParams(layoutParams);
        }

        // Page 2 covers indices 6, 7 and 8; with 7 goods only index 6 exists, so the second and
        // third slots are hidden.
        int firstPosition = position * 3;
        if (goodsList.size() > firstPosition) {
            GoodsViewHolder firstGoodsHolder = new GoodsViewHolder(goodsPromotionWrapperViewHolder.firstGoodsView);
            GoodsItemModel firstGoodsItemModel = goodsList.get(firstPosition);
            bindGoods(goodsPromotionWrapperViewHolder, firstGoodsHolder, firstGoodsItemModel);
            goodsPromotionWrapperViewHolder.firstGoodsView.setVisibility(View.VISIBLE);
            goodsPromotionWrapperViewHolder.firstGoodsView.setOnClickListener(clickListener);
            // The sku id and goods view type let clickListener recognise a card tap and which item
            // it was.
            ViewUtils.setExtraInfo(goodsPromotionWrapperViewHolder.firstGoodsView, firstGoodsItemModel.sku_id);
            ViewUtils.setViewType(goodsPromotionWrapperViewHolder.firstGoodsView, ViewType.VIEW_TYPE_GOODS);
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining cards stay
            // where they are.
            goodsPromotionWrapperViewHolder.firstGoodsView.setVisibility(View.INVISIBLE);
        }

        int secondPosition = firstPosition + 1;
        if (goodsList.size() > secondPosition) {
            GoodsViewHolder secondGoodsHolder = new GoodsViewHolder(goodsPromotionWrapperViewHolder.secondGoodsView);
            GoodsItemModel secondGoodsItemModel = goodsList.get(secondPosition);
            bindGoods(goodsPromotionWrapperViewHolder, secondGoodsHolder, secondGoodsItemModel);
            goodsPromotionWrapperViewHolder.secondGoodsView.setVisibility(View.VISIBLE);
            goodsPromotionWrapperViewHolder.secondGoodsView.setOnClickListener(clickListener);
            ViewUtils.setExtraInfo(goodsPromotionWrapperViewHolder.secondGoodsView, secondGoodsItemModel.sku_id);
            ViewUtils.setViewType(goodsPromotionWrapperViewHolder.secondGoodsView, ViewType.VIEW_TYPE_GOODS);
        } else {
            goodsPromotionWrapperViewHolder.secondGoodsView.setVisibility(View.INVISIBLE);
        }

        int thirdPosition = firstPosition + 2;
        if (goodsList.size() > thirdPosition) {
            goodsPromotionWrapperViewHolder.thirdGoodsView.setVisibility(View.VISIBLE);
            GoodsViewHolder thirdGoodsHolder = new GoodsViewHolder(goodsPromotionWrapperViewHolder.thirdGoodsView);
            GoodsItemModel thirdGoodsItemModel = goodsList.get(thirdPosition);
            bindGoods(goodsPromotionWrapperViewHolder, thirdGoodsHolder, thirdGoodsItemModel);
            goodsPromotionWrapperViewHolder.thirdGoodsView.setVisibility(View.VISIBLE);
            goodsPromotionWrapperViewHolder.thirdGoodsView.setOnClickListener(clickListener);
            ViewUtils.setExtraInfo(goodsPromotionWrapperViewHolder.thirdGoodsView, thirdGoodsItemModel.sku_id);
            ViewUtils.setViewType(goodsPromotionWrapperViewHolder.thirdGoodsView, ViewType.VIEW_TYPE_GOODS);
        } else {
            goodsPromotionWrapperViewHolder.thirdGoodsView.setVisibility(View.INVISIBLE);
        }

        // The page must be in the container before it is returned; destroyItem removes this same
        // view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Binds one goods item into one card slot; the wrapper holder is used only for its Context.
     */
    private void bindGoods(GoodsPromotionWrapperViewHolder goodsPromotionWrapperViewHolder, GoodsViewHolder goodsViewHolder, GoodsItemModel goodsItemModel) {
        Context context = goodsPromotionWrapperViewHolder.itemView.getContext();

        goodsViewHolder.goodsPriceTextView.setText(goodsItemModel.goods_price_format);
        goodsViewHolder.goodsPriceTextView.setTextColor(this.priceColor);

        //加价°这个容器有就显示没有就算了
        if (!ViewUtils.isNull(goodsViewHolder.goodsAllPriceTextView)) {
            //该站点只使用原价
            if (AppConfig.baseUrl.contains("qianqiao")) {
                // When the configured base URL contains this site marker, a positive market price
                // replaces floor_price on the model itself, so the change persists for later
                // binds.
                if (!StringUtil.isEmpty(goodsItemModel.market_price) && Double.parseDouble(goodsItemModel.market_price) > 0) {
                    goodsItemModel.floor_price = goodsItemModel.market_price;
                }
            }
            // An empty floor price hides the strike price with INVISIBLE, keeping its space in the
            // row.
            if (!StringUtil.isEmpty(goodsItemModel.floor_price)) {
                goodsViewHolder.goodsAllPriceTextView.setText(ViewUtils.toPriceText(goodsPromotionWrapperViewHolder.itemView.getContext(), ViewUtils.formatPrice(goodsItemModel.floor_price)));
                goodsViewHolder.goodsAllPriceTextView.setVisibility(View.VISIBLE);
            } else {
                goodsViewHolder.goodsAllPriceTextView.setVisibility(View.INVISIBLE);
            }
        }

        if (this.fullWidthImage) {
            RelativeLayout relativeLayout = (RelativeLayout) goodsViewHolder.goodsNameTextView.getParent();
            relativeLayout.setPadding(ViewUtils.dpToPx(context, 5), 0, ViewUtils.dpToPx(context, 5), 0);
            goodsViewHolder.goodsImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        } else {
            ViewGroup goodsInfoLayout = (ViewGroup) goodsViewHolder.goodsNameTextView.getParent().getParent();
            goodsInfoLayout.setPadding(ViewUtils.dpToPx(context, 5), ViewUtils.dpToPx(context, 5), ViewUtils.dpToPx(context, 5), 0);
        }

        // The raw image path is resolved to a full URL before loading.
        ViewUtils.loadImage(context, ViewUtils.getImageUrl(goodsItemModel.goods_image), goodsViewHolder.goodsImageView);

        // 商品角标对应的控件为 goodsImageTag

        // 自定义角标已生效时，跳过默认角标
        if (!ImageLayoutUtil.applyImageLayoutWithSpacing(
                goodsViewHolder.goodsImageTag,
                goodsViewHolder.goodsImageView,
                goodsItemModel.tag_image,
                goodsItemModel.tag_position,
                this.showTags,
                2
        )) {
            // 【默认处理】使用系统默认的角标显示（只有当自定义角标不生效时才执行）
            if (goodsItemModel.is_best.equals("1")) {
                // Default corner tags go by priority, best first, then hot, then new; if none is
                // "1" the tag view is removed with GONE.
                goodsViewHolder.goodsImageTag.setVisibility(View.VISIBLE);
                goodsViewHolder.goodsImageTag.setImageResource(R.mipmap.ic_index_best);
            } else if (goodsItemModel.is_hot.equals("1")) {
                goodsViewHolder.goodsImageTag.setVisibility(View.VISIBLE);
                goodsViewHolder.goodsImageTag.setImageResource(R.mipmap.ic_index_hot);
            } else if (goodsItemModel.is_new.equals("1")) {
                goodsViewHolder.goodsImageTag.setVisibility(View.VISIBLE);
                goodsViewHolder.goodsImageTag.setImageResource(R.mipmap.ic_index_new);
            } else {
                goodsViewHolder.goodsImageTag.setVisibility(View.GONE);
            }
        }

        // The background helper also gets the margin, which may be -1 when unset.
        if (!ViewUtils.isNull(goodsViewHolder.relativeLayoutParent)) {
            ViewBackgroundUtils.applyBackground(goodsViewHolder.relativeLayoutParent, this.showTags, this.showBorder, false, this.horizontalMargin);
        }

        // The model keeps references to the views it was last bound to; rebinding the same item on
        // another page replaces them.
        goodsItemModel.clickImageView = goodsViewHolder.mPlusButton;
        goodsItemModel.goodsImageView = goodsViewHolder.goodsImageView;

        // Name tags come from act_labels when present, otherwise from the activity type and goods
        // mode; the list must be filled before bindFullReductionView receives it and before it is
        // applied to the name.
        ArrayList<TagTextView.TagInfo> goodsNameTags = new ArrayList<>();
        if (!StringUtil.isEmpty(goodsItemModel.act_labels)) {
            // 使用活动标签
            TagFactory.addActLabelTags(goodsNameTags, goodsItemModel.act_labels);
        } else {
            // 按活动类型和商品模式添加标签
            TagFactory.appendTags(goodsItemModel.act_type, goodsItemModel.goods_mode, 0, goodsNameTags);
        }

        // Both label rows are hidden first, so a card reused for an item without labels does not
        // keep stale ones; the integral result then tells the full-reduction binder whether the
        // integral row is showing.
        if (!ViewUtils.isNull(goodsViewHolder.layout_integral_tag)) {
            goodsViewHolder.layout_integral_tag.setVisibility(View.GONE);
            // 隐藏满减容器
            if (!ViewUtils.isNull(goodsViewHolder.layout_fullcut_tag)) {
                goodsViewHolder.layout_fullcut_tag.setVisibility(View.GONE);
            }

            boolean integralShown = ViewUtils.bindIntegralLabel(goodsItemModel.integral_label,
                    goodsViewHolder.layout_integral_tag,
                    goodsViewHolder.tv_deduction,
                    goodsViewHolder.tv_give,
                    goodsViewHolder.goodsNameTextView,
                    this.nameMaxLines);

            // 处理满减活动
            TagFactory.bindFullReductionView(
                    goodsItemModel.fullcut_text,
                    goodsViewHolder.layout_fullcut_tag,
                    goodsViewHolder.layout_integral_tag,
                    goodsViewHolder.tv_fullcut_title,
                    goodsViewHolder.tv_fullcut_info,
                    goodsViewHolder.goodsNameTextView,
                    integralShown,
                    goodsNameTags);
        }

        // Only a TagTextView can show the tag list; a plain TextView gets the name alone and the
        // tags are dropped.
        if (goodsViewHolder.goodsNameTextView instanceof TagTextView) {
            ((TagTextView) goodsViewHolder.goodsNameTextView).setTags(goodsNameTags, goodsItemModel.goods_name);
        } else {
            goodsViewHolder.goodsNameTextView.setText(goodsItemModel.goods_name);
        }

        // A non-empty, non-zero goods_number gives a tinted plus icon; "0" or empty gives the
        // disabled icon, though the button keeps its listener either way.
        if (!StringUtil.isEmpty(goodsItemModel.goods_number) && Integer.parseInt(goodsItemModel.goods_number) != 0) {
            goodsViewHolder.mPlusButton.setImageDrawable(ViewUtils.getTintedDrawable(context, R.mipmap.btn_plus_normal, this.plusTintColor));
        } else {
            goodsViewHolder.mPlusButton.setImageResource(R.mipmap.btn_plus_disabled);
        }

        // Unlike a card, which carries only the sku id, the plus button carries the whole model as
        // its extra info for the shared listener.
        ViewUtils.setViewType(goodsViewHolder.mPlusButton, ViewType.VIEW_TYPE_PLUS);
        ViewUtils.setExtraInfo(goodsViewHolder.mPlusButton, goodsItemModel);
        goodsViewHolder.mPlusButton.setOnClickListener(this.clickListener);

    }
}
