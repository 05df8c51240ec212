package io.bidmachine

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.PlaceholderFullScreenAd
import java.util.Locale
import kotlin.coroutines.intrinsics.intercepted

/** Static helpers that the app's ad and start-up code reaches in this package. */
object IIHIHH_2 {

    /** An ad source name as a network key: lowercased, letters and digits only; null gives "". */
    @JvmStatic
    fun IHIIIHIHHIIIH(sourceName: String?): String =
        (sourceName ?: "").lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }

    /**
     * The auction id and the winning price (in thousandths of the eCPM) that an AdMob ad carries;
     * kind names the format (111 native, 222 rewarded, 333 interstitial, 444 app open). The SDK
     * gives a loaded ad its response id and no price, so the price is 0.
     */
    @JvmStatic
    fun HIIHHHIHHIIHH(kind: Int, ad: Any): Pair<String, Long> {
        val responseId = when (ad) {
            is PlaceholderFullScreenAd -> ad.responseInfo?.responseId
            is NativeAd -> ad.responseInfo?.responseId
            else -> null
        }
        return Pair(responseId ?: "", 0L)
    }

    /** Runs the task off the main thread. */
    @JvmStatic
    fun IIHIIHIHIHII(task: () -> Any?) {
        Thread({ task() }, "ad-init").start()
    }

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun HIIIIH(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** A handler on the looper whose messages are not held back by sync barriers. */
    @JvmStatic
    fun IHIIHIHHIH(looper: Looper): Handler = Handler.createAsync(looper)

    /** Moves the focus forward from the focused node of [root]'s tree, to the next node in its order. */
    @JvmStatic
    fun HHIHHIIH(root: focus.FocusTargetNode, onFound: (focus.FocusTargetNode) -> Boolean): Boolean =
        shared.SharedHelpers.searchInOrder(root, true, onFound)

    /** Moves the focus back from the focused node of [root]'s tree, to the previous node in its order. */
    @JvmStatic
    fun IHHHIIHH(root: focus.FocusTargetNode, onFound: (focus.FocusTargetNode) -> Boolean): Boolean =
        shared.SharedHelpers.searchInOrder(root, false, onFound)

    /** The suspended call, to be resumed on its dispatcher. */
    @JvmStatic
    fun IIHIHHIIIH(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> =
        continuation.intercepted()
}
