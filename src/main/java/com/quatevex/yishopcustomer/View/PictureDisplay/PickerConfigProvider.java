package com.quatevex.yishopcustomer.View.PictureDisplay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.quatevex.yishopcustomer.Application.CommonApplication;
import com.quatevex.yishopcustomer.GlideApp;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ToastUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXFolderItemView;
import com.ypx.imagepicker.views.wx.WXItemView;
import com.ypx.imagepicker.views.wx.WXTitleBar;
import com.zhongcizx.www.R;

import d.m.a.l.k_2;
import d.m.a.n.a_2;
import d.m.a.o.b_2;

import java.util.ArrayList;

/**
 * Supplies the image picker's colours, custom views, image loading, dialogs and toasts.
 */
public class PickerConfigProvider implements a_2 {
    @Override
    public d.m.a.o.a_2 c(Context context) {
        d.m.a.o.a_2 pickerUiConfig = new d.m.a.o.a_2();
        pickerUiConfig.y(Color.parseColor("#09C768"));
        pickerUiConfig.v(true);
        pickerUiConfig.x(Color.WHITE);
        pickerUiConfig.s(Color.WHITE);
        pickerUiConfig.w(Color.BLACK);
        pickerUiConfig.u(Color.BLACK);
        pickerUiConfig.q(1);
        pickerUiConfig.r(ViewUtils.dpToPx(CommonApplication.instance, 350.0F));
        // Each override starts from the base view and then restyles it.
        pickerUiConfig.t(new b_2() {

            @Override
            public PickerFolderItemView b(Context context) {
                // The casts depend on the base factory returning the WX view types. Any other type
                // throws ClassCastException.
                WXFolderItemView folderItemView = (WXFolderItemView) super.b(context);
                folderItemView.setIndicatorColor(AppState.getInstance().getPrimaryColor());
                folderItemView.setBackgroundColor(Color.WHITE);
                folderItemView.setNameTextColor(Color.BLACK);
                folderItemView.setCountTextColor(Color.BLACK);
                folderItemView.setDividerColor(Color.parseColor("#DFE1E0"));
                return folderItemView;
            }

            @Override
            public PickerItemView c(Context context) {
                WXItemView  itemView = (WXItemView)super.c(context);
                itemView.setBackgroundColor(Color.parseColor("#303030"));
                return itemView;
            }


            @Override
            public PreviewControllerView d(Context context) {
                // Swaps in the controller whose title bar is white.
                return new CustomPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView e(Context context) {
                SingleCropControllerView cropControllerView = super.e(context);
                return cropControllerView;
            }

            @Override
            public PickerControllerView a(Context context) {
                return null;
            }

            @Override
            public PickerControllerView f(Context context) {
                WXTitleBar wxTitleBar = (WXTitleBar)super.f(context);
                wxTitleBar.setCompleteText("完成");
                wxTitleBar.j(null, null);
                wxTitleBar.k(Color.parseColor("#09C768"), Color.parseColor("#50859D7B"));
                wxTitleBar.i();
                wxTitleBar.setShowArrow(true);
                wxTitleBar.setCanToggleFolderList(true);
                wxTitleBar.setBackgroundColor(Color.WHITE);
                wxTitleBar.setBackIconID(R.mipmap.picker_icon_back_black);
                return wxTitleBar;
            }
        });
        return pickerUiConfig;
    }

    @Override
    public void e(View view, d.m.a.j.b_2 item, int i, boolean isThumbnail) {
        if (view== null ||view.getContext()==null) {
            return;
        }
        // Uses l() when it is non-null, otherwise the field m.
        Object data = item.l() != null ? item.l() : item.m;

        // Thumbnails decode as RGB_565 at 2 bytes per pixel; full images use ARGB_8888 at 4. A
        // 200x200 thumbnail takes 80,000 bytes instead of 160,000.
        GlideApp.with(view.getContext())
                .load(data)
                .apply(new RequestOptions().format(isThumbnail? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(!isThumbnail?Integer.MIN_VALUE:i)
                .into(((ImageView)view));
    }

    @Override
    public boolean k(Activity activity, d.m.a.l.a_2 state) {
        // Rejects null or destroyed activities.
        return activity != null  && !activity.isDestroyed();
    }

    @Override
    public DialogInterface m(Activity activity, k_2 dialogType) {
        // Crop work gets its own message; every other dialog type shows the loading text.
        ProgressDialog progressDialog = ProgressDialog.show(activity, null, dialogType == k_2.crop
                ? "正在剪裁..."
                : "正在加载...");
        return progressDialog;
    }

    @Override
    public void n(Context context, String s) {
        // A null context means no toast, even though the toast call itself does not use the
        // context.
        if (context == null) {
            return;
        }
        ToastUtils.showToastText(s);
    }

    @Override
    public void p(Context context, int max) {
        // For max 9 the text reads "最多选择9个文件".
        n(context, "最多选择" + max + "个文件");
    }

    @Override
    public boolean r(Activity activity, ArrayList<d.m.a.j.b_2> items) {
        if (activity != null && !activity.isFinishing() && activity.isDestroyed()) {
        }

        return false;
    }

    @Override
    public boolean q(Activity activity, d.m.a.j.b_2 item, ArrayList<d.m.a.j.b_2> items, ArrayList<d.m.a.j.b_2> items1, d.m.a.j.h.a_2 pickerOption, d.m.a.i.c_2 itemChecker, boolean flag, d.m.a.l.b_2 mode) {
        return false;
    }

    @Override
    public boolean s(Activity activity, ArrayList<d.m.a.j.b_2> items, d.m.a.j.h.a_2 pickerOption) {
        return false;
    }
}
