/*
 * Wraps a deferred call in a Runnable: the constructor stores an integer selector and two untyped
 * values, and run() casts those values to the types the chosen branch expects and passes them on
 * to that branch's target. Callers must pair each mode with values of matching types, because a
 * wrong or null value makes the cast throw at run time. Modes 0 to 28 each have their own branch,
 * and any other mode falls through to the last one. Mode 8 does not call its target directly but
 * schedules another task on the main looper.
 */
package app.dispatch5

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import app.adhost.AdHost
import app.ads.dispatch.AdSelectedEvent
import kotlin.Unit as UnitValue
import app.callbacks.ContentLambda
import app.callbacks2.ResultCallback
import app.dialog2.DelayedUiTask
import app.dispatch.ExperimentFlags
import app.handler.AsyncHandlers
import app.tasks3.DBUtil
import com.example.syvanix.utils.TimerBroadcastReceiver
import com.google.common.base.Function
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.A8
import com.inmobi.media.F1
import com.inmobi.media.F6
import com.inmobi.media.G1
import com.inmobi.media.Hb
import com.inmobi.media.Ib
import com.inmobi.media.K6
import com.inmobi.media.L0
import com.inmobi.media.L6
import com.inmobi.media.N7
import com.inmobi.media.N9
import com.inmobi.media.P6
import com.inmobi.media.Rc
import com.inmobi.media.Re
import com.inmobi.media.Sa
import com.inmobi.media.Sc
import com.inmobi.media.U0
import com.inmobi.media.Ve
import com.inmobi.media.a9
import com.inmobi.media.d9
import com.inmobi.media.f2
import com.inmobi.media.h2
import com.inmobi.media.m9
import com.inmobi.media.xe
import com.inmobi.media.z8
import com.unity3d.services.store.core.api.Store
import com.zeus.gmc.sdk.mobileads.layout.b.c
import io.bidmachine.media3.common.util.BackgroundThreadStateHandler
import io.bidmachine.media3.common.util.NetworkTypeObserver
import java.util.Random
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// Runs one of several deferred calls, chosen by [mode], with two captured values.
class AdDelayedTask(
    val mode: Int,
    val first: Any?,
    val second: Any?
) : Runnable {


    /**
     * Each call runs exactly one branch and returns nothing; exceptions from the called code,
     * except in mode 2, propagate to whatever runs this Runnable.
     */
    override fun run() {

        when (mode) {

            // Mode 0 needs an Int in first and a String in second; a null or another type makes
            // the cast throw before Store.IHIHHHIH is reached.
            0 -> Store.IHIHHHIH(
                first as Int,
                second as String
            )

            // If norityUitls is null nothing is shown. The string is read from the ref when the
            // task runs, so a later assignment to it wins.
            1 -> (first as TimerBroadcastReceiver).norityUitls?.showTjNotify(
                (second as Ref.ObjectRef<*>).element as String
            )

            // Mode 2 uses only second; first is ignored.
            2 -> {
                val context = second as Context

                // Failures while sending are ignored.
                try {
                    TimerBroadcastReceiver.sendNotifications(context)
                } catch (e: Exception) {
                }
            }

            3 -> (first as c).a(
                second as Bitmap
            )

            4 -> BackgroundThreadStateHandler.applyUpdate(
                first as BackgroundThreadStateHandler,
                second as Function<Any, Any>
            )

            5 -> NetworkTypeObserver.readNetworkType(
                first as NetworkTypeObserver,
                second as Context
            )

            // Mode 6 reads observer from the flags object and treats it as a NetworkTypeObserver;
            // a value of another type throws here.
            6 -> (first as ExperimentFlags).observer
                .let { it as NetworkTypeObserver }
                .handleConnectivityActionBroadcast(second as Context)

            7 -> (first as ResultCallback)
                .onFailure(second as AdSelectedEvent)

            8 -> {
                // Both choices post to the main looper; on API 28 and later the handler comes from
                // AsyncHandlers.create instead of the plain Handler constructor.
                val handler = when {
                    Build.VERSION.SDK_INT >= 28 ->
                        AsyncHandlers.create(
                            Looper.getMainLooper()
                        )
                    else -> Handler(Looper.getMainLooper())
                }

                // maxOf(1000, 1) is always 1000, so nextInt yields 0 to 999 and the delay falls
                // between 5000 and 5999 ms; a draw of 250 gives 5250 ms.
                val delay = 5000L + (Random().nextInt(
                    maxOf(1000, 1)
                ))

                // This only schedules the task, so run() returns at once, and DelayedUiTask gets
                // the Context and the value 2 after the delay.
                handler.postDelayed(
                    DelayedUiTask(
                        second as Context,
                        2
                    ),
                    delay
                )
            }

            9 -> (first as app.experiment.ExperimentFlags)
                .handle(
                    second as DBUtil,
                    UnitValue
                )

            10 -> (first as app.adhost.ExperimentFlags)
                .onSuccess(second as AdHost)

            // first is passed without a cast, so only second is type-checked in this branch.
            11 -> A8.a(
                first,
                second as A8
            )

            12 -> F6.a(
                first as F6,
                second as m9
            )

            13 -> G1.a(
                first as G1,
                second as RelativeLayout
            )

            14 -> Ib.a(
                first as ContentLambda,
                second as Hb
            )

            15 -> K6.a(
                first as K6,
                second as h2
            )

            16 -> L0.a(
                first as z8,
                second as U0
            )

            17 -> N7.a(
                first as f2,
                second as N7
            )

            18 -> N9.a(
                first as a9,
                second as d9
            )

            // The cast to Map<String, Any> checks only that first is a Map; key and value types
            // are erased, so a mismatch shows up later inside the callee.
            19 -> P6.a(
                first as Map<String, Any>,
                second as L6
            )

            20 -> Rc.a(
                first as Rc,
                second as Sc
            )

            // second is passed without a cast, so only first is type-checked in this branch.
            21 -> Re.a(
                first as Re,
                second
            )

            22 -> Sa.a(
                first as Sa,
                second as String
            )

            // Modes 23 to 25 all call U0.a; the static types from the casts pick the overload, so
            // each mode number fixes one overload.
            23 -> U0.a(
                first as Context,
                second as U0
            )

            24 -> U0.a(
                first as U0,
                second as JSONObject
            )

            25 -> U0.a(
                first as U0,
                second as xe
            )

            // Modes 26 to 28 and the fallback all call Ve.a, with the overload picked by the cast
            // of second; any mode below 0 or above 28 lands in the fallback and needs an F1.
            26 -> Ve.a(
                first as Ve,
                second as AdMetaInfo
            )

            27 -> Ve.a(
                first as Ve,
                second as String
            )

            28 -> Ve.a(
                first as Ve,
                second as xe
            )

            else -> Ve.a(
                first as Ve,
                second as F1
            )
        }
    }
}
