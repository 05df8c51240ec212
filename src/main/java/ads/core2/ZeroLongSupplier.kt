/*
 * Zero-argument function that always returns 0L, with its arity taken from flag.
 */
package ads.core2

import kotlin.jvm.internal.Lambda

internal class ZeroLongSupplier(
    flag: Int
) : Lambda<Any>(flag), () -> Any {
    override fun invoke(): Any {
        return 0L
    }
}
