/*
 * Adapts image-loader results to a target chosen by kind: kinds 0 and 1 forward to an
 * ImageLoadListener, any other kind sets the bitmap on a b_2 target.
 */
package ad.controller;

import android.graphics.Bitmap;

import app.imageloader.ImageCallback;

import com.elvovia.ad.internal.cache.b_2;

import crash.report.CrashReporter;

public final class ImageLoadCallback implements ImageCallback {
    public final int kind;
    public final Object target;

    public ImageLoadCallback(Object listener, int switching_field) {
        this.kind = switching_field;
        this.target = listener;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // The target must match the kind; otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ImageLoadListener) this.target).onImageLoad(bitmap);
                return;
            case 1:
                ((ImageLoadListener) this.target).onImageLoad(bitmap);
                return;
            default:
                ((b_2) this.target).setImageBitmap(bitmap);
                return;
        }
    }

    @Override
    public final void onError(CrashReporter reporter) {
        // On error, listener kinds receive a null bitmap as the failure signal, while any other
        // kind does nothing.
        switch (this.kind) {
            case 0:
                ((ImageLoadListener) this.target).onImageLoad(null);
                return;
            case 1:
                ((ImageLoadListener) this.target).onImageLoad(null);
                return;
            default:
                return;
        }
    }

    private final void ignoreError(CrashReporter reporter) {
    }
}
