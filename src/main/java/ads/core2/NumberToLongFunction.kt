/*
 * Converts a Number argument to Long, so 3.9 becomes 3.
 */
package ads.core2

import kotlin.jvm.internal.Lambda

internal object NumberToLongFunction : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return (value as Number).toLong()
    }
}
