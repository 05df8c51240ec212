/*
 * Holds a serializable set of nullable values (msg, a Long zjId, an Integer pagerIndex, chapter
 * and volume) that can be passed as one object and read back through getters. Nothing is validated
 * or derived; each setter replaces one field.
 */
package com.example.syvanix.bean.novel;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NovelPlayBean implements Serializable {

    @Nullable
    private String chapter;

    @Nullable
    private String msg;

    /**
     * pagerIndex is nullable, so callers must check it before unboxing to an int.
     */
    @Nullable
    private Integer pagerIndex;

    @Nullable
    private String volume;

    @Nullable
    private Long zjId;

    /**
     * Arguments run msg, zjId, pagerIndex, chapter, volume; msg, chapter and volume are all
     * Strings, so their order must be kept by hand.
     */
    public NovelPlayBean(@Nullable String msg, @Nullable Long zjId, @Nullable Integer pagerIndex, @Nullable String chapter, @Nullable String volume) {
        this.msg = msg;
        this.zjId = zjId;
        this.pagerIndex = pagerIndex;
        this.chapter = chapter;
        this.volume = volume;
    }

    @Nullable
    public final String getChapter() {
        return this.chapter;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    @Nullable
    public final Integer getPagerIndex() {
        return this.pagerIndex;
    }

    @Nullable
    public final String getVolume() {
        return this.volume;
    }

    @Nullable
    public final Long getZjId() {
        return this.zjId;
    }

    public final void setChapter(@Nullable String chapter) {
        this.chapter = chapter;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setPagerIndex(@Nullable Integer pagerIndex) {
        this.pagerIndex = pagerIndex;
    }

    public final void setVolume(@Nullable String volume) {
        this.volume = volume;
    }

    public final void setZjId(@Nullable Long zjId) {
        this.zjId = zjId;
    }

    @Override
    @NotNull
    public String toString() {
        // Fields print in constructor order, and a null one prints as null.
        StringBuilder s = new StringBuilder().append("NovelPlayBean(msg=").append(this.msg).append(", zjId=").append(this.zjId).append(", pagerIndex=").append(this.pagerIndex).append(", chapter=").append(this.chapter).append(", volume=").append(this.volume).append(')');
        return s.toString();
    }
}
