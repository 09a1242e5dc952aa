/*
 * Shows the shop logos of one shop-street row, each tagged with the shop id and the row's
 * parentPosition for a shared click listener. Holders receive the listener at creation and get a
 * fixed width of a quarter of the screen less a margin. Binding then loads either the logo or a
 * placeholder.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.ShopStreetItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class IndexShopStreetAdapter extends RecyclerView.Adapter<IndexShopStreetAdapter.ImageViewHolder> {

    /**
     * Not null-checked here, so it must be non-null before the RecyclerView asks for the item
     * count.
     */
    public List<ShopStreetItemModel> items;
    public View.OnClickListener clickListener;
    /**
     * The position of the enclosing row. It is tagged on every logo in place of the logo's own
     * index.
     */
    public int parentPosition = 0;

    public IndexShopStreetAdapter(List<ShopStreetItemModel> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(IndexShopStreetAdapter.ImageViewHolder holder, int position) {
        ShopStreetItemModel model = items.get(position);

        // With no logo, a placeholder is shown and the position tag is -1 instead of parentPosition.
        // The shop id is still attached, so a tap still identifies the shop.
        if (!StringUtil.isEmpty(model.shop_logo)) {
            ViewUtils.loadImage(holder.itemView.getContext(), ViewUtils.getImageUrl(model.shop_logo), holder.imageView);
            StringUtil.setPosition(holder.imageView, parentPosition);
            ViewUtils.setExtraInfo(holder.imageView, model.shop_id);
        } else {
            holder.imageView.setImageResource(R.mipmap.ic_shop_empty);
            StringUtil.setPosition(holder.imageView, -1);
            ViewUtils.setExtraInfo(holder.imageView, model.shop_id);
        }

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_street_item, parent, false);
        // The listener is passed in at creation, so it must be set before the first holder is
        // built.
        return new ImageViewHolder(view, clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_street_item_imageView)
        public ImageView imageView;

        public ImageViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            ViewUtils.setViewType(imageView, ViewType.VIEW_TYPE_SHOP);
            imageView.setOnClickListener(clickListener);

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Four logos fit across the screen. For example, on a 1080 px screen where 24.6 dp
            // converts to 74 px, each logo is (1080 − 74) / 4 = 251 px wide.
            layoutParams.width = (ViewUtils.getScreenWidth(view.getContext()) - ViewUtils.dpToPx(view.getContext(), 24.6f)) / 4;
        }
    }
}
