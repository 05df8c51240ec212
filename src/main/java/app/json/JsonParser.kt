package app.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor

/** The JSON element serializer's fifth kind: a JSON array, by its [value] descriptor. */
@OptIn(ExperimentalSerializationApi::class)
object JsonParser {
    @JvmField
    val value: SerialDescriptor = listSerialDescriptor(LazyCreator.value)
}
