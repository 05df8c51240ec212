// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package serialcache

import kotlin.reflect.KType

/** The classifier of the first type argument. */
class SerializerLambdas(@JvmField val typeArguments: List<KType>, @JvmField val id: Int) : () -> Any? {
    override fun invoke(): Any? = typeArguments.firstOrNull()?.classifier
}
