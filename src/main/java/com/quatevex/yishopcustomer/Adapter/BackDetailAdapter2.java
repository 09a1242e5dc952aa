/*
 * Renders the rows of a return or exchange detail screen from a mixed list of model objects,
 * mapping each model class to its own row layout. getItemType picks a number from the item's
 * class, registerItemTypes ties each number to a layout, and convert casts the item back and
 * passes it to one bind method per type. Title, group and image rows tag their clickable views
 * with a view type, the item's position and extra data, and send clicks to the adapter's shared
 * onClickListener. The screen's handler tells the click sources apart by those tags.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.BackApplyExchangeDetailModel;
import com.quatevex.yishopcustomer.ResponseModel.BackDetailModel.IntegralGoodsInfo;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailTitleTwoModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailValueImageModel;
import com.quatevex.yishopcustomer.ViewModel.BackDetailModel.BackDetailValueModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.ArrayList;

public class BackDetailAdapter2 extends MultiItemAdapter {

    /**
     * Each number registered here is also returned by getItemType and switched on in convert, so
     * change all three together.
     */
    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        /**一级标题*/
        delegate.addItemType(0, R.layout.item_back_detail_one);
        /**二级标题*/
        delegate.addItemType(1, R.layout.item_back_detail_two);

        delegate.addItemType(3, R.layout.item_back_detail_four);
        /**三级信息*/
        delegate.addItemType(4, R.layout.item_back_detail_three);

        delegate.addItemType(5, R.layout.item_exchange_detail_reply);

        delegate.addItemType(6, R.layout.item_back_detail_integral_goods);


        return delegate;
    }

    /**
     * Picks the row type from the item's runtime class, tested in this order, so a BackLogsBean
     * yields 5. Any other class yields -1, and convert's switch has no case for it, so such an
     * item is not bound.
     */
    @Override
    public int getItemType(Object o) {
        if (o instanceof BackDetailTitleModel) {
            return 0;
        } else if (o instanceof BackDetailTitleTwoModel) {
            return 1;
        } else if (o instanceof BackDetailValueModel) {
            return 3;
        } else if (o instanceof BackDetailValueImageModel) {
            return 4;
        } else if (o instanceof BackApplyExchangeDetailModel.DataBean.BackLogsBean) {
            return 5;
        } else if (o instanceof IntegralGoodsInfo) {
            return 6;
        } else {
            return -1;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The holder's type came from getItemType for this same item, which is why each cast below
        // matches the item's class.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 0:
                bindTitle(helper, (BackDetailTitleModel) item);
                break;
            case 1:
                bindTitleTwo(helper, (BackDetailTitleTwoModel) item);
                break;
            case 3:
                bindValue(helper, (BackDetailValueModel) item);
                break;
            case 4:
                bindImageValue(helper, (BackDetailValueImageModel) item);
                break;
            case 5:
                bindBackLog(helper, (BackApplyExchangeDetailModel.DataBean.BackLogsBean) item);
                break;
            case 6:
                bindIntegralGoods(helper, (IntegralGoodsInfo) item);
                break;
        }
    }

    /**
     * Loads the goods picture through getImageUrl and fills the name and return info text.
     */
    private void bindIntegralGoods(BaseViewHolder helper, IntegralGoodsInfo item) {
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_image), (ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.goods_name);
        helper.setText(R.id.tv_goods_back_info, item.back_info);
    }

    /**
     * Every branch either fills and shows a view or hides it, because a recycled holder may still
     * show another row's values.
     */
    private void bindTitle(BaseViewHolder helper, BackDetailTitleModel data) {
        /**父视图图标*/
        if (data.buttonType == 4) {
            helper.setImageResource(R.id.item_back_detail_one_imageView, R.mipmap.ic_success_red);
        } else {
            helper.setImageResource(R.id.item_back_detail_one_imageView, R.mipmap.ic_remind_red);
        }
        /**父视图说明*/
        helper.setText(R.id.item_back_detail_one_title_textView, data.title);
        /**一级展示数据*/
        if (!StringUtil.isEmpty(data.nameOne)) {
            // Each name line appears only when it is non-empty, and twoColorText draws it with
            // colorOne and the app's primary color.
            helper.setGone(R.id.item_back_detail_one_name_one, false);
            helper.setText(R.id.item_back_detail_one_name_one
                    , ViewUtils.twoColorText(ContextCompat.getColor(getContext(), R.color.colorOne), AppState.getInstance().getPrimaryColor(), data.nameOne));
        } else {
            helper.setGone(R.id.item_back_detail_one_name_one, true);
        }
        /**二级展示数据*/
        if (!StringUtil.isEmpty(data.nameTwo)) {
            helper.setGone(R.id.item_back_detail_one_name_two, false);
            helper.setText(R.id.item_back_detail_one_name_two
                    , ViewUtils.twoColorText(ContextCompat.getColor(getContext(), R.color.colorOne), AppState.getInstance().getPrimaryColor(), data.nameTwo));
        } else {
            helper.setGone(R.id.item_back_detail_one_name_two, true);
        }
        /**三级展示数据*/
        if (!StringUtil.isEmpty(data.nameThree)) {
            helper.setGone(R.id.item_back_detail_one_name_three, false);
            helper.setText(R.id.item_back_detail_one_name_three,
                    ViewUtils.twoColorText(ContextCompat.getColor(getContext(), R.color.colorOne),
                            AppState.getInstance().getPrimaryColor(), data.nameThree));
        } else {
            helper.setGone(R.id.item_back_detail_one_name_three, true);
        }
        /**文本按钮*/
        if (StringUtil.isEmpty(data.textOne) && StringUtil.isEmpty(data.textTwo)) {
            helper.setGone(R.id.item_back_detail_button_layout, true);
        } else {
            helper.setGone(R.id.item_back_detail_button_layout, false);
            if (!TextUtils.isEmpty(data.textOne)) {
                helper.setGone(R.id.item_back_detail_one_TextView_one, false);
                helper.setText(R.id.item_back_detail_one_TextView_one, data.textOne);
            } else {
                helper.setGone(R.id.item_back_detail_one_TextView_one, true);
            }
            if (!StringUtil.isEmpty(data.textTwo)) {
                helper.setGone(R.id.item_back_detail_one_TextView_two, false);
                helper.setText(R.id.item_back_detail_one_TextView_two, data.textTwo);
            } else {
                helper.setGone(R.id.item_back_detail_one_TextView_two, true);
            }
        }
        if (!StringUtil.isEmpty(data.textThree)) {
            helper.setGone(R.id.item_back_detail_one_TextView_three, false);
            helper.setText(R.id.item_back_detail_one_TextView_three, data.textThree);
        } else {
            helper.setGone(R.id.item_back_detail_one_TextView_three, true);
        }
        // Both buttons get the view type, getItemPosition(data) as position, and buttonType as tags, and share
        // onClickListener. These are set even when a button is hidden.
        int position = getItemPosition(data);
        ViewUtils.setViewType(helper.getView(R.id.item_back_detail_one_TextView_one), ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_ONE);
        StringUtil.setPosition(helper.getView(R.id.item_back_detail_one_TextView_one), position);
        StringUtil.setExtraInfo(helper.getView(R.id.item_back_detail_one_TextView_one), data.buttonType);
        helper.getView(R.id.item_back_detail_one_TextView_one).setOnClickListener(onClickListener);

        ViewUtils.setViewType(helper.getView(R.id.item_back_detail_one_TextView_two), ViewType.VIEW_TYPE_BACK_DETAIL_BUTTON_TWO);
        StringUtil.setPosition(helper.getView(R.id.item_back_detail_one_TextView_two), position);
        StringUtil.setExtraInfo(helper.getView(R.id.item_back_detail_one_TextView_two), data.buttonType);
        helper.getView(R.id.item_back_detail_one_TextView_two).setOnClickListener(onClickListener);
    }

    private void bindTitleTwo(BaseViewHolder helper, BackDetailTitleTwoModel data) {
        helper.setText(R.id.item_back_detail_two_title, data.title);
        helper.setGone(R.id.btn_right_arrow, !data.showArrow);
        // The whole row is clickable and carries the group view type, getItemPosition(data) as position, and
        // the model itself.
        ViewUtils.setViewType(helper.itemView, ViewType.VIEW_TYPE_GROUP);
        StringUtil.setPosition(helper.itemView, getItemPosition(data));
        ViewUtils.setExtraInfo(helper.itemView, data);
        helper.itemView.setOnClickListener(onClickListener);
    }

    /**
     * A color of 0 is treated as unset and falls back to colorOne, so a model cannot ask for fully
     * transparent black text.
     */
    private void bindValue(BaseViewHolder helper, BackDetailValueModel data) {
        helper.setText(R.id.item_back_detail_three_title, data.name);
        helper.setText(R.id.item_back_detail_three_value, data.value);
        // The color is set on every bind because a recycled view keeps its last color. After that,
        // any refund format text is appended in grey over its full length, which only works
        // because setText has already run.
        if (data.color != 0) {
            helper.setTextColor(R.id.item_back_detail_three_value, data.color);
        } else {
            helper.setTextColor(R.id.item_back_detail_three_value, ContextCompat.getColor(getContext(), R.color.colorOne));
        }
        //退款金额配置详情
        if (!StringUtil.isEmpty(data.refund_money_format)) {
            ((TextView) helper.getView(R.id.item_back_detail_three_value)).append(
                    ViewUtils.highlightText(data.refund_money_format, Color.parseColor("#999999"), 0, data.refund_money_format.length()));
        }
    }

    /**
     * Sets the name and value text as a plain value row does, then fills a picture list under
     * them.
     */
    private void bindImageValue(BaseViewHolder helper, BackDetailValueImageModel data) {
        helper.setText(R.id.item_back_detail_three_title, data.name);
        helper.setText(R.id.item_back_detail_three_value, data.value);

        // Every bind rebuilds the image RecyclerView, or clears it when the url list is empty.
        if (!StringUtil.isEmpty(data.url)) {
            // The horizontal layout manager makes the pictures scroll sideways in one line.
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(manager);
            ArrayList<String> newList = new ArrayList<>();
            // Entries that are null, or whose string form is empty, are dropped and the rest are
            // converted with toString, so a list holding "a", null and "" yields one url.
            for (int i = 0; i < data.url.size(); i++) {
                if (!ViewUtils.isNull(data.url.get(i)) && !data.url.get(i).toString().equals("")) {
                    newList.add(data.url.get(i).toString());
                }
            }
            GoodsCommentImageAdapter imageAdapter = new GoodsCommentImageAdapter(newList);
            // The image adapter gets this row's position and the shared click listener, so a tap
            // on a picture carries the row it came from.
            imageAdapter.imageIndex = getItemPosition(data);
            imageAdapter.itemClickListener = onClickListener;
            recyclerView.setAdapter(imageAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.recyclerView)).setAdapter(null);
        }
    }

    private void bindBackLog(BaseViewHolder helper, BackApplyExchangeDetailModel.DataBean.BackLogsBean data) {
        // Without a head image the placeholder is set explicitly, so a recycled view never keeps
        // another row's avatar.
        if (!StringUtil.isEmpty(data.headimg)) {
            ViewUtils.loadImage(helper.itemView.getContext(), ViewUtils.getImageUrl(data.headimg), (ImageView) helper.getView(R.id.headimg));
        } else {
            helper.setImageResource(R.id.headimg, R.mipmap.pl_image);
        }
        helper.setText(R.id.title, data.title);
        // add_time is turned into a string by concatenation before formatTime receives it.
        helper.setText(R.id.add_time, ViewUtils.formatTime("" + data.add_time));
        helper.setText(R.id.contents, ViewUtils.formatText(data.contents));
        PictureDisplayView pictureDisplay = helper.getView(R.id.picture_display_view);
        if (!StringUtil.isEmpty(data.images)) {
            pictureDisplay.setVisibility(View.VISIBLE);
            pictureDisplay.setHorizontalLayout();
            // Each picture is a fifth of the screen width, for example 216 on a width of 1080.
            pictureDisplay.setItemWidth(ViewUtils.getScreenWidth(getContext()) / 5);
            ArrayList<String> images = new ArrayList<>();
            // Empty paths are skipped, and the rest become full urls through getImageUrl.
            for (int i = 0; i < data.images.size(); i++) {
                if (!StringUtil.isEmpty(data.images.get(i))) {
                    images.add(ViewUtils.getImageUrl(data.images.get(i)));
                }
            }
            pictureDisplay.setImages(images);
        } else {
            // Hidden explicitly because the holder may come from a row that showed pictures.
            pictureDisplay.setVisibility(View.GONE);
        }
    }

}
