package app.ads.element

import android.app.Activity
import app.auxiliary.cache.DramaLoadTask
import app.task2.AdLayoutHolder
import com.example.syvanix.function.MyApplication

/**
 * The ad of one in-house network behind a bidding result ([payload], the bid): loaded with
 * [init], which reports to its load task, shown with [show], released with [reset].
 */
abstract class AdsElement(@JvmField val payload: Any?) {
    abstract fun init(context: MyApplication, callback: DramaLoadTask)

    abstract fun show(activity: Activity, request: AdLayoutHolder)

    abstract fun reset()
}
