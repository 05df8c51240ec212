/*
 * Reports are grouped into one concurrent queue per key in a shared static map, and each queue is
 * created the first time its key is used.
 */
package app.queue;

import app.exception.ExceptionReport;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/** The reports waiting to be sent, queued by key; a null key takes the default queue. */
public final class TaskQueue {
    public static final ConcurrentHashMap<Object, ConcurrentLinkedQueue<ExceptionReport>> queues = new ConcurrentHashMap<>();
    /**
     * Null keys are mapped to this private object because ConcurrentHashMap rejects null keys.
     */
    private static final Object DEFAULT_KEY = new Object();

    private TaskQueue() {
    }

    public static void enqueue(Object key, ExceptionReport report) {
        Object queueKey = key == null ? DEFAULT_KEY : key;
        ConcurrentLinkedQueue<ExceptionReport> queue = queues.get(queueKey);
        if (queue == null) {
            // Two threads can race to create the queue for a new key. Only one putIfAbsent wins,
            // and both threads re-read the map, so both add their reports to that single queue.
            queues.putIfAbsent(queueKey, new ConcurrentLinkedQueue<>());
            queue = queues.get(queueKey);
        }
        queue.add(report);
    }
}
