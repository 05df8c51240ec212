/*
 * Holds a shared lenient Moshi converter and two Context properties that read this app's own
 * first-install and last-update times from the package manager.
 */
package com.example.syvanix.utils

import android.content.Context
import retrofit2.converter.moshi.MoshiConverterFactory

internal val myfactoryshort: MoshiConverterFactory = MoshiConverterFactory.create().asLenient()

/**
 * A failed package lookup yields 0L instead of throwing, so 0 means unknown.
 */
internal val Context.installTimeShort: Long get() = runCatching {
    packageManager.getPackageInfo(packageName, 0).firstInstallTime
}.getOrDefault(0L)

internal val Context.updateTimeShort: Long get() = runCatching {
    packageManager.getPackageInfo(packageName, 0).lastUpdateTime
}.getOrDefault(0L)
