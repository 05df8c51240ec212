package ad.sdk.support

import android.os.HandlerThread

/** A fixed set of started handler threads, handed out in turn from [nextIndex]. */
class HandlerThreadPool(name: String, size: Int) {
    @JvmField
    val threads: List<HandlerThread> = List(size) { HandlerThread("$name-$it").apply { start() } }

    @JvmField
    var nextIndex = 0
}
