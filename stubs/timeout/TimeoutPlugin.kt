// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package timeout

/** The request timeout plugin. */
class TimeoutPlugin {
    companion object {
        @JvmField val INSTANCE = TimeoutPlugin()
    }
}
