package video

import viewstate.ViewState

/** A video ad's controls: the overlay that shows them and the store of the view's state. */
class VideoController(@JvmField val overlay: Overlay, @JvmField val stateStore: StateStore) {
    fun interface Overlay {
        fun update(enabled: Boolean)
    }

    class StateStore(@JvmField var state: ViewState) {
        fun setState(newState: ViewState) {
            state = newState
        }
    }
}
