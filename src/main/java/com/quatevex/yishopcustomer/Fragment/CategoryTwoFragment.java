/*
 * Shows a three-level category browser next to a two-column goods grid and lets the user add or
 * remove goods from the cart without leaving the page. The left list holds first-level categories.
 * Picking one rebuilds a tab strip and a matching panel of chips for its second level. Picking a
 * second-level tab rebuilds a row of third-level buttons. Each of these steps resets pageIndex and
 * ends in loadGoodsList, and onDataLoaded shows the returned page. Cart actions store the chosen
 * item in shared fields (selectedGoods, selectedPosition, pendingNumber) before sending a request,
 * and handleResponseSucceed routes the response to the handler that reads those fields back.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.quatevex.common.ResponseModel.Common.ResponseCommonStringModel;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.SquareImageView;
import com.quatevex.yishopcustomer.Activity.CartEditNumberActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.RootActivity;
import com.quatevex.yishopcustomer.Activity.ScanActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.CategoryTwoAdapter;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.Adapter.CategoryTabAdapter3;
import com.quatevex.yishopcustomer.Fragment.Message.MessageCenterFragment;
import com.quatevex.yishopcustomer.Other.TaggedItemList;
import com.quatevex.yishopcustomer.Other.PermissionRequester;
import com.quatevex.yishopcustomer.Other.GoodsFlyAnimator;
import com.quatevex.yishopcustomer.Other.ValueHolder;
import com.quatevex.yishopcustomer.ResponseModel.AddToCartModel.ResponseAddToCartModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.ResponseModel.CateforyModel.CategoryNewModel;
import com.quatevex.yishopcustomer.ResponseModel.CateforyModel.LastcategoryModel;
import com.quatevex.yishopcustomer.ResponseModel.GoodsModel;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.View.FixBugGridLayoutManager;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.View.ErrorDialog;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 分类页面
 */
public class CategoryTwoFragment extends CommonSimpleListFragment
{
    /**
     * First-level categories, backing levelOneAdapter. They are filled only by the first category
     * response in onDataLoaded, and each entry's click flag marks the row shown as selected.
     */
    public ArrayList<CategoryModel> categoryList;
    /**
     * Second-level entries for selectedCategory. Index 0 is always a synthetic "全部商品" entry that
     * carries the parent's id. Indices match tab positions and flow chip positions, because
     * refreshFlowCategories adds both in the same loop, and the tab and chip listeners rely on
     * that.
     */
    public ArrayList<CategoryModel<LastcategoryModel>> lastCategoryList;
    /**
     * Third-level entries for selectedSubCategory, built the same way by refreshThreeMenu with a
     * synthetic first entry.
     */
    public ArrayList<CategoryModel> thirdCategoryList;
    /**
     * Null until the first category response. onDataLoaded uses that null to build the first-level
     * list only once.
     */
    public CategoryModel selectedCategory;
    /**
     * Second-level entry whose children fill the third-level row; set by the tab listener and by
     * refreshFlowCategories.
     */
    public CategoryModel selectedSubCategory;
    public CategoryTabAdapter3 levelOneAdapter;
    private LinearLayoutManager levelOneLayoutManager;
    private FixBugGridLayoutManager gridLayoutManager;
    GoodsFlyAnimator goodsFlyAnimator;
    /**
     * Ids of the goods last acted on in the grid; handed to the attribute picker when the server
     * asks for a spec choice.
     */
    private String skuId, goodsId;
    /**
     * Row of the last plus/add click, saved in onClick so startCartAnimation can find the row's
     * button and image.
     */
    private BaseViewHolder viewHolder;

    /**
     * Signed quantity of the cart request in flight: positive for an add, negative for a decrease.
     * It is applied to the cart counts only when the response succeeds.
     */
    private int pendingNumber;
    /**
     * Grid position sent to the quantity editor; read back when request code 4 returns.
     */
    private int editPosition;
    /**
     * Goods whose cart_num the next cart response changes. It must be set before the request is
     * sent.
     */
    private GoodsModel selectedGoods;
    /**
     * Grid position of selectedGoods, redrawn after a cart response succeeds.
     */
    private int selectedPosition;
    @BindView(R.id.relativeLayoutContent)
    ViewGroup relativeLayoutContent;
    @BindView(R.id.fragment_category_image_view)
    ImageView mSearchImage;

    @BindView(R.id.fragment_category_title_input)
    CommonEditText mSearchEdit;
    @BindView(R.id.fragment_category_level_one_listView)
    RecyclerView mLevelOneRecyclerView;
    @BindView(R.id.layout_tab_layout_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.scrollViewThreeMenu)
    View scrollViewThreeMenu;
    @BindView(R.id.linearLayoutFlow)
    View linearLayoutFlow;
    @BindView(R.id.flowlayoutCategory)
    FlowLayout flowlayoutCategory;
    @BindView(R.id.linearLayoutThreeMenu)
    LinearLayout linearLayoutThreeMenu;
    @BindView(R.id.linearLayoutTab)
    View linearLayoutTab;
    @BindView(R.id.textView_cart_badge)
    TextView mBadgeCircle;

    @BindView(R.id.fragment_category_title_messageButton)
    ImageView mMessage;

    @BindView(R.id.fragment_category_title_scanButton)
    ImageView mScanning;

    //扫码跳转意图
    private Intent scanIntent = new Intent();

    //复用关键字
    private String keyword = null;

    /**
     * Copied from m_search_mode in each category response. A value of 1 makes onSearchSubmit jump
     * back to the first category.
     */
    private int searchMode = 0;

    //当前显示的商品的分类ID
    //第三级和第二级界面要通过此ID拉取商品数据
    String currentCatId = "0";

    //首次拉取商品数据
    private boolean firstLoad = true;

    /**
     * Tabs and lastCategoryList share positions, so the tab index picks the second-level entry
     * directly.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener()
    {
        @Override
        public void onTabSelected(TabLayout.Tab tab)
        {
            int position = tab.getPosition();
            // Any new second-level choice starts again from the first page.
            pageIndex = 1;
            CategoryTwoFragment.this.selectedSubCategory = CategoryTwoFragment.this.lastCategoryList.get(position);

            final List itemList = selectedSubCategory.getCatItems();

            //如果当前分类不存在子分类，则藏掉第三级菜单，直接拉取商品
            if (StringUtil.isEmpty(itemList))
            {
                scrollViewThreeMenu.setVisibility(View.GONE);
                loadGoodsList(CategoryTwoFragment.this.selectedSubCategory.getCatId(), false);
            }
            else
            {
                refreshThreeMenu();
            }

            //选中第二级分类对应的Flow Item
            int childCount = flowlayoutCategory.getChildCount();
            for (int loop = 0; loop < childCount; loop++)
            {
                final View child = flowlayoutCategory.getChildAt(loop);
                if (position == loop)
                {
                    child.setSelected(true);
                }
                else
                {
                    child.setSelected(false);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab)
        {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab)
        {
        }
    };

    /**
     * 选中第二级分类对应的TabItem
     */
    View.OnClickListener flowItemClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Tapping the chip that is already selected does nothing, so the same category is not
            // reloaded.
            if (v.isSelected()) return;
            // Reads the index that refreshFlowCategories stored on the chip with
            // StringUtil.setPosition.
            int position = StringUtil.getPosition(v);
            ViewGroup viewGroup = (ViewGroup) v.getParent();
            int childCount = viewGroup.getChildCount();
            for (int loop = 0; loop < childCount; loop++)
            {
                final View child = viewGroup.getChildAt(loop);
                if (position == loop)
                {
                    child.setSelected(true);
                }
                else
                {
                    child.setSelected(false);
                }
            }

            pageIndex = 1;
            // This listener loads nothing itself. Selecting the tab runs tabSelectedListener,
            // which performs the load.
            mTabLayout.getTabAt(position).select(); //选中第二级TabItem

            //linearLayoutFlow：这个就是第二级菜单，由flowlayoutCategory组成
            linearLayoutFlow.setVisibility(View.GONE);//这里是点击以后就隐藏这一块区域
        }
    };

    /**
     * 选中第三级分类对应的按钮
     */
    View.OnClickListener threeMenuClickListener = view -> {
        // Tapping the selected button is ignored, so the same goods are not fetched again.
        if (view.isSelected()) return;
        int position = StringUtil.getPosition(view);
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // The tag holds the category id set in refreshThreeMenu. For the first button it is the
        // second-level id, so "全部商品" loads the whole second-level category.
        String catId = (String) view.getTag();
        int childCount = viewGroup.getChildCount();
        for (int loop = 0; loop < childCount; loop++)
        {
            final View child = viewGroup.getChildAt(loop);
            if (position == loop)
            {
                child.setSelected(true);
            }
            else
            {
                child.setSelected(false);
            }
        }

        pageIndex = 1;
        loadGoodsList(catId, false);
    };

    /**
     * Feeds the two-span grid from createLayoutManager. View type 1 takes one column so two such
     * items share a row, and any other type fills the row. Example: types [0,1,1,1] give a
     * full-width row, then a row of two, then a single half-width item.
     */
    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup()
    {
        @Override
        public int getSpanSize(int position)
        {
            if (adapter == null)
            {
                return 0;
            }

            //类型为1的条目占一列，其余占满两列
            int itemViewType = adapter.getItemViewType(position);
            if (itemViewType == 1)
            {
                return 1;
            }

            return 2;
        }
    };

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_category_two;
    }

    /**
     * Lets onHiddenChanged load data only the first time the fragment is shown.
     */
    private boolean isFirstShow = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Search runs for the keyboard's search or done action and for IME_NULL, which a hardware
        // Enter key reports. Returning true marks these actions as handled.
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_DONE == actionId
                    || actionId == EditorInfo.IME_NULL)
            {
                // A hardware Enter reports both key down and key up; only key down searches.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    onSearchSubmit();
                }
                return true;
            }
            return false;
        });
        // Keeps keyword equal to the field's text on every change, so loadGoodsList always sends
        // what is typed. Empty text is left out of the request there.
        mSearchEdit.setTextWatcherListener((ss, but) -> {
            //监听输入的内容变化
            keyword = mSearchEdit.getText().toString();
        });

        // The edit text's own callback also submits the search.
        mSearchEdit.setListener(() -> {
            onSearchSubmit();
        });

        // The lists are created before the adapter so levelOneAdapter holds the same categoryList
        // instance that onDataLoaded fills later.
        categoryList = new ArrayList<>();
        lastCategoryList = new ArrayList<>();
        thirdCategoryList = new ArrayList<>();
        mSearchImage.setOnClickListener(this);
        mScanning.setOnClickListener(this);
        mMessage.setOnClickListener(this);
        levelOneAdapter = new CategoryTabAdapter3(categoryList, R.layout.item_left_tab_two);
        // Level-one row clicks reach onClick and go down its VIEW_TYPE_CATEGORY branch.
        levelOneAdapter.clickListener = this;

        levelOneLayoutManager = new LinearLayoutManager(getContext());
        mLevelOneRecyclerView.setLayoutManager(levelOneLayoutManager);
        mLevelOneRecyclerView.setAdapter(levelOneAdapter);
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

        //设置tab选中的时候的文字字体颜色
        mTabLayout.setTabTextColors(colorManager.getSelectedDefaultColors());
        // A null ripple color turns off the touch ripple on the tabs.
        mTabLayout.setTabRippleColor(null);
        // Needs the host activity's cart view, so it runs here once the fragment is attached.
        initCartAnimator();

        //右边moreArrow，点击后展开或收起第二级菜单
        View moreArrowLinearLayout = rootView.findViewById(R.id.layout_tab_layout_moreArrowLinearLayout);
        // The arrow beside the tabs shows or hides the chip panel. Choosing a chip or getting a
        // new category response hides it again.
        moreArrowLinearLayout.setOnClickListener(v -> {
            if (linearLayoutFlow.getVisibility() == View.VISIBLE)
            {
                linearLayoutFlow.setVisibility(View.GONE);
            }
            else
            {
                linearLayoutFlow.setVisibility(View.VISIBLE);
            }
        });

        return rootView;
    }

    @Override
    public void onEvent(EventMessage event)
    {
        // Login and logout clear the keyword and reload goods for category "0" from page 1. The
        // category lists themselves are kept.
        EventType eventType = EventType.fromValue(event.getType());
        switch (eventType)
        {
            case EVENT_LOGIN:
            case EVENT_LOGOUT:
                pageIndex = 1;
                keyword = "";
                loadGoodsList("0", false);
                break;
            case EVENT_UPDATE_UNREAD_MESSAGE_COUNT:
                refreshBadgeCount();
                break;
            case EVENT_UPDATE_GOODS_NUMBER:
                // Events of this type carry the cart contents as a TaggedItemList.
                refreshCartNumbers((TaggedItemList) event);
                break;
            default:
                super.onEvent(event);
        }
    }

    /**
     * Shows the app-wide unread message count on the badge. Counts above 99 show as "99+".
     * Example: 150 shows "99+" and 7 shows "7".
     */
    protected void refreshBadgeCount()
    {
        int unreadCount = AppState.getInstance().getUnreadMessageCount();
        // Nothing is updated when there is no unread message and the badge view is already hidden.
        if (unreadCount <= 0 && ViewUtils.isViewHidden(mBadgeCircle))
        {
            return;
        }
        if (unreadCount <= 0)
        {
            mBadgeCircle.setVisibility(View.GONE);
        }
        else
        {
            mBadgeCircle.setText(unreadCount > 99 ? "99+" : "" + unreadCount);
            mBadgeCircle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only show and hide transactions call this, and only the first show triggers a load.
     */
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (!hidden)
        {
            if (isFirstShow)
            {
                isFirstShow = false;
                pageIndex = 1;
                refreshData();
            }
        }
    }

    /**
     * loadGoodsList takes its endpoint from here, so a subclass can override this to fetch from
     * another URL.
     */
    protected String getCategoryUrl()
    {
        return ApiUrls.CATEGORY;
    }

    /**
     * Casts the host to RootActivity to find the cart icon and content root. Any exception, or a
     * missing cart view, leaves goodsFlyAnimator null, and the cart success paths then fall back
     * to a toast. It is reset to null first so a failed call does not keep an older animator.
     */
    protected void initCartAnimator()
    {
        try
        {
            goodsFlyAnimator = null;
            View cartView = ((RootActivity) getActivity()).getCartView();
            ViewGroup rootView = ((RootActivity) getActivity()).getContentView();
            if (cartView != null)
            {
                goodsFlyAnimator = new GoodsFlyAnimator(getContext(), rootView, cartView);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Flies the row's goods image from its plus button toward the cart. The start point is the
     * button's window location raised by its height. Example: a button at (300, 1200) that is 80px
     * tall starts the flight at (300, 1120).
     */
    private void startCartAnimation(int number)
    {
        if (goodsFlyAnimator == null)
        {
            showToast("加入购物车成功");
        }
        else
        {
            final View buyButton = viewHolder.getView(R.id.plus_button);
            int[] location = new int[2];
            buyButton.getLocationInWindow(location);
            location[1] -= buyButton.getMeasuredHeight();

            SquareImageView imageView = viewHolder.getView(R.id.fragment_goods_list_item_goodsImageView);
            Drawable drawable = imageView.getDrawable();
            goodsFlyAnimator.flyFromView(drawable, location[0], location[1], number);
        }
    }

    /**
     * Converts the response's sku map and spec and prop lists into the ArrayLists that
     * AttributeFragment.createIntent takes. A missing section becomes an empty list. The picker
     * result comes back through onActivityResult with request code 0.
     */
    private void openAttributePicker(ResponseAddToCartModel model)
    {
        ArrayList<SkuModel> skuList = new ArrayList<>();
        Map<String, SkuModel> skuListModelMap = model.data.sku_list;
        if (skuListModelMap != null)
        {
            for (Map.Entry<String, SkuModel> entry : skuListModelMap.entrySet())
            {
                skuList.add(model.data.sku_list.get(entry.getKey()));
            }
        }

        ArrayList<SpecificationModel> specList = new ArrayList<>();
        List<SpecificationModel> sepcificationModelList = model.data.spec_list;
        if (sepcificationModelList != null)
        {
            specList.addAll(sepcificationModelList);
        }

        ArrayList<PropModel> propertyList = new ArrayList<>();
        List<PropModel> propertyModelList = model.data.prop_list;
        if (propertyModelList != null)
        {
            propertyList.addAll(propertyModelList);
        }

        Intent intent = AttributeFragment.createIntent(getContext(), skuList, specList, propertyList, skuId, goodsId, AttributeFragment.TYPE_ADD_TO_CART);
        // Passes on the server's show_goods_stock flag so the picker can decide whether to show
        // stock.
        intent.putExtra(RequestKey.KEY_IS_STOCK.getValue(), model.data.show_goods_stock);
        startActivityForResult(intent, 0);
    }

    /**
     * When the picker returns an add-to-cart result, the add is sent again with the chosen
     * quantity, sku and prop values, for the goods saved in selectedGoods by onBuyClick.
     */
    private void handleAttributeResult(Intent intent)
    {
        if (intent != null)
        {
            ResultModel resultModel = intent.getParcelableExtra(RequestKey.KEY_RESULT.getValue());
            if (resultModel.resultType.equals("RESULT_TYPE_ADD_TO_CART"))
            {
                requestAddToCart(selectedGoods.goods_id, Integer.parseInt(resultModel.goodsNumber), resultModel.skuId, resultModel.prop_vids);
            }
        }
    }

    /**
     * Opens the goods detail page for the grid item at the given position.
     */
    private void openGoodsDetail(int position)
    {
        if (adapter == null) return;
        GoodsModel goodsModel = (GoodsModel) adapter.getItem(position);
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsModel.goods_id);
        startActivity(intent);
    }

    /**
     * Opens detail by id; used when an add-to-cart fails with code 94.
     */
    private void openGoodsDetailById(String goodsId)
    {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsId);
        startActivity(intent);
    }

    /**
     * Opens the shop of the grid item at the given position.
     */
    private void openShop(int position)
    {
        if (adapter == null) return;
        GoodsModel goodsModel = (GoodsModel) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), goodsModel.shop_id);
        intent.setClass(getActivity(), ShopActivity.class);
        startActivity(intent);
    }

    /**
     * Sends a cart change under request type 2. The number is stored negated, so the success
     * handler subtracts it. Example: number 1 gives pendingNumber -1, and a cart_num of 3 becomes
     * 2.
     */
    private void requestCartChange(String goodsId, int number)
    {
        pendingNumber = -number;

        HttpRequest request = new HttpRequest(ApiUrls.CART_CHANGE, 2);
        request.showLoading = true;
        request.add("number", number);
        request.add("goods_id", goodsId);
        addRequest(request);
    }

    /**
     * On success, adds pendingNumber to the app-wide cart count and to the item's cart_num, then
     * redraws only that item.
     */
    private void handleCartChangeResponse(String response)
    {
        if (adapter == null) return;
        ResponseParser.parse(response, ResponseCommonStringModel.class, new ResponseParser.ResponseCallback<ResponseCommonStringModel>()
        {
            @Override
            public void onSuccess(ResponseCommonStringModel model)
            {
                AppState.addCartCount(pendingNumber, CategoryTwoFragment.this);
                selectedGoods.cart_num += pendingNumber;
                adapter.notifyItemChanged(selectedPosition);
            }
        }, true);
    }

    /**
     * 开始搜索
     */
    private void onSearchSubmit()
    {
        //搜索模式为1且当前不是第一个分类时，切换至第一个分类
        if (searchMode == 1 && !selectedCategory.getCatId().equals("0"))
        {
            mLevelOneRecyclerView.scrollToPosition(0);
            selectFirstLevelCategory(0);
        }
        else
        {
            pageIndex = 1;
            loadGoodsList(currentCatId, true);
        }
    }

    // 按商品ID同步列表中商品的购物车数量
    private void refreshCartNumbers(final TaggedItemList taggedGoodsList)
    {
        if (adapter == null) return;
        Handler handler = new Handler();
        handler.post(() -> {
            for (int loop = adapter.getData().size() - 1; loop >= 0; loop--)
            {
                if (adapter.getItemViewType(loop) != 1 && adapter.getItemViewType(loop) != 0)
                {
                    continue;
                }
                GoodsModel goodsModel = (GoodsModel) adapter.getItem(loop);
                int cartNumber = 0;
                List<ValueHolder> cartList = taggedGoodsList.items;
                for (ValueHolder vh : cartList)
                {
                    if (vh.text.contentEquals(goodsModel.goods_id))
                    {
                        cartNumber += vh.number;
                    }
                }

                if (goodsModel.cart_num != cartNumber)
                {
                    goodsModel.cart_num = cartNumber;
                    adapter.notifyItemChanged(loop);
                }
            }
        });
    }

    /**
     * A plain add has no sku or attribute, so requestAddToCart sends it as request type 1.
     */
    private void addGoodsToCart(String goodsId, int goodsNumber)
    {
        requestAddToCart(goodsId, goodsNumber, "", "");
    }

    /**
     * Type 5 marks an add with a chosen sku and type 1 a plain add. Both go to
     * handleAddToCartResponse, which picks the animation by type. sku_id is always sent, even when
     * empty, and prop_vids only when set.
     */
    private void requestAddToCart(String goodsId, int quantity, String skuId, String attribute)
    {
        pendingNumber = quantity;

        int requestType = !StringUtil.isEmpty(skuId) ? 5 : 1;

        HttpRequest request = new HttpRequest(ApiUrls.ADD_TO_CART, requestType, RequestMethod.POST);
        request.showLoading = true;
        request.add("goods_id", goodsId);
        request.add("number", quantity);
        request.add("sku_id", skuId);
        if (!StringUtil.isEmpty(attribute))
        {
            request.add("prop_vids", attribute);
        }
        addRequest(request);
    }

    /**
     * onParsed keeps the parsed model, because onFailure receives only a code and a message and
     * the code 94 branch needs the goods id.
     */
    private void handleAddToCartResponse(String response, final int requestType)
    {
        ResponseParser.parse(response, ResponseAddToCartModel.class, new ResponseParser.ResponseCallback<ResponseAddToCartModel>()
        {
            private ResponseAddToCartModel addToCartModel;

            @Override
            public void onParsed(ResponseAddToCartModel model)
            {
                super.onParsed(model);
                addToCartModel = model;
            }

            @Override
            public void onSuccess(ResponseAddToCartModel model)
            {
                // When neither sku_open nor prop_open is "1", the add went through and the counts
                // are updated. Otherwise the user must first pick a spec, and the attribute picker
                // opens instead.
                if (!"1".equals(model.data.sku_open) && !"1".equals(model.data.prop_open))
                {
                    AppState.addCartCount(pendingNumber, CategoryTwoFragment.this);
                    selectedGoods.cart_num += pendingNumber;
                    if (adapter != null)
                    {
                        adapter.notifyItemChanged(selectedPosition);
                    }

                    // A plain add flies the image from the row's button. An add after the picker
                    // shows a toast and an indicator at the cart instead.
                    if (requestType == 1)
                    {
                        startCartAnimation(pendingNumber);
                    }
                    else
                    {
                        ToastUtils.showCartSuccess(getContext());
                        playCartAnimation(pendingNumber);
                    }
                }
                else
                {
                    openAttributePicker(model);
                }
            }

            @Override
            public void onFailure(int errCode, String message)
            {
                // Only codes 94, 95 and 96 get handling here; any other failure code does nothing
                // in this callback.
                if (errCode == 94)
                {
                    openGoodsDetailById(addToCartModel.data.goods_id);
                }
                else if (errCode == 95)
                {
                    showToast(message);
                }
                else if (errCode == 96)
                {
                    new ErrorDialog(getContext(), message).show();
                }
            }
        }, true);
    }

    /**
     * Always removes one unit. The item is stored before the request so handleCartChangeResponse
     * updates the right row.
     */
    private void decreaseCartNumber(int position)
    {
        if (adapter == null) return;
        GoodsModel goodsModel = (GoodsModel) adapter.getItem(position);

        this.goodsId = goodsModel.goods_id;
        this.skuId = goodsModel.sku_id;
        this.selectedGoods = goodsModel;
        this.selectedPosition = position;

        requestCartChange(goodsId, 1);
    }

    /**
     * The parameter shadows the field of the same name; the caller passes the field's value.
     */
    private void playCartAnimation(int pendingNumber)
    {
        if (goodsFlyAnimator == null)
        {
            showToast("加入购物车成功");
        }
        else
        {
            goodsFlyAnimator.showScoreAtTarget(pendingNumber);
        }
    }

    /**
     * When buy_enable's code is "0" the add is blocked. A button text of "请登录" opens the login
     * screen by name, and any other text is shown as a toast. With stock above zero one unit is
     * added. selectedGoods and selectedPosition are set only on the path that sends a request.
     */
    private void onBuyClick(int position)
    {
        if (adapter == null)
        {
            return;
        }
        GoodsModel goodsModel = (GoodsModel) adapter.getItem(position);

        this.skuId = goodsModel.sku_id;
        this.goodsId = goodsModel.goods_id;

        if (goodsModel.buy_enable.code.equals("0"))
        {
            if ("请登录".equals(goodsModel.buy_enable.button_content))
            {
                ViewUtils.openActivityByName(getContext(), "LoginActivity");
                return;
            }

            showToast(goodsModel.buy_enable.button_content);
            return;
        }
        if (goodsModel.goods_number > 0)
        {
            this.selectedGoods = goodsModel;
            this.selectedPosition = position;
            addGoodsToCart(goodsModel.goods_id, 1);
        }
        else
        {
            showToastRes(R.string.outOfStock);
        }
    }

    /**
     * 编辑购物车数量，打开"编辑购物车数量"Activity
     */
    public void editCartNumber(int position)
    {
        // Read back in onActivityResult under request code 4.
        this.editPosition = position;

        Intent intent = new Intent();
        GoodsModel goodsModel = (GoodsModel) adapter.getItem(position);
        // The editor receives the current cart quantity as a string, plus the sku id.
        intent.putExtra(RequestKey.KEY_GOODS_NUMBER.getValue(), goodsModel.cart_num + "");
        intent.putExtra(RequestKey.KEY_SKU_ID.getValue(), goodsModel.sku_id);

        intent.setClass(getActivity(), CartEditNumberActivity.class);
        startActivityForResult(intent, 4);
    }

    /**
     * 打开消息中心
     */
    public void openMessageCenter()
    {
        Intent intent = MessageCenterFragment.createIntent(getContext());
        startActivity(intent);
    }

    /**
     * 检查扫码的权限
     */
    public void checkScanPermission()
    {
        // Asks for camera permission with rationale code 1 and opens the scanner once it is
        // granted.
        PermissionRequester.PermissionRationale permissionRationale = new PermissionRequester.PermissionRationale(1, "设置照相机权限", "需要照相机权限来实现扫码功能");
        permissionCallbacks.requestPermissionsFromFragment(this, permissionRationale, () -> openScanner(), permissionCallbacks.getCameraPermissions());
    }

    @Override
    protected void onRequestFailed(int requestType, String responseString)
    {
        // Failures of the category list request are dropped here. All other failures go to the
        // base class.
        switch (HttpRequestType.fromCode(requestType))
        {
            case HTTP_CAT_LIST:
                break;
            default:
                super.onRequestFailed(requestType, responseString);
                break;
        }
    }

    /**
     * 进入扫码页面，前提是需要拥有扫码的权限
     */
    public void openScanner()
    {
        // Checks again at the moment of opening, since this method is public and can be reached
        // without the permission flow.
        boolean hasCameraPermissions = EasyPermissions.hasPermissions(getActivity(), permissionCallbacks.getCameraPermissions());
        if (hasCameraPermissions)
        {
            scanIntent.setClass(getActivity(), ScanActivity.class);
            startActivity(scanIntent);
        }
    }

    /**
     * 从服务器加载分类商品数据
     */
    public void loadGoodsList(String catId, boolean showLoading)
    {
        // With an empty catId the request goes out with no parameters and leaves currentCatId
        // unchanged.
        HttpRequest request = new HttpRequest(this.getCategoryUrl(), HttpRequestType.HTTP_CAT_LIST.getCode());
        request.showLoading = true;

        if (!TextUtils.isEmpty(catId))
        {
            // Recording the id lets refreshData and a search reload the category last shown.
            currentCatId = catId;
            request.add("cat_id", catId);
            // The page number is sent twice, as page[cur_page] and as go, with 10 goods per page.
            request.add("page[cur_page]", pageIndex);
            request.add("page[page_size]", 10);
            request.add("go", pageIndex);
            // The keyword persists across category changes until it is edited or cleared by login
            // or logout.
            if (!StringUtil.isEmpty(keyword))
            {
                request.add("keyword", keyword);
            }

            request.showLoading = showLoading;
            // Pages after the first never show the loading indicator, whatever the caller passed.
            // Example: pageIndex 3 sends cur_page 3 and go 3 with no indicator.
            if (pageIndex > 1)
            {
                request.showLoading = false;
            }
        }
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int requestType, String responseString)
    {
        // The numeric cart request types 1, 2 and 5 are matched before the HttpRequestType codes.
        // Sub-category list responses are ignored.
        switch (requestType)
        {
            case 1:
                this.handleAddToCartResponse(responseString, 1);
                break;
            case 2:
                this.handleCartChangeResponse(responseString);
                break;
            case 5:
                this.handleAddToCartResponse(responseString, 5);
                break;
            default:
                switch (HttpRequestType.fromCode(requestType))
                {
                    case HTTP_CAT_LIST:
                        this.onDataLoaded(responseString);
                        break;
                    case HTTP_SUB_CAT_LIST:
                        break;
                    default:
                        super.handleResponseSucceed(requestType, responseString);
                        break;
                }
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter()
    {
        // Grid item buttons report clicks to this fragment's onClick.
        MultiItemAdapter adapter = new CategoryTwoAdapter(getContext());
        adapter.onClickListener = CategoryTwoFragment.this;
        return adapter;
    }

    /**
     * Rebuilds the third-level button row for selectedSubCategory. The list starts with a
     * synthetic "全部商品" entry that carries the second-level id, followed by one entry per child.
     * The row is shown, with its first button selected and its goods loaded, only when there is at
     * least one child, which means more than one entry.
     */
    void refreshThreeMenu()
    {
        pageIndex = 1;
        final List itemList = selectedSubCategory.getCatItems();
        linearLayoutThreeMenu.removeAllViews();
        thirdCategoryList.clear();
        if (!StringUtil.isEmpty(itemList))
        {
            CategoryModel allCategory = new CategoryModel();
            allCategory.setCatId(selectedSubCategory.getCatId());
            allCategory.setCatName("全部商品");
            allCategory.setCatImage(selectedSubCategory.getCatImage());
            allCategory.setCatLevel(selectedSubCategory.getCatLevel());
            allCategory.setCatLink(selectedSubCategory.getCatLink());
            thirdCategoryList.add(allCategory);

            for (int index = 0; index < itemList.size(); index++)
            {
                CategoryModel scl = new CategoryModel();
                // Each child is read as a CategoryNewModel.ChrListBean, and its numeric level is
                // stored as a string.
                scl.setCatId(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_id);
                scl.setCatName(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_name);
                scl.setCatImage(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_image);
                scl.setCatLevel(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_level + "");
                scl.setCatLink(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_link);
                thirdCategoryList.add(scl);
            }
        }

        final Context context = getContext();
        if (thirdCategoryList.size() > 1)
        {
            scrollViewThreeMenu.setVisibility(View.VISIBLE);
            int index = 0;
            for (CategoryModel cm : thirdCategoryList)
            {
                TextView threeMenuTextView = new TextView(context); //第三级菜单的TextView
                // Each button is 24dp tall, with an 8dp left margin, 8dp of horizontal padding and
                // 12dp text.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(context, 24));
                layoutParams.setMargins(ViewUtils.dpToPx(context, 8), 0, 0, 0);
                threeMenuTextView.setLayoutParams(layoutParams);
                threeMenuTextView.setPadding(ViewUtils.dpToPx(context, 8), 0, ViewUtils.dpToPx(context, 8), 0);
                threeMenuTextView.setGravity(Gravity.CENTER);
                threeMenuTextView.setText(cm.getCatName());
                threeMenuTextView.setTextColor(ColorManager.getInstance().getSelectedTwoColors());
                threeMenuTextView.setBackground(DrawableManager.getInstance().createCircleButtonSelectorAlt());
                threeMenuTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                // The tag carries the id loaded on click, and the stored position drives the
                // selection loop in threeMenuClickListener.
                threeMenuTextView.setTag(cm.getCatId());
                StringUtil.setPosition(threeMenuTextView, index);

                threeMenuTextView.setOnClickListener(threeMenuClickListener);
                linearLayoutThreeMenu.addView(threeMenuTextView);

                if (index == 0)
                {
                    threeMenuTextView.setSelected(true);
                }
                index++;
            }

            // Index 0 is the synthetic entry, so this loads the whole second-level category.
            loadGoodsList(thirdCategoryList.get(0).getCatId(), false);
        }
        else
        {
            scrollViewThreeMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新子分类
     */
    public void refreshFlowCategories()
    {
        pageIndex = 1;
        final List itemList = selectedCategory.getCatItems();
        flowlayoutCategory.removeAllViews();
        lastCategoryList.clear();
        if (!(StringUtil.isEmpty(itemList)))
        {
            CategoryModel<LastcategoryModel> allCategory = new CategoryModel<>(); //第二级分类弄出所有商品出来
            allCategory.setCatId(selectedCategory.getCatId());
            allCategory.setCatName("全部商品");
            allCategory.setCatImage(selectedCategory.getCatImage());
            allCategory.setCatLevel(selectedCategory.getCatLevel());
            allCategory.setCatLink(selectedCategory.getCatLink());
            lastCategoryList.add(allCategory);

            for (int index = 0; index < itemList.size(); index++)
            {
                CategoryModel<LastcategoryModel> scl = new CategoryModel<>(); //其余的第二级分类
                scl.setCatId(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_id);
                scl.setCatName(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_name);
                scl.setCatImage(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_image);
                scl.setCatLevel(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_level + "");
                scl.setCatLink(((CategoryNewModel.ChrListBean) itemList.get(index)).cat_link);
                scl.setCatItems(((CategoryNewModel.ChrListBean) itemList.get(index)).chr_list);
                lastCategoryList.add(scl);
            }
        }

        final Context context = getContext();
        this.mTabLayout.removeAllTabs();
        if (lastCategoryList.size() > 1) //全部商品是第一个，所以至少是2
        {
            selectedSubCategory = lastCategoryList.get(0);
            this.firstLoad = false;
            //刷新第三级分类
            refreshThreeMenu();

            // Chips are sized to three per row. Example: a 1080px grid with 32dp equal to 96px
            // leaves 984px, so each chip is 328px wide.
            int listWidth = mRecyclerView.getWidth();
            listWidth -= ViewUtils.dpToPx(context, 32);

            int columnWidth = listWidth / 3;
            linearLayoutTab.setVisibility(View.VISIBLE);

            //对lastCategoryList里面所有的大项目（第二级菜单）
            int index = 0;
            for (CategoryModel<LastcategoryModel> c : lastCategoryList)
            {
                //绘制上面的水平Tab
                TabLayout.Tab tab = this.mTabLayout.newTab();
                tab.setText(c.getCatName());
                this.mTabLayout.addTab(tab);

                //绘制下面的流动关键字
                TextView flowTextView = new TextView(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(columnWidth, ViewUtils.dpToPx(context, 24));
                flowTextView.setLayoutParams(layoutParams);
                flowTextView.setGravity(Gravity.CENTER);
                flowTextView.setLines(1);
                flowTextView.setEllipsize(TextUtils.TruncateAt.END);
                flowTextView.setText(c.getCatName());
                flowTextView.setTextColor(ColorManager.getInstance().getSelectedTwoColors());
                flowTextView.setBackground(DrawableManager.getInstance().createCircleButtonSelector());
                flowTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                flowTextView.setTag(c.getCatId());
                // The stored position lets flowItemClickListener select the tab with the same
                // index.
                StringUtil.setPosition(flowTextView, index);
                flowTextView.setOnClickListener(flowItemClickListener);
                if (index == 0)
                {
                    flowTextView.setSelected(true);
                }
                index++;
                flowlayoutCategory.addView(flowTextView);
                //绘制下面的流动关键字完成
            }
        }
        else
        {
            // A category without children hides the tab strip, chip panel and third row, and loads
            // its own goods. The first time is skipped, because this runs from onDataLoaded while
            // that response's goods are being shown.
            linearLayoutTab.setVisibility(View.GONE);
            linearLayoutFlow.setVisibility(View.GONE);
            scrollViewThreeMenu.setVisibility(View.GONE);
            if (!this.firstLoad)
            {
                loadGoodsList(selectedCategory.getCatId(), false);
            }
            this.firstLoad = false;
        }
    }

    /**
     * 选中左边的一级分类
     */
    public void selectFirstLevelCategory(int position)
    {
        // selectedCategory and pageIndex change before the click check, so tapping the current
        // category only resets them and returns without a rebuild.
        CategoryModel category = categoryList.get(position);
        selectedCategory = category;
        pageIndex = 1;

        if (category.isClick())
        {
            return;
        }

        refreshFlowCategories();

        for (int index = 0; index < categoryList.size(); index++)
        {
            categoryList.get(index).setClick(false);
        }
        categoryList.get(position).setClick(true);

        // Scrolls the tapped row so its top ends about 500px from the list top. Both branches
        // scroll by dy - 500. Example: a row top at 800 scrolls by 300, and a row top at 200
        // scrolls by -300. The last row, and rows not currently laid out, are not scrolled.
        if (position != categoryList.size() - 1)
        {
            int top = 500;
            // Converts the adapter position into an index among the attached child views.
            int childIndex = position - levelOneLayoutManager.findFirstVisibleItemPosition();
            if (childIndex >= 0 && childIndex < mLevelOneRecyclerView.getChildCount())
            {
                int dy = mLevelOneRecyclerView.getChildAt(childIndex).getTop();
                if (top > dy)
                {
                    mLevelOneRecyclerView.smoothScrollBy(0, -(top - dy));
                }
                else
                {
                    mLevelOneRecyclerView.smoothScrollBy(0, dy - top);
                }
            }
        }
        levelOneAdapter.notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager()
    {
        // Two spans, with spanSizeLookup deciding which items take one column.
        gridLayoutManager = new FixBugGridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        return gridLayoutManager;
    }

    @Override
    public void onDataLoaded(String response)
    {
        // Every category response shows both lists and closes the chip panel.
        mLevelOneRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        linearLayoutFlow.setVisibility(View.GONE);

        refreshBadgeCount();

        ResponseParser.parse(response, CategoryNewModel.class, new ResponseParser.ResponseCallback<CategoryNewModel>()
        {
            @Override
            public void onSuccess(CategoryNewModel model)
            {
                ((CategoryTwoAdapter) adapter).showSaleNumberFlag = model.data.show_sale_number; //显示销量
                // These three values are refreshed from every response, not only the first.
                totalPages = model.data.page.page_count;
                searchMode = model.data.m_search_mode;
                // The first-level list is built only from the first response, with its first entry
                // marked as clicked and selected.
                if (selectedCategory == null)
                {
                    int index = 0;
                    for (CategoryNewModel.ChrListBean category : model.data.category)
                    {
                        CategoryModel categoryModel = new CategoryModel();
                        categoryModel.setCatId(category.cat_id);
                        categoryModel.setCatName(category.cat_name);
                        categoryModel.setCatImage(category.cat_image);
                        categoryModel.setCatItems(category.chr_list);
                        categoryModel.setCatLink(category.cat_link);
                        categoryModel.setImageLink(category.image_link);
                        if (index == 0)
                        {
                            categoryModel.setClick(true);
                        }
                        categoryList.add(categoryModel);
                        index++;
                        levelOneAdapter.notifyDataSetChanged();
                    }

                    selectedCategory = categoryList.get(0);
                    refreshFlowCategories(); //刷新二级分类
                }
                // Hands the page's goods to the base class's list handling.
                setListData(model.data.list);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Code 0 comes from the attribute picker, and code 4 from the quantity editor opened by
        // editCartNumber.
        switch (requestCode)
        {
            case 0://选择属性完成
                if (resultCode == Activity.RESULT_OK)
                {
                    this.handleAttributeResult(data);
                }
                break;
            case 4://选择购物车购买数量
                if (resultCode == Activity.RESULT_OK)
                {
                    // The editor returns the item's new quantity and the cart total text. The item
                    // is updated, the whole grid is redrawn and the app-wide cart text is posted.
                    String goodsNumber = data.getStringExtra(RequestKey.KEY_GOODS_NUMBER.getValue());
                    String cartNumber = data.getStringExtra(RequestKey.KEY_CART_NUMBER.getValue());

                    GoodsModel goodsModel = (GoodsModel) adapter.getItem(editPosition);
                    goodsModel.cart_num = Integer.parseInt(goodsNumber);
                    adapter.notifyDataSetChanged();
                    AppState.postCartCountText(cartNumber, this);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Clicks that ViewUtils judges too quick are ignored, which keeps rapid taps from sending
        // duplicate cart requests.
        if (ViewUtils.isFastClick())
        {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.fragment_category_image_view)
        {
            onSearchSubmit();
        }
        else if (viewId == R.id.fragment_category_title_scanButton) //点击扫码按钮
        {
            checkScanPermission();
        }
        else if (viewId == R.id.fragment_category_title_messageButton)
        {
            openMessageCenter();
        }
        else
        {
            // Remaining clicks come from level-one rows and grid buttons, whose view type and
            // position are read from the view.
            ViewType viewType = ViewUtils.getViewType(v);
            int position = StringUtil.getPosition(v);

            switch (viewType)
            {
                case VIEW_TYPE_PLUS:
                case VIEW_TYPE_ADD:
                    // Only add clicks save the row holder, because only the add animation reads
                    // it.
                    viewHolder = (BaseViewHolder) v.getTag(R.layout.fragment_goods_list_item_list);
                    onBuyClick(position);
                    break;
                case VIEW_TYPE_MINUS:
                    decreaseCartNumber(position);
                    break;
                case VIEW_TYPE_EDIT:
                    editCartNumber(position);
                    break;
                case VIEW_TYPE_SHOP:
                    openShop(position);
                    break;
                case VIEW_TYPE_GOODS:
                    openGoodsDetail(position);
                    break;
                case VIEW_TYPE_CATEGORY: //第一级分类
                    selectFirstLevelCategory(position);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void refreshData()
    {
        // Reloads the last category at the current pageIndex; currentCatId starts as "0".
        loadGoodsList(currentCatId, true);
    }

}
