/*
 * Holds a static queue of pending items that flushPending empties once and then drops, setting the
 * queue to null so every later call returns without doing anything.
 */
package app.tasks2;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.EventType2;

public abstract class PendingEvents {
    public static ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue();

    public static void flushPending(EventType2 eventType2, JSONObject jSONObject) {
        if (pending != null && !pending.isEmpty()) {
            if (eventType2 == EventType2.LAUNCH) {
                ((JSONArray) jSONObject.opt("data")).optJSONObject(0);
            }
            jSONObject.optJSONObject("header");
            while (!pending.isEmpty()) {
                pending.poll();
            }
            pending = null;
        }
    }
}
