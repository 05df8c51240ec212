// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package backpress

import kotlin.jvm.internal.FunctionReferenceImpl

/** A reference to the no-argument method [name] of [receiver]. */
class BoundFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = boundReceiver.javaClass.getMethod(name).invoke(boundReceiver)
}
