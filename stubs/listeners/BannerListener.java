// Stand-in for an internal type of the InMobi SDK under the made-up name that the app's merged classes
// import: no network. Called members only.
package listeners;

/** Hears that its owner's banner was shown, with the banner's adapter information. */
public abstract class BannerListener {
    public final Object owner;
    public Object adapterInfo;

    protected BannerListener(Object owner) {
        this.owner = owner;
    }

    public abstract void didShow(Object owner, Object info);
}
