package timing

import timeout.TimeoutHandler

/** A task run after a delay; kind 23 tells its owner's timeout handler. */
class DelayedAction(@JvmField val kind: Int) : Runnable {
    @JvmField
    var owner: Any? = null

    override fun run() {
        val target = owner
        if (kind == 23 && target is app.ads.adapter.AdRewardAdapter) {
            (target.obj as? TimeoutHandler)?.onTimeout()
        }
    }
}
