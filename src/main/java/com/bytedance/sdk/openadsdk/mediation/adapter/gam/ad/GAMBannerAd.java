/*
 * Loads a Google Ad Manager banner view for the mediation layer. loadAd validates the slot id,
 * maps the requested banner size to an AdSize, then creates and configures an AdManagerAdView and
 * starts its load. Load results go to the load callback, while clicks and impressions go to
 * pagmBannerAdCallback when it is set. The created view is kept in adView; getBannerView hands it
 * to the host, and getReqId queries it for the response id. There is no show step, because the
 * host displays the returned view itself.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.GAMUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * The GAMBannerAd is used to load Google Ad Manager banner ad and mediate the callback events.
 */
public class GAMBannerAd extends PAGMBannerAd {

    /**
     * The banner ad configuration.
     */
    private final PAGMBannerAdConfiguration mConfiguration;

    /**
     * The callback for ad load events.
     */
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;

    /**
     * The Google Ad Manager banner view.
     */
    private AdManagerAdView adView;
    /**
     * Instance construct for banner ad.
     *
     * @param configuration The banner ad configuration.
     * @param callback      The callback for ad load events.
     */
    public GAMBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        Bundle serverParameters = mConfiguration.getServerParameters();

        String adUnitId = serverParameters.getString("adn_slot_id");
        // An empty or absent slot id fails with code 101 before any view is created.
        if (TextUtils.isEmpty(adUnitId)) {
            PAGMErrorModel error = new PAGMErrorModel(101,
                    "Failed to load banner ad from AdMob. Missing or invalid adUnitId.");
            mCallback.onFailure(error);
            return;
        }


        // Picks a size from three inputs: the server parameters, the size the host requested, and
        // the sizes GAMUtils offers for this context. A null result means no acceptable match was
        // found.
        PAGMBannerSize bannerSize = PAGMBannerUtils.mappingSize(serverParameters, mConfiguration.getPagBannerSize(), GAMUtils.getBannerSizeCollections(mConfiguration.getContext()));

        if (bannerSize == null) {
            // Code 103 reports a size that could not be mapped.
            PAGMErrorModel error = new PAGMErrorModel(103,
                    "Invalid banner size.");
            mCallback.onFailure(error);
            return;
        }
        PAGMBannerSize.MappingModel model = bannerSize.getMappingModel();

        AdSize adSize = null;

        // DEFAULT_PENETRATE uses the mapped width and height as they are. ADAPTIVE asks the SDK
        // for an anchored adaptive size for the mapped width in the current orientation. Any other
        // model picks a standard size by width.
        if (model == PAGMBannerSize.MappingModel.DEFAULT_PENETRATE) {
            adSize = new AdSize(bannerSize.getWidth(), bannerSize.getHeight());
        } else if (model == PAGMBannerSize.MappingModel.ADAPTIVE){
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mConfiguration.getContext(), bannerSize.getWidth());
        } else {
            // Width 320 yields BANNER only when the height is 50; any other height, for example
            // 320x100, gives LARGE_BANNER. Widths 300, 468 and 728 map to MEDIUM_RECTANGLE,
            // FULL_BANNER and LEADERBOARD. Any other width leaves adSize null.
            if (bannerSize.getWidth() == 320) {
                adSize = bannerSize.getHeight() == 50 ? AdSize.BANNER : AdSize.LARGE_BANNER;
            } else if (bannerSize.getWidth() == 300) {
                adSize = AdSize.MEDIUM_RECTANGLE;
            } else if (bannerSize.getWidth() == 468) {
                adSize = AdSize.FULL_BANNER;
            } else if (bannerSize.getWidth() == 728) {
                adSize = AdSize.LEADERBOARD;
            }
        }
        // The view is created before loading so that getBannerView can return it. This same view
        // later displays the ad.
        adView = new AdManagerAdView(mConfiguration.getContext());

        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Success is reported once the view has content, and it passes this adapter rather
                // than the view.
                mCallback.onSuccess(GAMBannerAd.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                PAGMErrorModel error = new PAGMErrorModel(loadAdError.getCode(), loadAdError.getMessage());
                mCallback.onFailure(error);
            }

            @Override
            public void onAdClicked() {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdOpened();
            }

            @Override
            public void onAdImpression() {
                // An impression is forwarded as a shown event plus a revenue event with null,
                // since no revenue value is read here.
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdShowed();
                    pagmBannerAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

        });
        adView.loadAd(GAMUtils.createAdRequest(mConfiguration));
    }

    @Override
    public String getReqId() {
        String reqId = null;
        // Both checks are needed. The view is null until loadAd reaches view creation, and its
        // response info is null until a response arrives.
        if (adView != null && adView.getResponseInfo() != null) {
            reqId = adView.getResponseInfo().getResponseId();
        }
        return reqId;
    }

    /**
     * Get the actual View of ad.
     *
     * @return The banner view once it has been created, otherwise null.
     */
    @Override
    public View getBannerView() {
        return adView;
    }

}
