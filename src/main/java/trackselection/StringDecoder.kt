package trackselection

import com.google.common.collect.Ordering
import comparators.MultiTypeComparator

/** Orderings of track values. */
object StringDecoder {
    /** Ascending, with an unset value (-1) before every other one. */
    @JvmField
    val valueOrdering: Ordering<Any> = Ordering.from(MultiTypeComparator(17))
}
