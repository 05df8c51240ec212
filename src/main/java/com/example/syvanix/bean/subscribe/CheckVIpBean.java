/*
 * Carries two nullable string parameters, a drama id and a pay scene, in snake_case fields whose
 * names the getters and setters repeat as they stand.
 */
package com.example.syvanix.bean.subscribe;

import org.jetbrains.annotations.Nullable;

public final class CheckVIpBean {

    @Nullable
    private String drama_id;
    @Nullable
    private String pay_scene;

    /**
     * No check is made, so either parameter may be null or empty.
     */
    public CheckVIpBean(@Nullable String drama_id, @Nullable String pay_scene) {
        this.drama_id = drama_id;
        this.pay_scene = pay_scene;
    }

    @Nullable
    public final String getDrama_id() {
        return this.drama_id;
    }

    @Nullable
    public final String getPay_scene() {
        return this.pay_scene;
    }

    public final void setDrama_id(@Nullable String drama_id) {
        this.drama_id = drama_id;
    }

    public final void setPay_scene(@Nullable String pay_scene) {
        this.pay_scene = pay_scene;
    }
}
