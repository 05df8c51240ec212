/*
 * Logger that puts a test-mode marker in front of each message built by the default logger while
 * the SDK is in test mode.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;
import io.bidmachine.utils.log.DefaultLoggerInstance;

public final class TestModeLogger extends DefaultLoggerInstance {

    public TestModeLogger(String tagPrefix) {
        super(tagPrefix);
    }

    @Override
    public final String buildMessage(Object tag, String callerName, LazyValue logValue, Throwable error) {
        final String logMessage = super.buildMessage(tag, callerName, logValue, error);
        // The flag is read on every call, so toggling testMode changes the very next message.
        final boolean testMode = BidMachineSdk.getInstance().testMode;
        return testMode ? "(TEST MODE) " + logMessage : logMessage;
    }

}
