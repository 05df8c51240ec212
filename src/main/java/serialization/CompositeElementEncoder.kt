/*
 * Declares the element-level write calls of a composite encoder: each call writes one element of
 * the structure described by descriptor at position index, and endStructure closes it.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

public interface CompositeElementEncoder {
    public fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any?)
    public fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: KSerializer<*>, value: Any?)
    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)
    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)
    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)
    public fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)
    /**
     * Returns an Encoder for the inline element at index instead of writing a value directly.
     */
    public fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder
    /**
     * Unlike the other methods, this takes value first and descriptor last, so arguments must be
     * passed in that order.
     */
    public fun encodeIntElement(value: Int, index: Int, descriptor: SerialDescriptor)
    public fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)
    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)
    public fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)
    public fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)
    public fun endStructure(descriptor: SerialDescriptor)
    /**
     * Defaults to true, so an implementation that does not override it encodes elements even when
     * they hold their default values.
     */
    public fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = true
}
