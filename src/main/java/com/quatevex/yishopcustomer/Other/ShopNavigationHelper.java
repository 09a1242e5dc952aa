/*
 * Drives a shop's navigation bar inside rootView, with a home entry, customer service, shop
 * details and a goods category button. The constructor reads the shop id and site navigation from
 * the shop response. init then starts an asynchronous category request, wires the click handlers
 * and fills the home entry. Clicks go through onClick. Depending on m_shop_list_style, the
 * category button either shows a two-column popup built from categoryList or opens the shop goods
 * list. Popup choices are stored in selectedCategoryId and reported through categoryListener.
 * sourceFragment names the host screen and suppresses actions that would reopen that same screen.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.Activity.CustomServiceActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Adapter.CategoryNavigationAdapter;
import com.quatevex.yishopcustomer.Fragment.ShopInfoFragment;
import com.quatevex.yishopcustomer.ResponseModel.AppInfo.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ShopCagegoryModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.CustomPopWindow;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.zhongcizx.www.R;

import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopNavigationHelper implements View.OnClickListener {
    private View rootView;
    private Context context;
    private ResponseShopModel shopData;
    /**
     * Holds the site navigation from the shop response; only its first entry is shown, and init
     * may replace the whole list with a single home entry.
     */
    List<DataModel.SiteNavListBean> navList;
    private String sourceFragment;
    /**
     * Stays null until the category request answers, so a popup opened before then marks nothing
     * and hands null to the left adapter.
     */
    private List<CategoryModel> categoryList;

    public ShopNavigationHelper(Context context, View rootView, ResponseShopModel shopData, String sourceFragment) {
        this.context = context;
        this.rootView = rootView;
        this.shopData = shopData;
        // shopData, its data and shop_info.shop must be non-null here. shopId is set before init
        // because the category request and the fallback home link both read it.
        this.shopId = shopData.data.shop_info.shop.shop_id;
        this.navList = shopData.data.site_nav;
        this.sourceFragment = sourceFragment;

        init();
    }

    private String shopId;

    /**
     * 获取店铺分类
     */
    private void getShopCategoryList() {
        // Sends shop_id to the category list endpoint; the answer arrives later on the listener,
        // after init has returned.
        HttpRequest request = new HttpRequest(AppConfig.baseUrl + "/shop/index/shop-cat-list", 1);
        request.add("shop_id", shopId);
        NoHttp.getRequestQueueInstance().add(1, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ResponseParser.parse(response.get(), ShopCagegoryModel.class, new ResponseParser.ResponseCallback<ShopCagegoryModel>() {
                    @Override
                    public void onSuccess(ShopCagegoryModel responseModel) {
                        // Each top category with children gets a "全部" child prepended that carries
                        // the parent's own cat_id and goods_count, so picking it selects the whole
                        // parent.
                        for (CategoryModel categoryModel : responseModel.data.cat_list) {
                            if (!StringUtil.isEmpty(categoryModel.chr_list)) {
                                CategoryModel allCategory = new CategoryModel();
                                allCategory.cat_name = "全部";
                                allCategory.cat_id = categoryModel.cat_id;
                                allCategory.goods_count = categoryModel.goods_count;
                                categoryModel.chr_list.add(0, allCategory);
                            }
                        }

                        // categoryList is assigned only here.
                        ShopNavigationHelper.this.categoryList = responseModel.data.cat_list;
                    }
                });
            }
        });
    }

    /**
     * 菜单初始化
     */
    private void init() {
        getShopCategoryList();
        rootView.setVisibility(View.VISIBLE);

        // Unless the host is ShopFragment with a non-empty site nav, the list becomes one home
        // entry with a local icon that links to "/shop/<shopId>.html", e.g. "/shop/12.html" for
        // shop id "12". sourceFragment must be non-null here.
        if (StringUtil.isEmpty(navList) || !sourceFragment.equals("ShopFragment")) {
            DataModel.SiteNavListBean navListBean = new DataModel.SiteNavListBean();
            navListBean.nav_link = "/shop/" + shopId + ".html";
            navListBean.nav_name = "首页";
            navListBean.nav_icon = R.mipmap.icon_short_video_profile_home;
            navList = new ArrayList<>();
            navList.add(navListBean);
        }
        // 在线客服
        rootView.findViewById(R.id.view_service).setOnClickListener(this);
        // 店铺详情
        rootView.findViewById(R.id.view_detail).setOnClickListener(this);
        // 全部商品
        rootView.findViewById(R.id.view_category).setOnClickListener(this);
        TextView tvCategory = rootView.findViewById(R.id.tv_category);
        // A list style of 1 labels the button "全部商品"; any other value labels it "商品分类".
        if (shopData.data.m_shop_list_style == 1) {
            tvCategory.setText("全部商品");
        } else {
            tvCategory.setText("商品分类");
            if (!sourceFragment.equals("ShopGoodsListFragment")) {
                // This default listener ignores the id it receives and opens the goods list. The
                // list still gets the chosen category because both popup click handlers assign
                // selectedCategoryId before calling the listener.
                categoryListener = new CategorySelectListener() {
                    @Override
                    public void onCategorySelected(String categoryId) {
                        openAllGoodsList();
                    }
                };
            }
        }
        // 首页
        TextView tvShopName = rootView.findViewById(R.id.tv_home);
        tvShopName.setText(navList.get(0).nav_name);
        tvShopName.setOnClickListener(this);
        ImageView iv_shop = rootView.findViewById(R.id.iv_shop_logo);
        // nav_icon holds either a remote image path as a String, which is resolved through
        // getImageUrl, or the local resource id from the fallback entry.
        if (navList.get(0).nav_icon instanceof String) {
            ViewUtils.loadImage(context, ViewUtils.getImageUrl(((String) navList.get(0).nav_icon)), iv_shop);
        } else {
            ViewUtils.loadImage(context, navList.get(0).nav_icon, iv_shop);
        }
    }

    /**
     * Replaces any default listener that init installed.
     */
    public void setCategoryListener(CategorySelectListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * 设置默认选中分类
     */
    public void setSelectedCategoryId(String selectedCategoryId) {
        // The popup reads this to preselect a category, and openAllGoodsList sends it as the
        // category extra; null means none.
        this.selectedCategoryId = selectedCategoryId;
    }

    /**
     * 在线客服
     */
    private void openCustomerService() {
        // A logged-out user is sent to login and nothing else happens.
        if (!AppState.getInstance().isLoggedIn()) {
            ViewUtils.openActivityByName(context, "LoginActivity");
            return;
        }
        // Without a yikf_url the fallbacks run in order. First comes in-app chat when
        // customer_type is "2" with a customer id. Next comes a call to service_tel, and last a
        // toast saying no service is configured.
        if (ViewUtils.isNull(shopData) || ViewUtils.isNull(shopData.data) || StringUtil.isEmpty(shopData.data.yikf_url)) {
            if (!ViewUtils.isNull(shopData.data.shop_info.customer_new) && "2".equals(shopData.data.shop_info.customer_new.customer_type) && !StringUtil.isEmpty(shopData.data.shop_info.customer_new.customer)) {
                ViewUtils.openCustomerChat(context, shopData.data.shop_info.customer_new.customer);
                return;
            }

            if (!StringUtil.isEmpty(shopData.data.shop_info.shop.service_tel)) {
                ViewUtils.callPhone(context, shopData.data.shop_info.shop.service_tel);
            } else {
                ToastUtils.showToastText("该店铺未配置客服信息");
            }

        } else {
            CustomServiceActivity.start(context, shopData.data.yikf_url);
        }
    }

    /**
     * 打开店铺商品列表，链接末段为分类ID
     */
    private void openShop(String url) {
        Intent intent = new Intent();

        if (!StringUtil.isEmpty(url)) {
            // The link's last dash-separated part becomes the category id: "/shop-list-5-12.html"
            // loses ".html" and splits into "/shop", "list", "5", "12", so "12" is sent. An empty
            // or null url opens the list with no category.
            url = url.replace(".html", "");
            String[] arr = url.split("-");
            intent.putExtra(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), arr[arr.length - 1]);
        }
        intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        intent.setClass(context, ShopGoodsListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 全部商品
     */
    private void openAllGoodsList() {
        Intent intent = new Intent();
        intent.setClass(context, ShopGoodsListActivity.class);
        intent.putExtra(RequestKey.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        intent.putExtra(RequestKey.KEY_MAIN_COLOR.getValue(), shopData.data.app_main_color);
        intent.putExtra(RequestKey.KEY_SECOND_COLOR.getValue(), shopData.data.app_main_color);
        // The category extra is added only after a selection.
        if (selectedCategoryId != null) {
            intent.putExtra(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), selectedCategoryId);
        }
        context.startActivity(intent);
    }

    /**
     * Rebuilt on every showCategoryPopup call; the click lambdas read this field to dismiss the
     * current popup.
     */
    CustomPopWindow categoryPopup;
    private String selectedCategoryId = null;

    /**
     * 商品分类
     */
    private void showCategoryPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_shop_navigation_category, null);

        contentView.findViewById(R.id.view_top).setOnClickListener(v -> {
            categoryPopup.dismiss();
        });
        RecyclerView recyclerViewLeft = contentView.findViewById(R.id.rv_left);
        RecyclerView recyclerViewRight = contentView.findViewById(R.id.rv_right);
        CategoryNavigationAdapter leftAdapter = new CategoryNavigationAdapter();
        CategoryNavigationAdapter rightAdapter = new CategoryNavigationAdapter();

        // Preselection runs only on the goods list screen and only when an id is selected. Each
        // top category is unmarked first. A top category matching the id is marked and its
        // children are shown. Otherwise its children are scanned, so a selected id "12" under top
        // "5" marks both, and the children of "5" fill the right column.
        if (categoryList != null) {
            for (CategoryModel leftCat : categoryList) {
                leftCat.selected = false;
                if (selectedCategoryId != null && sourceFragment.equals("ShopGoodsListFragment")) {
                    if (leftCat.cat_id.equals(selectedCategoryId)) {
                        leftCat.selected = true;
                        if (!StringUtil.isEmpty(leftCat.chr_list)) {
                            rightAdapter.setList(leftCat.chr_list);
                        }
                    } else {
                        for (CategoryModel rightCat : leftCat.chr_list) {
                            rightCat.selected = false;
                            if (rightCat.cat_id.equals(selectedCategoryId)) {
                                rightCat.selected = true;
                                leftCat.selected = true;
                                rightAdapter.setList(leftCat.chr_list);
                            }
                        }
                    }
                }
            }
        }

        leftAdapter.showArrow = true;
        leftAdapter.setList(categoryList);
        // A top category without children is chosen at once: its id is stored, the listener is
        // notified and the popup closes. One with children only swaps the right column and moves
        // the mark to itself. Tapping the already-marked one does nothing.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (StringUtil.isEmpty(leftAdapter.getItem(position).chr_list)) {
                selectedCategoryId = leftAdapter.getItem(position).cat_id;
                if (categoryListener != null) {
                    categoryListener.onCategorySelected(leftAdapter.getItem(position).cat_id);
                }
                categoryPopup.dismiss();
            } else {
                if (leftAdapter.getItem(position).selected) {
                    return;
                }
                rightAdapter.setList(leftAdapter.getItem(position).chr_list);

                for (CategoryModel category : leftAdapter.getData()) {
                    category.selected = false;
                    if (category.cat_id.equals(leftAdapter.getItem(position).cat_id)) {
                        category.selected = true;
                    }
                }

                leftAdapter.notifyDataSetChanged();
            }
        });

        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewLeft.setHasFixedSize(true);
        // A zero change duration lets notifyDataSetChanged redraw the marks without a change
        // animation.
        recyclerViewLeft.getItemAnimator().setChangeDuration(0);
        recyclerViewLeft.addItemDecoration(new SpaceItemDecoration(0, 1, Color.parseColor("#666666")));
        recyclerViewLeft.setAdapter(leftAdapter);

        rightAdapter.showArrow = false;
        // The id is stored only when a listener exists; the popup closes either way.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (categoryListener != null) {
                selectedCategoryId = rightAdapter.getItem(position).cat_id;
                categoryListener.onCategorySelected(rightAdapter.getItem(position).cat_id);
            }
            categoryPopup.dismiss();
        });

        recyclerViewRight.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewRight.setHasFixedSize(true);
        recyclerViewRight.getItemAnimator().setChangeDuration(0);
        recyclerViewRight.addItemDecoration(new SpaceItemDecoration(0, 1, Color.parseColor("#666666")));
        recyclerViewRight.setAdapter(rightAdapter);

        // location[1] is the bar's top edge in the window and becomes the popup height, so the
        // popup covers everything above the bar. With the bar at y = 1700, the popup is 1700
        // pixels tall from the top.
        int[] location = new int[2];
        rootView.getLocationInWindow(location);

        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(context);
        builder.setView(contentView);
        builder.setAnimationStyle(R.style.animationAddressList);
        builder.setFocusable(false);
        builder.setOutsideTouchable(true);
        builder.size(ViewGroup.LayoutParams.MATCH_PARENT, location[1]);
        categoryPopup = builder.create();
        categoryPopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
    }

    /**
     * 设置收藏状态
     */
    public void setCollectState(boolean isCollect, String collectCount) {
        // Writes into the held shopData, which the detail button later passes to
        // ShopInfoFragment.start.
        shopData.data.is_collect = isCollect;
        shopData.data.collect_count = collectCount;
    }

    /**
     * Null unless init installs the default or setCategoryListener supplies one; without it, popup
     * choices on the right column are not stored.
     */
    CategorySelectListener categoryListener;

    public interface CategorySelectListener {
        /**
         * 分类选中事件
         */
        void onCategorySelected(String categoryId);
    }

    UrlRouter2 urlOpener = new UrlRouter2();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_service:
                openCustomerService();
                break;
            case R.id.view_detail:
                // Detail is ignored when the bar already sits on the shop info screen.
                if ("ShopInfoFragment".equals(sourceFragment)) return;
                ShopInfoFragment.start(context, shopData);
                break;
            case R.id.view_category:
                // Style 0 shows the category popup; any other style opens the goods list unless
                // the bar is already on it.
                if (shopData.data.m_shop_list_style == 0) {
                    showCategoryPopup();
                } else {
                    if (!"ShopGoodsListFragment".equals(sourceFragment)) {
                        openAllGoodsList();
                    }
                }
                break;
            case R.id.tv_home: {
                if (sourceFragment.equals("ShopFragment")) {
                    // On ShopFragment the first nav link is routed by its shape. "/shop-list-"
                    // with one or two numeric parts, an optional ".html" and any tail, e.g.
                    // "/shop-list-5-12.html", opens the goods list with the last part as category.
                    // "page/category" or "/category.html" opens the list with no category, and
                    // anything else goes to UrlRouter2.
                    if (navList.get(0).nav_link.matches("\\/shop\\-list(\\-\\d+){1,2}(?:\\.html){0,1}(.*)")) {
                        openShop(navList.get(0).nav_link);
                    } else if (navList.get(0).nav_link.matches("^page/category$|^/category.html$")) {
                        openShop(null);
                    } else {
                        urlOpener.handleUrl(context, navList.get(0).nav_link);
                    }
                } else {
                    // Other hosts open ShopActivity for this shop instead.
                    Intent intent = new Intent();
                    intent.setClass(context, ShopActivity.class);
                    intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                    context.startActivity(intent);
                }
                break;
            }
        }
    }
}
