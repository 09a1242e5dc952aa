/*
 * Extends BackDetailAdapter2 with a seventh row type for the status card. registerItemTypes maps
 * type 7 to its layout, and getItemType returns 7 for the title model. convert sends those rows to
 * bindStatus, and every other row goes to the parent. bindStatus fills the icon and status lines,
 * rebuilds the seller image strip and binds two buttons. Each button carries its view type, the
 * row position and the model's buttonType, so the shared onClickListener can tell which action was
 * tapped on which card.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.BackApplyExchangeDetailTitleModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.callback.ActivityCallback;
import app.resources.util.StringUtil;

/**
 * 换货/维修详情列表：BackDetailAdapter2 的各行，加上顶部的状态卡（BackApplyExchangeDetailTitleModel，
 * type 7）。The card shows the status texts (the fourth may hold the countdown in html), the
 * seller's proof images, and two buttons tagged VIEW_TYPE_BACK_DETAIL_BUTTON_ONE/TWO for
 * onClickListener. callback is the page that reloads the detail.
 */
public class BackDetailListAdapter extends BackDetailAdapter2 {

    public ActivityCallback callback;

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        // The parent registers first so its row types stay in place, and type 7 is added on top.
        super.registerItemTypes(delegate);
        delegate.addItemType(7, R.layout.item_back_detail_one);
        return delegate;
    }

    @Override
    public int getItemType(Object o) {
        if (o instanceof BackApplyExchangeDetailTitleModel) {
            return 7;
        }
        return super.getItemType(o);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (helper.getItemViewType() == 7) {
            bindStatus(helper, (BackApplyExchangeDetailTitleModel) item);
        } else {
            super.convert(helper, item);
        }
    }

    private void bindStatus(BaseViewHolder helper, BackApplyExchangeDetailTitleModel data) {
        helper.setImageResource(R.id.item_back_detail_one_imageView,
                data.buttonType == 4 ? R.mipmap.ic_success_red : R.mipmap.ic_remind_red);
        helper.setText(R.id.item_back_detail_one_title_textView, data.title);
        setHtml(helper, R.id.item_back_detail_one_name_one, data.nameOne);
        setHtml(helper, R.id.item_back_detail_one_name_two, data.nameTwo);
        setHtml(helper, R.id.item_back_detail_one_name_three, data.nameThree);
        setHtml(helper, R.id.item_back_detail_one_name_four, data.nameFour);

        LinearLayout images = helper.getView(R.id.item_back_detail_one_images);
        // Rows are recycled, so the strip is cleared before refilling; without this, images from
        // earlier binds would pile up.
        images.removeAllViews();
        // Images are 60 dp squares with a gap of a sixth of that; at density 3, size is 180 px and
        // the margin is 30 px.
        int size = ViewUtils.dpToPx(getContext(), 60);
        for (String image : new String[]{data.seller_img1, data.seller_img2, data.seller_img3}) {
            // Empty image names are skipped, so the strip holds from zero to three images.
            if (!StringUtil.isEmpty(image)) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 6;
                images.addView(imageView, params);
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(image), imageView);
            }
        }

        // The whole button bar is hidden only when both button texts are empty.
        helper.setGone(R.id.item_back_detail_button_layout, StringUtil.isEmpty(data.textOne) && StringUtil.isEmpty(data.textTwo));
        // The third button of this layout is always hidden.
        helper.setGone(R.id.item_back_detail_one_TextView_three, true);
        bindButton(helper, R.id.item_back_detail_one_TextView_one, data.textOne, ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_ONE, data);
        bindButton(helper, R.id.item_back_detail_one_TextView_two, data.textTwo, ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_TWO, data);
    }

    private void setHtml(BaseViewHolder helper, int id, String text) {
        // An empty text hides the line and skips setText.
        helper.setGone(id, StringUtil.isEmpty(text));
        if (!StringUtil.isEmpty(text)) {
            helper.setText(id, Html.fromHtml(text));
        }
    }

    private void bindButton(BaseViewHolder helper, int id, String text, ViewType viewType, BackApplyExchangeDetailTitleModel data) {
        // An empty text hides the button, but its text, tags and listener are still set.
        helper.setGone(id, StringUtil.isEmpty(text));
        helper.setText(id, text);
        ViewUtils.setViewType(helper.getView(id), viewType);
        // The position is looked up from the model, so it is the card's current index in the list.
        StringUtil.setPosition(helper.getView(id), getItemPosition(data));
        // The buttonType travels as extra info so the click handler knows which state the card is
        // in.
        StringUtil.setExtraInfo(helper.getView(id), data.buttonType);
        helper.getView(id).setOnClickListener(onClickListener);
    }
}
