/*
 * Groups three response wrappers that share one shape: a nullable code and msg plus a data
 * payload. NovelBeanRes carries one NovelDetailsBean, NovelZjContentBeanRes carries one
 * NovelZjContentBean, and NovelZjListRes carries a list of NovelZjBean. The outer class has no
 * state of its own and only serves as the namespace for these nested types. Each wrapper is
 * mutable and checks nothing, so callers must null-check code and data before use.
 */
package com.example.syvanix.bean.novel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 响应对象
 */
public final class NovelResponse {

    /**
     * Wraps a single NovelDetailsBean, the same type that BookInfo.getNovelDetailsBean produces,
     * so both paths yield one book shape.
     */
    public static final class NovelBeanRes {

        @Nullable
        private NovelDetailsBean data;

        @Nullable
        private Integer code;

        @Nullable
        private String msg;

        public NovelBeanRes(@Nullable Integer code, @Nullable String msg, @Nullable NovelDetailsBean data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        @Nullable
        public final Integer getCode() {
            return this.code;
        }

        @Nullable
        public final NovelDetailsBean getData() {
            return this.data;
        }

        @Nullable
        public final String getMsg() {
            return this.msg;
        }

        public final void setCode(@Nullable Integer code) {
            this.code = code;
        }

        public final void setData(@Nullable NovelDetailsBean data) {
            this.data = data;
        }

        public final void setMsg(@Nullable String msg) {
            this.msg = msg;
        }

        @Override
        @NotNull
        public String toString() {
            // data is printed under the label bean, so log lines show bean= rather than data=.
            StringBuilder s = new StringBuilder().append("NovelBeanRes(code=").append(this.code).append(", msg=").append(this.msg).append(", bean=").append(this.data).append(')');
            return s.toString();
        }
    }

    /**
     * Wraps a single NovelZjContentBean with the same code and msg fields as the other wrappers.
     */
    public static final class NovelZjContentBeanRes {

        @Nullable
        private NovelZjContentBean data;

        @Nullable
        private Integer code;

        @Nullable
        private String msg;

        public NovelZjContentBeanRes(@Nullable Integer code, @Nullable String msg, @Nullable NovelZjContentBean data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        @Nullable
        public final Integer getCode() {
            return this.code;
        }

        @Nullable
        public final NovelZjContentBean getData() {
            return this.data;
        }

        @Nullable
        public final String getMsg() {
            return this.msg;
        }

        public final void setCode(@Nullable Integer code) {
            this.code = code;
        }

        public final void setData(@Nullable NovelZjContentBean data) {
            this.data = data;
        }

        public final void setMsg(@Nullable String msg) {
            this.msg = msg;
        }

        @Override
        @NotNull
        public String toString() {
            // Logged output starts with NovelZjBeanRes( and puts data under bean=, so search logs
            // for that text.
            StringBuilder s = new StringBuilder().append("NovelZjBeanRes(code=").append(this.code).append(", msg=").append(this.msg).append(", bean=").append(this.data).append(')');
            return s.toString();
        }
    }

    /**
     * Wraps a list of NovelZjBean, the same element type NovelDetailsBean keeps in chapters; the
     * list is stored by reference, and an empty list and null stay distinct.
     */
    public static final class NovelZjListRes {

        @Nullable
        private List<NovelZjBean> data;

        @Nullable
        private Integer code;

        @Nullable
        private String msg;

        public NovelZjListRes(@Nullable Integer code, @Nullable String msg, @Nullable List<NovelZjBean> data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        @Nullable
        public final Integer getCode() {
            return this.code;
        }

        @Nullable
        public final List<NovelZjBean> getData() {
            return this.data;
        }

        @Nullable
        public final String getMsg() {
            return this.msg;
        }

        public final void setCode(@Nullable Integer code) {
            this.code = code;
        }

        public final void setData(@Nullable List<NovelZjBean> data) {
            this.data = data;
        }

        public final void setMsg(@Nullable String msg) {
            this.msg = msg;
        }

        @Override
        @NotNull
        public String toString() {
            // The list prints through its own toString inside bean=, so a long list makes a long
            // log line.
            StringBuilder s = new StringBuilder().append("NovelZjListRes(code=").append(this.code).append(", msg=").append(this.msg).append(", bean=").append(this.data).append(')');
            return s.toString();
        }
    }
}
