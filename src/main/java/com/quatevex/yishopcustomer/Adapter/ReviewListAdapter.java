/*
 * Shows a review screen as one flat list of mixed rows: divider, review title, reviewed goods with
 * its comment, and further comment entries. The adapter picks each row's type from the item's
 * class, and convert casts the item back to that class to bind it. In goods rows, the image and
 * name are tagged with VIEW_TYPE_GIFT and the item's position. Both then go to the inherited
 * onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.GoodsCommentDescModel;
import com.quatevex.yishopcustomer.ResponseModel.ReviewList.ReviewGoodsInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.ReviewList.ReviewTitleModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.View.RatingBar;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

/**
 * Multi-type list of review rows. The type numbers 0 to 3 must agree in three places: getItemType,
 * registerItemTypes and the switch in convert.
 */
public class ReviewListAdapter extends MultiItemAdapter implements LoadMoreModule {

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The switch uses the holder's view type, so each case's cast depends on getItemType
        // having returned the matching number for that item.
        switch (holder.getItemViewType()) {
            case 0:
                bindDividerLine(holder);
                break;
            case 1:
                bindReviewTitle(holder, (ReviewTitleModel) item);
                break;
            case 2:
                bindGoodsInfo(holder, (ReviewGoodsInfoModel) item);
                break;
            case 3:
                bindCommentDesc(holder, (GoodsCommentDescModel) item);
                break;
            // Rows of unknown type are left unbound.
            default:
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(0, R.layout.item_divider_three);
        delegate.addItemType(1, R.layout.item_review_title);
        delegate.addItemType(2, R.layout.item_review_goods_info);
        delegate.addItemType(3, R.layout.item_review_comment_desc);
        return delegate;
    }

    @Override
    public int getItemType(Object entity) {
        if (entity instanceof DividerModel) {
            return 0;
        } else if (entity instanceof ReviewTitleModel) {
            return 1;
        } else if (entity instanceof ReviewGoodsInfoModel) {
            return 2;
        } else if (entity instanceof GoodsCommentDescModel) {
            return 3;
        }
        // Any item that is none of the four classes maps to -1, which has no layout registered.
        return -1;
    }

    /**
     * Binds the score text, purchase time and a five-star rating.
     */
    private void bindReviewTitle(BaseViewHolder helper, final ReviewTitleModel model) {
        helper.setText(R.id.item_review_title_value, model.score_desc);
        helper.setText(R.id.item_review_date, "购买时间：" + model.order_add_time);
        ((RatingBar) helper.getView(R.id.item_evaluate_ratingBar)).setStarCount(5);
        ((RatingBar) helper.getView(R.id.item_evaluate_ratingBar)).setStar(Integer.parseInt(model.desc_mark));
    }

    private void bindGoodsInfo(BaseViewHolder helper, ReviewGoodsInfoModel model) {
        // Position is the item's index in the full data list, which counts the divider and title
        // rows too.
        final int keepPosition = getItemPosition(model);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(model.goods_image), (ImageView) helper.getView(R.id.item_review_goods_img));
        helper.setText(R.id.item_review_goods_name, model.goods_name);
        if (!StringUtil.isEmpty(model.spec_info)) {
            helper.setVisible(R.id.comment_goods_spec, true);
            helper.setText(R.id.comment_goods_spec, model.spec_info);
        } else {
            helper.setGone(R.id.comment_goods_spec, true);
        }
        // time is turned into a string before ViewUtils.formatTime formats it.
        helper.setText(R.id.comment_time, ViewUtils.formatTime(model.time + ""));
        if (TextUtils.isEmpty(model.message)) {
            helper.setGone(R.id.comment_content, true);
        } else {
            helper.setVisible(R.id.comment_content, true);
            // Four leading spaces indent the first line of the comment.
            helper.setText(R.id.comment_content, "    " + model.message);
        }

        // drop empty image entries
        for (int i = 0; i < model.images.size(); i++) {
            String image = model.images.get(i);
            if (TextUtils.isEmpty(image)) {
                // Removes entries from the model's own list, so later binds see the cleaned list.
                // For ["a", "", "", "b"], i-- makes the loop check again the item shifted into the
                // same index, leaving ["a", "b"]. images must be non-null.
                model.images.remove(i);
                i--;
            }
        }

        if (StringUtil.isEmpty(model.images)) {
            helper.setGone(R.id.picture_display_view, true);
        } else {
            helper.setVisible(R.id.picture_display_view, true);
            ((PictureDisplayView) helper.getView(R.id.picture_display_view)).setImages(model.images);
        }

        // The image and the name share one tag and one listener, so both open the same thing.
        ViewUtils.setViewType(helper.getView(R.id.item_review_goods_img), ViewType.VIEW_TYPE_GIFT);
        StringUtil.setPosition(helper.getView(R.id.item_review_goods_img), keepPosition);
        helper.getView(R.id.item_review_goods_img).setOnClickListener(this.onClickListener);

        ViewUtils.setViewType(helper.getView(R.id.item_review_goods_name), ViewType.VIEW_TYPE_GIFT);
        StringUtil.setPosition(helper.getView(R.id.item_review_goods_name), keepPosition);
        helper.getView(R.id.item_review_goods_name).setOnClickListener(this.onClickListener);
    }

    /**
     * Binds a comment entry's time, text and images; the bottom padding depends on whether it is
     * the last review.
     */
    private void bindCommentDesc(BaseViewHolder helper, GoodsCommentDescModel model) {
        helper.setText(R.id.comment_time, ViewUtils.formatTime(model.time + ""));
        helper.setText(R.id.comment_content, model.value);
        if (StringUtil.isEmpty(model.image) || model.image.size() == 0) {
            helper.setGone(R.id.picture_display_view, true);
        } else {
            ((PictureDisplayView) helper.getView(R.id.picture_display_view)).setImages(model.image);
            helper.setVisible(R.id.picture_display_view, true);
        }
        if (model.isLastReview) {
            // The last review gets 10 dp of bottom padding and the others 5 dp. Left, top and
            // right padding are kept as they are.
            helper.getView(R.id.linearlayout_root).setPadding(helper.getView(R.id.linearlayout_root).getPaddingLeft(), helper.getView(R.id.linearlayout_root).getPaddingTop(), helper.getView(R.id.linearlayout_root).getPaddingRight(), ViewUtils.dpToPx(getContext(), 10));
        } else {
            helper.getView(R.id.linearlayout_root).setPadding(helper.getView(R.id.linearlayout_root).getPaddingLeft(), helper.getView(R.id.linearlayout_root).getPaddingTop(), helper.getView(R.id.linearlayout_root).getPaddingRight(), ViewUtils.dpToPx(getContext(), 5));
        }
    }

    private void bindDividerLine(BaseViewHolder helper) {
        // setVisible(false) makes the line INVISIBLE rather than GONE, so the divider row keeps
        // its height.
        helper.setVisible(R.id.view_line, false);
    }
}
