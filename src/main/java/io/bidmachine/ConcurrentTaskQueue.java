/*
 * Thread-safe unbounded queue of untyped objects, adding nothing to ConcurrentLinkedQueue.
 */
package io.bidmachine;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConcurrentTaskQueue extends ConcurrentLinkedQueue<Object> {
}
