// Stand-in for the adaptive rendering network's parameters of the BidMachine SDK under the made-up names
// that the app's merged classes call; no ad is rendered. Called members only.
package io.bidmachine.ads.networks.adaptiverendering;

/** The parameters of one kind of rendered ad, made when first asked for. */
public final class AdaptiveRenderingParams {
    public final String adType;

    public AdaptiveRenderingParams(String adType) {
        this.adType = adType;
    }

    public static AdaptiveRenderingParams forBanner() {
        return new AdaptiveRenderingParams("banner");
    }

    public static AdaptiveRenderingParams forMrec() {
        return new AdaptiveRenderingParams("mrec");
    }

    public static AdaptiveRenderingParams forInterstitial() {
        return new AdaptiveRenderingParams("interstitial");
    }

    public static AdaptiveRenderingParams forRewarded() {
        return new AdaptiveRenderingParams("rewarded");
    }

    public static AdaptiveRenderingParams forNative() {
        return new AdaptiveRenderingParams("native");
    }

    public static AdaptiveRenderingParams forLeaderboard() {
        return new AdaptiveRenderingParams("leaderboard");
    }

    public static AdaptiveRenderingParams forFullscreen() {
        return new AdaptiveRenderingParams("fullscreen");
    }
}
