/*
 * Captures an activity, a web view and six further values, and when invoked forwards them all with
 * the given registry to EpisodeItem.ActivityWebView, altering only the flag word by forcing its
 * lowest bit on.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import IHIIHIHHHHIH.HHHIHIHIHHH_2;

import IIHIHIIIHII.IIIIHII_2;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdConfig2;

public final class ActivityWebViewInvoker implements IHIIHIHHHHIH.HHIHIIHI_2 {
    public final Activity activity;
    public final WebView webView;
    public final int mode;
    public final IHIIHIHHHHIH.HHHI_2 callback;
    public final IHIIHIHHHHIH.IHIHHHIH_2 onReady;
    public final HHHIHIHIHHH_2 host;
    public final AdConfig2 adConfig;
    public final int flags;

    /**
     * Arguments are stored by position, so the parameter names do not describe the fields they
     * fill.
     */
    public ActivityWebViewInvoker(Activity it, WebView publishers, int $flags,
                                  IHIIHIHHHHIH.HHHI_2 loader,
                                  IHIIHIHHHHIH.IHIHHHIH_2 fallback,
                                  HHHIHIHIHHH_2 warmup, AdConfig2 connect, int options) {
        this.activity = it;
        this.webView = publishers;
        this.mode = $flags;
        this.callback = loader;
        this.onReady = fallback;
        this.host = warmup;
        this.adConfig = connect;
        this.flags = options;
    }

    @Override
    public Object invoke(Object writer, Object c) {
        // The first argument must be an IIHIIHHIH.HIHIHIHHIIHIH, or the cast throws before
        // anything is forwarded.
        IIHIIHHIH.HIHIHIHHIIHIH registry = (IIHIIHHIH.HIHIHIHHIIHIH) writer;
        ((Integer) c).intValue();
        // A captured flag value of 6 reaches the callee as 7, while 7 stays 7.
        EpisodeItem.ActivityWebView(this.activity, this.webView, this.mode, this.callback, this.onReady, this.host, this.adConfig, registry, this.flags | 1);
        return IIIIHII_2.INSTANCE;
    }
}
