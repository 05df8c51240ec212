// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3),
// which no registry here serves. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util;

/** Takes a value. */
public interface Consumer<T> {
    void accept(T t);
}
