package tracking;

/** Follows whether the app is in the foreground ([sessionActive]) and the ad attached, for its controller. */
public final class ProgressListener {
    public final ad.controller.AdController controller;
    public boolean sessionActive;
    public boolean attached;

    public ProgressListener(ad.controller.AdController controller) {
        this.controller = controller;
    }
}
