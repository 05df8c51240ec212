// Stand-in for an internal type of the TopOn SDK (relocated as com.secmtp) under the made-up name that the
// app's in-house ad code calls to read a placement's revenue; it answers from the stand-in ads' own info
// (ATAdInfo). Called members only.
package com.secmtp.sdk.core.common.wn;

import android.content.Context;

/** The SDK's state: the context it was started with. */
public final class wwm {
    private static final wwm INSTANCE = new wwm();
    private Context context;

    public static wwm wv() {
        return INSTANCE;
    }

    /** Keeps the context the SDK was started with. */
    public void set(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The context the SDK was started with. */
    public Context vn() {
        return context;
    }
}
