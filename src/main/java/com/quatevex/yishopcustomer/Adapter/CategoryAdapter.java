/*
 * Binds category rows to one of three layouts picked from the category's level string. Level-1
 * rows get a "进入…频道>>" caption and a tappable image that either routes the model's image link
 * through imageClickListener or hands the model to the inherited onClickListener. Each row with an
 * image view loads the category picture asynchronously, and the callbacks act only while the
 * view's tag still holds that row's category id. A failed load shows AppState's navIcon, sized by
 * imageHeight on level-1 rows.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.UrlRouter2;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.ViewModel.CategoryModel;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.zhongcizx.www.R;

import app.resources.util.StringUtil;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class CategoryAdapter extends MultiItemAdapter<CategoryModel> {
    // height applied to the image in fit-center mode
    public int imageHeight;

    @Override
    public BaseMultiTypeDelegate registerItemTypes(BaseMultiTypeDelegate delegate) {
        delegate.addItemType(1, R.layout.item_category_type_a);//一级
        delegate.addItemType(2, R.layout.item_category_type_b);//二级
        delegate.addItemType(3, R.layout.item_category_type_c);//三级
        return delegate;
    }

    @Override
    public int getItemType(CategoryModel item) {
        // which layout to apply
        int result;
        // Levels "1" to "3" map to types 1 to 3; any other level string falls to -1 here and then
        // to 0 in the second switch, e.g. "4" gives 0.
        switch (item.getCatLevel()) {
            case "1":
                result = 1;
                break;
            case "2":
                result = 2;
                break;
            case "3":
                result = 3;
                break;
            default:
                result = -1;
        }
        switch (result) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, CategoryModel model) {

        // which kind of Style (type) is going to apply
        final int itemViewType = holder.getItemViewType();

        // Only level-1 rows carry the channel caption and the image click handling; other levels
        // just show the name.
        if (itemViewType == 1) {
            // top category (Layout 'A')
            holder.setText(R.id.item_category_textView, "进入" + model.getCatName() + "频道>>");
            holder.getView(R.id.item_category_textView).setBackground(ViewUtils.tintDrawable(holder.getView(R.id.item_category_textView).getBackground()));

            // Both branches set the extra info and the listener on every bind, so a recycled
            // holder never keeps the previous row's link or model.
            if (!StringUtil.isEmpty(model.getImageLink())) {
                // the image opens its link
                ViewUtils.setExtraInfo(holder.getView(R.id.item_category_imageButton), model.getImageLink());
                holder.getView(R.id.item_category_imageButton).setOnClickListener(imageClickListener);
            } else {
                // Without a link, the tap goes to the adapter's shared onClickListener, which can
                // tell it apart by this view type and the model stored as extra info.
                ViewUtils.setViewType(holder.getView(R.id.item_category_imageButton), ViewType.VIEW_TYPE_CATEGORY_THREE);
                ViewUtils.setExtraInfo(holder.getView(R.id.item_category_imageButton), model);
                holder.getView(R.id.item_category_imageButton).setOnClickListener(onClickListener);
            }

        } else {
            // normal category
            holder.setText(R.id.item_category_textView, model.getCatName());
        }

        // set the style (type)
        applyFitXyForType((ImageView) holder.getViewOrNull(R.id.item_category_imageButton), itemViewType);

        // set image (if ImageView exist)
        if (holder.getViewOrNull(R.id.item_category_imageButton) != null) {
            // 缓存分类id
            holder.getView(R.id.item_category_imageButton).setTag(model.getCatId());
            // The category id was written to the view's tag just above; each callback below acts
            // only while that tag still equals this row's id, because the holder may be rebound to
            // another category before the load finishes.
            ViewUtils.loadBitmap(getContext(), ViewUtils.getImageUrl(model.getCatImage()), new CustomTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable placeholder) {
                    super.onLoadFailed(placeholder);
                    if (holder.getView(R.id.item_category_imageButton).getTag().equals(model.getCatId())) {
                        // Fallback icon; on level-1 rows the view also switches to fit-center at
                        // imageHeight, so the icon keeps its proportions instead of being
                        // stretched by FIT_XY.
                        holder.setImageDrawable(R.id.item_category_imageButton, AppState.getInstance().navIcon);
                        applyFitCenterForType((ImageView) holder.getView(R.id.item_category_imageButton), itemViewType);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    // 当前分类id与imageView缓存的分类id相等
                    if (holder.getView(R.id.item_category_imageButton).getTag().equals(model.getCatId())) {
                        holder.setImageBitmap(R.id.item_category_imageButton, bitmap);
                    }
                }

                // Left empty, so clearing the request does not remove the image already shown.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
        ViewUtils.setExtraInfo(holder.itemView, model);
    }

    /**
     * set image fixed to x and y axis
     */
    void applyFitXyForType(ImageView imageView, int type) {
        // Only level-1 images change mode: FIT_XY with adjusted bounds and a wrap-content height
        // lets the picture fill the width while the height follows the bitmap, undoing any fixed
        // height left by an earlier failed load on this recycled view.
        if (type == 1) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            if (imageView != null) {
                imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * set image to fit center with the stored height
     */
    void applyFitCenterForType(ImageView imageView, int type) {
        // Level-1 only; the height is fixed at imageHeight, which is 0 until the field is
        // assigned, e.g. imageHeight = 200 gives a 200 px box with the icon centred.
        if (type == 1) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(false);
            if (imageView != null) {
                imageView.getLayoutParams().height = imageHeight;
            }
        }
    }

    View.OnClickListener imageClickListener = (View v) -> {
        if (ViewUtils.isFastClick()) {
            return;
        }

        // The link stored as extra info is routed by a new UrlRouter2; any exception is printed
        // and swallowed, so a bad link does not end the click handling with a crash.
        try {
            String imageLink = ViewUtils.getExtraInfo(v, String.class);
            UrlRouter2 urlRouter2 = new UrlRouter2();
            urlRouter2.handleUrl(v.getContext(), imageLink);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
}
