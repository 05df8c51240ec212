/*
 * Receives the result of an init network request and updates the shared InitRetryState reached
 * through the owning InitTask. On success it resets the backoff, cancels any scheduled retry and
 * passes the response to the listener. On failure it schedules the retry task, with an exponential
 * delay and a listener notification only when no pending URLs remain. Both paths finish the
 * InitLoading tracking event.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.core.Logger;
import io.bidmachine.core.NetworkRequest;
import io.bidmachine.core.Utils;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.tracking.EventData;
import io.bidmachine.utils.BMError;

import logs.DelayLogMessage;

public final class InitRequestCallback implements NetworkRequest.Callback {

    public final InitTask owner;

    public InitRequestCallback(@NonNull InitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        handleSuccess((InitResponse) data);
    }

    @Override
    public final void onFail(Object data) {
        handleFailure((BMError) data);
    }

    public final void handleFailure(@NonNull BMError error) {
        final InitRetryState retryStrategy = owner.owner;
        long currentDelay = 0L;
        // While pending URLs remain, currentDelay stays 0 and the retry task runs at once without
        // notifying the listener.
        if (retryStrategy.pendingUrls.isEmpty()) {
            // Exponential backoff, capped at the maximum delay
            long previousDelay = retryStrategy.retryDelay;
            // The delay starts at INITIAL_RETRY_DELAY and doubles on each further failure, capped
            // at MAX_RETRY_DELAY; for example 4000 becomes 8000, or the maximum if 8000 reaches
            // it.
            if (previousDelay <= 0L) {
                retryStrategy.retryDelay = InitRetryState.INITIAL_RETRY_DELAY;
            } else {
                long doubledDelay = retryStrategy.retryDelay = previousDelay * 2L;
                long maxDelay = InitRetryState.MAX_RETRY_DELAY;
                if (doubledDelay >= maxDelay) {
                    retryStrategy.retryDelay = maxDelay;
                }
            }
            currentDelay = retryStrategy.retryDelay;
            Logger.d(new DelayLogMessage(currentDelay, 7));
            InitListener listener = retryStrategy.listener;
            if (listener != null) {
                ((InitRequestListener) listener).onFail(error);
            }
        }
        Utils.onBackgroundThread(retryStrategy.retryTask, currentDelay);
        retryStrategy.tracker.eventFinish(TrackEventType.InitLoading, (AdsType) null, (EventData) null, error);
    }

    public final void handleSuccess(@NonNull InitResponse initResponse) {
        final InitRetryState retryStrategy = owner.owner;
        // Resetting the delay to 0 makes the next failure start again from the initial delay.
        retryStrategy.retryDelay = 0L;
        Utils.cancelBackgroundThreadTask(retryStrategy.retryTask);
        InitListener listener = retryStrategy.listener;
        if (listener != null) {
            ((InitRequestListener) listener).onSuccess(initResponse);
        }
        retryStrategy.tracker.eventFinish(TrackEventType.InitLoading, (AdsType) null, (EventData) null, (BMError) null);
    }

}
