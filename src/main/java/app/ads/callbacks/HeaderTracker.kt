package app.ads.callbacks

import httpclient.ResponseCheck

/** The response checks that a client runs, and whether they are on. */
class HeaderTracker {
    @JvmField
    var enabled = false

    @JvmField
    val names: MutableList<ResponseCheck> = ArrayList()
}
