/*
 * Starts the Bigo SDK and lets other code wait for it. initialize applies privacy settings and
 * starts the SDK with debug off. On completion it sets isInitialized, calls its own callback, then
 * every listener queued through addInit, and drops the queue. addInit runs a listener at once if
 * initialization has finished, otherwise queues it.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.bigo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;

import java.util.ArrayList;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public class BigoInitializer {

    private static BigoInitializer instance;

    /**
     * Volatile so addInit on another thread sees the flag set from the SDK's completion callback.
     */
    private volatile boolean isInitialized = false;
    private ArrayList<Listener> initListeners = new ArrayList<>();

    public interface Listener {
        void onInitializeSuccess();
    }

    @NonNull
    public static BigoInitializer getInstance() {
        if (instance == null) {
            instance = new BigoInitializer();
        }
        return instance;
    }

    private BigoInitializer() {
    }

    public void initialize(Context context, String appId, PAGMInitConfiguration configuration, final Listener callback) {
        BigoAdapterUtils.updatePrivacyStatus(context, configuration.getDoNotSell(), configuration.getGdprConsent());
        final AdConfig adConfig = new AdConfig.Builder()
                .setAppId(appId)
                .setDebug(false)
                .build();

        BigoAdSdk.initialize(context, adConfig, new BigoAdSdk.InitListener() {
            @Override
            public void onInitialized() {
                isInitialized = true;
                callback.onInitializeSuccess();
                for (Listener initListener : initListeners) {
                    initListener.onInitializeSuccess();
                }
                // Happens after isInitialized is true, so later addInit calls run the listener
                // directly instead of queuing it.
                initListeners = null;
            }
        });
    }


    public void addInit(Listener listener) {
        if (isInitialized) {
            listener.onInitializeSuccess();
        } else {
            initListeners.add(listener);
        }
    }
}
