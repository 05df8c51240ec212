/*
 * Packs an int value and an int kind into one object that serves as four callback types: a
 * resolvable value supplier, a log message supplier, a player listener event and a lazy value.
 * Each callback method except resolve reads kind to pick a branch and hands value to it. Each
 * method checks its own set of kind numbers, and any kind a method does not list runs that
 * method's default branch.
 */
package com.kwai.network.adcore;

import com.ss.mediakit.downloader.AVMDLDownLoadTask;
import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.AVMDLDNSParser;
import com.ss.mediakit.net.AVMDLHostProcessor;
import com.ss.mediakit.net.HTTPDNS;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

public final class DispatchingSupplier implements ValueSupplier, AVMDLLog.LogMessageSupplier, ListenerSet.Event, LazyValue {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    /**
     * The single int passed to whichever branch runs: a repeat mode or audio session id for player
     * events, a percentage in the progress text, or the argument to a static formatter.
     */
    public final int value;

    /**
     * Parameters arrive in the reverse order of the fields: the first becomes value and the second
     * becomes kind. For example, new DispatchingSupplier(25, 13) later yields "Video at first
     * quartile: 25%" from get_2.
     */
    public DispatchingSupplier(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Only kind 10 reports a repeat-mode change. Every other kind, including numbers meant for
        // the other callbacks, is delivered to the listener as an audio session id change.
        switch (this.kind) {
            case 10:
                ((Player.Listener) obj).onRepeatModeChanged(this.value);
                return;
            default:
                ((Player.Listener) obj).onAudioSessionIdChanged(this.value);
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get_2() {
        int i = this.value;
        // Kinds 12 to 15 build progress text with the value shown as a percent; kind 14 with value
        // 50 gives "Video at midpoint: 50%". Any other kind is passed to a static method of
        // EventTrackerImpl.
        switch (this.kind) {
            case 12:
                StringBuilder sb2 = new StringBuilder("Video started: ");
                sb2.append(i);
                sb2.append("%");
                return sb2.toString();
            case 13:
                StringBuilder sb3 = new StringBuilder("Video at first quartile: ");
                sb3.append(i);
                sb3.append("%");
                return sb3.toString();
            case 14:
                StringBuilder sb4 = new StringBuilder("Video at midpoint: ");
                sb4.append(i);
                sb4.append("%");
                return sb4.toString();
            case 15:
                StringBuilder sb5 = new StringBuilder("Video at third quartile: ");
                sb5.append(i);
                sb5.append("%");
                return sb5.toString();
            default:
                return EventTrackerImpl.IHIHHHIH(i);
        }
    }

    @Override // com.kwai.network.adcore.ValueSupplier
    public Object resolve(ResolveContext resolveContext) {
        // Ignores kind entirely, so the same value resolves the same way whatever branch the other
        // callbacks would take.
        return ValueResolver.resolve(this.value, resolveContext);
    }

    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public String get() {
        int i = this.value;
        // Kinds 1 to 8 go to static string builders in the downloader, URL fetcher, DNS parser,
        // host processor and HTTPDNS classes. Any other kind, including 0, goes to a second
        // HTTPDNS method.
        switch (this.kind) {
            case 1:
                return AVMDLDownLoadTask.IIIIIHI(i);
            case 2:
                return AVMDLURLFetcherBridge.HIIHHHIHHIIHH(i);
            case 3:
                return AVMDLURLFetcherBridge.IHIIIHIHHIIIH(i);
            case 4:
                return AVMDLURLFetcherBridge.IHII(i);
            case 5:
                return AVMDLDNSParser.IIIIIIHHH(i);
            case 6:
                return AVMDLDNSParser.HIIHIHHIIIHH(i);
            case 7:
                return AVMDLHostProcessor.HHHI(i);
            case 8:
                return HTTPDNS.IHII(i);
            default:
                return HTTPDNS.IIIIIHI(i);
        }
    }
}
