/*
 * Supplies the image picker library with its look and its behavior. getUiConfig builds a white
 * theme with green accents and a PickerUiProvider that restyles the default folder, item and title
 * views and plugs in CustomPreviewControllerView. The other methods load images with Glide, show
 * progress dialogs and toasts, and answer the library's intercept queries. No fields are kept, so
 * each call works only from its arguments and app-wide helpers such as AppState, ToastUtils and
 * CommonApplication.instance.
 */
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

import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.PickerError;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.data.SelectMode;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;

import java.util.ArrayList;

public class PickerConfigProvider implements IPickerPresenter {
    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig pickerUiConfig = new PickerUiConfig();
        pickerUiConfig.setThemeColor(Color.parseColor("#09C768"));
        pickerUiConfig.setShowStatusBar(true);
        pickerUiConfig.setStatusBarColor(Color.WHITE);
        pickerUiConfig.setPickerBackgroundColor(Color.WHITE);
        pickerUiConfig.setSingleCropBackgroundColor(Color.BLACK);
        pickerUiConfig.setPreviewBackgroundColor(Color.BLACK);
        // The folder list opens in direction 1. Its maximum margin is 350 dp, converted to pixels
        // with the application instance rather than the context passed in.
        pickerUiConfig.setFolderListOpenDirection(1);
        pickerUiConfig.setFolderListOpenMaxMargin(ViewUtils.dpToPx(CommonApplication.instance, 350.0F));
        pickerUiConfig.setPickerUiProvider(new PickerUiProvider() {

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                // The cast relies on the default provider returning a WXFolderItemView. The
                // indicator takes AppState's primary color at the moment the view is built, not
                // the fixed theme green.
                WXFolderItemView folderItemView = (WXFolderItemView) super.getFolderItemView(context);
                folderItemView.setIndicatorColor(AppState.getInstance().getPrimaryColor());
                folderItemView.setBackgroundColor(Color.WHITE);
                folderItemView.setNameTextColor(Color.BLACK);
                folderItemView.setCountTextColor(Color.BLACK);
                folderItemView.setDividerColor(Color.parseColor("#DFE1E0"));
                return folderItemView;
            }

            @Override
            public PickerItemView getItemView(Context context) {
                // The cast again relies on the default item view type, which here gets a dark gray
                // background.
                WXItemView  itemView = (WXItemView)super.getItemView(context);
                itemView.setBackgroundColor(Color.parseColor("#303030"));
                return itemView;
            }


            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                // Swaps in the preview controller defined next to this class, whose title bar is
                // white.
                return new CustomPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return null;
            }

            @Override
            public PickerControllerView getTitleBar(Context context) {
                // The default title bar is restyled. The complete button loses its background and
                // gets two text colors, the theme green and a translucent one. The title is
                // centered with an arrow, and tapping it may toggle the folder list.
                WXTitleBar wxTitleBar = (WXTitleBar)super.getTitleBar(context);
                wxTitleBar.setCompleteText("完成");
                wxTitleBar.setCompleteBackground(null, null);
                wxTitleBar.setCompleteTextColor(Color.parseColor("#09C768"), Color.parseColor("#50859D7B"));
                wxTitleBar.centerTitle();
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
    public void displayImage(View view, ImageItem item, int i, boolean isThumbnail) {
        // A missing view or context loads nothing.
        if (view== null ||view.getContext()==null) {
            return;
        }
        // Uses getUri() when it is non-null, otherwise the field path.
        Object data = item.getUri() != null ? item.getUri() : item.path;

        // Thumbnails decode as RGB_565 at i pixels square, which uses half the memory per pixel.
        // Full previews use ARGB_8888 with Integer.MIN_VALUE, which is Glide's
        // Target.SIZE_ORIGINAL, so they load at their original size. The view must be an ImageView
        // for the cast.
        GlideApp.with(view.getContext())
                .load(data)
                .apply(new RequestOptions().format(isThumbnail? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(!isThumbnail?Integer.MIN_VALUE:i)
                .into(((ImageView)view));
    }

    @Override
    public boolean interceptPickerError(Activity activity, PickerError state) {
        // Returns true only when the activity is non-null and not yet destroyed.
        return activity != null  && !activity.isDestroyed();
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum dialogType) {
        // The crop scene shows the cropping message and every other scene shows the loading
        // message. The dialog is returned to the caller.
        ProgressDialog progressDialog = ProgressDialog.show(activity, null, dialogType == ProgressSceneEnum.crop
                ? "正在剪裁..."
                : "正在加载...");
        return progressDialog;
    }

    @Override
    public void tip(Context context, String s) {
        // A null context suppresses the toast, even though ToastUtils is then called without a
        // context.
        if (context == null) {
            return;
        }
        ToastUtils.showToastText(s);
    }

    @Override
    public void overMaxCountTip(Context context, int max) {
        // For a max of 9 the tip reads 最多选择9个文件. Routing it through tip keeps the null-context
        // check.
        tip(context, "最多选择" + max + "个文件");
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> items) {
        if (activity != null && !activity.isFinishing() && activity.isDestroyed()) {
        }

        // The result is false whatever the activity state.
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem item, ArrayList<ImageItem> items, ArrayList<ImageItem> items1, BaseSelectConfig pickerOption, PickerItemAdapter itemChecker, boolean flag, SelectMode mode) {
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> items, BaseSelectConfig pickerOption) {
        return false;
    }
}
