// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package text

/** A text with span styles and other annotations, as lists of [AnnotatedRange]. */
class AnnotatedText(
    @JvmField val text: String,
    @JvmField val spanStyles: List<AnnotatedRange> = emptyList(),
    @JvmField val annotations: List<AnnotatedRange> = emptyList()
)
