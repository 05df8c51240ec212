/*
 * Mutable pair of nullable strings, one for a first-show type and one for a first-click type, each
 * read and written on its own through its getter and setter.
 */
package com.example.syvanix.bean.saveConfig;

import org.jetbrains.annotations.Nullable;

public final class AdLocSaveBean {

    @Nullable
    private String firstShowType;
    @Nullable
    private String firstClickType;

    /**
     * Either value may be null; nothing is validated or defaulted here.
     */
    public AdLocSaveBean(@Nullable String firstShowType, @Nullable String firstClickType) {
        this.firstShowType = firstShowType;
        this.firstClickType = firstClickType;
    }

    @Nullable
    public final String getFirstClickType() {
        return this.firstClickType;
    }

    @Nullable
    public final String getFirstShowType() {
        return this.firstShowType;
    }

    public final void setFirstClickType(@Nullable String firstClickType) {
        this.firstClickType = firstClickType;
    }

    public final void setFirstShowType(@Nullable String firstShowType) {
        this.firstShowType = firstShowType;
    }
}
