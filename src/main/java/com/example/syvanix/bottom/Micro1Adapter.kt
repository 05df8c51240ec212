/*
 * Plugs into the Pangle mediation adapter contract and forwards interstitial and app-open load
 * requests to the AdMob network through AdRequestHelper. Each load method first builds a request
 * config from the network, the ad type and the incoming Pangle configuration. If that config has
 * an empty mediation id, the method fails through the callback; otherwise it wraps the config in a
 * format-specific ad object. The wrapper goes to AdRequestHelper.loadAd inside a holder together
 * with the Pangle callback and the configuration's context. The adapter keeps no state, so the
 * load methods read nothing from initialize.
 */
package com.example.syvanix.bottom

import ad.mediation.fullscreen.InterstitialAdBridge
import ads.mediation.ProxyHolder
import ads.mediation.TaggedHolder
import app.ads.bidding.AdMessages
import app.ads.bidding.AppOpenAdWrapper
import app.ads.reward.AdNetwork2
import app.quill.config.AdType
import ads2.AdRequestHelper

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration

class Micro1Adapter: PAGMAdapter() {

    override fun getAdapterVersion(): String {
        return AdMessages.decode("")
    }

    override fun getSDKVersionInfo(): String {
        return AdMessages.decode("")
    }

    override fun initialize(configuration: PAGMInitConfiguration, callback: PAGMInitializationCompleteCallback) {
        // Reports success immediately without reading the configuration, since the adapter has no
        // setup of its own.
        callback.onInitializationSucceeded()
    }

    override fun loadInterstitialAd(
        configuration: PAGMInterstitialAdConfiguration,
        callback: PAGMAdLoadCallback<PAGMInterstitialAd>) {
        val adRequest = AdRequestHelper.buildConfig(AdNetwork2.ADMOB,AdType.INTERSTITIAL,configuration)
        // An empty mediation id ends the load here with error code -1, before any wrapper is
        // created or loadAd is reached.
        if(adRequest.adMediationId.isEmpty()){
            callback.onFailure(PAGMErrorModel(-1, AdMessages.decode("")))
            return
        }
        val admobInterstitial = InterstitialAdBridge(adRequest)
        // The wrapper's own adRequest is passed, not the local one, and the holder bundles a
        // numeric tag, the wrapper and the Pangle callback.
        AdRequestHelper.loadAd(admobInterstitial.adRequest, configuration.context, TaggedHolder(7, admobInterstitial,callback))
    }

    override fun loadAppOpenAd(
        configuration: PAGMAppOpenAdConfiguration,
        callback: PAGMAdLoadCallback<PAGMAppOpenAd>) {
        val adRequest = AdRequestHelper.buildConfig(AdNetwork2.ADMOB,AdType.SPLASH,configuration)
        if(adRequest.adMediationId.isEmpty()){
            callback.onFailure(PAGMErrorModel(-1, AdMessages.decode("")))
            return
        }
        val admobAppOpen = AppOpenAdWrapper(adRequest)
        // The app-open path uses ProxyHolder rather than TaggedHolder and passes a different
        // numeric argument than the interstitial path.
        AdRequestHelper.loadAd(admobAppOpen.adRequest, configuration.context, ProxyHolder(14, admobAppOpen,callback))
    }
}
