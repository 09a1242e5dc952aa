/*
 * Renders the user's own bargain rows: goods image, a progress line and bar for how much has been
 * cut, and a live countdown to final_end_time. currentServerTime must be set before binding, since
 * the remaining time is final_end_time minus it, both in seconds. Rows still running get a
 * continue button wired to clickListener with the row position. When a countdown expires, the row
 * switches to the ended text and posts an EVENT_TIME_OUT EventBus message carrying bar_id.
 */
package com.quatevex.yishopcustomer.Adapter.platbargain;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainIndexModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ArithUtils;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.DrawableUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.HorizontalProgressBar;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.base.EventMessage;
import app.resources.util.StringUtil;
import org.greenrobot.eventbus.EventBus;

public class OwnBargainAdapter extends BaseQuickAdapter<PlatBargainIndexModel.DataBean.BarListBean, BaseViewHolder> {

    /**
     * Server clock in seconds, treated as the current time for every row; the adapter never
     * updates it itself.
     */
    public long currentServerTime;
    public View.OnClickListener clickListener;

    public OwnBargainAdapter() {
        super(R.layout.fragment_plat_bargain_bar_list);
    }


    /**
     * Progress colours depend only on the primary colour, so they are set per holder. convert sets only
     * the per-item values.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        HorizontalProgressBar progressBar = holder.getView(R.id.progressbar);
        progressBar.setProgressColor(AppState.getInstance().getPrimaryColor());

        holder.setBackgroundColor(R.id.riv_bg_progress, DrawableUtils.adjustColorAlpha(0.15f, AppState.getInstance().getPrimaryColor()));
        holder.setImageDrawable(R.id.riv_bg_progress,ViewUtils.getTintedDrawable(getContext(),R.mipmap.ic_progress_bar,DrawableUtils.adjustColorAlpha(0.05f, AppState.getInstance().getPrimaryColor())));
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatBargainIndexModel.DataBean.BarListBean data) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.goods_image), (ImageView) holder.getView(R.id.img_goods_image));
        // Progress is the cut share as a percentage: 30 cut off an original 120 gives a ratio of
        // 0.25, so process is 25.0 and surplus 75.0. A non-numeric amount or price skips both the
        // text and the bar, leaving whatever the recycled holder showed.
        try {
            Double process = ArithUtils.multiply2(100.0, ArithUtils.divide2(Double.parseDouble(data.total_bargain_amount), Double.parseDouble(data.original_price), 4));

            Double surplus = ArithUtils.subtract2(100.0, process);
            holder.setText(R.id.tv_progress, Html.fromHtml("已砍 <font color='#f23030'>" + ViewUtils.formatPrice(data.total_bargain_amount) + "</font>，仅差 <font color='#f23030'>" + surplus + "%</font>"));

            HorizontalProgressBar progressBar = holder.getView(R.id.progressbar);
            // setProgress takes a float, so the Double is converted through its string form.
            progressBar.setProgress(Float.parseFloat(process + ""));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // Seconds left; zero or negative means the activity has already ended.
        long second = data.final_end_time - currentServerTime;
        if (second > 0) {
            holder.setVisible(R.id.cv_countdownViewTestHasBg, true);
            CountdownView countdownView = holder.getView(R.id.cv_countdownViewTestHasBg);
            // CountdownView counts in milliseconds, hence the factor of 1000: 90 seconds left
            // starts it at 90000.
            countdownView.start(second * 1000);
            holder.setText(R.id.tv_status, "后结束");
            Drawable bg = DrawableManager.getInstance().createGradientDrawable(-244475, -94464, 20, GradientDrawable.Orientation.LEFT_RIGHT);
            holder.getView(R.id.tv_plat_bargain).setBackground(bg);


            ViewUtils.setViewType(holder.getView(R.id.tv_plat_bargain), ViewType.VIEW_TYPE_CONTINUE);
            StringUtil.setPosition(holder.getView(R.id.tv_plat_bargain), getItemPosition(data));
            holder.getView(R.id.tv_plat_bargain).setOnClickListener(clickListener);

            // The end listener is replaced on every bind, so a recycled holder reports only the
            // bar_id of the row it currently shows.
            countdownView.setOnCountdownEndListener(cv -> {
                holder.setGone(R.id.cv_countdownViewTestHasBg, true);
                holder.setText(R.id.tv_status, "活动已结束！");
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TIME_OUT.getValue(), data.bar_id));
            });
        } else {
            // Clearing the listener and stopping the view keep a recycled holder from ticking on
            // or firing the previous row's time-out event.
            CountdownView endedView = holder.getView(R.id.cv_countdownViewTestHasBg);
            endedView.setOnCountdownEndListener(null);
            endedView.stop();
            holder.setGone(R.id.cv_countdownViewTestHasBg, true);
            holder.setText(R.id.tv_status, "活动已结束！");
        }
    }
}
