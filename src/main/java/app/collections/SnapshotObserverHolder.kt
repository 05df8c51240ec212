/*
 * Wraps an ObserverAdapter built from a frame and forwards change observation straight to it. The
 * other three fields only hold references to helper objects.
 */
package app.collections

import frames.Frame
import observation.ObserverAdapter

class SnapshotObserverHolder(frame: Frame) {
    val adapter: ObserverAdapter = ObserverAdapter(frame)
    val factory: ObserverFactory = ObserverFactory
    val viewModelHelper: ViewModelProviderHelper = ViewModelProviderHelper
    val lifecycleHelper: LifecycleOwnerHelper = LifecycleOwnerHelper

    fun observeChanges(target: ObservedTarget, onChanged: (EpisodeItem) -> Any?, block: () -> Any) {
        adapter.observe(target, onChanged, block)
    }
}
