/*
 * Carries the load callback and an optional reward event listener for loading a reward ad. The
 * private constructor leaves Builder as the only way to create one. Builder copies its current
 * listener into each config it builds.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;
import com.kwai.network.sdk.loader.common.KwaiAdConfig;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

public class KwaiRewardAdConfig extends KwaiAdConfig<KwaiRewardAd> {
   @Nullable
   public IKwaiRewardAdListener rewardAdListener;

   private KwaiRewardAdConfig(@NonNull AdLoadListener<KwaiRewardAd> adLoadListener) {
      super(adLoadListener);
      this.rewardAdListener = null;
   }

   @Nullable
   public IKwaiRewardAdListener getRewardAdListener() {
      return this.rewardAdListener;
   }

   /**
    * One Builder can build several configs, and each gets the listener that was set when build
    * ran.
    */
   public static class Builder {
      @NonNull
      public final AdLoadListener<KwaiRewardAd> adLoadListener;
      @Nullable
      public IKwaiRewardAdListener rewardAdListener = null;

      public Builder(@NonNull AdLoadListener<KwaiRewardAd> adLoadListener) {
         this.adLoadListener = adLoadListener;
      }

      @NonNull
      public KwaiRewardAdConfig build() {
         KwaiRewardAdConfig config = new KwaiRewardAdConfig(this.adLoadListener);
         config.rewardAdListener = this.rewardAdListener;
         return config;
      }

      @NonNull
      public Builder withKwaiRewardAdListener(@Nullable IKwaiRewardAdListener listener) {
         this.rewardAdListener = listener;
         return this;
      }
   }
}
