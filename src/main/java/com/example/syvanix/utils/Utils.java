/*
 * Provides a singleton helper that draws random integers.
 */
package com.example.syvanix.utils;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class Utils {
   @NotNull
   public static final Utils INSTANCE = new Utils();

   /**
    * nextInt(100) yields 0 to 99, so the result lies in 1 to 100 inclusive, and each call builds a
    * new Random.
    */
   public final int getRandomNumber() {
      return (new Random()).nextInt(100) + 1;
   }
}
