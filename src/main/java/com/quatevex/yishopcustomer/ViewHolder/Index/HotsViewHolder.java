/*
 * Wraps an image with clickable hot areas. Each area click is passed on to the given click
 * listener, after the clicked view is tagged with the area's link and the ad view type.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.HotsImageView;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

public class HotsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.index_hots_iv)
    public HotsImageView indexHotsIv;

    public View.OnClickListener clickListener;

    public HotsViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        // The lambda reads this.clickListener at click time, so replacing the field later
        // redirects clicks, and a null listener fails only when a click arrives.
        indexHotsIv.setOnHotClickListener((v, areaModel) -> {
            // Both tags are set before onClick, so they are already on the view when the listener
            // runs.
            ViewUtils.setExtraInfo(v, areaModel.areaLink);
            ViewUtils.setViewType(v, ViewType.VIEW_TYPE_AD);
            this.clickListener.onClick(v);
        });
    }
}
