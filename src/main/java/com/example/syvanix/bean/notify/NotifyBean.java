/*
 * Pairs a nullable Integer type with a nullable ShortPlay object from the imported SDK; both are
 * stored and returned unchanged through getters and setters, and nothing ties one value to the
 * other.
 */
package com.example.syvanix.bean.notify;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 消息实体
 */
public final class NotifyBean {

    @Nullable
    private ShortPlay playBean;

    @Nullable
    private Integer type;

    public NotifyBean(@Nullable Integer type, @Nullable ShortPlay playBean) {
        this.type = type;
        this.playBean = playBean;
    }
    @Nullable
    public final ShortPlay getPlayBean() {
        return this.playBean;
    }
    @Nullable
    public final Integer getType() {
        return this.type;
    }
    public final void setPlayBean(@Nullable ShortPlay playBean) {
        this.playBean = playBean;
    }
    public final void setType(@Nullable Integer type) {
        this.type = type;
    }
    @Override
    @NotNull
    public String toString() {
        // playBean is rendered through its own toString, and a null field prints as null, e.g.
        // NotifyBean(type=null, playBean=null).
        StringBuilder s = new StringBuilder().append("NotifyBean(type=").append(this.type).append(", playBean=").append(this.playBean).append(')');
        return s.toString();
    }
}
