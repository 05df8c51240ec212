package session

import android.os.Handler
import state.ClientState

/** A listener of a session's state; it is told of each new state on its own [handler]. */
interface SessionClient {
    val handler: Handler

    fun onStateChanged(state: ClientState)
}
