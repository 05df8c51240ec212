/*
 * A zero-argument function reference to DefaultState's no-argument constructor; each invoke
 * returns a new DefaultState.
 */
package app.ads.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl

object DefaultInstanceFactory :
    FunctionReferenceImpl(0, DefaultState::class.java, "<init>", "<init>()V", 0), () -> Any {
    override fun invoke(): Any = DefaultState()
}
