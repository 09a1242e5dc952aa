/*
 * Shows ad images in a RecyclerView. Each holder is inflated once, at which point the shared click
 * listener and an ad view-type tag are attached to its image. Each bind then sizes the image from
 * the model's width and height, optionally rounds its corners, loads the picture and tags the
 * image with the ad's link. `roundedCorners` and `itemClickListener` are public fields read during
 * those callbacks, so they should be set before the list is laid out.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.AdItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewHolder.Index.AdItemViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import java.util.List;

public class AdItemAdapter extends RecyclerView.Adapter<AdItemViewHolder> {

    public boolean roundedCorners = false;
    /**
     * Attached only when a holder is created, so holders built before this is assigned keep the
     * value it had then.
     */
    public View.OnClickListener itemClickListener;
    public List<AdItemModel> adItems;

    public AdItemAdapter(List<AdItemModel> adItems) {
        super();
        this.adItems = adItems;
    }

    @Override
    public AdItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_index_ad_item, viewGroup, false);
        AdItemViewHolder adItemViewHolder = new AdItemViewHolder(view);
        adItemViewHolder.imageView.setOnClickListener(itemClickListener);
        ViewUtils.setViewType(adItemViewHolder.imageView, ViewType.VIEW_TYPE_AD);
        return adItemViewHolder;
    }

    @Override
    public void onBindViewHolder(AdItemViewHolder adItemViewHolder, int i) {
        AdItemModel adItemModel = adItems.get(i);

        ViewGroup.LayoutParams layoutParams = adItemViewHolder.imageView.getLayoutParams();
        // The casts truncate model sizes to whole pixels, e.g. 320.7 becomes 320.
        layoutParams.width = (int) adItemModel.image_width;
        layoutParams.height = (int) adItemModel.image_height;

        if (roundedCorners) {
            adItemViewHolder.imageView.setCornerRadius(ViewUtils.dpToPx(adItemViewHolder.imageView.getContext(), 6.0f));
        }

        ViewUtils.loadImage(adItemViewHolder.imageView.getContext(), ViewUtils.getImageUrl(adItemModel.path), adItemViewHolder.imageView);
        // The link is stored on the image so the shared click listener can tell which ad was
        // tapped.
        ViewUtils.setExtraInfo(adItemViewHolder.imageView, adItemModel.link);
    }

    @Override
    public int getItemCount() {
        return adItems.size();
    }
}
