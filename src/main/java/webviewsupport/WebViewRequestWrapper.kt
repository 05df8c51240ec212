package webviewsupport

import ads.mediation2.MultiTargetAdapter
import java.util.concurrent.Executor

/** A web view start-up's settings: the executor that the start-up work may run on. */
class WebViewRequestWrapper(@JvmField val config: MultiTargetAdapter) {
    fun getBackgroundExecutor(): Executor = config.target as Executor
}
