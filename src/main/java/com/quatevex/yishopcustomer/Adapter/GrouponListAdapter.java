/*
 * Renders a user's group-buy entries: price, spec, goods image, group number, a status label
 * chosen from the status field, and a joined-versus-needed count. Several views in each row are
 * tagged with a view type and the row position, and the goods area also gets the SKU id. All of
 * them share one public clickListener, which reads those tags to route a tap to sharing, group
 * detail, order detail or the goods page. Colors come from AppState, and the share button's
 * outline comes from this adapter's own DrawableManager.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.SpellGroupListModel.ListModel;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.resources.util.StringUtil;

public class GrouponListAdapter extends BaseQuickAdapter<ListModel, BaseViewHolder> implements LoadMoreModule {
    private DrawableManager drawableManager = new DrawableManager();

    public View.OnClickListener clickListener;

    public GrouponListAdapter() {
        super(R.layout.item_fragment_user_groupon_list);
    }

    @Override
    protected void convert(BaseViewHolder itemHolder, ListModel itemData) {
        // Computed once per bind and stored on every tagged view, so the listener can find this
        // row's model.
        int position = getItemPosition(itemData);
        itemHolder.setTextColor(R.id.item_groupon_status, AppState.getInstance().getPrimaryColor());
        itemHolder.setTextColor(R.id.item_groupon_money_textView, AppState.getInstance().getSecondaryColor());
        itemHolder.setText(R.id.item_groupon_attr_textView, itemData.spec_info);
        itemHolder.setText(R.id.item_groupon_goodsName, itemData.goods_name);
        itemHolder.setText(R.id.item_groupon_money_textView, ViewUtils.formatPrice(itemData.act_price));
        itemHolder.setText(R.id.item_groupon_list_sn, String.format(getContext().getString(R.string.formatGrouponSn), itemData.group_sn));
        itemHolder.setTextColor(R.id.item_groupon_detail_share, AppState.getInstance().getPrimaryColor());
        itemHolder.getView(R.id.item_groupon_detail_share).setBackground(drawableManager.createStrokedRoundDrawableDefault());
        // Status 0 is an open group: the share button is shown and tagged for sharing. Status 1 is
        // a completed group and also overwrites join_num on the model with fight_num, so the count
        // below reads full; with fight_num "5", both numbers show 5 whatever join_num held. Any
        // other status is a failed group. Both non-open cases hide the share button and retag it
        // as group detail, so a recycled holder never keeps a share tag from an earlier open row.
        if (itemData.status == 0) {
            itemHolder.setText(R.id.item_groupon_status, "组团中");
            //分享按钮
            itemHolder.setVisible(R.id.item_groupon_detail_share, true);
            ViewUtils.setViewType(itemHolder.getView(R.id.item_groupon_detail_share), ViewType.VIEW_TYPE_SHARE);
            StringUtil.setPosition(itemHolder.getView(R.id.item_groupon_detail_share), position);
            itemHolder.getView(R.id.item_groupon_detail_share).setOnClickListener(clickListener);

        } else if (itemData.status == 1) {
            //设置为满参团人数
            itemData.join_num = itemData.fight_num;
            itemHolder.setText(R.id.item_groupon_status, "组团成功");

            //不可见
            itemHolder.setGone(R.id.item_groupon_detail_share, true);
            ViewUtils.setViewType(itemHolder.getView(R.id.item_groupon_detail_share), ViewType.VIEW_TYPE_GROUPON_DETAIL);
            StringUtil.setPosition(itemHolder.getView(R.id.item_groupon_detail_share), position);
            itemHolder.getView(R.id.item_groupon_detail_share).setOnClickListener(clickListener);

        } else {
            itemHolder.setText(R.id.item_groupon_status, "组团失败");
            itemHolder.setGone(R.id.item_groupon_detail_share, true);
            ViewUtils.setViewType(itemHolder.getView(R.id.item_groupon_detail_share), ViewType.VIEW_TYPE_GROUPON_DETAIL);
            StringUtil.setPosition(itemHolder.getView(R.id.item_groupon_detail_share), position);
            itemHolder.getView(R.id.item_groupon_detail_share).setOnClickListener(clickListener);

        }

        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(itemData.goods_image), (ImageView) itemHolder.getView(R.id.item_groupon_goods_imageView));

        // The count is split over two views: this one shows a slash, the group size and a suffix,
        // and the next one shows the joined count.
        itemHolder.setText(R.id.item_groupon_number_all, "/" + itemData.fight_num + "人团");
        String groupon = "已参团" + itemData.join_num + "人";
        // Passes 3, the length of the three-character prefix before the number, together with
        // join_num's length. With join_num "12", offset 3 lands on the 1 and the length passed is
        // 2.
        itemHolder.setText(R.id.item_groupon_number, ViewUtils.highlightText(groupon, AppState.getInstance().getSecondaryColor(), 3, itemData.join_num.length()));

        ViewUtils.setViewType(itemHolder.getView(R.id.item_groupon_detail_button), ViewType.VIEW_TYPE_GROUPON_DETAIL);
        StringUtil.setPosition(itemHolder.getView(R.id.item_groupon_detail_button), position);
        itemHolder.getView(R.id.item_groupon_detail_button).setOnClickListener(clickListener);

        ViewUtils.setViewType(itemHolder.getView(R.id.item_groupon_order_detail_button), ViewType.VIEW_TYPE_ORDER);
        StringUtil.setPosition(itemHolder.getView(R.id.item_groupon_order_detail_button), position);
        itemHolder.getView(R.id.item_groupon_order_detail_button).setOnClickListener(clickListener);

        ViewUtils.setViewType(itemHolder.getView(R.id.item_groupon_goodsLayout), ViewType.VIEW_TYPE_GOODS);
        StringUtil.setPosition(itemHolder.getView(R.id.item_groupon_goodsLayout), position);
        // sku_id must parse as an integer, or Integer.valueOf throws NumberFormatException during
        // binding.
        StringUtil.setExtraInfo(itemHolder.getView(R.id.item_groupon_goodsLayout), Integer.valueOf(itemData.sku_id));
        itemHolder.getView(R.id.item_groupon_goodsLayout).setOnClickListener(clickListener);
    }
}
