// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): the placement an ad is
// loaded for. Called members only.
package scarapi;

public final class RegionConfig {
    public final String adUnitId;

    public RegionConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
