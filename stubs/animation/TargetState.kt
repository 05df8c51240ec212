// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package animation

/** Holds a transition's target. */
class TargetState(@JvmField var value: Any?)
