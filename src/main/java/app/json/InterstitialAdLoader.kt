package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor

/** The JSON element serializer's fourth kind: a JSON object (text keys), by its [value] descriptor. */
@OptIn(ExperimentalSerializationApi::class)
object InterstitialAdLoader {
    @JvmField
    val value: SerialDescriptor = mapSerialDescriptor(
        PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING),
        LazyCreator.value,
    )
}
