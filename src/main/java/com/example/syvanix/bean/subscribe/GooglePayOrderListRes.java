/*
 * Models a paged order list response in three layers: the outer envelope holds a status code, a
 * message and a GooglePayOrderListData, which in turn holds the page number, page size, total and
 * a List of GooglePayOrderData records. Each layer is a mutable, Serializable holder with nullable
 * fields, so any level, including the list and its elements, can be absent, and callers must
 * null-check as they go down. Every toString prints fields under the readable names from the field
 * comments, and the outer toString nests the inner ones, so one call renders the whole page.
 */
package com.example.syvanix.bean.subscribe;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GooglePayOrderListRes implements Serializable {

    /**
     * Status value of the whole response; as an Integer, an unset value reads as null rather than
     * 0.
     */
    @Nullable
    private Integer clam;    // code
    /**
     * The page payload; when it is null, getEle() returns null and nothing below it can be
     * reached.
     */
    @Nullable
    private GooglePayOrderListData ele;    // data
    @Nullable
    private String clif;     // msg

    /**
     * One order record with twelve nullable fields; the constructor takes them in the same order
     * that toString prints them, from create_at through update_at.
     */
    public static final class GooglePayOrderData implements Serializable {

        @Nullable
        private String poli_tung;      // create_at
        @Nullable
        private String arch_mu;        // dev_id
        @Nullable
        private Integer iron_bon;      // earned_coin
        /**
         * Held as a Long, unlike the Integer fields, so values beyond Integer.MAX_VALUE
         * (2147483647) fit here.
         */
        @Nullable
        private Long zeta_gra;         // expire_time
        @Nullable
        private String ele_coc_cad;    // gp_order_id
        @Nullable
        private String ste_val_babo;   // gp_product_id
        /**
         * The record id is an Integer while the order and product ids are Strings; compare ids
         * with equals, since == on boxed Integers outside the cached range -128..127 compares
         * references.
         */
        @Nullable
        private Integer cric;          // id
        @Nullable
        private Integer comp_dra;      // order_type
        @Nullable
        private String evo_oct_octo;   // pt_user_id
        @Nullable
        private String tree_peg;       // purchase_token
        @Nullable
        private Integer tun;           // status
        @Nullable
        private String val_eps;        // update_at

        /**
         * Twelve positional arguments of repeated types: swapping two Strings or two Integers
         * compiles without error, so each call must follow the declaration order exactly.
         */
        public GooglePayOrderData(@Nullable String poli_tung, @Nullable String arch_mu, @Nullable Integer iron_bon, @Nullable Long zeta_gra, @Nullable String ele_coc_cad, @Nullable String ste_val_babo, @Nullable Integer cric, @Nullable Integer comp_dra, @Nullable String evo_oct_octo, @Nullable String tree_peg, @Nullable Integer tun, @Nullable String val_eps) {
            this.poli_tung = poli_tung;
            this.arch_mu = arch_mu;
            this.iron_bon = iron_bon;
            this.zeta_gra = zeta_gra;
            this.ele_coc_cad = ele_coc_cad;
            this.ste_val_babo = ste_val_babo;
            this.cric = cric;
            this.comp_dra = comp_dra;
            this.evo_oct_octo = evo_oct_octo;
            this.tree_peg = tree_peg;
            this.tun = tun;
            this.val_eps = val_eps;
        }

        @Nullable
        public final String getArch_mu() {
            return this.arch_mu;
        }

        @Nullable
        public final Integer getComp_dra() {
            return this.comp_dra;
        }

        @Nullable
        public final Integer getCric() {
            return this.cric;
        }

        @Nullable
        public final String getEle_coc_cad() {
            return this.ele_coc_cad;
        }

        @Nullable
        public final String getEvo_oct_octo() {
            return this.evo_oct_octo;
        }

        @Nullable
        public final Integer getIron_bon() {
            return this.iron_bon;
        }

        @Nullable
        public final String getPoli_tung() {
            return this.poli_tung;
        }

        @Nullable
        public final String getSte_val_babo() {
            return this.ste_val_babo;
        }

        @Nullable
        public final String getTree_peg() {
            return this.tree_peg;
        }

        @Nullable
        public final Integer getTun() {
            return this.tun;
        }

        @Nullable
        public final String getVal_eps() {
            return this.val_eps;
        }

        /**
         * Returns the boxed Long; unboxing it while null throws NullPointerException, so check it
         * before arithmetic or comparison.
         */
        @Nullable
        public final Long getZeta_gra() {
            return this.zeta_gra;
        }

        public final void setArch_mu(@Nullable String arch_mu) {
            this.arch_mu = arch_mu;
        }

        public final void setComp_dra(@Nullable Integer comp_dra) {
            this.comp_dra = comp_dra;
        }

        public final void setCric(@Nullable Integer cric) {
            this.cric = cric;
        }

        public final void setEle_coc_cad(@Nullable String ele_coc_cad) {
            this.ele_coc_cad = ele_coc_cad;
        }

        public final void setEvo_oct_octo(@Nullable String evo_oct_octo) {
            this.evo_oct_octo = evo_oct_octo;
        }

        public final void setIron_bon(@Nullable Integer iron_bon) {
            this.iron_bon = iron_bon;
        }

        public final void setPoli_tung(@Nullable String poli_tung) {
            this.poli_tung = poli_tung;
        }

        public final void setSte_val_babo(@Nullable String ste_val_babo) {
            this.ste_val_babo = ste_val_babo;
        }

        public final void setTree_peg(@Nullable String tree_peg) {
            this.tree_peg = tree_peg;
        }

        public final void setTun(@Nullable Integer tun) {
            this.tun = tun;
        }

        public final void setVal_eps(@Nullable String val_eps) {
            this.val_eps = val_eps;
        }

        public final void setZeta_gra(@Nullable Long zeta_gra) {
            this.zeta_gra = zeta_gra;
        }

        @Override
        @NotNull
        public String toString() {
            // Labels come from the field comments, not the field names, so the text reads
            // create_at=..., dev_id=... in constructor order, with null fields printed as null.
            StringBuilder sb = new StringBuilder("GooglePayOrderData(create_at=");
            sb.append(this.poli_tung);
            sb.append(", dev_id=");
            sb.append(this.arch_mu);
            sb.append(", earned_coin=");
            sb.append(this.iron_bon);
            sb.append(", expire_time=");
            sb.append(this.zeta_gra);
            sb.append(", gp_order_id=");
            sb.append(this.ele_coc_cad);
            sb.append(", gp_product_id=");
            sb.append(this.ste_val_babo);
            sb.append(", id=");
            sb.append(this.cric);
            sb.append(", order_type=");
            sb.append(this.comp_dra);
            sb.append(", pt_user_id=");
            sb.append(this.evo_oct_octo);
            sb.append(", purchase_token=");
            sb.append(this.tree_peg);
            sb.append(", status=");
            sb.append(this.tun);
            sb.append(", update_at=");
            return sb.append(this.val_eps).append(')').toString();
        }
    }

    /**
     * Page wrapper holding the list of records plus page, page_size and total counters, all
     * nullable and set separately, so total is not derived from the list size and can differ from
     * it.
     */
    public static final class GooglePayOrderListData implements Serializable {

        /**
         * The constructor and setter store the caller's list reference itself, so later changes to
         * that list show through getEle().
         */
        @Nullable
        private List<GooglePayOrderData> ele;    // data
        @Nullable
        private Integer elk;         // page
        @Nullable
        private Integer octo_egg;    // page_size
        @Nullable
        private Integer iot;         // total

        public GooglePayOrderListData(@Nullable List<GooglePayOrderData> ele, @Nullable Integer elk, @Nullable Integer octo_egg, @Nullable Integer iot) {
            this.ele = ele;
            this.elk = elk;
            this.octo_egg = octo_egg;
            this.iot = iot;
        }

        /**
         * The result may be null as well as empty, so callers should handle both before iterating.
         */
        @Nullable
        public final List<GooglePayOrderData> getEle() {
            return this.ele;
        }

        @Nullable
        public final Integer getElk() {
            return this.elk;
        }

        @Nullable
        public final Integer getIot() {
            return this.iot;
        }

        @Nullable
        public final Integer getOcto_egg() {
            return this.octo_egg;
        }

        public final void setEle(@Nullable List<GooglePayOrderData> ele) {
            this.ele = ele;
        }

        public final void setElk(@Nullable Integer elk) {
            this.elk = elk;
        }

        public final void setIot(@Nullable Integer iot) {
            this.iot = iot;
        }

        public final void setOcto_egg(@Nullable Integer octo_egg) {
            this.octo_egg = octo_egg;
        }

        @Override
        @NotNull
        public String toString() {
            // Appending the list calls its own toString, which for the standard JDK lists calls
            // GooglePayOrderData.toString on each element, so a page of 20 records yields 20
            // nested GooglePayOrderData(...) blocks on one line.
            StringBuilder sb = new StringBuilder("GooglePayOrderListData(data=");
            sb.append(this.ele);
            sb.append(", page=");
            sb.append(this.elk);
            sb.append(", page_size=");
            sb.append(this.octo_egg);
            sb.append(", total=");
            return sb.append(this.iot).append(')').toString();
        }
    }

    public GooglePayOrderListRes(@Nullable Integer clam, @Nullable GooglePayOrderListData ele, @Nullable String clif) {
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
     * Reaching a record takes getEle().getEle() with a null check at each level, for example
     * res.getEle() != null && res.getEle().getEle() != null before indexing.
     */
    @Nullable
    public final GooglePayOrderListData getEle() {
        return this.ele;
    }

    public final void setClam(@Nullable Integer clam) {
        this.clam = clam;
    }

    public final void setClif(@Nullable String clif) {
        this.clif = clif;
    }

    public final void setEle(@Nullable GooglePayOrderListData ele) {
        this.ele = ele;
    }

    @Override
    @NotNull
    public String toString() {
        // The output nests the inner toString results: with code 1, page 2 and a null message, the
        // text starts GooglePayOrderListRes(code=1, data=GooglePayOrderListData(data=[...],
        // page=2, and ends msg=null).
        StringBuilder sb = new StringBuilder("GooglePayOrderListRes(code=");
        sb.append(this.clam);
        sb.append(", data=");
        sb.append(this.ele);
        sb.append(", msg=");
        return sb.append(this.clif).append(')').toString();
    }
}
