// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.activity.multi;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.SelectMode;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

/**
 * The picker screen: the device's images (and videos, when asked for), newest first, in a grid;
 * tapping selects up to the maximum, and the title bar's button hands the selection to the
 * presenter, else to the listener.
 */
public class MultiImagePickerFragment extends Fragment {
    private BaseSelectConfig selectConfig;
    private IPickerPresenter presenter;
    private OnImagePickCompleteListener listener;
    private final ArrayList<ImageItem> items = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private PickerControllerView titleBar;
    private PickerItemAdapter adapter;

    public void setPicker(BaseSelectConfig selectConfig, IPickerPresenter presenter, OnImagePickCompleteListener listener) {
        this.selectConfig = selectConfig;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PickerUiConfig uiConfig = presenter.getUiConfig(getContext());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(uiConfig.getPickerBackgroundColor());
        titleBar = uiConfig.getPickerUiProvider().getTitleBar(getContext());
        if (titleBar != null) {
            titleBar.setOnCompleteClickListener(v -> complete());
            root.addView(titleBar);
        }
        GridView grid = new GridView(getContext());
        grid.setNumColumns(selectConfig.columnCount);
        int size = getResources().getDisplayMetrics().widthPixels / selectConfig.columnCount;
        loadItems();
        adapter = new PickerItemAdapter(items, selected, presenter, uiConfig.getPickerUiProvider(), size);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onItemClick(items.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void loadItems() {
        items.clear();
        ContentResolver resolver = requireContext().getContentResolver();
        query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
    }

    private void query(ContentResolver resolver, Uri collection, boolean video) {
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        try (Cursor cursor = resolver.query(collection, columns, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.setUri(Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0))));
                item.path = cursor.getString(1);
                item.mimeType = cursor.getString(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.duration = video ? cursor.getLong(5) : 0;
                if (item.mimeType != null && selectConfig.accepts(item.mimeType, item.duration)) items.add(item);
            }
        } catch (SecurityException e) {
            presenter.tip(getContext(), "没有读取相册的权限");
        }
    }

    private void onItemClick(ImageItem item) {
        Activity activity = getActivity();
        if (presenter.interceptItemClick(activity, item, selected, items, selectConfig, adapter, true, SelectMode.MULTI)) return;
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= selectConfig.maxCount) {
            presenter.overMaxCountTip(getContext(), selectConfig.maxCount);
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        if (titleBar != null) titleBar.onSelectionChanged(selected.size(), selectConfig.maxCount);
    }

    private void complete() {
        if (selected.isEmpty()) return;
        ArrayList<ImageItem> result = new ArrayList<>(selected);
        if (presenter.interceptPickerCompleteClick(getActivity(), result, selectConfig)) return;
        if (listener != null) listener.onImagePickComplete(result);
    }

    /**
     * Back pressed in the host: the presenter may keep the picker open (returns true).
     */
    public boolean onBackPressed() {
        return presenter.interceptPickerCancel(getActivity(), selected);
    }
}
