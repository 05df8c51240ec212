/*
 * Called with the loaded bitmap, or with null when ImageLoadCallback reports a failure.
 */
package ad.controller;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onImageLoad(Bitmap bitmap);
}
