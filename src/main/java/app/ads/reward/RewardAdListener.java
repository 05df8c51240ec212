package app.ads.reward;

import app.bid.model.BidInfo;

/**
 * 激励广告回调接口
 */
public interface RewardAdListener {

    /**
     * 广告加载成功的回调
     */
    void onAdLoaded2(BidInfo bidInfo);


    /**
     * 广告显示的回调
     */
    void onAdShown(BidInfo bidInfo);


    void onRewarded();


    /**
     * Reports a failure only as a message string.
     */
    void onAdError(String message);

    /** The ad closed, with why it could not show or null: the same as onAdError. */
    default void onAdClosed(String reason) {
        onAdError(reason);
    }

    /**
     * The ad was closed: reported as an error without a message, as the full-screen callbacks
     * report a dismissal.
     */
    /**
     * The ad was clicked.
     */
    default void onAdClicked(BidInfo bidInfo) {
    }

    default void onAdClose() {
        onAdError(null);
    }
}
