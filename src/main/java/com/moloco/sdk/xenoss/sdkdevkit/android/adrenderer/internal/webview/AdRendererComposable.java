/*
 * Renders for an ad-state object according to its runtime type, using a creator that records
 * markers and stored values. The incoming integer first gains a bit from comparing the state, and
 * a pass may end early when the creator allows a skip. Only the IlrdConfig case builds content,
 * reusing or rebuilding an AdLayoutHolder from the seven captured fields; the DeviceInfoService
 * case shows that state's ad source instead.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import HHIHHIIH.HHHIIH_2;

import HIHIIIHHHI.IIIHH_2;

import IHIIHIHHHHIH.HHHIHIHIHHH_2;

import IIHIHIIIHII.IIIIHII_2;

import IIHIIHHIH.HIHHHIH_2;
import IIHIIHHIH.HIIHIIIHIIH_2;

import android.webkit.WebView;

import com.moloco.sdk.internal.publisher.PublisherHelper;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdConfig2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EpisodeListFragment;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DeviceInfoService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.NewAdapter;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IlrdConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStateHolder;

public final class AdRendererComposable implements IHIIHIHHHHIH.HIIHIHHIIIHH_2 {
    public final HHHIHIHIHHH_2 dataSource;
    public final WebView webView;
    public final int mode;
    public final IIIHH_2 flagState;
    public final IHIIHIHHHHIH.HHHI_2 contentBuilder;
    public final IHIIHIHHHHIH.IHIHHHIH_2 onFinish;
    public final AdConfig2 config;

    /**
     * The web view parameter is typed MraidWebView, which is what lets the IlrdConfig branch cast
     * the field back.
     */
    public AdRendererComposable(HHHIHIHIHHH_2 conn, MraidWebView visibility, int $asset,
                                IIIHH_2 recovery, IHIIHIHHHHIH.HHHI_2 listener,
                                IHIIHIHHHHIH.IHIHHHIH_2 sink, AdConfig2 resolver) {
        this.dataSource = conn;
        this.webView = visibility;
        this.mode = $asset;
        this.flagState = recovery;
        this.contentBuilder = listener;
        this.onFinish = sink;
        this.config = resolver;
    }

    @Override
    public Object invoke(Object ticks, Object reader, Object ordinal) {
        AdStateHolder state = (AdStateHolder) ticks;
        IIHIIHHIH.HIHIHIHHIIHIH creator = (IIHIIHHIH.HIHIHIHHIIHIH) reader;
        int writable = ((Number) ordinal).intValue();
        // If neither bit 2 nor bit 4 is set, one is added from comparing the state: 4 when
        // HIIHHHIHHIIHH returns true, otherwise 2.
        if ((writable & 6) == 0) {
            boolean locked = ((IIHIIHHIH.HIIIH_2) creator).HIIHHHIHHIIHH(state);
            writable |= locked ? 4 : 2;
        }
        // Masking with 19 keeps bits 1, 2 and 16, so this holds only with bits 2 and 16 set and
        // bit 1 clear; for example 16 becomes 18 when the comparison returned false, and if
        // HHHIHIHIHHH then reports true, IIHIH runs and the pass ends.
        if ((writable & 19) == 18) {
            IIHIIHHIH.HIIIH_2 block = (IIHIIHHIH.HIIIH_2) creator;
            if (block.HHHIHIHIHHH()) {
                block.IIHIH();
                return IIIIHII_2.INSTANCE;
            }
        }
        HIHHHIH_2 ignored = HIIHIIIHIIH_2.IHIHHHIH;
        // Each branch opens a marker with its own integer key and closes it with HHIHIIHI(false);
        // the first two types render nothing in between.
        if (state instanceof EpisodeListFragment) {
            IIHIIHHIH.HIIIH_2 bootstrap = (IIHIIHHIH.HIIIH_2) creator;
            bootstrap.HHHIIIIHHH(1825931895);
            bootstrap.HHIHIIHI(false);
        } else if (state instanceof NewAdapter) {
            IIHIIHHIH.HIIIH_2 bootstrap = (IIHIIHHIH.HIIIH_2) creator;
            bootstrap.HHHIIIIHHH(1825994391);
            bootstrap.HHIHIIHI(false);
        } else if (state instanceof DeviceInfoService) {
            IIHIIHHIH.HIIIH_2 t = (IIHIIHHIH.HIIIH_2) creator;
            t.HHHIIIIHHH(-1880756851);
            Object ctx = state;
            // Passes the same creator t that opened the marker above.
            PublisherHelper.showAd(((DeviceInfoService) ctx).adSource, null, null, HHHIIH_2.IHIHHHIH(IIIIHIHIIIHIH.IIIHIHIIHHHIH_2.Companion), t, 3504);
            t.HHIHIIHI(false);
        } else if (state instanceof IlrdConfig) {
            IIHIIHHIH.HIIIH_2 observer = (IIHIIHHIH.HIIIH_2) creator;
            observer.HHHIIIIHHH(-1880747644);
            observer.HHHIIIIHHH(-1880746209);
            // The non-short-circuit | makes all seven comparisons run on every pass, even after an
            // earlier one reports a change.
            boolean dispatcher = observer.HIIHHHIHHIIHH(this.dataSource) | observer.HIIHHHIHHIIHH(this.webView) | observer.IIHIHIIH(this.mode) | observer.HIIHHHIHHIIHH(this.flagState) | observer.HIIHHHIHHIIHH(this.contentBuilder) | observer.HIIHHHIHHIIHH(this.onFinish) | observer.HIIHHHIHHIIHH(this.config);
            Object glyph = observer.IIIIIIHHH();
            // A new AdLayoutHolder is built when any captured value compared as different or the
            // stored value is the IIIIIHI sentinel; otherwise the stored value is cast and reused.
            if (dispatcher || glyph == IIHIIHHIH.IHII_2.IIIIIHI) {
                IHIIHIHHHHIH.HHHI_2 block2 = this.contentBuilder;
                MraidWebView source = (MraidWebView) this.webView;
                HHHIHIHIHHH_2 sideEffect = this.dataSource;
                int snapshots = this.mode;
                IIIHH_2 subscription = this.flagState;
                AdConfig2 abstraction = this.config;
                IHIIHIHHHHIH.IHIHHHIH_2 rebinder = this.onFinish;
                Object committer = new AdLayoutHolder(sideEffect, source, snapshots, subscription, block2, abstraction, rebinder, 1);
                observer.IIIHIIHHIHHH(committer);
                IHIIHIHHHHIH.HHHI_2 trace = (IHIIHIHHHHIH.HHHI_2) committer;
                // Two markers were opened above, so each path closes twice, once on each side of
                // the HHIHIIHI_2.IHIHHHIH call.
                observer.HHIHIIHI(false);
                HHIIHIIIIH.HHIHIIHI_2.IHIHHHIH(trace, null, null, observer, 0, 6);
                observer.HHIHIIHI(false);
            } else {
                IHIIHIHHHHIH.HHHI_2 cache = (IHIIHIHHHHIH.HHHI_2) glyph;
                observer.HHIHIIHI(false);
                HHIIHIIIIH.HHIHIIHI_2.IHIHHHIH(cache, null, null, observer, 0, 6);
                observer.HHIHIIHI(false);
            }
        } else if (state != null) {
            // For an unrecognised non-null state the marker is closed before IIHIHIIH_2 is thrown,
            // keeping opens and closes paired.
            IIHIIHHIH.HIIIH_2 session = (IIHIIHHIH.HIIIH_2) creator;
            session.HHHIIIIHHH(-1880762669);
            session.HHIHIIHI(false);
            throw new HIHIHH.IIHIHIIH_2();
        } else {
            // A null state only opens and closes its own marker.
            IIHIIHHIH.HIIIH_2 handle = (IIHIIHHIH.HIIIH_2) creator;
            handle.HHHIIIIHHH(1826950307);
            handle.HHIHIIHI(false);
        }
        return IIIIHII_2.INSTANCE;
    }
}
