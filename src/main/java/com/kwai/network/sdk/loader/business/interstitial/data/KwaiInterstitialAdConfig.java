/*
 * Carries the load callback and an optional interstitial event listener for loading an
 * interstitial ad. The constructor is private, so instances come only from Builder. Builder takes
 * the required load listener up front and copies its current event listener into each config it
 * builds.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;
import com.kwai.network.sdk.loader.common.KwaiAdConfig;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

public class KwaiInterstitialAdConfig extends KwaiAdConfig<KwaiInterstitialAd> {
   @Nullable
   public IKwaiInterstitialAdListener interstitialAdListener;

   private KwaiInterstitialAdConfig(@NonNull AdLoadListener<KwaiInterstitialAd> adLoadListener) {
      super(adLoadListener);
      this.interstitialAdListener = null;
   }

   @Nullable
   public IKwaiInterstitialAdListener getInterstitialAdListener() {
      return this.interstitialAdListener;
   }

   /**
    * One Builder can build several configs, and each gets the listener that was set when build
    * ran.
    */
   public static class Builder {
      @NonNull
      public final AdLoadListener<KwaiInterstitialAd> adLoadListener;
      @Nullable
      public IKwaiInterstitialAdListener interstitialAdListener = null;

      public Builder(@NonNull AdLoadListener<KwaiInterstitialAd> adLoadListener) {
         this.adLoadListener = adLoadListener;
      }

      @NonNull
      public KwaiInterstitialAdConfig build() {
         KwaiInterstitialAdConfig config = new KwaiInterstitialAdConfig(this.adLoadListener);
         config.interstitialAdListener = this.interstitialAdListener;
         return config;
      }

      @NonNull
      public Builder withKwaiInterstitialAdListener(@Nullable IKwaiInterstitialAdListener listener) {
         this.interstitialAdListener = listener;
         return this;
      }
   }
}
