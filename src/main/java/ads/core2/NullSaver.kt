/*
 * Two-argument function taking a SaverScope and a Number that always returns null. The arity it
 * passes to Lambda comes from flag.
 */
package ads.core2

import holders.ScopeHolder
import kotlin.jvm.internal.Lambda
import saving.SaverScope

internal class NullSaver(
    flag: Int
) : Lambda<Any?>(flag), (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, arg1: Any?): Any? {
        val saverScope = scope as SaverScope
        val value = (arg1 as Number).toLong()
        
        val manager = ScopeHolder.scope
        
        return null
    }
}
