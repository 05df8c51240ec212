package app.dispatch

import android.app.Activity

/** The report screen's handle on its [owner] activity ([kind] as the merged classes give it). */
class DataListenerAdapter(@JvmField val owner: Activity, @JvmField val kind: Int) {
    fun finish() {
        owner.finish()
    }
}
