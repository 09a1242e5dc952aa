/*
 * Binds one HelpBargainBean per row of a bargain's friend list. Each row shows an avatar, a tag
 * that reads 发起 when is_self_bargain is "1" and 帮砍 otherwise, the user name, and the cut amount
 * placed inside a coloured HTML font span.
 */
package com.quatevex.yishopcustomer.Adapter.platbargain;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.HelpBargainBean;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.resources.util.StringUtil;

public class FriendBargainAdapter extends BaseQuickAdapter<HelpBargainBean, BaseViewHolder> {

    public FriendBargainAdapter() {
        super(R.layout.item_plat_bargain_friends);
    }
    @Override
    protected void convert(BaseViewHolder holder, HelpBargainBean data) {
        // An empty headimg skips the network load and shows the bundled placeholder; since both
        // branches set the image, a recycled row never keeps the previous avatar.
        if (!StringUtil.isEmpty(data.headimg)) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(data.headimg, false), (ImageView) holder.getView(R.id.img_headimg));
        } else {
            holder.setImageResource(R.id.img_headimg, R.mipmap.pl_image);
        }

        if ("1".equals(data.is_self_bargain)) {
            holder.setText(R.id.tv_tag, "发起");
        } else {
            holder.setText(R.id.tv_tag, "帮砍");
        }

        holder.setText(R.id.tv_user_name, data.user_name);
        holder.setText(R.id.tv_amount, Html.fromHtml("砍掉<font color='#ffbf87'>" + data.amount + "</font> 元"));
    }
}
