/*
 * An image view that keeps the loader and image key it was built with as public final fields, so
 * code holding the view can reach both later.
 */
package com.elvovia.ad.internal.cache;

import app.imageloader.ImageLoader2;

import ad.sdk.support.ImageKey;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("ViewConstructor")
public final class CachedImageView extends AppCompatImageView {

    public final ImageLoader2 imageLoader;
    public final ImageKey imageSpec;

    public CachedImageView(Context context, ImageLoader2 imageLoader, ImageKey imageSpec) {
        super(context);
        this.imageLoader = imageLoader;
        this.imageSpec = imageSpec;
    }
}
