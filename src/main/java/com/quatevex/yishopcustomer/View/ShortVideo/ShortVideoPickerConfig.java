/*
 * Adapts a third-party image picker for the short-video flow by implementing its presenter
 * callbacks. The picker calls getUiConfig to get a dark theme with red accents and its custom
 * views, displayImage to load each thumbnail through Glide, and tip, overMaxCountTip and
 * showProgressDialog for user feedback. The photoTagEnabled flag is fixed at construction and is
 * the only state. It decides whether interceptPickerCompleteClick hands the selection to a
 * photo-tagging screen or lets the picker finish on its own.
 */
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
import com.zhongcizx.www.R;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.redbook.RedBookItemView;
import com.ypx.imagepicker.views.redbook.RedBookTitleBar;
import com.ypx.imagepicker.views.wx.WXFolderItemView;

import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.PickerError;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.data.SelectMode;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;

import java.io.File;
import java.util.ArrayList;

public class ShortVideoPickerConfig implements IPickerPresenter {

    /**
     * Set only by the one-argument constructor. When true, the picker's completion is taken over
     * by the tagging screen.
     */
    private boolean photoTagEnabled = false;

    /**
     * Leaves tagging off, so completion clicks are never intercepted.
     */
    public ShortVideoPickerConfig() {

    }

    public ShortVideoPickerConfig(boolean needTagPhoto) {
        this.photoTagEnabled = needTagPhoto;
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        // A fresh config is built on every call, so changes made to one returned config do not
        // carry over to the next.
        PickerUiConfig config = new PickerUiConfig();
        config.setThemeColor(Color.RED);
        config.setShowStatusBar(true);
        config.setStatusBarColor(Color.BLACK);
        config.setPickerBackgroundColor(Color.BLACK);
        config.setSingleCropBackgroundColor(Color.BLACK);
        config.setPreviewBackgroundColor(Color.BLACK);
        config.setFolderListOpenDirection(1);
        config.setCropViewBackgroundColor(Color.BLACK);

        // Without a context the dp value can't be converted to pixels, so the maximum margin is
        // skipped and the library default stays.
        if (context != null) {
            // Converts 200dp to pixels for the current screen density.
            config.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 200.0F));
        }

        config.setPickerUiProvider(new PickerUiProvider(){

            // 选择页面标题
            @Override
            public PickerControllerView getTitleBar(Context context) {
                RedBookTitleBar titleBar = new RedBookTitleBar(context);
                titleBar.setBackIconID(R.mipmap.picker_icon_back_black);
                return titleBar;
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                // This provider supplies no bottom bar view; the picker receives null here.
                return null;
            }

            // 选择页面的文件夹列表
            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                // Relies on the default provider returning a WXFolderItemView; any other type
                // makes this cast throw ClassCastException.
                WXFolderItemView folderItemView = (WXFolderItemView) super.getFolderItemView(context);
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
            public PickerItemView getItemView(Context context) {
                return new RedBookItemView(context);
            }

            // 预览控制器
            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                // Passes the library's default preview controller through unchanged.
                return super.getPreviewControllerView(context);
            }

            /**
             * 默认裁剪控制器
             * @param context context
             * @return SingleCropControllerView
             */
            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }
        });

        return config;
    }

    @Override
    public void displayImage(View targetView, ImageItem fileBean, int order, boolean isSelected) {
        // Skips loading when there is no view or context to bind Glide to. The later cast also
        // requires targetView to be an ImageView.
        if (targetView == null || targetView.getContext() == null) return;
        // A non-null getUri() wins over a File built from path. Selected items decode as RGB_565 and pass
        // their order when it is non-zero, so order 3 passes 3 and order 0 falls back to
        // Target.SIZE_ORIGINAL.
        GlideApp.with(targetView.getContext()).asBitmap()
                .load(fileBean.getUri() != null ? fileBean.getUri() : new File(fileBean.path))
                .apply(new RequestOptions().format(isSelected ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(isSelected && order != 0 ? order : Target.SIZE_ORIGINAL)
                .into((ImageView) targetView);
    }

    @Override
    public boolean interceptPickerError(Activity activity, PickerError cause) {
        // Both branches return false, so picker errors are never intercepted and the library's own
        // handling runs.
        if (activity == null || activity.isDestroyed()) return false;
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem preItem, ArrayList<ImageItem> selectPathList, ArrayList<ImageItem> totalPathList, BaseSelectConfig onConfirm, PickerItemAdapter adapterManager, boolean isConfirm, SelectMode type) {
        // Item clicks are never intercepted, so selection behaves as the library defines.
        return false;
    }

    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum type) {
        // Only ProgressSceneEnum.crop gets the crop message; every other type shows the loading message.
        return ProgressDialog.show(activity, null, type == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public void tip(Context context, String toast) {
        // ToastUtils takes no context. The null check only suppresses the toast when the caller
        // has no context.
        if (context == null) return;
        ToastUtils.showToastText(toast);
    }

    @Override
    public void overMaxCountTip(Context context, int imgCount) {
        // For imgCount 9 the text reads "最多选择9个文件", and it goes through tip, so a null context shows
        // nothing.
        tip(context, "最多选择" + imgCount + "个文件");
    }

    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> totalItemList) {
        // Cancel is never intercepted; every branch returns false.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        return false;
    }

    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> itemList, BaseSelectConfig onCompassListener) {
        // With tagging on, each selected item becomes a PhotoTagModel carrying its path, width and
        // height, kept in selection order. The list is passed to the tagging screen, and true
        // reports the click as intercepted. An empty selection still opens the screen, with an
        // empty list.
        if (photoTagEnabled) {
            ArrayList<PhotoTagModel> photoTagModels = new ArrayList<>();
            for (ImageItem item : itemList) {
                PhotoTagModel model = new PhotoTagModel();
                model.imagePath = item.path;
                model.width = item.width;
                model.height = item.height;
                photoTagModels.add(model);
            }

            // The intent is built by PhotoTagFragment.createIntent and started from the picker's
            // own activity.
            activity.startActivity(PhotoTagFragment.createIntent(activity, photoTagModels));
            return true;
        }

        // With tagging off, false lets the picker complete with the selected items as usual.
        return false;
    }
}
