/*
 * Callback base for ad display events whose methods all default to empty, so subclasses override
 * only the events they handle.
 */
package com.example.syvanix.utils.adUtils.myAdSdk;

import org.jetbrains.annotations.Nullable;

public abstract class AdShowListener {
   public void onMAdShow(@Nullable MyMainAd ad) {
   }

   public void onMAdClick() {
   }

   public void onMAdReward() {
   }

   public void onMAdClose() {
   }

   public void onShowErr() {
   }
}
