/*
 * Shows a list of strings as single-choice rows with a check image. selectedPosition decides which
 * row is drawn as selected. The caller sets that field and must refresh the list for the change to
 * show.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.zhongcizx.www.R;

import java.util.List;

public class WithdrawalChoiceAdapter extends BaseAdapter {
    private List<String> items = null;
    private LayoutInflater inflater = null;

    /**
     * -1 selects no row. Because this is a single index, at most one row can be checked.
     */
    public int selectedPosition = -1;

    public WithdrawalChoiceAdapter(List<String> items, Context c) {
        this.items = items;
        this.inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String text = items.get(position);

        // convertView is not reused: a new row is inflated on every call, and its state is rebuilt
        // from scratch.
        View view = inflater.inflate(R.layout.item_fragment_withdrawal, null);
        TextView ITEMTextView = view.findViewById(R.id.item_fragment_withdrawal_text_view);
        ImageView imageCheckBox = view.findViewById(R.id.image_checkbox);
        ITEMTextView.setTextColor(ColorManager.getInstance().getPressedColors());
        imageCheckBox.setBackground(DrawableManager.getInstance().createCheckSelector());
        // The selected state drives the selector drawable from createCheckSelector, which shows
        // the checked image.
        if(selectedPosition == position){
            imageCheckBox.setSelected(true);
        } else {
            imageCheckBox.setSelected(false);
        }
        ITEMTextView.setText(text);
        return view;
    }

}
