/*
 * Declares one public string constant used as a fragment argument key.
 */
package com.example.syvanix.function.home;

import org.jetbrains.annotations.NotNull;

public final class HomeVpPlayFragmentKt {
   @NotNull
   public static final String ARG_PARAM1 = "param1";
}
