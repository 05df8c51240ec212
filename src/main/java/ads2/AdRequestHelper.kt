/*
 * Builds ad requests from mediation configuration and routes them to network-specific loaders,
 * backed by a process-wide cache of ready interstitials keyed by mediation id. buildConfig reads
 * the app id, user id, placement and timeout from the mediation extras and decrypts a server
 * parameter into the request's config string. loadAd then takes that request and, for SUPERAWESOME
 * and the AdMob-family paths, first tries to hand out a fresh cached ad before starting a new
 * load. cacheAd feeds the cache and keeps, for each id, the unexpired ad with the higher price.
 */
package ads2

import ad.mediation.fullscreen.AdLoadListener
import ads.mediation2.AdMediationManager
import ads.mediation2.BaseInterstitialAd
import android.content.Context
import app.ads.bidding.AdMessages
import app.ads.bidding.ConfigurableAd
import app.ads.bidding.SecmtpAd
import app.ads.reward.AdManager
import app.ads.reward.AdNetwork2
import app.bid.model.AdRequest2
import app.media.helper.MediaHelper
import app.quill.config.AdSdkVendor
import app.quill.config.AdType
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration
import kotlin.io.encoding.Base64
import io.bidmachine.SdkHelpers
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class AdRequestHelper {
    companion object {
        /**
         * Shared across threads; loadAd removes entries and cacheAd inserts them, so a given
         * cached ad is handed to at most one caller.
         */
        val adCache = ConcurrentHashMap<String, BaseInterstitialAd>()
        fun buildConfig(
            adPlatform: AdNetwork2,
            adType: AdType,
            configuration: PAGMAdConfiguration,
        ): AdRequest2 {
            val mediationExtras = configuration.mediationExtras
            val adAppId =
                mediationExtras?.getString(AdMediationManager.extraKeyAppId) ?: ""
            val userIdentifier =
                mediationExtras?.getString(AdMediationManager.extraKeyUserId) ?: ""
            val adPlacement =
                mediationExtras?.getString(AdMediationManager.extraKeyPlacement) ?: ""
            // Falls back to 12000 ms both when the key is absent and when there are no mediation
            // extras at all.
            val timeoutMillis =
                mediationExtras?.getLong(AdMediationManager.extraKeyTimeoutMillis, 12000L)
                    ?: 12000L
            val jsonConfig =
                configuration.serverParameters.getString(AdMessages.message("")) ?: ""
            val key = AdManager.tag
            // The decoded payload is a 16-byte IV followed by AES-CBC data keyed with the SHA-256 of the tag.
            val decryptedString = try {
                // Any failure here, such as invalid Base64, fewer than 16 bytes, a wrong key or
                // bad padding, is caught and leaves the config string empty.
                val encryptedData =
                    Base64.Default.decode(jsonConfig)
                val iv = ByteArray(16)
                System.arraycopy(encryptedData, 0, iv, 0, 16)
                // Example: a 48-byte payload gives a 16-byte IV and 32 bytes of ciphertext; a
                // payload under 16 bytes makes this size negative, and the exception is caught
                // below.
                val cipherText = ByteArray(encryptedData.size - 16)
                System.arraycopy(encryptedData, 16, cipherText, 0, cipherText.size)
                val digest = MessageDigest.getInstance("SHA-256")
                // SHA-256 always yields 32 bytes, so the cipher runs as AES-256 whatever the
                // length of the tag.
                val aesKey = digest.digest(key.toByteArray())
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeySpec(aesKey, "AES"),
                    IvParameterSpec(iv))
                String(cipher.doFinal(cipherText), Charsets.UTF_8)
            } catch (e: Exception) {
                ""
            }
            val logRequestId = AdMessages.message("")
            // Arguments are positional and must follow AdRequest2's constructor order: platform,
            // decrypted config, type, user id, placement, app id, log request id, timeout.
            return AdRequest2(adPlatform,
                decryptedString,
                adType,
                userIdentifier,
                adPlacement,
                adAppId,
                logRequestId,
                timeoutMillis)
        }

        /**
         * Reports through the listener either a cached ad, a load started by a network-specific
         * loader, or an error for unsupported platforms.
         */
        fun loadAd(
            config: AdRequest2,
            context: Context,
            listener: AdLoadListener,
        ) {
            val adMediationId = config.adMediationId
            when (config.adPlatform) {
                AdNetwork2.SUPERAWESOME -> {
                    // remove runs before the expiry check, so an expired entry is dropped from the
                    // cache rather than left behind.
                    val saveAd = adCache.remove(adMediationId)?.takeUnless {
                        it.isExpired()
                    }
                    if (saveAd != null) {
                        val adConfig = saveAd.adConfig
                        // The cached ad was built for an earlier request, so its log fields are
                        // overwritten with this request's ids before it is reported.
                        adConfig.logRequestId = config.logRequestId
                        adConfig.logMediationGroupId = config.logMediationGroupId
                        adConfig.logAdScene = config.logAdScene
                        listener.onAdLoaded(saveAd)
                        return
                    }
                    SecmtpAd(config).load(
                        context, listener
                    )
                }

                AdNetwork2.ADMOS_SDK -> {
                    // Settings are consulted only when AdManager.adLoader is set; otherwise, or
                    // when the settings hold no vendor for this ad type, the ADMOB branch runs.
                    val appOpenController = if (AdManager.adLoader == null) null else
                        MediaHelper.createAdSettings().admobFunction[config.adType] as AdSdkVendor?
                    when (appOpenController ?: AdSdkVendor.ADMOB) {
                        AdSdkVendor.ADMOB_PRE -> {
                            val tempCache = adCache.remove(adMediationId)?.takeUnless {
                                it.isExpired()
                            }
                            if (tempCache != null) {
                                val adConfig = tempCache.adConfig
                                adConfig.logRequestId = config.logRequestId
                                adConfig.logMediationGroupId = config.logMediationGroupId
                                adConfig.logAdScene = config.logAdScene
                                listener.onAdLoaded(tempCache)
                                return
                            }
                            // The two AdMob branches differ only in this last AdInitTask argument,
                            // 0 here and 1 below.
                            val adInitTask = AdInitTask(config, context, listener, 0)
                            SdkHelpers.runInBackground(
                                adInitTask
                            )
                        }

                        AdSdkVendor.ADMOB -> {
                            val adCache1 = adCache.remove(adMediationId)?.takeUnless {
                                it.isExpired()
                            }
                            if (adCache1 != null) {
                                val adConfig = adCache1.adConfig
                                adConfig.logRequestId = config.logRequestId
                                adConfig.logMediationGroupId = config.logMediationGroupId
                                adConfig.logAdScene = config.logAdScene
                                listener.onAdLoaded(adCache1)
                                return
                            }
                            val adInitTask = AdInitTask(config, context, listener, 1)
                            SdkHelpers.runInBackground(
                                adInitTask
                            )
                        }
                    }
                }

                AdNetwork2.BID_MACHINE -> {
                    // BidMachine requests skip the cache and always start a new load.
                    ConfigurableAd(config).load(
                        context, listener
                    )
                }

                else -> {
                    // Unsupported platforms are reported with the request and no ad.
                    listener.onLoadError(
                        config, null, AdMessages.message(
                            ""
                        )
                    )
                }
            }
        }

        /**
         * Expired ads are never stored; load() is called on them instead.
         */
        fun cacheAd(ad: BaseInterstitialAd) {
            if (ad.isExpired()) {
                ad.load()
            } else {
                val adConfig = ad.adConfig
                val adMediationId = adConfig.adMediationId
                val cachedAdWithPrice = adCache[adMediationId]
                // The cached ad stays only while it is still valid and priced higher.
                if (cachedAdWithPrice == null || cachedAdWithPrice.isExpired() || cachedAdWithPrice.getPrice() <= ad.getPrice()) {
                    // Ties go to the newcomer. With a cached price of 2.0 and a new price of 2.0,
                    // the new ad replaces the cached one, which then has load() called on it. With
                    // a cached 3.0 against a new 2.0, the cached ad stays and load() is called on
                    // the new ad.
                    adCache[adConfig.adMediationId ?: ""] = ad
                    cachedAdWithPrice?.load()
                } else {
                    ad.load()
                }
            }
        }
    }
}
