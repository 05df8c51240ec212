package app.json;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** The JSON element serializer's fourth kind: a JSON object (text keys), by its value descriptor. */
public final class InterstitialAdLoader {
    public static final InterstitialAdLoader INSTANCE = new InterstitialAdLoader();

    public static final SerialDescriptor value = SerialDescriptorsKt.mapSerialDescriptor(
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING.INSTANCE),
            LazyCreator.value);
}
