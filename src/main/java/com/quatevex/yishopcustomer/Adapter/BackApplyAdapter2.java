/*
 * Extends the after-sale apply list with three more row kinds: after-sale type options (21), a
 * strip of goods thumbnails (22), and a single goods row priced in points plus money (23).
 * getItemType picks the kind from the item's model class, and for BackGoodsListModel the batchMode
 * flag chooses between the strip and the points row. registerItemTypes adds the three layouts
 * before letting the parent add its own. convert binds these kinds itself and hands every other
 * kind to the parent. bindContentItem keeps the parent's binding but then hides the refund row.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyContentModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackGoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import app.resources.util.StringUtil;

public class BackApplyAdapter2 extends BackApplyAdapter {

    /**
     * getItemType reads this each time a type is resolved, so set it before the list is bound;
     * true sends BackGoodsListModel items to the points layout (23), false to the thumbnail strip
     * (22).
     */
    public boolean batchMode = false;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case 21:
                //售后类型
                BatchApplyModel.BackTypeListBean listItem = (BatchApplyModel.BackTypeListBean) item;
                helper.setText(R.id.tv_title, listItem.name);
                helper.setText(R.id.tv_sub_title, listItem.desc);
                // Type codes 1 to 4 each pick an icon; any other code sets no image, so iv_tip
                // keeps whatever image the view already held.
                switch (listItem.type) {
                    case 1:
                        //退款
                        helper.setImageResource(R.id.iv_tip, R.mipmap.tab_after_sale_refund);
                        break;
                    case 2:
                        //退货
                        helper.setImageResource(R.id.iv_tip, R.mipmap.tab_after_sales_return);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_tip, R.mipmap.tab_after_sales_exchange);
                        break;
                    case 4:
                        helper.setImageResource(R.id.iv_tip, R.mipmap.tab_after_sales_maintenance);
                        break;
                }
                //设置行数据到视图模型
                ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_BATCH_APPLY);
                // The row view carries VIEW_TYPE_BATCH_APPLY and the type code when it reaches
                // onClickListener.
                StringUtil.setExtraInfo(helper.itemView, listItem.type);
                helper.itemView.setOnClickListener(onClickListener);
                break;
            case 22:
                BackGoodsListModel backModel = (BackGoodsListModel) item;
                LinearLayout container = helper.getView(R.id.layout_goods);
                // A recycled holder still holds the previous item's thumbnails, and without this
                // they would pile up.
                container.removeAllViews();
                // Four tiles share the width left after 50dp, e.g. a 1080px screen at density 3
                // gives (1080 - 150) / 4 = 232px per tile, rounded down by integer division.
                int itemWidth = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(getContext(), 50)) / 4;

                for (BatchApplyModel.GoodsInfoBean goodsItem : backModel.order_goods_list) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_batch_step_two_scroll_goods, null);
                    ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsItem.goods_image), (ImageView) view.findViewById(R.id.imageView_goods));
                    ((TextView) view.findViewById(R.id.tv_price)).setText(ViewUtils.formatPrice(goodsItem.input_goods_price));
                    // Each tile is square, itemWidth by itemWidth, with 10dp to its right.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                    layoutParams.rightMargin = ViewUtils.dpToPx(getContext(), 10);
                    container.addView(view, layoutParams);
                }
                break;
            case 23:
                // Only the first entry is shown, so order_goods_list must hold at least one item.
                BatchApplyModel.GoodsInfoBean goodsItem = ((BackGoodsListModel) item).order_goods_list.get(0);
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goodsItem.goods_image), (ImageView) helper.getView(R.id.iv_goods));
                helper.setText(R.id.tv_name, goodsItem.goods_name);
                // Builds text such as "100" + integralName + " + " + the formatted money price for
                // input_integral_points 100.
                helper.setText(R.id.tv_price, goodsItem.input_integral_points + AppState.getInstance().integralName + " + " + ViewUtils.formatPrice(goodsItem.input_goods_price));
                break;
            default:
                super.convert(helper, item);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(22, R.layout.item_batch_step_two_goods);
        multiTypeDelegate.addItemType(21, R.layout.item_batch_step_two_back_list);
        multiTypeDelegate.addItemType(23, R.layout.item_batch_step_two_integral_goods);

        // The parent's layouts are added after this class's three, and the same delegate is
        // returned.
        super.registerItemTypes(multiTypeDelegate);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object item) {
        // Unmatched item classes fall through to the parent's type mapping.
        if (item instanceof BatchApplyModel.BackTypeListBean) {
            return 21;
        } else if (item instanceof BackGoodsListModel) {
            //积分购买模式
            if (batchMode) {
                return 23;
            } else {
                return 22;
            }
        } else {
            return super.getItemType(item);
        }
    }

    @Override
    protected void bindContentItem(BaseViewHolder helper, BackApplyContentModel contentModel) {
        // The parent binds first so that hiding ll_refund afterwards takes effect over its
        // binding.
        super.bindContentItem(helper, contentModel);
        //隐藏实退金额
        helper.setGone(R.id.ll_refund, true);
    }
}
