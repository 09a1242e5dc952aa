/*
 * Binds one referred member per row: the name and the formatted registration time, each after a
 * fixed label, and an avatar.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ViewModel.RecommendListModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

public class RecommendUserAdapter extends BaseQuickAdapter<RecommendListModel.DataBean.ListBean, BaseViewHolder> {
    public RecommendUserAdapter() {
        super(R.layout.fragment_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommendListModel.DataBean.ListBean data) {
        baseViewHolder.setText(R.id.textView_user_name, "会员：" + data.user_name);

        baseViewHolder.setText(R.id.textView_reg_time, "注册时间：" + ViewUtils.formatTime(data.reg_time));

        // An empty headimg sets the bundled placeholder avatar instead of calling loadImage.
        if (!StringUtil.isEmpty(data.headimg)) {
            ViewUtils.loadImage(baseViewHolder.itemView.getContext(), ViewUtils.getImageUrl(data.headimg), (ImageView) baseViewHolder.getView(R.id.imageView_user_photo));
        } else {
            baseViewHolder.setImageResource(R.id.imageView_user_photo, R.mipmap.pl_user_avatar);
        }
    }
}
