// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package text

/** Text that text-to-speech reads out character by character. */
class VerbatimTts(@JvmField val verbatim: String)
