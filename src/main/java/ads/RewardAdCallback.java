/*
 * Callbacks for the stages of a rewarded ad: load start, ready to show, start, reward and close.
 */
package ads;

public interface RewardAdCallback {

    void onAdLoadStart();

    void onAdReadyToShow();

    void onAdStart();

    void onReward();

    void close();
}
