/*
 * A zero-argument function reference to PlainState's no-argument constructor; each invoke returns
 * a new PlainState.
 */
package app.ads.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl

object PlainInstanceFactory :
    FunctionReferenceImpl(0, PlainState::class.java, "<init>", "<init>()V", 0), () -> Any {
    override fun invoke(): Any = PlainState()
}
