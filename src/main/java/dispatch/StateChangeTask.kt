package dispatch

import session.SessionClient
import state.ClientState

/** Tells [client] of its session's [state] when run, on the client's own handler. [kind] is the caller's case. */
class StateChangeTask(
    @JvmField val kind: Int,
    private val client: SessionClient,
    private val state: ClientState,
) : Runnable {
    override fun run() = client.onStateChanged(state)
}
