/*
 * Reports whether the system UI is in night mode, and keeps one shared integer, oldType, reachable
 * through the singleton's getter and setter.
 */
package com.example.syvanix.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WindowUiUtils {
   @NotNull
   public static final WindowUiUtils INSTANCE = new WindowUiUtils();
   /**
    * Static, so every caller and the instance accessors below share one value, which starts at 0.
    */
   public static int oldType;

   public static boolean isTypeChange(@Nullable Context context) {
      return false;
   }

   public final boolean showChangUi(@Nullable Context context) {
      return false;
   }

   public static int getIsLightErr(@Nullable Context context) {
      return 0;
   }

   // Returns 0 in night mode, 1 otherwise
   public final int getIsLightRel(@Nullable Context context) {
      if (context != null) {
         byte lightFlag;
         // Masking with 48 (UI_MODE_NIGHT_MASK) keeps only the night bits, and 32 is
         // UI_MODE_NIGHT_YES, so both the undefined and the no-night values give 1.
         if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
            lightFlag = 0;
         } else {
            lightFlag = 1;
         }

         return lightFlag;
      } else {
         // A null context also gives 0, the same value as night mode, so callers cannot tell the
         // two cases apart.
         return 0;
      }
   }

   public final void setModeNight(@Nullable Context context) {
   }

   public final void setModeLight(@Nullable Context context) {
   }

   public final void setModeAuto(@Nullable Context context) {
   }

   public final int getOldType() {
      return oldType;
   }

   public final void setOldType(int oldType) {
      WindowUiUtils.oldType = oldType;
   }
}
