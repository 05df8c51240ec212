// Stand-in helper shared by the ad SDK stand-ins under stubs/ (TopOn in both its packages): the load
// state of one full-screen placeholder ad and its one show; each SDK's class turns these events
// into its own listener's calls.
package adstandin;

import android.app.Activity;

public final class FullScreenPlaceholder {

    /** What happens to the placeholder, in the order an SDK reports it. */
    public interface Events {
        void loaded();
        void loadFailed(String code, String desc);
        void shown();
        void showFailed(String code, String desc);
        void clicked();
        /** Rewarded ads only: the placeholder was watched to its end (closed after it showed). */
        void rewarded();
        void closed();
    }

    private final String placementId;
    private final Events events;
    private boolean loading;
    private boolean ready;

    public FullScreenPlaceholder(String placementId, Events events) {
        this.placementId = placementId;
        this.events = events;
    }

    public boolean isReady() { return ready; }

    /** Reports the load on the main thread; an empty placement id fails. A ready or loading ad is not loaded again. */
    public void load() {
        if (loading || ready) return;
        loading = true;
        PlaceholderAd.post(() -> {
            loading = false;
            if (placementId == null || placementId.isEmpty()) {
                events.loadFailed("2001", "placement id is empty");
            } else {
                ready = true;
                events.loaded();
            }
        });
    }

    /** Shows a ready ad once; without one (or without an activity) the show fails. */
    public void show(Activity activity, boolean rewarded) {
        if (!ready || activity == null) {
            events.showFailed("4001", "no ad is ready");
            return;
        }
        ready = false;
        PlaceholderAd.showFullScreen(activity, "Ad", events::shown, events::clicked,
                rewarded ? events::rewarded : null, events::closed);
    }
}
