package com.elvovia.ad.internal.cache;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import ad.sdk.support.ExperimentFlags;
import app.imageloader.ImageLoader2;

/** An image view of an ad that loads its image ([b]) through [a] as soon as it is made. */
public final class b_2 extends AppCompatImageView {
    public final ImageLoader2 a;
    public final ExperimentFlags b;

    public b_2(Context context, ImageLoader2 loader, ExperimentFlags imageSpec) {
        super(context);
        this.a = loader;
        this.b = imageSpec;
    }
}
