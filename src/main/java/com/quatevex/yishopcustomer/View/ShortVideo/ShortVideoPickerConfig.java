package com.quatevex.yishopcustomer.View.ShortVideo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quatevex.yishopcustomer.Fragment.ShortVideo.PhotoTagFragment;
import com.quatevex.yishopcustomer.GlideApp;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.ypx.imagepicker.utils.f_2;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.redbook.RedBookItemView;
import com.ypx.imagepicker.views.redbook.RedBookTitleBar;
import com.ypx.imagepicker.views.wx.WXFolderItemView;

import d.m.a.l.k_2;
import d.m.a.n.a_2;
import d.m.a.o.b_2;

import java.io.File;
import java.util.ArrayList;

public class ShortVideoPickerConfig implements a_2 {

    /**
     * Off by default, so the no-arg constructor never opens the tag screen.
     */
    private boolean photoTagEnabled = false;

    public ShortVideoPickerConfig() {

    }

    public ShortVideoPickerConfig(boolean needTagPhoto) {
        this.photoTagEnabled = needTagPhoto;
    }

    @Override
    public d.m.a.o.a_2 c(Context context) {
        d.m.a.o.a_2 config = new d.m.a.o.a_2();
        config.y(Color.RED);
        config.v(true);
        config.x(Color.BLACK);
        config.s(Color.BLACK);
        config.w(Color.BLACK);
        config.u(Color.BLACK);
        config.q(1);
        config.p(Color.BLACK);

        if (context != null) {
            // The 200 value is only set when a context is given; otherwise config keeps its prior
            // value.
            config.r(f_2.a(context, 200.0F));
        }

        config.t(new b_2(){

            // 选择页面标题
            @Override
            public PickerControllerView f(Context context) {
                return new RedBookTitleBar(context);
            }

            @Override
            public PickerControllerView a(Context context) {
                return null;
            }

            // 选择页面的文件夹列表
            @Override
            public PickerFolderItemView b(Context context) {
                // The cast assumes the inherited folder item is a WXFolderItemView; any other type
                // throws ClassCastException here.
                WXFolderItemView folderItemView = (WXFolderItemView) super.b(context);
                folderItemView.setIndicatorColor(Color.RED);
                // 文件夹列表背景颜色
                folderItemView.setBackgroundColor(Color.BLACK);
                // 文件夹名称text颜色
                folderItemView.setNameTextColor(Color.WHITE);
                // 图片数量text颜色
                folderItemView.setCountTextColor(Color.parseColor("#50F5f5f5"));
                // 文件夹列表条目间隔线颜色
                folderItemView.setDividerColor(Color.parseColor("#50F5f5f5"));
                return folderItemView;
            }

            // 图片选项
            @Override
            public PickerItemView c(Context context) {
                return new RedBookItemView(context);
            }

            // 预览控制器
            @Override
            public PreviewControllerView d(Context context) {
                return super.d(context);
            }

            /**
             * 默认裁剪控制器
             * @param context context
             * @return SingleCropControllerView
             */
            @Override
            public SingleCropControllerView e(Context context) {
                return super.e(context);
            }
        });

        return config;
    }

    @Override
    public void e(View targetView, d.m.a.j.b_2 fileBean, int order, boolean isSelected) {
        // The final cast needs targetView to be an ImageView.
        if (targetView == null || targetView.getContext() == null) return;
        // A non-null l() wins over a File built from m. Selected items decode as RGB_565 and pass
        // their order when it is non-zero, so order 3 passes 3 and order 0 falls back to
        // Target.SIZE_ORIGINAL.
        GlideApp.with(targetView.getContext()).asBitmap()
                .load(fileBean.l() != null ? fileBean.l() : new File(fileBean.m))
                .apply(new RequestOptions().format(isSelected ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(isSelected && order != 0 ? order : Target.SIZE_ORIGINAL)
                .into((ImageView) targetView);
    }

    @Override
    public boolean k(Activity activity, d.m.a.l.a_2 cause) {
        if (activity == null || activity.isDestroyed()) return false;
        return false;
    }

    @Override
    public boolean q(Activity activity, d.m.a.j.b_2 preItem, ArrayList<d.m.a.j.b_2> selectPathList, ArrayList<d.m.a.j.b_2> totalPathList, d.m.a.j.h.a_2 onConfirm, d.m.a.i.c_2 adapterManager, boolean isConfirm, d.m.a.l.b_2 type) {
        return false;
    }

    @Override
    public DialogInterface m(Activity activity, k_2 type) {
        // Only k_2.crop gets the crop message; every other type shows the loading message.
        return ProgressDialog.show(activity, null, type == k_2.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public void n(Context context, String toast) {
        // A null context drops the message, even though the context is not passed on.
        if (context == null) return;
        ToastUtils.showToastText(toast);
    }

    @Override
    public void p(Context context, int imgCount) {
        // For imgCount 9 the text reads "最多选择9个文件", and it goes through n, so a null context shows
        // nothing.
        n(context, "最多选择" + imgCount + "个文件");
    }

    @Override
    public boolean r(Activity activity, ArrayList<d.m.a.j.b_2> totalItemList) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        return false;
    }

    @Override
    public boolean s(Activity activity, ArrayList<d.m.a.j.b_2> itemList, d.m.a.j.h.a_2 onCompassListener) {
        // With tagging on, each picked item becomes one PhotoTagModel in the same order, and
        // returning true sends the result to the tag screen. An empty list still opens that screen
        // with no entries; a null list or activity throws.
        if (photoTagEnabled) {
            ArrayList<PhotoTagModel> photoTagModels = new ArrayList<>();
            for (d.m.a.j.b_2 item : itemList) {
                PhotoTagModel model = new PhotoTagModel();
                model.imagePath = item.m;
                model.width = item.b;
                model.height = item.c;
                photoTagModels.add(model);
            }

            activity.startActivity(PhotoTagFragment.createIntent(activity, photoTagModels));
            return true;
        }

        return false;
    }
}
