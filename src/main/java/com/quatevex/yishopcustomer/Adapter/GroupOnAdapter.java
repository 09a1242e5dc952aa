/*
 * Binds group-buy goods into list rows in one of four visual styles chosen by displayMode.
 * onItemViewHolderCreated runs once for each new holder. It gives the goods name, image, go
 * button, shop name and the optional shop views their view types and the shared clickListener, and
 * it caches screen-derived widths and a rounded button background. convert runs on each bind: it
 * reads those cached values to size the image and the row, fills in the texts and the sold-out
 * badge, and finally tags the clickable views with this item's goods or shop id. clickListener
 * must be set before holders are created, and displayMode and hideShopInfo must be set before
 * items are bound.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.GroupOnModel.GrouponListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 包含商铺信息的商品适配器
 */
public class GroupOnAdapter extends BaseQuickAdapter<GrouponListModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * One listener serves every clickable view in the row; each view also carries a view type here
     * and tag data in convert, and the same listener receives that view.
     */
    public View.OnClickListener clickListener;
    /**
     * Both colors are read once from AppState when the adapter is constructed, so later changes in
     * AppState do not reach these fields.
     */
    public int primaryColor = AppState.getInstance().getPrimaryColor();
    public int priceColor = AppState.getInstance().getSecondaryColor();
    /**
     * "1", "2" and "3" each select their own style in convert. Any other value, including null, uses the
     * default style. A null or empty value also adds the "单买价" prefix to the old price.
     */
    public String displayMode;
    /**
     * This flag is read only in the default style branch. Styles 1 to 3 never change the
     * visibility of layoutShopInfo.
     */
    public boolean hideShopInfo = true;//隐藏商铺信息
    /**
     * These are filled in by onItemViewHolderCreated and read by convert. Until onItemViewHolderCreated has run, the widths are 0 and the drawable
     * is null.
     */
    private int screenWidth;
    private int smallImageWidth;
    private int largeImageWidth;
    private Drawable buttonBackground;

    /**
     * 初始化
     * @param layoutResId 布局
     */
    public GroupOnAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * This runs once per new holder, not once per item. Listeners attached here are whatever
     * clickListener held when the holder was created, so assigning clickListener later leaves
     * existing holders with the old value.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        //商品名称
        ViewUtils.setViewType(viewHolder.getView(R.id.item_group_on_goods_name_textView), ViewType.VIEW_TYPE_GOODS4GID);
        // Listeners and view types are set per holder here. The ids they carry are set per item at
        // the end of convert.
        viewHolder.getView(R.id.item_group_on_goods_name_textView).setOnClickListener(clickListener);
        //商品图片
        ViewUtils.setViewType(viewHolder.getView(R.id.item_group_on_imageView), ViewType.VIEW_TYPE_GOODS4GID);
        viewHolder.getView(R.id.item_group_on_imageView).setOnClickListener(clickListener);

        //去开团
        ViewUtils.setViewType(viewHolder.getView(R.id.item_group_on_go_group_on), ViewType.VIEW_TYPE_GOODS4GID);
        viewHolder.getView(R.id.item_group_on_go_group_on).setOnClickListener(clickListener);
        //商铺名称
        ViewUtils.setViewType(viewHolder.getView(R.id.item_group_on_shop_name_textView), ViewType.VIEW_TYPE_SHOP);
        viewHolder.getView(R.id.item_group_on_shop_name_textView).setOnClickListener(clickListener);
        //进入商铺
        if (viewHolder.getViewOrNull(R.id.tv_enter_shop) != null) {
            ViewUtils.setViewType(viewHolder.getView(R.id.tv_enter_shop), ViewType.VIEW_TYPE_SHOP);
            viewHolder.getView(R.id.tv_enter_shop).setOnClickListener(clickListener);
        }
        if (viewHolder.getViewOrNull(R.id.img_ic_shop1) != null) {
            ViewUtils.setViewType(viewHolder.getView(R.id.img_ic_shop1), ViewType.VIEW_TYPE_SHOP);
            viewHolder.getView(R.id.img_ic_shop1).setOnClickListener(clickListener);
        }
        //计算屏幕宽度
        screenWidth = ViewUtils.getScreenWidth(AppState.getInstance().context);
        smallImageWidth = ViewUtils.dpToPx(AppState.getInstance().context, 100.0F);
        largeImageWidth = ViewUtils.dpToPx(AppState.getInstance().context, 120.0F);
        //背景
        buttonBackground = DrawableManager.getInstance().createRoundDrawable(primaryColor, 20.0F);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GrouponListModel model) {
        baseViewHolder.setTextColor(R.id.item_group_on_fight_num, AppState.getInstance().getPrimaryColor());
        baseViewHolder.setTextColor(R.id.item_group_on_price, priceColor);
        // This tag is built for every item, but only styles 1 to 3 keep it. The default branch
        // sets it to null, which moves the fight count out of a tag inside the goods name and into
        // its own text view.
        TagTextView.TagInfo tagInfo = new TagTextView.TagInfo(String.format(getContext().getString(R.string.formatFightNum), model.fight_num), Color.parseColor("#fa4862"), Color.parseColor("#FFDFDF"), 10, 3, 3, 1, 2);

        if ("1".equals(displayMode)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), ((ImageView) baseViewHolder.getView(R.id.item_group_on_imageView)));
            ((RelativeLayout.LayoutParams) baseViewHolder.getView(R.id.item_group_on_imageView).getLayoutParams()).width = ViewGroup.LayoutParams.MATCH_PARENT;
            baseViewHolder.setTextColor(R.id.item_group_on_go_group_on, Color.WHITE);
            baseViewHolder.getView(R.id.item_group_on_go_group_on).setBackground(buttonBackground);
        } else if ("2".equals(displayMode)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), ((ImageView) baseViewHolder.getView(R.id.item_group_on_imageView)));
            baseViewHolder.getView(R.id.item_group_on_imageView).getLayoutParams().width = largeImageWidth;

            baseViewHolder.setTextColor(R.id.item_group_on_go_group_on, Color.WHITE);
            baseViewHolder.getView(R.id.item_group_on_go_group_on).setBackground(buttonBackground);
        } else if ("3".equals(displayMode)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), ((ImageView) baseViewHolder.getView(R.id.item_group_on_imageView)));

            // Style 3 narrows the whole row to 80% of the screen (1080 px becomes 864 px) and uses
            // a 100 dp image. Style 2 leaves the row width alone and uses a 120 dp image.
            baseViewHolder.itemView.getLayoutParams().width = (int) (screenWidth * 0.8f);
            baseViewHolder.getView(R.id.item_group_on_imageView).getLayoutParams().width = smallImageWidth;

            baseViewHolder.setTextColor(R.id.item_group_on_go_group_on, Color.WHITE);
            baseViewHolder.getView(R.id.item_group_on_go_group_on).setBackground(buttonBackground);
        } else {
            //默认样式
            if (StringUtil.isEmpty(model.act_img)) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), ((ImageView) baseViewHolder.getView(R.id.item_group_on_imageView)));
                ViewGroup.LayoutParams layoutParams = baseViewHolder.getView(R.id.item_group_on_imageView).getLayoutParams();
                layoutParams.width = screenWidth / 2;
                layoutParams.height = screenWidth / 2;
                baseViewHolder.getView(R.id.item_group_on_imageView).setLayoutParams(layoutParams);
            } else {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.act_img), ((ImageView) baseViewHolder.getView(R.id.item_group_on_imageView)));
                ViewGroup.LayoutParams layoutParams = baseViewHolder.getView(R.id.item_group_on_imageView).getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = screenWidth / 2;
            }
            ((LinearLayout) baseViewHolder.getView(R.id.item_group_on_go_group_on).getParent()).setBackground(DrawableManager.getInstance().createRoundDrawable(primaryColor, 5.0F));
            baseViewHolder.setTextColor(R.id.item_group_on_go_group_on, Color.WHITE);
            baseViewHolder.setBackgroundColor(R.id.item_group_on_go_group_on, Color.TRANSPARENT);
            baseViewHolder.setTextColor(R.id.item_group_on_fight_num, Color.WHITE);
            baseViewHolder.setBackgroundColor(R.id.item_group_on_fight_num, Color.TRANSPARENT);

            if (hideShopInfo) {
                baseViewHolder.setGone(R.id.layoutShopInfo, true);
            } else {
                baseViewHolder.setVisible(R.id.layoutShopInfo, true);
            }
            tagInfo = null;
        }

        //售罄标志
        if ("0".equals(model.total_stock)) {
            baseViewHolder.setVisible(R.id.item_group_on_soldout, true);
        } else {
            baseViewHolder.setGone(R.id.item_group_on_soldout, true);
        }

        // Exactly one fight-count form is shown. The default style uses a separate text view and
        // sets the plain goods name. Styles 1 to 3 hide that text view and let TagTextView.setTag
        // draw the count in front of the goods name.
        if (tagInfo == null) {
            baseViewHolder.setVisible(R.id.item_group_on_fight_num, true);
            baseViewHolder.setText(R.id.item_group_on_fight_num, String.format(getContext().getString(R.string.formatFightNum), model.fight_num));
            baseViewHolder.setText(R.id.item_group_on_goods_name_textView, model.goods_name);
        } else {
            baseViewHolder.setGone(R.id.item_group_on_fight_num, true);
            ((TagTextView) baseViewHolder.getView(R.id.item_group_on_goods_name_textView)).setTag(tagInfo, model.goods_name);
        }
        // 店铺名称、团购价、单买价
        baseViewHolder.setText(R.id.item_group_on_shop_name_textView, model.shop_name);
        baseViewHolder.setText(R.id.item_group_on_price, model.act_price_format);
        if (!StringUtil.isEmpty(displayMode)) {
            baseViewHolder.setText(R.id.item_group_on_old_price,
                    ViewUtils.formatStrikePrice(getContext(), model.goods_price_format));
        } else {
            baseViewHolder.setText(R.id.item_group_on_old_price,
                    ViewUtils.formatStrikePrice(getContext(), "单买价" + model.goods_price_format));
        }
        //文案
        if ("1".equals(model.is_finish)) {
            baseViewHolder.setText(R.id.item_group_on_go_group_on, "去开团");
        } else {
            baseViewHolder.setText(R.id.item_group_on_go_group_on, "即将开团");
        }
        //商品id
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.item_group_on_goods_name_textView), model.goods_id);
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.item_group_on_imageView), model.goods_id);
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.item_group_on_go_group_on), model.goods_id);
        //商铺id
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.item_group_on_shop_name_textView), model.shop_id);

        if (baseViewHolder.getViewOrNull(R.id.tv_enter_shop) != null) {
            ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.tv_enter_shop), model.shop_id);
        }
        if (baseViewHolder.getViewOrNull(R.id.img_ic_shop1) != null) {
            ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.img_ic_shop1), model.shop_id);
        }
    }
}
