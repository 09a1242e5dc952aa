/*
 * Shows a looping banner without auto-play; the click listener passed in goes into the banner's
 * indicator config, not onto the item view.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.zhongcizx.www.R;

public class AdBannerViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.banner)
	public Banner banner;

	public AdBannerViewHolder(View item_view, View.OnClickListener onClickListener) {
		super(item_view);

		ButterKnife.bind(this, item_view);

		// Must follow bind, since banner is null until then.
		banner.setAutoPlay(false);
		banner.setCanLoop(true);
		banner.setIndicatorConfig(new BannerIndicatorConfig(1, onClickListener));
	}
}
