package com.quatevex.yishopcustomer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The Application {@link RequestManager} implementation for the generated GlideApp API. It hands out
 * {@link AppRequestBuilder}s and applies options as {@link AppRequestOptions}.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(
            @NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * After this check, super.setRequestOptions always receives an AppRequestOptions.
     */
    @Override
    protected void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions toApply) {
        // options of other types are copied into an AppRequestOptions first
        if (toApply instanceof AppRequestOptions) {
            super.setRequestOptions(toApply);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(toApply));
        }
    }


    public AppRequestBuilder<Drawable> loadObject(Object model) {
        return (AppRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * @see RequestManager#as(Class)
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as
    (Class<ResourceType> resourceClass) {
        // Always builds an AppRequestBuilder. The casts in asBitmap, asDrawable and loadObject hold only if super
        // creates its builders through this method.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }


}
