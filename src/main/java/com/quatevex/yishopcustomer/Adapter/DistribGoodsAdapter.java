/*
 * Binds each distribution goods entry to a row and attaches whatever goodsClickListener holds at
 * bind time, so the host must set it before rows are bound. The image, name and sale button all
 * report to that one listener. Each carries the row position and a view type that separates
 * opening the goods from toggling its sale state.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribGoodsListModel;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Rows show a goods image, name, price, bulleted profit lines and a listing toggle. One shared
 * goodsClickListener serves every tappable view and tells them apart by the tags set in convert.
 */
public class DistribGoodsAdapter extends BaseQuickAdapter<DistribGoodsListModel.DataBean.DistribGoodsItemModel, BaseViewHolder> implements LoadMoreModule {
    public View.OnClickListener goodsClickListener;

    public DistribGoodsAdapter() {
        super(R.layout.fragment_distrib_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistribGoodsListModel.DataBean.DistribGoodsItemModel item) {
        // The position is the item's index in the adapter's data. Every tagged view in the row
        // hands this value to the listener.
        int position = getItemPosition(item);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) helper.getView(R.id.item_distrib_goodsImage));
        helper.setText(R.id.item_distrib_goodsName, item.goods_name);
        helper.setText(R.id.item_distrib_goodsPrice, ViewUtils.formatPrice(item.goods_price));
        String profitText = "";
        // Joins the profit lines as bullets, with a newline between entries but none after the
        // last, so ["A", "B"] becomes "•A\n•B". An empty list leaves the text empty.
        for (int i = 0; i < item.profit.size(); i++) {
            profitText += "•" + item.profit.get(i);
            if (i != item.profit.size() - 1) {
                profitText += "\n";
            }
        }
        ExpandableTextView expTv = helper.getView(R.id.expand_text_view);
        expTv.setText(profitText);

        // Only the exact string "1" selects the first label. Any other value, null included, shows
        // the second, because equals on the literal returns false for null.
        if("1".equals(item.is_sale)){
            helper.setText(R.id.fragment_distrib_onSaleButton,"取消上架");
        }else{
            helper.setText(R.id.fragment_distrib_onSaleButton,"上架");
        }

        // A new rounded background is created on every bind.
        helper.getView(R.id.fragment_distrib_onSaleButton).setBackground(DrawableManager.getInstance().createRound5Drawable());

        /* 上下文相关 */
        StringUtil.setPosition(helper.getView(R.id.item_distrib_goodsImage), position);
        ViewUtils.setViewType(helper.getView(R.id.item_distrib_goodsImage), ViewType.VIEW_TYPE_GOODS);
        helper.getView(R.id.item_distrib_goodsImage).setOnClickListener(goodsClickListener);

        StringUtil.setPosition(helper.getView(R.id.item_distrib_goodsName), position);
        ViewUtils.setViewType(helper.getView(R.id.item_distrib_goodsName), ViewType.VIEW_TYPE_GOODS);
        helper.getView(R.id.item_distrib_goodsName).setOnClickListener(goodsClickListener);

        StringUtil.setPosition(helper.getView(R.id.fragment_distrib_onSaleButton), position);
        // The sale button is tagged VIEW_TYPE_ON_SALE, while the image and name share
        // VIEW_TYPE_GOODS, so the listener can tell a sale toggle from a tap on the goods itself.
        ViewUtils.setViewType(helper.getView(R.id.fragment_distrib_onSaleButton), ViewType.VIEW_TYPE_ON_SALE);
        helper.getView(R.id.fragment_distrib_onSaleButton).setOnClickListener(goodsClickListener);
    }
}
