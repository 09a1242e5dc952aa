/*
 * Shows shop logos in fixed-size cells. Every cell is sized from the itemWidth and itemHeight set
 * on the adapter, and a tap on a cell reaches the shared clickListener, tagged with VIEW_TYPE_SHOP
 * and the shop_id.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.Review.ShopInfo;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.IndexTabShopViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

public class IndexTabShopAdapter extends RecyclerView.Adapter<IndexTabShopViewHolder> {

    public List<ShopInfo> shopList;
    public View.OnClickListener clickListener;
    // 商家logo的高度
    public int itemHeight;
    // 整个item项的宽度
    public int itemWidth;

    public IndexTabShopAdapter(List<ShopInfo> data) {
        shopList = data;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if (shopList == null) {
            shopList = new ArrayList<>();
        }
    }

    @Override
    public void onBindViewHolder(IndexTabShopViewHolder viewHolder, int i) {
        ShopInfo shopInfo = shopList.get(i);
        // The logo height is reapplied on every bind, so a changed itemHeight reaches recycled
        // cells. The cell's own size is fixed when its holder is created.
        viewHolder.imageViewShopLogo.getLayoutParams().height = itemHeight;
        ViewUtils.loadImage(viewHolder.itemView.getContext(), ViewUtils.getImageUrl(shopInfo.shop_logo), viewHolder.imageViewShopLogo);


        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_SHOP);
        ViewUtils.setExtraInfo(viewHolder.itemView, shopInfo.shop_id);

        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public IndexTabShopViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching gives the root layout params from that
        // parent, which are then sized. itemWidth and itemHeight must be set before the first
        // holder is created, because an unset field is 0 and yields a zero-size cell.
        ViewGroup view = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_index_tab_shop, viewGroup, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        return new IndexTabShopViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return shopList.size();
    }
}
