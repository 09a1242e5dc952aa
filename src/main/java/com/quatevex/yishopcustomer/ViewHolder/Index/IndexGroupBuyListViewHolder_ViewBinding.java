/*
 * Connects an IndexGroupBuyListViewHolder to its row layout. The constructor looks up each view by
 * id inside the given source view and stores it in the matching public field of the holder.
 * unbind() sets the same fields back to null. The binding keeps its reference to the holder only
 * until the first unbind, so a second unbind throws IllegalStateException instead of clearing
 * twice.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatevex.yishopcustomer.View.HorizontalProgressBar;
import com.quatevex.yishopcustomer.View.RoundView.RCImageView;
import com.quatevex.yishopcustomer.View.RoundView.RCRelativeLayout;
import com.zhongcizx.www.R;

public class IndexGroupBuyListViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound. It is non-null from construction until the first unbind, and unbind
     * uses that to tell whether the bindings are still live.
     */
    private IndexGroupBuyListViewHolder holder;

    public IndexGroupBuyListViewHolder_ViewBinding(IndexGroupBuyListViewHolder target, View source) {
        this.holder = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class, and the quoted text names the field in that error.
        holder.mGoodsThumb = Utils.findRequiredViewAsType(source, R.id.item_group_buy_goods_thumbImageView, "field 'mGoodsThumb'", ImageView.class);
        holder.mGoodsName = Utils.findRequiredViewAsType(source, R.id.item_group_buy_goods_nameTextView, "field 'mGoodsName'", TextView.class);
        holder.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", HorizontalProgressBar.class);
        // Fields declared as plain View use findRequiredView, which checks that the view exists
        // but not its type.
        holder.layoutProgress =  Utils.findRequiredView(source, R.id.layoutProgress, "field 'layoutProgress'");
        holder.mGoodsSales = Utils.findRequiredViewAsType(source, R.id.item_goods_buy_sales, "field 'mGoodsSales'", TextView.class);
        holder.mGoodsSurplus = Utils.findRequiredViewAsType(source, R.id.item_goods_buy_surplus, "field 'mGoodsSurplus'", TextView.class);

        holder.mGoodsActPrice = Utils.findRequiredViewAsType(source, R.id.item_group_buy_goods_actPriceTextView, "field 'mGoodsActPrice'", TextView.class);
        holder.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_group_buy_goods_price, "field 'mGoodsPrice'", TextView.class);
        holder.mGoodsButton = Utils.findRequiredViewAsType(source, R.id.item_group_buy_button, "field 'mGoodsButton'", TextView.class);
        holder.cv_countdownViewGroupBuy = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewGroupBuy, "field 'cv_countdownViewGroupBuy'", TextView.class);
        holder.mSoldOut = Utils.findRequiredViewAsType(source, R.id.item_group_buy_sold_out, "field 'mSoldOut'", ImageView.class);
        holder.countDownLayout =  Utils.findRequiredView(source, R.id.countDownLayout, "field 'countDownLayout'");
        holder.progressBarLayout =  Utils.findRequiredView(source, R.id.progressBarLayout, "field 'progressBarLayout'");
        holder.startTipLayout =  Utils.findRequiredView(source, R.id.startTipLayout, "field 'startTipLayout'");
        holder.limitNumTextView = Utils.findRequiredViewAsType(source, R.id.limitNumTextView, "field 'limitNumTextView'", TextView.class);
        holder.startTipTextView = Utils.findRequiredViewAsType(source, R.id.startTipTextView, "field 'startTipTextView'", TextView.class);
        holder.pricelLayout = Utils.findRequiredView(source, R.id.pricelLayout, "field 'pricelLayout'");
        holder.plusButton = Utils.findRequiredViewAsType(source, R.id.plus_button, "field 'plusButton'", ImageView.class);
        holder.rivBgProgress = Utils.findRequiredViewAsType(source, R.id.riv_bg_progress, "field 'rivBgProgress'", RCImageView.class);
        holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RCRelativeLayout.class);

    }

    @Override
    public void unbind() {
        // Read into a local so the field can be cleared before the views are, and so that null
        // here means unbind has already run.
        IndexGroupBuyListViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the views, so any later unbind call hits the check above and throws.
        this.holder = null;

        // Drops every reference the holder has to row views. After this, reading any of these
        // fields gives null.
        holder.mGoodsThumb = null;
        holder.mGoodsName = null;
        holder.progressbar = null;
        holder.layoutProgress = null;
        holder.mGoodsSales = null;
        holder.mGoodsSurplus = null;

        holder.mGoodsActPrice = null;
        holder.mGoodsPrice = null;
        holder.mGoodsButton = null;
        holder.cv_countdownViewGroupBuy = null;
        holder.mSoldOut = null;
        holder.countDownLayout = null;
        holder.progressBarLayout = null;
        holder.startTipLayout = null;
        holder.limitNumTextView = null;
        holder.startTipTextView = null;
        holder.pricelLayout = null;
        holder.plusButton = null;
        holder.rivBgProgress = null;
        holder.rootLayout = null;
    }
}
