/*
 * Reports an earned reward to the listener; both branches call onRewarded, so the kind code does
 * not change what happens.
 */
package ads2

import app.ads.reward.RewardAdListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RewardCallback(val callback: RewardAdListener, val kind: Int) :
    OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        when(kind){
            0 ->callback.onRewarded()
            else -> callback.onRewarded()
        }
    }
}
