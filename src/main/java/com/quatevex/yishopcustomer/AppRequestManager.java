package com.quatevex.yishopcustomer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.l;
import com.bumptech.glide.manager.q;

/**
 * The Application {@link l} implementation for the generated GlideApp API. It hands out
 * {@link AppRequestBuilder}s and applies options as {@link AppRequestOptions}.
 */
public class AppRequestManager extends l {
    public AppRequestManager(
            @NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.manager.l lifecycle,
            @NonNull q treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> j() {
        return (AppRequestBuilder<Bitmap>) super.j();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> k() {
        return (AppRequestBuilder<Drawable>) super.k();
    }

    /**
     * After this check, super.v always receives an AppRequestOptions.
     */
    @Override
    protected void v(@NonNull com.bumptech.glide.q.f_2 toApply) {
        // options of other types are copied into an AppRequestOptions first
        if (toApply instanceof AppRequestOptions) {
            super.v(toApply);
        } else {
            super.v(new AppRequestOptions().a(toApply));
        }
    }


    public AppRequestBuilder<Drawable> loadObject(Object model) {
        return (AppRequestBuilder<Drawable>) super.q(model);
    }

    /**
     * @see l#i(Class)
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> i
    (Class<ResourceType> resourceClass) {
        // Always builds an AppRequestBuilder. The casts in j, k and loadObject hold only if super
        // creates its builders through this method.
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }


}
