package app.json

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** The JSON element serializer's first kind: a JSON primitive, by its [value] descriptor. */
object LazyCreator {
    @JvmField
    val value: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)
}
