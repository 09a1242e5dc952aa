/*
 * Shows a city picker list where String items are letter headings and CityModel items are cities,
 * both in one shared layout. getItemType maps each item to a view type, and registerItemTypes
 * gives both types the same layout. convert dispatches on the holder's view type to a binder that
 * restyles the single TextView. Only city rows are clickable; they carry their model as extra info
 * for the inherited onClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.Multistore.CityChoiceModel;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class CityChoiceAdapter extends MultiItemAdapter {
    @Override
    public int getItemType(Object model) {
        // Cities map to 7 and letters to 6. Anything else gets -1, which has no layout registered
        // in registerItemTypes.
        if (model instanceof CityChoiceModel.CityModel) {
            return 7;
        } else if (model instanceof String) {
            return 6;
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object model) {
        // The switch reads the holder's view type rather than re-testing the model's class, so it
        // relies on getItemType and registerItemTypes agreeing on 6 and 7.
        switch (holder.getItemViewType()) {
            case 7:
                bindCityItem(holder, (CityChoiceModel.CityModel) model);
                break;
            case 6:
                bindLetterItem(holder, (String) model);
                break;
        }
    }

    /**
     * 颜色直接写死
     */
    private void bindLetterItem(BaseViewHolder viewHolder, String text) {
        // Both types share one layout and views are recycled, so each binder sets background, text
        // color and height (35 dp here, 40 dp for cities). If either binder skipped a setting, the
        // other type's style would leak into the row.
        viewHolder.setBackgroundColor(R.id.city_choice_letterTextView, Color.parseColor("#f2f2f2"));
        viewHolder.setTextColor(R.id.city_choice_letterTextView, Color.parseColor("#999999"));
        viewHolder.getView(R.id.city_choice_letterTextView).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 35.0F);
        viewHolder.setText(R.id.city_choice_letterTextView, text);
    }

    private void bindCityItem(BaseViewHolder viewHolder, CityChoiceModel.CityModel model) {
        viewHolder.setBackgroundColor(R.id.city_choice_letterTextView, Color.WHITE);
        viewHolder.setTextColor(R.id.city_choice_letterTextView, Color.parseColor("#353535"));
        viewHolder.getView(R.id.city_choice_letterTextView).getLayoutParams().height = ViewUtils.dpToPx(getContext(), 40.0F);
        viewHolder.setText(R.id.city_choice_letterTextView, model.city_name);

        // The whole row is tagged with the item view type and the CityModel, so the shared
        // onClickListener can read which city was chosen.
        ViewUtils.setViewType(viewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        ViewUtils.setExtraInfo(viewHolder.itemView, model);
        viewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        // Both types point at the same layout; only the binders make headings and cities look
        // different.
        delegate.addItemType(7, R.layout.layout_city_choice_item);
        delegate.addItemType(6, R.layout.layout_city_choice_item);
        return delegate;
    }
}
