// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3),
// which no registry here serves; it plays nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common;

/** A piece of media to play, by id and uri. */
public class MediaItem {
    public final String mediaId;
    public final String uri;

    public MediaItem(String mediaId, String uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
