/*
 * Receives the result of an image load for the ad view it wraps. A failure is passed to the ad
 * instance as an error. A bitmap is put into a new ImageView, which is added to the view's
 * container, and the ad instance is then marked as loaded.
 */
package adview.ui;

import ad.controller.AdInstance;
import app.imageloader.ImageCallback;
import app.runner.AdEventTracker;
import crash.report.CrashReporter;
import adconfig.AdTypeConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elvovia.ad.internal.view.h;
import com.elvovia.ad.internal.view.s;

public final class EntityInsertionAdapter implements ImageCallback {
    public final s adView;

    public EntityInsertionAdapter(s sVar) {
        this.adView = sVar;
    }

    @Override
    public final void onError(CrashReporter crashReporter) {
        this.adView.d.failWithError(0, crashReporter);
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        s sVar = this.adView;
        Context context = sVar.a;
        ImageView imageView = new ImageView(context);
        sVar.k = imageView;
        imageView.setImageBitmap(bitmap);
        h hVar = sVar.c;
        hVar.addView(sVar.k, hVar.a);
        AdInstance adInstance = sVar.d;
        adInstance.mainAssetLoaded = true;
        // Pushing the deadline to Long.MAX_VALUE means no millisecond clock reading can pass it
        // once the main asset is in.
        adInstance.loadDeadlineMs = Long.MAX_VALUE;
        AdEventTracker adEventTracker = adInstance.eventTracker;
        // The load event is sent at most once.
        if (!adEventTracker.loadedNotified) {
            adEventTracker.loadedNotified = true;
            // The flag is set before this check, so a config with events disabled still uses up
            // the single load notification without sending anything.
            if (((AdTypeConfig) adEventTracker.session.settings.config).eventsEnabled) {
                adEventTracker.sendEvent(0x10, 0L, 0.0d, null, null);
            }
        }
    }
}
