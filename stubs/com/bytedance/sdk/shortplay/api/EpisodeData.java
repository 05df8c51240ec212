// Stand-in for the PSSDK (short drama SDK) episode record handed to onShortPlayPlayed.
package com.bytedance.sdk.shortplay.api;

public class EpisodeData {
    /** One-based episode index. */
    public final int index;
    public final boolean locked;

    public EpisodeData(int index, boolean locked) {
        this.index = index;
        this.locked = locked;
    }
}
