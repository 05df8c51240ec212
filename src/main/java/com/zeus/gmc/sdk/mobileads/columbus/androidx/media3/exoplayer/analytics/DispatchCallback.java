/*
 * Packs a selector and two untyped values into one object that can serve as several unrelated
 * callback interfaces: player analytics events, lazy values, consumers, executables and ad SDK
 * listeners. Each interface method casts first and second to the types its target expects; most
 * branches forward them to a static method on another class, while a few branches of get build
 * strings directly. get, accept and invoke(Object) branch on caseId, and the other methods ignore
 * it. The creator must pair a caseId with the method the receiving interface will call and with
 * field values of matching types.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.analytics;

import android.app.Application;

import com.ralrero.protobuf.MessageOrBuilder;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.AudioAttributes;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.DeviceInfo;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.Tracks;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.ListenerSet;

import io.bidmachine.AdRequest;
import io.bidmachine.ApiRequest;
import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineAd;
import io.bidmachine.HIHIIIH;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkConfig;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.IIIHI_2;
import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.rendering.internal.controller.b_2;
import io.bidmachine.rendering.internal.controller.e;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.net.URLConnection;
import java.util.List;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.InterstitialActionBehaviour;
import net.pubnative.lite.sdk.api.SDKConfigAPiClient;
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

/**
 * A single invoke(Object) method implements both the com.zeus and the io.bidmachine
 * ListenerSet.Event interfaces. Whichever listener set holds this object therefore reaches the
 * same switch, and caseId alone decides which package's AnalyticsListener type the argument is
 * cast to.
 */
public final class DispatchCallback implements ListenerSet.Event, LazyValue, io.bidmachine.media3.common.util.ListenerSet.Event, io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent, Consumer, Executable, SDKConfigAPiClient.AtomConfigListener, InvalidCTAUrlListener {
    // Selects which forwarded call this instance performs.
    public final int caseId;
    /**
     * Stored as Object. Its real type depends on the method called and on caseId, for example an
     * EventTime for the analytics branches of invoke(Object) or an Application for
     * onAtomValueFetched.
     */
    public final Object first;
    /**
     * Also untyped. It holds the event data, such as a DeviceInfo, Tracks or VideoSize, for
     * invoke(Object), and the Player for the two-argument invoke.
     */
    public final Object second;

    public DispatchCallback(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Ignores caseId. Any instance used this way must hold an io.bidmachine
     * DefaultAnalyticsCollector in first and a Player in second, which are passed on together with
     * the listener and the FlagSet received here.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        Player player = (Player) this.second;
        io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
        io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIHIHIH((io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector) this.first, player, analyticsListener, flagSet);
    }

    /**
     * Returns a value on demand. Cases 5, 9, 11 and the default assemble strings here, and the
     * other cases return whatever their static delegate produces.
     */
    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        switch (this.caseId) {
            case 3:
                return AdRequest.IHIHHHIH((String) this.first, (Double) this.second);
            case 4:
                return AdRequest.IIIHIIHHHI((NetworkConfig) this.first, (String) this.second);
            case 5:
                io.bidmachine.HHHI_2 processCallbackBridge = (io.bidmachine.HHHI_2) this.first;
                io.bidmachine.IHHHIIHH_2 bidAdResponse = (io.bidmachine.IHHHIIHH_2) this.second;
                // For example, if HHHI is 7 and the response prints as R, the result is
                // processClosed (7) - R. String concatenation prints null for a null response
                // instead of failing.
                return "processClosed (" + processCallbackBridge.HHHI + ") - " + bidAdResponse;
            case 6:
                return ApiRequest.IHIHHHIH((Throwable) this.first, (URLConnection) this.second);
            case 7:
                return BidMachine.IIHIHIIH((String) this.first, (List) this.second);
            case 8:
                return BidMachineAd.IHIHHHIH((BidMachineAd) this.first, (String) this.second);
            case 9:
                // Yields text of the form [A] B, where A is first and B is what HIHIIIH.IIIIIHI
                // returns for the message in second. String.format renders a null first as null.
                return String.format("[%s] %s", (String) this.first, HIHIIIH.IIIIIHI((MessageOrBuilder) this.second));
            case 10:
                return GAMLoader.HIIHHHIHHIIHH((NetworkAdUnit) this.first, (InternalGAMAd) this.second);
            case 11:
                // This reads a field of the IIIHI_2 in first, so a null first throws
                // NullPointerException here rather than printing null.
                return "(" + ((IIIHI_2) this.first).IIIHIIHHHI + ") onWaterfallRequestFail - " + ((String) this.second);
            default:
                // Any caseId not listed above, including 0 to 2 and 12, lands here. first must
                // then be an io.bidmachine.displays.IIIHIIHHHI_2 and second a BMError, or the
                // casts throw ClassCastException.
                return String.format("%s (%s) - Header bidding collect fail - %s", ((io.bidmachine.displays.IIIHIIHHHI_2) this.first).IIHIHIIH, ((io.bidmachine.displays.IIIHIIHHHI_2) this.first).IIIHIIHHHI, (BMError) this.second);
        }
    }

    /**
     * Only 24 has its own branch. Every other value, such as 0 or 25, treats first as a
     * MediaSourceEventListener.EventDispatcher and second as MediaLoadData.
     */
    @Override // io.bidmachine.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 24:
                AdPlaybackState adPlaybackState = (AdPlaybackState) this.second;
                HlsInterstitialsAdsLoader.Listener listener = (HlsInterstitialsAdsLoader.Listener) obj;
                // The consumed object is the listener here, passed last after the AdsMediaSource
                // from first and the AdPlaybackState from second.
                HlsInterstitialsAdsLoader.IIHIHIIH((AdsMediaSource) this.first, adPlaybackState, listener);
                return;
            default:
                MediaLoadData mediaLoadData = (MediaLoadData) this.second;
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
                MediaSourceEventListener.EventDispatcher.HIIHHHIHHIIHH((MediaSourceEventListener.EventDispatcher) this.first, mediaLoadData, mediaSourceEventListener);
                return;
        }
    }

    /**
     * Ignores caseId. The executed argument is the rendering Error, passed to b_2.IHIHHHIH after
     * first and second.
     */
    @Override // io.bidmachine.util.Executable
    public final void execute(Object obj) {
        e baseMessage = (e) this.second;
        io.bidmachine.rendering.model.Error error = (io.bidmachine.rendering.model.Error) obj;
        b_2.IHIHHHIH((b_2) this.first, baseMessage, error);
    }

    /**
     * The Boolean is passed through without unboxing, so a null value reaches HyBid.IHIHHHIH as
     * is, along with the Application and InitialisationListener from the fields.
     */
    @Override // net.pubnative.lite.sdk.api.SDKConfigAPiClient.AtomConfigListener
    public final void onAtomValueFetched(Boolean bool) {
        HyBid.IHIHHHIH((Application) this.first, (HyBid.InitialisationListener) this.second, bool);
    }

    /**
     * Takes no arguments, so both values come from the fields. caseId is not read.
     */
    @Override // net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener
    public final void invalidCTAUrl() {
        ViewControllerVast.HHHHI((ViewControllerVast) this.first, (InterstitialActionBehaviour) this.second);
    }

    /**
     * Cases 0 to 2 use the com.zeus types of this package, while 13, 14, 16 to 22 and the default
     * use the io.bidmachine ones. An instance must sit in the listener set whose listener type
     * matches its caseId, or the cast of obj fails.
     */
    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                DeviceInfo deviceInfo = (DeviceInfo) this.second;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.IHHI((AnalyticsListener.EventTime) this.first, deviceInfo, analyticsListener);
                return;
            case 1:
                AudioAttributes audioAttributes = (AudioAttributes) this.second;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.IHIHHHIH((AnalyticsListener.EventTime) this.first, audioAttributes, analyticsListener2);
                return;
            case 2:
                Tracks tracks = (Tracks) this.second;
                AnalyticsListener analyticsListener3 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.IIHIHHIIIH((AnalyticsListener.EventTime) this.first, tracks, analyticsListener3);
                return;
            // 15 has no branch here. Like every other unlisted value, it goes to the
            // Player.Commands default below.
            case 13:
                CueGroup cueGroup = (CueGroup) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener4 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIIHI((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, cueGroup, analyticsListener4);
                return;
            case 14:
                VideoSize videoSize = (VideoSize) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener5 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIIHIIHHIHHH((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, videoSize, analyticsListener5);
                return;
            case 16:
                PlaybackParameters playbackParameters = (PlaybackParameters) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener6 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.HHHIIH((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, playbackParameters, analyticsListener6);
                return;
            case 17:
                io.bidmachine.media3.common.Tracks tracks2 = (io.bidmachine.media3.common.Tracks) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener7 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIHIHH((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, tracks2, analyticsListener7);
                return;
            case 18:
                Metadata metadata = (Metadata) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener8 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IHIIIHIHIHHII((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, metadata, analyticsListener8);
                return;
            case 19:
                io.bidmachine.media3.common.DeviceInfo deviceInfo2 = (io.bidmachine.media3.common.DeviceInfo) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener9 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIHIIHIHIHII((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, deviceInfo2, analyticsListener9);
                return;
            case 20:
                TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener10 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.HIIIIH((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, trackSelectionParameters, analyticsListener10);
                return;
            case 21:
                io.bidmachine.media3.common.AudioAttributes audioAttributes2 = (io.bidmachine.media3.common.AudioAttributes) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener11 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IHHIHHHHHHIHI((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, audioAttributes2, analyticsListener11);
                return;
            case 22:
                List list = (List) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener12 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                // The method name matches case 0, but here it is called on the io.bidmachine
                // collector class, not on the one in this package.
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IHHI((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, list, analyticsListener12);
                return;
            // Reached by 15, 23 and any other unlisted caseId, including 3 to 12 and 24, which
            // other methods use; second must then be a Player.Commands.
            default:
                Player.Commands commands = (Player.Commands) this.second;
                io.bidmachine.media3.exoplayer.analytics.AnalyticsListener analyticsListener13 = (io.bidmachine.media3.exoplayer.analytics.AnalyticsListener) obj;
                io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector.IIIIIIHHH((io.bidmachine.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.first, commands, analyticsListener13);
                return;
        }
    }
}
