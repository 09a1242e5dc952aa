/*
 * Binds navigation entries, each showing a name, an optional text color and an icon or a fallback
 * image. Every bound item is tagged with parentPosition, a navigation view type, and its index
 * plus positionOffset, then given itemClickListener. Together these tags let one listener work out
 * which entry was tapped across several such adapters. The owner sets the three public fields
 * before binding, since onBindViewHolder reads them each time.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.NavigationItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.NavigationItemViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationItemViewHolder> {

    /**
     * Added to the local index before it is stored as extra info; with an offset of 8, local item
     * 2 is tagged as 10.
     */
    public int positionOffset = 0;

    /**
     * Stored as the position tag on every item of this adapter, so all of them report the same
     * outer position.
     */
    public int parentPosition;

    public View.OnClickListener itemClickListener;

    /**
     * Held by reference as passed in; getItemCount calls size on it, so it must not be null.
     */
    public List<NavigationItemModel> navigationItems;

    public NavigationAdapter(List<NavigationItemModel> models) {
        this.navigationItems = models;
    }

    @Override
    public int getItemCount() {
        return navigationItems.size();
    }

    @Override
    public void onBindViewHolder(NavigationItemViewHolder viewHolder,
                  int position) {
        NavigationItemModel model = navigationItems.get(position);
        viewHolder.textView.setText(model.name);
        // The normalized color is written back into the model, so later binds of the same item
        // start from the normalized value.
        model.color = ViewUtils.normalizeColor(model.color);
        // When the color is empty, the text color is left untouched, so a recycled holder keeps
        // whatever color it last had. parseColor throws on strings it cannot read.
        if (!StringUtil.isEmpty(model.color)) {
            int color = Color.parseColor(model.color);
            viewHolder.textView.setTextColor(color);
        }
        // Entries without an image path fall back to the bundled nav image.
        if (!StringUtil.isEmpty(model.path)) {
            ViewUtils.loadImage(viewHolder.imageView.getContext(),
                    ViewUtils.getImageUrl(model.path),
                    viewHolder.imageView);
        } else {
            viewHolder.imageView.setImageResource(R.mipmap.nav);
        }
        StringUtil.setPosition(viewHolder.itemView, parentPosition);
        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_NAVIGATION_ITEM);
        StringUtil.setExtraInfo(viewHolder.itemView, position + positionOffset);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public NavigationItemViewHolder onCreateViewHolder(ViewGroup parent,
                                      int position) {
        // The second parameter is the view type; it is ignored, because every item uses the same
        // layout.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_index_navigation_item, parent, false);
        return new NavigationItemViewHolder(view);
    }
}
