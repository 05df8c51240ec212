// Stand-in for the Unity Ads SCAR adapter (its Google Mobile Ads side): the ad that can be shown.
// Called members only.
package scarapi;

import android.app.Activity;

public interface AdDelayedTask {
    void show(Activity activity);
}
