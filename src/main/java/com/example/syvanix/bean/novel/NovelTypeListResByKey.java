/*
 * Wraps a response whose data is a plain list of strings, alongside nullable code and msg, with no
 * nesting or derived values.
 */
package com.example.syvanix.bean.novel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * No toString override exists, so logging an instance prints Object's default class name and hash
 * rather than its fields.
 */
public final class NovelTypeListResByKey {

    @Nullable
    private List<String> data;

    @Nullable
    private Integer code;

    @Nullable
    private String msg;

    public NovelTypeListResByKey(@Nullable Integer code, @Nullable String msg, @Nullable List<String> data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Nullable
    public final List<String> getData() {
        return this.data;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    public final void setData(@Nullable List<String> data) {
        this.data = data;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }
}
