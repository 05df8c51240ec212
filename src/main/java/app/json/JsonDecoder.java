package app.json;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.json.JsonElement;

import serialization.CompositeElementDecoder;

/**
 * Decoder that can also yield a JsonElement.
 */
public interface JsonDecoder extends Decoder, CompositeElementDecoder {
    RegionConfig getModule();

    JsonElement decodeJsonElement();
}
