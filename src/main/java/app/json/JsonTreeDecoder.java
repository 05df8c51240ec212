/*
 * RegionConfig subclass that only forwards its settings and module to the parent constructor.
 */
package app.json;

import app.modules.SerializersModule;

public final class JsonTreeDecoder extends RegionConfig {
    public JsonTreeDecoder(JsonSettings json, SerializersModule nodeConsumer) {
        super(json, nodeConsumer);
    }
}
