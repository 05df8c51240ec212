/*
 * Holds one shared string key constant, "param2", for reuse across code.
 */
package com.example.syvanix.function.novel;

import org.jetbrains.annotations.NotNull;

public final class NovelPlayFragmentKt {
   @NotNull
   public static final String ARG_PARAM2 = "param2";
}
