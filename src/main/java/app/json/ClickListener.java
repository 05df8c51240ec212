package app.json;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** The JSON element serializer's second kind: JSON null, by its value descriptor. */
public final class ClickListener {
    public static final ClickListener INSTANCE = new ClickListener();

    public static final SerialDescriptor value =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonNull", PrimitiveKind.STRING.INSTANCE);
}
