/*
 * Adds a search-history block, type 2, to the card list it extends; it is used for any List item,
 * and every other item goes to the superclass. The block's delete icon and each history chip are
 * wired to the inherited onClickListener. Each view is tagged through ViewUtils with a view type,
 * and each chip also carries its term as extra info, which is how the shared listener tells a
 * clear from a term tap.
 */
package com.quatevex.yishopcustomer.Adapter.shortvideo;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.FlowLayout;
import com.zhongcizx.www.R;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

public class SearchHistoryAdapter extends ShortVideoCardAdapter {


    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 2) {

            // The delete icon's type tag is how the shared listener recognises a clear-history
            // tap.
            ViewUtils.setViewType(holder.getView(R.id.iv_delete), ViewType.VIEW_TYPE_DELETE);
            holder.getView(R.id.iv_delete).setOnClickListener(onClickListener);

            FlowLayout flowLayoutHot = holder.getView(R.id.flowLayout_hot);
            // Existing chips are removed first because the loop only adds, and a reused holder
            // would otherwise duplicate terms.
            flowLayoutHot.removeAllViews();
            // The raw List's elements are cast to CharSequence for the text, so the list must hold
            // strings or other CharSequences.
            List data = (List) item;
            for (int i = 0; i < data.size(); i++) {
                TextView mTextView = new TextView(getContext());
                // Each chip has a stroked rounded background, 14dp text, 10dp by 4dp padding, and
                // a single centred line ellipsized at the end.
                mTextView.setBackground(DrawableManager.getInstance().createStrokedDrawableWithResColor(R.color.colorEight, 0.6f, Color.TRANSPARENT, 50f));
                mTextView.setTextColor(getContext().getResources().getColor(R.color.black_333333));
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mTextView.setPadding(ViewUtils.dpToPx(getContext(), 10), ViewUtils.dpToPx(getContext(), 4), ViewUtils.dpToPx(getContext(), 10), ViewUtils.dpToPx(getContext(), 4));
                mTextView.setMaxLines(1);
                mTextView.setGravity(Gravity.CENTER);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                mTextView.setText((CharSequence) data.get(i));
                ((FlowLayout) holder.getView(R.id.flowLayout_hot)).addView(mTextView);
                // The view type and the term itself are attached so the shared listener knows
                // which term was tapped.
                ViewUtils.setViewType(mTextView, ViewType.VIEW_TYPE_HOT_SEARCH);
                ViewUtils.setExtraInfo(mTextView, data.get(i));
                mTextView.setOnClickListener(onClickListener);
            }

        } else {
            super.convert(holder, item);
        }
    }

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate lookup) {
        // Type 2 is registered before the superclass's types, and the same delegate is passed on
        // and returned.
        lookup.addItemType(2, R.layout.item_short_video_search_history);
        super.registerItemTypes(lookup);
        return lookup;
    }

    @Override
    public int getItemType(Object item) {
        // Any List item becomes the history block; this check runs before the superclass mapping.
        if (item instanceof List) {
            return 2;
        }
        return super.getItemType(item);

    }
}
