/*
 * Holds a mutable record of a numeric msgCode plus title and msg values of type DiyTypeBean. All
 * three are nullable, stored as given and read back through plain getters and setters, with
 * nothing validated or derived.
 */
package com.example.syvanix.bean.notify;

import com.example.syvanix.bean.video.DiyTypeBean;

import org.jetbrains.annotations.Nullable;

public final class LocalNotifyMsgBean {

    @Nullable
    private DiyTypeBean msg;

    @Nullable
    private Long msgCode;

    @Nullable
    private DiyTypeBean title;

    /**
     * Arguments come in the order msgCode, title, msg, which differs from the field order above,
     * so positional calls must follow this signature.
     */
    public LocalNotifyMsgBean(@Nullable Long msgCode, @Nullable DiyTypeBean title, @Nullable DiyTypeBean msg) {
        this.msgCode = msgCode;
        this.title = title;
        this.msg = msg;
    }
    @Nullable
    public final DiyTypeBean getMsg() {
        return this.msg;
    }
    @Nullable
    public final Long getMsgCode() {
        return this.msgCode;
    }
    @Nullable
    public final DiyTypeBean getTitle() {
        return this.title;
    }
    public final void setMsg(@Nullable DiyTypeBean msg) {
        this.msg = msg;
    }
    public final void setMsgCode(@Nullable Long msgCode) {
        this.msgCode = msgCode;
    }
    public final void setTitle(@Nullable DiyTypeBean title) {
        this.title = title;
    }
}
