/*
 * Receives either the loaded bitmap or an error for one image request.
 */
package app.imageloader;

import android.graphics.Bitmap;

import crash.report.CrashReporter;

public interface ImageCallback {
    void onBitmap(Bitmap bitmap);

    void onError(CrashReporter error);
}
