/*
 * Loads and shows one AdMob full-screen ad for an AdUnit. gogogo loads an app open ad when the
 * unit's type is AOA and an interstitial otherwise. It keeps whichever ad arrives in its field and
 * reports the outcome to the LoadCallback. present only acts after a successful load: it attaches
 * one content callback and one paid listener to the held ad, shows it, and passes impressions,
 * clicks and closes on to the AdActionListener.
 */
package com.example.syvanix.bean

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import c.BidAd
import c.LoadCallback

import com.example.syvanix.core.inter.AdActionListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * AdMob unit of a bidding group: an app open ad for AOA units, an interstitial otherwise. The paid
 * value becomes the ad's revenue.
 */
class FeiLi(adUnit: AdUnit) : BidAd(adUnit) {
    private var appOpenAd: AppOpenAd? = null
    private var interstitialAd: InterstitialAd? = null

    /**
     * Only one of the two load calls runs, so at most one ad field is set; a failure passes the
     * SDK's numeric code as text, together with its message.
     */
    override fun gogogo(context: Context, loadCallback: LoadCallback) {
        val request = AdRequest.Builder().build()
        if (VVVVV.adType == AdType.AOA) {
            AppOpenAd.load(context, VVVVV.adMediationId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loaded(loadCallback)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadCallback.onLoadFailed(VVVVV, loadAdError.code.toString(), loadAdError.message)
                }
            })
        } else {
            InterstitialAd.load(context, VVVVV.adMediationId, request, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    loaded(loadCallback)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadCallback.onLoadFailed(VVVVV, loadAdError.code.toString(), loadAdError.message)
                }
            })
        }
    }

    override fun present(activity: Activity, listener: AdActionListener, container: ViewGroup?) {
        val callback = object : FullScreenContentCallback() {
            override fun onAdImpression() = listener.onAdImpression(ticke("admob", VVVVV.adMediationId))
            override fun onAdClicked() = listener.onAdClicked(ticke("admob", VVVVV.adMediationId))
            override fun onAdDismissedFullScreenContent() = listener.onAdClosed()
            // A failed show ends through the same onAdClosed as a dismissal, but with the SDK's
            // message as an argument.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = listener.onAdClosed(adError.message)
        }
        // valueMicros counts millionths of the currency unit: 1,500,000 micros sets revenue to
        // 1.5.
        val paid = OnPaidEventListener { revenue = it.valueMicros / 1_000_000.0 }
        // When no ad has loaded, nothing is shown and the listener gets no call.
        appOpenAd?.let {
            it.fullScreenContentCallback = callback
            it.onPaidEventListener = paid
            it.show(activity)
        }
        interstitialAd?.let {
            it.fullScreenContentCallback = callback
            it.onPaidEventListener = paid
            it.show(activity)
        }
    }
}
