/*
 * Binds short-video cards from CardListModel items: a cover whose aspect ratio comes from the
 * model, title, play tip, author and a footer. The footer has three modes chosen on every bind:
 * hideFollow removes its icon and count, showDistance turns it into a distance readout, otherwise
 * it shows likes and the audit status. Items of any other class get type -1, and subclasses add
 * their own types before calling back into this class.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Adapter.MultiItemAdapter;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.CardListModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class ShortVideoCardAdapter extends MultiItemAdapter
        implements LoadMoreModule {

    /**
     * Read on every bind; to change the footer mode, set the flag and refresh the list.
     */
    public boolean showDistance = false;
    /**
     * Takes precedence over showDistance when both are set.
     */
    public boolean hideFollow = false;

    /**
     * Up to two decimals without trailing zeros, e.g. 2.5 gives "2.5" and 12.3456 gives "12.35".
     */
    private java.text.DecimalFormat distanceFormat = new java.text.DecimalFormat("#.##");

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        if (helper.getItemViewType() == 1) {
            CardListModel model = (CardListModel) o;
            // 封面宽高比
            String videoProportion = String.valueOf(model.width / model.height);
            ((ConstraintLayout.LayoutParams) helper.getView(R.id.iv_cover).getLayoutParams()).dimensionRatio = videoProportion;


            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.video_img), helper.getView(R.id.iv_cover));
            // The play tip shows only for video_type "0".
            helper.setVisible(R.id.iv_video_tip, "0".equals(model.video_type));
            helper.setText(R.id.tv_title, model.video_title);
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.headimg), helper.getView(R.id.iv_user_head));
            helper.setText(R.id.tv_user_name, StringUtil.isEmpty(model.nickname) ? model.user_name : model.nickname);
            // Returns early, so neither the distance nor the like and audit logic runs.
            if (hideFollow) {
                helper.setGone(R.id.tv_follow_num, true);
                helper.setGone(R.id.iv_follow, true);
                return;
            }

            if (showDistance) {
                helper.setImageDrawable(R.id.iv_follow, ViewUtils.getTintedDrawable(getContext(),R.mipmap.ic_location, Color.parseColor("#999999")));
                // Distance is in kilometres; below 1 it is shown in metres, e.g. 0.25 gives "250m"
                // while 2.5 gives "2.5km".
                if (model.distance < 1) {
                    helper.setText(R.id.tv_follow_num, distanceFormat.format(model.distance * 1000) + "m");
                } else {
                    helper.setText(R.id.tv_follow_num, distanceFormat.format(model.distance) + "km");
                }
                // The location icon gets 5px vertical padding; the other branch resets it to 0
                // because holders are reused across modes.
                helper.getView(R.id.iv_follow).setPadding(0, 5, 0, 5);
            } else {
                helper.getView(R.id.iv_follow).setPadding(0, 0, 0, 0);
                helper.setText(R.id.tv_follow_num, String.valueOf(model.like_count));
                if (model.is_like) {
                    helper.setImageResource(R.id.iv_follow, R.mipmap.icon_short_video_liked);
                } else {
                    helper.setImageResource(R.id.iv_follow, R.mipmap.icon_short_video_like);
                }
                //视频审核状态 0=待审核,1=通过,2=不通过
                switch (model.audit_status){
                    // Pending and rejected show the status label and hide the like group; approved
                    // does the opposite. Any other value changes neither view.
                    case "0":
                        //待审核
                        helper.setText(R.id.tv_audit_status,"待审核");
                        helper.setVisible(R.id.tv_audit_status,true);
                        helper.setGone(R.id.group_like,true);
                        break;
                    case "1":
                        //通过
                        helper.setText(R.id.tv_audit_status,"审核通过");
                        helper.setGone(R.id.tv_audit_status,true);
                        helper.setVisible(R.id.group_like,true);
                        break;
                    case "2":
                        //不通过
                        helper.setText(R.id.tv_audit_status,"审核未通过");
                        helper.setVisible(R.id.tv_audit_status,true);
                        helper.setGone(R.id.group_like,true);
                        break;
                }
            }


        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(1, R.layout.item_short_video_card);
        return multiTypeDelegate;
    }

    @Override
    public int getItemType(Object o) {
        if (o instanceof CardListModel) {
            return 1;
        }
        // Other classes get -1 here; subclasses check their own classes before falling back to
        // this.
        return -1;
    }
}
