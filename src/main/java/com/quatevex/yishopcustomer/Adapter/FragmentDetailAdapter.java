/*
 * Binds one money record row per DetailModel in a list with load-more support, showing the name, a
 * signed amount coloured by its sign, and optional type and time lines.
 */
package com.quatevex.yishopcustomer.Adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ViewModel.DetailModel;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class FragmentDetailAdapter extends BaseQuickAdapter<DetailModel, BaseViewHolder> implements LoadMoreModule {
    public FragmentDetailAdapter() {
        super(R.layout.item_fragment_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, DetailModel item) {
        String textOne = item.getName();
        // The name may carry </br> breaks, which become newlines, so "a</br>b" shows on two lines.
        if (textOne.contains("</br>")) {
            textOne = textOne.replace("</br>", "\n");
        }
        helper.setText(R.id.item_fragment_detail_text_view_one, textOne);

        // Only a leading minus counts as negative: "-5" is shown as it is in colorPrimary, while
        // "5" becomes "+5" in colorGreen.
        if (item.getMoney().indexOf("-") == 0) {
            helper.setText(R.id.item_fragment_detail_text_view_two, item.getMoney());
            helper.setTextColor(R.id.item_fragment_detail_text_view_two, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            helper.setText(R.id.item_fragment_detail_text_view_two, "+" + item.getMoney());
            helper.setTextColor(R.id.item_fragment_detail_text_view_two, ContextCompat.getColor(getContext(), R.color.colorGreen));
        }

        // The type and time lines are hidden when empty and made visible again otherwise, which
        // recycled rows need.
        if (!StringUtil.isEmpty(item.getType())) {
            helper.setText(R.id.item_fragment_detail_text_view_three, item.getType());
            helper.setVisible(R.id.item_fragment_detail_text_view_three, true);
        } else {
            helper.setGone(R.id.item_fragment_detail_text_view_three, true);
        }
        if (!StringUtil.isEmpty(item.getTime())) {
            helper.setText(R.id.item_fragment_detail_text_view_four, item.getTime());
            helper.setVisible(R.id.item_fragment_detail_text_view_four, true);
        } else {
            helper.setGone(R.id.item_fragment_detail_text_view_four, true);
        }
    }
}
