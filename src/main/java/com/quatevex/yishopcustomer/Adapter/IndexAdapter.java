/*
 * Renders a home page that is described by a list of TemplateModel entries, one RecyclerView row
 * per entry. Each entry's temp_code is turned into a ViewType by ViewUtils, and getItemViewType
 * returns that type's ordinal. onCreateViewHolder inflates the holder for that type, and
 * onBindViewHolder casts the holder and passes it to a bind method that reads the entry's
 * targetData or data. A tab row is different: bindTab parses a JSON style object and builds one
 * page per menu through createItemView, which feeds the same bind methods with holders that never
 * enter the RecyclerView pool. Colours, the click listener, screenWidth, headerContainer,
 * topicModel and the countdown timer are shared fields that bind methods hand to child adapters,
 * so a change to them shows only on the next bind. Loading and no-more rows are ordinary templates
 * appended at the end and taken off with removeLastItem.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatevex.yishopcustomer.Fragment.CommonTemplateFragment;
import com.quatevex.yishopcustomer.Other.GridSpacingItemDecoration;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdColumnModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ArticleModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BlankDataModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BonusS1Model;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsColumnModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsTitleDataModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GroupBuyModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GrouponTemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.HotsTemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.LimitTimeModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NavigationModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NearShopModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NoticeModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopListItemModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopStreetModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TopicModel;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.VideoModel;
import com.quatevex.yishopcustomer.ResponseModel.BrandListBean;
import com.quatevex.yishopcustomer.ResponseModel.CategoryListBean;
import com.quatevex.yishopcustomer.ResponseModel.IndexActGoodsInfo;
import com.quatevex.yishopcustomer.ResponseModel.IndexCustomModel;
import com.quatevex.yishopcustomer.ResponseModel.Review.ShopInfo;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.JsonUtils;
import com.quatevex.yishopcustomer.Util.TemplateLayoutHelper;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.IndexAdColumnLayoutManager;
import com.quatevex.yishopcustomer.View.IndexAdFlowLayoutManager;
import com.quatevex.yishopcustomer.View.MarqueeView;
import com.quatevex.yishopcustomer.View.SpacingItemDecoration;
import com.quatevex.yishopcustomer.ViewHolder.EmptyItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdBannerViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdColumn3DViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdColumnThreeViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdColumnViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdTitleViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ArticleViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.BlankLineViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.BonusS1ViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.CustomViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.DummyViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsColumnViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsPromotionViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsTitleViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.HotsViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.IndexTabViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.NavigationViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.NearShopTitleViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.NewsOneViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.NewsTwoViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.NoticeViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ShopListViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.ShopStreetViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.VideoViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsColumnSpacingViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.GoodsColumnLineViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.BlankViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.EmptyViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.Index.DefaultGoodsTitleViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.IndexLimitViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.LoadingItemViewHolder;
import com.quatevex.yishopcustomer.ViewHolder.SimpleTemplateViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.JsonUtil;
import app.resources.util.StringUtil;

import lib.countdown.core.timer.CountDownTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class IndexAdapter extends RecyclerView.Adapter {
    /**
     * One entry per adapter position, in display order; getItemCount is its size. The list is
     * public, so code that changes it directly has to send the matching notify call itself, as
     * addTemplate and removeLastItem do.
     */
    public List<TemplateModel> templates;
    /**
     * Used to inflate some layouts, convert dp to pixels and build layout managers.
     * createTabViewHolder casts it to FragmentActivity, so it must be an activity of that kind
     * whenever a tab template appears.
     */
    public Context context;
    /**
     * One listener serves every row and nested item, which tell themselves apart by the view type,
     * position and extra-info tags set on their views. Several create methods pass it to the
     * holder at creation time, so those holders keep the listener that was set when they were
     * inflated.
     */
    public View.OnClickListener clickListener;
    /**
     * Handed to custom HTML holders as their customViewContainer, both when a holder is created
     * and at bind time if the holder still has none.
     */
    public FrameLayout headerContainer;
    /**
     * A one-shot switch. The next bindTab clears that tab holder's cached cell holders and sets
     * the flag back to false, so only the first tab holder bound after it is set is affected.
     */
    public boolean needClearTabs;
    /**
     * When true, the shop list runs its adapter in recommend mode and gets 10dp of bottom padding;
     * when false, the padding is zero.
     */
    public boolean showBottomSpacing = false;
    /**
     * Maps a category style key such as "category_001" to the tab index that should appear
     * selected. bindCategory reads it with the first category's key and falls back to index 0 when
     * there is no entry.
     */
    public HashMap<String, Integer> categoryPositions;
    /**
     * The three theme values are read from AppState once, when the adapter is created.
     * secondaryColor is passed to most child adapters as their price colour.
     */
    public int themeColor = AppState.getInstance().getPrimaryColor();
    /**
     * The hex-string form of the secondary colour. Only the group-buy S1 adapter receives it.
     */
    public String highlightColor = AppState.getInstance().getSecondaryColorHex();
    public int secondaryColor = AppState.getInstance().getSecondaryColor();
    /**
     * The pixel width that most size calculations start from: category logos, brand and shop
     * cells, goods column spacing, the horizontal goods list and the hot-area scale. It has to be
     * set before rows bind, because values derived from it are fixed at bind time.
     */
    public int screenWidth;
    /**
     * Each custom holder's WebView is added once by bindCustomView; the contains check keeps a
     * rebound holder from being listed twice. This class only adds to the list and never removes
     * from it.
     */
    public ArrayList<WebView> webViews = new ArrayList<>();
    /**
     * Page-level background data. Only bindAdColumn reads it, and only when a template code is
     * passed and the ad has no background colour of its own.
     */
    public TopicModel topicModel;
    /**
     * Passed to the limit-time and group-buy adapters as their timer. setCountDownTask(null)
     * releases it.
     */
    private CountDownTask countDownTask;

    /**
     * Starts with an empty template list and an empty category map. Rows appear only after
     * templates are added and notified.
     */
    public IndexAdapter(Context context) {
        this.context = context;
        this.templates = new ArrayList<>();
        categoryPositions = new HashMap<>();
        // If no RecyclerView has been attached yet, there is no observer, so this notify has no
        // visible effect.
        notifyDataSetChanged();
    }

    /**
     * Builds one cell of a tab page into container. components[0] picks the kind: 0 ad, 1 goods,
     * 2 brand, 3 shop, 4 custom HTML, 5 category. components[1] picks the style. Style keys are
     * prefix + menuIndex + itemIndex + slot; for example, an ad at menu 1, item 2 reads "pic_121" and
     * "pic_122". The return value is never null: with no data it is a bare View.
     */
    private View createItemView(TemplateModel template, IndexTabViewHolder holder, LinearLayout container, String[] components, JSONObject styles, int menuIndex, int itemIndex, int parentPosition)  {
        // tabInfo is created on demand so that the goods-list style can read tabInfo.responseStr
        // without a null check on tabInfo; responseStr itself may still be null and is checked
        // separately.
        if(template.tabInfo == null){
            template.tabInfo = new TemplateModel.TabInfo();
        }
        // Each kind appends its own prefix, menu index and item index to this buffer. For example,
        // goods at menu 0, item 3 read the key "goods_031".
        StringBuffer styleKey = new StringBuffer();
        // A throwaway model for this cell only. Its data or targetData takes the place of a
        // top-level template, so the regular bind methods can be reused unchanged.
        TemplateModel model = new TemplateModel();
        // Stays null when the chosen case finds no data, and that is what makes the method return
        // a bare View.
        RecyclerView.ViewHolder itemHolder = null;
        switch (components[0]) {
            //广告
            case "0": {
                styleKey.append("pic_")
                        .append(menuIndex)
                        .append(itemIndex);
                AdColumnModel adModel = new AdColumnModel();
                switch (components[1]) {
                    case "0":
                    case "1":
                    case "2":
                    case "3":
                    case "4": {
                        // Styles 0 to 4 read only the first picture list. An empty or missing list
                        // leaves itemHolder null, so the cell is empty.
                        List<AdItemModel> pics = JsonUtils.parseJsonWithType(styles.getString(styleKey.toString() + "1"), new TypeReference<List<AdItemModel>>() {});
                        if (StringUtil.isEmpty(pics)) {
                            break;
                        }
                        adModel.pic_1 = pics;
                        // A border of "-1" makes bindAdColumnFlow skip its spacing decoration, and
                        // the background is forced to white for tab cells.
                        adModel.style_border = "-1";
                        adModel.style_bgcolor = "#ffffff";
                        itemHolder = createAdColumnViewHolder(container);
                        // The style digit plus one is the column count: style "0" gives one column
                        // and style "4" gives five, so style "2" lays out three pictures per row.
                        int spanCount = Integer.parseInt(components[1]) + 1;
                        AdColumnViewHolder adColumnViewHolder = (AdColumnViewHolder) itemHolder;
                        TemplateLayoutHelper.setAdColumnStyleForCount(context, adModel, spanCount);
                        // bindAdColumnFlow casts model.targetData back to AdColumnModel, so the ad
                        // model has to be attached to model before that call.
                        CommonTemplateFragment.attachTargetData(model, adModel);
                        bindAdColumnFlow(adColumnViewHolder, model, spanCount);
                        break;
                    }
                    case "5": {
                        // Style 5 reads two lists: pic_1 for the large left image and pic_2 for up
                        // to two stacked right images, as bindAdThreeColumn lays them out. The
                        // cell is dropped only when both lists are empty.
                        adModel.pic_1 = JsonUtils.parseJsonWithType(styles.getString(styleKey.toString() + "1"), new TypeReference<List<AdItemModel>>() {});
                        adModel.pic_2 = JsonUtils.parseJsonWithType(styles.getString(styleKey.toString() + "2"), new TypeReference<List<AdItemModel>>() {});
                        if (StringUtil.isEmpty(adModel.pic_1) && StringUtil.isEmpty(adModel.pic_2)) {
                            break;
                        }
                        adModel.style_bgcolor = "#ffffff";
                        itemHolder = createAdThreeColumnViewHolder(container);
                        AdColumnThreeViewHolder threeViewHolder = (AdColumnThreeViewHolder) itemHolder;
                        TemplateLayoutHelper.alignAdColumnPics(adModel);
                        CommonTemplateFragment.attachTargetData(model, adModel);
                        bindAdThreeColumn(threeViewHolder, model);
                        break;
                    }
                }
                break;
            }
            //商品
            case "1": {
                // Key "goods_" + menu + item + "1"; at menu 1, item 0 this is "goods_101".
                List<GoodsItemModel> goodsModels = JsonUtils.parseJsonWithType(styles.getString(styleKey.append("goods_")
                        .append(menuIndex)
                        .append(itemIndex)
                        .append("1").toString()), new TypeReference<List<GoodsItemModel>>() {});
                // Style 2 takes its goods from the tab's fetched response, not from the style
                // object, so it goes on even when the style list is empty.
                if (StringUtil.isEmpty(goodsModels) && !"2".equals(components[1])) {
                    break;
                }
                GoodsColumnModel goodsColumnModel = new GoodsColumnModel();
                goodsColumnModel.goods_1 = goodsModels;
                // Styles 0 and 1 cast targetData back to GoodsColumnModel. Style 2 replaces it
                // with a plain goods list below.
                model.targetData = goodsColumnModel;
                switch (components[1]) {
                    case "0": {
                        // Style 0 is the two-column grid shown with the loading skeleton. Style 1
                        // is the three-column grid with 10-point text.
                        itemHolder = createGoodsColumnListViewHolder(container);
                        bindTwoColumnGoodsDefault((GoodsColumnViewHolder) itemHolder, model);
                        break;
                    }
                    case "1": {
                        itemHolder = createGoodsColumnSimpleViewHolder(container);
                        bindThreeColumnGoods((GoodsColumnViewHolder) itemHolder, model);
                        break;
                    }
                    case "2": {
                        // The page fetched for this menu is stored in responseStr under the menu
                        // index as a string, for example "0". Until it arrives, no holder is made
                        // and the cell is a bare View.
                        if (template.tabInfo.responseStr != null && !StringUtil.isEmpty(template.tabInfo.responseStr.get(menuIndex + ""))) {
                            itemHolder = createGoodsColumnViewHolder(container);
                            GoodsListModel goodsListModel = JsonUtils.fromJson(template.tabInfo.responseStr.get(menuIndex + ""), GoodsListModel.class);
                            GoodsColumnViewHolder goodsColumnViewHolder = (GoodsColumnViewHolder) itemHolder;
                            // bindGoodsColumn casts targetData to List<GoodsItemModel>, so the
                            // list itself, not the wrapper, is attached here.
                            CommonTemplateFragment.attachTargetData(model, goodsListModel.data.list);
                            bindGoodsColumn(goodsColumnViewHolder, model);
                        }
                        break;
                    }
                    case "3": {
                        // Reuses the promotion layout but shows only its RecyclerView, as a
                        // vertical list with bottom borders.
                        itemHolder = createTwoColumnGoodsViewHolder(container);
                        GoodsPromotionViewHolder goodsPromotionViewHolder = (GoodsPromotionViewHolder) itemHolder;
                        goodsPromotionViewHolder.viewPager.setVisibility(View.GONE);
                        goodsPromotionViewHolder.pageIndicator.setVisibility(View.GONE);
                        goodsPromotionViewHolder.recyclerView.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        goodsPromotionViewHolder.recyclerView.setLayoutManager(layoutManager);
                        // The menu index takes the slot where top-level rows pass their adapter
                        // position.
                        IndexGoodsAdapter adapter = new IndexGoodsAdapter(goodsModels, menuIndex);
                        adapter.setListMode(true);
                        adapter.showBottomBorder = true;
                        adapter.plusButtonColor = themeColor;
                        adapter.priceColor = secondaryColor;
                        adapter.clickListener = clickListener;
                        adapter.useRelativePadding = true;
                        goodsPromotionViewHolder.recyclerView.setAdapter(adapter);
                        goodsPromotionViewHolder.recyclerView.setNestedScrollingEnabled(false);
                        break;
                    }
                }
                break;
            }
            //品牌
            case "2": {
                // Key "brand_" + menu + item + "1".
                List<BrandListBean> brandModels = JsonUtils.parseJsonWithType(styles.getString(styleKey.append("brand_")
                        .append(menuIndex)
                        .append(itemIndex)
                        .append("1")
                        .toString()), new TypeReference<List<BrandListBean>>() {});
                // The brand list is turned back into a JSON string because bindBrandList parses
                // its input from model.data.
                model.data = JsonUtil.toJson(brandModels);
                itemHolder = createSimpleTemplateViewHolder(container);
                SimpleTemplateViewHolder simpleTemplateViewHolder = (SimpleTemplateViewHolder) itemHolder;
                // Only the bottom padding changes, to 6dp, which spaces this cell from the next
                // one; the other three sides keep the layout's values.
                simpleTemplateViewHolder.itemView.setPadding(
                        simpleTemplateViewHolder.itemView.getPaddingLeft(),
                        simpleTemplateViewHolder.itemView.getPaddingTop(),
                        simpleTemplateViewHolder.itemView.getPaddingRight(),
                        ViewUtils.dpToPx(context, 6));
                // Style "1" hides brand names. Style "0" and any other value show them.
                boolean showName = true;
                switch (components[1]) {
                    case "0": {
                        showName = true;
                        break;
                    }
                    case "1": {
                        showName = false;
                        break;
                    }
                }
                bindBrandList(simpleTemplateViewHolder, model, showName);
                break;
            }
            //店铺
            case "3": {
                // Key "shop_" + menu + item + "1". The list goes back to JSON in model.data, which
                // bindShopList parses.
                List<ShopInfo> shopModels = JsonUtils.parseJsonWithType(styles.getString(styleKey.append("shop_")
                        .append(menuIndex)
                        .append(itemIndex)
                        .append("1").toString()), new TypeReference<List<ShopInfo>>() {});
                model.data = JsonUtil.toJson(shopModels);
                itemHolder = createSimpleTemplateViewHolder(container);
                SimpleTemplateViewHolder simpleTemplateViewHolder = (SimpleTemplateViewHolder) itemHolder;
                simpleTemplateViewHolder.itemView.setPadding(
                        simpleTemplateViewHolder.itemView.getPaddingLeft(),
                        simpleTemplateViewHolder.itemView.getPaddingTop(),
                        simpleTemplateViewHolder.itemView.getPaddingRight(),
                        ViewUtils.dpToPx(context, 6));
                bindShopList(simpleTemplateViewHolder, model);
                break;
            }
            //自定义
            case "4": {
                // The full key, for example "custom_021", is used both to read the HTML parts and
                // to cache the holder.
                styleKey.append("custom_")
                        .append(menuIndex)
                        .append(itemIndex)
                        .append("1");
                String value = styles.getString(styleKey.toString());
                // A missing or empty value leaves itemHolder null, so the cell becomes a bare
                // View.
                if (!StringUtil.isEmpty(value)) {
                    List<IndexCustomModel.CustomDataModel> customDataModels = JsonUtils.parseJsonWithType(value, new TypeReference<List<IndexCustomModel.CustomDataModel>>() {});
                    IndexCustomModel indexCustomModel = new IndexCustomModel();
                    indexCustomModel.custom_1 = customDataModels;
                    // data is cleared and targetData holds the HTML built by the helper;
                    // bindCustomView loads targetData.toString() into the WebView.
                    model.data = null;
                    model.targetData = TemplateLayoutHelper.buildCustomHtml(indexCustomModel);
                    // Looked up by its style key, so rebinding the tab reuses the same WebView
                    // rather than inflating a new one. The cache empties only when needClearTabs
                    // is honoured in bindTab.
                    itemHolder = holder.getCachedHolder("custom", styleKey.toString());
                    if (itemHolder == null) {
                        itemHolder = createCustomViewHolder(container);
                        //绑定到map缓存
                        holder.viewHolders.put(styleKey.toString(), itemHolder);
                    }
                    bindCustomView((CustomViewHolder) itemHolder, model);
                }
                break;
            }

            //分类
            case "5": {
                styleKey.append("category_")
                        .append(menuIndex)
                        .append(itemIndex)
                        .append("1");
                String value = styles.getString(styleKey.toString());
                List<CategoryListBean> categoryModels = JsonUtils.parseJsonWithType(value, new TypeReference<List<CategoryListBean>>() {});
                model.data = JsonUtil.toJson(categoryModels);
                // Column count: "undefined" gives 5; otherwise 5 minus the style digit, so "1"
                // gives 4 columns and "2" gives 3.
                if ("undefined".equals(components[1])) {
                    model.categoryNum = 5;
                } else {
                    model.categoryNum = 5 - Integer.parseInt(components[1]);
                }
                // Category holders are cached per key like custom ones. The 6dp bottom padding is
                // applied only when a holder is first created.
                itemHolder = holder.getCachedHolder("category", styleKey.toString());
                if (itemHolder == null) {
                    itemHolder = createSimpleTemplateViewHolder(container);
                    itemHolder.itemView.setPadding(
                            itemHolder.itemView.getPaddingLeft(),
                            itemHolder.itemView.getPaddingTop(),
                            itemHolder.itemView.getPaddingRight(),
                            ViewUtils.dpToPx(context, 6));
                    //绑定到map缓存
                    holder.viewHolders.put(styleKey.toString(), itemHolder);
                }
                // Runs for cached holders too, so the category list, column count and restored
                // selection are refreshed on every tab bind.
                bindCategory((SimpleTemplateViewHolder) itemHolder, model);
                break;
            }
        }
        //如果没有数据，使用空视图
        View group = itemHolder == null ? new View(container.getContext()) : itemHolder.itemView;
        // The tag records kind and style as "kind-style", for example "1-2", on whatever view is
        // returned, including the bare one.
        group.setTag(R.id.type, components[0] + "-" + components[1]);
        return group;
    }

    //拼团模板
    private void bindGrouponTemplate(SimpleTemplateViewHolder holder, TemplateModel templateModel) {
        GrouponTemplateModel model = (GrouponTemplateModel) templateModel.targetData;
        // The old decoration is removed first; otherwise a recycled holder would collect one more
        // spacing decoration on every bind.
        if (holder.itemDecoration != null) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }
        holder.recyclerView.setBackgroundColor(Color.WHITE);
        GroupOnAdapter mAdapter;
        // Style "1" is a two-column grid with 5-pixel spacing, "2" a vertical list, "3" a
        // horizontal list with the same item layout as "2", and any other value a vertical list
        // with its own layout.
        if ("1".equals(model.style_goods_active_style)) {
            mAdapter = new GroupOnAdapter(R.layout.item_spell_group_grid);
            holder.itemDecoration = new GridSpacingItemDecoration(5, 0);
            holder.recyclerView.addItemDecoration(holder.itemDecoration);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else if ("2".equals(model.style_goods_active_style)) {
            mAdapter = new GroupOnAdapter(R.layout.item_spell_group_list);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if ("3".equals(model.style_goods_active_style)){
            mAdapter = new GroupOnAdapter(R.layout.item_spell_group_list);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        } else {
            mAdapter = new GroupOnAdapter(R.layout.item_group_on_list);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        mAdapter.primaryColor = themeColor;
        mAdapter.priceColor = secondaryColor;
        mAdapter.clickListener = clickListener;
        // The style is also passed to the adapter, so the adapter sees the same value that chose
        // the item layout here.
        mAdapter.displayMode = model.style_goods_active_style;
        mAdapter.setList(model.goods_1);
        holder.recyclerView.setAdapter(mAdapter);
    }

    //限时购
    private void bindLimitTime(IndexLimitViewHolder holder, TemplateModel templateModel) {
        LimitTimeModel model = (LimitTimeModel) templateModel.targetData;
        // Any decoration left by an earlier bind is removed before the style decides whether to
        // add a new one.
        if (holder.itemDecoration != null) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }
        holder.recyclerView.setBackgroundColor(Color.WHITE);
        GoodsActivityAdapter mAdapter;
        // The countdown header is hidden by default; only style "3" shows it.
        holder.layoutCountdown.setVisibility(View.GONE);
        if ("1".equals(model.style_goods_active_style)) {
            mAdapter = new GoodsActivityAdapter(R.layout.item_index_limit_grid);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            SpacingItemDecoration decoration = new SpacingItemDecoration(1, false);
            decoration.setFooterCount(0);
            holder.itemDecoration = decoration;
            holder.recyclerView.addItemDecoration(decoration);
        } else if ("2".equals(model.style_goods_active_style)) {
            mAdapter = new GoodsActivityAdapter(R.layout.item_index_limit_list);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if ("3".equals(model.style_goods_active_style)){
            // Style "3" is a horizontal strip with 1-pixel spacing and is the only style that
            // shows the countdown in the row header.
            holder.itemDecoration = new SpacingItemDecoration(1, false);
            holder.recyclerView.addItemDecoration(holder.itemDecoration);
            mAdapter = new GoodsActivityAdapter(R.layout.item_index_limit_grid_horizontal);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            holder.layoutCountdown.setVisibility(View.VISIBLE);
            // end_time is a string number of seconds and is multiplied by 1000 for the view, so
            // "90" becomes 90000. A non-numeric value makes Long.parseLong throw.
            if (!StringUtil.isEmpty(model.end_time)) {
                holder.mCvCountdownViewTestHasBg.setVisibility(View.VISIBLE);
                holder.mCvCountdownViewTestHasBg.setCountdownMills(Long.parseLong(model.end_time) * 1000);
            } else {
                holder.mCvCountdownViewTestHasBg.setVisibility(View.GONE);
            }
        } else {
            mAdapter = new GoodsActivityAdapter(R.layout.item_index_limit_big_img);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        mAdapter.accentColor = themeColor;
        mAdapter.mainColor = secondaryColor;
        mAdapter.itemClickListener = clickListener;
        mAdapter.layoutType = model.style_goods_active_style;
        // Shares the adapter-wide timer, which is null after setCountDownTask(null) has released
        // it.
        mAdapter.setCountDownTask(countDownTask);
        holder.recyclerView.setAdapter(mAdapter);
        // The goods list is set after the adapter is attached to the RecyclerView.
        mAdapter.setList(model.goods_1);
    }

    //加载更多
    private void bindLoadingItem(LoadingItemViewHolder holder, int position) {
        // A new animation instance is loaded on each bind so that holders do not share one
        // animation's state.
        RotateAnimation rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        holder.imageView.setAnimation(rotateAnim);
    }

    //加载终点
    private void bindEmptyItem(EmptyItemViewHolder holder, int position) {
        holder.updateEmptyView(true);
    }

    //分组购买--拼团
    private void bindGroupBuyS1(SimpleTemplateViewHolder holder, TemplateModel templateModel) {
        GroupBuyModel model = (GroupBuyModel) templateModel.targetData;
        // A new adapter is built on every bind, so the timer, colours and goods list always come
        // from the current model and fields.
        GroupBuyListAdapter adapter = new GroupBuyListAdapter();
        adapter.setCountDownTask(countDownTask);
        adapter.clickListener = clickListener;
        adapter.themeColor = themeColor;
        adapter.priceColor = secondaryColor;
        adapter.highlightColor = highlightColor;
        adapter.buyerType = model.style_btn_type;
        IndexActGoodsInfo goodsInfo = model.goodsInfo;
        adapter.showShadow = "1".equals(model.style_goods_item_radius);
        adapter.listStyle = model.style_goods_active_style;
        // Style "2" and any value other than "1" give a vertical list; "1" gives a two-column
        // grid.
        if ("2".equals(adapter.listStyle)) {
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if ("1".equals(model.style_goods_active_style)) {
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        "1".equals(model.style_refresh_type);
        // The page margin is a decimal string in dp, rounded and converted to pixels for all four
        // sides; "7.6" becomes 8dp. An empty value resets the padding to zero.
        if (!StringUtil.isEmpty(model.style_goods_page_margins)) {
            int padding = Math.round(Float.parseFloat(model.style_goods_page_margins));
            int temp = ViewUtils.dpToPx(context, padding);
            holder.recyclerView.setPadding(temp, temp, temp, temp);
        } else {
            holder.recyclerView.setPadding(0, 0, 0, 0);
        }
        // The previous decoration is removed whether or not a new one follows, so an empty item
        // margin leaves the list without spacing.
        if (holder.itemDecoration != null) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }
        if (!StringUtil.isEmpty(model.style_goods_item_margins)) {
            int padding = Math.round(Float.parseFloat(model.style_goods_item_margins));
            int temp = ViewUtils.dpToPx(context, padding);
            // In the grid style the decoration gets a footer count of 0; the list styles keep the
            // decoration's default footer count.
            if ("1".equals(model.style_goods_active_style)) {
                SpacingItemDecoration decoration = new SpacingItemDecoration(temp, false);
                decoration.setFooterCount(0);
                holder.itemDecoration = decoration;
            } else {
                holder.itemDecoration = new SpacingItemDecoration(temp, false);
            }
            holder.recyclerView.addItemDecoration(holder.itemDecoration);
        }
        // White unless the model's colour survives normalisation; only a non-empty normalised
        // string reaches Color.parseColor.
        int bgcolor = Color.WHITE;
        if (!StringUtil.isEmpty(model.style_bgcolor)) {
            String temp = ViewUtils.normalizeColor(model.style_bgcolor);
            if (!StringUtil.isEmpty(temp)) {
                bgcolor = Color.parseColor(temp);
            }
        }
        holder.recyclerView.setBackgroundColor(bgcolor);
        // Goods are added to the new adapter's own list before the adapter is attached.
        adapter.goodsList.addAll(model.goods_1);
        holder.recyclerView.setAdapter(adapter);
    }

    //分组购买 --- 秒杀
    private void bindGroupBuyS3(SimpleTemplateViewHolder holder, TemplateModel templateModel) {
        GroupBuyModel model = (GroupBuyModel) templateModel.targetData;
        // As in the S1 bind, the old decoration goes first, and a new one is added only when an
        // item margin is given, converted from dp like the page margin.
        if (holder.itemDecoration != null) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }
        if (!StringUtil.isEmpty(model.style_goods_item_margins)) {
            int padding = Math.round(Float.parseFloat(model.style_goods_item_margins));
            int temp = ViewUtils.dpToPx(context, padding);
            if ("1".equals(model.style_goods_active_style)) {
                SpacingItemDecoration decoration = new SpacingItemDecoration(temp, false);
                decoration.setFooterCount(0);
                holder.itemDecoration = decoration;
            } else {
                holder.itemDecoration = new SpacingItemDecoration(temp, false);
            }
            holder.recyclerView.addItemDecoration(holder.itemDecoration);
        }
        GroupOnGoodsAdapter mAdapter;
        // Style "2" is a vertical list, "1" a two-column grid, and any other value a vertical list
        // with a different item layout.
        if ("2".equals(model.style_goods_active_style)) {
            mAdapter = new GroupOnGoodsAdapter(R.layout.item_spell_group_list);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if ("1".equals(model.style_goods_active_style)) {
            mAdapter = new GroupOnGoodsAdapter(R.layout.item_spell_group_grid);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            mAdapter = new GroupOnGoodsAdapter(R.layout.item_group_on_list);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        mAdapter.layoutType = model.style_goods_active_style;
        // This adapter gets the theme colour as its price colour, where most other binds pass
        // secondaryColor.
        mAdapter.priceColor = themeColor;
        mAdapter.itemClickListener = clickListener;
        mAdapter.roundedCorners = "1".equals(model.style_goods_item_radius);

        // The page margin is rounded and converted from dp for all sides, the same as in
        // bindGroupBuyS1.
        if (!StringUtil.isEmpty(model.style_goods_page_margins)) {
            int padding = Math.round(Float.parseFloat(model.style_goods_page_margins));
            int temp = ViewUtils.dpToPx(context, padding);
            holder.recyclerView.setPadding(temp, temp, temp, temp);
        } else {
            holder.recyclerView.setPadding(0, 0, 0, 0);
        }

        "1".equals(model.style_refresh_type);
        int bgcolor = Color.WHITE;
        if (!StringUtil.isEmpty(model.style_bgcolor)) {
            String temp = ViewUtils.normalizeColor(model.style_bgcolor);
            if (!StringUtil.isEmpty(temp)) {
                bgcolor = Color.parseColor(temp);
            }
        }
        holder.recyclerView.setBackgroundColor(bgcolor);
        mAdapter.setList(model.goods_1);
        holder.recyclerView.setAdapter(mAdapter);

    }

    //顶部分类
    private void bindCategory(SimpleTemplateViewHolder holder, TemplateModel templateModel) {
        // Nothing changes when data is empty or parses to an empty list, so a reused holder keeps
        // its last categories.
        if (!StringUtil.isEmpty(templateModel.data)) {
            List<CategoryListBean> models = JsonUtil.parseList(templateModel.data, CategoryListBean.class);
            if (!StringUtil.isEmpty(models)) {
                // The column count comes from createItemView: 5 minus the style digit, or 5 for
                // "undefined".
                int spanCount = templateModel.categoryNum;
                // Logo side is a fifth of the screen minus 25dp. For a 1080-pixel screen at 3x
                // density: 216 − 75 = 141 pixels, used for both width and height.
                int logoSize = Math.round(screenWidth / 5);
                logoSize = logoSize - ViewUtils.dpToPx(context, 25);
                // The holder owns this adapter. Only its fields change here, followed by
                // notifyDataSetChanged, so no new adapter is created.
                BrandTabAdapter adapter = holder.adapter;
                adapter.selectedColor = themeColor;
                adapter.selectable = true;
                adapter.logoWidth = logoSize;
                adapter.logoHeight = logoSize;
                adapter.showName = true;
                adapter.templateHolder = holder;
                adapter.clickListener = clickListener;
                holder.layoutManager.setSpanCount(spanCount);
                // The first category's categoryKey is set by bindTab only for a category that sits
                // just before a goods list. Without a saved entry, the first tab is selected.
                if (categoryPositions != null && !ViewUtils.isNull(categoryPositions.get(models.get(0).categoryKey))) {
                    holder.adapter.selectedPosition = categoryPositions.get(models.get(0).categoryKey);
                } else {
                    holder.adapter.selectedPosition = 0;
                }
                adapter.categories = models;
                adapter.notifyDataSetChanged();
            }
        }
    }

    //自定义
    private void bindCustomView(CustomViewHolder viewHolder, TemplateModel templateModel) {
        // Each WebView is registered once so that the shared webViews list can reach every custom
        // row.
        if (!webViews.contains(viewHolder.scrollWebView)) {
            webViews.add(viewHolder.scrollWebView);
        }
        // Holders created before headerContainer was set pick it up here.
        if (viewHolder.customViewContainer == null) {
            viewHolder.customViewContainer = headerContainer;
        }
        viewHolder.scrollWebView.setBackgroundColor(Color.TRANSPARENT);
        // HTML is loaded with a null base URL. The HTML string comes from targetData.
        viewHolder.scrollWebView.loadDataWithBaseURL(null, templateModel.targetData.toString(),
                "text/html", "UTF-8", null);
        // The WebView and its timers are resumed on every bind. resumeTimers acts on all WebViews
        // in the process, not only this one.
        viewHolder.scrollWebView.onResume();
        viewHolder.scrollWebView.resumeTimers();
    }

    private CustomViewHolder createCustomViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_custom, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        viewHolder.customViewContainer = headerContainer;
        return viewHolder;
    }

    private void bindTab(IndexTabViewHolder holder, int position)  {
        // The holder keeps the template it shows, and the template's tabInfo holds fetched goods
        // pages per menu.
        TemplateModel template = templates.get(position);
        Context context = holder.itemView.getContext();
        holder.template = template;
        // Dropping the cached cell holders forces createItemView to inflate fresh custom and
        // category cells for this bind.
        if (needClearTabs) {
            needClearTabs = false;
            holder.viewHolders.clear();
        }

        // Both tab strips are hidden first. An empty data string returns here, leaving the row
        // with no tab strip.
        holder.scrollViewTab.setVisibility(View.GONE);
        holder.flowLayoutTab.setVisibility(View.GONE);

        if (TextUtils.isEmpty(template.data)) {
            return;
        }
        JSONObject styles = JsonUtils.parseJsonObject(template.data);
        String style_tab_nav = styles.getString("style_tab_nav");
        String style_tab_bgcolor = styles.getString("style_tab_bgcolor");
        boolean isScroll;
        // One listener serves every tab label. It reads the tab index and adapter position from
        // the view's tags. If the last row is a loading or no-more row and this tab row sits
        // directly above it, that trailing row is removed before the switch.
        View.OnClickListener tabClickListener = v -> {
            int index = StringUtil.getPosition(v);
            int parentPosition = StringUtil.getExtraInfo(v);
            ViewType lastType = getLastViewType();
            if (lastType == ViewType.VIEW_TYPE_LOADING || lastType == ViewType.VIEW_TYPE_LOAD_DISABLED) {
                // The size check keeps size − 2 from going negative when the list holds fewer than
                // two rows.
                if (templates.size() >= 2 && parentPosition == templates.size() - 2) {
                    removeLastItem();
                }
            }
            // The holder is read from the label's tag rather than captured, so the listener acts
            // on the holder the label was last bound to.
            IndexTabViewHolder tabViewHolder = ViewUtils.getExtraInfo(v, IndexTabViewHolder.class);
            tabViewHolder.selectTab(index);
        };
        // Style "1" uses a wrapping flow layout. Any other value uses a horizontally scrolling
        // strip, which alone takes the optional bar colour.
        if("1".equals(style_tab_nav)){
            isScroll = false;
            holder.flowLayoutTab.setVisibility(View.VISIBLE);
            holder.tabContainer = holder.flowLayoutTab;
        } else {
            isScroll = true;
            holder.scrollViewTab.setVisibility(View.VISIBLE);
            holder.tabContainer = holder.activity_linearlayout_tab;
            // The normalised colour is stored on the container as extra info, or an empty string
            // when there is none, and the container is painted with it or with white.
            style_tab_bgcolor = ViewUtils.normalizeColor(style_tab_bgcolor);
            if (!StringUtil.isEmpty(style_tab_bgcolor)) {
                ViewUtils.setExtraInfo(holder.tabContainer,style_tab_bgcolor);
                holder.tabContainer.setBackgroundColor(Color.parseColor(style_tab_bgcolor));
            } else {
                ViewUtils.setExtraInfo(holder.tabContainer, "");
                holder.tabContainer.setBackgroundColor(Color.WHITE);
            }
        }
        // style_layout is a list of menus, each a list of "kind-style" cell codes. For example,
        // [["5-0","1-2"],["0-1"]] gives two tabs: a category cell over a goods list, then one ad
        // cell.
        String style_layout = styles.getString("style_layout");
        if (!TextUtils.isEmpty(style_layout)) {
            List<List<String>> tabList = JsonUtils.parseJsonWithType(style_layout, new TypeReference<List<List<String>>>() {});
            // Both containers are emptied so that rebinding does not duplicate tabs or pages.
            holder.fragmentViewContainer.removeAllViews();
            holder.tabContainer.removeAllViews();
            for(int i = 0; i < tabList.size(); i++){
                TextView textView;
                View tabView;
                if("1".equals(style_tab_nav)){
                    // Inflated without a parent, so the label's size and margins come from the
                    // holder's prepared tab params.
                    tabView = LayoutInflater.from(context).inflate(R.layout.item_list_title_two, null);
                    textView = tabView.findViewById(R.id.item_tab_title_textView);
                    textView.setTextColor(ColorManager.getInstance().getSelectedColors(themeColor));
                    textView.setBackground(DrawableManager.getInstance().createRoundedStrokeSelector(themeColor));
                    tabView.setLayoutParams(holder.tabParams);
                }else {
                    tabView = LayoutInflater.from(context).inflate(R.layout.item_index_tab_title, null);
                    textView = tabView.findViewById(R.id.item_tab_title_textView);
                    // With a custom bar colour the label text is plain white and has no selector
                    // background; otherwise the text and border use theme-colour selectors.
                    if (!StringUtil.isEmpty(style_tab_bgcolor)) {
                        textView.setTextColor(Color.WHITE);
                    } else {
                        textView.setTextColor(ColorManager.getInstance().getSelectedColors(themeColor));
                        textView.setBackground(DrawableManager.getInstance().createWhiteBorderSelector(themeColor));
                    }
                    tabView.setLayoutParams(holder.firstTabParams);
                }
                // The default label is a numbered menu name counted from 1. A title_n entry
                // replaces it with its name, and a parse failure keeps the default.
                String tabTitle = "菜单" + (i + 1);
                try {
                    if (styles.containsKey("title_" + (i + 1))) {
                        JSONObject jsonObj = JsonUtils.parseJsonObject(styles.getString("title_" + (i + 1)));
                        tabTitle = jsonObj.getString("name");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                textView.setText(tabTitle);
                // The tab index and the adapter position both go on the text view.
                // The holder goes on as the text view's link tag, which the click listener uses to
                // find the holder.
                StringUtil.setPosition(textView, i);
                // The adapter position goes on the label so the listener can compare it with the
                // trailing loading row's position.
                StringUtil.setExtraInfo(textView, position);
                ViewUtils.setExtraInfo(textView, holder);
                textView.setOnClickListener(tabClickListener);
                holder.tabContainer.addView(tabView);

                // One vertical page per menu, added to fragmentViewContainer in menu order, so
                // page i matches tab i.
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                //分类后紧跟商品列表时，标记分类数据并写回模板数据
                for (int j = 0, size = tabList.get(i).size(); j < size; j++) {
                    // Only a goods-list cell "1-2" that comes straight after a category cell
                    // counts. For ["5-0","1-2"] at menu 0, the category key is "category_001", the
                    // same key createItemView builds for item 0.
                    if ("1-2".equals(tabList.get(i).get(j)) && j > 0 && tabList.get(i).get(j - 1).startsWith("5-")) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("category_")
                                .append(i)
                                .append((j-1))
                                .append("1");
                        List<CategoryListBean> categoryModels = JsonUtils.parseJsonWithType(styles.getString(buffer.toString()), new TypeReference<List<CategoryListBean>>() {});
                        if (StringUtil.isEmpty(categoryModels)) {
                            continue;
                        }
                        // Each category is marked as having goods below it and is given the row
                        // position, menu index and its own key, which bindCategory uses to restore
                        // the selection.
                        for (CategoryListBean model : categoryModels) {
                            model.haveCategoryGoods = true;
                            model.parentPosition = position;
                            model.menuIndex = i;
                            model.categoryKey = buffer.toString();
                        }
                        // The tagged list is written back into the parsed style object only.
                        // template.data is unchanged, so the tagging is redone on every bind.
                        styles.put(buffer.toString(), JsonUtil.toJson(categoryModels));
                    }
                }
                // Must run after the tagging loop, because createItemView re-reads the category
                // key from styles.
                for (int j = 0, size = tabList.get(i).size(); j < size; j++) {
                    // Splitting "5-undefined" gives ["5","undefined"]; component 0 is the kind and
                    // component 1 the style.
                    String[] components = tabList.get(i).get(j).split("-");
                    View itemView = createItemView(template, holder, linearLayout, components, styles, i, j, position);
                    linearLayout.addView(itemView);
                }
                holder.fragmentViewContainer.addView(linearLayout);
            }
            if(isScroll){
                // A rebound scrolling strip goes back to its start so the first tab is in view.
                holder.scrollViewTab.scrollTo(0,0);
            }
            // Called only after every label and page has been added.
            holder.refreshTabs();
        }
    }

    //导航五宫格
    private void bindNavigation(NavigationViewHolder holder, int position) {
        // A recycled holder may still show an old background image or colour, so both are reset
        // first.
        holder.relativeLayout_root.setBackgroundColor(Color.WHITE);
        holder.relativeLayout_root.setImageDrawable(null);

        NavigationModel model = (NavigationModel) templates.get(position).targetData;
        // A background image wins over a colour. The normalised colour is written back into the
        // model.
        if (!TextUtils.isEmpty(model.style_bgimage)) {
            ViewUtils.loadImage(context, ViewUtils.getImageUrl(model.style_bgimage), holder.relativeLayout_root);
        } else {
            model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
            if (!StringUtil.isEmpty(model.style_bgcolor)) {
                holder.relativeLayout_root.setBackgroundColor(Color.parseColor(model.style_bgcolor));
            }
        }

        // The holder's own adapter is reused; only its items, position, span count and listener
        // change.
        holder.adapter.items = model.mnav_1;
        holder.adapter.parentPosition = position;
        holder.adapter.setSpanCount(model.spanCount);
        holder.adapter.clickListener = clickListener;
        holder.adapter.notifyDataSetChanged();
        // The pager height is adjusted after the new data is in place.
        holder.viewPager.adjustHeight();
        // 导航总条数
        int navigationCount = model.mnav_1.size();
        // 一页展示的条数
        int count = model.spanCount * model.rowCount;
        // Example: spanCount 5 and rowCount 2 give 10 entries per page, so 12 entries show the
        // page indicator and 8 hide it.
        if (navigationCount > count) {
            holder.pageIndicator.setVisibility(View.VISIBLE);
            holder.pageIndicator.setFillColor(themeColor);
            holder.pageIndicator.setCurrentItem(0);
        } else {
            holder.pageIndicator.setVisibility(View.GONE);
        }
    }

    private NavigationViewHolder createNavigationViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_navigation, parent, false);
        return new NavigationViewHolder(view);
    }

    private DummyViewHolder createShopListDummyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_shop_list, parent, false);
        return new DummyViewHolder(view);
    }

    private void bindShopListDummy(DummyViewHolder viewHolder, int position) {
        // A shop list with goods hides the empty view, and one without them hides the list.
        viewHolder.linearlayout_root.setVisibility(View.VISIBLE);
        NearShopModel model = (NearShopModel) templates.get(position).targetData;
        viewHolder.linearlayout_empty.setVisibility(View.GONE);
        // A null model or an empty list both take the empty branch.
        if (model != null && !StringUtil.isEmpty(model.data.list)) {
            viewHolder.linearlayout_empty.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            List<ShopListItemModel> shopModels = model.data.list;
            // A new adapter is built on every bind, so recommend mode follows showBottomSpacing at
            // bind time.
            ShopListAdapter2 adapter = new ShopListAdapter2();
            adapter.isRecommendMode = showBottomSpacing;
            if (showBottomSpacing) {
                viewHolder.recyclerView.setPadding(0, 0, 0, ViewUtils.dpToPx(context, 10));
            } else {
                viewHolder.recyclerView.setPadding(0, 0, 0, 0);
            }
            adapter.onClickListener = clickListener;
            // A one-span grid lays out as a vertical list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            viewHolder.recyclerView.setAdapter(adapter);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            adapter.setList(shopModels);
        } else {
            viewHolder.recyclerView.setVisibility(View.GONE);
            // The empty tip appears only when the model carries a message; otherwise both the list
            // and the tip stay hidden.
            if (!ViewUtils.isNull(model)) {
                if (!StringUtil.isEmpty(model.message)) {
                    viewHolder.textView_empty_tip.setText(model.message);
                    viewHolder.linearlayout_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private ShopListViewHolder createShopListViewHolder(ViewGroup parent) {
        return null;
    }

    //文章轮播
    private void bindArticle(ArticleViewHolder viewHolder, int position) {
        ArticleModel model = (ArticleModel) templates.get(position).targetData;
        // A new pager adapter is built on every bind from the model's article list.
        ArticleWrapperPagerAdapter adapter = new ArticleWrapperPagerAdapter(model.article_1);
        adapter.themeColor = themeColor;
        viewHolder.verticalBannerView.setAdapter(adapter);
        // The first picture is loaded at its declared size. With no pictures, a built-in article
        // icon is shown.
        if (!StringUtil.isEmpty(model.pic_1)) {
            AdItemModel s = model.pic_1.get(0);
            if (s != null && !StringUtil.isEmpty(s.path)){
                ViewUtils.loadImageWithSize(context,ViewUtils.getImageUrl(s.path), viewHolder.imageview, (int) s.image_width, (int) s.image_height);
            }
        } else {
            viewHolder.imageview.setImageResource(R.mipmap.ic_index_article);
        }
        // The position is set on both the image and the cover so the shared listener can find this
        // row.
        StringUtil.setPosition(viewHolder.imageview, position);
        StringUtil.setPosition(viewHolder.coverView, position);
    }

    private ArticleViewHolder createArticleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_article, parent, false);
        return new ArticleViewHolder(view, clickListener);
    }

    //公告
    private void bindNotice(NoticeViewHolder viewHolder, int position) {
        NoticeModel model = (NoticeModel) templates.get(position).targetData;
        // Text size and typeface are reset on every bind so the hidden read view measures the text
        // the same way the marquee draws it.
        viewHolder.readView.setTextSize(MarqueeView.textSize);
        viewHolder.readView.setTypeface(null);
        // On a holder's first bind the marquee waits for a layout pass, so readView's characters
        // reflect the laid-out text. The listener removes itself after one call and sets the flag,
        // so later binds update the marquee at once.
        if (!viewHolder.isMarqueeRunning) {
            viewHolder.readView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(16)
                @Override
                public void onGlobalLayout() {
                    viewHolder.isMarqueeRunning = true;
                    viewHolder.marqueeView.updateNotices(viewHolder.readView.getCharArray());
                    viewHolder.readView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            viewHolder.readView.setText(model.text_1.text);
        } else {
            viewHolder.readView.setText(model.text_1.text);
            viewHolder.marqueeView.updateNotices(viewHolder.readView.getCharArray());
        }
        // Uses the first picture's path when there is one; otherwise a built-in title icon.
        if (!StringUtil.isEmpty(model.pic_1)) {
            ViewUtils.loadImage(viewHolder.imageView.getContext(), ViewUtils.getImageUrl(model.pic_1.get(0).path), viewHolder.imageView);
        } else {
            viewHolder.imageView.setImageResource(R.mipmap.ic_news_tit);
        }
        StringUtil.setPosition(viewHolder.imageView, position);
    }

    private NoticeViewHolder createNoticeViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_notice, parent, false);
        return new NoticeViewHolder(view, clickListener);
    }

    //带滚动商品模板
    private void bindGoodsPromotion(GoodsPromotionViewHolder holder, int position) {
        GoodsColumnModel model = (GoodsColumnModel) templates.get(position).targetData;
        // style_roll "1" gives a horizontal list with up to 9 labels per item. Any other value
        // gives a pager whose height and side margins come from the model.
        if ("1".equals(model.style_roll)) {
            holder.viewPager.setVisibility(View.GONE);
            holder.pageIndicator.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(layoutManager);
            IndexGoodsAdapter adapter = new IndexGoodsAdapter(model.goods_1, position);
            adapter.clickListener = clickListener;
            adapter.plusButtonColor = themeColor;
            adapter.priceColor = secondaryColor;
            adapter.maxLabelCount = 9;
            holder.recyclerView.setAdapter(adapter);
        } else {
            holder.viewPager.setVisibility(View.VISIBLE);

            holder.viewPager.getLayoutParams().height = model.viewpagerHeight;

            LinearLayout.LayoutParams viewPagerParams = (LinearLayout.LayoutParams) holder.viewPager.getLayoutParams();
            viewPagerParams.setMargins(model.pageMargin, 0, model.pageMargin, 0);

            holder.pageIndicator.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            GoodsPromotionPagerAdapter adapter = new GoodsPromotionPagerAdapter(model.goods_1);
            adapter.plusTintColor = themeColor;
            adapter.priceColor = secondaryColor;
            adapter.clickListener = clickListener;
            holder.viewPager.setAdapter(adapter);

            holder.pageIndicator.setViewPager(holder.viewPager);

            // The indicator appears only with four or more goods; three or fewer hide it.
            if (model.goods_1.size() > 3) {
                holder.pageIndicator.setFillColor(themeColor);
                holder.pageIndicator.setVisibility(View.VISIBLE);
                holder.pageIndicator.setCurrentItem(0);
            } else {
                holder.pageIndicator.setVisibility(View.GONE);
            }
        }
    }

    private GoodsPromotionViewHolder createGoodsPromotionViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_promotion, parent, false);
        return new GoodsPromotionViewHolder(view);
    }

    //两列商品
    private RecyclerView.ViewHolder createTwoColumnGoodsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_promotion, parent, false);
        return new GoodsPromotionViewHolder(view);
    }

    //商品标题
    private void bindGoodsTitle(GoodsTitleViewHolder viewHolder, int position) {
        GoodsTitleDataModel titleDataModel = (GoodsTitleDataModel) templates.get(position).targetData;
        // One colour, intColor, drives the title text and the tint of the arrow icon.
        viewHolder.textView.setText(titleDataModel.name);
        viewHolder.textView.setTextColor(titleDataModel.intColor);
        viewHolder.moreImageView.setImageDrawable(ViewUtils.getTintedDrawable(context, R.mipmap.btn_right_arrow_circled, titleDataModel.intColor));

        // The click target carries the row position and the title's link for the shared listener.
        StringUtil.setPosition(viewHolder.moreTextView, position);
        ViewUtils.setExtraInfo(viewHolder.moreTextView, titleDataModel.link);
    }

    private GoodsTitleViewHolder createGoodsTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_title, parent, false);
        GoodsTitleViewHolder viewHolder = new GoodsTitleViewHolder(view);
        // The view type on the "more" view lets the shared listener tell this click apart; the
        // listener is attached once at creation.
        ViewUtils.setViewType(viewHolder.moreTextView, ViewType.VIEW_TYPE_GOODS_TITLE);
        viewHolder.moreTextView.setOnClickListener(clickListener);
        return viewHolder;
    }

    //品牌
    private void bindBrandList(SimpleTemplateViewHolder holder, TemplateModel template, boolean showBrandName) {
        if (!StringUtil.isEmpty(template.data)) {
            List<BrandListBean> models = JsonUtil.parseList(template.data, BrandListBean.class);
            //获取分类间距
            double cellWidth = screenWidth;
            int itemWidth = (int) Math.round(cellWidth / 4);
            int itemHeight = (int) (itemWidth / 2.5);
            // A new adapter and grid manager are created on every bind, and nested scrolling is
            // turned off.
            IndexTabBrandAdapter adapter = new IndexTabBrandAdapter(models);
            adapter.brandLogoWidth = itemWidth;
            adapter.brandLogoHeight = itemHeight;
            adapter.showBrandName = showBrandName;
            adapter.itemClickListener = clickListener;
            holder.recyclerView.setAdapter(adapter);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setNestedScrollingEnabled(false);
        }
    }

    //店铺
    private void bindShopList(SimpleTemplateViewHolder holder, TemplateModel template) {
        if (!StringUtil.isEmpty(template.data)) {
            List<ShopInfo> models = JsonUtil.parseList(template.data, ShopInfo.class);
            //获取分类间距
            double cellWidth = screenWidth;
            int itemWidth = (int) Math.round(cellWidth / 4);
            int itemHeight = (int) (itemWidth / 2.5);
            IndexTabShopAdapter adapter = new IndexTabShopAdapter(models);
            adapter.itemWidth = itemWidth;
            adapter.itemHeight = itemHeight;
            adapter.clickListener = clickListener;
            holder.recyclerView.setAdapter(adapter);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setNestedScrollingEnabled(false);
        }
    }

    private EmptyViewHolder createEmptyViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_empty_view, parent, false);
        return new EmptyViewHolder(view);
    }

    //辅助线（空白行）
    private void bindBlankLine(BlankLineViewHolder holder, int position) {
        BlankDataModel model = (BlankDataModel) templates.get(position).targetData;

        if (!ViewUtils.isNull(model)) {
            // A height of 0 keeps whatever height the view already has; any other value, in
            // pixels, replaces it.
            if (model.style_height != 0) {
                ViewGroup.LayoutParams params = holder.blank.getLayoutParams();
                params.height = model.style_height;
                holder.blank.setLayoutParams(params);
            }
            // The normalised colour is written back to the model; an empty result falls back to
            // the default divider colour.
            model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
            if (!StringUtil.isEmpty(model.style_bgcolor)) {
                holder.blank.setBackgroundColor(Color.parseColor(model.style_bgcolor));
            } else {
                holder.blank.setBackgroundColor(holder.blank.getResources().getColor(R.color.colorTen));
            }
        } else {
            // With no model at all, the line is 10dp high in the default colour.
            ViewGroup.LayoutParams params = holder.blank.getLayoutParams();
            params.height = ViewUtils.dpToPx(context, 10);
            holder.blank.setLayoutParams(params);
            holder.blank.setBackgroundColor(holder.blank.getResources().getColor(R.color.colorTen));
        }
    }

    private BlankLineViewHolder createBlankLineViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_blank_line, parent, false);
        return new BlankLineViewHolder(view);
    }

    //广告大图
    private void bindBanner(AdBannerViewHolder viewHolder, int position) {
        AdColumnModel indexPicModel = (AdColumnModel) templates.get(position).targetData;
        // The banner height comes from the model's realHeight.
        ViewGroup.LayoutParams params = viewHolder.banner.getLayoutParams();
        params.height = indexPicModel.realHeight;
        viewHolder.banner.setLayoutParams(params);
        // Passing the banner's current page keeps its position when the row is rebound.
        viewHolder.banner.setData(indexPicModel.pic_1, viewHolder.banner.getCurrentPager());
    }

    private AdBannerViewHolder createBannerViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner, parent, false);
        return new AdBannerViewHolder(view, clickListener);
    }

    //商品列表
    private void bindGoodsColumn(GoodsColumnViewHolder holder, TemplateModel templateModel) {
        // The setup runs only while no adapter is attached, that is on the holder's first bind.
        // For a 1080-pixel screen, the spacing is 540 and the minimum item width is 1.4 times
        // that, 756.
        if (holder.recyclerView.getAdapter() == null) {
            //初始化RecyclerView
            holder.adapter.clickListener = clickListener;
            double cellWidth = screenWidth;
            int spacing = (int) Math.round(cellWidth / 2);
            int realitySize = (int) (spacing * 1.4);
            holder.adapter.columnSpacing = spacing;
            holder.adapter.minItemWidth = realitySize;
            // The adapter starts in loading mode here; this bind never clears the flag.
            holder.adapter.isLoading = true;
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            holder.recyclerView.setLayoutManager(layoutManager);
        }
        // targetData is a plain goods list, set from the fetched page in createItemView. The
        // holder's list is cleared and refilled in place.
        if (!ViewUtils.isNull(templateModel.targetData)) {
            List<GoodsItemModel> goodsColumnModel = (List<GoodsItemModel>) templateModel.targetData;
            holder.goodsList.clear();
            holder.goodsList.addAll(goodsColumnModel);
            holder.adapter.plusColor = themeColor;
            holder.adapter.priceColor = secondaryColor;
            // The adapter is attached again on every bind, with or without data.
            holder.recyclerView.setAdapter(holder.adapter);
        } else {
            holder.goodsList.clear();
            holder.recyclerView.setAdapter(holder.adapter);
        }

    }

    //文章--列表
    private void bindNewsTwo(NewsTwoViewHolder holder, TemplateModel templateModel) {
        ArticleModel articleModel = (ArticleModel) templateModel.targetData;
        // Left and right padding equal the page margin; top and bottom are zero.
        holder.recyclerView.setPadding(articleModel.pageMargin, 0, articleModel.pageMargin, 0);

        // The adapter is created once per holder; later binds only swap its articles and side
        // setting.
        NewsListAdapter adapter = (NewsListAdapter) holder.recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new NewsListAdapter(articleModel.article_1, articleModel.style_layout_s1);
            adapter.itemClickListener = clickListener;
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setNestedScrollingEnabled(false);
        }
        adapter.articles = articleModel.article_1;
        adapter.side = articleModel.style_layout_s1;
        holder.recyclerView.setAdapter(adapter);
    }

    private NewsTwoViewHolder createNewsTwoViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_news_two, parent, false);
        return new NewsTwoViewHolder(view);
    }

    //文章焦点--卡片
    private void bindNewsOne(NewsOneViewHolder holder, TemplateModel templateModel) {
        ArticleModel articleModel = (ArticleModel) templateModel.targetData;
        // The card shows the first article's title, time and click count. The title carries the
        // article id and a view type for the shared listener.
        if (!StringUtil.isEmpty(articleModel.article_1)) {
            holder.newsTitle.setVisibility(View.VISIBLE);
            holder.ll_click_data.setVisibility(View.VISIBLE);
            holder.newsTitle.setText(articleModel.article_1.get(0).title);
            holder.addTime.setText(ViewUtils.formatTime(articleModel.article_1.get(0).add_time));
            holder.clickNumber.setText(articleModel.article_1.get(0).click_number);
            ViewUtils.setViewType(holder.newsTitle, ViewType.VIEW_TYPE_ARTICLE_DETAIL);
            ViewUtils.setExtraInfo(holder.newsTitle, articleModel.article_1.get(0).article_id);
            holder.newsTitle.setOnClickListener(clickListener);
        } else {
            // With no articles, the title and the click-count row are hidden, but the picture list
            // below is still bound.
            holder.newsTitle.setVisibility(View.GONE);
            holder.ll_click_data.setVisibility(View.GONE);
        }

        holder.recyclerView.setPadding(articleModel.pageMargin, 0, articleModel.pageMargin, 0);
        // A new picture adapter and layout manager are set on every bind.
        AdItemAdapter adapter = new AdItemAdapter(articleModel.pic_1);
        adapter.itemClickListener = clickListener;
        holder.recyclerView.setAdapter(adapter);
        IndexAdColumnLayoutManager layoutManager = new IndexAdColumnLayoutManager(context);
        holder.recyclerView.setLayoutManager(layoutManager);

        if (holder.itemDecoration != null) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }

        // Spacing is half the page margin, so a margin of 20 gives 10. The old decoration is
        // removed first so spacing does not add up on reuse.
        holder.itemDecoration = new SpacingItemDecoration(articleModel.pageMargin / 2, false);
        holder.recyclerView.addItemDecoration(holder.itemDecoration);
    }

    private NewsOneViewHolder createNewsOneViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_news_one, parent, false);
        return new NewsOneViewHolder(view);
    }

    //店铺街
    private void bindShopStreet(ShopStreetViewHolder holder, int position) {
        ShopStreetModel model = (ShopStreetModel) templates.get(position).targetData;
        // The adapter and the horizontal two-row grid are created once per holder; later binds
        // replace the shop items and the row position.
        IndexShopStreetAdapter adapter = (IndexShopStreetAdapter) holder.recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new IndexShopStreetAdapter(model.shop_1);
            adapter.clickListener = clickListener;
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
            holder.recyclerView.setNestedScrollingEnabled(false);
        }
        adapter.items = model.shop_1;
        adapter.parentPosition = position;
        holder.recyclerView.setAdapter(adapter);
    }

    private ShopStreetViewHolder createShopStreetViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_shop_street, parent, false);
        return new ShopStreetViewHolder(view);
    }

    private void bindTwoColumnGoods(GoodsPromotionViewHolder holder, int position) {
        GoodsColumnModel model = (GoodsColumnModel) templates.get(position).targetData;
        // The page margin is used as pixels, with no dp conversion, and the decimal part is cut
        // off, so "12.7" gives 12. The pager gets no bottom padding.
        if (!StringUtil.isEmpty(model.style_goods_page_margins)) {
            int margin = (int) Float.parseFloat(model.style_goods_page_margins);
            holder.recyclerView.setPadding(margin, margin, margin, margin);
            ((LinearLayout) holder.recyclerView.getParent()).setPadding(0, 0, 0, 0);
            holder.viewPager.setPadding(margin, margin, margin, 0);
        }
        // The normalised colour is written back to the model, so later checks in this method see
        // the cleaned value.
        model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
        if (!StringUtil.isEmpty(model.style_bgcolor)) {
            holder.itemView.setBackgroundColor(Color.parseColor(model.style_bgcolor));
        }
        //3-滚动大图
        if("3".equals(model.style_goods_list_style)){
            holder.viewPager.setVisibility(View.VISIBLE);
            // Pager height and indicator padding come from values stored on the model.
            holder.viewPager.getLayoutParams().height = model.viewpagerHeight;
            holder.pageIndicator.setPadding(0,model.indicatorPadding,0,model.indicatorPadding);

            holder.pageIndicator.setVisibility(View.VISIBLE);
            holder.recyclerView.setVisibility(View.GONE);
            model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
            if (!StringUtil.isEmpty(model.style_bgcolor)) {
                holder.viewPager.setBackgroundColor(Color.parseColor(model.style_bgcolor));
            } else {
                holder.viewPager.setBackgroundColor(Color.WHITE);
                holder.itemView.setBackgroundColor(Color.WHITE);
            }
            GoodsPromotionPagerAdapter adapter = new GoodsPromotionPagerAdapter(model.goods_1);
            adapter.plusTintColor = themeColor;
            adapter.priceColor = secondaryColor;
            adapter.clickListener = clickListener;
            // An item radius of "1" turns on the adapter's tags, and an item style of "1" turns on
            // its border.
            if (!StringUtil.isEmpty(model.style_goods_item_radius) && "1".equals(model.style_goods_item_radius)) {
                adapter.showTags = true;
            }
            if (!StringUtil.isEmpty(model.style_goods_item_style) && "1".equals(model.style_goods_item_style)) {
                adapter.showBorder = true;
            }
            // The item margin string is cut to whole pixels and used as the horizontal margin of
            // each page.
            if (!StringUtil.isEmpty(model.style_goods_item_margins)) {
                adapter.horizontalMargin = (int) Float.parseFloat(model.style_goods_item_margins);
            }
            model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
            if (!StringUtil.isEmpty(model.style_bgcolor)) {
                adapter.pageBackgroundColor = Color.parseColor(model.style_bgcolor);
            }
            adapter.fullWidthImage = true;
            // 商品横向间距
            int pageMargin = (int)Float.parseFloat(model.style_goods_item_margins);
            holder.viewPager.setClipToPadding(true);
            holder.viewPager.setPageMargin(pageMargin);
            holder.viewPager.setAdapter(adapter);
            holder.pageIndicator.setViewPager(holder.viewPager);
            // The indicator appears only with four or more goods.
            if (model.goods_1.size() > 3) {
                holder.pageIndicator.setFillColor(themeColor);
                holder.pageIndicator.setVisibility(View.VISIBLE);
                holder.pageIndicator.setCurrentItem(0);
            } else {
                holder.pageIndicator.setVisibility(View.GONE);
            }
        }else{
            holder.viewPager.setVisibility(View.GONE);
            holder.pageIndicator.setVisibility(View.GONE);
            holder.recyclerView.setVisibility(View.VISIBLE);
            model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
            if (!StringUtil.isEmpty(model.style_bgcolor)) {
                holder.recyclerView.setBackgroundColor(Color.parseColor(model.style_bgcolor));
            } else {
                holder.recyclerView.setBackgroundColor(Color.WHITE);
                holder.itemView.setBackgroundColor(Color.WHITE);
            }
            // An empty style or "1" falls to the grid branch below. "2", "4" and "5" pick a list
            // layout here.
            if (!StringUtil.isEmpty(model.style_goods_list_style) && !"1".equals(model.style_goods_list_style)) {
                //2-列表小图
                if ("2".equals(model.style_goods_list_style)) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    holder.recyclerView.setLayoutManager(layoutManager);
                    IndexGoodsAdapter adapter = new IndexGoodsAdapter(model.goods_1, position);
                    adapter.setListMode(true);
                    adapter.clickListener = clickListener;
                    adapter.plusButtonColor = themeColor;
                    adapter.priceColor = secondaryColor;

                    if ("1".equals(model.style_goods_item_radius)) {
                        adapter.showBadge = true;
                    }

                    if ("1".equals(model.style_goods_item_style)) {
                        adapter.showBorder = true;
                    }

                    if (!StringUtil.isEmpty(model.style_goods_item_margins)) {
                        // In the list styles the item margin value is passed on as the adapter's
                        // radiusDp.
                        adapter.radiusDp = (int) Float.parseFloat(model.style_goods_item_margins);
                    }
                    adapter.useRelativePadding = true;
                    holder.recyclerView.setAdapter(adapter);
                    // A span count of 0 tells addGoodsItemDecoration this is a list, which gives
                    // the spacing a footer count of 1.
                    addGoodsItemDecoration(0, holder, model);
                }
                //4-横向
                else if ("4".equals(model.style_goods_list_style)) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    holder.recyclerView.setLayoutManager(layoutManager);
                    IndexGoodsAdapter adapter = new IndexGoodsAdapter(model.goods_1, position);
                    adapter.clickListener = clickListener;
                    adapter.useRelativePadding = true;
                    adapter.plusButtonColor = themeColor;
                    adapter.priceColor = secondaryColor;
                    // The horizontal strip allows up to 9 labels per item, the same as the
                    // promotion strip.
                    adapter.maxLabelCount = 9;

                    if ("1".equals(model.style_goods_item_radius)) {
                        adapter.showBadge = true;
                    }

                    if ("1".equals(model.style_goods_item_style)) {
                        adapter.showBorder = true;
                    }

                    if (!StringUtil.isEmpty(model.style_goods_item_margins)) {
                        adapter.radiusDp = (int) Float.parseFloat(model.style_goods_item_margins);
                    }

                    // 列表宽度等于屏幕宽度
                    holder.recyclerView.getLayoutParams().width = screenWidth;
                    holder.recyclerView.setAdapter(adapter);
                    addGoodsItemDecoration(0, holder, model);
                }
                //5-列表大图
                else if ("5".equals(model.style_goods_list_style)) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    holder.recyclerView.setLayoutManager(layoutManager);
                    IndexGoodsAdapter adapter = new IndexGoodsAdapter(model.goods_1, position);
                    adapter.setListMode(true);
                    // Style "5" swaps in the large-image item layout; the other settings match
                    // style "2".
                    adapter.setLayoutType(R.layout.m_goods_floor_s1_5);
                    adapter.clickListener = clickListener;
                    adapter.plusButtonColor = themeColor;
                    adapter.priceColor = secondaryColor;

                    if ("1".equals(model.style_goods_item_radius)) {
                        adapter.showBadge = true;
                    }

                    if ("1".equals(model.style_goods_item_style)) {
                        adapter.showBorder = true;
                    }

                    if (!StringUtil.isEmpty(model.style_goods_item_margins)) {
                        adapter.radiusDp = (int) Float.parseFloat(model.style_goods_item_margins);
                    }

                    adapter.useRelativePadding = true;
                    holder.recyclerView.setAdapter(adapter);
                    addGoodsItemDecoration(0, holder, model);
                }
            } else {
                // An empty style gives a two-column grid with 11-point text; style "1" gives three
                // columns with 10-point text.
                GoodsColumnAdapter adapter = new GoodsColumnAdapter(model.goods_1);
                adapter.backgroundColor = model.style_bgcolor;
                adapter.extraStyle = "-1";
                adapter.clickListener = clickListener;
                adapter.itemPadding = 0;
                adapter.paddingEnabled = false;

                adapter.plusColor = themeColor;
                adapter.priceColor = secondaryColor;
                int spanCount = 2;
                adapter.textSize = 11;
                if(!StringUtil.isEmpty(model.style_goods_list_style)){
                    spanCount = 3;
                    adapter.textSize = 10;
                }

                if (!StringUtil.isEmpty(model.style_goods_item_radius) && "1".equals(model.style_goods_item_radius)) {
                    adapter.tagEnabled = true;
                }

                if (!StringUtil.isEmpty(model.style_goods_item_style) && "1".equals(model.style_goods_item_style)) {
                    adapter.showBorder = true;
                }

                if (!StringUtil.isEmpty(model.style_goods_item_margins)) {
                    adapter.radiusDp = (int) Float.parseFloat(model.style_goods_item_margins);
                }

                holder.recyclerView.setAdapter(adapter);
                GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
                holder.recyclerView.setLayoutManager(layoutManager);
                // The real column count is passed, so the decoration gets a footer count of 0.
                addGoodsItemDecoration(spanCount, holder, model);
            }
        }
    }

    /**
     * The old decoration is always removed. A new one is added only when an item margin is given
     * and the margin left after adjustment is above zero.
     */
    private void addGoodsItemDecoration(int spanCount, GoodsPromotionViewHolder holder, GoodsColumnModel model) {
        if (holder.itemDecoration != null) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }

        if (StringUtil.isEmpty(model.style_goods_item_margins)) {
            return;
        }

        float margin = Float.parseFloat(model.style_goods_item_margins);

        // The bordered style gives up 20 of its margin to the border: 30 becomes 10, and any value
        // of 20 or less becomes 0.
        if ("1".equals(model.style_goods_item_style)) {
            if (margin > 20) {
                margin -= 20;
            } else {
                margin = 0;
            }
        }

        SpacingItemDecoration decoration = new SpacingItemDecoration((int) margin, false);
        // Lists (span count 0) get a footer count of 1; grids get 0.
        decoration.setFooterCount(spanCount == 0 ? 1 : 0);

        if (margin > 0) {
            holder.itemDecoration = decoration;
            holder.recyclerView.addItemDecoration(decoration);
        }
    }

    private GoodsColumnLineViewHolder createGoodsColumnListViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_column, parent, false);
        return new GoodsColumnLineViewHolder(view);
    }

    private void bindTwoColumnGoodsDefault(GoodsColumnViewHolder holder, TemplateModel model) {
        // Goes through the shared two-column bind with no template code and the loading skeleton
        // on.
        bindGoodsColumnList(holder, model, "", true);
    }

    private void bindThreeColumnGoods(GoodsColumnViewHolder holder, TemplateModel templateModel) {
        GoodsColumnModel goodsColumnModel = (GoodsColumnModel) templateModel.targetData;
        GoodsColumnAdapter adapter;
        // An existing GoodsColumnAdapter is reused, keeping its layout manager, listener and text
        // size; otherwise a three-column grid is set up once.
        if (holder.recyclerView.getAdapter() != null && holder.recyclerView.getAdapter() instanceof GoodsColumnAdapter) {
            adapter = (GoodsColumnAdapter) holder.recyclerView.getAdapter();
        } else {
            adapter = new GoodsColumnAdapter(goodsColumnModel.goods_1);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            holder.recyclerView.setLayoutManager(layoutManager);
            adapter.clickListener = clickListener;
            adapter.textSize = 10;
        }
        adapter.goodsList = goodsColumnModel.goods_1;
        adapter.plusColor = themeColor;
        adapter.priceColor = secondaryColor;

        adapter.backgroundColor = goodsColumnModel.style_bgcolor;
        adapter.extraStyle = goodsColumnModel.style_border;

        // The integral template code is matched ignoring case and switches the adapter to integral
        // mode and its view type.
        if ("m_integral_goods_floor_s1".equalsIgnoreCase(templateModel.temp_code)) {
            adapter.integralMode = true;
            adapter.viewType = ViewType.VIEW_TYPE_USER_INTEGRAL;
        }

        holder.recyclerView.setAdapter(adapter);
        adapter.backgroundColor = ViewUtils.normalizeColor(adapter.backgroundColor);
        if (!StringUtil.isEmpty(adapter.backgroundColor)) {
            holder.recyclerView.setBackgroundColor(Color.parseColor(adapter.backgroundColor));
        } else {
            holder.recyclerView.setBackgroundColor(Color.WHITE);
        }

        // The item and its decoration are reset first, because a "-1" border returns right after
        // and must leave the row borderless.
        holder.itemView.setBackgroundColor(Color.WHITE);
        holder.itemView.setPadding(0, 0, 0, 0);
        holder.recyclerView.removeItemDecoration(holder.itemDecoration);

        if ("-1".equals(adapter.extraStyle)) {
            return;
        }
        // A 1-pixel padding and 1-pixel grid lines draw the borders. A white or missing background
        // gets grey lines; any other colour gets white lines on a white list.
        holder.itemView.setPadding(1, 1, 1, 1);
        adapter.backgroundColor = ViewUtils.normalizeColor(adapter.backgroundColor);
        if (StringUtil.isEmpty(adapter.backgroundColor) || "#ffffff".equals(adapter.backgroundColor)) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorTen));
            holder.itemDecoration = new GridSpacingItemDecoration(1, context.getResources().getColor(R.color.colorTen));
        } else {
            holder.itemDecoration = new GridSpacingItemDecoration(1, Color.WHITE);
            holder.recyclerView.setBackgroundColor(Color.WHITE);
        }

        holder.recyclerView.addItemDecoration(holder.itemDecoration);
    }

    //商品列表-横三品
    private RecyclerView.ViewHolder createGoodsColumnSimpleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_column, parent, false);
        return new GoodsColumnSpacingViewHolder(view);
    }

    private AdColumnViewHolder createAdFourColumnViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_ad_four_column, parent, false);
        return new AdColumnViewHolder(view);
    }

    private AdColumnThreeViewHolder createAdThreeColumnViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_ad_three_column, parent, false);
        AdColumnThreeViewHolder viewHolder = new AdColumnThreeViewHolder(view);

        // All three images share the ad view type and the listener captured at creation; their
        // links are set by bindAdThreeColumn.
        ViewUtils.setViewType(viewHolder.imageViewLeft, ViewType.VIEW_TYPE_AD);
        viewHolder.imageViewLeft.setOnClickListener(clickListener);

        ViewUtils.setViewType(viewHolder.imageViewRightBottom, ViewType.VIEW_TYPE_AD);
        viewHolder.imageViewRightBottom.setOnClickListener(clickListener);

        ViewUtils.setViewType(viewHolder.imageViewRightTop, ViewType.VIEW_TYPE_AD);
        viewHolder.imageViewRightTop.setOnClickListener(clickListener);

        return viewHolder;
    }

    private AdColumnViewHolder createAdColumnViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_ad_column, parent, false);
        return new AdColumnViewHolder(view);
    }

    //3D轮播
    private AdColumn3DViewHolder create3DViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_banner_3d, parent, false);
        return new AdColumn3DViewHolder(view, clickListener);
    }

    private void bindAd3D(AdColumn3DViewHolder holder, TemplateModel templateModel) {
        AdColumnModel model = (AdColumnModel) templateModel.targetData;
        // Banner height comes from realHeight, and the current page is kept across rebinds.
        ViewGroup.LayoutParams params = holder.banner.getLayoutParams();
        params.height = model.realHeight;
        holder.banner.setLayoutParams(params);
        holder.banner.setData(model.pic_1, holder.banner.getCurrentPager());
        if (!StringUtil.isEmpty(model.style_banner_bgimage)) {
            // The background image loads asynchronously and is set on the root layout when ready.
            // Clearing the load does nothing, so the last background stays.
            ViewUtils.loadBitmap(context, ViewUtils.getImageUrl(model.style_banner_bgimage), new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    holder.rootLayout.setBackground(ViewUtils.bitmapToDrawable(context, resource));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else {
            // Without an image, the normalised colour is used, or the background is removed when
            // there is none.
            model.style_banner_bgcolor = ViewUtils.normalizeColor(model.style_banner_bgcolor);
            if (!StringUtil.isEmpty(model.style_banner_bgcolor)) {
                holder.rootLayout.setBackgroundColor(Color.parseColor(model.style_banner_bgcolor));
            } else {
                holder.rootLayout.setBackground(null);
            }
        }
    }

    private AdTitleViewHolder createAdTitleTwoViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_ad_title_two, parent, false);
        return new AdTitleViewHolder(view);
    }

    private void bindAdFourColumn(AdColumnViewHolder holder, TemplateModel model) {
        // A null template code means that, without its own colour, the ad gets the grey background
        // and never the topic background.
        bindAdColumn(holder, model, null);
    }

    private AdTitleViewHolder createAdTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_ad_title, parent, false);
        return new AdTitleViewHolder(view);
    }

    private void bindAdColumn(AdColumnViewHolder holder, TemplateModel templateModel, String templateCode) {
        AdColumnModel model = (AdColumnModel) templateModel.targetData;
        // Background order: the ad's own colour on the list; else, with no template code or no
        // topicModel, grey on the outer layout; else the topic image, then the topic colour, then
        // white.
        model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
        if (!StringUtil.isEmpty(model.style_bgcolor)) {
            holder.recyclerView.setBackgroundColor(Color.parseColor(model.style_bgcolor));
        } else if (StringUtil.isEmpty(templateCode) || ViewUtils.isNull(topicModel)) {
            holder.relativeLayout.setBackgroundColor(holder.recyclerView.getResources().getColor(R.color.colorTen));
        } else {
            if (!StringUtil.isEmpty(topicModel.app_bg_image)) {
                ViewUtils.loadImage(context, ViewUtils.getImageUrl(topicModel.app_bg_image), holder.mImageView);
            } else {
                topicModel.app_bg_color = ViewUtils.normalizeColor(topicModel.app_bg_color);
                if (!StringUtil.isEmpty(topicModel.app_bg_color)) {
                    holder.recyclerView.setBackgroundColor(Color.parseColor(topicModel.app_bg_color));
                } else {
                    // 页面没有背景色--默认白色
                    holder.recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        }
        // Left and right padding equal the page margin and the bottom is half of it, so 16 gives
        // 8.
        holder.recyclerView.setPadding(model.pageMargin, 0, model.pageMargin, model.pageMargin / 2);
        // The adapter and layout manager are created once per holder; later binds swap the
        // pictures and refresh.
        AdItemAdapter adapter = (AdItemAdapter) holder.recyclerView.getAdapter();
        if (adapter == null) {
            IndexAdColumnLayoutManager layoutManager = new IndexAdColumnLayoutManager(holder.recyclerView.getContext());
            holder.recyclerView.setLayoutManager(layoutManager);
            AdItemAdapter itemAdapter = new AdItemAdapter(model.pic_1);
            itemAdapter.itemClickListener = clickListener;
            holder.recyclerView.setAdapter(itemAdapter);
        } else {
            adapter.adItems = model.pic_1;
            adapter.notifyDataSetChanged();
        }

        if (!ViewUtils.isNull(holder.itemDecoration)) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }

        // Expanded holders get no spacing. Otherwise a single picture gets a footer count of 1 and
        // several get 0.
        if (!holder.expanded) {
            SpacingItemDecoration decoration = new SpacingItemDecoration(model.pageMargin, false);
            decoration.setFooterCount(model.pic_1.size() <= 1 ? 1 : 0);
            holder.itemDecoration = decoration;
            holder.recyclerView.addItemDecoration(decoration);
        }
    }

    // 专题广告-四宫
    private AdColumnViewHolder createTopicAdFourColumnViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_topic_ad_four_column, parent, false);
        return new AdColumnViewHolder(view);
    }

     /**
      * Lays out one large left image beside up to two stacked right images, with widths set by
      * linear-layout weights.
      */
     private void bindAdThreeColumn(AdColumnThreeViewHolder holder, TemplateModel templateModel) {
         AdColumnModel model = (AdColumnModel) templateModel.targetData;

        model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
        if (!StringUtil.isEmpty(model.style_bgcolor)) {
            holder.relativeLayout.setBackgroundColor(Color.parseColor(model.style_bgcolor));
        } else {
            holder.relativeLayout.setBackgroundColor(holder.relativeLayout.getResources().getColor(R.color.colorTen));
        }

        Context context = holder.itemView.getContext();
        // Weights are taken relative to the left image's own width, so the left weight is 1. With
        // a left width of 300 and rightMaxWidth 450, the right column weighs 1.5 and takes 60% of
        // the row.
        float realImageWidth = model.pic_1.get(0).image_width;
        LinearLayout.LayoutParams barImageParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, model.pic_1.get(0).image_width / realImageWidth);
        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, model.rightMaxWidth / realImageWidth);
        holder.linearlayoutRight.setLayoutParams(rightLayoutParams);
        holder.imageViewLeft.setLayoutParams(barImageParams);
        // leftMargin sets the bottom padding, the gap before the right column and, when there are
        // two right images, the gap between them.
        holder.relativeLayout.setPadding(0, 0, 0, model.leftMargin);

        holder.linearlayoutRight.setPadding(model.leftMargin, 0, 0, 0);
        if (model.pic_2.size() > 1) {
            LinearLayout.LayoutParams top = (LinearLayout.LayoutParams) holder.imageViewRightTop.getLayoutParams();
            top.setMargins(0, 0, 0, model.leftMargin);
        } else {
            LinearLayout.LayoutParams top = (LinearLayout.LayoutParams) holder.imageViewRightTop.getLayoutParams();
            top.setMargins(0, 0, 0, 0);
        }
        if (!StringUtil.isEmpty(model.pic_1.get(0).path)) {
            ViewUtils.loadImage(context, ViewUtils.getImageUrl(model.pic_1.get(0).path), holder.imageViewLeft);
            ViewUtils.setExtraInfo(holder.imageViewLeft, model.pic_1.get(0).link);
        }

        // With no right images, the top slot becomes invisible, keeping its space, and the bottom
        // slot is removed before any loading.
        if (StringUtil.isEmpty(model.pic_2)) {
            holder.imageViewRightTop.setVisibility(View.INVISIBLE);
            holder.imageViewRightBottom.setVisibility(View.GONE);
            return;
        } else {
            holder.imageViewRightTop.setVisibility(View.VISIBLE);
            holder.imageViewRightBottom.setVisibility(View.VISIBLE);
        }

        if (model.pic_2.size() > 0) {
            ViewUtils.loadImage(context, ViewUtils.getImageUrl(model.pic_2.get(0).path), holder.imageViewRightTop);
            ViewUtils.setExtraInfo(holder.imageViewRightTop, model.pic_2.get(0).link);
        }

        // A second right image is shown only when there is one; otherwise the bottom slot is
        // removed.
        if (model.pic_2.size() > 1) {
            ViewUtils.loadImage(context, ViewUtils.getImageUrl(model.pic_2.get(1).path), holder.imageViewRightBottom);
            ViewUtils.setExtraInfo(holder.imageViewRightBottom, model.pic_2.get(1).link);
            holder.imageViewRightBottom.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewRightBottom.setVisibility(View.GONE);
        }
    }

    //栏目（商品分类版）
    private GoodsColumnViewHolder createGoodsColumnViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_column, parent, false);
        // The holder gets the default divider colour from resources at creation.
        return new GoodsColumnViewHolder(view, parent.getContext().getResources().getColor(R.color.colorTen));
    }

    //空白栏目带标题（附近门店专用）
    private RecyclerView.ViewHolder createNearShopTitleViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_dummy_title, parent, false);
        return new NearShopTitleViewHolder(view);
    }

    private RecyclerView.ViewHolder createGoodsListTitleViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_goods_list_title, parent, false);
        return new BlankViewHolder(view);
    }

    private void bindNearShopTitle(NearShopTitleViewHolder holder, int position) {
        // Sets the view type and listener on every bind; the arrow tint is a fixed colour.
        ViewUtils.setViewType(holder.mLayout, ViewType.VIEW_TYPE_GOODS_DUMMY_TITLE);
        holder.mLayout.setOnClickListener(clickListener);
        holder.mImageView.setImageDrawable(ViewUtils.getTintedDrawable(context, R.mipmap.btn_right_arrow_circled, Color.parseColor("#ffc000")));
    }

    private VideoViewHolder createVideoViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_video, parent, false);
        return new VideoViewHolder(view);
    }

    private void bindVideo(VideoViewHolder holder, int position) {
        VideoModel model = (VideoModel) templates.get(position).targetData;
        // An empty introduction hides the title line.
        if (StringUtil.isEmpty(model.data.video_introduction)) {
            holder.textViewTitle.setVisibility(View.GONE);
        } else {
            holder.textViewTitle.setVisibility(View.VISIBLE);
            holder.textViewTitle.setText(model.data.video_introduction);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.recyclerView.getLayoutParams();
        // List height and bottom padding come from the model's height and bottomMargin.
        params.height = model.height;
        holder.recyclerView.setLayoutParams(params);
        holder.recyclerView.setPadding(0, 0, 0, model.bottomMargin);

        VideoAdapter videoAdapter = (VideoAdapter) holder.recyclerView.getAdapter();
        // The divider, layout manager and listener are set only with the first adapter, so the
        // divider is added to each holder once.
        if (videoAdapter == null) {
            videoAdapter = new VideoAdapter(model.data.video_list, context);
            holder.recyclerView.addItemDecoration(holder.divider);
            videoAdapter.clickListener = clickListener;
            holder.recyclerView.setNestedScrollingEnabled(false);

            IndexAdColumnLayoutManager layoutManager = new IndexAdColumnLayoutManager(holder.recyclerView.getContext());
            holder.recyclerView.setLayoutManager(layoutManager);
        }

        videoAdapter.videoUrls = model.data.video_list;
        videoAdapter.parentPosition = position;
        // The item width comes from the model on every bind, along with the video list and row
        // position.
        videoAdapter.itemWidth = model.width;
        holder.recyclerView.setAdapter(videoAdapter);
    }

    private SimpleTemplateViewHolder createSimpleTemplateViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_simple_template, parent, false);
        return new SimpleTemplateViewHolder(view);
    }

    //广告标题
    private void bindAdTitle(AdTitleViewHolder holder, int position){
        AdTitleModel model = (AdTitleModel) templates.get(position).targetData;
        // One colour fills both side lines and the title text; the background colour is separate.
        holder.leftLineView.setBackgroundColor(model.color);
        holder.rightLineView.setBackgroundColor(model.color);
        holder.textView.setTextColor(model.color);
        holder.textView.setText(model.title_1.name);
        holder.itemView.setBackgroundColor(model.bgcolor);
    }

    private EmptyItemViewHolder createEmptyItemViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_goods_list_item_empty, parent, false);
        return new EmptyItemViewHolder(view);
    }

    private LoadingItemViewHolder createLoadingViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_loading, parent, false);
        return new LoadingItemViewHolder(view);
    }

    private IndexTabViewHolder createTabViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_tab, parent, false);
        // The holder needs a FragmentActivity, so context must be one.
        return new IndexTabViewHolder(view, (FragmentActivity) context);
    }

    private GoodsColumnLineViewHolder createTopicGoodsColumnViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_topic_goods_column, parent, false);
        return new GoodsColumnLineViewHolder(view);
    }

    private void bindGoodsColumnList(GoodsColumnViewHolder holder, TemplateModel templateModel, String templateCode, boolean isShowSkeleton) {
        GoodsColumnModel goodsColumnModel = (GoodsColumnModel) templateModel.targetData;
        GoodsColumnAdapter adapter;
        // An existing GoodsColumnAdapter is reused; otherwise a two-column grid is set up once
        // with the shared listener.
        if (holder.recyclerView.getAdapter() != null && holder.recyclerView.getAdapter() instanceof GoodsColumnAdapter) {
            adapter = (GoodsColumnAdapter) holder.recyclerView.getAdapter();
        } else {
            adapter = new GoodsColumnAdapter(goodsColumnModel.goods_1);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            holder.recyclerView.setLayoutManager(layoutManager);
            adapter.clickListener = clickListener;
        }
        // A template code sets the adapter's topic style and also forces a border of "-1" below.
        if (!StringUtil.isEmpty(templateCode)) {
            adapter.topicStyle = templateCode;
        }
        adapter.goodsList = goodsColumnModel.goods_1;
        adapter.plusColor = themeColor;
        adapter.priceColor = secondaryColor;

        // Spacing starts at the screen width minus 1dp; a "-1" border uses the full width instead.
        // At 1080 pixels and 3x density, 1077 gives a cell of 539 and a minimum width of 754;
        // borderless gives 540 and 756.
        int spacing = screenWidth - ViewUtils.dpToPx(context, 1);
        adapter.backgroundColor = goodsColumnModel.style_bgcolor;
        adapter.extraStyle = goodsColumnModel.style_border;
        if (!StringUtil.isEmpty(templateCode)) {
            adapter.extraStyle = "-1";
        }
        adapter.backgroundColor = ViewUtils.normalizeColor(adapter.backgroundColor);
        if (!StringUtil.isEmpty(adapter.backgroundColor)) {
            holder.recyclerView.setBackgroundColor(Color.parseColor(adapter.backgroundColor));
        } else {
            // With no colour, the list is transparent while the adapter is told white.
            holder.recyclerView.setBackgroundColor(Color.TRANSPARENT);
            adapter.backgroundColor = "#ffffff";
        }
        if ("-1".equals(adapter.extraStyle)) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
            spacing = screenWidth;
        }

        // The skeleton flag comes from the caller: on for tab goods cells, off for the topic
        // two-column row.
        adapter.isLoading = isShowSkeleton;
        //获取商品间距
        int cellWidth = (int) Math.round(spacing / 2.0);
        adapter.columnSpacing = cellWidth;
        int realitySize = (int) (cellWidth * 1.4);
        adapter.minItemWidth = realitySize;
        holder.recyclerView.setAdapter(adapter);
    }

    private DefaultGoodsTitleViewHolder createShopListTitleViewHolder(ViewGroup parent) {
        return null;
    }

    private void bindHots(HotsViewHolder viewHolder, TemplateModel templateModel) {
        HotsTemplateModel hotsTemplateModel = (HotsTemplateModel) templateModel.targetData;
        // Only the first hot image is shown, loaded at its declared width and height.
        ViewUtils.loadImageWithSize(context, ViewUtils.getImageUrl(hotsTemplateModel.hot_images_1.get(0).path), viewHolder.indexHotsIv,
                (int) hotsTemplateModel.hot_images_1.get(0).image_width, (int) hotsTemplateModel.hot_images_1.get(0).image_height);
        // Side padding is the image page margin and bottom padding is the model's bottom margin;
        // the background is the style colour or white.
        viewHolder.itemView.setPadding(hotsTemplateModel.style_img_page_margins, 0, hotsTemplateModel.style_img_page_margins, hotsTemplateModel.bottomMargin);
        hotsTemplateModel.style_bgcolor = ViewUtils.normalizeColor(hotsTemplateModel.style_bgcolor);
        if (!StringUtil.isEmpty(hotsTemplateModel.style_bgcolor)) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor(hotsTemplateModel.style_bgcolor));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
        viewHolder.indexHotsIv.setHotAreaList(hotsTemplateModel.hot_images_1.get(0).hotArea);
        // The second value is the displayed image width, the screen width minus both side margins:
        // 1080 − 2×20 = 1040.
        viewHolder.indexHotsIv.setScaleRatio(400.0F, screenWidth - hotsTemplateModel.style_img_page_margins * 2);
    }

    private HotsViewHolder createHotsViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_hots_template, parent, false);
        return new HotsViewHolder(view, clickListener);
    }

    private IndexLimitViewHolder createLimitViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_limit, parent, false);
        return new IndexLimitViewHolder(view);
    }

    private BonusS1ViewHolder createBonusS1ViewHolder(ViewGroup parent) {
        // Uses the same simple template layout as the activity rows, with the listener passed in
        // at creation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_index_simple_template, parent, false);
        return new BonusS1ViewHolder(view, clickListener);
    }

    private void bindBonusS1(BonusS1ViewHolder viewHolder, TemplateModel templateModel, int position) {
        BonusS1Model model = (BonusS1Model) templateModel.targetData;
        // The adapter and its listener are created once per holder; the other fields are refreshed
        // on every bind.
        BonusListAdapter adapter = (BonusListAdapter) viewHolder.recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new BonusListAdapter();
            adapter.clickListener = clickListener;
        }
        String style_bouns_roll = model.style_bouns_roll;
        adapter.bonusStyle = style_bouns_roll;
        adapter.parentPosition = position;
        adapter.bonusList = model.bonus_1;
        adapter.statusColor = themeColor;
        adapter.nameColor = secondaryColor;
        // Style "2" is a vertical list; every other value scrolls horizontally.
        if ("2".equals(style_bouns_roll)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
        }
        // The style colour is used only when it normalises to something non-empty. Otherwise style
        // "2" gets a pale default and every other style a stronger one.
        String color = ViewUtils.normalizeColor(model.style_bgcolor);
        if (!StringUtil.isEmpty(color)) {
            adapter.bgColor = model.style_bgcolor;
        } else {
            if ("2".equals(model.style_bouns_roll)) {
                adapter.bgColor = "#ffeeed";
            } else {
                adapter.bgColor = "#f9745d";
            }
        }

        //针对红包优惠券只添加一个的样式
        if (!"1".equals(model.style_bouns_roll) && !"2".equals(model.style_bouns_roll) && model.bonus_1.size() == 1) {
            adapter.bonusStyle = "only_one_bonus";
        }

        viewHolder.recyclerView.setAdapter(adapter);
        // Style "1" turns off clipping to padding, so items scroll through the padded edges.
        if ("1".equals(model.style_bouns_roll)) {
            viewHolder.recyclerView.setClipToPadding(false);
        } else {
            viewHolder.recyclerView.setClipToPadding(true);
        }
    }

    private void bindAdColumnS2(AdColumnViewHolder holder, TemplateModel templateModel) {
        AdColumnModel model = (AdColumnModel) templateModel.targetData;
        // The page margin pads all four sides of the list.
        holder.recyclerView.setPadding(model.pageMargin, model.pageMargin, model.pageMargin, model.pageMargin);
        // An existing adapter only has its pictures replaced; a new one gets the shared listener.
        // Each branch below attaches it again.
        AdItemAdapter adapter = (AdItemAdapter) holder.recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new AdItemAdapter(model.pic_1);
            adapter.itemClickListener = clickListener;
        } else {
            adapter.adItems = model.pic_1;
        }
        model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
        if (!StringUtil.isEmpty(model.style_bgcolor)) {
            holder.recyclerView.setBackgroundColor(Color.parseColor(model.style_bgcolor));
        } else {
            holder.recyclerView.setBackgroundColor(Color.WHITE);
        }

        if (holder.itemDecoration != null) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }

        adapter.roundedCorners = model.style_img_item_radius;
        // Height goes back to wrap-content on every bind; only style "2" then fixes it to
        // realHeight.
        holder.recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Style "1" is a flow grid with one more column than style_img_style_num, so 2 gives three
        // columns. Style "2" scrolls horizontally, and other values use the ad column manager.
        if ("1".equals(model.style_img_style)) {
            int spanCount = model.style_img_style_num + 1;
            IndexAdFlowLayoutManager layoutManager = new IndexAdFlowLayoutManager(context, spanCount);
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(adapter);
        } else if ("2".equals(model.style_img_style)) {
            holder.recyclerView.setClipToPadding(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.getLayoutParams().height = model.realHeight;
        } else {
            IndexAdColumnLayoutManager layoutManager = new IndexAdColumnLayoutManager(holder.recyclerView.getContext());
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.recyclerView.setAdapter(adapter);
        }

        // Spacing is added only for a positive image margin. Flow layouts get a footer count of 0
        // and the other layouts 1.
        if (model.imageMargin > 0) {
            SpacingItemDecoration decoration = new SpacingItemDecoration(model.imageMargin, false);
            decoration.setFooterCount("1".equals(model.style_img_style) ? 0 : 1);
            holder.itemDecoration = decoration;
            holder.recyclerView.addItemDecoration(decoration);
        }
    }


    private void bindAdColumnFlow(AdColumnViewHolder holder, TemplateModel templateModel, int spanCount) {
        AdColumnModel model = (AdColumnModel) templateModel.targetData;
        // Padding on all sides equals the page margin, and the background is the style colour or
        // white.
        holder.recyclerView.setPadding(model.pageMargin, model.pageMargin, model.pageMargin, model.pageMargin);
        model.style_bgcolor = ViewUtils.normalizeColor(model.style_bgcolor);
        if (!StringUtil.isEmpty(model.style_bgcolor)) {
            holder.recyclerView.setBackgroundColor(Color.parseColor(model.style_bgcolor));
        } else {
            holder.recyclerView.setBackgroundColor(Color.WHITE);
        }

        // A new adapter and a flow manager with the given column count are built on every bind.
        // Top-level S3 rows always pass 4.
        AdItemAdapter adapter = new AdItemAdapter(model.pic_1);
        adapter.itemClickListener = clickListener;
        holder.recyclerView.setAdapter(adapter);
        IndexAdFlowLayoutManager layoutManager = new IndexAdFlowLayoutManager(holder.recyclerView.getContext(), spanCount);
        holder.recyclerView.setLayoutManager(layoutManager);

        if (holder.itemDecoration != null) {
            holder.recyclerView.removeItemDecoration(holder.itemDecoration);
        }

        // A border of "-1", as tab ad cells set, means no spacing. Otherwise a single column gets
        // a footer count of 1.
        if (!"-1".equals(model.style_border)) {
            SpacingItemDecoration decoration = new SpacingItemDecoration(model.pageMargin, false);
            decoration.setFooterCount(spanCount <= 1 ? 1 : 0);
            holder.itemDecoration = decoration;
            holder.recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * Passing null releases the current timer. Replacing it with another non-null timer does not
     * release the old one. The full rebind hands the new value to every adapter that uses it.
     */
    public void setCountDownTask(CountDownTask countDownTask) {
        if (countDownTask == null && this.countDownTask != null) {
            this.countDownTask.cancel();
        }
        this.countDownTask = countDownTask;
        notifyDataSetChanged();
    }

    public void addTemplate(TemplateModel templateModel) {
        // Appends one row and notifies the insertion at the new last index.
        templates.add(templateModel);
        notifyItemRangeInserted(templates.size() - 1, 1);
    }

    /**
     * 添加加载中的项
     */
    public void addLoadingItem() {
        // A marker template with no data. Its code maps to the loading view type, which both
        // onBindViewHolder and the tab click listener check for.
        TemplateModel model = new TemplateModel();
        model.temp_code = "TEMPLATE_CODE_LOADING";
        templates.add(model);
        notifyItemRangeInserted(templates.size() - 1, 1);

    }

    /**
     * 添加没有更多的项
     */
    public void addLoadDisabledItem() {
        TemplateModel model = new TemplateModel();
        model.temp_code = "TEMPLATE_CODE_LOAD_DISABLED";
        // The no-more message is stored in data; bindEmptyItem only switches the empty view on.
        model.data = context.getString(R.string.no_more_goods);
        templates.add(model);
        notifyItemRangeInserted(templates.size() - 1, 1);
    }

    /**
     * The list must not be empty: with no rows, both calls use index −1.
     */
    public void removeLastItem() {
        notifyItemRemoved(templates.size() - 1);
        templates.remove(templates.size() - 1);
    }

    public ViewType getViewTypeAt(int position) {
        ViewType viewType = ViewType.VIEW_TYPE_NONE;
        // -1, which RecyclerView uses for no position, and any index past the end give
        // VIEW_TYPE_NONE instead of throwing. On an empty list getLastViewType passes −1 and gets
        // NONE.
        if (position == -1 || position >= templates.size()) {
            return viewType;
        }

        return ViewUtils.getViewTypeByTemplateCode(templates.get(position).temp_code);
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the int view type; onCreateViewHolder turns it back with
        // fromOrdinal.
        return getViewTypeAt(position).ordinal();
    }

    public ViewType getLastViewType() {
        return getViewTypeAt(templates.size() - 1);
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case here must create the holder class that the matching case in onBindViewHolder
        // casts to. Types with no case get an empty view holder, and the bind default does nothing
        // for them.
        switch (ViewType.fromOrdinal(viewType)) {
            // 店铺
            case VIEW_TYPE_SHOP_LIST_DUMMY: {
                return createShopListDummyViewHolder(parent);
            }
            //列表加载菊花
            case VIEW_TYPE_LOADING: {
                return createLoadingViewHolder(parent);
            }
            //列表加载终止
            case VIEW_TYPE_LOAD_DISABLED: {
                return createEmptyItemViewHolder(parent);
            }
            case VIEW_TYPE_GOODS_LIST_TITLE :{
                return createGoodsListTitleViewHolder(parent);
            }
            case VIEW_TYPE_GOODS_DUMMY_TITLE: {
                return createNearShopTitleViewHolder(parent);
            }
            case VIEW_TYPE_GOODS_LIST: {
                return createGoodsColumnViewHolder(parent);
            }
            case VIEW_TYPE_SHOP_LIST: {
                return createShopListViewHolder(parent);
            }
            case VIEW_TYPE_SHOP_LIST_TITLE: {
                return createShopListTitleViewHolder(parent);
            }
            case VIEW_TYPE_AD_COLUMN: {
                return createAdColumnViewHolder(parent);
            }
            //广告列 三宫
            case VIEW_TYPE_AD_COLUMN_THREE: {
                return createAdThreeColumnViewHolder(parent);
            }
            //广告列4宫
            case VIEW_TYPE_AD_COLUMN_FOUR: {
                return createAdFourColumnViewHolder(parent);
            }
            // 专题广告-四宫
            case VIEW_TYPE_TOPIC_AD_COLUMN_FOUR: {
                return createTopicAdFourColumnViewHolder(parent);
            }
            case VIEW_TYPE_NEWS_ONE: {
                return createNewsOneViewHolder(parent);
            }
            case VIEW_TYPE_NEWS_TWO: {
                return createNewsTwoViewHolder(parent);
            }
            //广告大图
            case VIEW_TYPE_AD_BANNER: {
                return createBannerViewHolder(parent);
            }
            case VIEW_TYPE_NAVIGATION:
            case VIEW_TYPE_NAVIGATION_FIVE: {
                return createNavigationViewHolder(parent);
            }
            case VIEW_TYPE_ARTICLE: {
                return createArticleViewHolder(parent);
            }
            case VIEW_TYPE_NOTICE: {
                return createNoticeViewHolder(parent);
            }
            case VIEW_TYPE_GOODS_PROMOTION: {
                return createGoodsPromotionViewHolder(parent);
            }
            //两列商品
            case VIEW_TYPE_TWO_COLUMN_GOODS: {
                return createTwoColumnGoodsViewHolder(parent);
            }
            case VIEW_TYPE_TOPIC_TWO_COLUMN_GOODS: {
                return createTopicGoodsColumnViewHolder(parent);
            }
            case VIEW_TYPE_THREE_COLUMN_GOODS:
            case VIEW_TYPE_USER_INTEGRAL: {
                return createGoodsColumnSimpleViewHolder(parent);
            }
            //店铺街
            case VIEW_TYPE_SHOP_STREET: {
                return createShopStreetViewHolder(parent);
            }
            //辅助线（留白）
            case VIEW_TYPE_BLANK: {
                return createBlankLineViewHolder(parent);
            }
            case VIEW_TYPE_AD_TITLE: {
                return createAdTitleViewHolder(parent);
            }
            case VIEW_TYPE_AD_TITLE_TWO: {
                return createAdTitleTwoViewHolder(parent);
            }
            //商品标题
            case VIEW_TYPE_GOODS_TITLE: {
                return createGoodsTitleViewHolder(parent);
            }
            // 视频
            case VIEW_TYPE_VIDEO: {
                return createVideoViewHolder(parent);
            }
            //Tab自定义
            case VIEW_TYPE_TAB: {
                return createTabViewHolder(parent);
            }
            case VIEW_TYPE_CUSTOM: {
                return createCustomViewHolder(parent);
            }
            case VIEW_TYPE_ACTIVITY_S1: {
                return createSimpleTemplateViewHolder(parent);
            }
            //拼团模板
            case VIEW_TYPE_ACTIVITY_S2: {
                return createSimpleTemplateViewHolder(parent);
            }
            //秒杀模板
            case VIEW_TYPE_ACTIVITY_S3: {
                return createSimpleTemplateViewHolder(parent);
            }
            case VIEW_TYPE_AD_COLUMN_S3: {
                // The S3 ad column uses the plain ad column holder, bound as a four-column flow.
                return createAdColumnViewHolder(parent);
            }
            case VIEW_TYPE_AD_COLUMN_3D: {
                return create3DViewHolder(parent);
            }
            case VIEW_TYPE_BONUS_S1: {
                return createBonusS1ViewHolder(parent);
            }
            case VIEW_TYPE_HOTS: {
                return createHotsViewHolder(parent);
            }
            //限时购
            case VIEW_TYPE_ACTIVITY_S6: {
                return createLimitViewHolder(parent);
            }
            default: {
                return createEmptyViewHolder(parent);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The view type is worked out again from the position, so it matches the created holder
        // only while templates is unchanged between creation and binding.
        ViewType viewType = getViewTypeAt(position);
        switch (viewType) {
            // 店铺
            case VIEW_TYPE_SHOP_LIST_DUMMY: {
                bindShopListDummy((DummyViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_LOADING: {
                bindLoadingItem((LoadingItemViewHolder) holder, position);
                break;
            }
            //加载终点
            case VIEW_TYPE_LOAD_DISABLED: {
                bindEmptyItem((EmptyItemViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_GOODS_DUMMY_TITLE: {
                bindNearShopTitle((NearShopTitleViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_GOODS_LIST: {
                bindGoodsColumn((GoodsColumnViewHolder) holder, templates.get(position));
                break;
            }
            case VIEW_TYPE_AD_COLUMN: {
                // The plain ad column row goes through the S2 bind, which picks flow, horizontal
                // or column layout from style_img_style.
                bindAdColumnS2((AdColumnViewHolder) holder, templates.get(position));
                break;
            }
            //三宫
            case VIEW_TYPE_AD_COLUMN_THREE: {
                bindAdThreeColumn((AdColumnThreeViewHolder) holder, templates.get(position));
                break;
            }
            case VIEW_TYPE_AD_COLUMN_FOUR: {
                bindAdFourColumn((AdColumnViewHolder) holder, templates.get(position));
                break;
            }
            case VIEW_TYPE_TOPIC_AD_COLUMN_FOUR: {
                // Passing a template code lets an ad with no colour fall back to the page's topic
                // background.
                bindAdColumn((AdColumnViewHolder) holder, templates.get(position), "m_topic_s2");
                break;
            }
            //焦点卡片
            case VIEW_TYPE_NEWS_ONE: {
                bindNewsOne((NewsOneViewHolder)holder,  templates.get(position));
                break;
            }
            //文章列表
            case VIEW_TYPE_NEWS_TWO: {
                bindNewsTwo((NewsTwoViewHolder)holder,  templates.get(position));
                break;
            }
            //广告大图
            case VIEW_TYPE_AD_BANNER: {
                bindBanner((AdBannerViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_NAVIGATION:
            case VIEW_TYPE_NAVIGATION_FIVE: {
                bindNavigation((NavigationViewHolder) holder, position);
                break;
            }
            //文章轮播
            case VIEW_TYPE_ARTICLE: {
                bindArticle((ArticleViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_NOTICE: {
                bindNotice((NoticeViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_GOODS_PROMOTION: {
                bindGoodsPromotion((GoodsPromotionViewHolder) holder, position);
                break;
            }
            //两列商品
            case VIEW_TYPE_TWO_COLUMN_GOODS: {
                bindTwoColumnGoods((GoodsPromotionViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_TOPIC_TWO_COLUMN_GOODS: {
                // The topic two-column row binds with a template code, so the list is borderless
                // and the skeleton is off.
                bindGoodsColumnList((GoodsColumnViewHolder) holder, templates.get(position), "m_topic_s1", false);
                break;
            }
            case VIEW_TYPE_THREE_COLUMN_GOODS:
            case VIEW_TYPE_USER_INTEGRAL: {
                bindThreeColumnGoods((GoodsColumnViewHolder) holder, templates.get(position));
                break;
            }
            case VIEW_TYPE_SHOP_STREET: {
                bindShopStreet((ShopStreetViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_BLANK: {
                bindBlankLine((BlankLineViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_AD_TITLE : {
                bindAdTitle((AdTitleViewHolder)holder, position);
                break;
            }
            case VIEW_TYPE_AD_TITLE_TWO : {
                // Both title layouts use the same bind; only their inflated layouts differ.
                bindAdTitle((AdTitleViewHolder)holder, position);
                break;
            }
            //商品标题
            case VIEW_TYPE_GOODS_TITLE: {
                bindGoodsTitle((GoodsTitleViewHolder) holder, position);
                break;
            }
            //视频
            case VIEW_TYPE_VIDEO: {
                bindVideo((VideoViewHolder) holder, position);
                break;
            }
            //Tab
            case VIEW_TYPE_TAB: {
                bindTab((IndexTabViewHolder) holder, position);
                break;
            }
            case VIEW_TYPE_CUSTOM: {
                bindCustomView((CustomViewHolder) holder, templates.get(position));
                break;
            }
            case VIEW_TYPE_ACTIVITY_S1: {
                bindGroupBuyS1((SimpleTemplateViewHolder) holder, templates.get(position));
                break;
            }
            //拼团
            case VIEW_TYPE_ACTIVITY_S2: {
                bindGrouponTemplate((SimpleTemplateViewHolder) holder, templates.get(position));
                break;
            }
            case VIEW_TYPE_ACTIVITY_S3: {
                bindGroupBuyS3((SimpleTemplateViewHolder) holder, templates.get(position));
                break;
            }
            case VIEW_TYPE_AD_COLUMN_S3: {
                // Top-level S3 ad columns are always laid out four per row.
                bindAdColumnFlow((AdColumnViewHolder) holder, templates.get(position), 4);
                break;
            }
            case VIEW_TYPE_AD_COLUMN_3D: {
                bindAd3D((AdColumn3DViewHolder) holder, templates.get(position));
                break;
            }
            case VIEW_TYPE_BONUS_S1: {
                bindBonusS1((BonusS1ViewHolder) holder, templates.get(position), position);
                break;
            }
            case VIEW_TYPE_HOTS: {
                bindHots((HotsViewHolder) holder, templates.get(position));
                break;
            }
            //限时购
            case VIEW_TYPE_ACTIVITY_S6: {
                bindLimitTime((IndexLimitViewHolder) holder, templates.get(position));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Carries a position, an index and a key together as plain public fields, with no behaviour of
     * its own.
     */
    public static class PositionTag {
        public int position;
        public int index;
        public String key;
    }

    /**
     * A range of rows (start to end) with a text; a request carries it as its tag to find the rows
     * its reply fills.
     */
    public static class ItemRange {
        public int start;
        public int end;
        public String text;
    }
}
