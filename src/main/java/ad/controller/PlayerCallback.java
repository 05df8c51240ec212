package ad.controller;

/** Hears that a native ad's playback completed or closed ([kind] as the SDK gives it): the container drops its ad. */
public final class PlayerCallback {
    public final NativeAdContainer owner;
    public final int kind;

    public PlayerCallback(NativeAdContainer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onFinished() {
        synchronized (owner.lock) {
            owner.activeAd = null;
            owner.loadState = LoadState.CLOSED;
        }
    }
}
