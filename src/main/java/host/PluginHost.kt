package host

/** The HTTP client that plugins are installed into. */
interface PluginHost
