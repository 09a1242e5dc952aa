/*
 * Extracts eight evenly spaced frames from a video in the background and streams each one to a
 * VideoFrameAdapter as it is decoded. The task is executed with the video source as its first
 * parameter. doInBackground publishes each frame, and onProgressUpdate, on the UI thread, wraps it
 * in a VideoFrameModel and appends it. onPostExecute only marks the task cancelled.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.quatevex.yishopcustomer.Adapter.shortvideo.VideoFrameAdapter;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.VideoFrameModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 提取视频帧异步任务(短视频)
 */

public class ShortVideoFrameTask extends AsyncTask<String, Bitmap, List<Bitmap>> {
    private VideoFrameAdapter adapter;
    private ImageView imageView;

    public ShortVideoFrameTask(VideoFrameAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected List<Bitmap> doInBackground(String... params) {
        List<Bitmap> bitmaps = new ArrayList<>();

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Only params[0] is used as the data source.
            retriever.setDataSource(params[0]);

            // 取得视频的长度(单位为毫秒)
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // 每两帧之间的间隔(单位为毫秒)
            int videoDuration = Integer.parseInt(time) / 8;

            // 得到8帧图片
            for (int i = 0; i < 8; i++) {
                // getFrameAtTime takes microseconds, so the ms offset is multiplied by 1000.
                Bitmap bitmap = retriever.getFrameAtTime(i * videoDuration * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                bitmaps.add(bitmap);
                publishProgress(bitmap);
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // A missing duration makes parseInt throw NumberFormatException, which is a
            // RuntimeException and lands here. Frames already published stay in the adapter.
            ex.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever is freed on every path. release is wrapped
                // because it can throw.
                retriever.release();
            } catch (IOException | RuntimeException ex) {
                ex.printStackTrace();
            }
        }
        return bitmaps;
    }


    @Override
    protected void onPostExecute(List<Bitmap> result) {
        if (isCancelled()) {
            return;
        }

        // Marks the finished task cancelled, so isCancelled() is true from then on and later
        // progress callbacks return early.
        cancel(true);
    }

    @Override
    protected void onProgressUpdate(Bitmap... values) {
        if (isCancelled()) {
            return;
        }

        // Without an adapter, frames are still extracted but not shown.
        if (adapter == null) {
            return;
        }

        Log.d("ShortVideoFrameTask", "onProgressUpdate: ");
        adapter.addData(new VideoFrameModel(values[0], false));
    }
}
