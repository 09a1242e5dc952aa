/*
 * Fills each row of the goods package popup with a product image, name and stock count, using the
 * list given at construction.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.GoodsMix;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 商品套餐弹窗Adapter
 */
public class GoodsPackageAdapter extends BaseQuickAdapter<GoodsMix.GoodsInfoBean, BaseViewHolder> {
    public GoodsPackageAdapter(List<GoodsMix.GoodsInfoBean> data) {
        super(R.layout.item_goods_package_box, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMix.GoodsInfoBean item) {
        // The stored image value is turned into a full URL by ViewUtils.getImageUrl before
        // loading.
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_name, item.goods_name);
        helper.setText(R.id.tv_num, "库存：" + item.goods_number + "件");
    }
}
