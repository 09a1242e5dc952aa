/*
 * Binds home-page goods cards in a load-more grid. Each row is forced to itemWidth x itemHeight.
 * When an image exists, the row also gets a capped-size thumbnail, a best/hot/new badge, the price
 * and the name. Tags from activity labels, the integral label and the full-reduction text are then
 * gathered into one list and drawn with the goods name. The row carries its position and a goods
 * view type so the shared itemClickListener can resolve the tapped item.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.GoodsItemModel;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

import java.util.ArrayList;

public class IndexGoodsAdapter2 extends BaseQuickAdapter<GoodsItemModel, BaseViewHolder> implements LoadMoreModule {


    public View.OnClickListener itemClickListener;

    /**
     * Applied to every row's layout params on bind; if never assigned they stay 0.
     */
    public int itemHeight;
    public int itemWidth;

    public IndexGoodsAdapter2() {
        super(R.layout.fragment_index_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsItemModel dataItem) {

        GoodsItemModel nativeGoodsItemModel = dataItem;
        holder.itemView.getLayoutParams().height = itemHeight;
        holder.itemView.getLayoutParams().width = itemWidth;
        // The plus button is hidden on every row.
        holder.setGone(R.id.plus_button, true);

        // Thumbnail, badge, price, padding and name are bound only when goods_image is non-empty;
        // otherwise thumbnail, badge and price are cleared.
        // The tags below are bound for every item.
        if (!StringUtil.isEmpty(nativeGoodsItemModel.goods_image)) {


            // 图片边长为屏幕宽度的 1/2.5，最大 350
            double widthScreen = ViewUtils.getScreenWidth(getContext());
            // e.g. a 1080 px screen gives 432, capped to 350; a 720 px screen gives 288 and is
            // used as is.
            int widthScreenF = (int) ((widthScreen / 2.5));
            if(widthScreenF > 350){
                widthScreenF = 350;
            }

            ViewUtils.loadImageWithSize(holder.itemView.getContext(),
                    ViewUtils.getImageUrl(nativeGoodsItemModel.goods_image),
                    (ImageView) holder.getView(R.id.fragment_index_goods_thumbImageView),
                    widthScreenF,
                    widthScreenF);

            // Only left and right padding change, to 2dp; top and bottom keep their current
            // values.
            holder.getView(R.id.fragment_index_goods_thumbImageView).setPadding(
                    ViewUtils.dpToPx(holder.itemView.getContext(), 2),
                    holder.getView(R.id.fragment_index_goods_thumbImageView).getPaddingTop(),
                    ViewUtils.dpToPx(holder.itemView.getContext(), 2),
                    holder.getView(R.id.fragment_index_goods_thumbImageView).getPaddingBottom()
            );

            // Badge priority is best, then hot, then new; each flag must be non-null since equals
            // is called on it, and a row with none of them hides the badge.
            if (nativeGoodsItemModel.is_best.equals("1")) {
                holder.setVisible(R.id.fragment_index_goods_tag ,true);
                holder.setImageResource(R.id.fragment_index_goods_tag,R.mipmap.ic_index_best);
            } else if (nativeGoodsItemModel.is_hot.equals("1")) {
                holder.setVisible(R.id.fragment_index_goods_tag ,true);
                holder.setImageResource(R.id.fragment_index_goods_tag,R.mipmap.ic_index_hot);
            } else if (nativeGoodsItemModel.is_new.equals("1")) {
                holder.setVisible(R.id.fragment_index_goods_tag ,true);
                holder.setImageResource(R.id.fragment_index_goods_tag,R.mipmap.ic_index_new);
            } else {
                holder.setGone(R.id.fragment_index_goods_tag,true);
            }
            TextView textView = holder.getView(R.id.fragment_index_goods_priceTextView);
            textView.setText(nativeGoodsItemModel.goods_price_format);
            // setTextSize(float) uses sp units, so the price shows at 18sp.
            textView.setTextSize(18);


            RelativeLayout parent = ((RelativeLayout) holder.getView(R.id.fragment_index_goods_nameTextView).getParent());

            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) parent.getLayoutParams());
            // The name's parent gets 5dp horizontal padding and no vertical padding.
            parent.setPadding(ViewUtils.dpToPx(holder.itemView.getContext(), 5),0, ViewUtils.dpToPx(holder.itemView.getContext(), 5), 0);

            holder.setText(R.id.fragment_index_goods_nameTextView, nativeGoodsItemModel.goods_name);

        } else {
            ((ImageView) holder.getView(R.id.fragment_index_goods_thumbImageView)).setImageDrawable(null);
            holder.setGone(R.id.fragment_index_goods_tag, true);
            holder.setText(R.id.fragment_index_goods_priceTextView, "");
        }

        // A fresh list per bind, so tags from a recycled row never carry over.
        ArrayList<TagTextView.TagInfo> tagInfos = new ArrayList<>();

        if(!StringUtil.isEmpty(nativeGoodsItemModel.act_labels)){
            TagFactory.addActLabelTags(tagInfos, nativeGoodsItemModel.act_labels);
        }
        // Both tag layouts start hidden so a recycled row does not keep them before the calls
        // below bind this item's labels.
        holder.getView(R.id.layout_integral_tag).setVisibility(View.GONE);
        holder.getView(R.id.layout_fullcut_tag).setVisibility(View.GONE);
        // The flag returned here is passed to bindFullReductionView, so this call must run first.
        boolean isNotIntegralTag = ViewUtils.bindIntegralLabel(nativeGoodsItemModel.integral_label, holder.getView(R.id.layout_integral_tag), (TextView) holder.getView(R.id.tv_deduction), (TextView) holder.getView(R.id.tv_give), (TextView) holder.getView(R.id.fragment_index_goods_nameTextView), 12);
        TagFactory.bindFullReductionView(nativeGoodsItemModel.fullcut_text, holder.getView(R.id.layout_fullcut_tag), holder.getView(R.id.layout_integral_tag), (TextView) holder.getView(R.id.tv_fullcut_title), (TextView) holder.getView(R.id.tv_fullcut_info), (TextView) holder.getView(R.id.fragment_index_goods_nameTextView), isNotIntegralTag, tagInfos);
        ((TagTextView) holder.getView(R.id.fragment_index_goods_nameTextView)).setTags(tagInfos, nativeGoodsItemModel.goods_name);

        // Position and view type let the shared listener find the item in the list.
        StringUtil.setPosition(holder.itemView, getItemPosition(dataItem));
        ViewUtils.setViewType(holder.itemView, ViewType.VIEW_TYPE_GOODS);
        // The listener is set on each bind, so a later assignment to itemClickListener applies
        // once rows rebind.
        holder.itemView.setOnClickListener(itemClickListener);

    }


}
