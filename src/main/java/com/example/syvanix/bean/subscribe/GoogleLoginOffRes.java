/*
 * Response envelope with a numeric status, an untyped payload and a message, each nullable;
 * toString labels them code, data and msg rather than by field name.
 */
package com.example.syvanix.bean.subscribe;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GoogleLoginOffRes implements Serializable {

    @Nullable
    private Integer clam;    // code
    /**
     * Serializing an instance with Java serialization requires this value to be null or
     * Serializable itself, otherwise writeObject throws NotSerializableException.
     */
    @Nullable
    private Object ele;      // data
    @Nullable
    private String clif;     // msg

    public GoogleLoginOffRes(@Nullable Integer clam, @Nullable Object ele, @Nullable String clif) {
        this.clam = clam;
        this.ele = ele;
        this.clif = clif;
    }

    @Nullable
    public final Integer getClam() {
        return this.clam;
    }

    @Nullable
    public final String getClif() {
        return this.clif;
    }

    /**
     * Callers must cast the payload to whatever type they expect, because the field is typed only
     * as Object.
     */
    @Nullable
    public final Object getEle() {
        return this.ele;
    }

    public final void setClam(@Nullable Integer clam) {
        this.clam = clam;
    }

    public final void setClif(@Nullable String clif) {
        this.clif = clif;
    }

    public final void setEle(@Nullable Object ele) {
        this.ele = ele;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("GoogleLoginOffRes(code=");
        sb.append(this.clam);
        sb.append(", data=");
        sb.append(this.ele);
        sb.append(", msg=");
        return sb.append(this.clif).append(')').toString();
    }
}
