/*
 * Pairs two untyped operands with a numeric kind, so that a two-argument operation can run later
 * as a Callable. call() casts both operands to the types its kind expects and hands them to a
 * loader, client or static helper, returning that result. Kinds 0 and 1 load an animation
 * composition from an asset name or from an input stream. Kinds 3, 4, 6, 11 and the default branch
 * pass a Uri or a byte array to bitmap loader classes from three packages, and kinds 7 to 9
 * forward remote-config values. Kind 5 runs a nested Callable and signals a latch when it
 * finishes.
 */
package app.task

import adapter.bridge.HttpClientProvider
import adapter.bridge.Request
import ad.interstitial.InterstitialCallback
import callback.FailureCallback

import android.net.Uri

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.inmobi.media.e3
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor

import io.bidmachine.media3.datasource.DataSourceBitmapLoader

import java.io.InputStream
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one deferred call on [first] with [second] as its argument, chosen by [kind].
 */
class SwitchCallable(val kind: Int, val first: Any?, val second: Any?) : Callable<Any?> {

    /**
     * Exception is declared because kind 5 rethrows whatever the nested Callable throws.
     */
    @Throws(Exception::class)
    override fun call(): Any? = when (kind) {
        // second must be a String here; both branches cast it, so a non-String fails either way.
        0 ->
            with(first as LottieAnimationView) {
                // With caching on, "asset_" plus the name goes as the third argument, so
                // "intro.json" passes "asset_intro.json"; otherwise null is passed.
                if (cacheComposition) {
                    CompositionFactory.loadAsset(
                        this.getContext(),
                        second as String,
                        "asset_$second"
                    )
                } else {
                    CompositionFactory.loadAsset(
                        this.getContext(),
                        second as String,
                        null
                    )
                }
            }
        1 -> {
            CompositionFactory.loadStream(
                this.first as InputStream,
                this.second as String
            )
        }

        2 -> {
            this.first as HttpClientProvider
            this.second as Request
            e3.a(this.first, this.second)
        }

        3 -> {
            this.first as DataSourceBitmapLoader
            this.second as Uri
            DataSourceBitmapLoader.IIIIIHI(this.first, this.second)
        }

        4 -> {
            this.first as DataSourceBitmapLoader
            this.second as ByteArray
            DataSourceBitmapLoader.IIHIHIIH(this.first, this.second)
        }

        5 -> {
            // The callback holds both the latch and the result: the nested result is written to
            // its target, and this branch returns null.
            val interstitialCallback = first as InterstitialCallback
            // A null holder is allowed, and the countdown is then skipped.
            val countDownLatch = interstitialCallback.holder as CountDownLatch?
            val callable = second as Callable<*>
            // The finally block counts the latch down even when the nested call throws, so a
            // waiting thread is released. The exception still propagates, and target keeps its
            // earlier value.
            try {
                interstitialCallback.target = callable.call()
                null
            } finally {
                countDownLatch?.countDown()
            }
        }

        6 -> {
            // Same shape as kind 3, but with the exoplayer2 loader, whose fully qualified name
            // keeps it apart from the imported media3 class of the same simple name.
            this.first as com.google.android.exoplayer2.upstream.DataSourceBitmapLoader
            this.second as Uri
            com.google.android.exoplayer2.upstream.DataSourceBitmapLoader.IHIHHHIH(this.first, this.second)
        }

        7 -> {
            this.first as FirebaseRemoteConfig
            this.second as CustomSignals
            FirebaseRemoteConfig.IIHIHIIH(this.first, this.second)
        }

        8 -> {
            this.first as FirebaseRemoteConfig
            this.second as FirebaseRemoteConfigSettings
            FirebaseRemoteConfig.IHIHHHIH(this.first, this.second)
        }

        9 -> {
            this.first as ConfigCacheClient
            this.second as ConfigContainer
            ConfigCacheClient.IIIIIHI(this.first, this.second)
        }

        10 -> {
            // Here first is the task itself and second the failure callback, and both go to the
            // executor companion's helper.
            this.first as Callable<*>
            this.second as FailureCallback
            VungleThreadPoolExecutor.Companion.IHIHHHIH(this.first, this.second)
        }

        11 -> {
            // Kind 11 and the default branch use a third loader class with the same simple name,
            // also written out in full.
            this.first as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.DataSourceBitmapLoader
            this.second as ByteArray
            com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.DataSourceBitmapLoader.IIHIHIIH(this.first, this.second)
        }

        else -> {
            // Every kind outside 0 through 11 lands here and treats its operands as this loader
            // and a Uri.
            this.first as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.DataSourceBitmapLoader
            this.second as Uri
            com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.DataSourceBitmapLoader.IHIHHHIH(this.first, this.second)
        }
    }
}
