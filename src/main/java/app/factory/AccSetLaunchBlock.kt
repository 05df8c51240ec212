package app.factory

import com.example.syvanix.function.AccSetActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body that the sample screen launches with its coupon dialog: the dialog's countdown loop. */
class AccSetLaunchBlock(private val activity: AccSetActivity, private val completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val loop: suspend (AccSetActivity) -> Unit = ::runDialogLoop
        return (loop as Function2<AccSetActivity, Continuation<Unit>, Any?>).invoke(activity, continuation)
    }
}
