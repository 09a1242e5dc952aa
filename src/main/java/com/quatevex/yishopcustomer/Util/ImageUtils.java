/*
 * Independent image helpers with no shared state. They join image addresses into one comma list,
 * write a bitmap as JPEG, open the full-screen viewer through ShellActivity with a list and a
 * start index, make a rounded-corner copy, read dimensions without decoding pixels, and turn a URI
 * into a file path.
 */
package com.quatevex.yishopcustomer.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.quatevex.yishopcustomer.constants.RequestKey;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片：保存、圆角、尺寸、路径、大图浏览
 */
public class ImageUtils {

    /**
     * 非空的图片地址用逗号连接
     */
    public static String joinNonEmpty(List<String> images) {
        StringBuilder builder = new StringBuilder();
        if (images != null) {
            for (String image : images) {
                if (!TextUtils.isEmpty(image)) {
                    if (builder.length() > 0) {
                        // The separator goes only between kept entries. For example, ["a", "",
                        // "b", null] gives "a,b", and a null or all-empty list gives "".
                        builder.append(",");
                    }
                    builder.append(image);
                }
            }
        }
        return builder.toString();
    }

    /**
     * 保存为 JPEG 文件
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream output = new FileOutputStream(path)) {
            // Any failure, including an unwritable path, is only printed, so the caller gets no
            // signal.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 大图浏览，从第 position 张开始
     */
    public static void startImagePreviewList(Context context, List<String> images, int position) {
        Intent intent = new Intent();
        // The target is named by a string, and the fragment-name extra tells it which screen to
        // show.
        intent.setClassName(context, "com.quatevex.yishopcustomer.Activity.ShellActivity");
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ViewOriginalImageFragment");
        // putStringArrayListExtra needs an ArrayList, so the list is copied into one; null becomes
        // an empty list.
        intent.putStringArrayListExtra(RequestKey.KEY_GOODS_IMAGE_LIST.getValue(), images == null ? new ArrayList<>() : new ArrayList<>(images));
        // The index is sent as a String, so the receiving screen must parse it.
        intent.putExtra(RequestKey.KEY_GOODS_IMAGE_SELECTED_INDEX.getValue(), String.valueOf(position));
        if (!(context instanceof Activity)) {
            // Starting from a non-activity context such as the application needs NEW_TASK, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 圆角图片，radius 为像素
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With the shader at the same size, the source is painted only inside the rounded
        // rectangle, so the corners of the ARGB output stay transparent.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return output;
    }

    /**
     * 本地图片的宽和高
     */
    public static Pair<Integer, Integer> getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read and no pixels are allocated; decodeFile returns null in this
        // mode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the file cannot be decoded, BitmapFactory leaves -1 in both values.
        return new Pair<>(options.outWidth, options.outHeight);
    }

    /**
     * content:// 或 file:// 地址对应的文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // For a file URI, the path part is the file path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Reads the MediaStore DATA column of the first row. A missing column throws,
                // which is caught below.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }
}
