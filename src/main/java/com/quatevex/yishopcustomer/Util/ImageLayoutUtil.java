/*
 * Places an image view as an overlay on a reference view inside a RelativeLayout, sets its width
 * and rounded corner, and loads the image. It returns whether the image is shown. The two wrapper
 * methods only choose a corner radius and image type, then hand off to applyImageLayout. Every
 * call first resets visibility, corners and alignment rules, so a view laid out by an earlier call
 * starts from a known state.
 */
package com.quatevex.yishopcustomer.Util;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources.util.StringUtil;

/**
 * 图片布局工具类
 */
public class ImageLayoutUtil {
    /**
     * 应用图片布局 - 默认无圆角，图片类型为2
     * 
     * @param targetImageView 目标图片控件
     * @param referenceView 参照组件
     * @param imageUrl 图片URL
     * @param imagePosition 图片位置
     * @return 是否显示图片
     */
    public static boolean applyImageLayoutDefault(ImageView targetImageView, ImageView referenceView, String imageUrl, String imagePosition) {
        // Passes radius 0, so none of the corner-rounding branches run, and type 2, which gives
        // the 38 dp width.
        return applyImageLayout(targetImageView, referenceView, imageUrl, imagePosition, 0, 2);
    }

    /**
     * 应用图片布局
     *
     * @param targetImageView 目标图片控件
     * @param referenceView 参照组件
     * @param imageUrl 图片URL
     * @param imagePosition 图片位置
     * @param spacing 圆角半径
     * @param imageType 图片类型（1 或 2，决定图片宽度和圆角位置）
     * @return 是否显示图片
     */
    public static boolean applyImageLayout(ImageView targetImageView, ImageView referenceView, String imageUrl, String imagePosition, int spacing, int imageType) {
        // The view is hidden up front, and only the successful branch makes it visible again. A
        // missing URL or position therefore leaves it GONE.
        targetImageView.setVisibility(View.GONE);
        // Clears any corner radius left by a previous call, since each branch below rounds at most
        // one corner.
        if (targetImageView instanceof RoundedImageView) {
            ((RoundedImageView) targetImageView).setCornerRadius(0, 0, 0, 0);
        }
        // The cast requires the view's layout params to be RelativeLayout.LayoutParams, which
        // means its parent must be a RelativeLayout; any other params type throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) targetImageView.getLayoutParams();
        // addRule with anchor 0 removes that rule. All five position rules are cleared so only the
        // rules set in the chosen branch apply.
        params.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        params.addRule(RelativeLayout.ALIGN_LEFT, 0);
        params.addRule(RelativeLayout.ALIGN_TOP, 0);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        
        // 设置通用图片尺寸
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Type 1 gives 30 dp and any other value, including 2, gives 38 dp, both converted through
        // ViewUtils.dpToPx. Positions "5" and "6" later override the width.
        if (imageType == 1) {
            params.width = ViewUtils.dpToPx(targetImageView.getContext(), 30.0F);
        } else {
            params.width = ViewUtils.dpToPx(targetImageView.getContext(), 38.0F);
        }
        
        // With no URL or no position, the view is still anchored top-left and its params are
        // applied, so the layout stays consistent. No image is loaded and false is returned.
        if (StringUtil.isEmpty(imageUrl) || StringUtil.isEmpty(imagePosition)) {
            // 隐藏图片，根据参照组件的位置调整
            params.addRule(RelativeLayout.ALIGN_TOP, referenceView.getId());
            params.addRule(RelativeLayout.ALIGN_LEFT, referenceView.getId());
            
            // 应用左上角圆角（如果设置了spacing > 0）
            if (targetImageView instanceof RoundedImageView && spacing > 0) {
                ((RoundedImageView) targetImageView).setCornerRadius(spacing, 0, 0, 0);
            }
            
            // Applies the params even though the view stays GONE, so the reset rules and width
            // take effect.
            targetImageView.setLayoutParams(params);
            return false;
        } else {
            // 根据图片位置添加布局
            String targetImageUrl = imageUrl;
            // Position codes: "1" top-right, "2" bottom-left, "3" bottom-right, "4" centered, "5"
            // bottom strip, "6" full cover, anything else top-left. Only "1" with type 2, "2" with
            // type 1 and the default branch round a corner.
            if ("1".equals(imagePosition)) {
                params.addRule(RelativeLayout.ALIGN_RIGHT, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_TOP, referenceView.getId());
                
                // 应用右上角圆角（如果设置了spacing > 0且imageType为2）
                if (targetImageView instanceof RoundedImageView && spacing > 0 && imageType == 2) {
                    ((RoundedImageView) targetImageView).setCornerRadius(0, spacing, 0, 0);
                }
            } else if ("2".equals(imagePosition)) {
                params.addRule(RelativeLayout.ALIGN_LEFT, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_BOTTOM, referenceView.getId());
                
                // 应用左下角圆角（如果设置了spacing > 0且imageType为1）
                if (targetImageView instanceof RoundedImageView && spacing > 0 && imageType == 1) {
                    ((RoundedImageView) targetImageView).setCornerRadius(0, 0, spacing, 0);
                }
            } else if ("3".equals(imagePosition)) {
                params.addRule(RelativeLayout.ALIGN_BOTTOM, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_RIGHT, referenceView.getId());
            } else if ("4".equals(imagePosition)) { //居中
                // Centers in the parent RelativeLayout, not on the reference view.
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else if ("5".equals(imagePosition)) { //底部横向填充
                // A width of 0 with both left and right edges aligned stretches the image to the
                // reference view's width. Height stays WRAP_CONTENT, pinned to the bottom edge.
                params.width = 0;
                params.addRule(RelativeLayout.ALIGN_LEFT, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_RIGHT, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_BOTTOM, referenceView.getId());
            } else if ("6".equals(imagePosition)) { //全部覆盖
                // Aligning all four edges with a zero width and height makes the image match the
                // reference view's bounds exactly.
                params.width = 0;
                params.height = 0;
                params.addRule(RelativeLayout.ALIGN_LEFT, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_RIGHT, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_BOTTOM, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_TOP, referenceView.getId());
            } else { // 默认在左上角
                params.addRule(RelativeLayout.ALIGN_TOP, referenceView.getId());
                params.addRule(RelativeLayout.ALIGN_LEFT, referenceView.getId());
                
                // 应用左上角圆角（如果设置了spacing > 0）
                if (targetImageView instanceof RoundedImageView && spacing > 0) {
                    ((RoundedImageView) targetImageView).setCornerRadius(spacing, 0, 0, 0);
                }
            }
            
            targetImageView.setLayoutParams(params);
            
            // Any value that does not start with "http" (https included) is treated as relative
            // and gets AppState's image host prefixed. For example, "a/b.png" becomes host +
            // "a/b.png".
            if (!targetImageUrl.startsWith("http")) {
                targetImageUrl = AppState.getInstance().getImageHost() + targetImageUrl;
            }
            // Loads first, then shows the view, and returns true; this is the only path that
            // reports a visible image.
            ViewUtils.loadImage(targetImageView.getContext(), targetImageUrl, targetImageView);
            targetImageView.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * 应用图片布局 - 带圆角开关
     *
     * @param targetImageView 目标图片控件
     * @param referenceView 参照组件
     * @param imageUrl 图片URL
     * @param imagePosition 图片位置
     * @param hasSpacing 是否使用默认圆角半径（false为无圆角）
     * @param imageType 图片类型（1 或 2）
     * @return 是否显示图片
     */
    public static boolean applyImageLayoutWithSpacing(ImageView targetImageView, ImageView referenceView, String imageUrl, 
                                                     String imagePosition, boolean hasSpacing, int imageType) {
        // When hasSpacing is false the radius is 0, which skips every rounding branch, because
        // each one requires spacing > 0.
        int spacing = hasSpacing ? ViewUtils.getCornerRadius() : 0;
        return applyImageLayout(targetImageView, referenceView, imageUrl, imagePosition, spacing, imageType);
    }
}
