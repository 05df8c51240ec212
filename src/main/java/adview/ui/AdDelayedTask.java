/*
 * Runs one of several fixed UI updates on an AdLayoutHolder, picked by the kind code given at
 * construction, so the update can be posted as a Runnable and run later. Each branch sets
 * keep-screen-on on the holder's adView and shows or hides the overlayView or imageView. Kind 1
 * also copies the texture view's current frame into the image view. Errors during that copy go to
 * every entry in the playback controller's completedSessions snapshot instead of being thrown.
 */
package adview.ui;

import app.events.AdPlaybackController;
import app.runner.ErrorListenerEntry;
import logging.ErrorCallback;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdDelayedTask implements Runnable {
    /**
     * Chooses the branch in run: 0 through 5 are explicit cases, and any other value, negatives
     * included, falls to the default, which turns keep-screen-on back on and hides both
     * overlayView and imageView.
     */
    public final int kind;
    public final AdLayoutHolder holder;

    public AdDelayedTask(AdLayoutHolder adLayoutHolder, int i) {
        this.kind = i;
        this.holder = adLayoutHolder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.holder.adView.setKeepScreenOn(false);
                return;
            case 1:
                // Freezes the current video frame into the image view.
                AdLayoutHolder adLayoutHolder = this.holder;
                adLayoutHolder.adView.setKeepScreenOn(false);
                adLayoutHolder.getClass();
                AdPlaybackController adPlaybackController = adLayoutHolder.playbackController;
                TextureView textureView = adLayoutHolder.textureView;
                Bitmap paramBitmap = null;
                try {
                    // Draws into a new RGB_565 bitmap sized to the texture view's current width
                    // and height. A zero width or height makes createBitmap throw, which lands in
                    // the catch below and leaves paramBitmap null.
                    paramBitmap = textureView.getBitmap(Bitmap.createBitmap(textureView.getWidth(), textureView.getHeight(), Bitmap.Config.RGB_565));
                } catch (Exception e) {
                    String stackTraceString = e.getMessage() + "\n" + Log.getStackTraceString(e);
                    // Each entry in the snapshot gets the exception message plus its stack trace
                    // at level 4, through its own logConfig and callback.
                    Iterator it = ((ArrayList<ErrorListenerEntry>) adPlaybackController.completedSessions.snapshot()).iterator();
                    while (it.hasNext()) {
                        ErrorListenerEntry entry = (ErrorListenerEntry) it.next();
                        ErrorCallback errorCallback = entry.callback;
                        com.bumptech.glide.SizeAndLogHelpers.log(4, entry.logConfig, stackTraceString, errorCallback);
                    }
                }
                // Reached both after an exception and when getBitmap itself returns null. Either
                // way the image view is left as it was and every entry gets a fixed notice.
                if (paramBitmap == null) {
                    Iterator it2 = ((ArrayList<ErrorListenerEntry>) adPlaybackController.completedSessions.snapshot()).iterator();
                    while (it2.hasNext()) {
                        ErrorListenerEntry entry2 = (ErrorListenerEntry) it2.next();
                        ErrorCallback errorCallback2 = entry2.callback;
                        com.bumptech.glide.SizeAndLogHelpers.log(4, entry2.logConfig, "getBitmap returns null, ignored", errorCallback2);
                    }
                    return;
                }
                ImageView imageView = adLayoutHolder.imageView;
                imageView.setImageBitmap(paramBitmap);
                // 0 is View.VISIBLE, and the view is shown only after the bitmap has been set on
                // it.
                imageView.setVisibility(0);
                return;
            case 2:
                AdLayoutHolder adLayoutHolder2 = this.holder;
                adLayoutHolder2.adView.setKeepScreenOn(false);
                adLayoutHolder2.overlayView.setVisibility(View.VISIBLE);
                return;
            case 3:
                AdLayoutHolder adLayoutHolder3 = this.holder;
                // Kind 3 and the default both turn keep-screen-on back on and hide the overlay;
                // only the default also hides the frozen-frame image view.
                adLayoutHolder3.adView.setKeepScreenOn(true);
                adLayoutHolder3.overlayView.setVisibility(View.GONE);
                return;
            case 4:
                this.holder.overlayView.setVisibility(View.VISIBLE);
                return;
            case 5:
                AdLayoutHolder adLayoutHolder4 = this.holder;
                adLayoutHolder4.adView.setKeepScreenOn(false);
                adLayoutHolder4.overlayView.setVisibility(View.GONE);
                return;
            default:
                AdLayoutHolder adLayoutHolder5 = this.holder;
                adLayoutHolder5.adView.setKeepScreenOn(true);
                adLayoutHolder5.overlayView.setVisibility(View.GONE);
                adLayoutHolder5.imageView.setVisibility(View.GONE);
                return;
        }
    }
}
