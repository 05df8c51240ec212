/*
 * Bridges a unified banner load result to the ad's process callback: on load it gives the view to
 * the ad object and reports success.
 */
package io.bidmachine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.utils.BMError;

import java.lang.ref.WeakReference;

public final class BannerAdCallback extends AdObjectImpl.BaseUnifiedAdCallback implements UnifiedBannerAdCallback {

    /**
     * Held weakly so this callback does not keep the ad object alive; if the object has been
     * collected, a load reports an internal failure instead.
     */
    @NonNull
    public final WeakReference objectRef;

    public BannerAdCallback(@NonNull ViewAdObject object, @NonNull AdProcessCallback callback) {
        super(callback);
        objectRef = new WeakReference<>(object);
    }

    @Override
    public final void onAdLoaded(@Nullable View view) {
        ViewAdObject adObject = (ViewAdObject) objectRef.get();
        if (adObject != null) {
            adObject.setAdView(view);
            processCallback.processLoadSuccess();
        } else {
            processCallback.processLoadFail(BMError.internal("ViewAdObject is null"));
        }
    }

}
