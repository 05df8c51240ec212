/*
 * Keeps a nullable count and a nullable show flag in one mutable object.
 */
package com.example.syvanix.bean.saveConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JlAprBean {

    @Nullable
    private Integer seeNum;
    @Nullable
    private Boolean isShow;

    public JlAprBean(@Nullable Integer seeNum, @Nullable Boolean isShow) {
        this.seeNum = seeNum;
        this.isShow = isShow;
    }

    @Nullable
    public final Integer getSeeNum() {
        return this.seeNum;
    }

    /**
     * This Boolean getter is named isShow and pairs with setShow; testing its result directly in
     * an if unboxes it, which throws NullPointerException while the flag is still null.
     */
    @Nullable
    public final Boolean isShow() {
        return this.isShow;
    }

    public final void setSeeNum(@Nullable Integer seeNum) {
        this.seeNum = seeNum;
    }

    public final void setShow(@Nullable Boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    @NotNull
    public String toString() {
        return "JlAprBean(seeNum=" + this.seeNum + ", isShow=" + this.isShow + ')';
    }
}
