package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import top.zibin.luban.InputStreamProvider;

public class UriFileSource implements InputStreamProvider {

    private Context context;
    private Uri uri;

    public UriFileSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * Opens a new stream on every call. An unreadable URI throws FileNotFoundException.
     */
    @Override
    public InputStream open() throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }

    /**
     * If ImageUtils.getPathFromUri fails, the path is guessed from the text after the last "/". It uses the
     * public Pictures folder when the file exists there, and otherwise the app's own Pictures
     * folder, which is not checked for existence.
     */
    @Override
    public String getPath() {
        String result;
        try {
            result = ImageUtils.getPathFromUri(context, uri);
        } catch (Exception e){
            String uriPath = uri.toString();
            String fileName = uriPath.substring(uriPath.lastIndexOf("/"));

            //公共图片目录
            File downloadPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
            if (downloadPath.exists()) {
                result = downloadPath.getAbsolutePath();
            } else {
                //应用私有图片目录
                File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File sandboxPath = new File(pictures, fileName);
                result = sandboxPath.getAbsolutePath();
            }
        }

        return result;
    }
}
