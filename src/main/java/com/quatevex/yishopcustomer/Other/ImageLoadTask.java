/*
 * Loads a bitmap off the main thread and shows it: doInBackground fetches the first argument's URL
 * through ViewUtils.loadBitmap, and onPostExecute puts the result into the ImageView given at
 * construction, on the UI thread.
 */
package com.quatevex.yishopcustomer.Other;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.quatevex.yishopcustomer.Util.ViewUtils;

public class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {
    private ImageView imageView;

    public ImageLoadTask(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... path) {
        String url = path[0];
        return ViewUtils.loadBitmap(url);
    }

    @Override
    protected void onProgressUpdate(Integer... progresses) {
    }

    @Override
    protected void onPostExecute(Bitmap image) {
        imageView.setImageBitmap(image);
    }
}
