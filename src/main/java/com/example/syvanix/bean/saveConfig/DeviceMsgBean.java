/*
 * Groups six nullable device-describing strings, among them an Android id, brand, model and a
 * uuid, into one mutable holder. Values come in through the constructor or setters and go out
 * through getters or a single-line toString, with no validation or derivation in between.
 */
package com.example.syvanix.bean.saveConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceMsgBean {

    @Nullable
    private String androidId;
    @Nullable
    private String brand;
    @Nullable
    private String model;
    @Nullable
    private String uuid;
    @Nullable
    private String buildId;
    @Nullable
    private String buVerion;

    /**
     * Arguments are taken in the same order that toString prints them; since all six are Strings,
     * swapping two at a call site still compiles, so callers must match this order exactly.
     */
    public DeviceMsgBean(@Nullable String androidId, @Nullable String brand, @Nullable String model,
            @Nullable String uuid, @Nullable String buildId, @Nullable String buVerion) {
        this.androidId = androidId;
        this.brand = brand;
        this.model = model;
        this.uuid = uuid;
        this.buildId = buildId;
        this.buVerion = buVerion;
    }

    @Nullable
    public final String getAndroidId() {
        return this.androidId;
    }

    @Nullable
    public final String getBrand() {
        return this.brand;
    }

    /**
     * The accessor keeps the field's spelling buVerion, so any code that matches by property name
     * has to use that same spelling.
     */
    @Nullable
    public final String getBuVerion() {
        return this.buVerion;
    }

    @Nullable
    public final String getBuildId() {
        return this.buildId;
    }

    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Nullable
    public final String getUuid() {
        return this.uuid;
    }

    public final void setAndroidId(@Nullable String androidId) {
        this.androidId = androidId;
    }

    public final void setBrand(@Nullable String brand) {
        this.brand = brand;
    }

    public final void setBuVerion(@Nullable String buVerion) {
        this.buVerion = buVerion;
    }

    public final void setBuildId(@Nullable String buildId) {
        this.buildId = buildId;
    }

    public final void setModel(@Nullable String model) {
        this.model = model;
    }

    public final void setUuid(@Nullable String uuid) {
        this.uuid = uuid;
    }

    @Override
    @NotNull
    public String toString() {
        // Null fields print as null, and each identifier is printed exactly as stored.
        StringBuilder sb = new StringBuilder("DeviceMsgBean(androidId=");
        sb.append(this.androidId);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", uuid=");
        sb.append(this.uuid);
        sb.append(", buildId=");
        sb.append(this.buildId);
        sb.append(", buVerion=");
        return sb.append(this.buVerion).append(')').toString();
    }
}
