/*
 * Defers an audio renderer error report so it can be posted and run later. The type code picks the
 * path: 0 calls notifyError on the stored dispatcher, and any other value calls notifyFailure,
 * both with the stored exception.
 */
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.exoplayer.audio;

public final class AudioEventRunnable implements Runnable {
    public final int type;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception exception;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int i) {
        this.type = i;
        this.dispatcher = eventDispatcher;
        this.exception = exception;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.notifyError(this.dispatcher, this.exception);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.notifyFailure(this.dispatcher, this.exception);
                return;
        }
    }
}
