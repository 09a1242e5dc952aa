// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerItemView;

import java.util.List;

/**
 * The picker grid: one square cell per item, numbered while selected.
 */
public class PickerItemAdapter extends BaseAdapter {
    private final List<ImageItem> items;
    private final List<ImageItem> selected;
    private final IPickerPresenter presenter;
    private final PickerUiProvider uiProvider;
    private final int size;

    public PickerItemAdapter(List<ImageItem> items, List<ImageItem> selected, IPickerPresenter presenter, PickerUiProvider uiProvider, int size) {
        this.items = items;
        this.selected = selected;
        this.presenter = presenter;
        this.uiProvider = uiProvider;
        this.size = size;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickerItemView view = convertView instanceof PickerItemView ? (PickerItemView) convertView : uiProvider.getItemView(parent.getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageItem item = items.get(position);
        view.bind(item, selected.indexOf(item) + 1, size, presenter);
        return view;
    }
}
