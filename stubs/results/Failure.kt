// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package results

/** A failed result holding [exception]. */
class Failure(@JvmField val exception: Throwable)
