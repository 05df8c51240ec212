/*
 * Wraps one of several deferred operations as a Callable so that an executor can run it later. The
 * constructor only stores an untyped target and a numeric kind. call() casts the target to the
 * type that kind expects and passes it to a wrapper constructor, an instance method or a static
 * helper, then returns the result. Kind 1 is the only branch with logic of its own: it reads and
 * advances a counter stored in a work database. A target of the wrong type for its kind makes
 * call() throw ClassCastException.
 */
package app.task

import ads.mediation.Preference
import app.dispatch.DataListenerAdapter
import sdk.ContextHolder
import webbridge.JsReplyProxyWrapper

import androidx.work.impl.WorkDatabase

import com.google.android.exoplayer2.upstream.DataSourceBitmapLoader
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.session.UnclosedAdDetector

import java.io.IOException
import java.util.concurrent.Callable

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/**
 * Runs one deferred call on [target], chosen by [kind].
 */
class AdHost(val target: Any?, val kind: Int) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? = when (kind) {
        0 -> CompositionResult(target as Composition)
        1 -> {
            // Kind 1 unwraps twice, because the adapter's own target must be the WorkDatabase.
            val ww = target as DataListenerAdapter
            val wd = ww.target as WorkDatabase
            val h = wd.preferenceDao().getLongValue("next_alarm_manager_id")
            // A missing stored value starts the counter at 0, and the stored Long is narrowed to
            // Int.
            val i = h?.toInt() ?: 0
            // Store the next id, wrapping to 0 after Int.MAX_VALUE; the current one is returned.
            wd.preferenceDao().insertPreference(
                Preference("next_alarm_manager_id", (if (i != Int.MAX_VALUE) i + 1 else 0).toLong())
            )
            // The value read before the increment is returned: a stored 7 returns 7 and leaves 8
            // behind.
            i
        }

        2 -> {
            target as JsReplyProxyBoundaryInterface
            JsReplyProxyWrapper(target)
        }

        3 -> {
            target as ByteArray
            DataSourceBitmapLoader.IIHIHIIH(target)
        }

        4 -> {
            target as CrashlyticsCore
            CrashlyticsCore.IIIIIHI(target)
        }

        5 -> {
            target as FirebaseInstallations
            FirebaseInstallations.IHIHHHIH(target)
        }

        6 -> {
            target as RemoteConfigComponent
            target.getDefault()
        }

        7 -> {
            target as ConfigStorageClient
            target.read()
        }

        8 -> {
            target as ContextHolder
            VungleInternal.IIIIIHI(target)
        }

        else -> {
            // Any kind other than 0 through 8, including a negative one, falls here and must carry
            // an UnclosedAdDetector.
            target as UnclosedAdDetector
            UnclosedAdDetector.IIIIIHI(target)
        }
    }
}
