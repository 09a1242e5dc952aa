/*
 * Shows a live room's goods in a pop-up list and lets the user add an item to the cart, open its
 * detail page, ask for its explanation, jump to the cart or close the pop-up. onCreate reads the
 * shop id and a JSON array of goods from the host activity's intent, and onCreateView fills the
 * list from them. A cart tap first posts quantity 1 for the tapped item. If the reply shows the
 * item has SKUs or properties, an attribute selector opens with request code 0, and its choice is
 * posted again with the goodsId field. That field must therefore still hold the tapped item when
 * the result comes back.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.LiveGoodsAdapter;
import com.quatevex.yishopcustomer.ResponseModel.AddToCartModel.ResponseAddToCartModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.PropModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SkuModel;
import com.quatevex.yishopcustomer.ResponseModel.Attribute.SpecificationModel;
import com.quatevex.yishopcustomer.ResponseModel.LiveRoomModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.Attribute.ResultModel;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveGoodsFragment extends YSCBaseFragment {

    /**
     * 直播商品列表
     */
    List<LiveRoomModel.GoodsListBean> goodsList;
    /**
     * Sent as shop_id with every add-to-cart request; read once in onCreate from the host intent.
     */
    private String shopId;
    /**
     * 商品id，目前只在点差加入购物车的时候使用了
     */
    private String goodsId;

    @BindView(R.id.recyclerViewGoods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.frameLayout)
    View frameLayout;
    @BindView(R.id.layout_float_cart)
    View layout_float_cart;
    @BindView(R.id.cart_number_textView)
    TextView cart_number_textView;

    /**
     * 商品列表适配器
     */
    LiveGoodsAdapter goodsAdapter;

    /**
     * 添加特定数量的特定商品到购物车中
     *
     * @param goodsId  商品id
     * @param quantity 商品数量
     */
    private void addToCart(String goodsId, int quantity) {
        // Plain add: the SKU id is sent as an empty string and no property values are given, so
        // prop_vids is left out of the request.
        requestAddToCart(goodsId, quantity, "", null);
    }

    /**
     * 请求添加商品到购物车中
     *
     * @param goodsId   商品id
     * @param quantity  商品数量
     * @param skuID     sku id
     * @param propVIDs  属性值id
     */
    private void requestAddToCart(String goodsId, int quantity, String skuID, String propVIDs) {
        //构建请求
        HttpRequest request = new HttpRequest(ApiUrls.API_CART_ADD, HttpRequestType.HTTP_ADD_CART.getCode(), RequestMethod.POST);
        //设置缓存
        request.useCache = true;
        //设置请求参数
        request.add("goods_id", goodsId);
        request.add("number", quantity);
        request.add("sku_id", skuID);
        request.add("shop_id", shopId);
        // prop_vids is only sent when the selector returned values; the null passed by addToCart
        // skips it.
        if (!StringUtil.isEmpty(propVIDs)){
            request.add("prop_vids", propVIDs);
        }
        //发送请求到服务器
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

    /**
     * 处理添加商品到购物车返回结果
     *
     * @param response String 返回数据
     */
    private void handleAddToCartResponse(String response) {
        //json解析
        ResponseParser.parse(response, ResponseAddToCartModel.class, new ResponseParser.ResponseCallback<ResponseAddToCartModel>() {
            // Runs only on a parsed success reply. The server has already added the item only when
            // neither sku_open nor prop_open is "1". For example, "0" and "0" shows the toast and
            // counts one more item, while either being "1" opens the selector instead.
            @Override
            public void onSuccess(ResponseAddToCartModel model) {
                //判断属性
                if (!"1".equals(model.data.sku_open) && !"1".equals(model.data.prop_open)) {
                    //无属性，已直接添加到购物车
                    showToastRes(R.string.addToCartSuccess);
                    AppState.addCartCount(1, getActivity());
                } else {
                    //有属性，打开属性选择器
                    openAttributeSelector(model);
                }
            }
        }, true);
    }

    /**
     * 库存充足时添加商品到购物车
     *
     * @param goodsListBean LiveRoomModel.GoodsListBean 商品
     */

    private void addGoodsIfInStock(LiveRoomModel.GoodsListBean goodsListBean) {
        // Kept in a field because the reply and the selector result arrive later and both reuse it
        // to name the item.
        goodsId = goodsListBean.goods_id;
        // act_stock must be a numeric string; parseInt throws NumberFormatException on null or
        // non-digits. Zero or less shows the out-of-stock toast and sends no request.
        int stock = Integer.parseInt(goodsListBean.act_stock);
        if (stock > 0) {
            addToCart(goodsId, 1);
        } else {
            //库存不足
            showToastRes(R.string.outOfStock);
        }

    }


    /**
     * 初始化视图
     */
    private void setupViews() {
        this.goodsAdapter = new LiveGoodsAdapter();
        // Row taps reach this fragment's onClick, which picks the action by the view's type and
        // the row by its position.
        this.goodsAdapter.itemClickListener = this;
        // 设置显示列表，每一行一个商品
        this.recyclerViewGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerViewGoods.setAdapter(this.goodsAdapter);
        // The same list backs onClick, so a row position is also an index into goodsList.
        this.goodsAdapter.setList(this.goodsList);
        //设置购物车角标
        this.cart_number_textView.setBackground(DrawableManager.getInstance().createCircleDrawable());
        // Fills the badge at start; updateCartCount is public so it can be refreshed later.
        updateCartCount();
        //关闭设置点击取消
        this.viewTop.setOnClickListener(this);
        // These view types are what onClick switches on: CANCEL closes the pop-up, CART opens the
        // cart tab.
        ViewUtils.setViewType(this.viewTop, ViewType.VIEW_TYPE_CANCEL);
        //购物车点击设置
        this.layout_float_cart.setOnClickListener(this);
        ViewUtils.setViewType(this.layout_float_cart, ViewType.VIEW_TYPE_CART);
    }

    /**
     * 打开属性选择器
     *
     * @param model ResponseAddToCartModel
     */
    private void openAttributeSelector(ResponseAddToCartModel model) {
        //设置sku_list
        ArrayList<SkuModel> sku_list = new ArrayList<SkuModel>();
        // The SKU map is flattened into a list of its values in key-set order; a null map gives an
        // empty list.
        Map<String, SkuModel> models = model.data.sku_list;
        if (models != null) {
            Set<String> keySet = models.keySet();
            for (String key : keySet) {
                sku_list.add(model.data.sku_list.get(key));
            }
        }
        //设置spec_list
        ArrayList<SpecificationModel> spec_list = new ArrayList<SpecificationModel>();
        // Null spec or prop lists from the server become empty lists, so the selector always
        // receives non-null lists.
        List<SpecificationModel> specs = model.data.spec_list;
        if (specs != null) {
            spec_list.addAll(specs);
        }
        //设置prop_list
        List<PropModel> props = model.data.prop_list;
        ArrayList<PropModel> prop_list = new ArrayList<>();
        if (props != null) {
            prop_list.addAll(props);
        }
        //跳转到AttributeFragment页面
        Intent intent = AttributeFragment.newIntent(getContext(), sku_list, spec_list, prop_list, null, goodsId, AttributeFragment.TYPE_ADD_TO_CART);
        //设置参数
        intent.putExtra(RequestKey.KEY_IS_STOCK.getValue(), model.data.show_goods_stock);
        intent.putExtra(RequestKey.KEY_IS_ACTIVITY.getValue(), true);
        // Request code 0 is the one onActivityResult routes back to handleAttributeResult.
        startActivityForResult(intent, 0);
    }

    /**
     * 处理属性选择器返回操作
     *
     * @param data Intent 包含result信息
     */
    private void handleAttributeResult(Intent data) {
        // A missing result intent is ignored.
        if (data != null) {
            //获取返回数据
            ResultModel value = data.getParcelableExtra(RequestKey.KEY_RESULT.getValue());
            // Only an add-to-cart result resends the request. goodsNumber is parsed with
            // Integer.valueOf, so "2" becomes quantity 2 and a non-numeric value throws.
            if (value.resultType.equals("RESULT_TYPE_ADD_TO_CART")) {
                //发送请求
                requestAddToCart(goodsId, Integer.valueOf(value.goodsNumber), value.skuId, value.prop_vids);
            }
        }
    }

    /**
     * 跳转到GoodsActivity页面
     *
     * @param goodsID String 商品id
     */
    private void openGoodsDetail(String goodsID) {
        //跳转到GoodsActivity页面
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        //设置商品id参数
        intent.putExtra(RequestKey.KEY_GOODS_ID.getValue(), goodsID);
        startActivity(intent);
    }

    /**
     * 重写父类方法，用于处理http请求返回的结果
     *
     * @param requestCode int 请求代码
     * @param response    String 返回数据
     */
    @Override
    protected void handleResponseSucceed(int requestCode, String response) {
        // Only add-to-cart replies are handled here; all other request types go to the base class.
        switch (HttpRequestType.fromCode(requestCode)) {
            case HTTP_ADD_CART:
                handleAddToCartResponse(response);
                break;
            default:
                super.handleResponseSucceed(requestCode, response);
                break;
        }
    }

    /**
     * 更新购物车角标
     */
    public void updateCartCount() {
        // The badge view is null before binding and after unbind, so calls outside the view's
        // lifetime do nothing.
        if (this.cart_number_textView != null) {
            this.cart_number_textView.setText(AppState.getCartCountText());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 is this fragment's own attribute selector; other codes go to the base class.
        switch (requestCode) {
            case 0:
                // Cancelled selections are dropped.
                if (resultCode == Activity.RESULT_OK) {
                    //属性选择器界面返回数据
                    handleAttributeResult(data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (ViewUtils.getViewType(view)) {
            case VIEW_TYPE_CANCEL:
                //取消
                dispatchCallbackFinish();
                break;
            case VIEW_TYPE_VIEW_EXPLAIN:
                //查看讲解
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_LIVE_EXPLAIN.getValue(), (StringUtil.getPosition(view) + 1) + ""));
                dispatchCallbackFinish();
                break;
            case VIEW_TYPE_ADD_TO_CART:
                //添加到购物车
                addGoodsIfInStock(goodsList.get(StringUtil.getPosition(view)));
                break;
            case VIEW_TYPE_GOODS:
                //进入商品详情界面
                openGoodsDetail(goodsList.get(StringUtil.getPosition(view)).goods_id);
                break;
            case VIEW_TYPE_CART:
                //进入购物车界面
                ((YSCBaseActivity) getActivity()).openCartTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateView, which leaves the building of the view to the base class.
        this.layoutResId = R.layout.layout_live_goods_pop;
        //从Intent获取店铺id
        this.shopId = getActivity().getIntent().getExtras().getString(RequestKey.KEY_SHOP_ID.getValue());
        //获取商品集合
        String info = getActivity().getIntent().getExtras().getString(RequestKey.KEY_INFO.getValue());
        // The JSON text under KEY_INFO is parsed into goods beans; their order fixes the row
        // positions used in onClick.
        this.goodsList = JSON.parseArray(info, LiveRoomModel.GoodsListBean.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews uses the annotated view fields, so it must run after the base class has built
        // the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //设置视图
        setupViews();
        return view;
    }
}
