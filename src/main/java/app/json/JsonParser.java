package app.json;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** The JSON element serializer's fifth kind: a JSON array, by its value descriptor. */
public final class JsonParser {
    public static final JsonParser INSTANCE = new JsonParser();

    public static final SerialDescriptor value = SerialDescriptorsKt.listSerialDescriptor(LazyCreator.value);
}
