/*
 * A two-image progress bar: a background image stretched over the whole frame and a foreground
 * image, anchored at the start, whose width grows with progress.
 */
package com.elvovia.ad.internal.view;

import app.imageloader.ImageLoader2;

import app.layout.model.ProgressBarImages;

import ad.render.ProgressState;
import ad.render.ProgressListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvovia.ad.internal.cache.CachedImageView;

@SuppressLint("ViewConstructor")
public final class ImagePairView extends FrameLayout implements ProgressListener {

    public final CachedImageView pairedImage;


    public ImagePairView(Context context, ImageLoader2 imageLoader, ProgressBarImages progressBarImages) {
        super(context);

        ImageView background = imageLoader.createLoader(context, progressBarImages.backgroundImage);
        // Both images come from the same loader; only this one is kept, as a CachedImageView whose
        // width changes later.
        this.pairedImage = imageLoader.createLoader(context, progressBarImages.foregroundImage);

        background.setScaleType(ImageView.ScaleType.FIT_XY);
        this.pairedImage.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(background, p);

        // Zero width at first, so none of the foreground shows until the first progress update.
        p = new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(this.pairedImage, p);
    }

    @Override
    public void onStateChanged(ProgressState progressState) {
        float position = progressState.ratio;
        ViewGroup.LayoutParams params = this.pairedImage.getLayoutParams();
        // Frame width times the ratio, truncated: a 400-pixel frame at 0.3 gives 120 pixels;
        // before the frame is laid out getWidth is 0, so the width stays 0.
        params.width = (int)(this.getWidth() * position);
        this.pairedImage.setLayoutParams(params);
    }
}
