/*
 * Item holder whose updateEmptyView shows or hides an image and, depending on the AppState
 * singleton, a support block with a logo, a name and a link to the site host. The AppState values
 * are read on every call, so later changes appear on the next call.
 */
package com.quatevex.yishopcustomer.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

public class EmptyItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_goods_list_item_imageView)
    public View emptyImageview;
    @BindView(R.id.layout_technical_support)
    public View layout_technical_support;
    @BindView(R.id.support_logo)
    public ImageView support_logo;
    @BindView(R.id.support_name)
    public TextView support_name;

    public EmptyItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The empty image follows isVisible. The support block is shown only when showPoweredBy is set.
     */
    public void updateEmptyView(boolean isVisible) {
        this.emptyImageview.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // With showPoweredBy off, the block is hidden and nothing is loaded or bound.
        if (!AppState.getInstance().showPoweredBy) {
            layout_technical_support.setVisibility(View.GONE);
            return;
        }

        layout_technical_support.setVisibility(View.VISIBLE);
        // Needs support_logo and support_name in the layout whenever showPoweredBy is set; their
        // binding may leave them null.
        ViewUtils.loadImage(support_logo.getContext(), AppState.getInstance().supportLogo, support_logo);
        support_name.setText(AppState.getInstance().supportName);

        // The listener is set again on each call, and it reads siteHost when clicked, not when
        // set.
        layout_technical_support.setOnClickListener(v -> ViewUtils.openLink(support_logo.getContext(), AppState.getInstance().siteHost));

    }

}
