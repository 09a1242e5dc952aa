/*
 * Lists the goods from a NewExclusiveModel, with paging through LoadMoreModule. Each row shows the
 * image, the name with a tag added by TagFactory, an optional purchase limit, the activity price
 * and a struck-through original price, plus a cart button. Clicks on the cart button
 * (VIEW_TYPE_ADD) and on the whole row (VIEW_TYPE_GOODS) go to the same itemClickListener. Both
 * views carry the bound goods model as extra info, refreshed on every bind.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.NewExclusive.NewExclusiveModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;

public class NewExclusiveGoodsAdapter extends BaseQuickAdapter<NewExclusiveModel.GoodsBean, BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener itemClickListener;

    public NewExclusiveGoodsAdapter() {
        super(R.layout.item_new_exclusive_goods);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder baseViewHolder, int viewType) {
        baseViewHolder.setTextColor(R.id.tv_price, AppState.getInstance().getPrimaryColor());
        baseViewHolder.setTextColor(R.id.tv_action_cart, AppState.getInstance().getPrimaryColor());

        baseViewHolder.getView(R.id.tv_action_cart).setBackground(DrawableManager.getInstance().createStrokedFillDrawable(0.6F, 50));
        ViewUtils.setViewType(baseViewHolder.getView(R.id.tv_action_cart), ViewType.VIEW_TYPE_ADD);
        baseViewHolder.getView(R.id.tv_action_cart).setOnClickListener(this.itemClickListener);

        ViewUtils.setViewType(baseViewHolder.itemView, ViewType.VIEW_TYPE_GOODS);
        baseViewHolder.itemView.setOnClickListener(this.itemClickListener);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewExclusiveModel.GoodsBean goodsModel) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsModel.goods_image), (ImageView) baseViewHolder.getView(R.id.iv_goods));
        final TagTextView textView = baseViewHolder.getView(R.id.ttv_goods_name);
        final ArrayList tagList = new ArrayList<TagTextView.TagInfo>();
        TagFactory.addNewExclusiveTag(tagList);
        textView.setTags(tagList, goodsModel.goods_name);

        // A limit of 0 hides the label; otherwise the label states the limit as a count of items,
        // for example 2 gives "限购2件".
        if (goodsModel.act_goods_limit_num == 0) {
            baseViewHolder.setVisible(R.id.tv_limit, false);
        } else {
            baseViewHolder.setVisible(R.id.tv_limit, true);
            baseViewHolder.setText(R.id.tv_limit, "限购" + goodsModel.act_goods_limit_num + "件");
        }

        baseViewHolder.setText(R.id.tv_price, goodsModel.act_price_format);
        baseViewHolder.setText(R.id.tv_market_price, ViewUtils.formatStrikePrice(getContext(), goodsModel.goods_price_format));

        // Extra info is reset on each bind because recycled holders move between goods, while the
        // listener stays as it was set when the holder was created.
        ViewUtils.setExtraInfo(baseViewHolder.getView(R.id.tv_action_cart), goodsModel);
        ViewUtils.setExtraInfo(baseViewHolder.itemView, goodsModel);

    }
}
