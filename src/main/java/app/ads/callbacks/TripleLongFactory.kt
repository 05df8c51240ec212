/*
 * A zero-argument function that returns a new TripleLongHolder on every invoke.
 */
package app.ads.callbacks

object TripleLongFactory :
    kotlin.jvm.internal.IHIHHHIH_2(
        TripleLongHolder::class.java,
        "<init>(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)V"
    ), () -> Any {
    override fun invoke(): Any = TripleLongHolder()
}
