/*
 * Binds the banner of an AdBannerViewHolder by id and clears it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.zhongcizx.www.R;

public class AdBannerViewHolder_ViewBinding implements Unbinder {

	private AdBannerViewHolder target;

	public AdBannerViewHolder_ViewBinding(AdBannerViewHolder target, View source) {

		this.target = target;
		// A missing R.id.banner view, or one that is not a Banner, throws with a message naming
		// the banner field.
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
	}

	@Override
	public void unbind() {

		AdBannerViewHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.banner = null;
	}
}
