/*
 * Goods list adapter for virtual goods. getItemType gives VirtualGoodsModel items type 1 and
 * leaves other objects to the base mapping. bindGoodsItem fills a row with the tagged name, price,
 * sales count, image and badges. The image and the name are both tagged with the goods type,
 * position and id and share onClickListener, so a tap on either reports the same goods.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Virtual.VirtualGoodsModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.TagFactory;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

public class VirtualGoodsListAdapter extends GoodsListAdapter {

    public VirtualGoodsListAdapter(Context context) {
        super(context);
        layoutMode = 0;
    }

    @Override
    public int getItemType(Object object) {
        // This check runs before the base mapping, so a VirtualGoodsModel always gets type 1.
        if (object instanceof VirtualGoodsModel) {
            return 1;
        }
        return super.getItemType(object);
    }

    @Override
    public void bindGoodsItem(BaseViewHolder helper, Object object) {
        // The object must be a VirtualGoodsModel, or this cast throws.
        VirtualGoodsModel model = (VirtualGoodsModel) object;

        int position = getItemPosition(model);

        TagTextView textView = helper.getView(R.id.fragment_goods_list_item_goodsNameTextView);

        textView.setTag(TagFactory.createTagForType(model.goods_mode), model.goods_name);

        // price
        helper.setTextColor(R.id.fragment_goods_list_item_goodsPriceTextView, AppState.getInstance().getSecondaryColor());
        helper.setText(R.id.fragment_goods_list_item_goodsPriceTextView, ViewUtils.formatPrice(model.goods_price));

        // sold amount
        helper.setText(R.id.fragment_goods_list_item_saleTextView, "销量：" + model.sale_num);

        // image
        ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(model.goods_image),
                (ImageView) helper.getView(R.id.fragment_goods_list_item_goodsImageView));

        // The gift and free-package badges may be absent from the layout, so they are touched only
        // when getViewOrNull finds them. The use-limit badges below have no such check, so they
        // must exist.
        if (helper.getViewOrNull(R.id.fragment_goods_list_goods_type) != null) {
            if (model.goods_gift) {
                helper.setVisible(R.id.fragment_goods_list_goods_type, true);
            } else {
                helper.setGone(R.id.fragment_goods_list_goods_type, true);
            }
        }
        if(helper.getViewOrNull(R.id.fragment_goods_list_goods_package)!=null){
            if("1".equals(model.is_free)){
                helper.setVisible(R.id.fragment_goods_list_goods_package, true);
            }else{
                helper.setGone(R.id.fragment_goods_list_goods_package, true);
            }
        }
        // 根据使用限制显示免预约及节假日可用标识
        if (model.use_limit.contains("0")) {
            helper.setVisible(R.id.view_no_appointment, true);
        } else {
            helper.setGone(R.id.view_no_appointment, true);
        }
        if (model.use_limit.contains("1")) {
            helper.setVisible(R.id.view_holidays_available, true);
        } else {
            helper.setGone(R.id.view_holidays_available, true);
        }

        ViewUtils.setViewType(helper.getView(R.id.fragment_goods_list_item_goodsImageView), ViewType.VIEW_TYPE_GOODS);
        StringUtil.setPosition(helper.getView(R.id.fragment_goods_list_item_goodsImageView), position);
        // goods_id must be an integer string, or parseInt throws.
        StringUtil.setExtraInfo(helper.getView(R.id.fragment_goods_list_item_goodsImageView), Integer.parseInt(model.goods_id));
        helper.getView(R.id.fragment_goods_list_item_goodsImageView).setOnClickListener(onClickListener);

        ViewUtils.setViewType(helper.getView(R.id.fragment_goods_list_item_goodsNameTextView), ViewType.VIEW_TYPE_GOODS);
        StringUtil.setPosition(helper.getView(R.id.fragment_goods_list_item_goodsNameTextView), position);
        StringUtil.setExtraInfo(helper.getView(R.id.fragment_goods_list_item_goodsNameTextView), Integer.parseInt(model.goods_id));
        helper.getView(R.id.fragment_goods_list_item_goodsNameTextView).setOnClickListener(onClickListener);
    }

    @Override
    protected int gridLayoutId() {
        // Only the grid layout is replaced; the list layouts come from GoodsListAdapter.
        return R.layout.fragment_virtual_goods_list_item_grid;
    }
}
