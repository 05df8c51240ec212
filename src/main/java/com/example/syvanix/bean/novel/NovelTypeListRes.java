/*
 * Models a response whose data holds a list of TypeInfo entries under category and a list of plain
 * strings under keyword, with code and msg at the top. Each TypeInfo pairs a category string with
 * an Integer count and a cover string. Every field is nullable and mutable, so each level from
 * data down may be null. Nothing here filters or derives values.
 */
package com.example.syvanix.bean.novel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * 类型一览
 */
public final class NovelTypeListRes {

    @Nullable
    private NovelTypeList data;

    @Nullable
    private Integer code;

    @Nullable
    private String msg;

    public NovelTypeListRes(@Nullable Integer code, @Nullable String msg, @Nullable NovelTypeList data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Nullable
    public final NovelTypeList getData() {
        return this.data;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    public final void setData(@Nullable NovelTypeList data) {
        this.data = data;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    @Override
    @NotNull
    public String toString() {
        // String concatenation prints null fields as null and uses NovelTypeList.toString for
        // data, e.g. NovelTypeListRes(code=null, msg=null, data=null).
        return "NovelTypeListRes(code=" + this.code + ", msg=" + this.msg + ", data=" + this.data + ')';
    }

    /**
     * Holds two independent lists; category entries and keyword strings are not linked by index or
     * key here.
     */
    public static final class NovelTypeList {

        @Nullable
        private List<TypeInfo> category;

        @Nullable
        private List<String> keyword;

        public NovelTypeList(@Nullable List<TypeInfo> category, @Nullable List<String> keyword) {
            this.category = category;
            this.keyword = keyword;
        }

        @Nullable
        public final List<TypeInfo> getCategory() {
            return this.category;
        }

        @Nullable
        public final List<String> getKeyword() {
            return this.keyword;
        }

        public final void setCategory(@Nullable List<TypeInfo> category) {
            this.category = category;
        }

        public final void setKeyword(@Nullable List<String> keyword) {
            this.keyword = keyword;
        }

        @Override
        @NotNull
        public String toString() {
            // Both lists print through their own toString, so TypeInfo entries appear in the
            // typeName/allNum form defined below.
            StringBuilder s = new StringBuilder().append("NovelTypeList(category=").append(this.category).append(", keyword=").append(this.keyword).append(')');
            return s.toString();
        }
    }

    /**
     * One entry of the category list, with count as an Integer that may be null.
     */
    public static final class TypeInfo {

        @Nullable
        private String category;

        /**
         * count is boxed and nullable; unboxing it without a check, e.g. int n = info.getCount(),
         * throws NullPointerException when it is missing.
         */
        @Nullable
        private Integer count;

        @Nullable
        private String cover;

        public TypeInfo(@Nullable String category, @Nullable Integer count, @Nullable String cover) {
            this.category = category;
            this.count = count;
            this.cover = cover;
        }

        @Nullable
        public final String getCategory() {
            return this.category;
        }

        @Nullable
        public final Integer getCount() {
            return this.count;
        }

        @Nullable
        public final String getCover() {
            return this.cover;
        }

        public final void setCategory(@Nullable String category) {
            this.category = category;
        }

        public final void setCount(@Nullable Integer count) {
            this.count = count;
        }

        public final void setCover(@Nullable String cover) {
            this.cover = cover;
        }

        @Override
        @NotNull
        public String toString() {
            // The labels differ from the field names: category prints as typeName and count as
            // allNum, so logs show typeName= and allNum=.
            StringBuilder s = new StringBuilder().append("TypeInfo(typeName=").append(this.category).append(", allNum=").append(this.count).append(", cover=").append(this.cover).append(')');
            return s.toString();
        }
    }

}
