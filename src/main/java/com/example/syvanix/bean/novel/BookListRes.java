/*
 * Models a book list response: code, msg and total sit at the top, data holds a BookList, and that
 * list holds BookInfo entries. All fields are nullable and mutable, filled by the constructors or
 * setters. BookInfo.getNovelDetailsBean is the one place that converts data, turning a BookInfo
 * into a NovelDetailsBean by parsing book_id, widening words and flattening keyword to a string.
 * Callers should null-check each level, since code, data and getBooks may each be null.
 */
package com.example.syvanix.bean.novel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BookListRes {

    @Nullable
    private BookList data;

    @Nullable
    private Integer code;

    @Nullable
    private String msg;

    /**
     * total is kept at the top level, apart from data, so it can be read even when data is null.
     */
    @Nullable
    private Integer total;

    public BookListRes(@Nullable Integer code, @Nullable String msg, @Nullable BookList data, @Nullable Integer total) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.total = total;
    }
    @Nullable
    public final Integer getCode() {
        return this.code;
    }
    @Nullable
    public final BookList getData() {
        return this.data;
    }
    @Nullable
    public final String getMsg() {
        return this.msg;
    }
    @Nullable
    public final Integer getTotal() {
        return this.total;
    }
    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }
    public final void setData(@Nullable BookList data) {
        this.data = data;
    }
    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }
    public final void setTotal(@Nullable Integer total) {
        this.total = total;
    }
    @Override
    @NotNull
    public String toString() {
        StringBuilder s = new StringBuilder().append("BookListRes(code=").append(this.code).append(", msg=").append(this.msg).append(", data=").append(this.data).append(", total=").append(this.total).append(')');
        return s.toString();
    }

    /**
     * One book entry; its fields keep the names book_id and update_ts as spelled, and
     * getNovelDetailsBean maps it into the shape used by NovelDetailsBean.
     */
    public static final class BookInfo {

        @Nullable
        private String author;

        /**
         * book_id is a String here but must hold a decimal long, since getNovelDetailsBean parses
         * it with Long.parseLong.
         */
        @Nullable
        private String book_id;

        @Nullable
        private String category;

        @Nullable
        private String cover;

        /**
         * end is nullable; isCompleted treats null the same as any nonzero value.
         */
        @Nullable
        private Integer end;

        @Nullable
        private String info;

        /**
         * keyword is a list here, while NovelDetailsBean keeps keyword as one String built from
         * this list.
         */
        @Nullable
        private List<String> keyword;

        @Nullable
        private String name;

        @Nullable
        private Integer sex;

        @Nullable
        private String source;

        @Nullable
        private Long update_ts;

        @Nullable
        private Integer words;

        public BookInfo(@Nullable String author, @Nullable String source, @Nullable String book_id, @Nullable String name, @Nullable String category, @Nullable List<String> keyword, @Nullable Integer sex, @Nullable Integer end, @Nullable Long update_ts, @Nullable String info, @Nullable String cover, @Nullable Integer words) {
            this.author = author;
            this.source = source;
            this.book_id = book_id;
            this.name = name;
            this.category = category;
            this.keyword = keyword;
            this.sex = sex;
            this.end = end;
            this.update_ts = update_ts;
            this.info = info;
            this.cover = cover;
            this.words = words;
        }
        @Nullable
        public final String getAuthor() {
            return this.author;
        }

        @Nullable
        public final String getBook_id() {
            return this.book_id;
        }
        @Nullable
        public final String getCategory() {
            return this.category;
        }
        @Nullable
        public final String getCover() {
            return this.cover;
        }
        @Nullable
        public final Integer getEnd() {
            return this.end;
        }

        /** Whether the book is finished: every end value but 0 (still being written), as the lists show it. */
        public final boolean isCompleted() {
            // The null check has to come first: end != 0 unboxes end, so a null end reaching it
            // would throw NullPointerException.
            return end == null || end != 0;
        }
        @Nullable
        public final String getInfo() {
            return this.info;
        }
        @Nullable
        public final List<String> getKeyword() {
            return this.keyword;
        }
        @Nullable
        public final String getName() {
            return this.name;
        }

        /**
         * Builds a fresh NovelDetailsBean on every call, so changes to the result do not flow back
         * into this BookInfo.
         */
        @Nullable
        public final NovelDetailsBean getNovelDetailsBean() {
            String bookIdText = this.book_id;
            // A null book_id maps to 0, but a non-numeric one such as "abc" makes Long.parseLong
            // throw NumberFormatException, which this method does not catch.
            long bookId = bookIdText != null ? Long.parseLong(bookIdText) : 0L;
            Integer wordCount = this.words;
            // words is widened from int to long, with null mapping to 0; for example 120000 stays
            // 120000.
            long words = wordCount != null ? wordCount.intValue() : 0L;
            // String.valueOf renders the list in List.toString form, e.g. [fantasy, romance] for
            // two entries; a null list becomes the text null, not a null reference.
            String keywords = String.valueOf(this.keyword);
            // categoryid is fixed at 0 since BookInfo has none, and update_ts is not carried over;
            // name, author, sex, end, category, info (as intro), cover and source pass through as
            // is.
            return new NovelDetailsBean(Long.valueOf(bookId), this.name, this.author, Long.valueOf(words), this.sex, this.end, Integer.valueOf(0), this.category, keywords, this.info, this.cover, this.source);
        }
        @Nullable
        public final Integer getSex() {
            return this.sex;
        }
        @Nullable
        public final String getSource() {
            return this.source;
        }
        @Nullable
        public final Long getUpdate_ts() {
            return this.update_ts;
        }
        @Nullable
        public final Integer getWords() {
            return this.words;
        }
        public final void setAuthor(@Nullable String author) {
            this.author = author;
        }
        public final void setBook_id(@Nullable String book_id) {
            this.book_id = book_id;
        }
        public final void setCategory(@Nullable String category) {
            this.category = category;
        }
        public final void setCover(@Nullable String cover) {
            this.cover = cover;
        }
        public final void setEnd(@Nullable Integer end) {
            this.end = end;
        }
        public final void setInfo(@Nullable String info) {
            this.info = info;
        }
        public final void setKeyword(@Nullable List<String> keyword) {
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
        public final void setUpdate_ts(@Nullable Long update_ts) {
            this.update_ts = update_ts;
        }
        public final void setWords(@Nullable Integer words) {
            this.words = words;
        }
        @Override
        @NotNull
        public String toString() {
            // words is not part of this string, so a logged BookInfo shows every field except
            // words.
            StringBuilder s = new StringBuilder().append("BookInfo(author=").append(this.author).append(", source=").append(this.source).append(", book_id=").append(this.book_id).append(", name=").append(this.name).append(", category=").append(this.category).append(", keyword=").append(this.keyword).append(", sex=").append(this.sex).append(", end=").append(this.end).append(", update_ts=").append(this.update_ts).append(", info=").append(this.info).append(", cover=").append(this.cover).append(')');
            return s.toString();
        }
    }

    /**
     * Wraps the book entries under data; naem is stored as spelled, and code that reads it must
     * use getNaem and setNaem.
     */
    public static final class BookList {

        @Nullable
        private List<BookInfo> books;

        @Nullable
        private String naem;

        public BookList(@Nullable String naem, @Nullable List<BookInfo> books) {
            this.naem = naem;
            this.books = books;
        }

        @Nullable
        public final List<BookInfo> getBooks() {
            return this.books;
        }
        @Nullable
        public final String getNaem() {
            return this.naem;
        }
        public final void setBooks(@Nullable List<BookInfo> books) {
            this.books = books;
        }
        public final void setNaem(@Nullable String naem) {
            this.naem = naem;
        }
        @Override
        @NotNull
        public String toString() {
            // Only books appears in the output; naem is not printed.
            StringBuilder s = new StringBuilder().append("BookList(books=").append(this.books).append(')');
            return s.toString();
        }
    }

}
