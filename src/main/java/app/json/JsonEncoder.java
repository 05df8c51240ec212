/*
 * Encoder that also exposes the Json instance in use and can write a prebuilt JsonElement tree
 * directly.
 */
package app.json;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonElement;

import serialization.CompositeElementEncoder;

public interface JsonEncoder extends Encoder, CompositeElementEncoder {
    kotlinx.serialization.json.Json getJson();

    void encodeJsonElement(JsonElement jsonElement);
}
