/*
 * Holds a singleton instance and two placement tag strings, one for interstitial placements and
 * one for open placements.
 */
package com.example.syvanix.utils;

import org.jetbrains.annotations.NotNull;

public final class AdConstant {
   @NotNull
   public static final AdConstant INSTANCE = new AdConstant();
   @NotNull
   public static final String INHOUSE_INTER_PLACEMENT_TAG = "YOUR_INTER_PLACEMENT_TAG";
   @NotNull
   public static final String INHOUSE_OPEN_PLACEMENT_TAG = "YOUR_OPEN_PLACEMENT_TAG";
}
