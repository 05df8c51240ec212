/*
 * Loads and shows full-screen Google Mobile Ads formats, picking the format from adType: 0 means
 * interstitial, any other value means rewarded. loadAd passes the unit id and the listener from
 * the matching wrapper to that format's static load call. show displays the object held in
 * loadedAd, or reports adNotLoaded through the error handler when it is null.
 */
package app.ads.gmascar;

import scarbase.BitmapConfigs;
import scarbase.ExperimentFlags;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class GmaAdAdapter extends scarbase.BannerAdapter implements scarapi.AdDelayedTask {
    public final int adType;

    public GmaAdAdapter(Context context, scarapi.RegionConfig regionConfig, scarrequest.AdRequestInfo adRequestInfo, com.unity3d.scar.adapter.common.ScarErrorHandler errorHandler, int i) {
        // The superclass always receives 1 as its last argument; the caller's int is kept only in
        // adType.
        super(context, regionConfig, adRequestInfo, errorHandler, 1);
        this.adType = i;
    }

    @Override // scarbase.BannerAdapter
    public final void loadAd(AdRequest adRequest) {
        switch (this.adType) {
            case 0:
                String str = this.config.adUnitId;
                // The wrapper is cast by adType, so type 0 must be paired with an
                // InterstitialAdWrapper and any other type with a RewardedAdWrapper, or a
                // ClassCastException follows.
                BitmapConfigs bitmapConfigs = ((InterstitialAdWrapper) this.wrapper).interstitialListener;
                InterstitialAd.load(this.context, str, adRequest, bitmapConfigs);
                return;
            default:
                String str2 = this.config.adUnitId;
                ExperimentFlags experimentFlags = ((RewardedAdWrapper) this.wrapper).rewardedListener;
                RewardedAd.load(this.context, str2, adRequest, experimentFlags);
                return;
        }
    }

    @Override
    public final void show(Activity activity) {
        switch (this.adType) {
            case 0:
                // loadedAd is cast to the format chosen by adType, the same one loadAd requested.
                Object obj = this.loadedAd;
                if (obj != null) {
                    ((InterstitialAd) obj).show(activity);
                    return;
                }
                this.errorHandler.handleError(com.unity3d.scar.adapter.common.ScarAdapterError.adNotLoaded(this.config));
                return;
            default:
                Object obj2 = this.loadedAd;
                if (obj2 != null) {
                    ((RewardedAd) obj2).show(activity, ((RewardedAdWrapper) this.wrapper).loadCallback);
                    return;
                }
                this.errorHandler.handleError(com.unity3d.scar.adapter.common.ScarAdapterError.adNotLoaded(this.config));
                return;
        }
    }
}
