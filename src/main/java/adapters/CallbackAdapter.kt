package adapters

import callback.SuccessListener
import callback.SuccessResult

/** Hands a web view start-up's result on to [target] (kind 13: a [SuccessListener]). */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) {
    fun onSuccess(result: Any?) {
        (target as SuccessListener).onSuccess(result as SuccessResult)
    }
}
