// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): its interstitial load callback.
// Called members only.
package scarbase;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class BitmapConfigs extends InterstitialAdLoadCallback {
    public final AdapterBase owner;
    public final int kind;

    public BitmapConfigs(AdapterBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.adLoaded(ad);
    }
}
