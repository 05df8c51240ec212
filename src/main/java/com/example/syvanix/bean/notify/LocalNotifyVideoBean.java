/*
 * Carries a mutable, nullable set of a Long videoId with title, msg and imgUrl strings; values are
 * stored as given and read back through getters, with no checks or conversions.
 */
package com.example.syvanix.bean.notify;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalNotifyVideoBean {

    @Nullable
    private String imgUrl;

    @Nullable
    private String msg;

    @Nullable
    private String title;

    @Nullable
    private Long videoId;

    /**
     * Parameter order is videoId, title, msg, imgUrl; three of them are Strings, so a swap still
     * compiles and callers must keep this order by hand.
     */
    public LocalNotifyVideoBean(@Nullable Long videoId, @Nullable String title, @Nullable String msg, @Nullable String imgUrl) {
        this.videoId = videoId;
        this.title = title;
        this.msg = msg;
        this.imgUrl = imgUrl;
    }
    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }
    @Nullable
    public final String getMsg() {
        return this.msg;
    }
    @Nullable
    public final String getTitle() {
        return this.title;
    }
    @Nullable
    public final Long getVideoId() {
        return this.videoId;
    }
    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
    public final void setVideoId(@Nullable Long videoId) {
        this.videoId = videoId;
    }
    @Override
    @NotNull
    public String toString() {
        // StringBuilder.append prints a null field as the text null, e.g.
        // LocalNotifyVideoBean(videoId=null, title=null, msg=null, imgUrl=null) for an empty bean.
        StringBuilder s = new StringBuilder().append("LocalNotifyVideoBean(videoId=").append(this.videoId).append(", title=").append(this.title).append(", msg=").append(this.msg).append(", imgUrl=").append(this.imgUrl).append(')');
        return s.toString();
    }
}
