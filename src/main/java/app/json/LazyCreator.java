package app.json;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** The JSON element serializer's first kind: a JSON primitive, by its value descriptor. */
public final class LazyCreator {
    public static final LazyCreator INSTANCE = new LazyCreator();

    public static final SerialDescriptor value =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING.INSTANCE);
}
