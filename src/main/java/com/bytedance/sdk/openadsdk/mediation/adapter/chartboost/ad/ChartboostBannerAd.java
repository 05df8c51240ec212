/*
 * Wraps a Chartboost Banner as a mediation banner ad. loadAd checks the context, the placement id
 * and the size, builds the Chartboost view inside a FrameLayout and starts caching. The Chartboost
 * SDK then reports back through the BannerCallback methods on this object. A successful cache
 * reports the ad to the load callback and shows the banner at once. After that, show, click and
 * failure events go to pagmBannerAdCallback when it is set. getBannerView hands the container to
 * the host, and onDestroy releases the Chartboost banner so readiness then reads as not ready.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ChartboostAdapterutils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

public class ChartboostBannerAd extends PAGMBannerAd implements BannerCallback {

    /**
     * Supplies the context, server parameters and requested size that loadAd and the size mapping
     * read.
     */
    private final PAGMBannerAdConfiguration mConfiguration;
    /**
     * Receives the load outcome: either a synchronous failure from loadAd's checks or the result
     * that onAdLoaded delivers later.
     */
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    /**
     * Null until loadAd passes every check, and null again after onDestroy; isReadyStatus and
     * onDestroy both test for that.
     */
    private Banner mChartboostBanner;
    /**
     * Holder view returned by getBannerView; it stays null when loadAd returns early, so a failed
     * check yields no view.
     */
    private FrameLayout mBannerContainer;

    public ChartboostBannerAd(@NonNull PAGMBannerAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        Context context = mConfiguration.getContext();
        String placementID = mConfiguration.getServerParameters().getString("adn_slot_id");
        // The checks run in a fixed order and the first failure wins, so a null context with an
        // empty placement id reports adapter error 100, not 103.
        if (context == null) {
            PAGMErrorModel adError = ChartboostAdapterutils.getAdapterError(100);
            mCallback.onFailure(adError);
            return;
        }
        if (TextUtils.isEmpty(placementID)) {
            PAGMErrorModel adError = ChartboostAdapterutils.getAdapterError(103);
            mCallback.onFailure(adError);
            return;
        }
        // A null here means the mapped size matched none of the three Chartboost sizes handled in
        // the mapping method.
        Banner.BannerSize chartboostBannerSize = getChartboostBannerSizeFromPangleBannerSize();
        if (chartboostBannerSize == null) {
            PAGMErrorModel adError = ChartboostAdapterutils.getAdapterError(104);
            mCallback.onFailure(adError);
            return;
        }

        mBannerContainer = new FrameLayout(context);
        // The child is sized to the chosen Chartboost size's width and height, each passed through
        // dip2px with this context, so the container lays the banner out at that fixed size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                PAGMUtils.dip2px(context, chartboostBannerSize.getWidth()),
                PAGMUtils.dip2px(context, chartboostBannerSize.getHeight()));
        // Passing this as the listener routes cache, show and click results to the overrides
        // below; cache() only starts the load, and its result arrives in onAdLoaded.
        mChartboostBanner = new Banner(context, placementID, chartboostBannerSize, this, ChartboostAdapterutils.getMediationInfo());
        mBannerContainer.addView(mChartboostBanner, layoutParams);
        mChartboostBanner.cache();
    }

    @Override
    public void onImpressionRecorded(@NonNull ImpressionEvent impressionEvent) {

    }

    @Override
    public void onAdClicked(@NonNull ClickEvent clickEvent, @Nullable ClickError clickError) {
        // Click errors are only logged and never reach the mediation callback.
        if (clickError == null) {
            if (pagmBannerAdCallback != null) {
                pagmBannerAdCallback.onAdClicked();
            }
        } else {
            PAGMLog.e("chartboost_in_pangle", "Chartboost banner ad has an error when clicked: " + clickError);
        }
    }

    @Override
    public void onAdLoaded(@NonNull CacheEvent cacheEvent, @Nullable CacheError cacheError) {
        if (cacheError == null) {
            // Success is reported before show() is called, so the load callback sees the ad before
            // any show event reaches onAdShown.
            mCallback.onSuccess(this);
            mChartboostBanner.show();
        } else {
            // The SDK's error code and text become the failure passed to the load callback, and
            // the banner is not shown.
            PAGMErrorModel pagmErrorModel = new PAGMErrorModel(cacheError.getCode().getErrorCode(), cacheError.toString());
            mCallback.onFailure(pagmErrorModel);
        }
    }
    @Override
    public void onAdShown(@NonNull ShowEvent showEvent, @Nullable ShowError showError) {
        PAGMLog.e("chartboost_in_pangle", "chartboost banner onAdShown");
        if (showError == null) {
            if (pagmBannerAdCallback != null) {
                pagmBannerAdCallback.onAdShowed();
                // Revenue is reported with null right after the show notification, on each
                // successful show event.
                pagmBannerAdCallback.onAdReturnRevenue(null);
            }
            PAGMLog.e("chartboost_in_pangle", "chartboost banner show");
        } else {
            // A show failure is forwarded only when a banner callback is set; otherwise it is
            // dropped without a log.
            if (pagmBannerAdCallback != null) {
                PAGMLog.e("chartboost_in_pangle", "chartboost banner showFailed");
                PAGMErrorModel pagmErrorModel = new PAGMErrorModel(showError.getCode().getErrorCode(), showError.toString());
                pagmBannerAdCallback.onAdShowFailed(pagmErrorModel);
            }
        }
    }
    @Override
    public void onAdRequestedToShow(@NonNull ShowEvent showEvent) {

    }

    /**
     * Get the Chartboost {@link Banner.BannerSize} that corresponds to the Pangle needed banner size.
     *
     * @return {@link Banner.BannerSize} size, or null if none matches.
     */
    @Nullable
    private Banner.BannerSize getChartboostBannerSizeFromPangleBannerSize() {
        // mappingSize picks a size from the server parameters, the requested Pangle size and the
        // adapter's size collection; a null result ends the lookup.
        PAGMBannerSize pagmBannerSize = PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(), mConfiguration.getPagBannerSize(), ChartboostAdapterutils.getBannerSizeCollection());
        if (pagmBannerSize == null) {
            return null;
        }
        // Width and height must both equal a Chartboost size exactly. For example, a size with
        // MEDIUM's width but a different height falls through every branch and returns null.
        if (pagmBannerSize.getWidth() == Banner.BannerSize.STANDARD.getWidth() && pagmBannerSize.getHeight() == Banner.BannerSize.STANDARD.getHeight()) {
            return Banner.BannerSize.STANDARD;
        } else if (pagmBannerSize.getWidth() == Banner.BannerSize.MEDIUM.getWidth() && pagmBannerSize.getHeight() == Banner.BannerSize.MEDIUM.getHeight()) {
            return Banner.BannerSize.MEDIUM;
        } else if (pagmBannerSize.getWidth() == Banner.BannerSize.LEADERBOARD.getWidth() && pagmBannerSize.getHeight() == Banner.BannerSize.LEADERBOARD.getHeight()) {
            return Banner.BannerSize.LEADERBOARD;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // The Chartboost banner is detached and its cache cleared before the reference is dropped;
        // the container itself is kept.
        super.onDestroy();
        if (mChartboostBanner != null) {
            mChartboostBanner.detach();
            mChartboostBanner.clearCache();
            mChartboostBanner = null;
        }
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // The ad is ready only while a banner exists and reports cached content, so it is not
        // ready before loadAd, after a failed check, or after onDestroy.
        if (mChartboostBanner != null && mChartboostBanner.isCached()) {
            return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
        }
        return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public View getBannerView() {
        return mBannerContainer;
    }
}
