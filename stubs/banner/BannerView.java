// Stand-in for an internal type of the InMobi SDK under the made-up name that the app's merged classes
// import: no network. Called members only.
package banner;

/** A shown banner and the adapter information it reports to its listeners. */
public final class BannerView {
    public Object imAdapterInfo;
}
