/*
 * Binds image-URL strings to item_upload_image cells. The "add_image_item" string is shown as an
 * add cell with a tip text and no delete button. PictureDisplayView fills the public fields that
 * decide the delete buttons, the tip count and the cell width.
 */
package com.quatevex.yishopcustomer.View.PictureDisplay;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ShowMode;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class UploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /*mode*/
    public ShowMode displayMode;
    /**
     * Used only for the count in the add cell's tip.
     */
    public int maxCount;

    /*设置ItemWidth*/
    public int itemWidth = -1;

    public UploadImageAdapter() {
        super(R.layout.item_upload_image);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The value -1 keeps the layout's own width. Any other value overrides the width of each
        // newly created cell.
        if (itemWidth != -1) {
            holder.itemView.getLayoutParams().width = itemWidth;
        }
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if ("add_image_item".equals(item)) { // 添加图片项
            holder.setVisible(R.id.view_delete_action, false);
            holder.setVisible(R.id.iv_content, false);
            holder.setVisible(R.id.group_add_tip, true);
            // An add cell alone at position 0 shows the upload prompt. After images it shows a
            // count, where getDefItemCount() minus the sentinel is the number of images, so two
            // images plus the add cell with maxCount 3 give 2/3.
            if (holder.getAdapterPosition() == 0) {
                holder.setText(R.id.tv_add_tip, "上传图片");
            } else {
                holder.setText(R.id.tv_add_tip, getDefItemCount() - 1 + "/" + maxCount);
            }


        } else {// 图片列表项
            holder.setVisible(R.id.group_add_tip, false);
            holder.setVisible(R.id.iv_content, true);

            // Image cells show their delete button only in ADD mode.
            if (displayMode == ShowMode.ADD) {
                holder.setVisible(R.id.view_delete_action, true);
            } else {
                holder.setVisible(R.id.view_delete_action, false);
            }


            // The stored string goes through ViewUtils.getImageUrl before it is loaded into the
            // cell.
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item), (ImageView) holder.getView(R.id.iv_content));

        }
    }
}
