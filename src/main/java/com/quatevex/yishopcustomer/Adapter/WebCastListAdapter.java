/*
 * Binds live-stream entries into a paged list of cards. Each card shows a cover image, shop logo,
 * title, follower and viewer counts, region, and up to two goods previews. The card container is
 * tagged with VIEW_TYPE_ITEM and its position and routed to the public clickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.ViewBackgroundUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.WebCastListModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class WebCastListAdapter extends BaseQuickAdapter<WebCastListModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener clickListener;


    public WebCastListAdapter() {
        super(R.layout.item_fragment_web_cast_list);
    }

    @Override
    protected void convert(BaseViewHolder helper,WebCastListModel.DataBean.ListBean item) {
        // The background is applied only when the layout contains relativeLayoutParent.
        if (helper.getViewOrNull(R.id.relativeLayoutParent) != null){
            ViewBackgroundUtils.applyBackground(helper.getView(R.id.relativeLayoutParent), true, true, false, 10);
        }
        // The cover height follows the screen width using integer arithmetic, for example 1080 × 4
        // / 9 = 480 px.
        helper.getView(R.id.img_web_cast_list_cover).getLayoutParams().height = ViewUtils.getScreenWidth(getContext()) * 4 / 9;
        ImageView img_web_cast_list_cover = helper.getView(R.id.img_web_cast_list_cover);
        // Covers wider than they are tall use CENTER_INSIDE. Square or tall covers use CENTER,
        // which does not scale the image.
        if (item.live_img_width > item.live_img_height) {
            img_web_cast_list_cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            img_web_cast_list_cover.setScaleType(ImageView.ScaleType.CENTER);
        }

        ViewUtils.setViewType(helper.getView(R.id.relativeLayoutParent), ViewType.VIEW_TYPE_ITEM);
        StringUtil.setPosition(helper.getView(R.id.relativeLayoutParent), getItemPosition(item));
        helper.getView(R.id.relativeLayoutParent).setOnClickListener(clickListener);

        //直播封面
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.live_img), ((ImageView) helper.getView(R.id.img_web_cast_list_cover)));
        //店铺logo
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.shop_image), ((ImageView) helper.getView(R.id.ci_web_cast_list_logo)));
        //商品图片
        helper.getView(R.id.rl_goods).setVisibility(View.GONE);
        // rl_goods is hidden on every bind before this check, so a reused card shows the second
        // preview only when the current item has two or more goods. With exactly one good, the
        // first image and price are set and rl_goods stays hidden.
        if (!StringUtil.isEmpty(item.goods_list) && item.goods_list.size() > 0) {
            ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_list.get(0).goods_image), ((ImageView) helper.getView(R.id.goods_image1)));
            helper.setText(R.id.goods_price, item.goods_list.get(0).goods_price);
            if (item.goods_list.size() > 1) {
                helper.getView(R.id.rl_goods).setVisibility(View.VISIBLE);
                ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(item.goods_list.get(1).goods_image), ((ImageView) helper.getView(R.id.goods_image2)));
                // The badge shows the total goods count rather than the remaining count; for
                // example, 3 goods gives "+3".
                helper.setText(R.id.goods_number, "" + "+" + item.goods_list.size());
            }
        }

        //直播名称
        helper.setText(R.id.tv_web_cast_list_title, item.live_name);
        //关注人数
        helper.setText(R.id.shop_collect_count, item.shop_collect_count);
        //主播名称
        helper.setText(R.id.tv_web_cast_list_name, item.shop_name);
        helper.setText(R.id.textViewViewerCount, item.online_number + "人");
        // region must be non-null here, or this line throws NullPointerException.
        helper.setText(R.id.textViewRegionName, item.region.region_name);
    }

}
