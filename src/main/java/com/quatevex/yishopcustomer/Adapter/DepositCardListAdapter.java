package com.quatevex.yishopcustomer.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.DepositCardModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;

/**
 * 店铺储值卡列表。Each row is a SwipeMenu: the card opens its usage records (VIEW_TYPE_ITEM), the
 * shop name the shop (VIEW_TYPE_SHOP, shop id), "可用商品" the card's goods (VIEW_TYPE_GOODS_LIST)
 * and the swiped-in "删除" asks to delete it (VIEW_TYPE_DELETE); card views carry the card id.
 */
public class DepositCardListAdapter extends BaseQuickAdapter<DepositCardModel.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public View.OnClickListener onClickListener;

    public DepositCardListAdapter() {
        super(R.layout.item_deposit_card_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositCardModel.DataBean.ListBean item) {
        int position = getItemPosition(item);
        // The content fills the row; the delete button lies beyond the right edge.
        helper.getView(R.id.deposit_card_list_content).getLayoutParams().width = ViewUtils.getScreenWidth(getContext());

        helper.setText(R.id.deposit_card_list_shop_name, item.shop_name);
        helper.setText(R.id.textView_card_name, "名称：" + item.type_name);
        helper.setText(R.id.textView_card_number, "卡号：" + item.card_number);
        helper.setText(R.id.textView_par_value, "¥ " + item.amount);

        int cardId = StringUtil.isEmpty(item.card_id) ? 0 : Integer.parseInt(item.card_id);
        bindClick(helper.getView(R.id.deposit_card_list_content), ViewType.VIEW_TYPE_ITEM, position, cardId);
        bindClick(helper.getView(R.id.deposit_card_list_shop_name), ViewType.VIEW_TYPE_SHOP, position,
                StringUtil.isEmpty(item.shop_id) ? 0 : Integer.parseInt(item.shop_id));
        bindClick(helper.getView(R.id.deposit_card_list_goods), ViewType.VIEW_TYPE_GOODS_LIST, position, cardId);
        bindClick(helper.getView(R.id.deposit_card_list_delete), ViewType.VIEW_TYPE_DELETE, position, cardId);
    }

    private void bindClick(View view, ViewType viewType, int position, int id) {
        ViewUtils.setViewType(view, viewType);
        StringUtil.setPosition(view, position);
        StringUtil.setExtraInfo(view, id);
        view.setOnClickListener(onClickListener);
    }
}
