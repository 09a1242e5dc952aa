/*
 * Resolves app-private directories, with a fallback to internal storage, creates and deletes files
 * and folders, and opens a file in another app through a FileProvider content URI. Failures of
 * mkdirs and createNewFile are not reported; deleteFile only returns a boolean.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 文件和目录
 */
public class FileUtil {

    /**
     * 应用的外部文件目录下的 name 目录（没有外部存储时用内部目录），不存在时创建
     */
    public static File getDirectory(Context context, String name) {
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files directory is used instead.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        createDirectory(dir);
        return dir;
    }

    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        // The same fallback applies: external cache first, internal cache when that is
        // unavailable.
        return dir != null ? dir : context.getCacheDir();
    }

    public static void createDirectory(String path) {
        createDirectory(new File(path));
    }

    public static void createDirectory(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void createFile(String path) {
        createFile(new File(path));
    }

    /**
     * 创建空文件（含上级目录），已存在时不变
     */
    public static void createFile(File file) {
        try {
            if (file.getParentFile() != null) {
                createDirectory(file.getParentFile());
            }
            // Returns false without touching the file when it already exists, so existing content
            // is kept.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false both for a missing file and for a delete that fails.
        return file.exists() && file.delete();
    }

    /**
     * 用系统里能打开该类型的应用打开文件（经 FileProvider 给出读权限）；没有这样的应用时提示
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // The authority must match a provider declared by the app. FileProvider throws
        // IllegalArgumentException for a file outside its configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        // The extension is lowercased because the MimeTypeMap lookup is case-sensitive; for
        // example, "A.PDF" gives "pdf".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // The read grant lets the receiving app open the content URI. NEW_TASK allows the start
        // when the context is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToastText("没有可以打开该文件的应用");
        }
    }
}
