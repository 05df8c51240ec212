/*
 * Maps each AdsFormat constant's ordinal to a fixed number from 1 to 10. A switch over AdsFormat
 * can then branch on a stable int even if the loaded enum declares its constants in another order.
 * Constants not listed keep the slot value 0.
 */
package app.ads.gam;

import io.bidmachine.AdsFormat;

public abstract class AdsFormatOrdinals {
   /**
    * Indexed by ordinal and sized to the enum at load time; for example, if Interstitial has
    * ordinal 4, slot 4 holds 5.
    */
   public static final int[] $SwitchMap$io$bidmachine$AdsFormat = new int[AdsFormat.values().length];

   static {
      // Each assignment has its own guard, so a constant absent from the loaded library
      // (NoSuchFieldError) leaves only its own slot at 0 and the other slots are still filled.
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner_320x50.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner_728x90.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner_300x250.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Interstitial.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.InterstitialStatic.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.InterstitialVideo.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Rewarded.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.RewardedStatic.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$io$bidmachine$AdsFormat[AdsFormat.RewardedVideo.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
   }
}
