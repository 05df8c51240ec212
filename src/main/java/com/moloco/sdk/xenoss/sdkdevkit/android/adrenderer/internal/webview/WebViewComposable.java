/*
 * Captures a web view and eleven further settings at construction and, when invoked with a
 * registry and an integer, forwards them to EpisodeItem.WebViewContent along with that registry,
 * forcing the lowest bit of the flag word on.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import IIHIHIIIHII.IIIIHII_2;

import IIHIIHHIH.IIIHIHI_2;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdConfig2;

public final class WebViewComposable implements IHIIHIHHHHIH.HHIHIIHI_2 {
    public final WebView view;
    public final int mode;
    public final IIIHIHI_2 history;
    public final IHIIHIHHHHIH.HHHI_2 content;
    public final IHIIHIHHHHIH.IHIHHHIH_2 onFinish;
    public final IIIIHIHIIIHIH.IIIHIHIIHHHIH_2 modifier;
    public final long timeMillis;
    public final IHIIHIHHHHIH.IIIIIHI_2 options;
    public final AdConfig2 adConfig;
    public final float weight;
    public final boolean enabled;
    public final int flags;

    /**
     * Parameters are assigned by position, not by name: for example the long called loader becomes
     * timeMillis and the boolean s becomes enabled, so callers must keep this order.
     */
    public WebViewComposable(WebView it, int $flags, IIIHIHI_2 resolver,
                             IHIIHIHHHHIH.HHHI_2 publishers, IHIIHIHHHHIH.IHIHHHIH_2 $host,
                             IIIIHIHIIIHIH.IIIHIHIIHHHIH_2 buffer, long loader,
                             IHIIHIHHHHIH.IIIIIHI_2 timeout, AdConfig2 connect,
                             float slot, boolean s, int args) {
        this.view = it;
        this.mode = $flags;
        this.history = resolver;
        this.content = publishers;
        this.onFinish = $host;
        this.modifier = buffer;
        this.timeMillis = loader;
        this.options = timeout;
        this.adConfig = connect;
        this.weight = slot;
        this.enabled = s;
        this.flags = args;
    }

    @Override
    public Object invoke(Object writer, Object c) {
        // The first argument must be an IIHIIHHIH.HIHIHIHHIIHIH, or the cast throws before
        // anything is forwarded.
        IIHIIHHIH.HIHIHIHHIIHIH registry = (IIHIIHHIH.HIHIHIHHIIHIH) writer;
        ((Integer) c).intValue();
        // Every captured value is passed through as is except flags, which gains bit 0: a flag
        // value of 4 arrives as 5, while 5 stays 5.
        EpisodeItem.WebViewContent(
                view,
                mode,
                history,
                content,
                onFinish,
                modifier,
                timeMillis,
                options,
                adConfig,
                weight,
                enabled,
                registry,
                flags | 1
        );
        return IIIIHII_2.INSTANCE;
    }
}
