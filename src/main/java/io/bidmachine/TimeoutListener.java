/*
 * Turns an expiry signal into a creative loading timeout failure reported through the process
 * callback.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

public final class TimeoutListener implements ExpirationHandler.Listener {

    @NonNull
    public final AdProcessCallback callback;

    public TimeoutListener(@NonNull ProcessCallbackBridge callback) {
        this.callback = callback;
    }

    @Override
    public final void onExpired() {
        // A new error is built on every expiry.
        BMError error = new BMError(BMError.TimeoutError, -1, "Creative loading timeout reached");
        callback.processLoadFail(error);
    }

}
