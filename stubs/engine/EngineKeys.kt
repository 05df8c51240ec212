// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package engine

/** Keys of engine attributes. */
object EngineKeys {
    @JvmField val CAPABILITIES_KEY: Any = "EngineCapabilities"
}
