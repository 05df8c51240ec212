/*
 * Renders an item's observer only when the observer reports ready, and marks the item as synced
 * first.
 */
package app.collections

object DrawEntityHandler : (EpisodeItem) -> Any {
    override fun invoke(drawEntity: EpisodeItem): Any {
        val observer = drawEntity.observer
        if (observer.isReady()) {
            drawEntity.sync = true
            observer.render()
        }
        return Unit
    }
}
