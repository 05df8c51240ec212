/*
 * Holds four shared string key constants for local video playback, such as the cover, network id
 * and start time keys.
 */
package com.example.syvanix.function.video;

import org.jetbrains.annotations.NotNull;

public final class LocalVideoPlayFragmentKt {
   @NotNull
   public static final String ARG_COVER = "cover";
   @NotNull
   public static final String ARG_PARAM1 = "param1";
   @NotNull
   public static final String NET_ID = "videoNetId";
   @NotNull
   public static final String START_TIME = "startTime";
}
