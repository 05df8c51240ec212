/*
 * Carries three nullable strings, data, videoIds and novelIds, in a mutable holder. The two id
 * fields are plain String, not collections, so this class neither splits nor checks their contents
 * and leaves any parsing to the reader. It has no toString, so logging one prints only Object's
 * default class name and hash.
 */
package com.example.syvanix.bean.video;

import org.jetbrains.annotations.Nullable;

public final class SpVideoShowBsBean {

    private String data;

    private String videoIds;

    private String novelIds;

    public SpVideoShowBsBean(@Nullable String data, @Nullable String videoIds, @Nullable String novelIds) {
        this.data = data;
        this.videoIds = videoIds;
        this.novelIds = novelIds;
    }

    @Nullable
    public final String getData() {
        return data;
    }

    @Nullable
    public final String getNovelIds() {
        return novelIds;
    }

    @Nullable
    public final String getVideoIds() {
        return videoIds;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    public final void setNovelIds(@Nullable String novelIds) {
        this.novelIds = novelIds;
    }

    public final void setVideoIds(@Nullable String videoIds) {
        this.videoIds = videoIds;
    }
}
