/*
 * Groups a Long id, two type strings, a Float score, an Integer start value and a ShortPlay object
 * from the short-play SDK in one mutable holder; every field is nullable and set through the
 * constructor or its setter. No method derives one field from another or checks that drama_id
 * agrees with playBean, so whoever fills the bean must keep them consistent. The class is not
 * Serializable.
 */
package com.example.syvanix.bean.video;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LocalVideoBean {

    private Long drama_id;

    private String primary_type;

    private String secondary_type;

    /**
     * Boxed Float, so an absent score stays null rather than 0.0f; callers that unbox it must
     * check for null first.
     */
    private Float all_score;

    private Integer feed_episode_start;

    /**
     * Held by reference: the bean neither copies this object nor reads from it, so changes made to
     * the same ShortPlay elsewhere show through getPlayBean.
     */
    private ShortPlay playBean;

    /**
     * Assigns each argument to its field unchanged, null included; no argument depends on another.
     */
    public LocalVideoBean(@Nullable Long drama_id, @Nullable String primary_type, @Nullable String secondary_type, @Nullable Float all_score, @Nullable Integer feed_episode_start, @Nullable ShortPlay playBean) {

        this.drama_id = drama_id;
        this.primary_type = primary_type;
        this.secondary_type = secondary_type;
        this.all_score = all_score;
        this.feed_episode_start = feed_episode_start;
        this.playBean = playBean;
    }

    @Nullable
    public final Float getAll_score() {
        return all_score;
    }

    @Nullable
    public final Long getDrama_id() {
        return drama_id;
    }

    @Nullable
    public final Integer getFeed_episode_start() {
        return feed_episode_start;
    }

    @Nullable
    public final ShortPlay getPlayBean() {
        return playBean;
    }

    @Nullable
    public final String getPrimary_type() {
        return primary_type;
    }

    @Nullable
    public final String getSecondary_type() {
        return secondary_type;
    }

    public final void setAll_score(@Nullable Float all_score) {
        this.all_score = all_score;
    }

    public final void setDrama_id(@Nullable Long drama_id) {
        this.drama_id = drama_id;
    }

    public final void setFeed_episode_start(@Nullable Integer feed_episode_start) {
        this.feed_episode_start = feed_episode_start;
    }

    public final void setPlayBean(@Nullable ShortPlay playBean) {
        this.playBean = playBean;
    }

    public final void setPrimary_type(@Nullable String primary_type) {
        this.primary_type = primary_type;
    }

    public final void setSecondary_type(@Nullable String secondary_type) {
        this.secondary_type = secondary_type;
    }

    @NotNull
    @Override
    public String toString() {
        // Hands the playBean part to ShortPlay's own toString and prints null for any unset field.
        return "LocalVideoBean(drama_id=" + drama_id + ", primary_type=" + primary_type + ", secondary_type=" + secondary_type + ", all_score=" + all_score + ",  playBean=" + playBean + ")";
    }
}
