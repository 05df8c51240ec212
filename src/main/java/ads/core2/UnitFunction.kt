/*
 * Accepts a DrawInfo and returns Unit, and any other argument fails the cast.
 */
package ads.core2

import kotlin.jvm.internal.Lambda
import rendering.DrawInfo

internal object UnitFunction : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val frame = value as DrawInfo

        return Unit
    }
}
