/*
 * Holds a nullable list of cover entries, each pairing a nullable Long id with a nullable poster
 * URL string. Both classes are plain mutable holders: constructors and setters store values as
 * given, getters return them unchanged, and the outer toString prints the list through each
 * entry's own toString.
 */
package com.example.syvanix.bean.firebaseConfig;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoCoverConfig implements Serializable {
    /**
     * Stored by reference: the constructor, setter and getter all share the caller's list object,
     * so later changes to that list show through this holder, and null stays null.
     */
    @Nullable
    private List<CoverBean> drama_poster;

    public VideoCoverConfig(@Nullable List<CoverBean> drama_poster) {
        this.drama_poster = drama_poster;
    }

    @Nullable
    public final List<CoverBean> getDrama_poster() {
        return this.drama_poster;
    }

    public final void setDrama_poster(@Nullable List<CoverBean> drama_poster) {
        this.drama_poster = drama_poster;
    }

    @Override
    @NotNull
    public String toString() {
        // With an ArrayList holding new CoverBean(5L, "u"), this prints
        // VideoCoverConfig(drama_poster=[CoverBean(drama_id=5, poster_url=u)]), while a null list
        // prints VideoCoverConfig(drama_poster=null).
        StringBuilder builder = new StringBuilder("VideoCoverConfig(drama_poster=").append(this.drama_poster).append(')');
        return builder.toString();
    }

    public static final class CoverBean implements Serializable {
        /**
         * A boxed Long, so null stands for an absent id, and unboxing it to long throws
         * NullPointerException.
         */
        @Nullable
        private Long drama_id;
        @Nullable
        private String poster_url;

        public CoverBean(@Nullable Long drama_id, @Nullable String poster_url) {
            this.drama_id = drama_id;
            this.poster_url = poster_url;
        }

        @Nullable
        public final Long getDrama_id() {
            return this.drama_id;
        }

        @Nullable
        public final String getPoster_url() {
            return this.poster_url;
        }

        public final void setDrama_id(@Nullable Long drama_id) {
            this.drama_id = drama_id;
        }

        public final void setPoster_url(@Nullable String poster_url) {
            this.poster_url = poster_url;
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder("CoverBean(drama_id=").append(this.drama_id).append(", poster_url=");
            builder.append(this.poster_url);
            builder.append(')');
            return builder.toString();
        }
    }
}
