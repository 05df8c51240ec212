/*
 * RegionConfig subclass that only forwards its settings and module to the parent constructor.
 */
package app.json;

import app.modules.SerializersModule;

public final class JsonTreeEncoder extends RegionConfig {
    public JsonTreeEncoder(JsonSettings json, SerializersModule nodeConsumer) {
        super(json, nodeConsumer);
    }
}
