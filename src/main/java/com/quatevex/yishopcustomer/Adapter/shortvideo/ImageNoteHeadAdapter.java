/*
 * Binds the pages of a note's image banner. Each PhotoTagModel page gets a frame ratio derived
 * from its pixel size, its image, and a TagImageView overlay holding its tags. Tags are locked so
 * they cannot be dragged. Tapping a tag opens a goods detail page, opens a brand's goods list or
 * shows a toast, depending on the tag's type.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import static com.quatevex.yishopcustomer.constants.RequestKey.KEY_GOODS_BRAND_ID;
import static com.quatevex.yishopcustomer.constants.RequestKey.KEY_GOODS_ID;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Fragment.GoodsListFragment;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.TagImageView;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.resources.util.StringUtil;

public class ImageNoteHeadAdapter extends BaseQuickAdapter<PhotoTagModel, BaseViewHolder> {


    public ImageNoteHeadAdapter(List<PhotoTagModel> data) {
        super(R.layout.item_short_video_image_note_head_image, data);

    }

    /**
     * 打开品牌商品列表页面
     *
     * @param context  上下文
     * @param brand_id 品牌 Id
     */
    private void openGoodsListPage(Context context, String brand_id) {
        // The intent comes from GoodsListFragment.newIntent and carries the brand id under
        // KEY_GOODS_BRAND_ID.
        Intent intent = GoodsListFragment.newIntent(context);
        intent.putExtra(KEY_GOODS_BRAND_ID.getValue(), brand_id);
        context.startActivity(intent);
    }

    /**
     * 前往商品详情
     */
    private void openGoodsDetail(Context context, String goods_id) {
        // Explicit intent to GoodsActivity, with the goods id under KEY_GOODS_ID.
        Intent intent = new Intent();
        intent.putExtra(KEY_GOODS_ID.getValue(), goods_id);
        intent.setClass(context, GoodsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoTagModel item) {
        int width = item.width;
        int height = item.height;
        // The frame ratio never drops below 0.75. A 1080x1920 image gives 0.5625 and keeps "0.75",
        // while a 1080x1080 image gives 1.0 and becomes "1.0".
        String imageRatio = "0.75";

        if ((float) width / height > 0.75f) {
            float dimensionRatio = (float) width / height;
            imageRatio = String.valueOf(dimensionRatio);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.getView(R.id.iv_tag).getLayoutParams();
        layoutParams.dimensionRatio = imageRatio;

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.imagePath), (ImageView) holder.getView(R.id.iv_tag));

        TagImageView tagImageView = holder.getView(R.id.tag_image_view);
        // The tag list is reset before re-adding this page's tags, so tags from a recycled page do
        // not carry over.
        tagImageView.setTagList(new ArrayList<>());
        tagImageView.setPath(item.imagePath);

        tagImageView.setClickTagListener(tagBean -> {

            int notesTagType = tagBean.getNotesTagType();
            // For types 3 and 2 the tag's url field is passed on as a goods id and a brand id
            // respectively. Type 4 only shows a toast, and any other type does nothing.
            switch (notesTagType) {
                case 3:
                    openGoodsDetail(getContext(), tagBean.getUrl());
                    break;
                case 2:
                    openGoodsListPage(getContext(), tagBean.getUrl());
                    break;
                case 4://自定义
                    ToastUtils.showToastText("自定义标签不支持点击！");
                    break;
            }

        });

        if (!StringUtil.isEmpty(item.tagList)) {
            for (TagInfoBean bean : item.tagList) {
                // This flag is set on the model's own beans before adding them, so these tags
                // cannot be moved in this viewer.
                bean.setCanMove(false);
                tagImageView.addTag(bean);
            }
        }


    }

}
