package common

import attributes.AttributeMap

/** Makes a new empty attribute map (kind 10: a client's installed-plugin map). */
class AttributesFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = AttributeMap()
}
