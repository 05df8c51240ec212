// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): the base of its callback
// holders (app.ads.gmascar.InterstitialAdWrapper, RewardedAdWrapper). Called members only.
package scarbase;

public abstract class AdapterBase {
    /** The adapter whose load these callbacks hear; set when a listener registers with it. */
    public BannerAdapter adapter;
    /** The listener that registered for the load. */
    public Object loadListener;

    /** A loaded ad is kept on its adapter, which shows it. */
    public void adLoaded(Object ad) {
        if (adapter != null) {
            adapter.loadedAd = ad;
        }
    }
}
