// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): the full-screen content
// callback its ad wrappers hold. Called members only.
package scarbase;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AnalyticsTracker extends FullScreenContentCallback {
    public final AdapterBase owner;
    public final int kind;

    public AnalyticsTracker(AdapterBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
