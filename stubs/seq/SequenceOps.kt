// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package seq

/** Sequence helpers. */
object SequenceOps {
    @JvmStatic
    fun generate(seed: Any?, next: (Any?) -> Any?): Sequence<Any?> = generateSequence(seed) { next(it) }

    @JvmStatic
    fun mapNotNull(sequence: Sequence<Any?>, transform: (Any?) -> Any?): Sequence<Any?> = sequence.mapNotNull(transform)

    @JvmStatic
    fun firstOrNull(sequence: Sequence<Any?>): Any? = sequence.firstOrNull()
}
