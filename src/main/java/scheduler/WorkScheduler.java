/*
 * Holds the Delegate that receives work items as varargs; this class only keeps the reference.
 */
package scheduler;

import common.WorkItem;

/**
 * Schedules work items through its delegate.
 */
public final class WorkScheduler {
    public static final int TAG = 0;
    public final Delegate delegate;

    public interface Delegate {
        void schedule(WorkItem... items);
    }

    public WorkScheduler(Delegate delegate) {
        this.delegate = delegate;
    }
}
