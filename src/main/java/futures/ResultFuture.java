/*
 * A single-assignment future: value moves once from null to its outcome inside complete, under the
 * object's monitor, and never changes after that. Listeners added while it is pending are queued
 * and run after that assignment, outside the lock; listeners added later run at once. get waits on
 * the same monitor that complete wakes with notifyAll.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that its owner completes with a value, an error, or another future's outcome. value is
 * null while pending, then the result, a Failure or a Cancellation.
 */
public final class ResultFuture implements ListenableFuture {
    /**
     * Stands for a null result, so that a null value keeps meaning pending.
     */
    private static final Object NULL = new Object();
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    private static final class Failure {
        final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable error) {
        return complete(new Failure(error));
    }

    /** Completes with the other future's outcome once it has one. */
    public boolean setFuture(ListenableFuture future) {
        // Already complete, so nothing is forwarded. If set is called before the other future
        // finishes, the forwarded outcome loses and is dropped.
        if (value != null) {
            return false;
        }
        // Runs on whichever thread completes the other future, because the executor runs the
        // listener directly.
        future.addListener(() -> {
            try {
                set(future.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException e) {
                // The other future's cancellation cancels this one too, without the interrupt
                // flag.
                cancel(false);
            } catch (Throwable e) {
                setException(e);
            }
        }, Runnable::run);
        return true;
    }

    private boolean complete(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = outcome;
            notifyAll();
            // Listeners are copied, then run after the lock is left, so a listener that calls back
            // into this future does not run while holding it.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Wrapped so that the listener goes through its executor whether it runs now or on
        // completion.
        Runnable run = () -> executor.execute(listener);
        synchronized (this) {
            if (value == null) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancellation(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // A fixed deadline: if a 2 s wait is woken after 0.5 s, it waits only the remaining 1.5 s.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object v = value;
        if (v instanceof Cancellation) {
            throw new CancellationException();
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).error);
        }
        return v == NULL ? null : v;
    }
}
