/*
 * Applies the same narrowing to RequestOptions: each option method forwards to RequestOptions and
 * casts the result to AppRequestOptions so chains keep the app type, and lock returns this after
 * super.lock. The class is final, so every cast targets exactly this class.
 * AppRequestManager.setRequestOptions converts options of other types into one of these before
 * passing them on.
 */
package com.quatevex.yishopcustomer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} implementation for the generated GlideApp API.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Layers the given options over these; new AppRequestOptions().apply(other) is how plain
     * RequestOptions get converted to this type.
     */
    @NonNull
    @Override
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        return (AppRequestOptions) super.apply(o);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * Gives a starting point for a variant of shared options; the cast relies on super.clone
     * keeping the runtime class.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions decode(@NonNull Class<?> decodeClass) {
        return (AppRequestOptions) super.decode(decodeClass);
    }

    /**
     * Chooses what is written to disk, for example DiskCacheStrategy.NONE to keep nothing from
     * this load on disk.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    @CheckResult
    public AppRequestOptions lock() {
        super.lock();
        return this;
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    /**
     * Fixed target size in pixels, e.g. override(120, 120) decodes to fit 120 by 120 regardless of
     * the target view.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions placeholder(int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions placeholder(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * Y binds the value's type to the Option, so a mismatched value is rejected at compile time.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public <Y> AppRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * Extra key mixed into the cache key; changing it makes the same model load again instead of
     * coming from cache.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions signature(@NonNull Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    /**
     * Scales the target size, e.g. 0.25 on an 800-pixel target decodes at 200; Glide expects 0 to
     * 1.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * Resource shown when the load fails; the Drawable overload below takes a ready-made drawable
     * instead.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions error(int resourceId) {
        return (AppRequestOptions) super.error(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions error(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions format(@NonNull DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(isTransformationAllowed);
    }
}
