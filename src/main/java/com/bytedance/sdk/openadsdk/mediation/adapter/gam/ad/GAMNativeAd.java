/*
 * Loads a native ad through the SDK's AdLoader and exposes its assets and views to the mediation
 * layer's native ad type. loadAd turns mediation extras and the mute setting into NativeAdOptions
 * and passes one NativeAdViewListener as both the load listener and the ad event listener. When
 * the ad arrives, its text, icon and media are copied into the inherited fields and success is
 * reported. registerViewForInteraction then wraps the app's container in a NativeAdView and binds
 * each asset view. mContext is set only in loadAd and is used to build views later, so loadAd has
 * to run before the other methods.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.GAMUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class GAMNativeAd extends PAGMNativeAd {

    private final PAGMNativeAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMNativeAd> mCallback;

    /**
     * Set in onNativeAdLoaded and read by registerViewForInteraction, unregisterView and getReqId.
     */
    NativeAd mUnifiedNativeAd;
    /**
     * Assigned in loadAd; prepareUnifiedNativeAd and registerViewForInteraction create their views
     * with it.
     */
    private Context mContext;

    public GAMNativeAd(PAGMNativeAdConfiguration loadInfo, PAGMAdLoadCallback<PAGMNativeAd> callback) {
        this.mConfiguration = loadInfo;
        this.mCallback = callback;
    }

    public void loadAd() {
        String serverParameterAdID = mConfiguration.getServerParameters().getString("adn_slot_id");
        if (TextUtils.isEmpty(serverParameterAdID)) {
            mCallback.onFailure(new PAGMErrorModel(101, "Failed to load native ad from AdMob. Missing or invalid adUnitId."));
            return;
        }
        mContext = mConfiguration.getContext();
        AdManagerAdRequest adRequest = GAMUtils.createAdRequest(mConfiguration);
        AdLoader.Builder builder = new AdLoader.Builder(mContext, serverParameterAdID);
        //增加原生信息
        NativeAdOptions.Builder adOptionBuilder = new NativeAdOptions.Builder();
        //广告选项
      if (mConfiguration.getMediationExtras().containsKey("ad_choices_Placement")){
          adOptionBuilder.setAdChoicesPlacement(mConfiguration.getMediationExtras().getInt("ad_choices_Placement",NativeAdOptions.ADCHOICES_TOP_RIGHT));
      }
        //媒体宽高比   广告格式   例如    NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT

      if (mConfiguration.getMediationExtras().containsKey("aspect_ratio")){
          adOptionBuilder.setMediaAspectRatio(mConfiguration.getMediationExtras().getInt("aspect_ratio"));
      }

      //视频
        int muteAudio = GAMUtils.getMuteAudioStatus(mConfiguration);
        if (muteAudio != -1) {
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(muteAudio == 1)
                    .build();

            adOptionBuilder.setVideoOptions(videoOptions);
        }
        NativeAdOptions adOptions = adOptionBuilder.build();

        // One object serves both roles, so load results and later impression or open events all
        // reach the same outer instance.
        NativeAdViewListener nativeAdloader = new NativeAdViewListener();
        builder.forNativeAd(nativeAdloader)
                .withAdListener(nativeAdloader)
                .withNativeAdOptions(adOptions)
                .build()
                .loadAd(adRequest);
    }

    /**
     * Text assets are passed to the setters as returned, possibly null; the icon URL is set only
     * when both the icon and its URI exist.
     */
    private void prepareUnifiedNativeAd(@NonNull NativeAd unifiedNativeAd) {
        setTitle(unifiedNativeAd.getHeadline());
        setAdDescription(unifiedNativeAd.getBody());
        setActionText(unifiedNativeAd.getCallToAction());
        setSource(unifiedNativeAd.getAdvertiser());
        if (unifiedNativeAd.getIcon() != null && unifiedNativeAd.getIcon().getUri() != null) {
            setIconUrl(unifiedNativeAd.getIcon().getUri().toString());
        }

        // The MediaView is stored through setMediaView and later cast back to MediaView in
        // registerViewForInteraction.
        MediaView media = new MediaView(mContext);
        media.setMediaContent(unifiedNativeAd.getMediaContent());
        setMediaView(media);
    }


    /**
     * Called when you want to register a view for interaction.
     *
     * @param viewBinder view binder which offers easy set up of all the ui elements.
     * @param clickViews all the click views of ads.
     */
    @Override
    public void registerViewForInteraction(@NonNull PAGMViewBinder viewBinder, @NonNull List<View> clickViews) {
        // If the container's first child is already a NativeAdView, for example from an earlier
        // registration, it is reused instead of nesting a second one.
        NativeAdView adView = new NativeAdView(mContext);
        ViewGroup viewGroup = viewBinder.getContainerViewGroup();
        if (viewGroup.getChildAt(0) instanceof NativeAdView) {
            adView = (NativeAdView) viewGroup.getChildAt(0);
        } else {
            // Index 0 is taken each pass because removal shifts the rest down; a container holding
            // A then B ends with adView holding A then B, each with its layout params.
            while (viewGroup.getChildCount() > 0) {
                View curView = viewGroup.getChildAt(0);
                int position = viewGroup.indexOfChild(curView);
                viewGroup.removeViewInLayout(curView);
                if (curView != null) {
                    adView.addView(curView, adView.getChildCount(), curView.getLayoutParams());
                }
            }
            // The emptied container then gets the NativeAdView filling it in both directions.
            viewGroup.removeAllViews();
            viewGroup.addView(adView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Register the view used for each individual asset.
        adView.setHeadlineView(viewBinder.getTitleTextView());
        adView.setBodyView(viewBinder.getDescriptionTextView());
        adView.setCallToActionView(viewBinder.getCallToActionButtonView());
        adView.setIconView(viewBinder.getIconImageView());
        // The binder's logo layout is registered as the advertiser view.
        adView.setAdvertiserView(viewBinder.getLogoLayout());

        adView.setMediaView((MediaView) getMediaView());

        NativeAd nativeAd = this.mUnifiedNativeAd;
        // The ad is attached only after every asset view has been registered on adView.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Calling this will release resource if needed.
     */
    @Override
    public void unregisterView() {
        // Destroys the ad stored by onNativeAdLoaded, so it expects a successful load first.
        mUnifiedNativeAd.destroy();
    }

    @Override
    public String getReqId() {
        // Both the ad and its response info are checked, so this returns null rather than failing
        // when either is missing.
        if (mUnifiedNativeAd != null  && mUnifiedNativeAd.getResponseInfo() != null) {
            return mUnifiedNativeAd.getResponseInfo().getResponseId();
        }
        return null;
    }


    /**
     * Acts as the AdLoader's native-ad listener and its AdListener at once.
     */
    public class NativeAdViewListener extends AdListener implements NativeAd.OnNativeAdLoadedListener {

        private NativeAdViewListener() {
        }

        @Override
        public void onNativeAdLoaded(@NonNull NativeAd ad) {
            // The ad is stored before its assets are copied and success is reported, so callers
            // see a filled object.
            mUnifiedNativeAd = ad;
            prepareUnifiedNativeAd(ad);
            mCallback.onSuccess(GAMNativeAd.this);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            // The SDK error code and message are forwarded unchanged; mUnifiedNativeAd is left as
            // it was.
            mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
        }

        @Override
        public void onAdImpression() {
            // An impression is reported both as shown and as a revenue event with a null value.
            if (pagmNativeAdCallback != null) {
                pagmNativeAdCallback.onAdShowed();
                pagmNativeAdCallback.onAdReturnRevenue(null);
            }
        }
        /**
         * Clicks reach the mediation callback only through this overlay-open event; onAdClicked
         * and onAdClosed do nothing.
         */
        @Override
        public void onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            if (pagmNativeAdCallback != null) {
                pagmNativeAdCallback.onAdClicked();
            }

        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
        }

    }
}
