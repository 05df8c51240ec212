/*
 * Static entry points to kotlinx.serialization, so Java callers get String's serializer and a
 * custom descriptor without Kotlin's extension or vararg syntax.
 */
package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** kotlinx.serialization's built-in serializers and descriptor builder, as the app's merged classes call them. */
object Serializers {
    @JvmStatic
    fun serializer(companion: String.Companion): KSerializer<String> = companion.serializer()

    /**
     * The array is spread into the builder's vararg; the builder is internal API, hence the
     * opt-in.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic
    fun buildDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}
