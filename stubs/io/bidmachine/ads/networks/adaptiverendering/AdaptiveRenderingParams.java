// Stand-in for the adaptive rendering network's parameters of the BidMachine SDK under the made-up names
// that the app's merged classes call; no ad is rendered. Called members only.
package io.bidmachine.ads.networks.adaptiverendering;

/** The parameters of one kind of rendered ad, made when first asked for. */
public final class AdaptiveRenderingParams {
    public final String adType;

    public AdaptiveRenderingParams(String adType) {
        this.adType = adType;
    }

    public static AdaptiveRenderingParams IHIHHHIH() {
        return new AdaptiveRenderingParams("banner");
    }

    public static AdaptiveRenderingParams HHIHIIHI() {
        return new AdaptiveRenderingParams("mrec");
    }

    public static AdaptiveRenderingParams IIIHIHIIHHHIH() {
        return new AdaptiveRenderingParams("interstitial");
    }

    public static AdaptiveRenderingParams IHHHIIHH() {
        return new AdaptiveRenderingParams("rewarded");
    }

    public static AdaptiveRenderingParams HIIHHHIHHIIHH() {
        return new AdaptiveRenderingParams("native");
    }

    public static AdaptiveRenderingParams HHHHI() {
        return new AdaptiveRenderingParams("leaderboard");
    }

    public static AdaptiveRenderingParams IHHI() {
        return new AdaptiveRenderingParams("fullscreen");
    }
}
