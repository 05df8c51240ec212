// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3), which no registry here serves; it plays
// nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common;

/** A group of [length] tracks of the same content. */
public class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
