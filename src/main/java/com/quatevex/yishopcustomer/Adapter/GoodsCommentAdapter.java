/*
 * Binds a goods-comment list built from three kinds of item: a user header, a comment body and a
 * divider. Each item's kind is chosen from its model class in getItemType and mapped to a layout
 * in registerItemTypes. convert fills in only the header and the body, so divider rows show their
 * inflated layout unchanged.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentUserInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsCommentDescModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class GoodsCommentAdapter extends MultiItemAdapter implements LoadMoreModule {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Type 2 (divider) and -1 fall through the switch with nothing bound.
        switch (helper.getItemViewType()) {
            case 0:
                bindUserInfo(helper, (CommentUserInfoModel) item);
                break;
            case 1:
                bindCommentDesc(helper, (GoodsCommentDescModel) item);
                break;
        }
    }

    /**
     * This is protected and overridable, and registerItemTypes uses its result as the layout for
     * type 2.
     */
    protected int getDividerLayoutId() {
        return R.layout.item_divider_three;
    }

    private void bindCommentDesc(BaseViewHolder helper, GoodsCommentDescModel item) {
        // Concatenating with "" turns time into a String, whatever its type, before it is
        // formatted.
        helper.setText(R.id.comment_time, ViewUtils.formatTime("" + item.time));
        helper.setText(R.id.comment_goods_spec, item.goodsSpec);
        // Empty comment text removes the content view rather than leaving a blank gap.
        if (StringUtil.isEmpty(item.value)) {
            helper.setGone(R.id.comment_content, true);
        } else {
            helper.setVisible(R.id.comment_content, true);
            helper.setText(R.id.comment_content, item.value);
        }

        // When the image list is empty by either StringUtil.isEmpty or size 0, the picture view is
        // removed. Otherwise the whole list is handed to it.
        if (StringUtil.isEmpty(item.image) || item.image.size() == 0) {
            helper.setGone(R.id.picture_display_view, true);
        } else {
            helper.setVisible(R.id.picture_display_view, true);
            PictureDisplayView pictureDisplayView = helper.getView(R.id.picture_display_view);
            pictureDisplayView.setImages(item.image);
        }
    }


    protected void bindUserInfo(BaseViewHolder helper, CommentUserInfoModel item) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.headimg), (ImageView) helper.getView(R.id.comment_headimg));

        // The rank badge is loaded only when rank_img is present. Otherwise the view is removed,
        // so a reused holder never keeps an old badge.
        if (!StringUtil.isEmpty(item.rank_img)) {
            helper.setVisible(R.id.comment_user_rank, true);
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.rank_img), (ImageView) helper.getView(R.id.comment_user_rank));
        } else {
            helper.setGone(R.id.comment_user_rank, true);
        }


        helper.setText(R.id.comment_nickname, item.userName);
    }


    @Override
    public int getItemType(Object item) {
        if (item instanceof CommentUserInfoModel) {
            return 0;
        } else if (item instanceof GoodsCommentDescModel) {
            return 1;
        } else if (item instanceof DividerModel) {
            return 2;
        }

        return -1;
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(0, R.layout.item_goods_comment_user_info);
        multiTypeDelegate.addItemType(1, R.layout.item_goods_comment_desc);
        multiTypeDelegate.addItemType(2, getDividerLayoutId());
        return multiTypeDelegate;
    }
}
