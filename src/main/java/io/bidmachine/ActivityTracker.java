/*
 * Process-wide static state: a one-time flag that starts false, and a raw weak reference that does
 * not keep its target alive.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ActivityTracker {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static WeakReference activityRef;

}
