package client

import attributes.AttributeMap

/** A client as its plugins see it: its attributes and its configuration. */
class ClientScope(@JvmField val attributes: AttributeMap, @JvmField val config: Config) {
    /** The configuration blocks of the client's plugins, by plugin key. */
    class Config(@JvmField val pluginConfigurations: Map<Any, Any>)
}
