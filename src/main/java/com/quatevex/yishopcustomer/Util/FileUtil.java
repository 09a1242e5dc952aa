package com.quatevex.yishopcustomer.Util;

import android.content.Context;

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
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
