package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor

/** Collects a class descriptor's elements and annotations while it is built. */
class DescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    var annotations: List<Annotation> = emptyList()

    @JvmField
    val elementNames: MutableList<String> = ArrayList()

    @JvmField
    val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()

    companion object {
        /** Adds the element [name], described by [descriptor]; a name may be added once. */
        @JvmStatic
        fun element(builder: DescriptorBuilder, name: String, descriptor: SerialDescriptor) {
            require(name !in builder.elementNames) { "Element with name '$name' is already registered in ${builder.serialName}" }
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
