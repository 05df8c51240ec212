/*
 * Holds two nullable values, a Boolean isWhite and an Integer textSize, changed only through their
 * setters.
 */
package com.example.syvanix.bean.novel;

import org.jetbrains.annotations.Nullable;

public final class NovelSetBean {

    @Nullable
    private Boolean isWhite;

    @Nullable
    private Integer textSize;

    public NovelSetBean(@Nullable Boolean isWhite, @Nullable Integer textSize) {
        this.isWhite = isWhite;
        this.textSize = textSize;
    }

    @Nullable
    public final Integer getTextSize() {
        return this.textSize;
    }

    /**
     * Returns a Boolean, not a boolean, so if (bean.isWhite()) throws NullPointerException when
     * nothing was set; check for null first.
     */
    @Nullable
    public final Boolean isWhite() {
        return this.isWhite;
    }

    public final void setTextSize(@Nullable Integer textSize) {
        this.textSize = textSize;
    }

    public final void setWhite(@Nullable Boolean isWhite) {
        this.isWhite = isWhite;
    }
}
