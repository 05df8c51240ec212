// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): its rewarded load callback.
// Called members only.
package scarbase;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class ExperimentFlags extends RewardedAdLoadCallback {
    public final AdapterBase owner;
    public final int kind;

    public ExperimentFlags(AdapterBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        owner.adLoaded(ad);
    }
}
