package app.frame

import filter.FilterTarget

/** Predicate that rejects every input. */
object RejectAllFilter : (FilterTarget) -> Boolean {
    /**
     * Ignores its input, so every target is filtered out.
     */
    override fun invoke(it: FilterTarget): Boolean = false
}
