package util

import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering

object ComparisonUtils {
    /** Adds the comparison of two match indexes, where the lower index ranks higher. */
    @JvmStatic
    fun chainCompare(chain: ComparisonChain, first: Int, second: Int): ComparisonChain =
        chain.compare(first, second, Ordering.natural<Int>().reverse())
}
