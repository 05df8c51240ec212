/*
 * Visibility impression task that keeps the full-screen ad object it was given.
 */
package io.bidmachine;

public final class FullScreenAdHolder extends VisibilityImpressionTask {

    public final FullScreenAdObject adObject;

    public FullScreenAdHolder(FullScreenAdObject adObject) {
        this.adObject = adObject;
    }
}
