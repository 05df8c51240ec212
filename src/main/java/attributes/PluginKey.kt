package attributes

import typeinfo.TypeDescriptor

/** The key that an installed plugin is found under: its name and the type of its instance. */
data class PluginKey(val name: String, val type: TypeDescriptor)
