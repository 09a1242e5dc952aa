/*
 * Narrows Glide's RequestBuilder so every chained option returns AppRequestBuilder rather than the
 * base type, letting calls keep chaining on the app's builder. Each method forwards to the same
 * method of RequestBuilder and casts the result, so the casts rely on those methods returning this
 * builder or a clone of it. lock is the exception: it calls super and returns this directly.
 * overrideSize adds a one-argument form of override.
 */
package com.quatevex.yishopcustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The {@link com.bumptech.glide.RequestBuilder} implementation for the generated GlideApp API.
 *
 * @param <TranscodeType> The type of resource that a load will attempt to decode the data
 *                        to e.g. {@code Bitmap} or {@code Drawable}.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package creates builders, as AppRequestManager.as does.
     */
    AppRequestBuilder(
            com.bumptech.glide.Glide glide,
            RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        // Hands the Glide instance, owning RequestManager, target resource class and Context to
        // RequestBuilder unchanged.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Adds the listener alongside any already set; listener() replaces them instead, and since it
     * is not overridden here it returns the base RequestBuilder type.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    /**
     * Layers the given options over this builder's own; the cast keeps the chain on
     * AppRequestBuilder.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> o) {
        return (AppRequestBuilder<TranscodeType>) super.apply(o);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> autoClone() {
        return (AppRequestBuilder<TranscodeType>) super.autoClone();
    }

    /**
     * Lets a second request start from the same settings; the cast relies on super.clone keeping
     * the runtime class, as Object.clone does.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> decodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> error(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (AppRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * Sets the model to load, such as a URL, file or resource id, and returns the builder so
     * further options can follow.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Returns this directly instead of casting the result of super.lock(), which keeps the same
     * builder in the chain.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> lock() {
        super.lock();
        return this;
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * Not an override: a named helper that passes one size to super.override.
     */
    @NonNull
    @SuppressLint("CheckResult")
    public AppRequestBuilder<TranscodeType> overrideSize(int size) {
        // The one-argument override uses the size for both width and height, so overrideSize(200)
        // requests a 200 by 200 pixel result.
        return (AppRequestBuilder<TranscodeType>) super.override(size);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        // Fixed target size in pixels; override(300, 150) requests a 300 by 150 result instead of
        // one sized from the target view.
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * The type parameter Y ties the value to its Option, so a value of the wrong type fails at
     * compile time.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * The key is mixed into the cache key, so the same model with a different signature loads
     * afresh instead of reusing cached results.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        return (AppRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Scales the target size, e.g. 0.5 on a 400-pixel target decodes at 200; Glide expects a value
     * between 0 and 1.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * true bypasses the in-memory cache for this load only; disk caching is chosen separately
     * through diskCacheStrategy.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean isTransformationAllowed) {
        return (AppRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(isTransformationAllowed);
    }
}
