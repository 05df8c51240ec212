/*
 * Supplies a new ScoredItem, built with false, on every call.
 */
package app.collections

object ScopeFactory : () -> ScoredItem {
    override fun invoke(): ScoredItem {
        return ScoredItem(false)
    }
}
