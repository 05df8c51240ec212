/*
 * Turns a target object into a one-argument callback whose action depends on kind. Kind 0 cancels
 * a Cancelable target, and kind 1 cancels a LifecycleOwnerHelper using the message of a non-null
 * throwable. Any other kind resumes a Resumable target with UnitValue.
 */
package engine;

import app.callbacks.ContentLambda;

import java.util.concurrent.CancellationException;

import jobs.Cancelable;
import jobs.LifecycleOwnerHelper;
import jobs.Resumable;

import lang.UnitValue;

public final class CompletionHandler implements ContentLambda {
    // selects which of the three handler bodies this instance runs
    public final int kind;
    /**
     * This must match kind, because invoke casts it to Cancelable, LifecycleOwnerHelper or
     * Resumable and a mismatch throws ClassCastException.
     */
    public final Object target;

    public CompletionHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        if (kind == 0) {
            // The throwable is ignored, so the target is cancelled whatever the cause, including
            // null.
            final Throwable t = (Throwable) o;
            ((Cancelable) this.target).cancel();
            return UnitValue.INSTANCE;
        }
        if (kind == 1) {
            final Throwable t2 = (Throwable) o;
            // A null throwable leaves the target running. For example, an IOException with the
            // message "reset" cancels it with a CancellationException whose message is also
            // "reset".
            if (t2 != null) {
                final LifecycleOwnerHelper lifecycleOwnerHelper = (LifecycleOwnerHelper) this.target;
                lifecycleOwnerHelper.cancel(new CancellationException(t2.getMessage()));
            }
            return UnitValue.INSTANCE;
        }
        // The argument is ignored here, and the same UnitValue is both passed to resumeWith and
        // returned.
        final Throwable t3 = (Throwable) o;
        final UnitValue instance = UnitValue.INSTANCE;
        ((Resumable) this.target).resumeWith(instance);
        return instance;
    }
}
