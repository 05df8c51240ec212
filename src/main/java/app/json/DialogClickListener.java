package app.json;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** The JSON element serializer's third kind: a JSON literal (string or number), by its value descriptor. */
public final class DialogClickListener {
    public static final DialogClickListener INSTANCE = new DialogClickListener();

    public static final SerialDescriptor value =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
}
