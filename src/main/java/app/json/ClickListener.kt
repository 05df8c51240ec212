package app.json

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** The JSON element serializer's second kind: JSON null, by its [value] descriptor. */
object ClickListener {
    @JvmField
    val value: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonNull", PrimitiveKind.STRING)
}
