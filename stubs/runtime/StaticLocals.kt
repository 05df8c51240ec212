// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package runtime

/** Static composition locals. */
object StaticLocals {
    @JvmField
    val DEFAULT: Any = Any()
}
