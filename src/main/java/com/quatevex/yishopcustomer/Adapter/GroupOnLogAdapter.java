/*
 * Shows the member avatars of a group-buy in a row of images. Members with a headimg get their
 * loaded picture and, if isHead, a badge. Rows without one show a placeholder chosen by showType.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.UserGroupOn.GroupOnLogItemModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class GroupOnLogAdapter extends BaseQuickAdapter<GroupOnLogItemModel, BaseViewHolder> {

    /**
     * Picks the placeholder for rows with no headimg: 1 shows a user portrait, and any other
     * value, including the default 0, shows the group-buy count icon.
     */
    public int showType;

    public GroupOnLogAdapter(ArrayList<GroupOnLogItemModel> logModels) {
        super(R.layout.fragment_user_groupon_detail_image, logModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOnLogItemModel item) {

        if (!StringUtil.isEmpty(item.headimg)) {

            ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(item.headimg),
                    (ImageView) helper.getView(R.id.groupon_head_image));

            if (item.isHead) {
                helper.setVisible(R.id.groupon_head_tipImage, true);
            } else {
                // The badge is hidden in this branch and in the empty branch below because a
                // recycled row may still show it from a head member.
                helper.setGone(R.id.groupon_head_tipImage, true);
            }

        } else {
            if (showType == 1) {
                helper.setImageResource(R.id.groupon_head_image, R.mipmap.ic_user_portrait);
            } else {
                helper.setImageResource(R.id.groupon_head_image, R.mipmap.ic_groupon_num);
            }
            helper.setGone(R.id.groupon_head_tipImage, true);
        }
    }
}
