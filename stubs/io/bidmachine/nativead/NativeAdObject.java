// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine.nativead;

/** A native ad: whether its impression is counted, and the listener that hears it. */
public class NativeAdObject {
    /** Hears what the native ad does. */
    public interface Listener {
        void onShown(NativeAdObject ad);

        void onImpression(NativeAdObject ad);
    }

    public boolean isImpressionTracked;
    private boolean shown;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Tells the listener, once, that the ad is shown; returns true when it was not shown before. */
    public boolean dispatchShown() {
        if (shown) return false;
        shown = true;
        if (listener != null) listener.onShown(this);
        return true;
    }

    public void dispatchImpression() {
        if (listener != null) listener.onImpression(this);
    }

    /** Hides the progress shown while a click opens; the stand-in shows none. */
    public void hideProgressDialog() {}
}
