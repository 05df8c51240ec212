/*
 * One class fills four roles chosen by constructor, and each method casts its two Object fields
 * for its own role, so it may only be called on an instance built for that role. The no-argument
 * getInstance singleton holds a lock object and a map of NetworkRequest entries by key. Built from
 * a CoreRequestWrapper and session id it is the callback for an init request, saving and applying
 * the InitResponse on success and dispatching a listener task on failure. Built from
 * DataRestrictions and TargetingParams it exposes targeting values filtered by those restrictions,
 * and the TargetingParams-first constructor wraps such a view as initialization params.
 */
package io.bidmachine;

import android.content.Context;
import android.location.Location;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.Gender;
import io.bidmachine.utils.SharedPreferenceUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class RestrictedTargetingInfo implements RequestCallback, InitializationParams, TargetingInfo {

    /**
     * Volatile makes the double-checked instance fully visible to other threads.
     */
    public volatile static RestrictedTargetingInfo instance;

    public final Object restrictions;
    public final Object params;

    public static RestrictedTargetingInfo getInstance() {
        if (instance == null) {
            synchronized (RestrictedTargetingInfo.class) {
                if (instance == null) {
                    instance = new RestrictedTargetingInfo();
                }
            }
        }
        return instance;
    }

    public RestrictedTargetingInfo() {
        // Singleton role: restrictions is only a lock and params a map of requests by key.
        this.restrictions = new Object();
        this.params = new HashMap<String, NetworkRequest>();
    }

    public RestrictedTargetingInfo(CoreRequestHolder.CoreRequestWrapper wrapper, String sessionId) {
        // Init-callback role: params is the request wrapper and restrictions the session id of
        // that request.
        this.params = wrapper;
        this.restrictions = sessionId;
    }

    public RestrictedTargetingInfo(@NonNull TargetingParams params, @NonNull DataRestrictions restrictions) {
        // Init-params role: getTargetingInfo returns the filtered view built here and
        // getDataRestrictions the restrictions themselves.
        this.restrictions = new RestrictedTargetingInfo(restrictions, params);
        this.params = restrictions;
    }

    public RestrictedTargetingInfo(DataRestrictions restrictions, TargetingParams params) {
        // Targeting role: the restrictions decide which TargetingParams values the getters may
        // return.
        this.restrictions = restrictions;
        this.params = params;
    }

    public void removeRequest(@NonNull String key) {
        // Synchronized on the lock object because HashMap is not thread-safe; a missing key
        // changes nothing.
        synchronized (restrictions) {
            ((HashMap<String, NetworkRequest>) params).remove(key);
        }
    }

    @Nullable
    @Override
    public String getStoreUrl() {
        // Store URL and paid status pass through with no restriction check.
        return ((TargetingParams) this.params).getStoreUrl();
    }

    @Nullable
    @Override
    public String[] getKeywords() {
        // Keywords, user id, birth year and gender are returned only when user info may be sent,
        // else null.
        if (((DataRestrictions) restrictions).canSendUserInfo()) {
            return ((TargetingParams) params).getKeywords();
        }
        return null;
    }

    @Nullable
    @Override
    public String getUserId() {
        if (((DataRestrictions) restrictions).canSendUserInfo()) {
            return ((TargetingParams) params).getUserId();
        }
        return null;
    }

    @Nullable
    @Override
    public Integer getUserAge() {
        Integer year = getUserBirthdayYear();
        // Current year minus birth year, so a birth year 30 below it gives 30; null whenever the
        // birth year is null, including when user info is withheld.
        return year != null ? Calendar.getInstance().get(Calendar.YEAR) - year : null;
    }

    @Override
    public Integer getUserBirthdayYear() {
        if (((DataRestrictions) restrictions).canSendUserInfo()) {
            return ((TargetingParams) params).getBirthdayYear();
        }
        return null;
    }

    @Nullable
    @Override
    public Gender getGender() {
        if (((DataRestrictions) restrictions).canSendUserInfo()) {
            return ((TargetingParams) params).getGender();
        }
        return null;
    }

    @Nullable
    @Override
    public String getCountry() {
        // Country, city, zip and device location depend on the geo-position permission instead.
        if (((DataRestrictions) restrictions).canSendGeoPosition()) {
            return ((TargetingParams) params).getCountry();
        }
        return null;
    }

    @Nullable
    @Override
    public String getCity() {
        if (((DataRestrictions) restrictions).canSendGeoPosition()) {
            return ((TargetingParams) params).getCity();
        }
        return null;
    }

    @Nullable
    @Override
    public String getZip() {
        if (((DataRestrictions) restrictions).canSendGeoPosition()) {
            return ((TargetingParams) params).getZip();
        }
        return null;
    }

    @Override
    public Boolean isPaid() {
        return ((TargetingParams) this.params).getPaid();
    }

    @Override
    public boolean isTestMode() {
        // Read from the SDK singleton, not from the targeting params.
        return BidMachineSdk.getInstance().testMode;
    }

    @Nullable
    @Override
    public Location getDeviceLocation() {
        if (((DataRestrictions) this.restrictions).canSendGeoPosition()) {
            return ((TargetingParams) params).getDeviceLocation();
        }
        return null;
    }

    @Override
    public DataRestrictions getDataRestrictions() {
        return (DataRestrictions) params;
    }

    @Override
    public TargetingInfo getTargetingInfo() {
        return (RestrictedTargetingInfo) this.restrictions;
    }

    @Override
    public void onSuccess(@NonNull Object request) {
        InitResponse response = (InitResponse) request;
        String sessionId = (String) this.restrictions;
        CoreRequestHolder.CoreRequestWrapper wrapper = (CoreRequestHolder.CoreRequestWrapper) this.params;
        // Completed before the response is checked, so a null response still completes the
        // wrapper.
        wrapper.complete();
        if (response != null) {
            Context context = (Context) wrapper.context;
            try {
                // The response is stored as Base64 protobuf bytes with flag 0, Base64.DEFAULT,
                // together with the session id it was requested for.
                String encoded = Base64.encodeToString(response.toByteArray(), 0);
                SharedPreferenceUtils.putString(com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context), "initData", encoded);
                SharedPreferenceUtils.putString(com.bumptech.glide.FocusAndPrefsHelpers.bidMachinePreferences(context),
                        "init_data_session_id", sessionId);
            } catch (Exception e) {
                // Persisting the init data is best effort
            }
            SdkInitializer.InitListener listener = (SdkInitializer.InitListener) wrapper.listener;
            // applyInitResponse receives both the current session id and the request's session id.
            String currentSessionId = SessionManager.get().getSessionId();
            BidMachineSdk sdk = (BidMachineSdk) listener.sdk;
            sdk.applyInitResponse(currentSessionId, response, sessionId);
            // Extras and network registration need the SDK context; without it only the response
            // itself is applied.
            if (sdk.context != null) {
                ExtraParamsManager.get().setExtras(sdk.context, response.getExtras());
                Context sdkContext = sdk.context;
                List<AdNetwork> adNetworksList = response.getAdNetworksList();
                // Each ad network listed in the response is registered with the SDK context.
                if (adNetworksList != null) {
                    for (AdNetwork network : adNetworksList) {
                        NetworkRegistry.registerInitNetwork(sdkContext, network);
                    }
                }
            }
        }
    }

    @Override
    public void onFail(@NonNull Object request) {
        BMError error = (BMError) request;
        CoreRequestHolder.CoreRequestWrapper wrapper = (CoreRequestHolder.CoreRequestWrapper) this.params;
        SdkInitializer.InitListener listener = (SdkInitializer.InitListener) wrapper.listener;
        // Unlike onSuccess, the wrapper is not completed here; an InitListenerTask built with 1 is
        // dispatched for the listener.
        wrapper.dispatch(new InitListenerTask(listener, 1));
    }
}
