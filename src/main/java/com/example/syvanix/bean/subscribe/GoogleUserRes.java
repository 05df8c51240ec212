/*
 * Wraps a GoogleUserInfo payload together with an Integer status and a String message, and is
 * Serializable so the payload travels with it. Gson maps the JSON keys clam, ele and clif onto
 * code, data and msg through the SerializedName annotations. Renaming the Java fields therefore
 * leaves parsing intact, while changing those key strings breaks it.
 */
package com.example.syvanix.bean.subscribe;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GoogleUserRes implements Serializable {

    @SerializedName("clam")
    private Integer code;

    @SerializedName("ele")
    private GoogleUserInfo data;

    @SerializedName("clif")
    private String msg;

    public GoogleUserRes(@Nullable Integer code, @Nullable GoogleUserInfo data, @Nullable String msg) {

        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    @Nullable
    public final Integer getCode() {
        return code;
    }

    @Nullable
    public final String getMsg() {
        return msg;
    }

    /**
     * Returns the data field, which Gson fills from the ele key; the matching setter is setData.
     */
    @Nullable
    public final GoogleUserInfo getEle() {
        return data;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setData(@Nullable GoogleUserInfo data) {
        this.data = data;
    }

    @NotNull
    @Override
    public String toString() {
        return "GoogleUserRes(code=" + code + ", data=" + data + ", msg=" + msg + ")";
    }
}
