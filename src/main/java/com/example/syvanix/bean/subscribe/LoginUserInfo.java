/*
 * Pairs two nullable strings, imsg and name, in a mutable holder with getters, setters and a
 * toString that prints both. Unlike GoogleUserRes, it is not Serializable and has no
 * SerializedName annotations.
 */
package com.example.syvanix.bean.subscribe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginUserInfo {

    private String imsg;

    private String name;

    public LoginUserInfo(@Nullable String imsg, @Nullable String name) {
        this.imsg = imsg;
        this.name = name;
    }

    @Nullable
    public final String getImsg() {
        return imsg;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setImsg(@Nullable String imsg) {
        this.imsg = imsg;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @NotNull
    @Override
    public String toString() {
        return "LoginUserInfo(imsg=" + imsg + ", name=" + name + ")";
    }
}
