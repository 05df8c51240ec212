/*
 * Decoder that also exposes the Json instance in use and can read the current value as a raw
 * JsonElement tree.
 */
package app.json;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.encoding.CompositeDecoder;

public interface JsonDecoder extends Decoder, CompositeDecoder {
    kotlinx.serialization.json.Json getModule();

    JsonElement decodeJsonElement();
}
