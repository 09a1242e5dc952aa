/*
 * Tells RecyclerView's DiffUtil how to compare short-video items: identity by video_id, content by
 * the like and collection flags only. A Bundle payload lists just the flags that changed, so a
 * bound row can update in place.
 */
package com.quatevex.yishopcustomer.Other.shortvideo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.quatevex.yishopcustomer.ViewModel.ShortVideo.VideoDetailModel;

public class VideoDetailDiffCallback extends DiffUtil.ItemCallback<VideoDetailModel> {

    @Override
    public boolean areItemsTheSame(@NonNull VideoDetailModel oldItem, @NonNull VideoDetailModel newItem) {
        return oldItem.video_info.video_id.equals(newItem.video_info.video_id);
    }

    @Override
    public boolean areContentsTheSame(@NonNull VideoDetailModel oldItem, @NonNull VideoDetailModel newItem) {
        // Other fields are ignored, so changes to them alone do not rebind the row.
        return oldItem.is_like == newItem.is_like
                && oldItem.is_collection == newItem.is_collection;
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull VideoDetailModel oldItem, @NonNull VideoDetailModel newItem) {
        // E.g. only is_like flipping false to true gives a Bundle holding KEY_LIKE = true; no
        // change yields null, meaning a full rebind.
        Bundle diff = new Bundle();
        if (oldItem.is_like != newItem.is_like) {
            diff.putBoolean("KEY_LIKE", newItem.is_like);
        }
        if (oldItem.is_collection != newItem.is_collection) {
            diff.putBoolean("KEY_COLLECTION", newItem.is_collection);
        }
        if (diff.size() == 0) {
            return null;
        }

        return diff;
    }
}
