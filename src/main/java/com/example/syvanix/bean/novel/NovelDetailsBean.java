/*
 * Holds the full description of one book as nullable, mutable fields, and can be written out as a
 * whole through Serializable. BookListRes.BookInfo.getNovelDetailsBean builds instances of it, and
 * NovelResponse.NovelBeanRes carries one as its data. Twelve fields come through the constructor,
 * while chapters is set only through setChapters.
 */
package com.example.syvanix.bean.novel;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NovelDetailsBean implements Serializable {

    @Nullable
    private String author;

    /**
     * bookid is a Long; when built from BookInfo it is the parsed book_id, or 0 when book_id was
     * null.
     */
    @Nullable
    private Long bookid;

    @Nullable
    private String category;

    @Nullable
    private Integer categoryid;

    @Nullable
    private String cover;

    /**
     * end has the same meaning as BookInfo.end, where isCompleted returns false only for 0.
     */
    @Nullable
    private Integer end;

    @Nullable
    private String intro;

    /**
     * keyword is one String, not a list; from BookInfo it holds the list's toString form such as
     * [a, b], or the text null.
     */
    @Nullable
    private String keyword;

    @Nullable
    private String name;

    @Nullable
    private Integer sex;

    @Nullable
    private String source;

    /** The book's chapters, in the order the chapter list API gives them (null until loaded). */
    @Nullable
    private List<NovelZjBean> chapters;

    /**
     * words is a Long even though BookInfo stores an Integer; the conversion widens it and maps
     * null to 0.
     */
    @Nullable
    private Long words;

    /**
     * The parameter order must match the call in BookInfo.getNovelDetailsBean: bookid, name,
     * author, words, sex, end, categoryid, category, keyword, intro, cover, source; several
     * neighbours share a type, so a swap would still compile.
     */
    public NovelDetailsBean(@Nullable Long bookid, @Nullable String name, @Nullable String author, @Nullable Long words, @Nullable Integer sex, @Nullable Integer end, @Nullable Integer categoryid, @Nullable String category, @Nullable String keyword, @Nullable String intro, @Nullable String cover, @Nullable String source) {
        this.bookid = bookid;
        this.name = name;
        this.author = author;
        this.words = words;
        this.sex = sex;
        this.end = end;
        this.categoryid = categoryid;
        this.category = category;
        this.keyword = keyword;
        this.intro = intro;
        this.cover = cover;
        this.source = source;
    }

    @Nullable
    public final String getAuthor() {
        return this.author;
    }

    @Nullable
    public final Long getBookid() {
        return this.bookid;
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    @Nullable
    public final Integer getCategoryid() {
        return this.categoryid;
    }

    @Nullable
    public final String getCover() {
        return this.cover;
    }

    @Nullable
    public final Integer getEnd() {
        return this.end;
    }

    @Nullable
    public final String getIntro() {
        return this.intro;
    }

    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }


    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Integer getSex() {
        return this.sex;
    }

    @Nullable
    public final String getSource() {
        return this.source;
    }

    /**
     * Returns the stored reference without copying, so edits through it reach this bean's
     * chapters.
     */
    @Nullable
    public final List<NovelZjBean> getChapters() {
        return chapters;
    }

    /**
     * Stores the given reference as is; passing null clears the chapters.
     */
    public final void setChapters(@Nullable List<NovelZjBean> chapters) {
        this.chapters = chapters;
    }

    @Nullable
    public final Long getWords() {
        return this.words;
    }

    public final void setAuthor(@Nullable String author) {
        this.author = author;
    }

    public final void setBookid(@Nullable Long bookid) {
        this.bookid = bookid;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    public final void setCategoryid(@Nullable Integer categoryid) {
        this.categoryid = categoryid;
    }

    public final void setCover(@Nullable String cover) {
        this.cover = cover;
    }

    public final void setEnd(@Nullable Integer end) {
        this.end = end;
    }

    public final void setIntro(@Nullable String intro) {
        this.intro = intro;
    }

    public final void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSex(@Nullable Integer sex) {
        this.sex = sex;
    }

    public final void setSource(@Nullable String source) {
        this.source = source;
    }

    public final void setWords(@Nullable Long words) {
        this.words = words;
    }

    @Override
    @NotNull
    public String toString() {
        // chapters is left out of this string, so logging a loaded book prints none of its
        // chapters.
        StringBuilder s = new StringBuilder().append("NovelDetailsBean(bookid=").append(this.bookid).append(", name=").append(this.name).append(", author=").append(this.author).append(", words=").append(this.words).append(", sex=").append(this.sex).append(", end=").append(this.end).append(", categoryid=").append(this.categoryid).append(", category=").append(this.category).append(", keyword=").append(this.keyword).append(", intro=").append(this.intro).append(", cover=").append(this.cover).append(", source=").append(this.source).append(')');
        return s.toString();
    }
}
