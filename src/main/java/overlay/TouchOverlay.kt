package overlay

import android.graphics.RectF
import session.SessionClient
import state.ClientState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The tappable regions laid over a playing ad or video: [hitTest] finds the region under a point;
 * what a tap does is left to the [controller] (content, sound, action button, links) and the
 * player's [actions] (close, skip, replay, info).
 */
class TouchOverlay(@JvmField val controller: Controller, @JvmField val actions: Actions) {

    /** The kinds of region, in the order of their case numbers (session.HitTypes). */
    enum class HitType { CONTENT, CLOSE, SKIP, SOUND, REPLAY, ACTION, LINK, INFO }

    /** A region of [type] covering [bounds]; a [LINK] region opens [link]. */
    class Hit(@JvmField val type: HitType, @JvmField val bounds: RectF, @JvmField val link: String? = null)

    /** The regions, topmost last. */
    @JvmField
    val regions = CopyOnWriteArrayList<Hit>()

    /** The topmost region under ([x], [y]), or null where there is none. */
    fun hitTest(x: Float, y: Float): Hit? = regions.lastOrNull { it.bounds.contains(x, y) }

    /** The player's own buttons. */
    interface Actions {
        fun onCloseTapped()
        fun onSkipTapped()
        fun onReplayTapped()
        fun onInfoTapped()
    }

    /** Clients that a tap concerns, and the taps the overlay's owner handles. */
    interface Controller {
        val tapClients: Clients<TapClient>
        val stateClients: Clients<StateClient>
        fun onActionTapped()
        fun openLink(link: String)
    }

    /** A list that may change while it is walked: callers walk a [snapshot]. */
    class Clients<T> : CopyOnWriteArrayList<T>() {
        fun snapshot(): List<T> = ArrayList(this)

        fun copyTo(target: MutableCollection<in T>) {
            target.addAll(this)
        }
    }

    /** Told when the content is tapped. */
    class TapClient(@JvmField val callback: Callback) {
        fun interface Callback {
            fun onContentTapped()
        }
    }

    /** A client whose session state a tap on the sound region changes. */
    class StateClient(@JvmField val stateHolder: StateHolder)

    /** A session's state, written under [lock], and the listeners told of each new state. */
    class StateHolder(@JvmField var state: ClientState, private val settings: Settings) {
        @JvmField
        val lock = Any()

        @JvmField
        val listeners = Clients<SessionClient>()

        fun settings(): Settings = settings
    }

    /** Whether the holder's setting (the sound) is on. */
    class Settings(private var enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }
}
