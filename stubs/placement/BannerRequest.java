// Stand-in for an internal type of the InMobi SDK under the made-up name that the app's merged classes
// import: no network. Called members only.
package placement;

/** What a banner load asks for: its placement. */
public final class BannerRequest {
    public final long placementId;

    public BannerRequest(long placementId) {
        this.placementId = placementId;
    }
}
