/*
 * Holds the views of one group-buy goods row so a RecyclerView can reuse them: image, name,
 * prices, sales and remaining counts, a progress bar, countdown and start-tip areas, a sold-out
 * image and a plus button. The constructor binds every annotated field through ButterKnife, which
 * runs IndexGroupBuyListViewHolder_ViewBinding against the item view. It then tints the plus
 * button's icon once. All fields are public and are filled, shown or hidden by whoever binds row
 * data; the holder keeps no state of its own.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.HorizontalProgressBar;
import com.quatevex.yishopcustomer.View.RoundView.RCImageView;
import com.quatevex.yishopcustomer.View.RoundView.RCRelativeLayout;
import com.zhongcizx.www.R;

public class IndexGroupBuyListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.limitNumTextView)
    public TextView limitNumTextView;
    @BindView(R.id.startTipTextView)
    public TextView startTipTextView;

    @BindView(R.id.item_group_buy_goods_thumbImageView)
    public ImageView mGoodsThumb;
    @BindView(R.id.item_group_buy_goods_nameTextView)
    public TextView  mGoodsName;
    @BindView(R.id.progressbar)
    public HorizontalProgressBar progressbar;
    @BindView(R.id.layoutProgress)
    public View                  layoutProgress;
    @BindView(R.id.item_goods_buy_sales)
    public TextView              mGoodsSales;
    @BindView(R.id.item_goods_buy_surplus)
    public TextView              mGoodsSurplus;
    @BindView(R.id.item_group_buy_goods_actPriceTextView)
    public TextView              mGoodsActPrice;
    @BindView(R.id.item_group_buy_goods_price)
    public TextView              mGoodsPrice;
    @BindView(R.id.item_group_buy_button)
    public TextView              mGoodsButton;
    @BindView(R.id.cv_countdownViewGroupBuy)
    public TextView cv_countdownViewGroupBuy;
    @BindView(R.id.item_group_buy_sold_out)
    public ImageView             mSoldOut;
    @BindView(R.id.countDownLayout)
    public View                  countDownLayout;
    @BindView(R.id.progressBarLayout)
    public View                  progressBarLayout;
    @BindView(R.id.startTipLayout)
    public View                  startTipLayout;
    @BindView(R.id.pricelLayout)
    public View                  pricelLayout;
    @BindView(R.id.plus_button)
    public ImageView             plusButton;
    @BindView(R.id.riv_bg_progress)
    public RCImageView             rivBgProgress;
    @BindView(R.id.rootLayout)
    public RCRelativeLayout             rootLayout;

    public IndexGroupBuyListViewHolder(View itemView) {
        super(itemView);
        // Must run before the next line, because plusButton is null until binding and the tint
        // call would throw a NullPointerException. A layout that lacks one of the ids, or has a
        // view of the wrong class, fails here.
        ButterKnife.bind(this, itemView);
        // Set once per holder rather than once per row, so recycled rows keep the tinted icon
        // without redoing it.
        plusButton.setImageDrawable(ViewUtils.getTintedDrawable(plusButton.getContext(), R.mipmap.btn_plus_normal, true));
    }
}
