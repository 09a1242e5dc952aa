/*
 * Binds shop list rows in four layouts. Each item's layout is picked from the adapter's recommend
 * mode, the userType string and whether the item has a nonzero user_id. getItemType returns the
 * type, registerItemTypes maps each type to a layout, and convert sends type 0 to bindShopItem,
 * type 2 to bindNormalItem and types 3 and 4 to bindRecommendItem. Each binder fills text, images
 * and activity labels, then tags clickable views with a view type and extra info before attaching
 * the shared onClickListener. All rows share the cached close-tip corner radius and one recycled
 * view pool for every nested hot goods list.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.View.SpacingItemDecoration;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

import java.text.DecimalFormat;

/**
 * Rows come in as recycled view holders, so each binder has to reset any view it may have changed
 * for a previous item, such as removing old label views before adding new ones.
 */
public class ShopListAdapter2 extends MultiItemAdapter<ShopListItemModel> implements LoadMoreModule {

    /**
     * When true, getItemType returns 2 for every item, whatever userType or user_id hold.
     */
    public boolean isRecommendMode = false;
    /**
     * Only the value "1" changes the type choice: such users get types 4 and 2 where other users
     * get 3 and 0.
     */
    public String userType;
    /**
     * Read only by bindShopItem, and the notice row also needs a non-empty detail_introduce to
     * appear.
     */
    public boolean showNotice = false;
    /**
     * Zero means not yet computed; the first closed shop converts 2dp to pixels and later rows of
     * either binder reuse that value.
     */
    private int closeTipRadius = 0;

    /**
     * Prints up to two decimals and drops trailing zeros, so 300.0 prints as 300 and 1.26 as 1.26.
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("#.##");

    /**
     * Types 3 and 4 have their own layouts but are filled by the same binder in convert.
     */
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.fragment_shop_street_item);
        delegate.addItemType(3, R.layout.fragment_shop_street_pre_line_item);
        delegate.addItemType(4, R.layout.fragment_shop_street_new_style_pre_line_item);
        delegate.addItemType(2, R.layout.fragment_shop_street_new_style_item);
        return delegate;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListItemModel item) {
        // The view type comes from getItemType; any type outside 0, 2, 3 and 4 leaves the holder
        // untouched.
        int type = helper.getItemViewType();
        switch (type) {
            case 0:
                bindShopItem(helper, item);
                break;
            case 2:
                bindNormalItem(helper, item);
                break;
            case 3:
            case 4:
                bindRecommendItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the type 0 row: name, logo, distance, open or closed state, credit image, score and
     * sales, minimum order price, activity labels and an optional notice.
     */
    private void bindShopItem(BaseViewHolder helper, ShopListItemModel item) {
        helper.setText(R.id.fragment_index_shop_list_item_nameTextView, item.shop_name);
        ((TextView) helper.getView(R.id.fragment_index_shop_list_item_nameTextView)).getPaint().setFakeBoldText(true);

        //清除之前的选择背景
        helper.getView(R.id.fragment_index_shop_list_item_imageView).setBackground(null);

        //设置LOGO
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.shop_image), ((ImageView) helper.getView(R.id.fragment_index_shop_list_item_imageView)));

        //距离
        if (item.distance > 0) {
            // Distance is in kilometres; zero or negative hides both the distance text and the
            // location icon.
            helper.setVisible(R.id.fragment_index_shop_list_item_distanceTextView, true);
            helper.setVisible(R.id.fragment_index_shop_list_item_location, true);

            String shortAddress = "";
            if (item.address.length() > 6) {
                shortAddress = item.address.substring(0, 6) + "...";
            } else {
                shortAddress = item.address;
            }
            // The minutes figure is ceil(distance / 0.5). For 0.3 this gives ceil(0.6) = 1, so the
            // text is "1分钟 | 300m". For 1.26 it gives ceil(2.52) = 3, so the text is "3分钟 |
            // 1.26km".
            if (item.distance < 1) {
                helper.setText(R.id.fragment_index_shop_list_item_distanceTextView, (int) (Math.ceil(item.distance / 0.5)) + "分钟 | " + mDecimalFormat.format(item.distance * 1000) + "m");
            } else {
                helper.setText(R.id.fragment_index_shop_list_item_distanceTextView, (int) (Math.ceil(item.distance / 0.5)) + "分钟 | " + mDecimalFormat.format(item.distance) + "km");
            }
        } else {
            helper.setVisible(R.id.fragment_index_shop_list_item_distanceTextView, false);
            helper.setVisible(R.id.fragment_index_shop_list_item_location, false);
        }

        //店铺等级
        if (item.is_open) {
            // An open shop shows the rank row and hides the closed block. A closed shop does the
            // reverse, and also shows the close tip and the time it opens.
            helper.setVisible(R.id.linearlayout_index_shop_list_item_rank, true);
            helper.setGone(R.id.linearlayout_shop_street_sleep, true);
        } else {
            helper.setGone(R.id.linearlayout_index_shop_list_item_rank, true);
            helper.setVisible(R.id.linearlayout_shop_street_sleep, true);

            // The radius is computed lazily here because it needs a Context.
            if (closeTipRadius == 0) {
                closeTipRadius = ViewUtils.dpToPx(getContext(), 2);
            }

            helper.setVisible(R.id.tv_close_tip, true);
            helper.setVisible(R.id.tv_close_time, true);
            helper.setText(R.id.tv_close_time, item.open_time + "营业");

            helper.getView(R.id.tv_close_tip).setBackground(DrawableManager.getInstance().createCornerRadiiDrawable(Color.parseColor("#666460"), closeTipRadius, 0, 0, closeTipRadius));
            helper.getView(R.id.tv_close_time).setBackground(DrawableManager.getInstance().createCornerStrokeDrawable(0, Color.parseColor("#666460"), 1, 0, closeTipRadius, closeTipRadius, 0));
        }

        if (!StringUtil.isEmpty(item.credit_img)) {
            helper.setVisible(R.id.fragment_index_shop_list_item_rankImageView, true);
            ViewUtils.loadImageWithSize(getContext(), ViewUtils.getImageUrl(item.credit_img), ((ImageView) helper.getView(R.id.fragment_index_shop_list_item_rankImageView)), Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            helper.setGone(R.id.fragment_index_shop_list_item_rankImageView, true);
        }

        //销量
        if (!StringUtil.isEmpty(item.sale_num) && StringUtil.isEmpty(item.shop_sale_num)) {
            // Copies sale_num into the model itself when shop_sale_num is empty, so later binds of
            // the same item find it already filled.
            item.shop_sale_num = item.sale_num;
        }
        // Score and formatted sales count share one text view, separated by spaces.
        helper.setText(R.id.fragment_index_shop_list_item_saleTextView, " " + item.score + "  " + String.format(getContext().getString(R.string.saleFormat), item.shop_sale_num));

        //地点点击
        ViewUtils.setViewType(helper.getView(R.id.fragment_index_shop_list_item_location), ViewType.VIEW_TYPE_SHOP_LOCATION);
        // The location icon and the distance text both carry the whole item with the same location
        // view type, so tapping either does the same thing.
        ViewUtils.setExtraInfo(helper.getView(R.id.fragment_index_shop_list_item_location), item);
        helper.getView(R.id.fragment_index_shop_list_item_location).setOnClickListener(onClickListener);
        //距离点击,功能同地点是一样的
        ViewUtils.setViewType(helper.getView(R.id.fragment_index_shop_list_item_distanceTextView), ViewType.VIEW_TYPE_SHOP_LOCATION);
        ViewUtils.setExtraInfo(helper.getView(R.id.fragment_index_shop_list_item_distanceTextView), item);
        StringUtil.setPosition(helper.getView(R.id.fragment_index_shop_list_item_distanceTextView),getItemPosition(item));
        helper.getView(R.id.fragment_index_shop_list_item_distanceTextView).setOnClickListener(onClickListener);
        //点击
        if (!StringUtil.isEmpty(item.act_id)) {
            // With an act_id, the row is tagged for the purchase list and carries the act_id.
            // Without one, it carries the shop_id plus its adapter position.
            ViewUtils.setViewType(helper.getView(R.id.fragment_index_shop_list_item_relativeLayout), ViewType.VIEW_TYPE_PURCHASE_LIST);
            ViewUtils.setExtraInfo(helper.getView(R.id.fragment_index_shop_list_item_relativeLayout), item.act_id);
            helper.getView(R.id.fragment_index_shop_list_item_relativeLayout).setOnClickListener(onClickListener);
        } else {
            ViewUtils.setViewType(helper.getView(R.id.fragment_index_shop_list_item_relativeLayout), ViewType.VIEW_TYPE_SHOP);
            ViewUtils.setExtraInfo(helper.getView(R.id.fragment_index_shop_list_item_relativeLayout), item.shop_id);
            StringUtil.setPosition(helper.getView(R.id.fragment_index_shop_list_item_relativeLayout), getItemPosition(item));
            helper.getView(R.id.fragment_index_shop_list_item_relativeLayout).setOnClickListener(onClickListener);
        }

        Context context = helper.itemView.getContext();
        //价格
        helper.setText(R.id.fragment_index_shop_list_item_offer_priceTextView, "起送 " + ViewUtils.formatPrice(item.start_price));

        FlowLayout layout_shop_activity = helper.getView(R.id.flowLayout_shop_activity);

        // Clears labels left by the item this recycled row showed before; without it, labels would
        // pile up across binds.
        layout_shop_activity.removeAllViews();
        int paddingLeft = ViewUtils.dpToPx(context, 5);
        int marginRight = ViewUtils.dpToPx(context, 5);
        // Each label gets a 2dp rounded background, 5dp side padding and a 5dp right margin.
        for (int i = 0; i < item.shop_activity.size(); i++) {
            ShopListItemModel.ShopActivityModel activityModel = item.shop_activity.get(i);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(ViewUtils.dpToPx(context, 2));

            TextView textView = new TextView(context);
            textView.setText(activityModel.text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            textView.setPadding(paddingLeft, 0, paddingLeft, 0);
            drawable.setStroke(ViewUtils.dpToPx(context, 0.5f), Color.parseColor("#fdc9c6"));
            textView.setTextColor(Color.parseColor("#F56456"));
            // Only "is_pickup" swaps in a different stroke and text color. "full_cut",
            // "freight_free" and any other type keep the defaults set just above.
            switch (activityModel.type) {
                case "full_cut":
                    break;
                case "freight_free":
                    break;
                case "is_pickup":
                    drawable.setStroke(ViewUtils.dpToPx(context, 0.5f), Color.parseColor("#b4ece6"));
                    textView.setTextColor(Color.parseColor("#15b0a0"));
                    break;
                default:
                    break;
            }
            textView.setBackground(drawable);

            //add to layout
            helper.<FlowLayout>getView(R.id.flowLayout_shop_activity).addView(textView);
            //set margin
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            // getLayoutParams is read after addView because the parent fills in default params
            // when a view is added without any. The result is reused as margin params when it
            // already is that type, and wrapped otherwise.
            ViewGroup.MarginLayoutParams margin;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                margin = (ViewGroup.MarginLayoutParams) params;
            } else {
                margin = new ViewGroup.MarginLayoutParams(params);
            }
            margin.setMargins(0, 0, marginRight, 0);
            textView.setLayoutParams(margin);
        }

        // When the notice is not shown, setGone takes the notice row out of the layout instead of
        // leaving an empty gap.
        if (showNotice && !StringUtil.isEmpty(item.detail_introduce)) {
            helper.setVisible(R.id.layoutNotice, true);
            helper.getView(R.id.tv_notice_tag).setBackground(DrawableManager.getInstance().createHexRoundDrawable("#22BAA0", 2));
            helper.setText(R.id.tv_notice_content, item.detail_introduce);
        } else {
            helper.setGone(R.id.layoutNotice, true);
        }

    }

    /**
     * Fills the type 2 row: name on a white rounded card, click target, closed state, sales and
     * score, start price, distance, activity labels and a horizontal list of hot goods.
     */
    private void bindNormalItem(BaseViewHolder helper, ShopListItemModel model) {

        helper.setText(R.id.fragment_index_shop_list_item_nameTextView, model.shop_name);
        ((TextView) helper.getView(R.id.fragment_index_shop_list_item_nameTextView)).getPaint().setFakeBoldText(true);
        // Card and click tagging follow the same act_id rule as bindShopItem, but on
        // itemRootLayout.
        helper.getView(R.id.itemRootLayout).setBackground(DrawableManager.getInstance().createWhiteRoundDrawable(6));

        if (!StringUtil.isEmpty(model.act_id)) {
            ViewUtils.setViewType(helper.getView(R.id.itemRootLayout), ViewType.VIEW_TYPE_PURCHASE_LIST);
            ViewUtils.setExtraInfo(helper.getView(R.id.itemRootLayout), model.act_id);
            helper.getView(R.id.itemRootLayout).setOnClickListener(onClickListener);
        } else {
            ViewUtils.setViewType(helper.getView(R.id.itemRootLayout), ViewType.VIEW_TYPE_SHOP);
            ViewUtils.setExtraInfo(helper.getView(R.id.itemRootLayout), model.shop_id);
            StringUtil.setPosition(helper.getView(R.id.itemRootLayout), getItemPosition(model));
            helper.getView(R.id.itemRootLayout).setOnClickListener(onClickListener);
        }

        // Unlike bindShopItem, this binder hides the close tip and time explicitly for open shops,
        // so a recycled closed row does not leak into an open one.
        if (!model.is_open) {
            if (closeTipRadius == 0) {
                closeTipRadius = ViewUtils.dpToPx(getContext(), 2);
            }
            helper.setVisible(R.id.tv_close_tip, true);
            helper.setVisible(R.id.tv_close_time, true);
            helper.setText(R.id.tv_close_time, model.open_time + "营业");

            helper.getView(R.id.tv_close_tip).setBackground(DrawableManager.getInstance().createCornerRadiiDrawable(Color.parseColor("#666460"), closeTipRadius, 0, 0, closeTipRadius));
            helper.getView(R.id.tv_close_time).setBackground(DrawableManager.getInstance().createCornerStrokeDrawable(0, Color.parseColor("#666460"), 1, 0, closeTipRadius, closeTipRadius, 0));
        } else {
            helper.setGone(R.id.tv_close_tip, true);
            helper.setGone(R.id.tv_close_time, true);
        }

        if (!StringUtil.isEmpty(model.sale_num) && StringUtil.isEmpty(model.shop_sale_num)) {
            model.shop_sale_num = model.sale_num;
        }

        helper.setText(R.id.tv_sale_num, "销量  " + model.shop_sale_num);
        // The score is drawn in the app's primary color from AppState.
        helper.setTextColor(R.id.fragment_index_shop_list_item_scoreTextView, AppState.getInstance().getPrimaryColor());
        helper.setText(R.id.fragment_index_shop_list_item_scoreTextView, model.score);

        // start_price is parsed as a double, so non-numeric text throws NumberFormatException.
        // "15" shows start_price_format, while empty or "0" shows the fixed zero text.
        if (!StringUtil.isEmpty(model.start_price) && Double.parseDouble(model.start_price) > 0) {
            helper.setText(R.id.fragment_index_shop_list_item_sendPriceTextView, "起送价 " + model.start_price_format);
        } else {
            helper.setText(R.id.fragment_index_shop_list_item_sendPriceTextView, "起送价 0元");
        }

        // Same minutes formula as bindShopItem, but distance comes first: 0.75 gives "750m | 2分钟".
        // A new DecimalFormat is built on each bind instead of reusing the shared field.
        if (model.distance > 0) {
            helper.setVisible(R.id.fragment_index_shop_list_item_distanceTextView, true);
            DecimalFormat format = new DecimalFormat("#.##");
            if (model.distance < 1) {
                helper.setText(R.id.fragment_index_shop_list_item_distanceTextView, format.format(model.distance * 1000) + "m | " + (int) (Math.ceil(model.distance / 0.5)) + "分钟");
            } else {
                helper.setText(R.id.fragment_index_shop_list_item_distanceTextView, format.format(model.distance) + "km | " + (int) (Math.ceil(model.distance / 0.5)) + "分钟");
            }
        } else {
            helper.setVisible(R.id.fragment_index_shop_list_item_distanceTextView, false);
        }

        ViewUtils.setViewType(helper.getView(R.id.fragment_index_shop_list_item_distanceTextView), ViewType.VIEW_TYPE_SHOP_LOCATION);
        ViewUtils.setExtraInfo(helper.getView(R.id.fragment_index_shop_list_item_distanceTextView), model);
        helper.getView(R.id.fragment_index_shop_list_item_distanceTextView).setOnClickListener(onClickListener);

        // Shows labels only when StringUtil treats shop_activity as non-empty; otherwise the label
        // layout is removed from view.
        if (!StringUtil.isEmpty(model.shop_activity)) {
            helper.<FlowLayout>getView(R.id.fragment_index_shop_list_item_labLayout).removeAllViews();

            for (ShopListItemModel.ShopActivityModel activityModel : model.shop_activity) {
                TextView textView = new TextView(getContext());
                textView.setText(activityModel.text);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

                if ("is_pickup".equals(activityModel.type)) {
                    textView.setTextColor(Color.parseColor("#15b0a0"));
                    textView.setBackground(DrawableManager.getInstance().createStrokedRoundDrawableBase(0.5f, Color.parseColor("#b4ece6"), 2));
                } else {
                    textView.setTextColor(Color.parseColor("#f23030"));
                    textView.setBackground(DrawableManager.getInstance().createStrokedRoundDrawableBase(0.5f, Color.parseColor("#fdc9c6"), 2));
                }

                // Padding here is 6 raw pixels, not converted from dp as in bindShopItem.
                textView.setPadding(6, 0, 6, 0);
                helper.<FlowLayout>getView(R.id.fragment_index_shop_list_item_labLayout).addView(textView);

                ViewGroup.LayoutParams params = textView.getLayoutParams();
                // Always wraps the parent's params in a new MarginLayoutParams, which copies only
                // width and height, then sets a 5dp right margin.
                ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(params);
                margin.setMargins(0, 0, ViewUtils.dpToPx(getContext(), 5), 0);
                textView.setLayoutParams(margin);
            }
            helper.setVisible(R.id.fragment_index_shop_list_item_labLayout, true);
        } else {
            helper.setGone(R.id.fragment_index_shop_list_item_labLayout, true);
        }

        // The hot goods list is hidden when hot_list is empty according to StringUtil.
        if (!StringUtil.isEmpty(model.hot_list)) {
            helper.setVisible(R.id.recyclerView_hot_goods, true);
            RecyclerView recyclerView = helper.getView(R.id.recyclerView_hot_goods);
            HotGoodsAdapter adapter = ((HotGoodsAdapter) recyclerView.getAdapter());
            // The nested list is set up only the first time this recycled row gets one. Later
            // binds reuse the adapter, so the layout manager, pool and spacing decoration are not
            // added again; a second decoration would double the spacing.
            if (adapter == null) {
                adapter = new HotGoodsAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                // Reverse layout with horizontal orientation lays the first hot item at the right
                // edge.
                linearLayoutManager.setReverseLayout(true);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setHasFixedSize(true);
                // All nested lists share one pool, so hot goods item views can move between rows
                // instead of being inflated per row.
                recyclerView.setRecycledViewPool(hotGoodsPool);
                recyclerView.addItemDecoration(new SpacingItemDecoration(ViewUtils.dpToPx(getContext(), 10), false));
                adapter.clickListener = onClickListener;
                recyclerView.setAdapter(adapter);
            }
            // Replaces the nested list's data on every bind, including the first.
            adapter.setList(model.hot_list);
        } else {
            helper.setGone(R.id.recyclerView_hot_goods, true);
        }

    }

    /**
     * Fills types 3 and 4 with the name, the recommend count and a fixed local logo. The row is
     * tagged only with a view type and its adapter position, without any extra info.
     */
    private void bindRecommendItem(BaseViewHolder helper, ShopListItemModel model) {
        helper.setText(R.id.fragment_index_shop_list_item_nameTextView, model.shop_name);
        ((TextView) helper.getView(R.id.fragment_index_shop_list_item_nameTextView)).getPaint().setFakeBoldText(true);
        helper.setVisible(R.id.fragment_shop_recommend_num, true);
        helper.setText(R.id.fragment_shop_recommend_num, "支持热度 : " + model.recommend_num);
        helper.setImageResource(R.id.fragment_index_shop_list_item_imageView, R.mipmap.icon_support_shop_logo);

        ViewUtils.setViewType(helper.getView(R.id.fragment_index_shop_list_item_relativeLayout), ViewType.VIEW_TYPE_SHOP_PREPARE);
        StringUtil.setPosition(helper.getView(R.id.fragment_index_shop_list_item_relativeLayout),getItemPosition(model));
        helper.getView(R.id.fragment_index_shop_list_item_relativeLayout).setOnClickListener(onClickListener);
    }

    /**
     * Decision order: recommend mode gives 2. Otherwise, with userType "1", an empty or "0"
     * user_id gives 4 and anything else gives 2. For other users, an empty or "0" user_id gives 3
     * and anything else gives 0. Example: userType "1" and user_id "0" gives type 4, which uses
     * the new style pre line layout and is bound by bindRecommendItem.
     */
    @Override
    public int getItemType(ShopListItemModel model) {
        if (isRecommendMode){
            return 2;
        }

        if ("1".equals(userType)){
            if (TextUtils.isEmpty(model.user_id) || model.user_id.equals("0"))
                return 4;
            else {
                return 2;
            }
        }

        if (TextUtils.isEmpty(model.user_id) || model.user_id.equals("0")) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * One pool, created with the adapter, shared by every hot goods RecyclerView this adapter sets
     * up.
     */
    private RecyclerView.RecycledViewPool hotGoodsPool = new RecyclerView.RecycledViewPool();

    /**
     * Returns without touching the view when it is null or the count is empty, so any earlier text
     * stays.
     */
    public void setFollowerCountText(TextView textView, String follower_count) {
        if (textView == null || TextUtils.isEmpty(follower_count)) {
            return;
        }

        textView.setText("已有" + follower_count + "人关注");
    }
}
