// Stand-in for the YPX image picker (com.ypx.imagepicker, shipped minified as d.m.a), which the
// registry doesn't serve; the gallery it shows is the device's.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ypx.imagepicker.activity.multi.MultiImagePickerFragment;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Arrays;
import java.util.Set;

/**
 * Sets up a picker that selects several items, then shows it.
 */
public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final BaseSelectConfig selectConfig = new BaseSelectConfig();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        selectConfig.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        selectConfig.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder setShowCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        selectConfig.mimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        selectConfig.filterMimeTypes.addAll(Arrays.asList(mimeTypes));
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        selectConfig.maxVideoDuration = duration;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        selectConfig.minVideoDuration = duration;
        return this;
    }

    /**
     * The picker as a fragment for the app to place.
     */
    public MultiImagePickerFragment pickWithFragment(OnImagePickCompleteListener listener) {
        MultiImagePickerFragment fragment = new MultiImagePickerFragment();
        fragment.setPicker(selectConfig, presenter, listener);
        return fragment;
    }

    /**
     * Shows the picker over the activity's content; back closes it, and so does handing the
     * picked items back to the listener.
     */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        manager.beginTransaction().add(android.R.id.content, pickWithFragment(items -> {
            if (listener != null) {
                listener.onImagePickComplete(items);
            }
            manager.popBackStack();
        })).addToBackStack(null).commit();
    }
}
