// Stand-in for an internal type of the Moloco SDK's metrics store (com.moloco.sdk.acm)
// that the app's merged classes name: one recorded event row. Called members only.
package com.moloco.sdk.acm.db;

import java.util.List;

public class EventEntity {
    /** The row id. */
    public final long id;
    /** The event's name. */
    public final String name;
    /** When it was recorded, in milliseconds. */
    public final long timestamp;
    /** Its kind. */
    public final EventType eventType;
    /** Its value: a count or a time. */
    public final Long data;
    /** Its tags. */
    public final List<String> tags;

    public EventEntity(long id, String name, long timestamp, EventType eventType, Long data, List<String> tags) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.data = data;
        this.tags = tags;
    }
}
