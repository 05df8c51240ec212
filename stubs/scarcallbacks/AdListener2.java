// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): the reward listener passed
// to RewardedAd.show. Called members only.
package scarcallbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import scarbase.AdapterBase;

public final class AdListener2 implements OnUserEarnedRewardListener {
    public final AdapterBase owner;
    public final int kind;

    public AdListener2(AdapterBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The Unity side that the reward is reported to is not part of this app. */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
