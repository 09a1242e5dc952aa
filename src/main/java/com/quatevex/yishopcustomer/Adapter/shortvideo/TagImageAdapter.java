/*
 * Binds the photo pages where tags are placed before publishing. Each photo's scale mode and frame
 * height depend on how its aspect ratio compares with minAspectRatio. Its TagImageView is rebuilt
 * from the model's tagList. Adding a tag is reported out through addTagCallback with the photo key
 * and row position. Deleting a tag removes it from the model list, so later binds stay in step
 * with what the user removed.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.ShortVideo.TagImageView;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class TagImageAdapter extends BaseQuickAdapter<PhotoTagModel, BaseViewHolder> {

    /**
     * Width-over-height threshold, used with the comparison written below.
     */
    public float minAspectRatio;

    /**
     * Overwritten on every bind, so it holds the params of the most recently bound image view.
     */
    ConstraintLayout.LayoutParams imageLayoutParams;
    public TagImageAdapter.AddTagCallback addTagCallback;

    public TagImageAdapter(ArrayList data) {
        super(R.layout.item_short_video_tag_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoTagModel item) {

        ImageView iv_tag = holder.getView(R.id.iv_tag);
        imageLayoutParams = (ConstraintLayout.LayoutParams) iv_tag.getLayoutParams();


        // With minAspectRatio 0.75, a 900x1200 photo (0.75) fits with wrapped height; a 900x1600
        // photo (0.5625) is center-cropped, with height 0 leaving its size to the constraints.
        if ((float) item.width / item.height >= minAspectRatio) {
            iv_tag.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        } else {
            iv_tag.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLayoutParams.height = 0;
        }

        // The remote url wins when non-null; otherwise the local imagePath is loaded as a file.
        ViewUtils.loadImageWithSize(getContext(), item.imageUrl != null ? item.imageUrl : new File(item.imagePath), iv_tag, Integer.MIN_VALUE, Integer.MIN_VALUE);

        TagImageView tagImageView = holder.getView(R.id.tag_content);
        // The overlay's tags are reset, then re-added from tagList below, so a recycled page shows
        // only this photo's tags.
        tagImageView.setTagList(new ArrayList<>());
        tagImageView.setPath(item.imageUrl != null ? item.imageUrl : item.imagePath);

        // The added view and bean are not passed on; the callback gets the photo key and the
        // holder's current adapter position. addTagCallback must be set before a tag can be added,
        // or this throws.
        tagImageView.setAddTagListener((tagImageView1, view, bean) -> {
            addTagCallback.onTagAdded(item.imageUrl != null ? item.imageUrl : item.imagePath, holder.getAdapterPosition());
        });
        tagImageView.setDeleteTagListener((tagImageView1, tagInfoBean) -> {
            // Removing from the model list means a rebind will not bring back a deleted tag.
            item.tagList.remove(tagInfoBean);
        });

        if (!StringUtil.isEmpty(item.tagList)) {
            for (TagInfoBean bean : item.tagList) {
                tagImageView.addTag(bean);
            }
        }
    }

    /**
     * path is the remote url when present, else the local image path; position is the adapter
     * position at the time of the add.
     */
    public interface AddTagCallback {
        void onTagAdded(String path, int position);
    }
}
