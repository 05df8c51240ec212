// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package app.util.common

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A parameterized type that keeps its own copy of [typeArguments]. */
class ParameterizedTypeImpl(
    private val owner: Type?,
    private val raw: Type,
    vararg arguments: Type
) : ParameterizedType {
    @JvmField
    val typeArguments: Array<Type> = arrayOf(*arguments)

    override fun getActualTypeArguments(): Array<Type> = typeArguments.clone()

    override fun getRawType(): Type = raw

    override fun getOwnerType(): Type? = owner
}
