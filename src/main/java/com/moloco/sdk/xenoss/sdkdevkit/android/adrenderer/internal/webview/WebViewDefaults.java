/*
 * Holds one integer constant, zero, and no other members.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

public final class WebViewDefaults {

    public static final int DEFAULT_MODE = 0;
}
