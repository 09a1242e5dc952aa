package com.quatevex.yishopcustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.n.j_2;

/**
 * The {@link com.bumptech.glide.k_2} implementation for the generated GlideApp API.
 *
 * @param <TranscodeType> The type of resource that a load will attempt to decode the data
 *                        to e.g. {@code Bitmap} or {@code Drawable}.
 */
public class AppRequestBuilder<TranscodeType> extends k_2<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package creates builders, as AppRequestManager.i does.
     */
    AppRequestBuilder(
            com.bumptech.glide.c_2 glide,
            l requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Every override calls super and narrows the return type to AppRequestBuilder, so chained
     * calls keep the generated type. None adds behavior.
     */
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> l0(@Nullable com.bumptech.glide.q.e_2<TranscodeType> listener) {
        // listener may be null.
        return (AppRequestBuilder<TranscodeType>) super.l0(listener);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> a(@NonNull com.bumptech.glide.q.a_2<?> o) {
        return (AppRequestBuilder<TranscodeType>) super.a(o);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> b() {
        return (AppRequestBuilder<TranscodeType>) super.b();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // Returns a copy typed as AppRequestBuilder<TranscodeType>.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> d(@NonNull Class<?> decodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.d(decodeClass);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> e(@NonNull j_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.e(strategy);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> g(@NonNull com.bumptech.glide.load.resource.bitmap.l downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.g(downsampleStrategy);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> h(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.h(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> i(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.i(drawable);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> j(@NonNull b_2 format) {
        return (AppRequestBuilder<TranscodeType>) super.j(format);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> y0(@Nullable Object model) {
        // model may be null.
        return (AppRequestBuilder<TranscodeType>) super.y0(model);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> O() {
        // Returns this object itself rather than super's result.
        super.O();
        return this;
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> P() {
        return (AppRequestBuilder<TranscodeType>) super.P();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> Q() {
        return (AppRequestBuilder<TranscodeType>) super.Q();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> R() {
        return (AppRequestBuilder<TranscodeType>) super.R();
    }

    /**
     * Not an override: a named helper that passes one size to super.U.
     */
    @NonNull
    @SuppressLint("CheckResult")
    public AppRequestBuilder<TranscodeType> overrideSize(int size) {
        return (AppRequestBuilder<TranscodeType>) super.U(size);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> V(int width, int height) {
        // Passes width and height to super unchanged.
        return (AppRequestBuilder<TranscodeType>) super.V(width, height);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> W(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.W(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> X(@Nullable Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.X(drawable);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> Y(@NonNull h_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.Y(priority);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public <Y> AppRequestBuilder<TranscodeType> c0(@NonNull com.bumptech.glide.load.h_2<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.c0(option, value);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> d0(@NonNull g_2 key) {
        return (AppRequestBuilder<TranscodeType>) super.d0(key);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> e0(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.e0(sizeMultiplier);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> f0(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.f0(skipMemoryCache);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> g0(@NonNull m<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.g0(transformation);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestBuilder<TranscodeType> k0(boolean isTransformationAllowed) {
        return (AppRequestBuilder<TranscodeType>) super.k0(isTransformationAllowed);
    }
}
