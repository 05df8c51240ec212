package httpclient

/** The keys under which a client keeps its plugins' state. */
object PluginKeys {
    /** The map of the installed plugins, by their key. */
    @JvmField
    val installedPlugins: Any = "installedPlugins"
}
