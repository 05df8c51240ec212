/*
 * Task that tells an expiration listener it has expired while holding the listener only weakly.
 */
package io.bidmachine;

import io.bidmachine.utils.task.CancelableTask;

import java.lang.ref.WeakReference;

public final class WeakExpirationTask extends CancelableTask {

    public final WeakReference<ExpirationHandler.Listener> listenerRef;

    public WeakExpirationTask(ExpirationHandler.Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void runTask() {
        ExpirationHandler.Listener listener = listenerRef.get();
        // If the listener has already been garbage collected, running the task does nothing.
        if (listener != null) listener.onExpired();
    }

}
