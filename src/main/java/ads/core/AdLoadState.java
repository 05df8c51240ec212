package ads.core;

/** Where a custom ad load stands: whether it has loaded, and the ad it loaded (null after a failure). */
public interface AdLoadState {
    boolean getLoaded();

    void setLoaded(boolean loaded);

    Object getAd();

    void setAd(Object ad);
}
