/*
 * Builds an error log text only when asked, as a LazyValue, either formatting it here or handing
 * off to EventTrackerImpl, depending on mode.
 */
package io.bidmachine;

import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class ErrorEventMessage implements LazyValue {

    // 0 builds the dispatch message, any other value delegates to EventTrackerImpl
    public final int mode;
    public final int adsType;
    public final BMError error;

    public ErrorEventMessage(int adsType, BMError error, int mode) {
        this.mode = mode;
        this.adsType = adsType;
        this.error = error;
    }

    @Override
    public final Object get_2() {
        switch (mode) {
            case 0: {
                int code = error.getCode();
                String message = error.getMessage();
                StringBuilder builder = new StringBuilder("Dispatching error event to server - (");
                // Example: adsType 2, code 7 and message "timeout" give "Dispatching error event
                // to server - (2-7) - timeout".
                builder.append(adsType).append("-").append(code).append(") - ");
                return builder.append(message).toString();
            }
            default:
                // Any mode other than 0, negative values included, lands here.
                return EventTrackerImpl.buildErrorMessage(adsType, error);
        }
    }

}
