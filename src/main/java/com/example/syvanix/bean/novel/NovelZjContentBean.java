/*
 * Holds one piece of text content together with a nullable Long id, as a mutable Serializable
 * value whose toString prints both fields.
 */
package com.example.syvanix.bean.novel;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NovelZjContentBean implements Serializable {

    @Nullable
    private Long chaptered;
    @Nullable
    private String content;    // 内容

    /**
     * Both arguments may be null; the constructor stores them as given and does no checking.
     */
    public NovelZjContentBean(@Nullable Long chaptered, @Nullable String content) {
        this.chaptered = chaptered;
        this.content = content;
    }

    @Nullable
    public final Long getChaptered() {
        return this.chaptered;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setChaptered(@Nullable Long chaptered) {
        this.chaptered = chaptered;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Override
    @NotNull
    public String toString() {
        // A null field is appended as the text null, so the output stays well formed for a partly
        // filled bean.
        StringBuilder sb = new StringBuilder("NovelZjContentBean(chaptered=");
        sb.append(this.chaptered);
        sb.append(", content=");
        return sb.append(this.content).append(')').toString();
    }
}
