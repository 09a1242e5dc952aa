/*
 * Binds the grid of photos chosen for a post. Cells are square and sized once per holder to fit
 * four across the screen. An item with neither a local path nor a remote url is drawn as the add
 * button, and every other item shows its image.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

public class PublishImageAdapter extends BaseQuickAdapter<PhotoTagModel, BaseViewHolder> {


    public PublishImageAdapter(ArrayList<PhotoTagModel> data) {
        super(R.layout.item_short_video_publish_image, data);

    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Four cells share the screen width minus 35dp. On a 1080px screen at density 3, 35dp is
        // 105px, so (1080 - 105) / 4 = 243px by integer division.
        int itemWidth = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dpToPx(getContext(), 35)) / 4;
        holder.itemView.getLayoutParams().width = itemWidth;
        // Height is set equal to width to make each cell square; this runs at holder creation, not
        // on each bind.
        holder.itemView.getLayoutParams().height = itemWidth;
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoTagModel item) {

        // Empty imagePath and empty imageUrl together mark the add slot.
        if (StringUtil.isEmpty(item.imagePath) && StringUtil.isEmpty(item.imageUrl)) {
            holder.setVisible(R.id.group_image, false);
            holder.setVisible(R.id.iv_add, true);
        } else {
            holder.setVisible(R.id.iv_add, false);
            holder.setVisible(R.id.group_image, true);

            // A remote url wins; otherwise the local cropPath file is loaded, not imagePath, so
            // cropPath must be non-null here or the File constructor throws.
            if (!StringUtil.isEmpty(item.imageUrl)) {
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.imageUrl), (ImageView) holder.getView(R.id.riv_content));
            } else {
                ViewUtils.loadImage(getContext(), new File(item.cropPath), (ImageView) holder.getView(R.id.riv_content));
            }

        }
    }
}
