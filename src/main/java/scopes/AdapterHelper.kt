package scopes

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scopes of the app's screens, for its Java callers. */
object AdapterHelper {
    /** The scope of [owner]'s lifecycle: cancelled when it is destroyed. */
    @JvmStatic
    fun forActivity(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
