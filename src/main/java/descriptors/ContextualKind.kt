package descriptors

/** The serial kind of a value whose serializer is found at run time (kotlinx.serialization's CONTEXTUAL). */
typealias ContextualKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
