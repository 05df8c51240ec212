/*
 * Receives view events for a native ad container; each passes the container, and errors also pass
 * an AdLoadError.
 */
package ad.controller;

public interface ViewEventListener {

    void onRemove(NativeAdContainer container);

    void onPause(NativeAdContainer container);

    void onPlay(NativeAdContainer container);

    void onViewError(NativeAdContainer container, AdLoadError error);

    void onImpression(NativeAdContainer container);

    void onViewThrough(NativeAdContainer container);

    void onClick(NativeAdContainer container);
}
