package com.example.syvanix.http;

import android.content.Context;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class AnalysisShorftKt {
   /**
    * asLenient makes the Moshi parser accept JSON that strict parsing would reject.
    */
   public static final MoshiConverterFactory myfactoryshort = MoshiConverterFactory.create().asLenient();

   // Falls back to 0 when the package info cannot be read
   public static final long getInstallTimeShort(Context context) {
      long installTime;
      // Catching Throwable also covers NameNotFoundException; a successful read gives epoch
      // milliseconds.
      try {
         installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
      } catch (Throwable e) {
         installTime = 0L;
      }

      return installTime;
   }

   // Falls back to 0 when the package info cannot be read
   public static final long getUpdateTimeShort(Context context) {
      long updateTime;
      try {
         updateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
      } catch (Throwable e) {
         updateTime = 0L;
      }

      return updateTime;
   }
}
