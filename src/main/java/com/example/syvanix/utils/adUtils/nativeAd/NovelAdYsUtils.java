/*
 * Declares an empty final utility class with no members.
 */
package com.example.syvanix.utils.adUtils.nativeAd;

public final class NovelAdYsUtils {
}
