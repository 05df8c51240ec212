/*
 * Mutable holder for a data string, a nullable Double total and a send type, with a toString that
 * lists all three in declaration order.
 */
package com.example.syvanix.bean.saveConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Gg25SaveBean {

    @Nullable
    private String data;
    @Nullable
    private Double allNum;
    @Nullable
    private String sendType;

    public Gg25SaveBean(@Nullable String data, @Nullable Double allNum, @Nullable String sendType) {
        this.data = data;
        this.allNum = allNum;
        this.sendType = sendType;
    }

    /**
     * Returns the boxed Double as stored; callers doing arithmetic must check for null first,
     * because unboxing null throws NullPointerException.
     */
    @Nullable
    public final Double getAllNum() {
        return this.allNum;
    }

    @Nullable
    public final String getData() {
        return this.data;
    }

    @Nullable
    public final String getSendType() {
        return this.sendType;
    }

    public final void setAllNum(@Nullable Double allNum) {
        this.allNum = allNum;
    }

    public final void setData(@Nullable String data) {
        this.data = data;
    }

    public final void setSendType(@Nullable String sendType) {
        this.sendType = sendType;
    }

    @Override
    @NotNull
    public String toString() {
        // StringBuilder.append(Object) writes a Double of 3 as 3.0 and a null as null.
        StringBuilder sb = new StringBuilder("Gg25SaveBean(data=");
        sb.append(this.data);
        sb.append(", allNum=");
        sb.append(this.allNum);
        sb.append(", sendType=");
        return sb.append(this.sendType).append(')').toString();
    }
}
