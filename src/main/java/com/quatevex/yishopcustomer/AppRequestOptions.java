package com.quatevex.yishopcustomer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.h_2;
import com.bumptech.glide.load.b_2;
import com.bumptech.glide.load.g_2;
import com.bumptech.glide.load.m;
import com.bumptech.glide.load.n.j_2;
import com.bumptech.glide.load.resource.bitmap.l;

/**
 * The {@link com.bumptech.glide.q.f_2} implementation for the generated GlideApp API.
 */
public final class AppRequestOptions extends com.bumptech.glide.q.f_2 implements Cloneable {

    /**
     * Each override calls super and narrows the return type, so chained calls stay typed as
     * AppRequestOptions. None adds behavior of its own.
     */
    @NonNull
    @Override
    public AppRequestOptions a(@NonNull com.bumptech.glide.q.a_2<?> o) {
        return (AppRequestOptions) super.a(o);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions clone() {
        // Returns a copy typed as AppRequestOptions.
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions d(@NonNull Class<?> decodeClass) {
        return (AppRequestOptions) super.d(decodeClass);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions e(@NonNull j_2 strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions g(@NonNull l downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    @CheckResult
    public AppRequestOptions O() {
        // Returns this object itself rather than super's result.
        super.O();
        return this;
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions P() {
        return (AppRequestOptions) super.P();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions Q() {
        return (AppRequestOptions) super.Q();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions V(int width, int height) {
        // Passes width and height to super unchanged.
        return (AppRequestOptions) super.V(width, height);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions W(int resourceId) {
        return (AppRequestOptions) super.W(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions X(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.X(drawable);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions Y(@NonNull h_2 priority) {
        return (AppRequestOptions) super.Y(priority);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public <Y> AppRequestOptions c0(@NonNull com.bumptech.glide.load.h_2<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.c0(option, value);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions d0(@NonNull g_2 key) {
        return (AppRequestOptions) super.d0(key);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions e0(float sizeMultiplier) {
        return (AppRequestOptions) super.e0(sizeMultiplier);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions f0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.f0(skipMemoryCache);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions g0(@NonNull m<Bitmap> transformation) {
        return (AppRequestOptions) super.g0(transformation);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions h(int resourceId) {
        return (AppRequestOptions) super.h(resourceId);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions i(@Nullable Drawable drawable) {
        return (AppRequestOptions) super.i(drawable);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions j(@NonNull b_2 format) {
        return (AppRequestOptions) super.j(format);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public AppRequestOptions k0(boolean isTransformationAllowed) {
        return (AppRequestOptions) super.k0(isTransformationAllowed);
    }
}
