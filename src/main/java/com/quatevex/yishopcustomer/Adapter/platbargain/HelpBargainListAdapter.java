/*
 * Lists the people who helped cut a bargain, one HelpBargainBean per row, with avatar, user name,
 * formatted add_time and amount. Unlike the friend list, an empty avatar gets no placeholder.
 */
package com.quatevex.yishopcustomer.Adapter.platbargain;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.HelpBargainBean;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class HelpBargainListAdapter extends BaseQuickAdapter<HelpBargainBean, BaseViewHolder> {


    public HelpBargainListAdapter() {
        super(R.layout.item_plat_bargain_goods_help);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpBargainBean data) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.headimg), (ImageView) holder.getView(R.id.img_headimg));
        holder.setText(R.id.tv_user_name, data.user_name);
        holder.setText(R.id.tv_time,ViewUtils.formatTime(data.add_time));
        // The amount is shown as the raw string, without the formatPrice step used for the other
        // money fields in these adapters.
        holder.setText(R.id.tv_amount,data.amount);
    }
}
