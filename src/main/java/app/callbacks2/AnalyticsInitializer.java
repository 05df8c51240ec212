/*
 * A single callback object that implements many unrelated listener interfaces, each of which reads
 * the same four untyped fields, casts them to the types that interface expects, and forwards them
 * with the call's own arguments to one method. Which casts succeed depends on how the instance was
 * built: the caller must place objects in first through fourth in the order the interface it will
 * invoke expects, or a ClassCastException follows at call time. So in practice one interface is
 * meaningful per instance. Only execute does its own work, configuring analytics from an init
 * response.
 */
package app.callbacks2;

import app.ads.dispatch.AdEventSink;
import app.ads.dispatch.AdFormat;

import app.dispatch.SharedSQLiteStatement;

import ads.mediation.RetrofitBuilder;

import adload.AdLoadOptions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.applovin.impl.d;
import com.applovin.impl.d2;
import com.applovin.impl.g0;
import com.applovin.impl.j2;
import com.applovin.impl.k2;
import com.applovin.impl.m;
import com.applovin.impl.n;
import com.applovin.impl.privacy.cmp.a;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.c;
import com.applovin.impl.sdk.k;
import com.applovin.impl.t;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.protobuf.Struct;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.TrackGroup;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import io.bidmachine.Executable;
import io.bidmachine.AnalyticsConfigs;
import io.bidmachine.InitStep;
import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.sdk.Configuration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AnalyticsInitializer implements AdEventSink, d.b_2, k2.a, UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d.a, c.c_2, DefaultTrackSelector.TrackInfo.Factory, Executable, io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory {
    /**
     * Untyped slots filled by the constructor and only read afterwards; their meaning is set per
     * use, e.g. for onEvent first is a TimedAdLoader, second an AdFormat, third AdLoadOptions and
     * fourth a ResultCallback, as built in TimedAdLoader.schedule.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AnalyticsInitializer(Object obj, Object obj2, Object obj3, Object obj4) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // app.ads.dispatch.AdEventSink
    public void onEvent(RetrofitBuilder retrofitBuilder) {
        TimedAdLoader timedAdLoader = (TimedAdLoader) this.first;
        // Posting to the main handler runs the SharedSQLiteStatement, built with mode 3, on the
        // main looper rather than on the thread that delivered the event; note the callback from
        // the fourth slot comes before the options from the third in its argument list.
        timedAdLoader.mainHandler.post(new SharedSQLiteStatement(timedAdLoader, (AdFormat) this.second, retrofitBuilder, (ResultCallback) this.fourth, (AdLoadOptions) this.third, 3));
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.k.onDetailScreenCreated((j2) this.first, (m) this.second, (n) this.third, (com.applovin.impl.sdk.k) this.fourth, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(d2 d2Var, j2 j2Var) {
        com.applovin.impl.k.onStepEnded((com.applovin.impl.k) this.first, (k) this.second, (m) this.third, (n) this.fourth, d2Var, j2Var);
    }

    @Override
    public void a(b_2 b_2Var) {
        AppLovinAdServiceImpl.onAdResponse((AppLovinAdServiceImpl) this.first, (AppLovinAdLoadListener) this.second, (JSONObject) this.third, (t) this.fourth, b_2Var);
    }

    @Override
    public void a(b_2 b_2Var, String str) {
        com.applovin.impl.sdk.d.onShowFailed((com.applovin.impl.sdk.d) this.first, (com.applovin.impl.sdk.d.a) this.second, (c.a) this.third, (t) this.fourth, b_2Var, str);
    }

    @Override // com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // The fixed parameters, string, int array and Point come from the slots, while the int,
        // track group and int array are supplied by the caller on each call.
        return DefaultTrackSelector.videoTrackInfos((DefaultTrackSelector.Parameters) this.first, (String) this.second, (int[]) this.third, (Point) this.fourth, i, trackGroup, iArr);
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, io.bidmachine.media3.common.TrackGroup trackGroup, int[] iArr) {
        // Same forwarding as the other create, but for the io.bidmachine copies of the track
        // selector types; the two overloads differ only in the TrackGroup type they accept.
        return io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.videoTrackInfos((io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters) this.first, (String) this.second, (int[]) this.third, (Point) this.fourth, i, trackGroup, iArr);
    }

    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        String str = (String) this.second;
        InitResponse initResponse = (InitResponse) this.third;
        String str2 = (String) this.fourth;
        Context context = (Context) obj;
        ((InitStep) this.first).session.getClass();
        try {
            // Without a v2 analytics config in the response nothing is configured and the method
            // returns quietly.
            if (initResponse.hasSdkAnalyticConfigV2()) {
                Configuration sdkAnalyticConfigV2 = initResponse.getSdkAnalyticConfigV2();
                ArrayList monitorConfigs = AnalyticsConfigs.monitorConfigs(sdkAnalyticConfigV2.getMonitorsList());
                ArrayList readerConfigs = AnalyticsConfigs.readerConfigs(sdkAnalyticConfigV2.getReadersList());
                Struct privateExtras = initResponse.getExtras().getPrivate();
                String value = sdkAnalyticConfigV2.getBpk().getValue();
                // The fourth slot's string is configured first; if the second slot's string
                // differs, the same monitor and reader lists, value and extras are configured
                // again under it, so two equal strings give one configure call, not two.
                BidMachineAnalytics.configure(context, new AnalyticsConfig(str2, monitorConfigs, readerConfigs, value, privateExtras));
                // A null second-slot string throws here, after the first configure has already
                // happened, and the catch below swallows it.
                if (!str.equals(str2)) {
                    BidMachineAnalytics.configure(context, new AnalyticsConfig(str, monitorConfigs, readerConfigs, value, privateExtras));
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The FormError comes from the third slot, so it is fixed when this listener is created,
        // not supplied by the form load.
        a.onFormLoaded((a) this.first, (a.a_2) this.second, (FormError) this.third, (g0) this.fourth, consentForm);
    }
}
