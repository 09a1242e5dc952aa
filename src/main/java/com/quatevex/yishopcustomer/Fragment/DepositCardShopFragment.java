/*
 * Shows a paged list of the user's deposit cards and lets the user delete a card, open its shop,
 * see its usage, or browse what the card can buy. Requests are queued with addRequest and carry
 * numeric tags; handleResponseSucceed sends tag 2 to delete handling, tag 3 to the card-goods
 * handling, and any other tag to the superclass. A card-goods response opens either a category
 * dialog (a flow layout of chips) or a goods dialog (a grid). Each dialog is built once and then
 * reused. Every click, whether from list rows, chips, grid items or close buttons, reaches the one
 * onClick, which reads the view type, position and integer extra stored on the clicked view.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShopActivity;
import com.quatevex.yishopcustomer.Adapter.DepositCardListAdapter;
import com.quatevex.yishopcustomer.Other.RootTabManager;
import com.quatevex.yishopcustomer.ResponseModel.BaseEntity;
import com.quatevex.yishopcustomer.ResponseModel.Deposit.DepositeCategoryModel;
import com.quatevex.yishopcustomer.ResponseModel.DepositCardModel;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.quatevex.yishopcustomer.View.SwipeMenu;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

import java.util.List;

public class DepositCardShopFragment extends CommonSimpleListFragment {

    /**
     * Both dialogs share this builder and root view, so they hold whichever dialog was built last.
     */
    View dialogView;
    AlertDialog.Builder dialogBuilder;
    /**
     * Holds the category chips; showCategoryDialog empties and refills it on each call.
     */
    FlowLayout categoryLayout;

    private GridView goodsGrid;
    private GoodsAdapter goodsAdapter;
    private DepositCardModel cardModel;
    /**
     * Sent as page[page_size] on every list refresh.
     */
    private int pageSize = 10;
    /**
     * Taken from the latest "category" response and forwarded when a category chip is tapped, so a
     * chip opens goods for that response's shop.
     */
    private String shopId;
    private AlertDialog categoryDialog;
    private AlertDialog goodsDialog;
    /**
     * The list index of the card whose delete request was last sent. onCardDeleted removes this
     * row once the server confirms.
     */
    private int deletePosition = 0;

    /**
     * 删除存在余额
     */
    private void deleteCard(int position, String cardId) {
        // Stored here because the response handler only receives the response body, not the
        // position.
        deletePosition = position;
        // Tag 2 makes handleResponseSucceed send the reply to onCardDeleted.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_DEPOSIT_CARD_DELETE, 2);
        httpRequest.showLoading = true;
        httpRequest.add("card_id", cardId);
        addRequest(httpRequest);
    }

    /**
     * 删除存在余额
     */
    private void onCardDeleted(String apiResponse) {
        ResponseParser.parse(apiResponse, BaseEntity.class, new ResponseParser.ResponseCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity model) {
                // Drops the row from the adapter's own data and passes that list back, so the list
                // redraws without reloading; deleting position 3 of 10 rows leaves 9.
                adapter.getData().remove(deletePosition);
                setListData(adapter.getData());
            }
        }, true);
    }

    /**
     * 读取分类id下的所有商品数据
     */
    private void onCategoryResponse(String response) {
        ResponseParser.parse(response, DepositeCategoryModel.class, new ResponseParser.ResponseCallback<DepositeCategoryModel>() {
            @Override
            public void onSuccess(DepositeCategoryModel model) {
                // The type "category" means the card's goods are grouped by category, so the shop
                // id is kept for later chip clicks; any other type is shown as a flat goods list.
                if ("category".equals(model.data.type)) {
                    shopId = model.data.shop_id;
                    //所有分类信息
                    showCategoryDialog(model.data.list);
                } else {
                    //获取分类下所有商品
                    showGoodsDialog(model.data.list);
                }
            }
        }, true);
    }


    /**
     * 选择分类
     */
    private void showCategoryDialog(List<DepositeCategoryModel.DataBean.ListBean> caterlist) {
        // The dialog is created on the first call only; later calls reuse it and just rebuild the
        // chips.
        if (categoryDialog == null) {
            dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_deposit_card_category, null);
            dialogBuilder.setView(dialogView);
            categoryLayout = (FlowLayout) dialogView.findViewById(R.id.flowLayout_category);

            //事件
            View ViewClose = dialogView.findViewById(R.id.img_close);
            ViewUtils.setViewType(ViewClose, ViewType.VIEW_TYPE_CLOSE);
            // The close button goes through onClick's VIEW_TYPE_CLOSE branch, which dismisses
            // whichever dialog is showing.
            ViewClose.setOnClickListener(this);
            //可取消
            dialogBuilder.setCancelable(true);
            categoryDialog = dialogBuilder.create();
        }

        //清除已有分类
        categoryLayout.removeAllViews();
        // Each category becomes one single-line chip, ellipsized at the end, with 10dp horizontal
        // and 4dp vertical padding.
        for (int i = 0; i < caterlist.size(); i++) {
            //初始化添加分类
            final TextView textView = new TextView(getActivity());
            textView.setBackgroundResource(R.drawable.fragment_category_title_search_background);
            textView.setTextColor(getActivity().getResources().getColor(R.color.colorThree));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setPadding(ViewUtils.dpToPx(getActivity(), 10), ViewUtils.dpToPx(getActivity(), 4),
                    ViewUtils.dpToPx(getActivity(), 10), ViewUtils.dpToPx(getActivity(), 4));
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(caterlist.get(i).cat_name);
            //设置分类
            categoryLayout.addView(textView);
            //添加viewtag
            ViewUtils.setViewType(textView, ViewType.VIEW_TYPE_CATEGORY);
            // The chip index and numeric category id are stored on the view, and onClick reads
            // them back as curPostion and id. Integer.parseInt throws if cat_id is not a plain
            // integer.
            StringUtil.setPosition(textView, i);
            StringUtil.setExtraInfo(textView, Integer.parseInt(caterlist.get(i).cat_id));
            //点击响应
            textView.setOnClickListener(this);

        }
        categoryDialog.show();
    }

    /**
     * 分类下的商品选择
     */
    private void showGoodsDialog(List<DepositeCategoryModel.DataBean.ListBean> goodsList) {
        // The adapter and dialog are built from the first goods list; later lists are handed to
        // the same adapter through setGoods.
        if (goodsDialog==null){
            //商品适配器
            goodsAdapter = new GoodsAdapter(goodsList, getActivity());
            goodsAdapter.clickListener = this;
            goodsAdapter.setContext(getActivity());
            dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_deposit_card_goods, null);
            dialogBuilder.setView(dialogView);
            goodsGrid = (GridView) dialogView.findViewById(R.id.gv_goods_list);
            //事件
            View ViewClose = dialogView.findViewById(R.id.img_close);

            ViewUtils.setViewType(ViewClose, ViewType.VIEW_TYPE_CLOSE);
            ViewClose.setOnClickListener(this);

            goodsGrid.setAdapter(goodsAdapter);
            //可取消
            dialogBuilder.setCancelable(true);
            goodsDialog = dialogBuilder.create();

        }
        // Points the grid's adapter at the list from this response before the dialog is shown
        // again.
        goodsAdapter.setGoods(goodsList);
        goodsDialog.show();
    }

    @Override
    public void onConfirmDialogCanceled(int requestCode, int tag1, int tag2) {
        super.onConfirmDialogCanceled(requestCode, tag1, tag2);
    }

    @Override
    public void onConfirmDialogConfirmed(int requestCode, int position, int cardId) {
        // position and cardId are the list position and card id that onClick passed to
        // showConfirmDialog for VIEW_TYPE_DELETE.
        switch (ViewType.fromOrdinal(requestCode)) {
            case VIEW_TYPE_CONFIRM:
                // The integer card id goes back to a string because the delete request sends
                // card_id as text.
                deleteCard(position, cardId + "");
                SwipeMenu.close();
                break;
            default:
                break;
        }
    }

    /**
     * 请求线程完成
     */
    @Override
    protected void handleResponseSucceed(int tag, String responseResult) {
        // Tag 2 is the delete request and tag 3 is the card-goods request; the list refresh uses
        // the base class's code and falls to the default branch.
        switch (tag) {
            case 2:
                onCardDeleted(responseResult);
                break;
            case 3:
                onCategoryResponse(responseResult);
                break;
            default:
                super.handleResponseSucceed(tag, responseResult);
                break;
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        DepositCardListAdapter adapter = new DepositCardListAdapter();
        // Clicks inside the card rows come back to this fragment's onClick.
        adapter.onClickListener = this;
        return adapter;
    }

    @Override
    protected void onDataLoaded(String responseResult) {
        ResponseParser.parse(responseResult, DepositCardModel.class, new ResponseParser.ResponseCallback<DepositCardModel>() {
            @Override
            public void onSuccess(DepositCardModel model) {
                // Keeps the whole parsed response and shows its card list.
                cardModel = model;
                setListData(model.data.list);
            }
        }, true);
    }

    /**
     * 打开店铺详情
     */
    public void openShop(String shopId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShopActivity.class);
        intent.putExtra(RequestKey.KEY_SHOP_ID.getValue(), shopId);
        startActivity(intent);
    }

    /**
     * 点击 事件 响应
     */
    @Override
    public void onClick(View v) {
        // Taps that arrive too soon after the previous one are dropped, so a quick double tap
        // cannot queue two requests or start two screens.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ViewType viewType = ViewUtils.getViewType(v);
        // Position and extra are read for every click, but only the branches whose views stored
        // them use the values.
        int curPostion = StringUtil.getPosition(v);
        int id = StringUtil.getExtraInfo(v);
        switch (viewType) {
            case VIEW_TYPE_SHOP:
                openShop(id + "");
                break;
            case VIEW_TYPE_TIP:
                // The tip and the goods-list button both fetch the card's goods with the card id.
                // The reply arrives as tag 3 and opens either the category dialog or the goods
                // dialog.
                loadCardGoods(id + "");
                break;
            case VIEW_TYPE_DELETE:
                // Deleting needs confirmation; the row position and card id ride along as the
                // dialog tags and come back in onConfirmDialogConfirmed.
                showConfirmDialog(R.string.areYouSureToDeleteShoppingCard, ViewType.VIEW_TYPE_CONFIRM.ordinal(), curPostion, id);
                break;
            case VIEW_TYPE_ITEM:
                CardUsageFragment.start(getContext(),  id+ "");
                break;
            case VIEW_TYPE_GOODS_LIST:
                loadCardGoods(id + "");
                break;
            case VIEW_TYPE_CLOSE:
                // A single close type serves both dialogs, so each dialog is checked and dismissed
                // only if it exists and is showing.
                if (categoryDialog != null && categoryDialog.isShowing()) {
                    categoryDialog.dismiss();
                }
                if (goodsDialog != null && goodsDialog.isShowing()) {
                    goodsDialog.dismiss();
                }
                break;
            case VIEW_TYPE_CATEGORY:
                Bundle bundle = new Bundle();
                bundle.putString(RequestKey.KEY_REQUEST_CATEGORY_ID.getValue(), id + "");
                bundle.putString(RequestKey.KEY_SHOP_ID.getValue(), shopId);
                // Goods list for the tapped category, limited to the shop from the latest category
                // response.
                Intent intent = GoodsListFragment.newIntent(getContext());
                intent.putExtras(bundle);
                startActivity(intent);
                // The category dialog is closed after the goods screen is started.
                categoryDialog.cancel();
                break;
            case VIEW_TYPE_GOODS:
                Bundle goodsBundle = new Bundle();
                goodsBundle.putString(RequestKey.KEY_GOODS_ID.getValue(), id + "");
                startActivityWith(GoodsActivity.class, goodsBundle);
                goodsDialog.cancel();
                break;
            case VIEW_TYPE_USER_CARD:
                Bundle cardBundle = new Bundle();
                // This branch reads a String extra, not the integer id, and adds it to the base
                // URL to give the goods list the API path it should load.
                cardBundle.putString(RequestKey.KEY_API.getValue(), AppConfig.baseUrl + ViewUtils.getExtraInfo(v, String.class));
                Intent cardIntent = GoodsListFragment.newIntent(getContext());
                cardIntent.putExtras(cardBundle);
                startActivity(cardIntent);

                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets up the root tabs on the view from super, then requests the current page each time
        // the view is created.
        RootTabManager.create(getActivity(), view);
        refreshData();

        return view;
    }

    @Override
    public void onDestroy() {
        // The dialog references are cleared so a later view builds fresh dialogs instead of
        // reusing ones tied to the old activity.
        if (categoryDialog != null) {
            categoryDialog = null;
        }
        if (goodsDialog != null) {
            goodsDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(EventMessage message) {
        switch (EventType.fromValue(message.getType())) {
            case EVENT_REFRESH_CARD_INFO:
                // A card-info change reloads from the first page, not from the page last shown.
                pageIndex = 1;
                refreshData();
                break;
            default:
                super.onEvent(message);
                break;
        }
    }

    public void loadCardGoods(String cardId) {
        // Tag 3 makes handleResponseSucceed send the reply to onCategoryResponse. No loading
        // indicator is set, unlike the delete request.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_DEPOSIT_CARD_GOODS, 3);
        httpRequest.add("card_id", cardId);
        addRequest(httpRequest);
    }

    /**
     * 整体刷新
     */
    @Override
    public void refreshData() {
        HttpRequest httpRequest = new HttpRequest(ApiUrls.API_DEPOSIT_CARD_LIST, getRefreshRequestCode());

        httpRequest.add("page[cur_page]", pageIndex);
        httpRequest.add("page[page_size]", pageSize);
        // needReload is used up here: only the first refresh after it is set shows the loading
        // indicator, and later refreshes load quietly.
        httpRequest.showLoading = needReload;
        needReload = false;

        addRequest(httpRequest);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_deposit_card_platform;
    }

    /**
     * 点击分类下的商品
     */
    class GoodsAdapter extends BaseAdapter {
        public View.OnClickListener clickListener;
        private List<DepositeCategoryModel.DataBean.ListBean> goods;
        private Context context;

        public GoodsAdapter(List<DepositeCategoryModel.DataBean.ListBean> list, Context context) {
            goods = list;
            this.context = context;
        }

        /**
         * Returns the context used to load the cell images.
         */
        public Context getContext2(){
            return  this.context;
        }
        public void setContext(Context context) {
            this.context = context;
        }

        /**
         * Swaps in the new list; getCount and getView read it directly.
         */
        public void setGoods(List<DepositeCategoryModel.DataBean.ListBean> list) {
            goods = list;
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public DepositeCategoryModel.DataBean.ListBean getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A cell is inflated and its holder is built only when no recycled view is given;
            // recycled views get their holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_deposit_card_goods_item, null);
                GoodsViewHolder2 holder = new GoodsViewHolder2();
                holder.itemView = convertView.findViewById(R.id.dialog_deposit_card_goods_item);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_namme);
                holder.imageView = (ImageView) convertView.findViewById(R.id.si_goods_image);
                convertView.setTag(holder);

            }
            GoodsViewHolder2 holder = (GoodsViewHolder2) convertView.getTag();

            //数据加载
            holder.nameView.setText(goods.get(position).goods_name);
            ViewUtils.loadImage(getContext2(),ViewUtils.getImageUrl(goods.get(position).goods_image),holder.imageView);
            // 添加view的操作 位置以及ID。
            ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS);
            StringUtil.setPosition(holder.itemView, position);
            // The goods id must parse as an integer, because onClick reads it back as an int extra
            // to open GoodsActivity.
            StringUtil.setExtraInfo(holder.itemView, Integer.parseInt(goods.get(position).goods_id));
            holder.itemView.setOnClickListener(this.clickListener);

            return convertView;
        }
    }

    /**
     * 商品控件
     */
    class GoodsViewHolder2 {
        TextView nameView;
        ImageView imageView;
        View itemView;
    }

}
