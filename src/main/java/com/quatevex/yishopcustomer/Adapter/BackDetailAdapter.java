/*
 * Shows the after-sale detail screen as one mixed list. getItemType maps each model class to an
 * int, registerItemTypes ties each int to a layout, and convert casts the item back and hands it
 * to the matching bind method. Buttons and group headers are tagged with a view type, the row
 * position and extra data, and all of them share the inherited onClickListener, which reads those
 * tags to decide what was tapped. The fragment field is handed to the image row's
 * PictureDisplayView, and images uploaded there are written back onto that row's model.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.OrderDetailModel.ComplaintDetailModel;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleTwoModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailValueImageModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailValueModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

import java.util.ArrayList;

public class BackDetailAdapter extends MultiItemAdapter implements LoadMoreModule {

    public Fragment fragment;

    /**
     * The numbers returned here must match those registered in registerItemTypes and the cases in
     * convert. A class not listed here yields -1, which has no registered layout and no case in
     * convert.
     */
    @Override
    public int getItemType(Object object) {
        if (object instanceof BackDetailTitleModel) {
            return 0;
        } else if (object instanceof BackDetailTitleTwoModel) {
            return 1;
        } else if (object instanceof BackDetailValueModel) {
            return 3;
        } else if (object instanceof ComplaintDetailModel.DataBean.ComplaintReplyBean) {
            return 4;
        } else if (object instanceof BackDetailValueImageModel) {
            return 5;
        }
        return -1;
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate multiTypeDelegate) {
        multiTypeDelegate.addItemType(0, R.layout.item_back_detail_one);
        multiTypeDelegate.addItemType(1, R.layout.item_back_detail_two);
        multiTypeDelegate.addItemType(4, R.layout.item_back_detail_reply);
        multiTypeDelegate.addItemType(5, R.layout.layout_upload_image);
        multiTypeDelegate.addItemType(3, R.layout.item_back_detail_four);
        return multiTypeDelegate;
    }

    @Override
    protected void convert(BaseViewHolder itemHolder, Object itemData) {
        // Dispatches on the holder's view type rather than on the item's class. The casts hold
        // because getItemType derived that type from the same item.
        switch (itemHolder.getItemViewType()) {
            case 0:
                bindTitleOne(itemHolder, (BackDetailTitleModel) itemData);
                break;
            case 1:
                bindTitleTwo(itemHolder, (BackDetailTitleTwoModel) itemData);
                break;
            case 3:
                bindValueItem(itemHolder, (BackDetailValueModel) itemData);
                break;
            case 5:
                bindPictureView(itemHolder, (BackDetailValueImageModel) itemData);
                break;
            case 4:
                bindComplaintReply(itemHolder, (ComplaintDetailModel.DataBean.ComplaintReplyBean) itemData);
                break;
        }
    }

    /**
     * Prefixes the complaint text with who wrote it: role_type "0" gives the buyer label with
     * user_name, "1" gives the seller label with user_name, and any other value gives the platform
     * label without a name. role_type must not be null, because equals is called on it.
     */
    private void bindComplaintReply(BaseViewHolder itemHolder, ComplaintDetailModel.DataBean.ComplaintReplyBean model) {
        String replyTitle;
        if (model.role_type.equals("0")) {
            // 买家
            replyTitle = "买家[" + model.user_name + "]:";
        } else if (model.role_type.equals("1")) {
            // 卖家
            replyTitle = "卖家[" + model.user_name + "]:";
        } else {
            // 平台
            replyTitle = "平台:";
        }

        // Only the prefix is colored, since the highlight runs from 0 to replyTitle.length(). For
        // a buyer named abc, the first 8 characters (the two-character label, the brackets around
        // abc and the colon) take colorOne, and a space and the description follow.
        itemHolder.setText(R.id.item_back_detail_title, ViewUtils.highlightText(replyTitle + " " + model.complaint_desc,
                ContextCompat.getColor(getContext(), R.color.colorOne),
                0, replyTitle.length()));
        itemHolder.setText(R.id.item_back_detail_time, "[" + ViewUtils.formatTime(model.add_time) + "]");
        PictureDisplayView pictureDisplayView = itemHolder.getView(R.id.picture_display_view);
        // images must be non-null. Empty entries are dropped and the rest are turned into full
        // URLs, so three paths with one empty string show two pictures. A list holding only empty
        // strings still makes the view visible, with an empty image list.
        if (model.images.size() != 0) {
            pictureDisplayView.setVisibility(View.VISIBLE);
            ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < model.images.size(); i++) {
                if (!StringUtil.isEmpty(model.images.get(i))) {
                    images.add(ViewUtils.getImageUrl(model.images.get(i)));
                }
            }
            pictureDisplayView.setVisibility(View.VISIBLE);
            pictureDisplayView.setImages(images);
        } else {
            pictureDisplayView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the editable image row: at most 6 images, laid out horizontally, starting from
     * model.url. The upload listener stores the returned list back on the model, so a later rebind
     * of this row, or any code reading the model, sees the uploaded images.
     */
    private void bindPictureView(BaseViewHolder itemHolder, BackDetailValueImageModel model) {
        PictureDisplayView pdvPictures = itemHolder.getView(R.id.picture_display_view);
        pdvPictures.setMaxCount(6);
        pdvPictures.setFragment(fragment);
        pdvPictures.setHorizontalLayout();
        pdvPictures.setImages(model.url);
        pdvPictures.setUploadListener(s -> {
            model.url = s;
        });
    }

    private void bindTitleOne(final BaseViewHolder itemHolder, BackDetailTitleModel model) {
        // Looked up once and stored on all three buttons, so the click listener knows which row's
        // model to act on.
        final int position = getItemPosition(model);
        // buttonType 6 picks the success icon; every other value shows the reminder icon.
        if (model.buttonType == 6) {
            itemHolder.setImageResource(R.id.item_back_detail_one_imageView, R.mipmap.ic_success_red);
        } else {
            itemHolder.setImageResource(R.id.item_back_detail_one_imageView, R.mipmap.ic_remind_red);
        }
        itemHolder.setText(R.id.item_back_detail_one_title_textView, model.title);
        // Each of the three name lines is shown only when its text is non-empty, drawn with
        // twoColorText in colorOne and colorPrimary. The else branches hide the line again because
        // holders are reused for other rows.
        if (!StringUtil.isEmpty(model.nameOne)) {
            itemHolder.setGone(R.id.item_back_detail_one_name_one, false);
            itemHolder.setText(R.id.item_back_detail_one_name_one, ViewUtils.twoColorText(ContextCompat.getColor(getContext(), R.color.colorOne), ContextCompat.getColor(getContext(), R.color.colorPrimary), model.nameOne));
        } else {
            itemHolder.setGone(R.id.item_back_detail_one_name_one, true);
        }

        if (!StringUtil.isEmpty(model.nameTwo)) {
            itemHolder.setGone(R.id.item_back_detail_one_name_two, false);
            itemHolder.setText(R.id.item_back_detail_one_name_two, ViewUtils.twoColorText(ContextCompat.getColor(getContext(), R.color.colorOne), ContextCompat.getColor(getContext(), R.color.colorPrimary), model.nameTwo));
        } else {
            itemHolder.setGone(R.id.item_back_detail_one_name_two, true);
        }

        if (!StringUtil.isEmpty(model.nameThree)) {
            itemHolder.setGone(R.id.item_back_detail_one_name_three, false);
            itemHolder.setText(R.id.item_back_detail_one_name_three, ViewUtils.twoColorText(ContextCompat.getColor(getContext(), R.color.colorOne), ContextCompat.getColor(getContext(), R.color.colorPrimary), model.nameThree));
        } else {
            itemHolder.setGone(R.id.item_back_detail_one_name_three, true);
        }

        // The button bar is hidden only when both textOne and textTwo are empty. textThree sits
        // outside this check, so its button's visibility depends on textThree alone.
        if (TextUtils.isEmpty(model.textOne) && StringUtil.isEmpty(model.textTwo)) {
            itemHolder.setGone(R.id.item_back_detail_button_layout, true);
        } else {
            itemHolder.setGone(R.id.item_back_detail_button_layout, false);
            if (!TextUtils.isEmpty(model.textOne)) {
                itemHolder.setGone(R.id.item_back_detail_one_TextView_one, false);
                itemHolder.setText(R.id.item_back_detail_one_TextView_one, model.textOne);
            } else {
                itemHolder.setGone(R.id.item_back_detail_one_TextView_one, true);
            }

            if (!StringUtil.isEmpty(model.textTwo)) {
                itemHolder.setGone(R.id.item_back_detail_one_TextView_two, false);
                itemHolder.setText(R.id.item_back_detail_one_TextView_two, model.textTwo);
            } else {
                itemHolder.setGone(R.id.item_back_detail_one_TextView_two, true);
            }
        }

        if (!StringUtil.isEmpty(model.textThree)) {
            itemHolder.setGone(R.id.item_back_detail_one_TextView_three, false);
            itemHolder.setText(R.id.item_back_detail_one_TextView_three, model.textThree);
        } else {
            itemHolder.setGone(R.id.item_back_detail_one_TextView_three, true);
        }

        // Tags and the listener are set on all three buttons even when they are hidden. Each
        // button carries its own view type plus the row position and buttonType, so the shared
        // listener can tell apart the button, the row and the case.
        ViewUtils.setViewType(itemHolder.getView(R.id.item_back_detail_one_TextView_one), ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_ONE);
        StringUtil.setPosition(itemHolder.getView(R.id.item_back_detail_one_TextView_one), position);
        StringUtil.setExtraInfo(itemHolder.getView(R.id.item_back_detail_one_TextView_one), model.buttonType);
        itemHolder.getView(R.id.item_back_detail_one_TextView_one).setOnClickListener(onClickListener);

        ViewUtils.setViewType(itemHolder.getView(R.id.item_back_detail_one_TextView_two), ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_TWO);
        StringUtil.setPosition(itemHolder.getView(R.id.item_back_detail_one_TextView_two), position);
        StringUtil.setExtraInfo(itemHolder.getView(R.id.item_back_detail_one_TextView_two), model.buttonType);
        itemHolder.getView(R.id.item_back_detail_one_TextView_two).setOnClickListener(onClickListener);

        ViewUtils.setViewType(itemHolder.getView(R.id.item_back_detail_one_TextView_three), ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_THREE);
        StringUtil.setPosition(itemHolder.getView(R.id.item_back_detail_one_TextView_three), position);
        StringUtil.setExtraInfo(itemHolder.getView(R.id.item_back_detail_one_TextView_three), model.buttonType);
        itemHolder.getView(R.id.item_back_detail_one_TextView_three).setOnClickListener(onClickListener);
    }

    private void bindTitleTwo(BaseViewHolder itemHolder, BackDetailTitleTwoModel model) {
        itemHolder.setText(R.id.item_back_detail_two_title, model.title);
        // The arrow is hidden while the group is expanded and shown while it is collapsed.
        itemHolder.setGone(R.id.btn_right_arrow, model.isExpanded);
        // The whole header is clickable and is tagged as a group with its position, and with the
        // header model itself as extra info.
        ViewUtils.setViewType(itemHolder.itemView, ViewType.VIEW_TYPE_GROUP);
        StringUtil.setPosition(itemHolder.itemView, getItemPosition(model));
        ViewUtils.setExtraInfo(itemHolder.itemView, model);
        itemHolder.itemView.setOnClickListener(onClickListener);
    }

    private void bindValueItem(BaseViewHolder itemHolder, BackDetailValueModel model) {
        itemHolder.setText(R.id.item_back_detail_three_title, model.name);
        itemHolder.setText(R.id.item_back_detail_three_value, model.value);
        // A color of 0 means none was given, so colorOne is used instead. Setting the color in
        // both branches stops a recycled holder from keeping the previous row's color.
        if (model.color != 0) {
            itemHolder.setTextColor(R.id.item_back_detail_three_value, model.color);
        } else {
            itemHolder.setTextColor(R.id.item_back_detail_three_value, ContextCompat.getColor(getContext(), R.color.colorOne));
        }
    }
}
