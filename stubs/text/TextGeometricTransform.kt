// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package text

/** A horizontal scale of text. */
class TextGeometricTransform(@JvmField val scaleX: Float)
