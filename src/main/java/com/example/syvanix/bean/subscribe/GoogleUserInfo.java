/*
 * Holds twenty-four nullable values in a mutable, serializable record: the constructor fills each
 * field, and each field then has its own getter and setter. No method checks, converts or links
 * the values, so every getter returns exactly what was last stored, null included. GoogleUserRes
 * carries one of these as its payload. Because no field here has a SerializedName annotation, Gson
 * reading it through GoogleUserRes matches JSON keys to these field names exactly as spelled.
 */
package com.example.syvanix.bean.subscribe;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every field is a String or a boxed Integer, Long or Boolean, all of which are serializable, so
 * an instance can go through Java serialization whole, including as part of GoogleUserRes.
 */
public final class GoogleUserInfo implements Serializable {

    private String lime_bud;

    /**
     * Boxed rather than int, so an absent value stays null instead of turning into 0; callers that
     * unbox it must check for null first.
     */
    private Integer sea;

    private String poli_tung;

    private String arch_mu;

    private String cou_emer;

    private String don_aar;

    private String prog;

    /**
     * Boxed Boolean, so there are three states: true, false and null for a value that was never
     * supplied.
     */
    private Boolean pige_wasp;

    /**
     * Boxed Long with the same rule: null stays distinct from 0L, and unboxing a null throws
     * NullPointerException.
     */
    private Long zeta_gra;

    private Long orga_arch_beav;

    private String zet_pel;

    private String monk_phoe;

    private String ste_val_babo;

    private Integer cric;

    private Boolean coug_chee_stre;

    private Boolean slot_sal;

    private String chi;

    private String str;

    private String gaze_alu;

    private String psi;

    private String evo_oct_octo;

    private Long ana_omeg;

    private String val_eps;

    private String dat;

    /**
     * Stores each argument in the field of the same name without checks, so any of the twenty-four
     * may be null. Many neighbouring parameters share the String type, so two of them swapped at a
     * call site still compile; the parameter order matches the field declaration order.
     */
    public GoogleUserInfo(@Nullable String lime_bud, @Nullable Integer sea, @Nullable String poli_tung, @Nullable String arch_mu, @Nullable String cou_emer, @Nullable String don_aar, @Nullable String prog, @Nullable Boolean pige_wasp, @Nullable Long zeta_gra, @Nullable Long orga_arch_beav, @Nullable String zet_pel, @Nullable String monk_phoe, @Nullable String ste_val_babo, @Nullable Integer cric, @Nullable Boolean coug_chee_stre, @Nullable Boolean slot_sal, @Nullable String chi, @Nullable String str, @Nullable String gaze_alu, @Nullable String psi, @Nullable String evo_oct_octo, @Nullable Long ana_omeg, @Nullable String val_eps, @Nullable String dat) {

        this.lime_bud = lime_bud;
        this.sea = sea;
        this.poli_tung = poli_tung;
        this.arch_mu = arch_mu;
        this.cou_emer = cou_emer;
        this.don_aar = don_aar;
        this.prog = prog;
        this.pige_wasp = pige_wasp;
        this.zeta_gra = zeta_gra;
        this.orga_arch_beav = orga_arch_beav;
        this.zet_pel = zet_pel;
        this.monk_phoe = monk_phoe;
        this.ste_val_babo = ste_val_babo;
        this.cric = cric;
        this.coug_chee_stre = coug_chee_stre;
        this.slot_sal = slot_sal;
        this.chi = chi;
        this.str = str;
        this.gaze_alu = gaze_alu;
        this.psi = psi;
        this.evo_oct_octo = evo_oct_octo;
        this.ana_omeg = ana_omeg;
        this.val_eps = val_eps;
        this.dat = dat;
    }

    /**
     * The getters are listed alphabetically, not in declaration order. Each returns the stored
     * reference unchanged, which is null when neither the constructor nor the matching setter
     * supplied a value.
     */
    @Nullable
    public final Long getAna_omeg() {
        return ana_omeg;
    }

    @Nullable
    public final String getArch_mu() {
        return arch_mu;
    }

    @Nullable
    public final String getChi() {
        return chi;
    }

    @Nullable
    public final String getCou_emer() {
        return cou_emer;
    }

    @Nullable
    public final Boolean getCoug_chee_stre() {
        return coug_chee_stre;
    }

    @Nullable
    public final Integer getCric() {
        return cric;
    }

    @Nullable
    public final String getDat() {
        return dat;
    }

    @Nullable
    public final String getDon_aar() {
        return don_aar;
    }

    @Nullable
    public final String getEvo_oct_octo() {
        return evo_oct_octo;
    }

    @Nullable
    public final String getGaze_alu() {
        return gaze_alu;
    }

    @Nullable
    public final String getLime_bud() {
        return lime_bud;
    }

    @Nullable
    public final String getMonk_phoe() {
        return monk_phoe;
    }

    @Nullable
    public final Long getOrga_arch_beav() {
        return orga_arch_beav;
    }

    @Nullable
    public final Boolean getPige_wasp() {
        return pige_wasp;
    }

    @Nullable
    public final String getPoli_tung() {
        return poli_tung;
    }

    @Nullable
    public final String getProg() {
        return prog;
    }

    @Nullable
    public final String getPsi() {
        return psi;
    }

    @Nullable
    public final Integer getSea() {
        return sea;
    }

    @Nullable
    public final Boolean getSlot_sal() {
        return slot_sal;
    }

    @Nullable
    public final String getSte_val_babo() {
        return ste_val_babo;
    }

    @Nullable
    public final String getStr() {
        return str;
    }

    @Nullable
    public final String getVal_eps() {
        return val_eps;
    }

    @Nullable
    public final String getZet_pel() {
        return zet_pel;
    }

    @Nullable
    public final Long getZeta_gra() {
        return zeta_gra;
    }

    /**
     * Each setter overwrites one field with no validation and touches no other field; passing null
     * clears the value. Nothing is synchronized, so an instance shared across threads needs
     * outside locking.
     */
    public final void setAna_omeg(@Nullable Long ana_omeg) {
        this.ana_omeg = ana_omeg;
    }

    public final void setArch_mu(@Nullable String arch_mu) {
        this.arch_mu = arch_mu;
    }

    public final void setChi(@Nullable String chi) {
        this.chi = chi;
    }

    public final void setCou_emer(@Nullable String cou_emer) {
        this.cou_emer = cou_emer;
    }

    public final void setCoug_chee_stre(@Nullable Boolean coug_chee_stre) {
        this.coug_chee_stre = coug_chee_stre;
    }

    public final void setCric(@Nullable Integer cric) {
        this.cric = cric;
    }

    public final void setDat(@Nullable String dat) {
        this.dat = dat;
    }

    public final void setDon_aar(@Nullable String don_aar) {
        this.don_aar = don_aar;
    }

    public final void setEvo_oct_octo(@Nullable String evo_oct_octo) {
        this.evo_oct_octo = evo_oct_octo;
    }

    public final void setGaze_alu(@Nullable String gaze_alu) {
        this.gaze_alu = gaze_alu;
    }

    public final void setLime_bud(@Nullable String lime_bud) {
        this.lime_bud = lime_bud;
    }

    public final void setMonk_phoe(@Nullable String monk_phoe) {
        this.monk_phoe = monk_phoe;
    }

    public final void setOrga_arch_beav(@Nullable Long orga_arch_beav) {
        this.orga_arch_beav = orga_arch_beav;
    }

    public final void setPige_wasp(@Nullable Boolean pige_wasp) {
        this.pige_wasp = pige_wasp;
    }

    public final void setPoli_tung(@Nullable String poli_tung) {
        this.poli_tung = poli_tung;
    }

    public final void setProg(@Nullable String prog) {
        this.prog = prog;
    }

    public final void setPsi(@Nullable String psi) {
        this.psi = psi;
    }

    public final void setSea(@Nullable Integer sea) {
        this.sea = sea;
    }

    public final void setSlot_sal(@Nullable Boolean slot_sal) {
        this.slot_sal = slot_sal;
    }

    public final void setSte_val_babo(@Nullable String ste_val_babo) {
        this.ste_val_babo = ste_val_babo;
    }

    public final void setStr(@Nullable String str) {
        this.str = str;
    }

    public final void setVal_eps(@Nullable String val_eps) {
        this.val_eps = val_eps;
    }

    public final void setZet_pel(@Nullable String zet_pel) {
        this.zet_pel = zet_pel;
    }

    public final void setZeta_gra(@Nullable Long zeta_gra) {
        this.zeta_gra = zeta_gra;
    }

    @NotNull
    @Override
    public String toString() {
        // Joins the text by plain concatenation, so unset fields print as the word null. Fields
        // appear in declaration order, the same order as the constructor parameters, which makes
        // this output a quick check of which argument landed where. Every value is printed in
        // full.
        return "GoogleUserInfo(lime_bud=" + lime_bud + ", sea=" + sea + ", poli_tung=" + poli_tung + ", arch_mu=" + arch_mu + ", cou_emer=" + cou_emer + ", don_aar=" + don_aar + ", prog=" + prog + ", pige_wasp=" + pige_wasp + ", zeta_gra=" + zeta_gra + ", orga_arch_beav=" + orga_arch_beav + ", zet_pel=" + zet_pel + ", monk_phoe=" + monk_phoe + ", ste_val_babo=" + ste_val_babo + ", cric=" + cric + ", coug_chee_stre=" + coug_chee_stre + ", slot_sal=" + slot_sal + ", chi=" + chi + ", str=" + str + ", gaze_alu=" + gaze_alu + ", psi=" + psi + ", evo_oct_octo=" + evo_oct_octo + ", ana_omeg=" + ana_omeg + ", val_eps=" + val_eps + ", dat=" + dat + ")";
    }
}
