/*
 * Process-wide holder of SDK state, reached through a lazily created singleton. It keeps the init
 * flags and the pending init callbacks, the event tracker, device and targeting params, and the
 * timeouts and URLs set from the server. Once init has finished, notifyInitialized marks the SDK
 * ready and posts every waiting callback to the UI thread. applyInitResponse copies a server init
 * response into this object and into several static registries, replacing what was there before,
 * and then hands off to analytics setup.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.Logger;
import io.bidmachine.core.Utils;
import io.bidmachine.iab.mraid.MraidUtils;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.ProtoUtils;
import io.bidmachine.utils.ProtoUtilsKt;
import io.bidmachine.utils.SharedPreferenceUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class BidMachineSdk {

    public final static AtomicBoolean startedFlag = new AtomicBoolean(false);

    static {
        // Runs once when the class loads, so the logger is installed before any instance exists.
        Logger.setEnabledInstance(new TestModeLogger("BidMachineLog"));
    }

    @Nullable
    public static volatile BidMachineSdk instance;

    @Nullable
    public CoreRequestHolder.CoreRequestWrapper settings;
    @Nullable
    public Publisher publisher;
    @Nullable
    public Context context;
    public String appKey;
    public String ifv;
    public boolean testMode;

    public final CopyOnWriteArraySet<InitializationCallback>
            initCallbacks = new CopyOnWriteArraySet<>();
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    // Event Tracker
    @NonNull
    public final EventTrackerImpl eventTracker = new EventTrackerImpl();
    @NonNull
    public final FrameContext eventSender = new FrameContext(eventTracker);

    // Device parameters
    @NonNull
    public final DeviceInfoPopulatorHolder deviceParams = new DeviceInfoPopulatorHolder();

    @NonNull
    public final PriceFloorParams priceFloorParams = new PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01);

    @NonNull
    public final AppInfoPopulator adsDataHolder = new AppInfoPopulator(new ReleaseInfo());

    // Config
    @NonNull
    public final TripleLongHolder configHolder = new TripleLongHolder(new NoOpConfig());

    // Session Config
    @NonNull
    public final SessionConfigHolder sessionConfig = new SessionConfigHolder();

    // Init registry
    @NonNull
    public final InitRegistryHolder.PreferenceHandler initRegistry = new InitRegistryHolder.PreferenceHandler(2);

    // Event url mapping
    @NonNull
    public final EnumMap eventUrls = new EnumMap<>(TrackEventType.class);
    @NonNull
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final SdkMarkers.Marker emptyMarker = new SdkMarkers.Marker();

    @NonNull
    public final ConfigMapper monitorHolder = new ConfigMapper();


    @NonNull
    public TargetingParams targetingParams = new TargetingParams();

    {
        // Creates a CustomParams when each instance is built and keeps no reference to it.
        new CustomParams();
    }

    // Both timeouts stay 0 until applyInitResponse sets them from the server.
    public int adRequestTmax = 0;
    public int adNetworksLoadingTimeout = 0;
    @NonNull
    public final SdkDelegate.SessionHolder sdkDelegate = new SdkDelegate.SessionHolder(this);

    public long initTimestamp = 0;

    @NonNull
    public static BidMachineSdk getInstance() {
        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second read inside the lock stops two threads from each building one.
        BidMachineSdk result = instance;
        if (result == null) {
            synchronized (BidMachineSdk.class) {
                result = instance;
                if (result == null) {
                    instance = result = new BidMachineSdk();
                }
            }
        }
        return result;
    }

    public final void notifyInitialized() {
        Logger.d("Notify initialization finished");
        // Mark SDK as initialized and notify initialization receivers
        initialized.set(true);
        initializing.set(false);
        CopyOnWriteArraySet<InitializationCallback> callbacks = initCallbacks;
        for (InitializationCallback callback : callbacks) {
            if (callback == null) {
                continue;
            }
            // Each callback is posted to the UI thread rather than called here, so this method
            // returns before any callback runs.
            Utils.onUiThread(new CallbackRunnable(callback, 3));
        }
        // Clearing the set means each registered callback is notified once only.
        callbacks.clear();
    }

    // IFV
    public final String getIfv(@NonNull Context context) {
        // When sending the IFV is not allowed, a constant all-zero value is returned and nothing
        // is read or stored.
        if (!deviceParams.canSendBmIfv()) {
            return "00000000-0000-0000-0000-000000000000";
        }
        if (!TextUtils.isEmpty(ifv)) {
            return ifv;
        }
        // Lookup order is the in-memory field, then shared preferences, then a new random UUID.
        // The new UUID is saved to preferences, so later calls and later launches return the same
        // value.
        SharedPreferences sharedPreferences = com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context);
        String ifv = SharedPreferenceUtils.optString(sharedPreferences, "bid_machine_ifv", null);
        if (TextUtils.isEmpty(ifv)) {
            ifv = UUID.randomUUID()
                      .toString();
            SharedPreferenceUtils.putString(sharedPreferences, "bid_machine_ifv", ifv);
        }
        this.ifv = ifv;
        return ifv;
    }

    public final void applyInitResponse(@Nullable String id,
                                        @NonNull InitResponse response,
                                        @NonNull String source) {
        //====== Urls =================================================================
        UrlProvider.setAuctionUrlFromInit(response.getEndpoint());
        // The map is cleared before refilling, so event types absent from the new response keep no
        // old URLs.
        eventUrls.clear();
        ProtoUtils
                .prepareEvents(eventUrls, response.getEventList());
        eventTracker.setDefaultEventConfiguration(response.getEventConfiguration());
        //====== Session Settings =====================================================
        SessionManager.get().setSessionResetAfter(response.getSessionResetAfter());
        //====== AdRequest configuration ===========================================
        adRequestTmax = response.getAdRequestTmax();
        adNetworksLoadingTimeout = response.getAdNetworksLoadingTimeout();
        com.bumptech.glide.SizeAndLogHelpers.IIIHIIHHHI = response.getShowWithoutInternet();
        //====== Token Configuration ============================================
        List<TokenConfiguration> tokenConfigurationsList = response.getTokenConfigurationsList();
        ConcurrentHashMap tokenConfigurations = TokenManager.tokenConfigurations;
        // Token configurations are replaced in full. Entries whose type maps to no known AdsFormat
        // are skipped.
        tokenConfigurations.clear();
        if (tokenConfigurationsList != null) {
            for (TokenConfiguration configuration : tokenConfigurationsList) {
                AdsFormat format = AdsFormat.byRemoteName(configuration.getType());
                if (format == null) {
                    continue;
                }
                tokenConfigurations.put(format, configuration);
            }
        }
        //====== Ad cache settings ================================================
        Map<String, AdCachePlacementControl> adCachePlacementControlMap = response.getAdCachePlacementControlMap();
        // The placement controls are replaced only when a map is present.
        if (adCachePlacementControlMap != null) {
            ConcurrentHashMap placementControls = AdCachePlacements.placementControls;
            placementControls.clear();
            placementControls.putAll(adCachePlacementControlMap);
            AdCachePlacementControl placementControl = adCachePlacementControlMap.get(AdsType.Interstitial.getName());
            int interstitialCacheSize = placementControl != null ? placementControl.getMaxCacheSize() : 0;
            placementControl = adCachePlacementControlMap.get(AdsType.Rewarded.getName());
            // The video cache size is the interstitial max plus the rewarded max, with a missing
            // entry counting as 0. For example, 3 + 4 = 7 is above 5, so the VAST cache is set to
            // 7. A total of 2 + 3 = 5 is not above 5, so the cache is left unchanged.
            int videoCacheSize = interstitialCacheSize + (placementControl != null ? placementControl.getMaxCacheSize() : 0);
            if (videoCacheSize > 5) {
                VastRequest.setCacheSize(videoCacheSize);
            }
        }
        //====== Mraid ================================================
        MraidUtils.dynamicMraidJs = ProtoUtilsKt.getString(response
                .getExtras()
                .getInternal(), "mraid_js");

        // Last step, run after all the settings above have been applied to this object and the
        // static registries.
        Utils.ifNotNull(context, new InitResponseActions.AnalyticsInitializer(this, id, response, source));

    }
}
