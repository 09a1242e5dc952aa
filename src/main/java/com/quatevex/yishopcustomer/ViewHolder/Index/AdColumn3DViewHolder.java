/*
 * Shows a looping banner with a 3D page transformer and no indicator. The two page margins are
 * given in dp and converted with the item view's context. The click listener reaches the banner
 * through its indicator config.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.Banner.Banner;
import com.quatevex.yishopcustomer.View.Banner.BannerIndicatorConfig;
import com.quatevex.yishopcustomer.View.Banner.Column3DPageTransformer;
import com.zhongcizx.www.R;

public class AdColumn3DViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rootLayout)
    public LinearLayout rootLayout;

    @BindView(R.id.banner)
    public Banner banner;

    public AdColumn3DViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        // Binding comes first because every banner call below needs the bound field.
        ButterKnife.bind(this, itemView);

        banner.setAutoPlay(false);
        banner.setCanLoop(true);
        banner.setShowIndicator(false);
        banner.setPageTransformer(true, new Column3DPageTransformer());
        banner.setPageMargins(ViewUtils.dpToPx(itemView.getContext(), 30.0F), ViewUtils.dpToPx(itemView.getContext(), 50.0F));
        banner.setIndicatorConfig(new BannerIndicatorConfig(0, onClickListener));
    }
}
