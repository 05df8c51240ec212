// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.rendering.model.PrivacySheetParams;

/** A full-screen MRAID ad: its state, and the listener that hears it. */
public class MraidInterstitial {
    /** Hears what the interstitial does. */
    public interface Listener {
        void onLoaded(MraidInterstitial interstitial);

        void onLoadFailed(MraidInterstitial interstitial, IabError error);

        void onShown(MraidInterstitial interstitial);

        void onShowFailed(MraidInterstitial interstitial, IabError error);

        void onClose(MraidInterstitial interstitial);

        void onExpired(MraidInterstitial interstitial, IabError error);

        void onOpenUrl(MraidInterstitial interstitial, String url, IabClickCallback callback);

        void onPlayVideo(MraidInterstitial interstitial, String url);

        void onCalendarEvent(MraidInterstitial interstitial, String data, IabClickCallback callback);

        void onStorePicture(MraidInterstitial interstitial, String url, IabClickCallback callback);

        void onOpenPrivacySheet(MraidInterstitial interstitial, PrivacySheetParams params);
    }

    private Listener listener;
    private boolean ready;
    private boolean shown;
    private boolean closed;
    private boolean destroyed;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The listener, or null. */
    public static Listener a(MraidInterstitial interstitial) {
        return interstitial.listener;
    }

    /** Marks the ad as no longer ready to show. */
    public static void b(MraidInterstitial interstitial) {
        interstitial.ready = false;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    /** The ad failed to load. */
    public void a(IabError error) {
        if (listener != null) listener.onLoadFailed(this, error);
    }

    /** The ad closed. */
    public void b() {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onClose(this);
    }

    /** The ad failed to show. */
    public void b(IabError error) {
        if (listener != null) listener.onShowFailed(this, error);
    }

    /** The ad loaded. */
    public void c() {
        ready = true;
        if (listener != null) listener.onLoaded(this);
    }

    /** The ad is shown. */
    public void d() {
        shown = true;
        if (listener != null) listener.onShown(this);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
    }
}
