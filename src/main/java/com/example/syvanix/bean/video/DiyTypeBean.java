/*
 * Stores fourteen nullable strings in a mutable holder. The constructor takes them in declaration
 * order, while the getters and setters are listed alphabetically. No method chooses between the
 * values or falls back from one to another, so an unset field simply reads as null and any default
 * must come from the caller. Without SerializedName annotations, Gson used on it matches JSON keys
 * to the field names exactly, including the mixed-case zhTw and inType.
 */
package com.example.syvanix.bean.video;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiyTypeBean {

    private String zh;

    private String zhTw;

    private String en;

    private String inType;

    private String th;

    private String ja;

    private String ko;

    private String pt;

    private String es;

    private String vi;

    private String ru;

    private String bn;

    private String fr;

    private String ar;

    /**
     * All fourteen parameters are String, so the compiler cannot catch two arguments passed in
     * swapped positions. Match them against the declaration order zh, zhTw, en, inType, th, ja,
     * ko, pt, es, vi, ru, bn, fr, ar, which toString also follows.
     */
    public DiyTypeBean(@Nullable String zh, @Nullable String zhTw, @Nullable String en, @Nullable String inType, @Nullable String th, @Nullable String ja, @Nullable String ko, @Nullable String pt, @Nullable String es, @Nullable String vi, @Nullable String ru, @Nullable String bn, @Nullable String fr, @Nullable String ar) {

        this.zh = zh;
        this.zhTw = zhTw;
        this.en = en;
        this.inType = inType;
        this.th = th;
        this.ja = ja;
        this.ko = ko;
        this.pt = pt;
        this.es = es;
        this.vi = vi;
        this.ru = ru;
        this.bn = bn;
        this.fr = fr;
        this.ar = ar;
    }

    /**
     * Getters return the stored reference unchanged, null included. Because they are sorted
     * alphabetically, getInType and getZhTw sit among the two-letter getters rather than in
     * declaration order.
     */
    @Nullable
    public final String getAr() {
        return ar;
    }

    @Nullable
    public final String getBn() {
        return bn;
    }

    @Nullable
    public final String getEn() {
        return en;
    }

    @Nullable
    public final String getEs() {
        return es;
    }

    @Nullable
    public final String getFr() {
        return fr;
    }

    @Nullable
    public final String getInType() {
        return inType;
    }

    @Nullable
    public final String getJa() {
        return ja;
    }

    @Nullable
    public final String getKo() {
        return ko;
    }

    @Nullable
    public final String getPt() {
        return pt;
    }

    @Nullable
    public final String getRu() {
        return ru;
    }

    @Nullable
    public final String getTh() {
        return th;
    }

    @Nullable
    public final String getVi() {
        return vi;
    }

    @Nullable
    public final String getZh() {
        return zh;
    }

    @Nullable
    public final String getZhTw() {
        return zhTw;
    }

    /**
     * Each setter replaces exactly one field with no check, so setting one value never clears or
     * changes the others.
     */
    public final void setAr(@Nullable String ar) {
        this.ar = ar;
    }

    public final void setBn(@Nullable String bn) {
        this.bn = bn;
    }

    public final void setEn(@Nullable String en) {
        this.en = en;
    }

    public final void setEs(@Nullable String es) {
        this.es = es;
    }

    public final void setFr(@Nullable String fr) {
        this.fr = fr;
    }

    public final void setInType(@Nullable String inType) {
        this.inType = inType;
    }

    public final void setJa(@Nullable String ja) {
        this.ja = ja;
    }

    public final void setKo(@Nullable String ko) {
        this.ko = ko;
    }

    public final void setPt(@Nullable String pt) {
        this.pt = pt;
    }

    public final void setRu(@Nullable String ru) {
        this.ru = ru;
    }

    public final void setTh(@Nullable String th) {
        this.th = th;
    }

    public final void setVi(@Nullable String vi) {
        this.vi = vi;
    }

    public final void setZh(@Nullable String zh) {
        this.zh = zh;
    }

    public final void setZhTw(@Nullable String zhTw) {
        this.zhTw = zhTw;
    }

    @NotNull
    @Override
    public String toString() {
        // Concatenates all fourteen fields in declaration order and prints null for any unset one.
        // For example, a bean built with only en set to x prints en=x and thirteen entries reading
        // null.
        return "DiyTypeBean(zh=" + zh + ", zhTw=" + zhTw + ", en=" + en + ", inType=" + inType + ", th=" + th + ", ja=" + ja + ", ko=" + ko + ", pt=" + pt + ", es=" + es + ", vi=" + vi + ", ru=" + ru + ", bn=" + bn + ", fr=" + fr + ", ar=" + ar + ")";
    }
}
