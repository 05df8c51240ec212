package core

import java.util.concurrent.CopyOnWriteArraySet

/** Whether the analytics pipe may use the network, and who waits to hear that it may. */
object NetworkState {
    @JvmField
    @Volatile
    var accessible: Boolean = true

    private val listeners = CopyOnWriteArraySet<Any>()

    @JvmStatic
    fun addListener(listener: Any) {
        listeners.add(listener)
    }
}
